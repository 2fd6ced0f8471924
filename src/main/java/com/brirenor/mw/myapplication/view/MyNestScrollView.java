/*
 * NestedScrollView that forwards every scroll change to registered ScrollL callbacks and can
 * animate back to the origin with its own Scroller. smoothScrollToTop starts the Scroller and
 * invalidates. computeScroll then moves the view to the Scroller's current point and requests
 * another frame until the animation ends. isTop and isBottom report the scroll edges.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class MyNestScrollView extends NestedScrollView {
    private List<ScrollL> listSll;
    private Scroller mScroller;

    public MyNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The list is created only by the first setScrollL call, so nothing is forwarded until a
        // callback is registered. Callbacks run in registration order.
        if (ZzTool.isNoNull(listSll))
            for (int i = 0; i < listSll.size(); i++) {
                listSll.get(i).onScroll(l, t, oldl, oldt);
            }
    }

    public void smoothScrollToTop(int duration) {
        int startX = getScrollX(); // 开始的X坐标
        int startY = getScrollY(); // 开始的Y坐标
        int dx = -startX; // 需要移动的X距离
        int dy = -startY; // 需要移动的Y距离
        mScroller.startScroll(startX, startY, dx, dy, duration); // 开始滚动
        invalidate(); // 刷新视图
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public boolean isBottom() {//判断是否到底
        // True only when the first child's height exactly equals the scroll position plus the
        // height inside the padding; for example, a child of 2000 in an 800 view with no padding
        // matches at scroll 1200.
        return getChildAt(0).getHeight() == getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public boolean isTop() {//判断是否到顶部
        return getScrollY() == 0;
    }

    public void setScrollL(ScrollL itemClickListener) {
        if (listSll == null) {
            listSll = new ArrayList<>();
        }
        // Callbacks are only added and never removed, and the same one can be added more than
        // once.
        listSll.add(itemClickListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KLog.log("MyNestScrollView", "按下事件", "");
        }
        return super.onTouchEvent(ev);

    }

    public interface ScrollL {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
