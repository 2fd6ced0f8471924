/*
 * Gives each RecyclerView item a spacing rectangle computed from its span column and row, and can
 * paint that spacing. getItemOffsets splits the horizontal gap across the columns so every column
 * keeps the same total width. When a color was given, onDraw fills the area between each child's
 * decorated bounds and its own edges.
 */
package com.brirenor.mw.myapplication.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：列间距 horizontalSpace、行间距 verticalSpace，includeEdge 时四周也留同样的边。
 * color 不为 0 时用该颜色填充间距（当作分割线）。非网格的 LayoutManager 按单列处理。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int hSpace;
    private final int vSpace;
    private final boolean includeEdge;
    private final Paint paint;
    private final Rect bounds = new Rect();

    public GridItemDecoration(int horizontalSpace, int verticalSpace, int color, boolean includeEdge) {
        this.hSpace = horizontalSpace;
        this.vSpace = verticalSpace;
        this.includeEdge = includeEdge;
        // A color of 0 means no paint, which makes onDraw do nothing.
        paint = color == 0 ? null : new Paint();
        if (paint != null) {
            paint.setColor(color);
        }
    }

    /**
     * 设置横竖都为 space 的间距。先去掉已有的 GridItemDecoration，重复调用不会叠加。
     */
    public static void addItemDecoration(RecyclerView recyclerView, int space) {
        // Walks backwards so removing an entry does not shift the indices still to be visited.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof GridItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(new GridItemDecoration(space, space, 0, false));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative adapter position, such as a view being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int spanCount = 1, column = 0, row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            // Span index and group index account for items that span several columns. Other layout
            // managers fall back to one column, with the row equal to the position.
            column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        if (includeEdge) {
            // Each column's left plus right adds up to the same total. With hSpace=12 and
            // spanCount=3, columns 0, 1 and 2 get left/right of 12/4, 8/8 and 4/12.
            outRect.left = hSpace - column * hSpace / spanCount;
            outRect.right = (column + 1) * hSpace / spanCount;
            outRect.top = row == 0 ? vSpace : 0;
            outRect.bottom = vSpace;
        } else {
            // Without edges the outer sides get nothing. With hSpace=12 and spanCount=3, columns
            // 0, 1 and 2 get left/right of 0/8, 4/4 and 8/0.
            outRect.left = column * hSpace / spanCount;
            outRect.right = hSpace - (column + 1) * hSpace / spanCount;
            // Only rows after the first get a top gap, and no bottom gap is set, so vertical space
            // appears only between rows.
            outRect.top = row > 0 ? vSpace : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Four rectangles cover the strips above, below, left and right of the child within
            // its decorated bounds, leaving the child's own area unpainted.
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
