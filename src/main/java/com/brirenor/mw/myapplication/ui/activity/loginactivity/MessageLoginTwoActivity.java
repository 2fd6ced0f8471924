/*
 * Second step of code-based login: it shows the phone number passed in the intent, takes the code
 * the user received and submits it with messageLogin. initView binds the layout and reads
 * phonenumber, and the back, login and resend handlers attached in bindEvent all use that field. A
 * successful login parses the member data, stores it with MyspUtils, opens HomeActivity and closes
 * this screen. A keyboard listener moves body and logo while the keyboard is shown.
 */
package com.brirenor.mw.myapplication.ui.activity.loginactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyAnimUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;
import com.brirenor.mw.myapplication.widget.barlibrary.OnKeyboardListener;

public class MessageLoginTwoActivity extends MyBaseActivityTmp {

    private static final String TAG = "MessageLoginTwoActivity";
    /**
     * Phone number from the "phonenumber" intent extra, used for display, for resending the code
     * and for login.
     */
    private String phonenumber;

    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phonenumber)
    TextView phone;
    @BindView(R.id.phone_left)
    ImageView phoneLeft;
    @BindView(R.id.codenumber)
    EditText codenumber;
    @BindView(R.id.btn_getcode)
    SendValidateButton btnGetcode;
    @BindView(R.id.login)
    TextView login;

    /**
     * Looked up by id rather than bound by annotation, and handed to MyAnimUtils whenever the
     * keyboard opens or closes.
     */
    private View logo;
    private View body;

    @Override
    protected void isImmersionBarEnabled() {
        // 有键盘的时候总是推上去
        mImmersionBar
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .barColor(R.color.transparent)
                .navigationBarColor(R.color.virtualkeyboard)
                .keyboardEnable(true)
                .init();
        // Each time the keyboard shows or hides, the listener passes isPopup and the keyboard
        // height to MyAnimUtils.setZoomIn, together with the body and logo views that initView
        // fills in.
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                KLog.log("isPopup", isPopup);
                MyAnimUtils.setZoomIn(isPopup, keyboardHeight, body, logo);
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_msglogin_two);
        ButterKnife.bind(this);
        logo = findViewById(R.id.logo); // 业务相关控件
        body = findViewById(R.id.body); // 根布局
        phonenumber = getIntent().getStringExtra("phonenumber");
        phone.setText(phonenumber);
        // The resend countdown starts as soon as the screen opens; later restarts happen only
        // after a sendCode call succeeds.
        btnGetcode.startTickWork();
    }

    @Override
    public void bindEvent() {
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });

        btnGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is the lowercased AppMD5Util.MD5 of the phone number; errors
                // get no extra handling here.
                MyNetClient.getInstance().sendCode(phonenumber, AppMD5Util.MD5(phonenumber).toLowerCase(), "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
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
    }

    private void doLogin() {
        String code = codenumber.getText().toString().trim(); // 验证码
        // An empty code stops here with a prompt, and because of trim() a code of only spaces
        // counts as empty. Unlike the reset screen, this screen makes no length check.
        if(code.equals("")){
            UIUtils.show(ctx, "请输入验证码");
            return;
        }
        // The code is sent as typed, along with the fixed "6" and "0" arguments; this screen does
        // nothing on error.
        MyNetClient.getInstance().messageLogin("6", phonenumber,code , "0", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String data) {
                successCallBack(data);
            }

            @Override
            public void onReceiveError(String message, int code) {

            }
        }));
    }

    /**
     * Runs only after a successful response; finish() removes this screen, so pressing Back from
     * HomeActivity does not return to it.
     */
    private void successCallBack(String data) {
        MemberBean bean = JsonUtils.parse(data, MemberBean.class);
        UIUtils.show(ctx, "登录成功");
        startActivity(new Intent(ctx, HomeActivity.class));
        MyspUtils.putUserInfo(ctx, bean.getMember());
        finish();
    }

    @Override
    protected void initData() {

    }
}
