// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the states of a pull/refresh/load.
package com.scwang.smartrefresh.layout.constant;

/** The app compares these by name ("None", "Refreshing", "Loading"). */
public enum RefreshState {
    None,
    PullDownToRefresh, ReleaseToRefresh, Refreshing,
    PullUpToLoad, ReleaseToLoad, LoadReleased, Loading
}
