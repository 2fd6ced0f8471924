/*
 * Lets the user bind a phone number: they type an 11-character number, request a verification
 * code, then submit the number with a 6-character code. Clicks arrive through one onClick that
 * switches on the view id. The get-code path calls sendCodephone and, on success, swaps the text
 * link for the countdown button for 59 seconds. The submit path calls bingPhoneAndPass with an
 * empty password. When binding succeeds, the activity returns result code 101 to its caller and
 * closes.
 */
package com.brirenor.mw.myapplication.ui.activity.settingactivity;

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

public class BindPhoneActivity extends MyBaseActivityTmp {


    @BindView(R.id.wori)
    TextView wori;
    @BindView(R.id.mphone)
    EditText mphone;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.btn_getcode)
    SendValidateButton btnGetcode;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.back_rl)
    View backRl;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mTv_getcode)
    TextView mTvGetcode;


    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_bindphone);
        // This must follow setContentView, because binding searches the current view tree; if the
        // order is swapped, every @BindView lookup fails.
        ButterKnife.bind(this);


    }

    @Override
    protected void initData() {


    }


    @OnClick({R.id.back_rl, R.id.next, R.id.btn_getcode,R.id.mTv_getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.next:
                String phone=mphone.getText().toString().trim();
                String phonecode=content.getText().toString().trim();
                // Same as length != 11. Only the character count after trim is tested, not whether
                // the characters are digits.
                if (phone.length()<11||phone.length()>11){
                    UIUtils.show(ctx, "请输入正确的电话号码");
                    return;
                }

                // The empty check comes first, so a blank field gets its own message instead of
                // the format message below.
                if (phonecode.equals("")){
                    UIUtils.show(ctx, "请输入验证码");
                    return;
                }

                // The code must be exactly six characters after trim; for example, "12345" stops
                // here.
                if (phonecode.length()!=6){
                    UIUtils.show(ctx, "验证码格式错误");
                    return;
                }

                // The third argument is an empty password, so this request carries only the phone
                // and the code.
                MyNetClient.getInstance().bingPhoneAndPass(phone, phonecode, "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String result) {
                        // The calling screen receives 101 in its result callback. It is set before
                        // finish so that it is delivered.
                        setResult(101);
                        UIUtils.show(ctx, "修改成功");
                        finish();
                    }
                    @Override
                    public void onReceiveError(String message, int errorCode) {
                        UIUtils.show(ctx, message);
                    }
                }));


                break;
            case R.id.mTv_getcode:
                // Re-reads the phone field independently of the submit branch and applies the same
                // 11-character rule. The request then carries the phone, the lowercased
                // AppMD5Util.MD5 result for it, and the flag "1".
                String phone2=mphone.getText().toString().trim();
                if (phone2.length()<11||phone2.length()>11){
                    UIUtils.show(ctx, "请输入正确的电话号码");
                    return;
                }
                //发送验证码
                MyNetClient.getInstance().sendCodephone(phone2, AppMD5Util.MD5(phone2).toLowerCase(), "1", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String result) {
                        // On success, the text link is hidden and the countdown button is shown in
                        // its place before startTickWork is called on that button.
                        mTvGetcode.setVisibility(View.GONE);
                        btnGetcode.setVisibility(View.VISIBLE);

                        UIUtils.show(ctx,"验证码已发送");
                        btnGetcode.startTickWork();
                        // The Handler posts to the looper of the thread running this callback.
                        // After 59000 ms (59 s), it hides the button and shows the text link
                        // again, so a new code can be requested.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnGetcode.setVisibility(View.GONE);
                                mTvGetcode.setVisibility(View.VISIBLE);
                            }
                        }, 59000);
                    }

                    @Override
                    public void onReceiveError(String message, int errorCode) {
                    }
                }));

                break;
            case R.id.btn_getcode:



                break;

        }
    }


}
