/*
 * First step of password reset: the user enters a phone number, and the login button requests a
 * code for it with sendCode. On success it opens ResetPasswordActivity with the number and the
 * enterType extra it received, using request code 100. When that screen returns result 101 with
 * data, this screen passes 101 on to its own caller and finishes, so the reset flow closes back to
 * where it started.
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
import com.brirenor.mw.myapplication.utils.AppMD5Util;

public class ResetPasswordCheckPhoneActivity extends MyBaseActivityTmp {
    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_left)
    ImageView phoneLeft;
    @BindView(R.id.number)
    EditText phoneNumber;
    @BindView(R.id.login)
    TextView login;

    /**
     * Passed on unchanged to ResetPasswordActivity, where null means returning a result instead of
     * opening HomeActivity.
     */
    private String enterType;

    @Override
    protected void isImmersionBarEnabled() {
        mImmersionBar.statusBarDarkFont(false).barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard).init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_resetpassword_checkphone);
        ButterKnife.bind(this);
        enterType = getIntent().getStringExtra("enterType");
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
                // The number is read from the field again for each use, with no trimming or format
                // check. The second argument is its lowercased AppMD5Util.MD5.
                MyNetClient.getInstance().sendCode(phoneNumber.getText().toString(), AppMD5Util.MD5(phoneNumber.getText().toString()).toLowerCase(), "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        Intent intent = new Intent(ctx, ResetPasswordActivity.class);
                        intent.putExtra("phonenumber", phoneNumber.getText().toString());
                        intent.putExtra("enterType", enterType);
                        startActivityForResult(intent,100);
                    }

                    @Override
                    public void onReceiveError(String message, int code) {

                    }
                }));
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 101 with non-null data is relayed, and the request code is not checked.
        // Any other result, such as a Back press that leaves the default cancelled result with
        // null data, keeps this screen open.
        if(data!=null && resultCode ==101){
            Intent intent = new Intent();
            intent.putExtra("code", 101);
            setResult(101, intent); //此处的code是返回值
            finish();
        }
    }


    @Override
    protected void initData() {

    }
}
