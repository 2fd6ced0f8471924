// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the refresh layout as seen by listeners.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshState getState();

    boolean autoRefresh();

    boolean autoLoadMore();

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
