/*
 * Abstract base activity that runs a fixed start-up sequence for its subclasses and offers helpers
 * for a shared title bar. onCreate registers the activity with AppManager and inflates the layout
 * id from initView through UIUtils.customWH. It then binds ButterKnife views, makes the status bar
 * transparent, applies the night-mode preference, and calls bindEvent and then initData. Umeng
 * analytics is told of each resume and pause. The title helpers look views up by fixed ids, so
 * they need layouts that contain those ids.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.AppManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.NetWorkUtil;
import com.brirenor.mw.myapplication.utils.StatusBarUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.umeng.analytics.MobclickAgent;

public abstract class MyBaseActivity extends AppCompatActivity {
    protected Context ctx;
    /**
     * Simple class name of the concrete subclass, used as a log tag.
     */
    protected String ctxf = getClass().getSimpleName();

    protected abstract int initView();

    protected abstract void bindEvent();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        AppManager.getAppManager().addActivity(this);
        KLog.log(ctx, "进入页面");
        try {
            // ButterKnife.bind comes after setContentView because it finds views in the content
            // just set; bindEvent and initData run after both, so they can use the bound fields.
            setContentView(UIUtils.customWH(ctx, initView()));
            ButterKnife.bind(this);
            isImmersionBarEnabled();
            // Night mode is set globally through AppCompatDelegate, from the stored preference,
            // each time an activity of this kind is created.
            if (MyspUtils.getYejianMoshi(this)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }

            bindEvent();
            initData();
        } catch (Exception e) {
            KLog.log(e, "MyBaseActivity.initView()");
        }
        // The network check runs after start-up whether or not the steps above succeeded.
        if (!NetWorkUtil.isNetConnected(ctx)) {
            UIUtils.show(ctx, "联网失败,请检查网络");
        }

    }

    protected void isImmersionBarEnabled() {

        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(ctx);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(ctx);
        // Hides the soft keyboard each time the activity leaves the foreground.
        KeyBoardUtils.hideSoftInput(this);
    }

    public TextView setTVTitle(String name) {

        // The layout must contain both titlename and back_rl; otherwise a NullPointerException is
        // thrown here or at the click-listener call.
        TextView tv_title = (TextView) findViewById(R.id.titlename);
        tv_title.setText(name);

        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        return tv_title;
    }

    public void setBarTitle(String name) {

        Toolbar toolbar;
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Returns null when the layout lacks tv_right. This icon variant passes 1000L to
     * ImgUtils.setOnClick, while the text variants pass 5000L.
     */
    public TextView setRightText(int ImgRes, View.OnClickListener listener) {
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("更多"); // the word beside the icon (a share or action sheet)
            ZzTool.setDrawableRight(tvRight, ImgRes);
            ImgUtils.setOnClick(tvRight, 1000L, listener);
        }
        return tvRight;
    }

    public TextView setRightText(String name, View.OnClickListener listener) {
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(name);
            ImgUtils.setOnClick(tvRight, 5000L, listener);
        }
        return tvRight;
    }

    /**
     * Like setRightText(String, ...), but styled as a filled button with padding of 13 by 4 dp, a
     * drawable background and white text.
     */
    public TextView setRightTextFs(String name, View.OnClickListener listener) {
        TextView tvRight = findViewById(R.id.tv_right);
        if (tvRight != null) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(name);
            tvRight.setPadding(UIUtils.dip2px(13), UIUtils.dip2px(4), UIUtils.dip2px(13), UIUtils.dip2px(4));
            tvRight.setBackgroundResource(R.drawable.shape_yellow14_fasong);
            tvRight.setTextColor(Color.WHITE);

            ImgUtils.setOnClick(tvRight, 5000L, listener);
        }

        return tvRight;
    }

}
