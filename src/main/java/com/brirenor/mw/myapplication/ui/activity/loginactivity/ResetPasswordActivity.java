/*
 * Final step of password reset: the user enters the code sent to the phone number from the intent
 * and a new password, and actFind submits them. On success the returned member is saved with
 * MyspUtils, and the enterType extra decides what happens next. With no enterType the screen
 * returns result 101 to its caller; otherwise it opens HomeActivity. The send-code button restarts
 * its countdown after each successful resend, and the show/hide control toggles the password field
 * through KeyBoardUtils.
 */
package com.brirenor.mw.myapplication.ui.activity.loginactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MemberBean;
import com.brirenor.mw.myapplication.ui.activity.home.HomeActivity;
import com.brirenor.mw.myapplication.utils.AppMD5Util;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class ResetPasswordActivity extends MyBaseActivityTmp {
    @BindView(R.id.phone_left)
    ImageView phoneLeft;
    @BindView(R.id.codenumber)
    EditText codeNumber;
    @BindView(R.id.btn_getcode)
    SendValidateButton btnGetcode;
    @BindView(R.id.password_left)
    ImageView passwordLeft;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.showorhide)
    RelativeLayout showorhide;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.restpassword)
    TextView restpassword;

    private String phone;
    /**
     * Null when the caller passed no "enterType" extra, and that null selects the return-result
     * path after a successful reset.
     */
    private String enterType;

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(true).barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard).init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_resetpassword);
        ButterKnife.bind(this);
        Intent intent= getIntent();
        phone = intent.getStringExtra("phonenumber");
        enterType = intent.getStringExtra("enterType");   // 为空时回调到上一界面，否则登录后直接进入首页
        // The countdown starts on entry; when this screen is opened from
        // ResetPasswordCheckPhoneActivity, a code has just been sent successfully there.
        btnGetcode.startTickWork();
    }

    @Override
    public void bindEvent() {
        login.setOnClickListener(new View.OnClickListener() {   // 登录
            @Override
            public void onClick(View v) {
                String code = codeNumber.getText().toString().trim();
                String newPassword = password.getText().toString().trim();
                // Checks run in order: empty code, code length, empty password. The first failure
                // shows a prompt and returns. Example: "12345" passes the empty check but fails
                // the length-6 check, so no request is sent.
                if(code.equals("")){
                    UIUtils.show(ctx, "请输入验证码");
                    return;
                }

                if(code.length()!=6){
                    UIUtils.show(ctx, "验证码格式不正确");
                    return;
                }

                if(newPassword.equals("")){
                    UIUtils.show(ctx, "请输入新密码");
                    return;
                }
                UIUtils.show(ctx, "登录中...");  //请求数据中
                MyNetClient.getInstance().actFind(phone, newPassword, code, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        MemberBean bean = JsonUtils.parse(data, MemberBean.class);
                        // When the caller is ResetPasswordCheckPhoneActivity, its onActivityResult
                        // receives 101 with non-null data, sets the same result for its own caller
                        // and finishes, so both screens close.
                        if(enterType==null){
                            // 重置密码进入
                            MyspUtils.putUserInfo(ctx,bean.getMember());
                            Intent intent = new Intent();
                            intent.putExtra("code", 101);
                            setResult(101, intent); //此处的code是返回值
                            finish();
                        }else {
                            // 直接登录成功
                            MyspUtils.putUserInfo(ctx,bean.getMember());
                            Intent intent = new Intent(ctx,HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    @Override
                    public void onReceiveError(String message, int code) {
                        // Re-enables the button that was disabled when the request was made, so
                        // the user can try again.
                        login.setEnabled(true);
                    }
                }));
                // Disabling the button once the request is issued blocks repeat submissions while
                // the reply is pending. Success finishes the activity, so only the error path
                // needs to re-enable it.
                login.setEnabled(false);
            }
        });

        btnGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A resend uses the same lowercased MD5 of the phone number as the other code
                // requests; errors are ignored.
                MyNetClient.getInstance().sendCode(phone, AppMD5Util.MD5(phone).toLowerCase(), "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        btnGetcode.startTickWork();
                    }

                    @Override
                    public void onReceiveError(String message, int code) {

                    }
                }));
            }
        });

        showorhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.showOrHide(password);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
