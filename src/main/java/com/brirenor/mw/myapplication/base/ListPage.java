/*
 * Abstract page that shows a paged list of T in a RecyclerView inside a SmartRefreshLayout.
 * bindEvent wires pull-to-refresh and load-more to mloadData. mloadData checks the network, sets
 * mPage and the isListAddmore flag, then calls the subclass's loadData. The subclass fetches the
 * data and passes the result to comMethod. comMethod replaces or extends mList, toggles the
 * adapter's empty or footer view, hands mList to the adapter and stops the refresh animation. The
 * adapter comes from loadAdapter and must exist before any result reaches comMethod.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.NetWorkUtil;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定 布局文件的 Recyclerview
 * 只需要设置适配器 即可实现页面
 */

public abstract class ListPage<T> extends MyBasePager {

    public DividerItemDecoration dividerItemDecoration;

    @BindView(R.id.layout_recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refresh_widget)
    protected SmartRefreshLayout swipeRefreshWidget;

    protected MyBaseRvAdapter myBaseRvAdapter;

    /**
     * Page number for the next request: 1 on refresh or first load, and one higher for each
     * load-more, so after two load-mores it is 3.
     */
    protected int mPage = 1;
    public List<T> mList = new ArrayList<>();

    public ListPage(Context contex) {
        super(contex);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order6;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void bindEvent() {

        setSmartrefresh();
        // The adapter is created after the refresh header is styled and before the listeners are
        // set; if loadAdapter returns null, the RecyclerView is left without an adapter.
        myBaseRvAdapter = loadAdapter();

        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mloadData(false);

            }
        });

        swipeRefreshWidget.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mloadData(true);

            }
        });

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // With nested scrolling off, the list scrolls as part of the surrounding refresh layout
        // rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);


        if (myBaseRvAdapter != null) {
            recyclerView.setAdapter(myBaseRvAdapter);
        }

    }

    public void setSmartrefresh() {
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(ctx);
    }

    @Override
    public void initData() {

        mloadData(false);

    }

    /**
     * When offline, a toast is shown, any running refresh or load-more animation is stopped, and
     * mPage is left unchanged.
     */
    public void mloadData(boolean isListAddmore) {

        if (!NetWorkUtil.isNetConnected(ctx)) {
            UIUtils.show(ctx, "联网失败,请检查网络");
            endRefresh();
            return;
        }

        if (isListAddmore) {
            mPage++;
        } else {
            mPage = 1;
        }

        // Kept so that comMethod, called later with the result, knows whether to append to mList
        // or replace it.
        this.isListAddmore = isListAddmore;
        loadData(isListAddmore);

    }

    public abstract void loadData(boolean b);

    protected abstract MyBaseRvAdapter<T> loadAdapter();

    protected void comMethod(String list, Class<T> name) {
        comMethod(JsonUtils.parseList(list, name));
    }

    private boolean isListAddmore = false;

    /**
     * For a load-more, an empty page shows the footer, tells the refresh layout there is no more
     * data and returns without touching mList; a non-empty page is appended. For a refresh, mList
     * becomes the given list, and an empty result shows the adapter's empty view.
     */
    protected void comMethod(List<T> list) {

        if (isListAddmore) {
            if (list.size() == 0) {
                myBaseRvAdapter.addFooterView(recyclerView);
                swipeRefreshWidget.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mList.addAll(list);
            }

        } else {
            mList = list;
        }

        if (mList.size() == 0) {

            myBaseRvAdapter.addEmptyView(recyclerView);
        } else {
            myBaseRvAdapter.removeEmptyView();
            setLoaded(true);
        }
        myBaseRvAdapter.setData(mList);

        endRefresh();
    }

    public void endRefresh() {

        // The layout's state is compared by its name, and only the matching animation is finished,
        // with a delay of 0.
        if (swipeRefreshWidget.getState().toString().equals("Loading")) {
            swipeRefreshWidget.finishLoadMore(0);
        }
        if (swipeRefreshWidget.getState().toString().equals("Refreshing")) {
            swipeRefreshWidget.finishRefresh(0);
        }

    }


}
