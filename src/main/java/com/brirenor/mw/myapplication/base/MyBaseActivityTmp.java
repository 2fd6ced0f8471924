/*
 * Abstract base activity like MyBaseActivity, except that the subclass's initView sets its own
 * content, MyImmersionBar styles the bars, and the activity registers on the default EventBus.
 * onCreate runs AppManager registration, immersion-bar setup, initView, night mode, bindEvent and
 * initData, then registers with EventBus. On destroy it can post a refresh message for the page
 * that opened it, then releases the immersion bar and unregisters from EventBus. Activity results
 * are passed to ZzTool.ShowCode and Umeng's share API.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.utils.AppManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.NetWorkUtil;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.barlibrary.MyImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class MyBaseActivityTmp extends AppCompatActivity {

    protected Context ctx;
    protected String ctxf = getClass().getSimpleName();

    protected abstract void initView();

    protected abstract void bindEvent();

    protected abstract void initData();

    /**
     * Created in onCreate before isImmersionBarEnabled runs, and destroyed in onDestroy.
     */
    protected MyImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        AppManager.getAppManager().addActivity(this);
        mImmersionBar = MyImmersionBar.with(this);
        // Runs before initView, so the bars are configured before the subclass sets its content.
        isImmersionBarEnabled();
        KLog.log(ctx, "进入页面");

        try {
            // Unlike MyBaseActivity, no layout id is returned and nothing is bound here; initView
            // must call setContentView and do any view binding itself.
            initView();
            if (MyspUtils.getYejianMoshi(this)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }

            bindEvent();
            initData();
        } catch (Exception e) {
            // Exceptions from initView, bindEvent or initData are logged and swallowed, and the
            // EventBus registration below still runs.
            KLog.log(e, "MyBaseActivity.initView()");
        }
        if (!NetWorkUtil.isNetConnected(ctx)) {
            UIUtils.show(ctx, "联网失败,请检查网络");
        }

        // EventBus throws if the same object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Subscribe
    public void onEvent(String msg) {
        KLog.log(ctx, "onEvent", msg);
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
        KeyBoardUtils.hideSoftInput(this);
    }

    /**
     * Sets dark status-bar icons, fits content below the system bars, and sets a transparent bar
     * color and a navigation-bar color; subclasses can override this to change or skip it.
     */
    protected void isImmersionBarEnabled() {

        //沉浸式标题
        mImmersionBar
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard)
                .init();
    }

    public TextView setTVTitle(String name) {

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

    /**
     * When true, closing this activity posts a refresh message for the page named by the fromWhere
     * extra.
     */
    private boolean isBackOnrefresh = false;

    public boolean isBackOnrefresh() {
        return isBackOnrefresh;
    }

    public void setBackOnrefresh(boolean backOnrefresh) {
        isBackOnrefresh = backOnrefresh;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fromWhere is read from the launching intent; the opener's name is expected here.
        String fromWhere = getIntent().getStringExtra("fromWhere");
        if (fromWhere == null) {
            KLog.log("fromWhere", fromWhere, "进入时没有传fromWhere");
        }
        if (isBackOnrefresh && fromWhere != null) {
            KLog.log("发送", fromWhere + "刷新界面");
            // With fromWhere "Home", the posted MessageEvent carries "Home刷新界面"; nothing is posted
            // if the flag is false or the extra is missing.
            EventBus.getDefault().post(new MessageEvent(fromWhere + "刷新界面"));
        }

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZzTool.ShowCode gets the result first, then UMShareAPI, so Umeng share or login flows
        // started from this activity can complete.
        ZzTool.ShowCode(requestCode, resultCode, data);

        UMShareAPI.get(ctx).onActivityResult(requestCode, resultCode, data);
    }

}
