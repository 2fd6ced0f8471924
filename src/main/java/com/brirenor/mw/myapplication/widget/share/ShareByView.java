/*
 * Turns share data into a bitmap. It inflates a layout off-screen, fills in its text, forces a
 * measure and layout pass, downloads one or two images into it, and snapshots the ll_view
 * container once the last image has arrived. The result goes to the caller's listener. Most public
 * variants choose between the no-image and the with-image layout by whether the share image is
 * empty, and pass a MyTag that styles the tv_type label. getComm and getCommNoImg call that MyTag
 * before measuring.
 */
package com.brirenor.mw.myapplication.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class ShareByView {

    /**
     * Uses its own layout with two texts and one background image, so only one download happens
     * before the snapshot is handed to the listener.
     */
    public static void getGewu(Context context, ShareData parse, final MyOnClick.bitmap listener) {
        View inflate = View.inflate(context, R.layout.include_emotion_bar, null);
        final View llView = inflate.findViewById(R.id.ll_view);
        // The texts are set first, so the measure below sizes their views.
        ImgUtils.setText(inflate, R.id.tv_view1, parse.getProduct_label());
        ImgUtils.setText(inflate, R.id.tv_view2, parse.getComment_des());
        // The view is never attached to a window, so nothing lays it out. An UNSPECIFIED spec lets
        // it take its natural size on both axes, and layout() then gives it real bounds, which
        // clip and getViewBitmap need.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflate.measure(measureSpec, measureSpec);
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        final ImageView bgImage = (ImageView) inflate.findViewById(R.id.im_view1);

        ImgUtils.setImg_Down(bgImage.getContext(), parse.getShare_img(), new MyOnClick.bitmap() {
            @Override
            public void get(Bitmap bitmap) {
                // Clips to bgImage, which only has a size because the measure and layout above
                // already ran.
                bitmap = BitmapUtils.clip(bitmap,bgImage);
                bgImage.setImageBitmap(bitmap);
                Bitmap bitmap1 = BitmapUtils.getViewBitmap(llView);
                listener.get(bitmap1);
            }
        });
    }

    /**
     * Picks the layout by the same share-image emptiness test used in getHuati and getGuandian;
     * the tag callback only styles the label.
     */
    public static void getZhuti(final Context ctx, final ShareData parse, final MyOnClick.bitmap listener) {
        MyTag myTag = new MyTag() {
            @Override
            public void onClick(View inflate, final TextView type) {
                // With no product info the label keeps whatever the layout defines; returning here
                // avoids dereferencing the null info in every check below.
                if (parse.getProduct_info() == null) {
                    return;
                }
                // Only the types "1", "2" and "4" get an icon, background and text colour. Any
                // other type keeps the layout's style but still gets the name.
                // setCompoundDrawables does not size drawables itself, so setBounds is needed
                // first.
                if ("1".equals(parse.getProduct_info().getType())) {
                    Drawable drawable = ctx.getResources().getDrawable(R.drawable.icon_youxi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    type.setCompoundDrawables(drawable, null, null, null);
                    type.setBackground(ctx.getResources().getDrawable(R.drawable.shape_youxi));
                    type.setTextColor(Color.parseColor("#ffefbe61"));
                }
                if ("2".equals(parse.getProduct_info().getType())) {
                    Drawable drawable = ctx.getResources().getDrawable(R.drawable.icon_changshang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    type.setCompoundDrawables(drawable, null, null, null);
                    type.setBackground(ctx.getResources().getDrawable(R.drawable.shape_changshang));
                    type.setTextColor(Color.parseColor("#ff65d1af"));
                }
                if ("4".equals(parse.getProduct_info().getType())) {
                    Drawable drawable = ctx.getResources().getDrawable(R.drawable.icon_yingshi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    type.setCompoundDrawables(drawable, null, null, null);
                    type.setBackground(ctx.getResources().getDrawable(R.drawable.shape_yingshi));
                    type.setTextColor(Color.parseColor("#ff61aeef"));
                }
                type.setText(parse.getProduct_info().getName());
                // WRAP_CONTENT lets the label grow to fit the new text. This takes effect only
                // because getComm and getCommNoImg measure after calling this callback.
                ViewGroup.LayoutParams layoutParams = type.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                type.setLayoutParams(layoutParams);

            }
        };

        if (ZzTool.isEmpty(parse.getShare_img())) {
            getCommNoImg(ctx, parse, listener, myTag);
        } else {
            getComm(ctx, parse, listener, myTag);
        }

    }

    public static void getHuati(final Context ctx, final ShareData parse, final MyOnClick.bitmap listener) {
        MyTag myTag = new MyTag() {
            @Override
            public void onClick(View inflate, final TextView tv_type) {
                // Repeats the emptiness test that later picks the layout below, so the label
                // background matches the layout actually used: the cf5 colour without an image and
                // white with one, both with a 15dp corner value.
                if (ZzTool.isEmpty(parse.getShare_img())) {
                    tv_type.setBackground(BitmapUtils.getShapeDrawable(ctx.getResources().getColor(R.color.cf5), 0, 0, UIUtils.dip2px(15)));
                } else {
                    tv_type.setBackground(BitmapUtils.getShapeDrawable(Color.parseColor("#ffffff"), 0, 0, UIUtils.dip2px(15)));
                }
                // Builds "l_tag vs k_tag" with the middle " vs " at 0.8 size. For example, tags
                // "A" and "B" show as "A vs B" in three colours.
                tv_type.setText(SpannableStringUtils.getBuilder(ctx, parse.getL_tag())
                        .setForegroundColor(Color.parseColor("#ff363636"))
                        .append(" vs ").setProportion(.8f)
                        .setForegroundColor(Color.parseColor("#ffd1d1d1"))
                        .append(parse.getK_tag()).setForegroundColor(Color.parseColor("#fff1c777")).create());
                ViewGroup.LayoutParams layoutParams = tv_type.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv_type.setLayoutParams(layoutParams);

            }
        };

        if (ZzTool.isEmpty(parse.getShare_img())) {
            getCommNoImg(ctx, parse, listener, myTag);
        } else {
            getComm(ctx, parse, listener, myTag);
        }

    }

    /**
     * Always uses the with-image layout, whatever the share image is, and blanks the type label.
     */
    public static void getDongtai(Context context, ShareData parse, MyOnClick.bitmap listener) {
        getComm(context, parse, listener, new MyTag() {
            @Override
            public void onClick(View inflate, TextView tv_type) {
                tv_type.setText("");
            }
        });
    }


    /**
     * Besides the tag text, this variant shows the extra im_viewdeng view and drops the label
     * padding.
     */
    public static void getGuandian(Context context, final ShareData parse, final MyOnClick.bitmap listener) {
        MyTag myTag = new MyTag() {
            @Override
            public void onClick(View inflate, final TextView tv_type) {


                inflate.findViewById(R.id.im_viewdeng).setVisibility(View.VISIBLE);
                tv_type.setText(parse.getView_tags());
                tv_type.setPadding(0, 0, 0, 0);

            }
        };


        if (ZzTool.isEmpty(parse.getShare_img())) {
            getCommNoImg(context, parse, listener, myTag);
        } else {
            getComm(context, parse, listener, myTag);
        }
    }

    /**
     * Like getDongtai, this never checks for an empty share image and always goes through getComm.
     */
    public static void getPingjia(Context context, final ShareData parse, final MyOnClick.bitmap listener) {
        getComm(context, parse, listener, new MyTag() {
            @Override
            public void onClick(View inflate, TextView tv_type) {
                tv_type.setText(parse.getComment_tags());
                tv_type.setPadding(0, 0, 0, 0);
            }
        });
    }

    //无图类型
    public static void getCommNoImg(Context context, final ShareData parse, final MyOnClick.bitmap listener, MyTag myTag) {
        // Only the avatar is downloaded here, so the snapshot is taken as soon as the rounded
        // avatar is set.
        View inflate = View.inflate(context, R.layout.include_emotion_bar1, null);
        final View llView = inflate.findViewById(R.id.ll_view);
        //用户名
        ImgUtils.setText(inflate, R.id.tv_name, parse.getUser_Info().getUsername());
        //时间
        ImgUtils.setText(inflate, R.id.tv_time, parse.getAdd_time());
        //内容
        ImgUtils.setText(inflate, R.id.tv_context, parse.getContent());
        TextView tv_type = (TextView) inflate.findViewById(R.id.tv_type);
        // Runs the caller's styling before measuring, so the label's new text, width and padding
        // are counted in the measured size.
        myTag.onClick(inflate, tv_type);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflate.measure(measureSpec, measureSpec);
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.im_viewhead);
        KLog.log("parse.getUser_Info().getHead_photo()", parse.getUser_Info().getHead_photo());
        KLog.log("parse.getShare_img()", parse.getShare_img(), "无图类型");
        // The listener is called only from inside this download callback, after the avatar is in
        // place.
        ImgUtils.setImg_Down(imageView.getContext(), parse.getUser_Info().getHead_photo(), new MyOnClick.bitmap() {
            @Override
            public void get(Bitmap bitmap) {
                bitmap = BitmapUtils.toRound(bitmap);
                imageView.setImageBitmap(bitmap);
                Bitmap bitmap1 = BitmapUtils.getViewBitmap(llView);
                listener.get(bitmap1);
            }
        });
    }

    //动态展示时用到的通用基础类型
    public static void getComm(Context context, final ShareData parse, final MyOnClick.bitmap listener, MyTag myTag) {
        //有图的样式
        View inflate = View.inflate(context, R.layout.include_emotion_bar2, null);
        final View llView = inflate.findViewById(R.id.ll_view);
        //用户名
        ImgUtils.setText(inflate, R.id.tv_name, parse.getUser_Info().getUsername());
        //时间
        ImgUtils.setText(inflate, R.id.tv_time, parse.getAdd_time());

        //类型
        TextView tv_type = (TextView) inflate.findViewById(R.id.tv_type);
        // Same ordering rule as in getCommNoImg: the tag must be styled before the measure below.
        myTag.onClick(inflate, tv_type);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflate.measure(measureSpec, measureSpec);
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.im_viewhead);
        final ImageView bgImage = (ImageView) inflate.findViewById(R.id.im_view1);
        KLog.log("parse.getUser_Info().getHead_photo()", parse.getUser_Info().getHead_photo());
        KLog.log("parse.getShare_img()", parse.getShare_img(), "有图片类型");
        // Downloads are chained rather than run in parallel. The share image is fetched only after
        // the avatar is set, so the single snapshot below contains both.
        ImgUtils.setImg_Down(imageView.getContext(), parse.getUser_Info().getHead_photo(), new MyOnClick.bitmap() {
            @Override
            public void get(Bitmap bitmap) {
                bitmap = BitmapUtils.toRound(bitmap);
                imageView.setImageBitmap(bitmap);
                ImgUtils.setImg_Down(bgImage.getContext(), parse.getShare_img(), new MyOnClick.bitmap() {
                    @Override
                    public void get(Bitmap bitmap) {
                        bitmap = BitmapUtils.clip(bitmap,bgImage);
                        bgImage.setImageBitmap(bitmap);
                        Bitmap bitmap1 = BitmapUtils.getViewBitmap(llView);
                        listener.get(bitmap1);
                    }
                });

            }
        });
    }

    /**
     * A synchronous hook that getComm and getCommNoImg call with the inflated root and the type
     * label. It runs before measuring, not on a click.
     */
    public interface MyTag {
        void onClick(View inflate, TextView tv_type);
    }

}
