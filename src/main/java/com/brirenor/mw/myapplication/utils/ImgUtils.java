/*
 * Static helpers that load images with Glide, set text and visibility, attach click listeners, and
 * configure RecyclerViews and SmartRefreshLayouts. Every image call goes through setImg_Transform.
 * It skips an empty URL or one already recorded on the view's tag. It then center-crops and
 * rescales the bitmap, darkens it in night mode, and finally runs the caller's bitmapSet shaping
 * step before Glide puts the result into the ImageView. Click helpers go through the delayed
 * setOnClick overload, which disables the view after each click and re-enables it later. Lookups
 * by Context and id search the activity returned by ActTo.GetAct.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.widget.Header.MWGifClassicsFooter;
import com.brirenor.mw.myapplication.widget.Header.MWGifClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.security.MessageDigest;

/**
 * Description 图片工具类
 */
public class ImgUtils {

    //设置图片
    public static void setImg(Context context, int resId, String url) {
        // The view is looked up in the activity behind the context, so the id must belong to that
        // activity's content.
        ImageView img = getView(context, resId);
        setImg(img, url);
    }

    //设置图片
    public static void setImg(View view, int resId, String url) {
        ImageView img = (ImageView) view.findViewById(resId);
        setImg(img, url);
    }

    //设置图片
    public static void setImg(final ImageView view, String url) {
        // The identity bitmapSet leaves the shape unchanged, but the scaling and night-mode
        // darkening inside setImg_Transform still apply.
        setImg_Transform(view, url, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap bitmap) {
                return bitmap;
            }
        });
    }

    public static void setImg_Transform(final ImageView view, String url, MyOnClick.bitmapSet model) {
        setImg_Transform(view, url, model, null);
    }

    //图片转换成各种形状
    public static void setImg_Transform(final ImageView view, String url, final MyOnClick.bitmapSet set, Drawable placeholderDrawable) {
        if (ZzTool.isEmpty(url)) {
            return; //空值，直接返回
        } else {
            Object obj = view.getTag();
            // getBeanV reads a field named model from whatever object is the view's tag. On any
            // reflection failure it returns an empty string, so a tag without that field never
            // counts as a match for a non-empty url.
            if (obj != null && JsonUtils.getBeanV(obj, "model").equals(url)) {
                return; //相同值，直接返回
            }
        }

        //获取视图的宽高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view not yet added to a parent can have no LayoutParams; falling back to WRAP_CONTENT
        // for both sides routes such a view into the scaling branch below.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width and height are copied into finals because the transform below runs later, inside
        // Glide's load, and can only capture final locals.
        final int width = layoutParams.width;
        final int height = layoutParams.height;

        if (placeholderDrawable == null) {
            // Color.parseColor throws IllegalArgumentException if getColor2 returns an unparseable
            // string, so that value must be a valid color literal.
            placeholderDrawable = new ColorDrawable(Color.parseColor(ZzTool.getColor2()));
        }


        // MultiTransformation runs its parts in order: CenterCrop first, then the custom step that
        // rescales, darkens and shapes the cropped bitmap.
        MultiTransformation<Bitmap> transformation = new MultiTransformation(new CenterCrop(), new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {

            }

            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                Bitmap bitmap;
                // MATCH_PARENT is -1 and WRAP_CONTENT is -2, so this branch runs when either side
                // is WRAP_CONTENT. For example, width 300 with height WRAP_CONTENT scales to width
                // 300. Width MATCH_PARENT with height WRAP_CONTENT falls through to the parent's
                // width. When both sides are fixed pixel sizes or MATCH_PARENT, the cropped bitmap
                // is kept as it is.
                if (width < -1 || height < -1) {
                    //有宽高的
                    if (height > 0) {
                        bitmap = BitmapUtils.scaleByHeight(toTransform, height);
                    } else {
                        if (width > 0) {
                            bitmap = BitmapUtils.scaleByWidth(toTransform, width);
                        } else {
                            // The parent's width is read at transform time; a parent not yet laid
                            // out reports 0, which triggers the screen-width fallback.
                            int width2 = ((View) view.getParent()).getWidth();

                            if (width2 <= 0) {
                                width2 = UIUtils.getScreenWidth();
                            }

                            bitmap = BitmapUtils.scaleByWidth(toTransform, width2);
                        }
                    }
                } else {
                    bitmap = toTransform;
                }

                //夜间模式
                Context context = view.getContext();
                // The night-mode preference is read on every load, so toggling it affects only
                // images loaded afterwards. The overlay colour is translucent black.
                if (MyspUtils.getYejianMoshi(context)) {
                    int color = Color.parseColor("#99000000");
                    bitmap = BitmapUtils.addColor(bitmap, color);
                }

                // The caller's step runs last, so rounding or outlining applies to the already
                // scaled and darkened bitmap.
                Bitmap bitmap2 = set.get(bitmap);

                return bitmap2;
            }
        });

        //用glide加载图片
        RequestOptions apply = new RequestOptions().optionalTransform(transformation)
                .placeholder(placeholderDrawable)
                .error(R.drawable.shape_placerholder1);
        // Using the application context ties the request to the application lifecycle rather than
        // to an activity, so it is not paused or cleared when an activity stops.
        RequestManager requestManager = Glide.with(view.getContext().getApplicationContext());
        requestManager.load(url)
                .apply(apply)
                .into(view);
    }

    //直接下载拿到 bitmap
    public static void setImg_Down(final Context context, String url, final MyOnClick.bitmap onClick) {
        // The try block only covers starting the request. Load failures arrive later and never
        // reach this catch; they go to onLoadFailed, which passes an empty 1x1 bitmap to onClick,
        // because every caller uses the bitmap at once.
        try {
            Glide.with(context.getApplicationContext()).
                    load(url)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {

                            // For a GIF only the first frame is delivered, and it skips the
                            // night-mode darkening that the other branch applies.
                            if (drawable instanceof GifDrawable) {
                                GifDrawable gifDrawable = (GifDrawable) drawable;
                                Bitmap bitmap;
                                bitmap = gifDrawable.getFirstFrame();
                                onClick.get(bitmap);
                            } else {
                                // Non-GIF drawables are rasterised by drawable2Bitmap before any
                                // darkening.
                                Bitmap bitmap = BitmapUtils.drawable2Bitmap(drawable);

                                //夜间模式
                                if (MyspUtils.getYejianMoshi(context)) {
                                    int color = Color.parseColor("#99000000");
                                    bitmap = BitmapUtils.addColor(bitmap, color);
                                }

                                onClick.get(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            onClick.get(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
                        }
                    });
        } catch (Exception e) {
            KLog.log("Exception", url);
        }
    }

    //成为圆角
    public static void setImg_shape(ImageView view, String url) {
        setImg_Transform(view, url, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap bitmap) {
                // The corner radius is 2 dp converted to pixels for the current screen density.
                int dip2px = UIUtils.dip2px(2);
                return BitmapUtils.toRoundCorner(bitmap, dip2px);
            }
        });
    }

    //成为圆形
    public static void setImg_ava(Context context, int resId, String url) {
        ImageView view = getView(context, resId);
        setImg_ava(view, url);
    }

    //成为圆形
    public static void setImg_ava(ImageView view, String url) {
        // The circular placeholder in the same colour keeps the placeholder's shape consistent
        // with the round image that replaces it.
        setImg_Transform(view, url, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap bitmap) {
                Bitmap bitmap2 = BitmapUtils.toRound(bitmap);
                return bitmap2;
            }
        }, BitmapUtils.getShapeCircle(ZzTool.getColor2()));
    }

    //成为圆形 + 轮廓
    public static void setImg_avaOutCircle(ImageView view, String url, final int color) {
        // The outline colour is captured as a final so the transform can use it when Glide runs it
        // later.
        setImg_Transform(view, url, new MyOnClick.bitmapSet() {
            @Override
            public Bitmap get(Bitmap bitmap) {
                Bitmap bitmap2 = BitmapUtils.toRound(bitmap);
                int dip2px = UIUtils.dip2px(2);
                //dip2px代表空心的粗细， color代表空心的颜色
                Bitmap bitmap3 = BitmapUtils.DrawOutCircle(bitmap2, dip2px, color);
                return bitmap3;
            }
        }, BitmapUtils.getShapeCircle(ZzTool.getColor2()));
    }

    /**
     * 加载 挂件 ，按头像方式加载
     */
    public static void setImg_Guajian(ImageView view, String guaJian, String avaSrc) {
        // Only guaJian is loaded, using the same round-avatar treatment as setImg_ava.
        setImg_ava(view, guaJian);

    }

    //直接跳转
    public static void setOnClickToAct(View foot, final Class clazz) {
        // Because this goes through setOnClick, the 1000 ms click lockout also applies to the
        // navigation.
        setOnClick(foot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActTo.go(foot.getContext(), clazz);
            }
        });
    }

    //视图跳转给另一个"模拟"视图
    public static void setOnClickToView(View foot, final View tvRight) {
        setOnClick(foot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs tvRight's own listener, including any lockout that listener
                // adds, as if tvRight itself had been tapped.
                tvRight.performClick();
            }
        });
    }

    //设置点击事件
    public static void setOnClick(Context context, View.OnClickListener onClick, int... resId) {
        // Each id is looked up separately; ids missing from the activity give null views, which
        // the final overload ignores.
        for (int i = 0; i < resId.length; i++) {
            View view = getView(context, resId[i]);
            setOnClick(view, onClick);
        }
    }

    //设置点击事件
    public static void setOnClick(View.OnClickListener onClick, View... view) {
        for (int i = 0; i < view.length; i++) {
            setOnClick(view[i], onClick);
        }
    }

    //设置点击事件
    public static void setOnClick(Context context, int resId, View.OnClickListener onClick) {
        View view = getView(context, resId);
        setOnClick(view, onClick);
    }

    //设置点击事件
    public static void setOnClick(final View view, View.OnClickListener onClick) {
        // The default lockout is 1000 ms.
        setOnClick(view, 1000, onClick);
    }

    //设置点击事件
    public static void setOnClick(final View view, final long delayMillis, final View.OnClickListener onClick) {
        // A null view returns silently, so a failed lookup by id does not crash.
        if (view == null) {
            return;
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the view is disabled. Any taps during the delay are
                // dropped because a disabled view takes no clicks. With the default 1000 ms, a
                // second tap 500 ms after the first does nothing. The posted runnable always
                // re-enables the view, even if the listener disabled it on purpose.
                onClick.onClick(v); //点击

                //禁掉点击
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, delayMillis);
            }
        });
    }

    /**
     * This overload uses plain setOnClickListener with no lockout, and it throws
     * NullPointerException if the id is not found.
     */
    public static <T extends View> T getView(Context context, int resId, View.OnClickListener onClick) {
        T t = getView(context, resId);
        t.setOnClickListener(onClick);
        return t;
    }

    public static <T extends View> T getView(Context context, int resId) {
        // The generic result is an unchecked cast, so asking for the wrong view type fails with
        // ClassCastException at the caller's assignment, not here.
        T view = ActTo.GetAct(context).findViewById(resId);
        return view;
    }
    
    //在指定view中查找子控件
    public static <T extends View> T getView(View view, int resId) {
        T toThis = view.findViewById(resId);
        return toThis;
    }

    //设置textView文本颜色
    public static void setTextColor(TextView textView, String text, int color) {
        textView.setTextColor(color);
        setText(textView, text);
    }

    //设置textView文本
    public static void setText(TextView textView, int text) {
        // Concatenating with an empty string shows the number itself; passing the int directly to
        // TextView.setText would treat it as a string resource id.
        textView.setText("" + text);
    }

    //设置textView文本
    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    //设置textView文本
    public static void setText(TextView textView, String text) {
        textView.setText(ZzTool.isNoEmpty(text, ""));
    }

    //设置textView文本
    public static void setText(Context context, int resId, String text) {
        TextView textView = getView(context, resId);
        setText(textView, text);
    }

    //设置textView文本
    public static TextView setText(View contentView, int resId, String text) {
        // Unlike the other lookups, this one does no null check, so a missing id throws when the
        // text is set.
        TextView textView = contentView.findViewById(resId);
        textView.setText(text);
        return textView;
    }

    //设置RecyclerView Adapter
    public static void setRvAdapter(Context context, MyBaseRvAdapter adapter) {
        // This requires the activity's layout to contain a RecyclerView with id recyclerView; the
        // list is vertical by default.
        RecyclerView recyclerView = getView(context, R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setRvAdapter(recyclerView, layoutManager, adapter);
    }
    
    //设置RecyclerView Adapter
    public static void setRvAdapter(Context context, RecyclerView recyclerView, MyBaseRvAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setRvAdapter(recyclerView, layoutManager, adapter);
    }

    //设置RecyclerView Adapter
    public static void setRvAdapter(RecyclerView recyclerView, MyBaseRvAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        setRvAdapter(recyclerView, layoutManager, adapter);
    }

    //设置RecyclerView Adapter
    public static void setRvAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, MyBaseRvAdapter adapter) {
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes never resize the RecyclerView itself.
        // Disabling nested scrolling stops it from passing scroll to a scrolling parent, and
        // making it non-focusable keeps it from taking focus.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    //设置RecyclerView Adapter 横向滚动的
    public static void setRvAdapterH(RecyclerView recyclerView, MyBaseRvAdapter adapter) {
        // These are the same settings as the four-argument setRvAdapter, except that the
        // orientation is horizontal.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
    }

    //设置View消失or隐藏
    public static void setVisible(Context context, int resId, boolean visible) {
        View view = getView(context, resId);
        setVisible(view, visible);
    }

    //设置View消失or隐藏
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // Hiding uses GONE, not INVISIBLE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            // A null view is only logged, so callers see no error when the view is missing.
            KLog.log("view != null", view != null);
        }
    }

    //smartRefresh 设置 基础配置
    public static void setSmartrefresh(final SmartRefreshLayout refreshLayout, Context context, boolean load, boolean more) {
        refreshLayout.setRefreshFooter(new MWGifClassicsFooter(context));
        refreshLayout.setRefreshHeader(new MWGifClassicsHeader(context));



        // The header can be dragged to twice its own height, and the footer to six times its
        // height. Load-more triggers once the footer has been pulled its full height.
        refreshLayout.setHeaderMaxDragRate(2);
        refreshLayout.setFooterMaxDragRate(6);
        refreshLayout.setFooterTriggerRate(1f);
        refreshLayout.setPrimaryColorsId(R.color.cgold);

        // The load flag controls pull-down refresh and the more flag controls load-more, so the
        // arguments must be passed in that order.
        refreshLayout.setEnableRefresh(load);
        refreshLayout.setEnableLoadMore(more);
    }

    //smartRefresh 设置 基础配置 默认都是可以
    public static void setSmartrefresh(SmartRefreshLayout refreshLayout) {
        // The layout's own context is used to build the GIF header and footer.
        setSmartrefresh(refreshLayout, refreshLayout.getContext(), true, true);
    }

    //smartRefresh 设置 基础配置 默认都是可以
    public static void setSmartrefresh(SmartRefreshLayout refreshLayout, Context context) {
        setSmartrefresh(refreshLayout, context, true, true);
    }

    //smartRefresh 设置 基础配置 默认都是可以
    public static void setSmartrefresh(SmartRefreshLayout refreshLayout, boolean load, boolean more) {
        setSmartrefresh(refreshLayout, refreshLayout.getContext(), load, more);
    }

}
