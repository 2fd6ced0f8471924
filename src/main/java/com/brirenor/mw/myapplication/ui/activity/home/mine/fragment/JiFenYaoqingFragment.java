/*
 * Builds the invite-friends page: the invite count, the user's invite code, the M币 earned from
 * invites and the avatar. initData fetches the invite info and keeps it in parse. It fills the
 * views and makes the code copyable to the clipboard. Five share buttons pass an index to
 * selectIndex, which maps it to an Umeng SHARE_MEDIA platform. It then shares an invite link built
 * from the member id. Sharing does nothing until parse has been loaded.
 */
package com.brirenor.mw.myapplication.ui.activity.home.mine.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.WodeYaoqingma;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.view.LoadingDialog;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class JiFenYaoqingFragment extends MyBasePager {
    @BindView(R.id.tv_num)
    TextView tvRen;
    @BindView(R.id.tv_yaoqingma)
    TextView tvYaoqingma;
    @BindView(R.id.im_head)
    ImageView imHead;
    @BindView(R.id.tv_jinbi)
    TextView tvLeiji;
    @BindView(R.id.tv_wx5)
    View tv_wx5;
    @BindView(R.id.tv_wx4)
    View tv_wx4;
    @BindView(R.id.tv_wx3)
    View tv_wx3;
    @BindView(R.id.tv_wx2)
    View tv_wx2;
    @BindView(R.id.tv_wx1)
    View tv_wx1;
    /**
     * Null until the first successful response. Both selectIndex and the copy listener read it, so
     * it must hold the latest data.
     */
    private WodeYaoqingma parse;
    private LoadingDialog loadingDialog;

    public JiFenYaoqingFragment(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindEvent() {
        // Button to platform mapping, traced through selectIndex: tv_wx1 gives WEIXIN, tv_wx2
        // gives WEIXIN_CIRCLE, tv_wx3 gives QQ, tv_wx4 gives SINA and tv_wx5 gives QZONE.
        tv_wx5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(5);
            }
        });
        tv_wx4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(4);
            }
        });
        tv_wx3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(3);
            }
        });
        tv_wx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(2);
            }
        });
        tv_wx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectIndex(1);
            }
        });
    }

    private void selectIndex(int index) {
        // This default makes any index outside 1 to 5 share to WEIXIN, since the switch has no
        // default case.
        ShareBean shareBean = new ShareBean(0, SHARE_MEDIA.WEIXIN, "");
        switch (index) {
            case 1:
                shareBean = new ShareBean(0, SHARE_MEDIA.WEIXIN, "");
                break;
            case 2:
                shareBean = new ShareBean(0, SHARE_MEDIA.WEIXIN_CIRCLE, "");
                break;
            case 3:
                shareBean = new ShareBean(0, SHARE_MEDIA.QQ, "");
                break;
            case 4:
                shareBean = new ShareBean(0, SHARE_MEDIA.SINA, "");
                break;
            case 5:
                shareBean = new ShareBean(0, SHARE_MEDIA.QZONE, "");
                break;
        }
        // invite info not loaded yet (or request failed)
        if (parse == null) {
            return;
        }
        WodeYaoqingma.UserInfoBean user_info = parse.getUser_info();
        // The invite link ends with the member id as its uid value, and the share title starts
        // with the user's name; the remaining text arguments are fixed promotional strings.
        ShareUtils.doSelectItemUrl(ctx, shareBean, "https://m.invite-app.example/invite?uid=" + user_info.getMember_id(), user_info.getUsername() + "邀请你使用示例app  创新评价方式，让你保持个性", "注册即可领取10000M币，可兑换Steam充值卡等诸多好礼", "");
    }

    @Override
    public void initData() {
        // As in the other screens, the dialog is created and shown only on the first initData call
        // and dismissed in both callbacks.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(ctx);
            loadingDialog.show();
        }
        MyNetClient.getInstance().myInviteInfo(new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveError(String result, int errorType) {
                loadingDialog.myDismiss();
            }

            @Override
            public void onReceiveData(String result) {
                loadingDialog.myDismiss();

                // Each successful load replaces parse, so the share buttons and copy listener pick
                // up the newest invite data.
                parse = JsonUtils.parse(result, WodeYaoqingma.class);
                tvRen.setText(parse.getInviteCount() + "人");
                tvYaoqingma.setText(parse.getUser_info().getICode());
                // The listener reads parse when clicked rather than capturing the code now, so it
                // always copies the current value.
                tvYaoqingma.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager c = (ClipboardManager) ctx.getSystemService(ctx.CLIPBOARD_SERVICE);
                        c.setText(parse.getUser_info().getICode());
                        UIUtils.show(ctx, "复制成功");
                    }
                });
                // For example, an inviteScore of 300 shows as "已累计获得300M币".
                tvLeiji.setText("已累计获得" + parse.getInviteScore() + "M币");
                ImgUtils.setImg_avaOutCircle(imHead, parse.getUser_info().getHead_photo(), Color.WHITE);
            }
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_yaoqinghaoyou;
    }

}
