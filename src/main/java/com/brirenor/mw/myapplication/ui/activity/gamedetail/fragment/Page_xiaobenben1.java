/*
 * Shows a paged list of short notes that users can vote support or complaint on, inside a nested
 * scroll view with a recommendation footer. loadAdapter installs a scroll listener that loads more
 * data at the bottom and broadcasts a show or hide signal by scroll distance. It then builds rows
 * with text, author, tag, time, avatar and two vote buttons. Vote clicks change the counts and
 * vote_type on the item, send the vote over the network, and redraw through setSelectedView.
 * loadData fetches page mPage sorted by "time", may add a footer, and passes the list to
 * comMethod.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.PxiaobbBean;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.ui.adapter.TuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;

import java.util.List;

public class Page_xiaobenben1 extends ListPage<PxiaobbBean.ListBean> {

    /**
     * Filled by Page_xiaobenben1_ViewBinding; loadAdapter needs it bound before it runs.
     */
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;

    public Page_xiaobenben1(Context context) {
        super(context);
    }

    public MyNestScrollView getRvView() {
        return llScrollview;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order4;
    }

    @Override
    protected MyBaseRvAdapter<PxiaobbBean.ListBean> loadAdapter() {
        //加载监听
        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {
            // Same thresholds as the scroll listener in Page_jianghu1: under 3000 sends TYPE8 with
            // "hide", over 6000 sends a plain TYPE8, and in between sends nothing.
            @Override
            public void onScroll(int diffX, int diffY, int x, int y) {
                if (llScrollview.isBottom())
                    mloadData(true);
                //根据滚动距离发送广播
                if (diffY < 3000){
                    Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE8");
                    intent.putExtra("hide", "hide");
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
                }
                if (diffY>6000)
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE8"));
            }
        });
        // Rows use adapter_gamedetail_post9 and bind one PxiaobbBean.ListBean each.
        return new MyBaseRvAdapter<PxiaobbBean.ListBean>(ctx, R.layout.adapter_gamedetail_post9) {

            @Override
            protected void loadView(MyBaseVHolder holder, PxiaobbBean.ListBean item, int position) {
                holder.setText(R.id.content, item.getContent());
                PxiaobbBean.ListBean.UserInfoBean user_info = item.getUser_info();
                // The user name is shown with a fixed suffix, padded by three spaces.
                holder.setText(R.id.name, user_info.getUsername()+"   记了一笔：");
                ((TextView)holder.getView(R.id.value)).setText(item.getTag());
                holder.setText(R.id.time, item.getAddtime());
                holder.setImg_ava(R.id.avatar, user_info.getHead_photo());

                // vote_type decides which of the two buttons starts selected: 1 selects the first,
                // 2 the second, 0 neither.
                int vote = item.getVote_type();
                final RadioButton tvCommentnum = (RadioButton) holder.getView(R.id.commentnum);
                final RadioButton zanNumButton = (RadioButton) holder.getView(R.id.zannum);
                setSelectedView(tvCommentnum,zanNumButton, vote, item.getZan_count(), item.getBad_count());
                tvCommentnum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a selected first button clears the vote (0); otherwise it votes
                        // 1. When switching from a vote of 2, the other count (bad_count) drops by
                        // one first, so "5" becomes "4".
                        int vote = tvCommentnum.isSelected() ? 0 : 1;
                        if(vote==1&&zanNumButton.isSelected()){
                            item.setBad_count((ZzTool.parseInt(item.getBad_count())-1)+ "");
                        }
                        // zan_count moves by the step ZzTool.code3Yuan picks from the current
                        // selection and the pair -1/1, read before the selection is redrawn.
                        int code3Yuan = ZzTool.code3Yuan(tvCommentnum.isSelected(), -1, 1);
                        item.setZan_count((ZzTool.parseInt(item.getZan_count()) + code3Yuan)+ "");
                        // The vote is sent with empty callbacks, so the local counts and selection
                        // stay as set whatever the server answers.
                        MyNetClient.getInstance().getZhichiTucao(item.getId(), vote + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String json) {

                            }

                            @Override
                            public void onReceiveError(String error, int code) {

                            }
                        }));
                        // The new vote is stored on the item, so a rebound row shows the same
                        // state.
                        item.setVote_type(vote);
                        setSelectedView(tvCommentnum, zanNumButton, vote, item.getZan_count(), item.getBad_count());
                    }
                });
                zanNumButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirror of the first button: it votes 2 or clears to 0. Moving from a
                        // vote of 1 takes one off zan_count before bad_count is adjusted.
                        int vote = zanNumButton.isSelected() ? 0 : 2;
                        if(vote==2&&tvCommentnum.isSelected()){
                            item.setZan_count((ZzTool.parseInt(item.getZan_count())-1) + "");
                        }
                        int code3Yuan = ZzTool.code3Yuan(zanNumButton.isSelected(), -1, 1);
                        item.setBad_count((ZzTool.parseInt(item.getBad_count()) + code3Yuan)+ "");
                        MyNetClient.getInstance().getZhichiTucao(item.getId(), vote + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
                            @Override
                            public void onReceiveData(String json) {

                            }

                            @Override
                            public void onReceiveError(String error, int code) {

                            }
                        }));
                        item.setVote_type(vote);
                        setSelectedView(tvCommentnum, zanNumButton, vote, item.getZan_count(), item.getBad_count());
                    }
                });
            }

            // A tap on the row opens the note detail by id.
            @Override
            protected void onItemClick(PxiaobbBean.ListBean item, int pos) {
                //跳转到小本本详情
                ActManager.goToTucaoDetailFromAct(ctx,item.getId());
            }
        };
    }

    @Override
    public void loadData(final boolean isShuaXin) {
        // Requests the current page (mPage) of this page's arguments, sorted by "time".
        MyNetClient.getInstance().getListData_Tc2(arguments, "time", mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {
                PxiaobbBean bean = JsonUtils.parse(json, PxiaobbBean.class);
                List<PxiaobbBean.ListBean> tjList  = bean.getList();
                //添加推荐数据
                if (!isShuaXin&&tjList.size()<4){
                    List<TjDataBean> tj_data = bean.getTj_data();
                    View foot = LayoutInflater.from(ctx).inflate(R.layout.layout_weinituijian, recyclerView,false);
                    RecyclerView fl_recyclerView= (RecyclerView) foot.findViewById(R.id.layout_recyclerView);
                    View tv_zanwugenduo = foot.findViewById(R.id.tv_zanwugenduo);
                    if (tjList.size()==0){
                        tv_zanwugenduo.setVisibility(View.VISIBLE);
                    }else{
                        tv_zanwugenduo.setVisibility(View.GONE);
                    }
                    ImgUtils.setRvAdapterH(fl_recyclerView,new TuijianAdapter(ctx,tj_data));
                    myBaseRvAdapter.addFooterView(foot);
                }
                comMethod(tjList);
            }

            @Override
            public void onReceiveError(String error, int code) {
                // mPage is stepped back only for isShuaXin, and refreshing ends either way.
                if (isShuaXin)
                    mPage--;
                endRefresh();
            }
        }));
    }
    //vote：1 选中第一个，2 选中第二个，0 都不选中
    private void setSelectedView(RadioButton rbtn1, RadioButton rbtn2, int vote, String s, String s1) {
        // Any vote other than 0, 1 or 2 leaves both selections as they were and only updates the
        // texts.
        if(vote ==1){
            rbtn1.setSelected(true);
            rbtn2.setSelected(false);
        }
        if(vote ==2){
            rbtn1.setSelected(false);
            rbtn2.setSelected(true);
        }
        if(vote ==0){
            rbtn1.setSelected(false);
            rbtn2.setSelected(false);
        }
        // The first button shows the support count and the second the complaint count.
        rbtn1.setText(s);
        rbtn2.setText(s1);
    }
}
