/*
 * Shows a profile header from layout_persondata_ava with an avatar, a name, a description and a
 * fourth text. init finds the children once. setImgAndId sets visibility, loads the avatar with
 * ImgUtils.setImg_ava when the URL has changed, and fills the texts, passing neiWai1 and neiWai2
 * to ZzTool.setNeiWai for tv_view4.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

/**
 * 个人资料头像部分  两个子item
 */
public class LayoutPersonView_ava extends LinearLayout {
    private TextView tvName;
    private TextView tvDesc, tv_view4;
    private Context ctx;
    private ArrayList<ShareBean> objects;
    private int index;
    View myView;
    private ImageView imView;
    /**
     * URL last handed to setImg_ava; a later call with the same URL skips reloading.
     */
    private String img;
    private String id;

    public LayoutPersonView_ava(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }


    private void init(Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_persondata_ava, this);
        tvName = (TextView) myView.findViewById(R.id.tv_name);
        tvDesc = (TextView) myView.findViewById(R.id.tv_desc);
        tv_view4 = (TextView) myView.findViewById(R.id.tv_view4);
        imView = (ImageView) myView.findViewById(R.id.im_view);
    }

    /**
     * The same hide rule as LayoutPersonView2: later valid data shows the view again. This view sets
     * no click handler.
     */
    public void setImgAndId(String imgUrl, String id, String name, String desc, String neiWai1, String neiWai2) {
        if (ZzTool.isEmpty(name) && ZzTool.isEmpty(id)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // The URL is compared against the cached one, and after a load img holds the new URL.
        if (!imgUrl.equals(img)) {
            ImgUtils.setImg_ava(imView, imgUrl);
            img = imgUrl;
        }
        tvName.setText(name);
        tvDesc.setText(desc);
        // tv_view4's content comes only from ZzTool.setNeiWai with the two raw values; this class
        // never sets that text itself.
        ZzTool.setNeiWai(tv_view4, neiWai1, neiWai2);
    }
}
