/*
 * Club join form. The user enters an email, a WeChat or QQ contact, an invite code and a reason,
 * picks a type in a radio group, and submits through MyNetClient.addClubApply. initView inflates
 * and binds the layout. bindEvent wires the share button, the styled hint, the user header, and
 * the submit and privilege buttons; initData is empty. The current user from MyspUtils supplies
 * both the header and the username sent with the application.
 */
package com.brirenor.mw.myapplication.ui.activity.home.newmine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.UserInfoBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;

import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.SpannableStringUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.SuperTextView;
import com.brirenor.mw.myapplication.widget.barlibrary.OnKeyboardListener;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

public class JiaruLJBActivity extends MyBaseActivityTmp {

    @BindView(R.id.ev_youxiang)
    EditText evYouxiang;
    @BindView(R.id.ev_wx)
    EditText evWx;
    @BindView(R.id.ev_code)
    EditText evCode;
    @BindView(R.id.ev_liyou)
    EditText evLiyou;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_tijiao)
    View tvTijiao;
    @BindView(R.id.im_chankan)
    View imChankan;
    @BindView(R.id.tv_right)
    View tvRight;
    @BindView(R.id.stv_game)
    SuperTextView stvGame;
    @BindView(R.id.rg_view)
    RadioGroup rgView;

    @Override
    protected void isImmersionBarEnabled() {
        // Keyboard handling is enabled in this bar setup. The listener below only logs whether the
        // keyboard is shown.
        mImmersionBar.statusBarDarkFont(false).fitsSystemWindows(false).barColor(R.color.transparent).navigationBarColor(R.color.virtualkeyboard).keyboardEnable(true).init();
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                KLog.log("isPopup", isPopup);
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.jiaru_activity);
        // Binding must come after setContentView, because the views are looked up in the window's
        // decor view, which holds no layout views before then.
        ButterKnife.bind(this);
        ActTo.title(ctx);
        setTVTitle("加入俱乐部");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void bindEvent() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.getShareDialog(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(ShareBean bean, int pos) {
                        ShareUtils.doSelectItemUrl(ctx, bean, "https://club.example/club", "光影俱乐部", "我正在使用光影，分享给你一起来参与讨论吧", "");
                    }
                });
            }
        });
        // The hint is built from five parts. setForegroundColor applies to the part just appended,
        // so only "达到2级" and "发布过内容" are coloured.
        tvTishi.setText(SpannableStringUtils.getBuilder(ctx, "无邀请码的用户等级需要").append("达到2级").setForegroundColor(Color.parseColor("#EBC886")).append("，且在平台中").append("发布过内容").setForegroundColor(Color.parseColor("#EBC886")).append("呦").create());
        UserInfoBean currentUser = MyspUtils.getCurrentUser(ctx);
        String headurl = currentUser.getHeadurl();
        String username = currentUser.getUsername();
        // These values are read once, at bind time. The submit listener captures username, so it
        // does not see a user change made after this point.
        String member_id = currentUser.getMember_id();
        stvGame.setHeadBaiAndId(headurl, member_id, username, "成为会员吧~");
        imChankan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the JiaruLJBTqActivity pager inside a host activity under the title
                // "会员特权".
                ActManager.ShowPagerFromAct(ctx, JiaruLJBTqActivity.class.getName(), "会员特权", "");
            }
        });

        tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = evYouxiang.getText().toString();
                String string1 = evWx.getText().toString();
                String string2 = evCode.getText().toString();
                String string3 = evLiyou.getText().toString();
                // Email and then WeChat/QQ are required, checked in that order, and the check
                // stops at the first empty one. The invite code and the reason may be empty and
                // are sent as typed.
                if (ZzTool.isEmpty(string)) {
                    UIUtils.show(ctx, "请输入邮箱");
                    return;
                }
                if (ZzTool.isEmpty(string1)) {
                    UIUtils.show(ctx, "请输入微信或QQ");
                    return;
                }
                String type = "1";
                // Only rb_view1 maps to "1". Any other checked button, and also no selection
                // (getCheckedRadioButtonId returns -1), maps to "2", so the initial "1" is always
                // overwritten.
                int checkedRadioButtonId = rgView.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_view1) {
                    type = "1";
                } else {
                    type = "2";
                }
                // The arguments go in this order: username, type, email, WeChat/QQ, code, reason.
                // On success the screen shows a message and closes itself.
                MyNetClient.getInstance().addClubApply(username, type, string, string1, string2, string3, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String data) {
                        UIUtils.show(ctx, "申请成功");
                        finish();
                    }

                    @Override
                    public void onReceiveError(String msg, int errCode) {

                    }
                }));
            }
        });
    }
}
