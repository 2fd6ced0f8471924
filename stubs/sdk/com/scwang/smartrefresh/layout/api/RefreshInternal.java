// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): what the layout calls on its header and footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Once its height is known; maxDragHeight = height * max drag rate. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** Each time the pull distance changes; percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The pull was let go past the trigger line. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing / loading starts. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing / loading ends; returns the delay in ms before it closes. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
