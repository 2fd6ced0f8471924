/*
 * Shows a paged list of posts for the id passed to newInstance, requested through
 * MyNetClient.productDataTaolun with that id, a sort key and a page number. bindEvent reads the id
 * from the arguments, sets the header texts, configures the RecyclerView, and wires loading at the
 * bottom of the scroll view plus a sort switch. initData and a matching MessageEvent both reload
 * page 1. loadData2 builds a new adapter for each fresh load and appends to the current adapter on
 * load-more, sharing the mPage counter with its error handler.
 */
package com.brirenor.mw.myapplication.ui.activity.gamedetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyBaseFragment;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.MessageEvent;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MyPopupWindow;
import com.brirenor.mw.myapplication.view.MySwitchButton;
import com.brirenor.mw.myapplication.view.MyTabLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaolunFragment extends MyBaseFragment {


    @BindView(R.id.mns_view)
    RecyclerView mRecyclerView;

    private MyBaseRvAdapter<newTaolunBean2.ListBean> myBaseRvAdapter;
    /**
     * Replaced by a new adapter on every page-1 load; load-more appends to whichever adapter is
     * current.
     */
    private MyBaseRvAdapter<newTaolunBean.ListBean> myBaseRvAdapter2;
    private MyPopupWindow mPop;
    /**
     * Copied from the "index" argument in bindEvent and sent as the first argument of
     * productDataTaolun.
     */
    private String id;
    /**
     * One-based page number, moved by loadData2 before each request.
     */
    private int mPage = 1;
    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;
    @BindView(R.id.msb_view_bottom)
    MySwitchButton msbViewBottom;
    @BindView(R.id.tv_view)
    TextView tvView2;
    /**
     * The field names do not follow the ids: tvView1 is bound to tv_view111, and tvView11 is bound
     * to tv_view1.
     */
    @BindView(R.id.tv_view111)
    TextView tvView1;
    @BindView(R.id.tv_view1)
    TextView tvView11;
    /**
     * Stores tab under "index". bindEvent reads it back from there, so instances created without
     * this method have no arguments to read.
     */
    public static TaolunFragment newInstance(String tab) {

        TaolunFragment fragment = new TaolunFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_main2;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Dismisses the popup, if one exists and is showing, before the visibility change is
        // passed on.
        if (mPop != null) if (mPop.isShowing()) mPop.dismiss();//隐藏PopWindow
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        KLog.log("messageEvent.getMessage()", messageEvent.getMessage());
        // Reloads only when the message equals this class's simple name followed by the fixed
        // suffix. Any other message is only logged.
        if ((getClass().getSimpleName() + "刷新界面").equals(messageEvent.getMessage())) {
            initData();
        }

    }


    private String sort_type = "hot";

    @Override
    protected void bindEvent() {

        // getArguments must be non-null here, which newInstance ensures.
        String string = getArguments().getString("index");
        id = string;
        tvView11.setText("话题列表");
        tvView2.setText("");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer MyNestScrollView does the scrolling, which is why
        // load-more listens to llScrollview.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);



        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {


            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {

                // Each scroll event while isBottom holds starts another load-more.
                if (llScrollview.isBottom()) {//滑到底部加载更多
                    loadData2(true);
                }
            }
        });

        // Position 0 sorts by "hot" and any other position by "time", then page 1 is fetched
        // again.
        msbViewBottom.setOnCheckedListener(new MyTabLayout.OnChecked() {
            @Override
            public void OnChecked(int position) {

                KLog.log("msbViewBottomposition", position);
                String index = "";
                if (position == 0) {
                    index = "hot";
                } else {
                    index = "time";
                }
                sort_type = index;
                loadData2(false);
            }
        });

    }

    @Override
    public void initData() {


        loadData2(false);

    }

    public void loadData2(final boolean isLoadMore) {
        if (isLoadMore) {
            mPage++;
        } else {
            mPage = 1;
        }
        MyNetClient.getInstance().productDataTaolun(id, sort_type, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {


                newTaolunBean bean = JsonUtils.parse(json, newTaolunBean.class);

                bean.getCount();

                List<newTaolunBean.ListBean> list = bean.getList();
                // An empty load-more page shows a toast. mPage is not stepped back, so the next
                // load-more asks for the page after it.
                if (isLoadMore && list.size() == 0) {
                    UIUtils.show(ctx, "没有更多");
                }
                KLog.log(ctxf, "list.size()", list.size());
                if (!isLoadMore) {//刷新数据
                    // A fresh load creates the adapter with the received list as its initial rows.
                    myBaseRvAdapter2 = new MyBaseRvAdapter<newTaolunBean.ListBean>(ctx, R.layout.adapter_circle_post_fenxi, list) {

                        @Override
                        protected void onItemClick(newTaolunBean.ListBean itemData, int itemPosition) {

                            ActManager.goToHuatiDetailFromFragment(fragment, itemData.getId());

                        }

                        @Override
                        protected void loadView(MyBaseVHolder holder, newTaolunBean.ListBean bean, int position) {
                            holder.setText(R.id.tv_huifu, bean.getPl_num());
                            holder.setText(R.id.mTv_time, bean.getAddtime());
                            holder.setText(R.id.mTv_title, bean.getTitle());
                            holder.setVisible(R.id.mTv_title, ZzTool.isNoEmpty(bean.getTitle()));

                            TextView tv_classfy = holder.getView(R.id.mTv_collect_nei);
                            // Shows the l tag, then a separator, then the k tag colored "#EBC886".
                            tv_classfy.setText(bean.getPost_l_tag() + " ， ");
                            tv_classfy.append(ZzTool.getString("#EBC886", bean.getPost_k_tag()));
                            holder.setText(R.id.name, bean.getUserinfo().getUsername());
                            // Reads userinfo and its user_hanger, so every item must include both.
                            holder.setImg_Guajian(R.id.avatar, bean.getUserinfo().getHead_photo(), bean.getUserinfo().getUser_hanger().getImage());


                        }


                    };

                    mRecyclerView.setAdapter(myBaseRvAdapter2);
                    // With no rows, an empty view is added and the handler returns early.
                    if (list.size() == 0) {
                        myBaseRvAdapter2.addEmptyView(mRecyclerView);
                        return;
                    }
                } else {
                    // Load-more appends the page to the adapter created by the last fresh load.
                    myBaseRvAdapter2.addData(list);
                }


            }

            @Override
            public void onReceiveError(String msg, int code) {
                // A failed load-more steps the page back only while it is above 1, so a failure at
                // page 3 returns to 2.
                if (isLoadMore && mPage > 1) {
                    mPage--;
                }
            }
        }));

    }


}
