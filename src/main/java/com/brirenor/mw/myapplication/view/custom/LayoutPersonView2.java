/*
 * Displays a person card from layout_persondata2 with an image, a name and a description, and
 * opens the game detail screen for the bound id when tapped. Both constructors run the same init
 * to look up the children. setImgAndId then shows or hides the card, loads the image, rebinds the
 * click and sets the texts.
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
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;

/**
 * 带点击事件的personview
 */
public class LayoutPersonView2 extends LinearLayout {
    private TextView tvName;
    private TextView tvDesc;
    private Context ctx;
    private ArrayList<ShareBean> objects;
    private int index;
    View myView;
    private ImageView imView;
    /**
     * Last URL loaded into imView, compared in setImgAndId so that an unchanged URL does not
     * reload the image.
     */
    private String img;
    private String id;

    public LayoutPersonView2(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    public LayoutPersonView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        this.ctx = ctx;
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_persondata2, this);
        tvName = (TextView) myView.findViewById(R.id.tv_name);
        tvDesc = (TextView) myView.findViewById(R.id.tv_desc);
        imView = (ImageView) myView.findViewById(R.id.im_view);
    }

    /**
     * Hides the view when both name and id are empty, and sets it VISIBLE again otherwise. A
     * reused view is shown again after later valid data.
     */
    public void setImgAndId(String imgUrl, String id, String name, String desc) {
        if (ZzTool.isEmpty(name) && ZzTool.isEmpty(id)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // The image is loaded only when the URL differs from the cached one, so repeated binds of
        // the same data skip the reload. img then records the new URL.
        if (!imgUrl.equals(img)) {
            ImgUtils.setImg_shape(imView, imgUrl);
            img = imgUrl;
        }
        // The listener is replaced on every call and captures this call's id, so a tap opens the
        // detail for the most recently bound id.
        ImgUtils.setOnClick(LayoutPersonView2.this, new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActManager.goToGameDetailFromAct(ctx, id);
            }
        });
        tvName.setText(name);
        tvDesc.setText(desc);
    }
}
