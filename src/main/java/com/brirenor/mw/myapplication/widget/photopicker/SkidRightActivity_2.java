/*
 * Shows the image path from the "img" extra in one ImageView and closes when the image is tapped.
 */
package com.brirenor.mw.myapplication.widget.photopicker;

import android.view.View;
import android.widget.ImageView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.utils.ImgUtils;

public class SkidRightActivity_2 extends MyBaseActivityTmp {

    private ImageView mImgBg;
    private String mImgPath;

    @Override
    protected void isImmersionBarEnabled() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_skid_2);
        mImgBg = (ImageView) findViewById(R.id.img_bg);
        mImgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImgPath = getIntent().getStringExtra("img");
        // CENTER applies no scaling, so an image larger than the view is cropped around its
        // middle.
        mImgBg.setScaleType(ImageView.ScaleType.CENTER);
        ImgUtils.setImg(mImgBg,mImgPath);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }
}
