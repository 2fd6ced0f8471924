/*
 * A ViewPager whose swiping stays off until setScroll(true) is called. Every touch is still fed to
 * a gesture detector, and its refresh callback is passed on to the listener given through
 * setRefresh.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.MyGestureDetector;

/**
 * 自定义方法继承ViewPager
 */
public class NoScrollViewPager extends ViewPager {
    // false 不能滑动  true 滑动
    private boolean isScroll = false;
    //手势监听
    private MyGestureDetector gestureDetector;

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new MyGestureDetector();
        // The listener field is read when the callback fires, so setRefresh can be called after
        // construction; with no listener set, the callback does nothing.
        gestureDetector.setRefresh(new MyOnClick.position() {
            @Override
            public void OnClick(int position) {
                if (refreshListener != null) {
                    refreshListener.OnClick(position);
                }
            }
        });
    }

    private MyOnClick.position refreshListener;

    public void setRefresh(MyOnClick.position refresh) {
        this.refreshListener = refresh;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops parents from intercepting this view's touches for the current gesture, then lets
        // the detector see the event before normal dispatch.
        getParent().requestDisallowInterceptTouchEvent(true);  //通知父控件勿动我 不要拦截我的事件
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // When swiping is disabled, touches are never taken from the children for paging.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        }
        // Returning true consumes the events without paging, so a touch that reaches this view
        // does not go back up to its parents.
        return true;
    }

    /**
     * 设置 viewpage  是否 滑动
     */
    public void setScroll(boolean scroll) {
        this.isScroll = scroll;
    }

}
