// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): follows the header as it moves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    /** Each time the header offset changes, including when it is back at 0 (percent 0). header may be null. */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
