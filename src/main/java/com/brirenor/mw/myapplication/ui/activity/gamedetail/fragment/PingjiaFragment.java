/*
 * Shows a paged list of comments for one item, requested through MyNetClient.productDataPingjia
 * with the fragment's arguments, btype "1", a sort key and a page number. bindEvent wires up a
 * sort switch and loading at the bottom of the scroll view, then builds the adapter through
 * loadAdapter and attaches it. initData requests the first page. loadData owns the shared mPage
 * counter and fills the adapter from each response, appending on load-more and replacing
 * otherwise. When a fresh load returns fewer than 4 entries, it adds a footer holding a
 * recommendation list. While the view scrolls, loadAdapter's listener also sends local broadcasts
 * with the action com.brirenor.mw.myapplication.utils.TYPE8.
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
import com.brirenor.mw.myapplication.base.MyBasePager;
import com.brirenor.mw.myapplication.base.MyBaseRvAdapter;
import com.brirenor.mw.myapplication.net.MyCallBack;
import com.brirenor.mw.myapplication.net.MyNetClient;
import com.brirenor.mw.myapplication.reponse.TjDataBean;
import com.brirenor.mw.myapplication.ui.adapter.TuijianAdapter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.MyNestScrollView;
import com.brirenor.mw.myapplication.view.MySwitchButton;
import com.brirenor.mw.myapplication.view.MyTabLayout;
import com.brirenor.mw.myapplication.view.SuperTextView;

import java.util.List;

public class PingjiaFragment extends MyBasePager {

    /**
     * Type key sent as the second argument of productDataPingjia; PingjiaFragmentWai sends "2"
     * through the same call.
     */
    String btype = "1";
    @BindView(R.id.mns_view)
    RecyclerView mRecyclerView;

    /**
     * Sort key sent with every request. It is either "hot" or "time" and is set by the switch in
     * bindEvent.
     */
    private String sort_type = "hot";
    /**
     * One-based page number. loadData changes it before each request, and a failed load-more steps
     * it back.
     */
    private int mPage = 1;
    /**
     * Set in bindEvent. loadData's response handler uses it, so a response that arrives before
     * bindEvent has run would find it null.
     */
    private MyBaseRvAdapter<newPingjiaBean.ListBean> newPingjiaBeanMyBaseRvAdapter;
    @BindView(R.id.ll_view)
    View llView;

    public PingjiaFragment(Context context) {
        super(context);
    }

    @BindView(R.id.ll_scrollview)
    MyNestScrollView llScrollview;
    @BindView(R.id.msb_view_bottom)
    MySwitchButton msbViewBottom;
    @BindView(R.id.tv_view1)
    TextView tvView1;

    /**
     * Returns the nested scroll view that wraps the list, not the RecyclerView inside it.
     */
    public MyNestScrollView getRvView() {
        return llScrollview;
    }

    /**
     * The same layout is used by PingjiaFragmentWai and TaolunFragment, so the ids bound in the
     * matching _ViewBinding class must exist in it.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.home_fragment_main2;
    }

    @Override
    protected void bindEvent() {

        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {


            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {

                // This runs on every scroll event while isBottom holds, so each such event starts
                // a load-more and advances mPage.
                if (llScrollview.isBottom()) {//滑到底部加载更多
                    loadData(true);
                }
            }
        });

        // Position 0 selects "hot" and any other position selects "time". The reload then starts
        // again from page 1 and replaces the list under the new order.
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
                loadData(false);
            }
        });


        // loadAdapter also registers a scroll listener on llScrollview, which replaces the one
        // above and also handles load-more.
        newPingjiaBeanMyBaseRvAdapter = loadAdapter();

        ImgUtils.setRvAdapter(ctx, mRecyclerView, newPingjiaBeanMyBaseRvAdapter);

    }

    @Override
    public void initData() {

        // First request, for page 1, with the default "hot" sort.
        loadData(false);
    }

    protected MyBaseRvAdapter<newPingjiaBean.ListBean> loadAdapter() {


        llScrollview.setScrollL(new MyNestScrollView.ScrollL() {


            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (llScrollview.isBottom()) {
                    loadData(true);
                }
                // Offsets below 3000 send TYPE8 with the extra hide="hide", and offsets above 6000
                // send it with no extra. Offsets from 3000 to 6000 send nothing, so scrolling from
                // 7000 down to 4500 sends nothing after the last broadcast without the extra.
                if (t < 3000) {
                    Intent intent = new Intent("com.brirenor.mw.myapplication.utils.TYPE8");
                    intent.putExtra("hide", "hide");
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);

                }
                if (t > 6000) {
                    LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("com.brirenor.mw.myapplication.utils.TYPE8"));

                }
            }
        });
        return new MyBaseRvAdapter<newPingjiaBean.ListBean>(ctx, R.layout.adapter_gamedetail_comment) {
            @Override
            protected void onItemClick(newPingjiaBean.ListBean itemData, int itemPosition) {

                ActManager.goToCommentDetailFromAct(ctx, itemData.getId());//跳转指定页面
            }

            @Override
            protected void loadView(MyBaseVHolder holder, newPingjiaBean.ListBean bean, int position) {

                SuperTextView superTextView = holder.getView(R.id.stv_game);
                holder.setText(R.id.tv_content, bean.getContent());

                // The time field is left blank; add_time is shown after the username in the header
                // instead.
                holder.setText(R.id.tv_time,"");

                String tags=  ZzTool.isNoEmpty(bean.getShow_tag_str(),bean.getW_tag_str());

                // The header receives the avatar, the user id, the tags string, and a label made
                // of the username and add_time joined by one space.
                superTextView.setUserImgAndId(bean.getHead_photo(),bean.getFrom_uid(),tags,bean.getUsername()+" "+bean.getAdd_time(),"");


            }
        };
    }

    /**
     * true fetches the next page and appends it; false fetches page 1 and replaces the list.
     * onReceiveError undoes the page step of a failed load-more.
     */
    public void loadData(final boolean isLoadMore) {
        if (isLoadMore) {
            mPage++;
        } else {
            mPage = 1;
        }

        // The page is sent as a decimal string, so mPage 3 becomes "3".
        MyNetClient.getInstance().productDataPingjia(getArguments(), btype, sort_type, mPage + "", new MyCallBack(ctx, new MyCallBack.DataCallback() {
            @Override
            public void onReceiveData(String json) {

                newPingjiaBean bean = JsonUtils.parse(json, newPingjiaBean.class);
                String count = bean.getCount();
                // Shows the server's count string with a fixed suffix appended, so a count of "12"
                // displays as 12 followed by that suffix.
                tvView1.setText(count + "条内评");
                List<newPingjiaBean.ListBean> list = bean.getList();
                // Only a fresh load with fewer than 4 entries adds the footer. With 3 entries the
                // tv_zanwugenduo hint is hidden, with 0 entries it is shown, and load-more pages
                // never add the footer.
                if (!isLoadMore && list.size() < 4) {

                    List<TjDataBean> tj_data = bean.getTj_data();
                    View footer = LayoutInflater.from(ctx).inflate(R.layout.layout_weinituijian, mRecyclerView, false);
                    RecyclerView recyclerView = footer.findViewById(R.id.layout_recyclerView);
                    View view = footer.findViewById(R.id.tv_zanwugenduo);
                    if (list.size() == 0) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }

                    // Fills the footer's inner RecyclerView with the response's tj_data through
                    // TuijianAdapter.
                    ImgUtils.setRvAdapterH(recyclerView, new TuijianAdapter(ctx, tj_data));
                    newPingjiaBeanMyBaseRvAdapter.addFooterView(footer);
                }

                if (isLoadMore) {
                    newPingjiaBeanMyBaseRvAdapter.addData(list);
                } else {
                    newPingjiaBeanMyBaseRvAdapter.setData(list);
                }
            }

            @Override
            public void onReceiveError(String msg, int code) {
                // Only a failed load-more undoes its step, so mPage 3 goes back to 2. A failed
                // fresh load leaves mPage at 1.
                if (isLoadMore) {
                    mPage--;
                }
            }
        }));

    }
}
