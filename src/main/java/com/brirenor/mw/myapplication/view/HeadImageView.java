/*
 * Shows a user avatar whose size and margins come from XML attributes, optionally combined with a
 * pendant image or a small identity badge, and opens the user's page on click. setUrlAndV chooses
 * between the badge path and the pendant path, then calls setHeadUrl. With a pendant URL,
 * setHeadUrl fetches the head bitmap and takes the pendant from MWApplication.bitmapMap, or
 * downloads and caches it. newStep then overlays the two and enlarges the view. The size and
 * margin fields are fixed at construction, and every later sizing call reads them.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class HeadImageView extends LinearLayout {
    /**
     * Set to this view once the constructor finishes; the sizing and margin calls below go through
     * it.
     */
    private HeadImageView mView;

    private final ImageView imView;
    private final ImageView tvContent;
    private final Context ctx;
    private final int marginLeft;
    private final int marginTop;
    private final int marginRight;
    private final int marginBottom;
    private final int viewWidth;
    private final int viewHeight;
    private final Drawable srcLeft;

    public HeadImageView(Context context,AttributeSet attrs) {
        super(context, attrs);
        ctx=context;
        TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.MyView);
        // Attribute indices 0 to 5 of R.styleable.MyView are read with a default of 0, so an unset
        // attribute gives a zero size or margin.
        viewWidth = array.getLayoutDimension(0, 0);
        viewHeight = array.getLayoutDimension(1,0);
        marginLeft=array.getLayoutDimension(2,0);
        marginTop=array.getLayoutDimension(3,0);
        marginRight=array.getLayoutDimension(4,0);
        marginBottom=array.getLayoutDimension(5,0);
        srcLeft = array.getDrawable(26);
        array.recycle();//回收
        LayoutInflater.from(context).inflate(R.layout.layout_guanjianim,this,true);
        mView=this;
        imView = (ImageView) findViewById(R.id.im_headviewview);
        // This first sizing uses both width and height; the later setHeadUrl and newStep paths
        // size the image square from viewWidth only.
        UIUtils.setViewWH(imView,viewWidth,viewHeight);
        tvContent = (ImageView) findViewById(R.id.tv_viewviewcontent);
        if (srcLeft!=null)
            imView.setImageDrawable(srcLeft);

    }

    /**
     * Identity codes 2 and 3 get a badge in tvContent and no pendant. Any other type, including
     * one ZzTool.parseInt cannot read, clears the badge and uses url2 as the pendant URL.
     */
    public void setUrlAndV(String url, final String userId, String url2, String type){
        int identity = ZzTool.parseInt(type);
        if (identity == 2 || identity==3){
            // The badge width is a third of viewWidth; for viewWidth 114, br is 38 and ZzTool.div
            // receives 1216 and 38 for the height.
            int br = viewWidth/3;
            int br2 = (int) ZzTool.div(32*br,38);
            UIUtils.setViewWH(tvContent,br,br2);
            if (identity==2)
                tvContent.setBackgroundResource(R.drawable.icon_xzhuiyuan);
            if (identity==3)
                tvContent.setBackgroundResource(R.drawable.icon_xzchangshang);
            setHeadUrl(url,"");
        }else {
            tvContent.setBackgroundResource(R.color.transparent);
            setHeadUrl(url,url2);
        }
        // Each call replaces the previous listener, and an empty userId makes the click do
        // nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZzTool.isNoEmpty(userId))
                    ActManager.goToPersionAct(ctx,userId);
            }
        });
    }
    public void setHeadUrl(String hUrl, final String iUrl) {
        // An empty pendant URL sizes the view and image to a viewWidth square and applies the
        // attribute margins unchanged.
        if (!ZzTool.isNoEmpty(iUrl)){
            UIUtils.setViewWH(mView, viewWidth, viewWidth);
            UIUtils.setViewWH(imView, viewWidth, viewWidth);
            ImgUtils.setImg_ava(imView,hUrl);
            UIUtils.setMargins(mView,marginLeft,marginTop,marginRight,marginBottom);
        }else {
            ImgUtils.setImg_Down(ctx, hUrl, new MyOnClick.bitmap() {
                @Override
                public void get(Bitmap headBitmap) {
                    // The head is rounded and scaled to a viewWidth square before any pendant
                    // work, so newStep receives it at that size.
                    final Bitmap bitmap = BitmapUtils.scaleByWidthHeight(BitmapUtils.toRound(headBitmap), viewWidth, viewWidth);
                    // Pendant bitmaps are cached for the whole process by URL, so a repeated
                    // pendant URL skips the second download.
                    Bitmap bitmap1 = MWApplication.bitmapMap.get(iUrl);
                    if (bitmap1 == null) {
                        ImgUtils.setImg_Down(ctx, iUrl, new MyOnClick.bitmap() {
                            @Override
                            public void get(Bitmap pendantBitmap) {
                                MWApplication.bitmapMap.put(iUrl, pendantBitmap);
                                newStep(bitmap, pendantBitmap);
                            }
                        });
                    } else {
                        newStep(bitmap, bitmap1);
                    }
                }
            });
        }
    }

    public void newStep(Bitmap bitmap, Bitmap bitmap1) {
        // The pendant square is derived from 10*viewWidth and 7, so the whole view grows past
        // viewWidth. createWaterMaskBitmap then combines the head with the scaled pendant.
        int width= (int) ZzTool.div(10*viewWidth,7);
        bitmap1 = BitmapUtils.scaleByWidthHeight(bitmap1, width, width);
        Bitmap bitmap2 = BitmapUtils.createWaterMaskBitmap(bitmap, bitmap1);
        UIUtils.setViewWH(mView, width, width);
        UIUtils.setViewWH(imView, width, width);
        imView.setImageBitmap(bitmap2);
        // The top margin shrinks by however much the view grew, clamped at zero. If the pendant
        // width came to 100 for viewWidth 70, i is 30 and a marginTop of 20 becomes 0.
        int i = (width-viewWidth);
        int i2 = marginTop - i;
        if (i2 < 0)
            i2 = 0;
        UIUtils.setMargins(mView,marginLeft,i2,marginRight,marginBottom);
    }

}
