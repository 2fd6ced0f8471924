// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true if the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
