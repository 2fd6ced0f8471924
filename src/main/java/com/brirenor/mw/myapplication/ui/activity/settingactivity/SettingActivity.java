/*
 * Shows the settings screen: it binds the views, sets the title and puts the night-mode switch in
 * its stored state, then sends taps on each row to other screens, web pages or a logout dialog.
 * Flipping the switch saves the choice, changes the app-wide AppCompat night mode and recreates
 * the activity. On back it compares a stored string with the current night-mode flag and sends a
 * local broadcast when they differ. A long press on tvView turns on a tap counter that later opens
 * a test screen.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.MessageLoginOneActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.PersionalDataActivity;
import com.brirenor.mw.myapplication.ui.activity.mineactivity.UserfeedbackActivity;
import com.brirenor.mw.myapplication.ui.test.TestActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.AppManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;

public class SettingActivity extends MyBaseActivityTmp {

    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.persioninfo_rl)
    RelativeLayout persioninfoRl;
    @BindView(R.id.safe_rl)
    RelativeLayout safeRl;
    @BindView(R.id.introducetion_rl)
    RelativeLayout introducetionRl;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.exitlogon_rl)
    RelativeLayout exitlogonRl;
    @BindView(R.id.control)
    SwitchCompat svControl;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and fails on a missing required one.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titlename.setText("设置");
        // Reading the stored flag here is what puts the switch back in place after setNightTheme
        // calls recreate(), since the new value is saved before the activity is rebuilt.
        boolean yejianMoshi = MyspUtils.getYejianMoshi(ctx);
        KLog.log("yejianMoshi",yejianMoshi);
        svControl.setChecked(yejianMoshi);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String goToSettingFromAct = MyspUtils.getStr(ctx, "goToSettingFromAct");
        // The boolean becomes the text "true" or "false", so the broadcast is skipped only when
        // the stored string is exactly that same text; e.g. stored "false" with night mode now on
        // compares "true" to "false" and the TYPE7 broadcast is sent.
        String yejianMoshi = MyspUtils.getYejianMoshi(ctx)+"";
        KLog.log("goToSettingFromAct",goToSettingFromAct);
        KLog.log("yejianMoshi",yejianMoshi);
        if (!yejianMoshi.equals(goToSettingFromAct)) {
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE7"));
        }
    }

    @Override
    public void bindEvent() {
        svControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setNightTheme(isChecked);
            }
        });
        // A long press followed by ten taps opens the test screen
        tvView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the event unconsumed, so releasing this same press can
                // also deliver a click, which then already counts toward index.
                isShow=true;
                return false;
            }
        });

        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShow){
                    index++;
                    // Compared with ==, so only the tenth counted tap opens TestActivity; later
                    // taps keep raising index without opening it again, and neither field is reset
                    // here.
                    if (index==10){
                        ActTo.go(ctx, TestActivity.class);
                    }
                }
            }
        }) ;
    }


    /**
     * Saves the flag first, then sets the process-wide AppCompat default night mode and recreates
     * this activity so it is rebuilt with the new theme and the switch reads the saved value.
     */
    protected void setNightTheme(boolean yes) {
        MyspUtils.setYejianMoshi(this,yes);
        if (yes) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        recreate();
    }

    /**
     * One handler for all seven rows; the binding class sends each row's clicks here and the view
     * id picks the action.
     */
    @OnClick({R.id.back_rl, R.id.persioninfo_rl, R.id.safe_rl, R.id.introducetion_rl, R.id.about_rl, R.id.feedback_rl, R.id.exitlogon_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.persioninfo_rl:
                startActivity(new Intent(ctx, PersionalDataActivity.class));
                break;
            case R.id.safe_rl:

                startActivity(new Intent(ctx, AccountAndSecurityActivity.class));
                break;
            case R.id.introducetion_rl:
                // Both info rows open an in-app web view with the given title on a page under
                // MWApplication.BASE_URL.
                ActManager.goToWebView(this,"内容规范",MWApplication.BASE_URL+"index/copy_right");
                break;
            case R.id.about_rl:
                ActManager.goToWebView(this,"关于幕外",MWApplication.BASE_URL+"index/about_us");
                break;
            case R.id.feedback_rl:
                startActivity(new Intent(this, UserfeedbackActivity.class));
                break;
            case R.id.exitlogon_rl:
                // The listener runs only when the dialog is confirmed; it starts the login screen,
                // then clears the stored user data, then finishes the activities AppManager
                // tracks.
                DialogHelp.getMessageDialog(ctx, "确认退出登录么?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActTo.go(ctx, MessageLoginOneActivity.class);
                        MyspUtils.clearUser(ctx);
                        AppManager.getAppManager().finishAllActivity();

                    }
                });
                break;
        }
    }

    /**
     * Counts taps on tvView once isShow has been set by a long press; starts at 0.
     */
    private int index;
    private boolean isShow=false;
}
