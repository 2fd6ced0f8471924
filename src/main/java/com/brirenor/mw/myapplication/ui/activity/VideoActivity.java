/*
 * Opens a video screen on a black, system-window-fitting bar style, reading the video address,
 * title and thumbnail from the intent extras while setting up the layout.
 */
package com.brirenor.mw.myapplication.ui.activity;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;

public class VideoActivity extends MyBaseActivityTmp {


    @Override
    protected void initView() {
        setContentView(R.layout.activity_pl_video_texture);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String title = getIntent().getStringExtra("title");
        String thumbUrl = getIntent().getStringExtra("thumbUrl");
    }

    @Override
    protected void isImmersionBarEnabled() {
        // Light status bar icons on a black bar, with content kept clear of the system bars.
        mImmersionBar.statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .barColor(R.color.black)
                .navigationBarColor(R.color.virtualkeyboard)
                .init();
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

}
