/*
 * Lets the user set a password for the phone number passed in the intent extra "phone". They
 * request a code for that number, then submit the 6-character code with a 6-to-16-character
 * password. initView shows the number masked. uploadInfo validates the input and calls
 * bingPhoneAndPass behind a loading dialog. getCode calls sendCodephone and swaps the get-code
 * link for the countdown button for 59 seconds. The layout must be set before ButterKnife binds,
 * and the extra must be present when initView runs.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.AppMD5Util;
import com.brirenor.mw.myapplication.utils.KeyBoardUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class SetPasswordActivity extends MyBaseActivityTmp {

    private static final String TAG = "SetPasswordActivity";
    /**
     * Read once from the intent. It is used for the masked label and as the number sent in both
     * requests.
     */
    private String phonenumber;
    /**
     * Held as a field so that the network callbacks, which run after uploadInfo returns, can
     * dismiss it.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.phonenum)
    TextView phonenum;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btn_getcode)
    SendValidateButton btnGetcode;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.showpassword)
    RelativeLayout showpassword;
    @BindView(R.id.determine)
    TextView determine;
    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.passwordimageView)
    ImageView passwordImageView;
    @BindView(R.id.mTv_put_code)
    TextView mTvPutCode;


    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_setpassword);
        ButterKnife.bind(this);
        // Precondition: the extra must be a string of at least four characters, or the substring
        // calls below throw; a missing extra gives a NullPointerException.
        phonenumber = getIntent().getStringExtra("phone");
        // Masks the middle: for "13812345678" this gives "138" + "****" + "5678". The last four
        // characters are taken from length - 4 to length.
        phonenum.setText("验证手机号" + phonenumber.substring(0, 3) + "****" + phonenumber.substring(phonenumber.length() - 4, phonenumber.length()) +
                ",并设置密码");
        setTVTitle("设置密码");
    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.back_rl, R.id.determine, R.id.showpassword, R.id.btn_getcode,R.id.mTv_put_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Submit button: uploadInfo runs the input checks and sends the request only if they
            // all pass.
            case R.id.determine:
                uploadInfo();

                break;
            case R.id.showpassword:
                KeyBoardUtils.showOrHide(password);
                break;


          // The get-code link sends a code to the stored number; nothing typed on this screen is
          // read here.
          case R.id.mTv_put_code:
                getCode();
                break;

        }


    }


    /**
     * Runs its checks in order and stops at the first failure, showing that check's message. The
     * order is: empty code, empty password, code length other than 6, password length outside
     * 6..16. For example, code "12345" with password "abc" reports only the code-length message,
     * because that check comes before the password length check.
     */
    private void uploadInfo() {

        String content1 = content.getText().toString().trim();
        String password1 = password.getText().toString().trim();

        if (ZzTool.isEmpty(content1)) {
            UIUtils.show(ctx, "请输入验证码");
            return;
        }
        if (ZzTool.isEmpty(password1)) {
            UIUtils.show(ctx, "请输入密码");
            return;
        }

        if (content1.length() != 6) {
            UIUtils.show(ctx, "验证码格式不正确");
            return;
        }

        // The bounds are inclusive and counted after trim: 6 and 16 characters pass, while 5 and
        // 17 fail.
        if (!(password1.length() <= 16 && password1.length() >= 6)) {
            UIUtils.show(ctx, "密码格式不正确");
            return;
        }

        // A new dialog is made for each submit. Both callbacks dismiss it, so it stays up until
        // the request ends either way.
        loadingDialog = new LoadingDialog(ctx, "正在加载...");
        loadingDialog.show();

        //校验验证码并修改密码
        MyNetClient.getInstance().bingPhoneAndPass(phonenumber, content1, password1, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String result) {
                loadingDialog.dismiss();
                // Unlike the bind-phone screen, no result code is set before finishing.
                UIUtils.show(ctx, "成功");
                finish();
            }

            @Override
            public void onReceiveError(String message, int errorCode) {
                loadingDialog.dismiss();
            }
        }));


    }

    /**
     * Sends the number taken from the intent, with its lowercased AppMD5Util.MD5 value and the
     * flag "2" (the bind-phone screen sends "1").
     */
    private void getCode() {
        //获取验证码
        MyNetClient.getInstance().sendCodephone(phonenumber, AppMD5Util.MD5(phonenumber).toLowerCase(), "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String result) {

                // Order: the countdown starts, the toast shows, then the views swap. After 59000
                // ms, the posted runnable shows the link again and hides the button.
                btnGetcode.startTickWork();
                UIUtils.show(ctx, "验证码已发送");
                mTvPutCode.setVisibility(View.GONE);
                btnGetcode.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvPutCode.setVisibility(View.VISIBLE);
                        btnGetcode.setVisibility(View.GONE);
                    }
                }, 59000);
            }

            @Override
            public void onReceiveError(String message, int errorCode) {

            }
        }));
    }
}
