/*
 * Runs the account-and-password login screen, with WeChat and QQ sign-in and links to the
 * agreement pages. Views are bound in initView, click handlers are attached in bindEvent, and
 * initData prefills the last account that logged in. Each login path shows loadingDialog, and
 * every success goes through successCallBack, which saves the member and opens HomeActivity.
 * onActivityResult passes activity results to UMShareAPI and passes result codes from the
 * password-reset screen back to whoever opened this one.
 */
package com.brirenor.mw.myapplication.ui.activity.loginactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MemberBean;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyAnimUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.PermissionUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.utils.threeLoginUtils;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.widget.barlibrary.OnKeyboardListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends MyBaseActivityTmp implements View.OnClickListener {

    @BindView(R.id.phoneLogin)
    TextView phoneLogin;
    @BindView(R.id.restpassword)
    TextView resetPassword;
    @BindView(R.id.login)
    TextView mLoginBtn;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.mTv_privact)
    TextView mTv_privact;
    @BindView(R.id.mTv_protocol)
    TextView mTv_protocol;
    @BindView(R.id.qq_login)
    ImageView qqLoain;
    @BindView(R.id.wx_login)
    ImageView wxLogin;
    /**
     * Comes from the "enterType" intent extra and is null when the launcher gave none. It decides
     * whether the reset screen is started for a result.
     */
    private String enterType;
    /**
     * Stays -1 until the WeChat button sets it to 2, and is then sent to threeLogin as the string
     * "2".
     */
    private int type=-1;
    private static final String TAG = "LoginActivity";
    /**
     * Replaced on every login attempt; the network and authorization callbacks dismiss whichever
     * instance was created last.
     */
    private LoadingDialog loadingDialog;
    private View logo, body;

    @Override
    protected void isImmersionBarEnabled() {
        // Uses a transparent, light-text status bar that does not fit system windows, and enables
        // keyboard handling so the listener below gets keyboard height changes.
        mImmersionBar.statusBarDarkFont(false).fitsSystemWindows(false).barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard).keyboardEnable(true).init();
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                KLog.log("isPopup", isPopup);
                // Animates the form body and logo by the keyboard height so the fields stay
                // visible while typing; both views must already be set by initView.
                MyAnimUtils.setZoomIn(isPopup, keyboardHeight, body, logo);
            }
        });
    }


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // field in it and fails on a missing view.
        setContentView(R.layout.activity_mwlogin);
        ButterKnife.bind(this);
        logo = findViewById(R.id.logo);
        body = findViewById(R.id.body);
        enterType=getIntent().getStringExtra("enterType");
    }

    @Override
    public void bindEvent() {
        phoneLogin.setOnClickListener(this);
        resetPassword.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        qqLoain.setOnClickListener(this);
        wxLogin.setOnClickListener(this);
        mTv_protocol.setOnClickListener(this);
        mTv_privact.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // Reads the account saved under "dengluzhanghao", which the password login writes after a
        // successful login, so a returning user only types the password.
        String account = MyspUtils.getStr(ctx, "dengluzhanghao");
        if (ZzTool.isNoEmpty(account)) {
            number.setText(account);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phoneLogin:
                // Only finishes this screen, which returns to the activity below it in the stack.
                finish();
                break;
            case R.id.restpassword:
                // With no enterType, the reset screen is started with request code 100, so its
                // result codes reach onActivityResult and are passed back up. Otherwise it is a
                // plain start and no result comes back.
                if(enterType==null){
                    Intent intent = new Intent(ctx, ResetPasswordCheckPhoneActivity.class);
                    intent.putExtra("enterType", enterType);
                    startActivityForResult(intent,100);
                }else {
                    Intent intent = new Intent(ctx, ResetPasswordCheckPhoneActivity.class);
                    intent.putExtra("enterType", enterType);
                    startActivity(intent);
                }

                break;
            case R.id.login:
                // Both inputs are trimmed, so an account of only spaces counts as empty and shows
                // the "enter account" prompt.
                String number = this.number.getText().toString().trim();
                String pwd = password.getText().toString().trim();

                if (number.isEmpty() || number.equals("")) {
                    UIUtils.show(ctx, "请输入账号");
                    return;
                }

                if (pwd.isEmpty() || pwd.equals("")) {
                    UIUtils.show(ctx, "请输入密码");
                    return;
                }
                loadingDialog = new LoadingDialog(ctx, "登录中...");
                loadingDialog.show();
                MyNetClient.getInstance().actLogin(number, pwd, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String callBackData) {
                        // The account is saved only after the server accepts it, so initData never
                        // prefills an account that failed to log in.
                        MyspUtils.saveStr(ctx, "dengluzhanghao", number);
                        successCallBack(callBackData);
                    }

                    @Override
                    public void onReceiveError(String errorMsg, int status) {
                        // On failure only the dialog is closed; the typed account and password
                        // stay in place for a retry.
                        loadingDialog.myDismiss();
                    }
                }));
                break;
            case R.id.qq_login:
                // QQ login is handed to threeLoginUtils; nothing here shows the dialog or handles
                // its result.
                threeLoginUtils threeLoginUtils = new threeLoginUtils(ctx);
                threeLoginUtils.LoginQQ();
                break;

            case R.id.wx_login:
                // Returns silently when the storage permission check fails, before any dialog is
                // shown.
                if (!PermissionUtils.checkExternalStoragePermission(ctx))
                    return;
                // 获取微信授权信息
                type=2;
                loadingDialog = new LoadingDialog(ctx, "登录中...");
                loadingDialog.show();
                // Asks the social SDK for the WeChat profile. The answer comes through the
                // listener after onActivityResult forwards the SDK's result to UMShareAPI.
                UMShareAPI.get(ctx).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        String name = data.get("name");//用户名
                        final String openId = data.get("openid");//用户唯一标识码
                        String imgurl = data.get("profile_image_url");//头像
                        String unionid = data.get("unionid");//微信唯一标识
                        KLog.log("openid", openId);
                        KLog.log("unionid", unionid);

                        // Sends the unionid, the type "2", the nickname, the avatar URL and the
                        // openid to the server's third-party login.
                        MyNetClient.getInstance().threeLogin(unionid, type + "", name, imgurl, openId, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String callBackData) {
                                // Records the analytics sign-in under provider "WX" with the
                                // openid before entering the home screen.
                                MobclickAgent.onProfileSignIn("WX", openId);
                                successCallBack(callBackData);
                            }

                            @Override
                            public void onReceiveError(String errorMsg, int status) {
                                loadingDialog.myDismiss();
                            }
                        }));

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        // On both error and cancel the dialog is closed after the toast, so no
                        // path leaves it showing.
                        UIUtils.show(ctx, "授权失败");
                        loadingDialog.myDismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        UIUtils.show(ctx, "授权取消");
                        loadingDialog.myDismiss();
                    }
                });
                break;

            case R.id.mTv_privact://用户隐私协议
                ActManager.goToWebView(LoginActivity.this, "隐私政策", MWApplication.BASE_URL + "index/use_guide");
                break;

            case R.id.mTv_protocol:
                ActManager.goToWebView(LoginActivity.this, "用户协议", MWApplication.BASE_URL + "index/protocol");
        }
    }

    /**
     * Called by each successful login path. It closes the dialog with a 0L delay, parses the
     * response into MemberBean, opens HomeActivity, stores the member through MyspUtils and
     * finishes this screen.
     */
    private void successCallBack(String callBackData) {
        loadingDialog.myDismiss(0L);
        MemberBean memberBean = JsonUtils.parse(callBackData, MemberBean.class);
        UIUtils.show(ctx, "登录成功");
        startActivity(new Intent(ctx, HomeActivity.class));
        MyspUtils.putUserInfo(ctx, memberBean.getMember());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must run for every result so the WeChat authorization started by getPlatformInfo can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "我是code==" + requestCode);
        // Switches on resultCode only, whatever the request code was. Code 101 is passed on with a
        // "code" extra; 202 and 105 with result "success" are both passed on as 202; 203 is passed
        // on with an empty intent. Each of these also finishes this screen.
        switch (resultCode){
            case 101:
                Intent intent101=new Intent();
                intent101.putExtra("code",101);
                setResult(101,intent101);
                finish();

                break;
            case 202:
                if (data!=null &&data.getStringExtra("result").equals("success")){
                    Intent intent202=new Intent();
                    intent202.putExtra("result","success");
                    setResult(202,intent202);
                    finish();
                }
                break;
            case 105:
                if (data!=null &&data.getStringExtra("result").equals("success")){
                    Intent intent202=new Intent();
                    intent202.putExtra("result","success");
                    setResult(202,intent202);
                    finish();
                }
                break;

            case 203:
                Intent intent203 = new Intent();
                setResult(203, intent203);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the social SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
