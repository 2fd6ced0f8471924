/*
 * Wraps a horizontal RecyclerView, the first child, and a second child that starts hidden past the
 * right edge. Once the list can no longer scroll toward its end, leftward drags on the list pull
 * the second child into view. On release, a pull past the edge is retracted and reported to the
 * listener, and a shorter pull snaps back to hidden. The touch handling never consumes events, so
 * the list keeps scrolling as usual.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.KLog;

/**
 * 拉加载更多
 * 用这个包裹之前的view即可完成
 */


public class PulToViewGroup extends LinearLayout implements View.OnTouchListener {
    public PulToViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private RecyclerView rvView;
    private View childView;//用第二个子view来拉出来
    MyOnClick.pull mListener;

    /**
     * 只可以调用一次这个方法
     */
    public void setOnPullToLeftListener(MyOnClick.pull listener) {
        // Both children must already be in place: the first is cast to RecyclerView, and the
        // second is measured after its layout.
        this.mListener = listener;
        rvView = (RecyclerView) getChildAt(0);
        rvView.setOnTouchListener(this);    //给RecyclerView设置触摸监听
        rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollHorizontally(1) returning false means the list is at its end, which
                // arms the pull. This flag changes only on scroll, so the pull stays off until the
                // list has scrolled at least once.
                if (rvView.canScrollHorizontally(1)) {//还能继续向左滑动
                    // 子view还没滑到最右端
                    iscanScrollH = false;           //自己不滚动
                } else {
                    // 子view已滑到最右端
                    iscanScrollH = true;            //滚动自己
                }
            }
        });
        //第二个子view拉出来
        childView = getChildAt(1);
        // Posted so the child's width is known. A negative right margin of that width pushes the
        // child just out of view; for example, a width of 200 gives a margin of -200.
        childView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams lp;
                lp = (LinearLayout.LayoutParams) childView.getLayoutParams();
                hideHeaderWidth = childView.getWidth();
                KLog.log("hideHeaderWidth", hideHeaderWidth);
                lp.rightMargin = -hideHeaderWidth;
                childView.setLayoutParams(lp);
            }
        });

    }

    boolean abLoaddMore = false;
    /**
     * Last raw X of the drag, where 0 means not yet recorded; it is reset when the finger lifts.
     */
    float yLoaddMoreDown = 0; //记录上次触摸的横坐标

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //滑到末尾后向左拉出加载更多的view
        if (DoLoaddMore(event)) {
            return true;
        }
        return false;
    }


    int currentStatus = 0;

    /**
     * Always returns false, so the RecyclerView keeps getting every event even during a pull.
     */
    public boolean DoLoaddMore(MotionEvent event) {
        if (iscanScrollH) {
            abLoaddMore = true;
            // 子view已滑到最右端
        } else {
            // 子view还能继续滑动
            abLoaddMore = false;
        }
        if (abLoaddMore == true) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getRawX();
                    int chazhi = 0;
                    if (yLoaddMoreDown == 0) {
                        yLoaddMoreDown = rawX;
                    } else {
                        // Positive when the finger moves left, and half of it is added to the
                        // margin; for example, a 30 px move changes -200 to -185.
                        chazhi = (int) (yLoaddMoreDown - rawX);
                        yLoaddMoreDown = rawX;
                    }
                    if (chazhi > 0) {
                        LinearLayout.LayoutParams lp;
                        lp = (LayoutParams) childView.getLayoutParams();
                        lp.rightMargin += chazhi / 2;
                        childView.setLayoutParams(lp);
                    }
                    break;
                default:
                    yLoaddMoreDown = 0;
                    LinearLayout.LayoutParams lp;
                    lp = (LayoutParams) childView.getLayoutParams();
                    // A pull past the edge is retracted and reported; otherwise, any partial pull
                    // snaps back to the hidden margin.
                    if (lp.rightMargin > 0) {
                        HideFooterTask();
                    } else if (lp.rightMargin > -hideHeaderWidth) {
                        lp.rightMargin = -hideHeaderWidth;
                        childView.setLayoutParams(lp);
                    }
                    break;
            }

        }
        return false;
    }

    private boolean iscanScrollH = false;
    private int hideHeaderWidth;

    private static final long ANIM_TIME = 200;

    /**
     * 松手后把拉出的view回弹隐藏
     */
    private void HideFooterTask() {
        LinearLayout.LayoutParams lp;
        lp = (LayoutParams) childView.getLayoutParams();
        // Moves the margin back 20 px per call, clamped at the hidden value, and calls itself
        // until it gets there. For example, from 15 it goes -5, -25, ... -185, then -205 is
        // clamped to -200. Only then is the listener notified.
        if (lp.rightMargin != -hideHeaderWidth) {
            //未回弹完成
            lp.rightMargin -= 20;
            if (lp.rightMargin < -hideHeaderWidth) {
                lp.rightMargin = -hideHeaderWidth;
            }
            childView.setLayoutParams(lp);
            HideFooterTask();
        } else {
            if (mListener != null) {
                mListener.onReleaseFinger();
            }
            currentStatus = 0;

        }
    }


}
