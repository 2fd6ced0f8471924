/*
 * Runs a QQ login through the Tencent SDK and then signs the user in on the app's server. LoginQQ
 * chains callbacks: the SDK login returns a token and openid, threeLoginQQ sends the token to the
 * server, and threeLogin is then called. Above API 27 it gets empty profile fields; otherwise it
 * gets the nickname and avatar from UserInfo. Success ends in successCallBack. The context is cast
 * to an Activity, and the loadingDialog field created at the start of each LoginQQ call is
 * dismissed on every cancel, error and success path.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MemberBean;
import com.brirenor.mw.myapplication.reponse.QQBean;
import com.brirenor.mw.myapplication.reponse.QQYonghu;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

/**
 * QQ 第三方登录
 */
public class threeLoginUtils {

    /**
     * Must be an Activity: it is cast for the SDK login and used to finish the screen after
     * success.
     */
    private Context ctx;
    /**
     * Created anew by each LoginQQ call and shared by all nested callbacks, each of which
     * dismisses it when its step ends.
     */
    private LoadingDialog loadingDialog;

    public threeLoginUtils(Context ctx) {
        this.ctx = ctx;
    }

    public void LoginQQ() {

        // When the PermissionUtils check fails, login does not start and no dialog is shown.
        if(!PermissionUtils.checkExternalStoragePermission(ctx)) return;


        loadingDialog = new LoadingDialog(ctx, "登录中...");
        loadingDialog.show();

        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", ctx);
        // mTencent is final so the nested callbacks can give it the session and later read it back
        // for UserInfo.
        mTencent.login((Activity) ctx, "all", new IUiListener() {
            @Override
            public void onComplete(Object o) {

                // The SDK result is parsed as JSON into the token, its lifetime and openid.
                // Setting them on mTencent lets UserInfo below reuse the session through
                // getQQToken.
                QQBean qqBean = JsonUtils.parse(o.toString(), QQBean.class);

                final String access_token = qqBean.getAccess_token();
                String expires_in = qqBean.getExpires_in();
                final String openId = qqBean.getOpenid();


                KLog.log("expires", expires_in);
                KLog.log("openId", openId);

                mTencent.setAccessToken(access_token, expires_in);
                mTencent.setOpenId(openId);


                // The server receives the QQ access token first, and its response string is passed
                // unchanged as the first argument of threeLogin.
                MyNetClient.getInstance().threeLoginQQ(access_token, new MyCallBack(ctx, new MyCallBack.DataCallback() {

                    @Override
                    public void onReceiveData(final String data) {

                        KLog.log("Build.VERSION.SDK_INT ", Build.VERSION.SDK_INT);

                        KLog.log("onReceiveData-- ", data);

                        // The analytics sign-in records openId before the profile step, so it
                        // happens even if the later threeLogin fails.
                        MobclickAgent.onProfileSignIn("QQ",openId);

                        // SDK_INT > 27 means API 28 and later; there UserInfo is skipped and
                        // threeLogin gets empty strings for nickname and avatar.
                        if (Build.VERSION.SDK_INT > 27) {
                            // Android 9 及以上不获取 QQ 用户资料
                            MyNetClient.getInstance()
                                    .threeLogin(data, 1 + "", "", "",
                                            openId,
                                            new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                @Override
                                                public void onReceiveData(String data) {
                                                    successCallBack(data);
                                                }

                                                @Override
                                                public void onReceiveError(String data, int code) {
                                                    loadingDialog.myDismiss();
                                                }
                                            }));

                        } else {
                            UserInfo info = new UserInfo(ctx, mTencent.getQQToken());
                            info.getUserInfo(new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    KLog.log("QQ用户数据", o.toString());

                                    // The profile's nickname and QQ avatar URL go to threeLogin
                                    // along with the same server data and openId.
                                    QQYonghu qqYonghuBean = JsonUtils.parse(o.toString(), QQYonghu.class);

                                    MyNetClient.getInstance()
                                            .threeLogin(data, 1 + "", qqYonghuBean.getNickname(),
                                                    qqYonghuBean.getFigureurl_qq(),
                                                    openId,
                                                    new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                        @Override
                                                        public void onReceiveData(String data) {
                                                            successCallBack(data);
                                                        }

                                                        @Override
                                                        public void onReceiveError(String data, int code) {
                                                            loadingDialog.myDismiss();
                                                        }
                                                    }));
                                }

                                @Override
                                public void onCancel() {
                                    loadingDialog.myDismiss();
                                    KLog.log("onCancel", "onCancel");
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    loadingDialog.myDismiss();
                                    KLog.log(uiError.errorCode,
                                            uiError.errorMessage,
                                            uiError.errorDetail);
                                }
                            });
                        }
                    }

                    @Override
                    public void onReceiveError(String data, int code) {
                        loadingDialog.myDismiss();
                    }
                }));
            }

            @Override
            public void onError(UiError uiError) {
                loadingDialog.myDismiss();
            }

            @Override
            public void onCancel() {
                loadingDialog.myDismiss();
            }
        });

    }

    private void successCallBack(String data) {
        loadingDialog.myDismiss(0L);

        MemberBean loginSuccessBean = JsonUtils.parse(data, MemberBean.class);
        UIUtils.show(ctx, "登录成功");

        // HomeActivity is started before the login activity is finished. The member taken from the
        // parsed MemberBean is saved through MyspUtils between those two steps.
        ActTo.go(ctx, HomeActivity.class);
        MyspUtils.putUserInfo(ctx, loginSuccessBean.getMember());

        ActTo.GetAct(ctx).finish();
    }



}
