/*
 * Shows a paged list of long posts inside a nested scroll view, with each row bound from a
 * PCWBean.ListBean and a tap opening that post's detail screen. loadAdapter attaches the scroll
 * listener and builds the row adapter. loadData requests the page held in mPage with the key
 * "time", parses the reply and hands the list to comMethod. Reaching the bottom of the scroll view
 * calls mloadData(true), which leads back into loadData as a load-more. On a first-page load that
 * returns fewer than four items, a footer of recommendations is added below the list.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.PCWBean;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.reponse.VStatusBean;
import com.brirenor.mw.myapplication.ui.adapter.TuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;

import java.util.List;

/**
 * 长文
 */
public class Page_changwen1 extends ListPage<PCWBean.ListBean> {


    /**
     * Assigned by Page_changwen1_ViewBinding and null before binding and after unbind; loadAdapter
     * dereferences it at once, so the adapter can only be built once the views are bound.
     */
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;

    public Page_changwen1(Context ctx) {
        super(ctx);
    }

    /**
     * Returns the bound scroll view, which is null outside the binding's lifetime.
     */
    public MyNestScrollView getRvView() {
        return llScrollview;
    }

    @Override
    protected MyBaseRvAdapter<PCWBean.ListBean> loadAdapter() {
        // The callback runs on each scroll change, so the bottom check and the broadcasts below
        // repeat for as long as their conditions hold.
        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (llScrollview.isBottom()) {
                    //滑到了底部
                    mloadData(true);
                }
                // Below 3000 the TYPE8 broadcast carries the extra hide=hide, and above 6000 it
                // goes out without that extra. Between the two nothing is sent; for example,
                // scrollY 4500 sends no broadcast.
                if (scrollY < 3000) {
                    Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE8");
                    intent.putExtra("hide", "hide");
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                }
                if (scrollY > 6000) {
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE8"));
                }
            }
        });
        return new MyBaseRvAdapter<PCWBean.ListBean>(ctx, R.layout.home_listitemtype3) {
            @Override
            protected void loadView(MyBaseVHolder holder, PCWBean.ListBean bean, int position) {
                holder.setText(R.id.tv_content, bean.getContent());
                // The title view is hidden whenever ZzTool.isNoEmpty rejects the title, so rows
                // without a title collapse that line.
                if (ZzTool.isNoEmpty(bean.getTitle())) {
                    holder.setVisible(R.id.tv_title, true);
                    holder.setText(R.id.tv_title, bean.getTitle());
                } else {
                    holder.setVisible(R.id.tv_title, false);
                }
                //精选
                holder.getView(R.id.im_jingxuan).setVisibility(View.INVISIBLE);

                // Each count is added only when ZzTool.parseInt gives nonzero. For example, zan
                // "12" and comments "3" give "  •  12点赞  •  3评论", zan "0" and comments "3" give "
                // •  3评论", and both zero leave the tag empty.
                String tag = "";
                if (ZzTool.parseInt(bean.getZan_count()) != 0)
                    tag = "  •  " + bean.getZan_count() +
                            "点赞";
                if (ZzTool.parseInt(bean.getComment_num()) != 0)
                    tag = tag + "  •  " + bean.getComment_num() +
                            "评论";
                holder.setText(R.id.tv_tag, tag);

                holder.setVisible(R.id.im_view, false);

                //用户相关
                PCWBean.ListBean.UserDataBean userData = bean.getUserData();
                HeadView2 headView2 = (HeadView2) holder.getView(R.id.stv_game);
                // The medal image and the username with the 的长文 suffix go to the head view; the
                // third argument is passed as an empty string.
                headView2.setNameAndXz(userData.getUser_medal_show().getMedal_img(), userData.getUsername() + " 的长文", "");
                HeadImageView im_head = (HeadImageView) holder.getView(R.id.im_head);
                VStatusBean vstatus = userData.getV_status();
                // userData, its medal, hanger and v_status are all dereferenced without checks, so
                // every row's JSON must carry them.
                im_head.setUrlAndV(userData.getHead_photo(), userData.getMember_id(), userData.getUser_hanger().getImage(), vstatus.getType());

            }

            @Override
            protected void onItemClick(PCWBean.ListBean bean, int position) {
                // Opens the post detail for the row's id.
                ActManager.goToPostDetailFromAct(ctx, bean.getId());
            }
        };

    }

    @Override
    public void loadData(final boolean isMore) {
        // mPage is sent as a decimal string; arguments comes from ListPage and is forwarded
        // unchanged.
        MyNetClient.getInstance().getListData_Cw2(arguments, "time", "" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String str) {

                PCWBean bean = JsonUtils.parse(str, PCWBean.class);
                List<PCWBean.ListBean> data1 = bean.getList();
                // Only a first-page load can add the footer. For example, 2 items add it with the
                // empty notice hidden, 0 items add it with the notice shown, and 4 or more add
                // nothing.
                if (!isMore) {
                    if (data1.size() < 4) {
                        List<TjDataBean> tj_datas = bean.getTj_data();
                        // Inflated against recyclerView for layout params but not attached,
                        // because the adapter places it through addFooterView.
                        View foot = LayoutInflater.from(ctx).inflate(R.layout.layout_weinituijian, recyclerView, false);

                        View tv = foot.findViewById(R.id.tv_zanwugenduo);
                        if (data1.size() == 0) {
                            tv.setVisibility(View.VISIBLE);
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                        RecyclerView layout_recyclerView = (RecyclerView) foot.findViewById(R.id.layout_recyclerView);
                        ImgUtils.setRvAdapterH(layout_recyclerView, new TuijianAdapter(ctx, tj_datas));
                        myBaseRvAdapter.addFooterView(foot);

                    }
                }
                // comMethod runs after any footer has been added, for both first and later pages.
                comMethod(data1);

            }

            @Override
            public void onReceiveError(String str, int code) {
                // A failed load-more steps mPage back by one; a failed first load leaves it
                // unchanged. Either way, endRefresh stops the refresh state.
                if (isMore) mPage--;
                endRefresh();
            }
        }));
    }

    @Override
    protected int setLayoutId() {
        // Shares fragment_common_order4 with the other pages in this package.
        return R.layout.fragment_common_order4;
    }
}
