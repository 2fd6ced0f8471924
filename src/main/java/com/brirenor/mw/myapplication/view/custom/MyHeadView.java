/*
 * Builds a profile header with avatar, name, description, an optional badge and an optional medal
 * image. The constructor stores the context, reads size attributes and then inflates the layout.
 * If both sizes were given, the avatar and the right-hand image are resized to them. setImgAndId
 * fills the content and wires a tap on the avatar to open the person screen for the given id.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class MyHeadView extends LinearLayout {

    public ImageView imView;
    public TextView tvName;
    public TextView tvDesc;
    public TextView tvMyheadtag;
    public ImageView imViewright;
    View myView;
    private int srcW;
    private int srcH;
    private ImageView imXuanzhang;
    private ImageView imMyheadvv;
    private Context ctx;

    public MyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ctx is assigned before getAttr because getAttr reads attributes through it. getAttr must
        // run before init, which uses srcW and srcH.
        ctx = context;
        getAttr(attrs);
        init(context);
    }

    private void getAttr(AttributeSet attrs) {
        TypedArray tp = ctx.obtainStyledAttributes(attrs, R.styleable.MyView);
        // styleable indices of the MyView width and height attributes
        srcW = tp.getDimensionPixelSize(28, 0);
        srcH = tp.getDimensionPixelSize(25, 0);
        tp.recycle();
    }

    private void init(Context ctx) {
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_myheadview, this);
        tvName = (TextView) myView.findViewById(R.id.tv_myheadviewname);
        tvDesc = (TextView) myView.findViewById(R.id.tv_myheadviewdesc);
        tvMyheadtag = (TextView) myView.findViewById(R.id.tv_myheadtag);
        imView = (ImageView) myView.findViewById(R.id.im_myheadviewview);
        imMyheadvv = (ImageView) myView.findViewById(R.id.im_myheadvv);
        imXuanzhang = (ImageView) myView.findViewById(R.id.im_xuanzhang);
        imViewright = (ImageView) myView.findViewById(R.id.im_myheadviewright);
        // The size is applied only when both attributes are non-zero. A missing width or height
        // leaves the sizes from the layout file in place.
        if (srcW != 0 && srcH != 0) {
            UIUtils.setViewWH(imView, srcW, srcH);
            UIUtils.setViewWH(imViewright, srcW, srcH);
        }
    }

    /**
     * Delegates to the full overload with an empty liansuo value.
     */
    public void setImgAndId(String url, String id, String name, String desc, String guajian, String xuanzhang) {
        setImgAndId(url, id, name, desc, guajian, xuanzhang, "");

    }

    public void setImgAndId(String url, final String id, String name, String desc, String guajian, String xuanzhang, String liansuo) {
        // A liansuo value of 2 or 3 shows the badge, with a different drawable for each value. Any
        // other value, including one that ZzTool.parseInt cannot read, hides it.
        int lsInt = ZzTool.parseInt(liansuo);
        if (lsInt == 2 || lsInt == 3) {
            imMyheadvv.setVisibility(VISIBLE);
            if (lsInt == 2) {
                imMyheadvv.setImageResource(R.drawable.icon_xzhuiyuan);
            }
            if (lsInt == 3) {
                imMyheadvv.setImageResource(R.drawable.icon_xzchangshang);
            }
        } else {
            imMyheadvv.setVisibility(GONE);
        }
        tvName.setText(name);
        tvDesc.setText(desc);
        ImgUtils.setImg_Guajian(imView, url, guajian);
        if (ZzTool.isNoEmpty(xuanzhang)) {
            ImgUtils.setVisible(imXuanzhang, true);
            ImgUtils.setImg(imXuanzhang, xuanzhang);
        } else {
            ImgUtils.setVisible(imXuanzhang, false);
        }
        // Registering a listener makes this whole view clickable, so taps on the header are
        // consumed here and not passed to a parent. Each call replaces the listeners set by an
        // earlier call.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // id is captured as final, so the avatar opens the person screen for the id given in the
        // latest call.
        imView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.goToPersionAct(ctx, id);

            }
        });
    }
}
