/*
 * A vertical pager: children are stacked top to bottom, and finger drags scroll the content,
 * clamped between the first child's top and the last child's bottom. When the finger lifts, a
 * target page is chosen from the fling speed or the drag distance and reached with a Scroller
 * animation, which computeScroll advances frame by frame. Page size is the first child's height,
 * and the childCount cached in onMeasure drives both the layout and the page limits.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.brirenor.mw.myapplication.utils.KLog;

public class MyVerticalViewPager extends ViewGroup {

    private int topBorder;
    private int bottomBorder;
    int currentPage = 0;
    private int childCount = 2;
    /**
     * Height of the first child, used as the size of every page; it is set in onLayout only when
     * the bounds change.
     */
    private int childHeight;
    private Scroller mScroller;
    boolean isIntercept = false;


    public MyVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onLayout and for the page limit in getPage.
        childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only when this view's bounds change, and each one sits directly
        // below the one before it.
        if (changed) {
            int mTopHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int mHeight = child.getMeasuredHeight();
                if (i == 0) {
                    child.layout(0, 0, child.getMeasuredWidth(), mHeight);
                } else {
                    child.layout(0, mTopHeight, child.getMeasuredWidth(), mTopHeight + mHeight);
                }
                mTopHeight += mHeight;
            }
            // Scroll limits: the content scrolls between the top of the first child and the bottom
            // of the last.
            topBorder = getChildAt(0).getTop();
            bottomBorder = getChildAt(getChildCount() - 1).getBottom();
            childHeight = getChildAt(0).getMeasuredHeight();
        }
    }

    VelocityTracker mVelocityTracker = null;
    private int mLastScrollY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mVelocityTracker == null) {
                    mVelocityTracker = VelocityTracker.obtain();
                } else {
                    mVelocityTracker.clear();
                }
                mVelocityTracker.addMovement(event);
                // Page under the current scroll position; for example, childHeight 1000 and
                // scrollY 1500 give page 1. The scroll is also saved so the drag can be measured
                // on release.
                currentPage = getScrollY() / childHeight;
                mLastScrollY = getScrollY();
                // Clears the last finger Y so the code below records where this touch starts
                // instead of computing a jump.
                mYMove = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                return super.onTouchEvent(event);

            default:
                // Up, cancel and other actions end the drag, and velocity is in pixels per second.
                // With no scroll since the down, the view snaps back to the current page. Above
                // 50, the fling direction picks the page; below it, a drag of more than half a
                // page does.
                mVelocityTracker.computeCurrentVelocity(1000);

                //如果速度小于某个值，不产生惯性滑动效果，直接通过判断滑动的距离即可确定跳转到第几页
                if (getScrollY() == mLastScrollY) {
                    setPage();
                } else if (Math.abs(mVelocityTracker.getYVelocity()) > 50) {
                    // A negative Y velocity means the finger moved up, so the next page is chosen.
                    if (mVelocityTracker.getYVelocity() < 0) {
                        getPage(true);
                    } else {
                        getPage(false);
                    }
                } else {
                    if (mVelocityTracker.getYVelocity() < 0) {
                        // Example: with childHeight 1000, a 600 px drag moves to the adjacent page
                        // and a 400 px drag snaps back.
                        if (Math.abs(getScrollY() - mLastScrollY) > childHeight / 2) {
                            getPage(true);
                        } else {
                            setPage();
                        }
                    } else {
                        if (Math.abs(getScrollY() - mLastScrollY) > childHeight / 2) {
                            getPage(false);
                        } else {
                            setPage();
                        }
                    }
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return super.onTouchEvent(event);

        }
        // Down and move events reach here. The delta is the previous raw Y minus the current one,
        // so a finger moving up gives a positive value and scrolls the content down.
        mVelocityTracker.addMovement(event);//一定要先加参数事件然后在存起来
        float rawY = event.getRawY();
        int mY = 0;
        if (mYMove == 0) {
            mYMove = rawY;
        } else {
            mY = (int) (mYMove - rawY);
            mYMove = rawY;
        }
        // Each step is clamped so scrollY stays between topBorder and bottomBorder minus this
        // view's height.
        if (mY < 0) {
            if (getScrollY() + mY < topBorder) {
                scrollTo(0, topBorder);
            } else {
                scrollBy(0, mY);
            }
        } else {
            if (getScrollY() + getHeight() + mY > bottomBorder) {
                scrollTo(0, bottomBorder - getHeight());
            } else {
                scrollBy(0, mY);
            }
        }
        return super.onTouchEvent(event);
    }

    private float mYMove;

    private void setPage() {
        // Animates from the current scroll to the top of the page. For example, page 1,
        // childHeight 1000 and scrollY 1300 give a distance of -300. invalidate leads to
        // computeScroll, which moves the view.
        mScroller.startScroll(0, getScrollY(), 0, childHeight * (currentPage) - getScrollY());
        invalidate(); //UI线程 重绘 ，间接调用onDraw
        KLog.log("最终page", currentPage);
    }

    private void getPage(boolean isNext) {
        if (isNext) {
            // The page index stays between 0 and the last child.
            if (currentPage < childCount - 1) {
                ++currentPage;
            }
        } else {
            if (currentPage > 0) {
                --currentPage;
            }
        }
        setPage();
    }

    @Override
    public void computeScroll() {
        // While the Scroller is running, each frame scrolls to its current value and requests
        // another frame.
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            int currY = mScroller.getCurrY();
            scrollTo(currX, currY);
            invalidate();
        }
    }

}
