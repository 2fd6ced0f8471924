/*
 * Drives a four-slot action bar from layout_huifudianzan2 and caches the collect and zan state for
 * one item identified by cid. setCollectZan is where the cached flags, counts and icons are
 * updated, and setText routes through it. setShare installs the click logic: each tap computes the
 * new flag and count from the cached fields, notifies PraisePresenter, then redraws both this bar
 * and bottomView with the same values. ShareOnClick lets a second bar forward its taps to the bar
 * that owns this logic. Run setText or setCollectZan before any tap, because the handlers read the
 * cached fields.
 */
package com.brirenor.mw.myapplication.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShareData;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.activity.guandiandetail.GuandianHFFragment;
import com.brirenor.mw.myapplication.ui.activity.guandiandetail.NewGuandianBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.DialogHelp;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

public class HuifuDianzanView2 extends LinearLayout {
    private TextView tvZanview1;
    private TextView tvZanview2;
    private TextView tvZanview3;
    private TextView tvZanview4;
    View myView;
    private ImageView imZanview2, imZanview4;
    public View llView1, llView2, llView3, llView4;
    /**
     * Cached state read by the click handlers. is_collect and is_zan hold the flag strings, and
     * mcollectNum and mzanNum hold the displayed counts. All four stay null until setCollectZan
     * first runs.
     */
    private String is_collect, is_zan, mcollectNum, mzanNum;

    public HuifuDianzanView2(Context context, AttributeSet set) {
        super(context, set);
        init(context);
    }

    private void init(Context ctx) {
        myView = LayoutInflater.from(ctx).inflate(R.layout.layout_huifudianzan2, this);
        tvZanview1 = myView.findViewById(R.id.tv_zanview1);
        tvZanview2 = myView.findViewById(R.id.tv_zanview2);
        tvZanview3 = myView.findViewById(R.id.tv_zanview3);
        tvZanview4 = myView.findViewById(R.id.tv_zanview4);
        imZanview4 = myView.findViewById(R.id.im_zanview4);
        imZanview2 = myView.findViewById(R.id.im_zanview2);
        llView1 = myView.findViewById(R.id.ll_view1);
        llView2 = myView.findViewById(R.id.ll_view2);
        llView3 = myView.findViewById(R.id.ll_view3);
        llView4 = myView.findViewById(R.id.ll_view4);
    }

    public void setText(String text1, String text2, String text3, String text4, String zanFlag, String collectFlag) {
        tvZanview1.setText(text1);
        tvZanview2.setText(text2);
        tvZanview3.setText(text3);
        tvZanview4.setText(text4);
        // text2 and text4 double as the collect and zan counts, so setCollectZan writes the same
        // two texts again and also caches them.
        setCollectZan(collectFlag, text2, zanFlag, text4);
    }

    /**
     * All four values are stored before the icons are repainted, so the next click starts from
     * what is shown on screen.
     */
    public void setCollectZan(String is_collect, String collectNum, String is_zan, String zanNum) {
        this.mcollectNum = collectNum;
        this.mzanNum = zanNum;
        this.is_zan = is_zan;
        tvZanview2.setText(collectNum);
        tvZanview4.setText(zanNum);
        this.is_collect = is_collect;
        // Exactly "1" selects pic_guandian_sced, and anything else, null included, shows
        // pic_starhf. The same rule picks pic_guandianzaned or icon_zanzan3 below.
        if ("1".equals(is_collect)) imZanview2.setImageResource(R.drawable.pic_guandian_sced);
        else imZanview2.setImageResource(R.drawable.pic_starhf);
        if ("1".equals(is_zan)) imZanview4.setImageResource(R.drawable.pic_guandianzaned);
        else imZanview4.setImageResource(R.drawable.icon_zanzan3);
    }

