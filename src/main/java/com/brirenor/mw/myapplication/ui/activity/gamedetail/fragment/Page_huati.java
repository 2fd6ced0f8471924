/*
 * Lists topic entries from newTaolunBean in a nested scroll view, each row showing reply count,
 * time, title, two tags and the author, with a tap opening that topic's detail. loadData fetches
 * the page in mPage with the key "time", adds a recommendation footer when a first page has fewer
 * than four items, and passes the list to comMethod. The scroll listener set in loadAdapter calls
 * mloadData(true) at the bottom and sends TYPE8 broadcasts based on scroll position.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.ListPage;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.ui.adapter.TuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;

import java.util.List;

/**
 * 话题
 */
public class Page_huati extends ListPage<newTaolunBean.ListBean> {
    /**
     * Assigned by Page_huati_ViewBinding; loadAdapter dereferences it, so binding must happen
     * first.
     */
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;

    public Page_huati(Context ctx) {
        super(ctx);
    }

    public MyNestScrollView getRvView() {
        return llScrollview;
    }

    @Override
    protected MyBaseRvAdapter<newTaolunBean.ListBean> loadAdapter() {
        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (llScrollview.isBottom()) {
                    //滑到了底部
                    mloadData(true);
                }
                // Below 3000 the broadcast carries hide=hide, above 6000 it has no extra, and
                // scroll positions from 3000 to 6000 send nothing.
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

        return new MyBaseRvAdapter<newTaolunBean.ListBean>(ctx, R.layout.adapter_circle_post_fenxi) {
            @Override
            protected void loadView(MyBaseVHolder holder, newTaolunBean.ListBean bean, int position) {
                holder.setText(R.id.tv_huifu, bean.getPl_num());
                holder.setText(R.id.mTv_time, bean.getAddtime());
                holder.setText(R.id.mTv_title, bean.getTitle());
                // Hidden when ZzTool.isNoEmpty rejects the title, so untitled rows lose that line.
                holder.setVisible(R.id.mTv_title, ZzTool.isNoEmpty(bean.getTitle()));
                TextView mTv_collect_nei = (TextView) holder.getView(R.id.mTv_collect_nei);
                // For example, tags "A" and "B" show "A ， " followed by B built by
                // ZzTool.getString with #EBC886. Both tags are used even when empty.
                mTv_collect_nei.setText(bean.getPost_l_tag() + " ， ");
                mTv_collect_nei.append(ZzTool.getString("#EBC886", bean.getPost_k_tag()));
                holder.setText(R.id.name, bean.getUserinfo().getUsername());

                // userinfo and its hanger are dereferenced without checks, so each row's JSON must
                // carry them.
                holder.setImg_Guajian(R.id.avatar, bean.getUserinfo().getHead_photo(), bean.getUserinfo().getUser_hanger().getImage());
            }

            @Override
            protected void onItemClick(newTaolunBean.ListBean bean, int position) {
                ActManager.goToHuatiDetailFromAct(ctx, bean.getId());
            }
        };


    }

    @Override
    public void loadData(final boolean isMore) {
        MyNetClient.getInstance().productDataTaolun(arguments, "time", "" + mPage, new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String str) {
                newTaolunBean newTaolunBean = JsonUtils.parse(str, newTaolunBean.class);
                List<newTaolunBean.ListBean> data1 = newTaolunBean.getList();
                if (!isMore) {
                    // Footer only on a short first page: 0 items show the notice, 1 to 3 items
                    // hide it, and load-more pages never add a footer.
                    if (data1.size() < 4) {
                        List<TjDataBean> tj_datas = newTaolunBean.getTj_data();
                        View foot = LayoutInflater.from(ctx).inflate(R.layout.layout_weinituijian, recyclerView, false);
                        RecyclerView rv = (RecyclerView) foot.findViewById(R.id.layout_recyclerView);
                        View tv = foot.findViewById(R.id.tv_zanwugenduo);
                        if (data1.size() == 0) {
                            tv.setVisibility(View.VISIBLE);
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                        ImgUtils.setRvAdapterH(rv, new TuijianAdapter(ctx, tj_datas));
                        myBaseRvAdapter.addFooterView(foot);

                    }
                }

                comMethod(data1);
            }

            @Override
            public void onReceiveError(String str, int code) {
                // Only a failed load-more steps mPage back by one, then the refresh state ends.
                if (isMore) mPage--;
                endRefresh();
            }
        }));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order4;
    }
}
