/*
 * Paged list screen built on a RecyclerView inside a SmartRefreshLayout. bindEvent wires
 * pull-to-refresh to mloadData(false) and load-more to mloadData(true), and initData requests the
 * first page. mloadData checks the network, resets or increments mPage and calls the subclass's
 * loadData, which must later pass the parsed page to comMethod. comMethod replaces or extends
 * mList, shows the empty view or the no-more footer, and stops the spinner.
 */
package com.brirenor.mw.myapplication.base;

import android.support.annotation.NonNull;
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
 * ListPage 的 Fragment 版: 布局里的 Recyclerview + 刷新控件
 * 只需要设置适配器和 loadData 即可实现页面
 */
public abstract class ListFragment<T> extends MyBaseFragment {

    @BindView(R.id.layout_recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.refresh_widget)
    protected SmartRefreshLayout swipeRefreshWidget;

    protected MyBaseRvAdapter myBaseRvAdapter;

    /**
     * 要请求的页码,从1开始: 刷新置1,加载更多加1
     */
    protected int mPage = 1;
    public List<T> mList = new ArrayList<>();
    /**
     * Records the kind of request last started, so comMethod knows whether to append or replace.
     * Each mloadData call overwrites it, so a reply is handled in the mode of the latest call.
     */
    private boolean isListAddmore = false;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_common_order6;
    }

    @Override
    protected void bindEvent() {
        ImgUtils.setSmartrefresh(swipeRefreshWidget, ctx);
        // The subclass adapter is created before the listeners and layout manager are set, and it
        // is attached only when non-null.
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
        recyclerView.setNestedScrollingEnabled(false);
        if (myBaseRvAdapter != null) {
            recyclerView.setAdapter(myBaseRvAdapter);
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(ctx);
    }

    @Override
    public void initData() {
        mloadData(false);
    }

    /**
     * Example: after pages 1 and 2 have loaded, a load-more asks for page 3 and a refresh goes
     * back to page 1.
     */
    public void mloadData(boolean isListAddmore) {
        // With no network, mPage and the mode are left as they were and the spinner is stopped, so
        // the next attempt asks for the same page.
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
        this.isListAddmore = isListAddmore;
        loadData(isListAddmore);
    }

    public abstract void loadData(boolean b);

    protected abstract MyBaseRvAdapter<T> loadAdapter();

    protected void comMethod(String list, Class<T> name) {
        comMethod(JsonUtils.parseList(list, name));
    }

    protected void comMethod(List<T> list) {
        if (isListAddmore) {
            // An empty page during load-more marks the end: the footer is added and load-more is
            // switched to no-more-data, while mPage stays at the page that came back empty.
            if (list.size() == 0) {
                myBaseRvAdapter.addFooterView(recyclerView);
                swipeRefreshWidget.finishLoadMoreWithNoMoreData();
                return;
            }
            mList.addAll(list);
        } else {
            // On refresh mList becomes the given list object itself, and later pages are appended
            // into that object.
            mList = list;
        }
        // The empty view depends on the whole list, so an empty refresh shows it and a non-empty
        // list removes it.
        if (mList.size() == 0) {
            myBaseRvAdapter.addEmptyView(recyclerView);
        } else {
            myBaseRvAdapter.removeEmptyView();
        }
        myBaseRvAdapter.setData(mList);
        endRefresh();
    }

    public void endRefresh() {
        // The state is matched by its text name, and each finish uses zero delay, so the spinner
        // stops at once.
        if (swipeRefreshWidget.getState().toString().equals("Loading")) {
            swipeRefreshWidget.finishLoadMore(0);
        }
        if (swipeRefreshWidget.getState().toString().equals("Refreshing")) {
            swipeRefreshWidget.finishRefresh(0);
        }
    }
}
