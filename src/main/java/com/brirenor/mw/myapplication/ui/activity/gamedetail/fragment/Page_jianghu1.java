/*
 * Shows a paged list of link posts inside a nested scroll view, with a recommendation footer and
 * likes handled in place. loadAdapter first gives llScrollview a scroll listener, which asks for
 * more data at the bottom and broadcasts a show or hide signal. It then creates the presenter and
 * the adapter, whose rows bind the author header, text, host, optional image and the reply, like
 * and share bar. loadData fetches page mPage sorted by "time", may add a footer, and passes the
 * list to comMethod. The like handler uses presenter, which is assigned only in loadAdapter.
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
import com.brirenor.mw.myapplication.reponse.PjhBean;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.ui.adapter.TuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.HeadImageView;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.custom.HeadView2;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;

import java.util.List;

public class Page_jianghu1 extends ListPage<PjhBean.ListBean> {

    /**
     * Filled by Page_jianghu1_ViewBinding from the page layout; loadAdapter dereferences it, so
     * binding must happen before the adapter is built.
     */
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;
    /**
     * Assigned in loadAdapter and used only by the like click in each row, which sends the new
     * like state to the server.
     */
    private PraisePresenter presenter;

    public Page_jianghu1(Context context) {
        super(context);
    }


    /**
     * Exposes the scroll view that drives paging and the broadcasts.
     */
    public MyNestScrollView getRvView() {
        return llScrollview;
    }

    @Override
    protected MyBaseRvAdapter<PjhBean.ListBean> loadAdapter() {
        //加载监听
        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {
            // Runs on every scroll step: it loads more data at the bottom and signals other
            // screens by vertical distance.
            @Override
            public void onScroll(int diffX, int diffY, int x, int y) {
                // Reaching the bottom triggers mloadData(true), so paging comes from scrolling
                // rather than from the list itself.
                if (llScrollview.isBottom())
                    mloadData(true);
                //根据滚动距离发送广播
                if (diffY < 3000) {
                    // diffY under 3000 sends the TYPE8 broadcast with extra "hide"="hide"; over
                    // 6000 it sends TYPE8 with no extra. Between the two, for example 4000,
                    // nothing is sent, and 100 gives the "hide" form.
                    Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE8");
                    intent.putExtra("hide", "hide");
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                }
                if (diffY > 6000)
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE8"));

            }
        });

        // Created before the adapter so every bound row's like click has a presenter to post
        // through.
        presenter = new PraisePresenter(ctx);
        // Each row uses item_cicle_post_lianjie and is filled from one PjhBean.ListBean.
        return new MyBaseRvAdapter<PjhBean.ListBean>(ctx, R.layout.item_cicle_post_lianjie) {
            @Override
            protected void loadView(MyBaseVHolder holder, PjhBean.ListBean bean, int position) {
                // The author block is read once and feeds both the name line and the avatar with
                // its hanger and badge type.
                final PjhBean.ListBean.UserInfoBean user_info = bean.getUser_info();
                 ((HeadView2)holder.getView(R.id.stv_game)).setNameAndXz("",user_info.getUsername(),bean.getAdd_time());
                ((HeadImageView)holder.getView(R.id.im_head)).setUrlAndV(user_info.getHead_photo(),user_info.getMember_id(),user_info.getUser_hanger().getImage(), user_info.getV_status().getType());
                // Content and host fall back to the value ZzTool.isNoEmpty returns when they are
                // empty.
                holder.setText(R.id.tv_context, ZzTool.isNoEmpty(bean.getContent(),""));
                holder.setText(R.id.tv_url,ZzTool.isNoEmpty(bean.getHost(),""));
                // Tapping the link area opens a web view with the post's title and URL.
                holder.getView(R.id.ll_viewgo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActManager.goToWebView(ctx,bean.getTitle(),bean.getUrl());
                    }
                });

                // Without an image the image view is hidden, and it is shown again otherwise. Both
                // branches are needed because recycled rows keep the last visibility.
                String image = bean.getImage();
                if (ZzTool.isEmpty(image)) {
                    holder.setVisible(R.id.im_guandian,false);
                } else {
                    holder.setVisible(R.id.im_guandian,true);
                    holder.setImg_shape(R.id.im_guandian,image);
                }

                //点赞评论
                final HuifuDianzanView huifudianzanview = (HuifuDianzanView)holder.getView(R.id.huifudianzanview);
                // The comment count is turned into a string, and the like, share and liked-state
                // values are passed as the bean holds them.
                huifudianzanview.setText(bean.getComment_num()+"",bean.getZan_count(),bean.getShare_count(),bean.getIs_zan());
                //评论点击
                huifudianzanview.llView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply button opens the same link detail screen as a tap on the row.
                        ActManager.goToLianjieDetailFromAct(ctx,bean.getId());
                    }
                });
                //分享点击
                huifudianzanview.llView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分享
                        ShareUtils.getShareDialog(ctx,13,bean.getId());
                    }
                });
                //点赞点击
                huifudianzanview.llView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点赞
                        String is_zan = bean.getIs_zan();
                        // Toggles the like locally: the new state and count come from ZzTool using
                        // the current is_zan, the new state is posted with type "13", and then
                        // both are written back to the bean. The bar is then redrawn, so the row
                        // shows the change without waiting for the server reply.
                        int v_count = ZzTool.parseInt(bean.getZan_count());
                        int jisuan = ZzTool.getIsZan(is_zan);
                        int count = ZzTool.getZanCount(""+v_count,is_zan);
                        presenter.NewClickPost(jisuan,bean.getId(),"13");
                        bean.setIs_zan(jisuan+"");
                        bean.setZan_count(count+"");
                        huifudianzanview.setText(bean.getComment_num()+"",bean.getZan_count(),bean.getShare_count(),bean.getIs_zan());
                    }
                });
            }

            // A tap anywhere on the row opens the link post detail by id.
            @Override
            protected void onItemClick(PjhBean.ListBean item, int pos) {
                //跳转到详情
                ActManager.goToLianjieDetailFromAct(ctx,item.getId());

            }
        };
    }

    @Override
    public void loadData(final boolean isShuaXin) {
        // Requests the current page (mPage) of this page's arguments, sorted by "time".
        MyNetClient.getInstance().getListData_Zx2(arguments, "time", mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                PjhBean pjhBean = JsonUtils.parse(json, PjhBean.class);
                List<PjhBean.ListBean> tjList = pjhBean.getList();
                //添加推荐数据
                if (!isShuaXin && tjList.size() < 4) {
                    List<TjDataBean> tj_data = pjhBean.getTj_data();
                    View foot = LayoutInflater.from(ctx).inflate(R.layout.layout_weinituijian, recyclerView, false);
                    RecyclerView fl_recyclerView = (RecyclerView) foot.findViewById(R.id.layout_recyclerView);
                    View tv_zanwugenduo = foot.findViewById(R.id.tv_zanwugenduo);
                    if (tjList.size() == 0) {
                        tv_zanwugenduo.setVisibility(View.VISIBLE);
                    } else {
                        tv_zanwugenduo.setVisibility(View.GONE);
                    }
                    ImgUtils.setRvAdapterH(fl_recyclerView, new TuijianAdapter(ctx, tj_data));
                    myBaseRvAdapter.addFooterView(foot);
                }

                // Hands the posts to comMethod whether or not a footer was added.
                comMethod(tjList);
            }

            @Override
            public void onReceiveError(String error, int code) {
                // mPage is stepped back only when isShuaXin is true, then refreshing ends in both
                // cases.
                if (isShuaXin)
                    mPage--;
                endRefresh();
            }
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order4;
    }
}
