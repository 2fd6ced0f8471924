// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout as handed to a header/footer on set-up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
