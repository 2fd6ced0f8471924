package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.brirenor.mw.myapplication.utils.UIUtils;

/**
 * Lays items out in two columns, each half the screen wide, and scrolls vertically. Item rects are
 * computed once and cached in allItemRects.
 */
public class MyGridLayoutManager extends RecyclerView.LayoutManager {
    private final int itemviewW;
    private SparseArray<ItemViewInfo> allItemRects = new SparseArray<>();
    private Context ctx;
    private int verticalScrollOffset;
    public int totalHeight = 0;

    public MyGridLayoutManager(Context ctx) {
        this.ctx = ctx;
        // Column width in px. For example, a 1080 px wide screen gives 540 px per column.
        itemviewW = UIUtils.getScreenWidth() / 2;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Skips pre-layout passes and empty adapters, so nothing is measured or scrapped on those
        // passes.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        super.onLayoutChildren(recycler, state);
        // Setting totalHeight to 0 and passing offset 0 is the condition that makes
        // recycleAndFillView measure every item again. The list is then drawn from the top, so
        // the scroll offset starts again at 0 too.
        totalHeight = 0;
        verticalScrollOffset = 0;
        recycleAndFillView(recycler, state, 0);
    }

    private void recycleAndFillView(RecyclerView.Recycler recycler, RecyclerView.State state, int verticalScrollOffset) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        // Every item is measured only on a full layout pass. Scrolling passes a non-zero offset,
        // so it reuses the cached rects.
        if (verticalScrollOffset == 0 && totalHeight == 0) {
            //将所有Item的位置信息存入（两列排列）
            for (int i = 0; i < getItemCount(); i++) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, itemviewW, 0);
                getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                ItemViewInfo itemRect = allItemRects.get(i);
                if (itemRect == null) {
                    itemRect = new ItemViewInfo(new Rect(), false);
                }
                // Even positions go in the left column and odd positions in the right. A row's top
                // moves down after the odd item, by the taller of the two. For example, heights
                // 300 (left) and 200 (right) both start at 0, and the next row starts at 300. A
                // last item alone in its row adds its own height.
                if (i % 2 == 0) {
                    itemRect.getmTmpRect().set(0, totalHeight, itemviewW, totalHeight + height);
                    if (i == getItemCount() - 1) totalHeight += height;
                } else {
                    itemRect.getmTmpRect().set(itemviewW, totalHeight, itemviewW * 2, totalHeight + height);
                    totalHeight += Math.max(height, allItemRects.get(i - 1).getmTmpRect().height());
                }
                allItemRects.put(i, itemRect);
            }
        }
        //回收越界子View，移除不在显示区域内的Item
        Rect visibleRect = new Rect(0, verticalScrollOffset, getHorizontalSpace(), getVerticalSpace() + verticalScrollOffset);
        Rect childRect = new Rect();
        // Walks from the end, so a removal does not shift the children still to be checked.
        for (int j = getChildCount() - 1; j >= 0; j--) {
            View child = getChildAt(j);
            childRect.left = getDecoratedLeft(child);
            childRect.top = getDecoratedTop(child);
            childRect.right = getDecoratedRight(child);
            childRect.bottom = getDecoratedBottom(child);
            if (!Rect.intersects(visibleRect, childRect)) {
                allItemRects.get(getPosition(child)).setmIsVisi(false);
                removeAndRecycleView(child, recycler);
            }
        }
        // 重新显示需要出现在屏幕的子View。
        for (int i = 0; i < getItemCount(); i++) {
            ItemViewInfo itemInfo = allItemRects.get(i);
            Rect tmpRect = itemInfo.getmTmpRect();
            // Only items whose cached rect overlaps the visible window are fetched again. They are
            // laid out shifted up by the scroll offset.
            if (Rect.intersects(visibleRect, tmpRect)) {
                //将需要显示的ItemView取出来重新add进入RecyclerView
                View view = recycler.getViewForPosition(i);
                measureChildWithMargins(view, itemviewW, 0);
                addView(view);
                layoutDecoratedWithMargins(view, tmpRect.left, tmpRect.top - verticalScrollOffset,
                        tmpRect.right, tmpRect.bottom - verticalScrollOffset);
                itemInfo.setmIsVisi(true);
            }
        }
    }

    //垂直滚动
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Travel is clamped so the offset stays between 0 and totalHeight minus the visible
        // height, or 0 when the content is shorter than the view. The returned value is what
        // RecyclerView counts as consumed. For example, offset 100 with dy -150 gives travel -100.
        int travel = dy;
        int maxOffset = Math.max(0, totalHeight - getVerticalSpace());
        //如果滑动到最顶部
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > maxOffset) {//如果滑动到最底部
            travel = maxOffset - verticalScrollOffset;
        }
        verticalScrollOffset = verticalScrollOffset + travel;
        recycleAndFillView(recycler, state, verticalScrollOffset);
        return travel;
    }

    /**
     * Height available to items, excluding top and bottom padding.
     */
    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    public int getHorizontalSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    //用于记录Item的位置与显隐状态
    public class ItemViewInfo {
        /**
         * Content coordinates, not shifted by the scroll offset.
         */
        private Rect mTmpRect;
        private boolean mIsVisi;

        public ItemViewInfo(Rect mTmpRect, boolean mIsVisi) {
            this.mTmpRect = mTmpRect;
            this.mIsVisi = mIsVisi;
        }

        public Rect getmTmpRect() {
            return mTmpRect;
        }

        public void setmTmpRect(Rect mTmpRect) {
            this.mTmpRect = mTmpRect;
        }

        public boolean ismIsVisi() {
            return mIsVisi;
        }

        public void setmIsVisi(boolean mIsVisi) {
            this.mIsVisi = mIsVisi;
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Without this, RecyclerView never calls scrollVerticallyBy.
        return true;
    }
}