    /**
     * Handlers are installed on this bar only. bottomView receives every state change through its
     * setCollectZan, so both bars show the same flags and counts. positionCallback reports 1 after
     * a zan tap and 0 after a successful delete.
     */
    public void setShare(Context ctx, NewGuandianBean.CommentsInfoBean commentsInfo, String cid, PraisePresenter praisePresenter, HuifuDianzanView2 bottomView, MyOnClick.position positionCallback) {
        llView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are derived from the flag as it was before the tap, so they must be
                // computed before setCollectZan replaces is_zan. setCollectZan then caches the new
                // flag and count for the next tap.
                int sendIsZan = ZzTool.getIsZan(is_zan);
                int zanCounts = ZzTool.getZanCount(mzanNum, is_zan);
                // The presenter receives the new flag with type "5". The bars are redrawn right
                // after this call, not from a reply.
                praisePresenter.NewClickPost(sendIsZan, cid, "5");
                setCollectZan(is_collect, mcollectNum, sendIsZan + "", zanCounts + "");
                bottomView.setCollectZan(is_collect, mcollectNum, sendIsZan + "", zanCounts + "");
                positionCallback.OnClick(1);
            }
        });
        llView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens GuandianHFFragment through ActManager with the title 回复数 and the item id.
                ActManager.ShowFragmentFromAct(ctx, GuandianHFFragment.class.getName(), "回复数", cid);
            }
        });
        llView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collect uses the same ZzTool helpers as zan, applied to is_collect and
                // mcollectNum, and is sent with type "6".
                int sendIsCollect = ZzTool.getIsZan(is_collect);
                praisePresenter.addMyCollection(sendIsCollect, cid, "6");
                int collectCounts = ZzTool.getZanCount(mcollectNum, is_collect);
                // The fields are assigned here, and setCollectZan assigns the same values again.
                // The zan fields pass through unchanged.
                is_collect = sendIsCollect + "";
                mcollectNum = collectCounts + "";
                setCollectZan(is_collect, mcollectNum, is_zan, mzanNum);
                bottomView.setCollectZan(is_collect, mcollectNum, is_zan, mzanNum);
            }
        });
        llView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] women;
                // The menu depends on ownership. When the logged-in member id equals the
                // commenter's id, the menu includes 删除 and 编辑; otherwise it includes 举报.
                String member_id = commentsInfo.getUserInfo().getMember_id();
                KLog.log("member_id", member_id);
                String member_id1 = MyspUtils.getCurrentUser(ctx).getMember_id();
                KLog.log("member_id1", member_id1);
                if (member_id1.equals(member_id)) {
                    women = new String[]{"收藏", "生成图片", "复制链接", "删除","编辑"};
                    // The first entry's label follows the current collect flag, and the OnChecked
                    // branch accepts either label.
                    if ("1".equals(is_collect)) women[0] = "已收藏";
                } else {
                    women = new String[]{"收藏", "生成图片", "复制链接", "举报"};
                    if ("1".equals(is_collect)) women[0] = "已收藏";
                }
                ShareUtils.getNewShareDialogOther(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(ShareBean item, int position) {
                        KLog.log("position", position);
                        if ("收藏".equals(item.getName()) || "已收藏".equals(item.getName())) {
                            // These are the same steps as the llView2 handler, so collecting from
                            // the menu leaves the fields and both bars in the same state as a
                            // direct tap.
                            int sendIsCollect = ZzTool.getIsZan(is_collect);
                            praisePresenter.addMyCollection(sendIsCollect, cid, "6");
                            int collectCounts = ZzTool.getZanCount(mcollectNum, is_collect);
                            is_collect = sendIsCollect + "";
                            mcollectNum = collectCounts + "";
                            setCollectZan(is_collect, mcollectNum, is_zan, mzanNum);
                            bottomView.setCollectZan(is_collect, mcollectNum, is_zan, mzanNum);
                        } else if ("生成图片".equals(item.getName())) {
                            ShareUtils.getShareDialog_guandian(ctx, cid);
                        } else if ("编辑".equals(item.getName())) {
                            ActManager.goToReleaseGuandianEditor(ctx, cid);
                        } else if ("删除".equals(item.getName())) {
                            // Deletion asks for confirmation first, and only a successful postDel
                            // reply calls positionCallback with 0.
                            DialogHelp.getMessageDialog(ctx, "确认删除这条内容么?", new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MyNetClient.getInstance().postDel(cid, "5", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String json) {
                                            positionCallback.OnClick(0);
                                        }

                                        @Override
                                        public void onReceiveError(String message, int code) {

                                        }
                                    }));
                                }
                            });
                        } else {
                            // Any other label, such as 复制链接 or 举报, fetches share data with type
                            // "4" and passes the parsed ShareData and the chosen item to
                            // ShareUtils.doSelectItem.
                            MyNetClient.getInstance().getShareAddress("4", cid, new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                @Override
                                public void onReceiveData(String json) {
                                    ShareData data = JsonUtils.parse(json, ShareData.class);
                                    ShareUtils.doSelectItem(item, data, ctx, 4, cid);
                                }

                                @Override
                                public void onReceiveError(String message, int code) {

                                }
                            }));
                        }
                    }
                }, women);
            }
        });
    }

    /**
     * Replaces this bar's own handlers. Each tap calls performClick on the matching slot of
     * huifuDianzanView2, so that bar's setShare logic and cached state handle it. Call this after
     * setShare on the target bar; calling setShare on this bar afterwards would overwrite the
     * forwarding.
     */
    public void ShareOnClick(HuifuDianzanView2 huifuDianzanView2) {
        llView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                huifuDianzanView2.llView1.performClick();
            }
        });
        llView2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                huifuDianzanView2.llView2.performClick();
            }
        });
        llView3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                huifuDianzanView2.llView3.performClick();
            }
        });
        llView4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                huifuDianzanView2.llView4.performClick();
            }
        });
    }
}
