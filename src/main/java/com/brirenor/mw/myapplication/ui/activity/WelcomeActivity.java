/*
 * Splash screen that routes the user after a one-second delay. Without a stored member id the
 * login flow opens; with one, a launch link whose path has at least four "/" segments picks a
 * detail screen by its third segment and passes the fourth as the id. Every other case goes to the
 * home screen. Each branch finishes this activity, so back never returns to the splash.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.ui.activity.loginactivity.MessageLoginOneActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.AppUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.umeng.commonsdk.UMConfigure;

public class WelcomeActivity extends MyBaseActivityTmp {


    @Override
    public void initView() {
        setContentView(R.layout.activity_welcome);
        UMConfigure.setLogEnabled(true);
        // Routing waits 1000 ms on the main thread's handler, so the welcome layout stays visible
        // for about one second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A non-empty member id on the stored user counts as logged in; an empty one goes
                // to the login screen below.
                if (!ZzTool.isEmpty(MyspUtils.getCurrentUser(ctx).getMember_id())) {
                    //判断app是否是通过深层链接启动的
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String name = uri.getQueryParameter("name");//获取路由中的参数
                        String scheme = uri.getScheme();
                        String host = uri.getHost();
                        String port = uri.getPort() + "";

                        String path = uri.getPath();
                        String query = uri.getQuery();
                        // The path is split on "/", so its leading slash yields an empty first
                        // element. For example, "/x/p/123" gives ["", "x", "p", "123"]: length 4
                        // passes the check, type is "p" and t_id is "123".
                        if (ZzTool.isNoEmpty(path) && path.split("/").length > 3) {

                            String[] split = path.split("/");
                            KLog.log("获得的数据,path", path, "split.length", split.length);
                            String type = split[2];
                            String t_id = split[3];
                            // Each known type opens its detail screen with t_id and then finishes
                            // the splash.
                            switch (type) {
                                case "p":
                                    ActManager.goToGameDetailFromAct(ctx, t_id);
                                    finish();
                                    break;
                                case "a":
                                    ActManager.goToHuatiDetailFromAct(ctx, t_id);
                                    finish();
                                    break;
                                case "cmt":
                                    ActManager.goToCommentDetailFromAct(ctx, t_id);
                                    finish();
                                    break;
                                case "topic":

                                    ActManager.goToPostDetailFromAct(ctx, t_id);
                                    finish();
                                    break;
                                case "d":
                                    ActManager.goToDynamicDetailFromAct(ctx, t_id);
                                    finish();
                                    break;
                                case "v":
                                    ActManager.goToGuandianDetailFromAct(ctx, t_id);
                                    finish();
                                    break;
                                case "u":
                                    ActManager.goToPersionAct(ctx, t_id);

                                    finish();
                                    break;
                                case "url":

                                    if (ZzTool.isNoEmpty(t_id) && t_id.length() > 2) {
                                        ActManager.goToWebView(ctx, "", "https://m.app.example/" + t_id + "?" + (query == null ? "" : query + "&") + "token=" + AppUtils.getToken(ctx));

                                    } else {
                                        ActManager.goToWebView(ctx, "", "https://m.app.example/pk" + "?token=" + AppUtils.getToken(ctx));

                                    }
                                    finish();
                                    break;
                                // An unrecognised type falls back to the home screen, the same as
                                // a short path or no link at all.
                                default:
                                    Intent intent = new Intent(ctx, HomeActivity.class);
                                    startActivity(intent);
                                    WelcomeActivity.this.finish();
                                    break;
                            }
                        } else {

                            Intent intent = new Intent(ctx, HomeActivity.class);
                            startActivity(intent);
                            WelcomeActivity.this.finish();
                        }

                    } else {
                        Intent intent = new Intent(ctx, HomeActivity.class);
                        startActivity(intent);
                        WelcomeActivity.this.finish();
                    }
                } else {

                    // "FirstLanding" tells the login screen how it was entered.
                    Intent intent = new Intent(ctx, MessageLoginOneActivity.class);
                    intent.putExtra("enterType", "FirstLanding");
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                }


            }
        }, 1000);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void initData() {

    }

}
