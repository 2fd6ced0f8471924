/*
 * Lists recommended users who can be invited to a topic, with paging handled through ListPage.
 * loadAdapter returns a row adapter that follows the same row rules as the friend-invite pager:
 * the medal is shown only when its image is non-empty, and the invite button either shows the
 * invited state or sends an invite. loadData requests the page numbered mPage for the pager's
 * argument value and passes a successful reply to comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.fenxidetail.yaoqing;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.HuatiYqbean;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

public class yaoqingpager_tuijian extends ListPage<HuatiYqbean> {

    public yaoqingpager_tuijian(Context context) {
        super(context);
    }

    @Override
    protected MyBaseRvAdapter<HuatiYqbean> loadAdapter() {
        // The adapter is created with no list; unlike the friend pager, rows are not supplied when
        // it is constructed.
        return new MyBaseRvAdapter<HuatiYqbean>(ctx, R.layout.adapter_mine_fans) {
            @Override
            protected void loadView(MyBaseVHolder holder, final HuatiYqbean item, int position) {

                holder.setImg_Guajian(R.id.avatar, item.getHead_photo(), item.getUser_hanger().getImage());
                holder.setText(R.id.name, item.getUsername());
                holder.setText(R.id.conetent, item.getProfile());
                // Visibility is set on both branches because row views are reused between items.
                if (ZzTool.isNoEmpty(item.getUser_medal_show().getMedal_img())) {
                    holder.setVisible(R.id.im_xuanzhang, true);
                    holder.setImg(R.id.im_xuanzhang, item.getUser_medal_show().getMedal_img());
                } else {
                    holder.setVisible(R.id.im_xuanzhang, false);
                }

                final TextView attentionTv = (TextView) holder.getView(R.id.attention_tv);
                // A flag other than "1", null included, counts as not invited.
                if ("1".equals(item.getIsInvite())) {
                    // Dropping the listener stops a reused row view from still sending invites for
                    // a user who is already invited.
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
                            // The request sends the row's member id and the pager's argument
                            // value.
                            MyNetClient.getInstance().getAddInvite(item.getMember_id(), getArguments(),
                                    new MyCallBack(ctx, new MyCallBack.DataCallback() {
                                        @Override
                                        public void onReceiveData(String jsonStr) {
                                            UIUtils.show(ctx, "邀请成功");
                                            // Success restyles only this button in place; nothing
                                            // is reloaded.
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
                // Row taps open the member's profile.
                ActManager.goToPersionAct(ctx, data.getMember_id());
            }
        };
    }

    @Override
    public void loadData(final boolean isMore) {
        // The page fetched depends only on mPage, sent as a decimal
        // string.
        MyNetClient.getInstance().getHtTjList(getArguments(), mPage + "",
                new MyCallBack(ctx, new MyCallBack.DataCallback() {
                    @Override
                    public void onReceiveData(String jsonStr) {
                        // comMethod receives the raw JSON and the element class, and the ListPage
                        // helper takes it from there.
                        comMethod(jsonStr, HuatiYqbean.class);
                    }

                    // A failed page leaves the list as it was, and a failed load-more steps mPage back.
                    @Override
                    public void onReceiveError(String msg, int code) {
                        if (isMore) mPage--;
                        // endRefresh runs after a failed first load as well as after a failed
                        // load-more.
                        endRefresh();
                    }
                }));
    }

}
