/*
 * Shows a page for inviting friends to a topic and for sharing the invitation. bindEvent reads a
 * comma-separated title string, builds a share title and text around the current user's name, and
 * gives each of the three share views its own channel number. initData requests the list once,
 * with page "1" and the pager's argument value, and builds a new adapter from the reply. Each row
 * shows whether that user was already invited and, if not, sends an invite on tap. The view fields
 * are assigned by yaoqingpager_haoyou_ViewBinding.
 */
package com.brirenor.mw.myapplication.ui.activity.fenxidetail.yaoqing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.HuatiYqbean;
import com.brirenor.mw.myapplication.reponse.UserInfoBean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ActTo;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.MyspUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.List;

public class yaoqingpager_haoyou extends MyBasePager {

    /**
     * Package-private so that the binding class in this package can assign it; the same holds for
     * the three views below.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.im_view1)
    View imView1;
    @BindView(R.id.im_view2)
    View imView2;
    @BindView(R.id.im_view3)
    View imView3;

    public yaoqingpager_haoyou(Context ctx) {
        super(ctx);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.page_yaoqiunghaoyou;
    }

    @Override
    protected void bindEvent() {

        // title holds "<topic title>,<topic source>"
        String s = ActTo.title(ctx);
        final UserInfoBean currentUser = MyspUtils.getCurrentUser(ctx);
        // The string must contain at least one comma, since split[1] is read below; for
        // "Topic,Source" the split gives ["Topic", "Source"], and any further comma-separated
        // parts go unused.
        String[] split = s.split(",");
        // With user name "Ann" and that string, the title is "Ann", then the fixed invitation
        // prefix, then "Topic"; the content names "Ann" and ends with "Source".
        final String title = currentUser.getUsername() + "邀请你表达观点：" + split[0];
        final String content = "你收到了" + currentUser.getUsername() + "的话题邀请，快去看看吧！话题来自" + split[1];
        // The link ends with the same argument value that the list and invite requests send.
        String url = "https://m.share.example/a/" + getArguments();
        // The listeners capture title, content and url as they are at this point, so later changes
        // to the user or title are not picked up until bindEvent runs again.
        imView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument picks the share channel: the first view sends 1, the second
                // sends 0 and the third sends 2.
                ShareUtils.NewSelectShareWeb(ctx, 1, title, content, url);
            }
        });
        imView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.NewSelectShareWeb(ctx, 0, title, content, url);
            }
        });
        imView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.NewSelectShareWeb(ctx, 2, title, content, url);
            }
        });
    }

    @Override
    public void initData() {
        // Only page "1" is requested; this page has no load-more.
        MyNetClient.getInstance().getHthaoyouList(getArguments(), "1",
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String jsonStr) {
                        List<HuatiYqbean> data = JsonUtils.parseList(jsonStr, HuatiYqbean.class);
                        // On every successful reply a new adapter built from the parsed list is
                        // handed to ImgUtils.setRvAdapter together with the list view.
                        ImgUtils.setRvAdapter(ctx, recyclerview,
                                new MyBaseRvAdapter<HuatiYqbean>(ctx, R.layout.adapter_mine_fans, data) {
                                    @Override
                                    protected void loadView(MyBaseVHolder holder, final HuatiYqbean item, int position) {
                                        holder.setImg_Guajian(R.id.avatar, item.getHead_photo(), item.getUser_hanger().getImage());
                                        holder.setText(R.id.name, item.getUsername());
                                        holder.setText(R.id.conetent, item.getProfile());
                                        // The medal view is made visible or hidden on both
                                        // branches because row views are reused, and a state left
                                        // over from an earlier row would otherwise show through.
                                        if (ZzTool.isNoEmpty(item.getUser_medal_show().getMedal_img())) {
                                            holder.setVisible(R.id.im_xuanzhang, true);
                                            holder.setImg(R.id.im_xuanzhang, item.getUser_medal_show().getMedal_img());
                                        } else {
                                            holder.setVisible(R.id.im_xuanzhang, false);
                                        }

                                        final TextView attentionTv = (TextView) holder.getView(R.id.attention_tv);
                                        // Comparing from the literal puts a null invite flag in
                                        // the not-invited branch instead of throwing.
                                        if ("1".equals(item.getIsInvite())) {
                                            // Removing the listener matters for the same reuse
                                            // reason: a row view that once showed an uninvited
                                            // user would still send invites on tap.
                                            attentionTv.setOnClickListener(null);
                                            attentionTv.setText("已邀请");
                                            attentionTv.setBackground(attentionTv.getResources().getDrawable(R.drawable.attentioned_shape));
                                            attentionTv.setTextColor(attentionTv.getResources().getColor(R.color.cde));
                                        } else {
                                            attentionTv.setText("+ 邀请");
                                            attentionTv.setBackground(attentionTv.getResources().getDrawable(R.drawable.attention_shape));
                                            attentionTv.setTextColor(attentionTv.getResources().getColor(R.color.cgold));
                                            attentionTv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The invite carries this row's member id and the
                                                    // pager's argument value.
                                                    MyNetClient.getInstance().getAddInvite(item.getMember_id(), getArguments(),
                                                            new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                                                @Override
                                                                public void onReceiveData(String jsonStr) {
                                                                    UIUtils.show(ctx, "邀请成功");
                                                                    // On success the button is switched to the invited
                                                                    // style in place, without reloading the list.
                                                                    attentionTv.setText("已邀请");
                                                                    attentionTv.setBackground(attentionTv.getResources().getDrawable(R.drawable.attentioned_shape));
                                                                    attentionTv.setTextColor(attentionTv.getResources().getColor(R.color.cde));
                                                                }

                                                                @Override
                                                                public void onReceiveError(String msg, int code) {

                                                                }
                                                            }));
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    protected void onItemClick(HuatiYqbean data, int position) {
                                        // Tapping elsewhere on the row opens that member's profile
                                        // through ActManager.
                                        ActManager.goToPersionAct(ctx, data.getMember_id());
                                    }
                                });
                    }

                    @Override
                    public void onReceiveError(String msg, int code) {

                    }
                }));
    }

}
