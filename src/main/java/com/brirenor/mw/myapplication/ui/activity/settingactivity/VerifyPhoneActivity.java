/*
 * Checks the user's current phone number with an SMS code before a new number is bound. The number
 * comes from the "phone" intent extra and is shown masked; tapping the get-code text asks the
 * server to send a code and starts the countdown button, and tapping next submits the typed code.
 * A successful check opens BindPhoneActivity for a result, and a 101 result code closes this
 * screen as well.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.utils.AppMD5Util;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.widget.CodeButton.SendValidateButton;

public class VerifyPhoneActivity extends MyBaseActivityTmp {

    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btn_getcode)
    SendValidateButton btnGetcode;
    @BindView(R.id.next)
    TextView next;
    private String mPhone;
    @BindView(R.id.mphone)
    TextView mphone;
    @BindView(R.id.mTv_get_code)
    TextView mTvGetCode;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_rebindphone);
        ButterKnife.bind(this);
        setTVTitle("");
        mPhone = getIntent().getStringExtra("phone");
        // Keeps the first three and last four characters, e.g. "13812345678" becomes
        // "138****5678"; the extra must be present and at least four characters long or substring
        // throws.
        mphone.setText("验证当前手机号"+mPhone.substring(0,3)+"****"+mPhone.substring(mPhone.length()-4,mPhone.length()));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 101 closes this screen; the request code is not checked, so this
        // also covers the BindPhoneActivity launch with request code 100 below.
        if (resultCode == 101) {
            finish();
        }
    }

    @OnClick({R.id.back_rl, R.id.next, R.id.btn_getcode,R.id.mTv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                break;
            case R.id.next:

                // Input that is only whitespace counts as empty and stops here with a toast,
                // before any network call.
                if (content.getText().toString().trim().equals("")) {
                    UIUtils.show(ctx, "请输入验证码");
                    return;
                }
                MyNetClient.getInstance().verifyPhoneCode(mPhone, content.getText().toString().trim(), new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {

                        Intent intent = new Intent(ctx, BindPhoneActivity.class);
                        startActivityForResult(intent, 100);
                    }

                    @Override
                    public void onReceiveError(String error_msg, int error_code) {

                    }
                }));


                break;

            case R.id.mTv_get_code:
                // Sends the phone, its MD5 digest in lowercase hex, and the type value "2"; the
                // digest is computed on the device from the phone number alone.
                MyNetClient.getInstance().sendCodephone(mPhone, AppMD5Util.MD5(mPhone).toLowerCase(), "2", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        // Swaps the text link for the countdown button, and after 59000 ms (59 s)
                        // swaps them back so a new code can be requested.
                        mTvGetCode.setVisibility(View.GONE);
                        btnGetcode.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTvGetCode.setVisibility(View.VISIBLE);
                                btnGetcode.setVisibility(View.GONE);
                            }
                        }, 59000);
                        UIUtils.show(ctx, "验证码已发送");
                    }

                    @Override
                    public void onReceiveError(String error_msg, int error_code) {

                    }
                }));

                // Runs right after the request is queued, not in the success callback, so the
                // countdown starts even if sending fails; the button itself is only shown on
                // success.
                btnGetcode.startTickWork();
                break;
        }
    }
}
