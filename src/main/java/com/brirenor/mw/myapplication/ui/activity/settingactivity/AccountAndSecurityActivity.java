/*
 * Settings screen for account security: it fetches the account state, shows password, phone, QQ
 * and WeChat status, and routes taps to the phone, password and binding flows. initData requests
 * getAccountData and hands the parsed bean to setViewPage, which fills the labels, stores the
 * phone in phonenumber and attaches bind handlers only for unbound platforms. The click handlers
 * from bindEvent branch on phonenumber, so until data arrives they act as if no phone is bound. QQ
 * and WeChat binding authorize through the UMeng share SDK, make chained server calls and end by
 * calling initData again to refresh the screen.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.SetViewPageBean;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AccountAndSecurityActivity extends MyBaseActivityTmp {
    private static final String TAG = "AccountAndSecurityActivity";


    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titlename)
    TextView titlename;

    @BindView(R.id.changephone_rl)
    RelativeLayout changephoneRl;
    @BindView(R.id.login_rl)
    RelativeLayout loginRl;
    @BindView(R.id.arrow_right)
    ImageView arrowRight;
    @BindView(R.id.loginpassword)
    TextView loginPassword;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.bindqq_rl)
    RelativeLayout bindqqRl;
    @BindView(R.id.qq_arrow_right)
    ImageView qqArrowRight;
    @BindView(R.id.bindqq)
    TextView bindqq;
    @BindView(R.id.bindwx_rl)
    RelativeLayout bindwxRl;

    @BindView(R.id.bindwx)
    TextView bindwx;

    @BindView(R.id.wx_arrow_right)
    ImageView wxArrowRight;

    @BindView(R.id.bindphone)
    TextView bindphone;

    /**
     * Empty until setViewPage receives a non-empty phone; both row handlers test for the empty
     * string to choose between binding a phone and using the known number.
     */
    private String phonenumber = "";


    @Override
    public void initView() {
        setContentView(R.layout.activity_accountandsecurity);
        ButterKnife.bind(this);
        setTVTitle("账号与安全");
    }

    @Override
    public void bindEvent() {

        changephoneRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a phone the bind screen opens for a result with request code 100; with
                // one, VerifyPhoneActivity gets the number and no result is awaited.
                if (phonenumber.equals("")) {
                    Intent intent = new Intent(ctx, BindPhoneActivity.class);
                    startActivityForResult(intent, 100);
                } else {
                    Intent intent = new Intent(ctx, VerifyPhoneActivity.class);
                    intent.putExtra("phone", phonenumber);
                    startActivity(intent);
                }
            }
        });


        loginRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a stored phone a dialog asks for one first, and the entered value is
                // passed to SetPasswordActivity in place of phonenumber.
                if (phonenumber.equals("")) {
                    DialogHelp.getEditPhoneDialog(ctx, new MyOnClick.title() {
                        @Override
                        public void OnClick(String result) {
                            Intent intent = new Intent(ctx, SetPasswordActivity.class);
                            intent.putExtra("phone", result);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(ctx, SetPasswordActivity.class);
                    intent.putExtra("phone", phonenumber);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Also called after each successful QQ or WeChat binding, so the whole screen, bind
        // handlers included, is rebuilt from fresh server data.
        MyNetClient.getInstance().getAccountData(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String str) {
                SetViewPageBean bean = JsonUtils.parse(str, SetViewPageBean.class);
                setViewPage(bean);
            }

            // On failure the labels keep their layout text and phonenumber stays as it was.
            @Override
            public void onReceiveError(String info, int errorCode) {
            }
        }));
    }


    /**
     * qq登录
     **/
    private void QQLoain() {
        // The config is applied before getPlatformInfo so that the request runs with authorization
        // on user-info enabled.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(ctx).setShareConfig(config);
        UMShareAPI.get(ctx).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                KLog.log(" 第三方登录  获取资料  onComplete ");
                final String name = data.get("name");
                final String snsUID = data.get("openid");
                final String headUrl = data.get("profile_image_url");
                String unionid = data.get("unionid");
                // Records a sign-in for analytics with the provider name and the openid.
                MobclickAgent.onProfileSignIn("QQ", snsUID);
                String token = data.get("access_token");

                // Three calls run in sequence, each only after the previous one succeeds:
                // threeLoginQQ exchanges the access token, that response is bound with platform
                // code 1, and the binding response goes to threeLogin with the profile data. A
                // failure at any step ends the chain silently and the screen is not refreshed.
                MyNetClient.getInstance().threeLoginQQ(token, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String str) {
                        MyNetClient.getInstance().bindingPlatform(str, "1", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String str) {
                                MyNetClient.getInstance().threeLogin(str, "1", name, headUrl, snsUID, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                    @Override
                                    public void onReceiveData(String str) {
                                        initData();
                                    }

                                    @Override
                                    public void onReceiveError(String info, int errorCode) {

                                    }
                                }));
                            }

                            @Override
                            public void onReceiveError(String info, int errorCode) {

                            }
                        }));
                    }

                    @Override
                    public void onReceiveError(String info, int errorCode) {

                    }
                }));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    private void WXLogin() {
        UMShareAPI.get(ctx).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                final String name = map.get("name");
                final String tencenyid = map.get("openid");
                final String unionid = map.get("unionid");
                final String headUrl = map.get("profile_image_url");


                MobclickAgent.onProfileSignIn("WX", tencenyid);

                // Unlike the QQ path there is no token exchange: the SDK's unionid goes directly
                // to bindingPlatform with platform code 2 and again to threeLogin, and the binding
                // response is not used.
                MyNetClient.getInstance().bindingPlatform(unionid, "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(final String str) {
                        MyNetClient.getInstance().threeLogin(unionid, "2", name, headUrl, tencenyid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String str) {
                                initData();
                            }

                            @Override
                            public void onReceiveError(String info, int errorCode) {

                            }
                        }));
                    }

                    @Override
                    public void onReceiveError(String info, int errorCode) {

                    }
                }));

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Expects password, isBindQq and isBindWx to be non-null, since equals is called on each; "1"
     * means set or bound, and any other value means not.
     */
    public void setViewPage(SetViewPageBean bean) {

        if (bean.getPassword().equals("1")) {
            loginPassword.setText("已设置");
        } else {
            loginPassword.setText("未设置");
        }
        if (ZzTool.isNoEmpty(bean.getPhone())) {
            // The phone is masked to its first 3 and last 4 characters, so 12345678901 shows as
            // 123****8901; only then is the full number kept in phonenumber.
            mPhone.setText(bean.getPhone().substring(0, 3) + "****" + bean.getPhone().substring(bean.getPhone().length() - 4, bean.getPhone().length()));
            phonenumber = bean.getPhone();
        } else {
            // With no phone, both the number label and the row label switch to bind prompts.
            mPhone.setText("暂未绑定手机号");
            bindphone.setText("绑定手机号");
        }
        if (bean.getIsBindQq().equals("1")) {
            bindqq.setText("已绑定");
            bindqqRl.setOnClickListener(null);
        } else {
            bindqq.setText("未绑定");
            // A click handler is attached only while the account is unbound. A later refresh
            // that reports it bound removes this listener.
            bindqqRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QQLoain();
                }
            });
        }
        // WeChat follows the QQ rule: a bound account gets no handler, and an unbound one gets a
        // handler that starts WXLogin.
        if (bean.getIsBindWx().equals("1")) {
            bindwx.setText("已绑定");
            bindwxRl.setOnClickListener(null);
        } else {
            bindwx.setText("未绑定");
            bindwxRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WXLogin();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // After the SDK forwarding, only resultCode is examined and requestCode is ignored. Codes
        // 101 and 203 always pass on to the caller and close this screen; 202 and 105 do so only
        // when data carries result success; any other code keeps the screen open.
        switch (resultCode) {
            case 101:
                Intent intent = new Intent();
                intent.putExtra("code", 101);
                // The code 101 is both the result code and a code extra in the returned intent.
                setResult(101, intent);
                finish();
                break;
            case 202:
                if (data != null) {
                    if (data.getStringExtra("result").equals("success")) {
                        intent = new Intent();
                        intent.putExtra("result", "success");
                        setResult(202, intent);
                        finish();
                    }
                }
                break;
            case 203:
                intent = new Intent();
                setResult(203, intent);
                finish();
                break;
            // A 105 with success is reported to the caller as 202, the same as case 202.
            case 105:
                if (data != null) {
                    if (data.getStringExtra("result").equals("success")) {
                        intent = new Intent();
                        intent.putExtra("result", "success");
                        setResult(202, intent);
                        finish();
                    }
                }
                break;
        }
    }
}
