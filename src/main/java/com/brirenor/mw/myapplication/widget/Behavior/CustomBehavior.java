/*
 * Extends the AppBarLayout behavior so that a running app bar fling can be halted when a new
 * nested scroll starts. The XML constructor creates an OverScroller and uses reflection to store
 * it in the "mScroller" field two classes up, so this class and its parent drive the same
 * scroller. onNestedPreScroll aborts that scroller before delegating, and stops non-touch nested
 * scrolling while the bar is fully expanded.
 */
package com.brirenor.mw.myapplication.widget.Behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

/**
 * 自定义Behavior处理滑动冲突
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
        super();
    }

    /**
     * Only this constructor installs the shared scroller; with the no-argument one mScroller stays
     * null, which onNestedPreScroll checks.
     */
    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    // 通过反射把自己的OverScroller放入父类的mScroller字段
    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
        try {
            Field filed = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            filed.setAccessible(true);
            filed.set(this, mScroller);
        } catch (Exception e) {

        }

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset returns true while a fling is still animating, and aborting it here
        // hands the bar over to the incoming scroll.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        // An offset of 0 means the bar is fully expanded; at that point a fling (TYPE_NON_TOUCH)
        // from the scrolling child has its nested scroll stopped before super handles this step.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
