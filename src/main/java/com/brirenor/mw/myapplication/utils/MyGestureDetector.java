/*
 * Turns a raw touch sequence into a horizontal page-flip signal. onTouchEvent records the down
 * point, and on release compares the travel with a 50dp threshold before calling the registered
 * callback.
 */
package com.brirenor.mw.myapplication.utils;

import android.view.MotionEvent;

import com.brirenor.mw.myapplication.base.MyOnClick;

/**
 * 横向滑动识别: 手指向右滑回调 1(上一页),向左滑回调 2(下一页)
 */
public class MyGestureDetector {
    private final int minDistance = UIUtils.dip2px(50);
    private float downX, downY;
    private MyOnClick.position refresh;

    public void setRefresh(MyOnClick.position refresh) {
        this.refresh = refresh;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // 横向距离够长且明显大于纵向才算翻页
                if (refresh != null && Math.abs(dx) > minDistance && Math.abs(dx) > 2 * Math.abs(dy)) {
                    // Positive dx means the finger moved right, so it reports 1. For example, down
                    // at x=100 and up at x=300 with dy=40 gives dx=200, which beats 2*40, so 1 is
                    // reported if 200 also exceeds minDistance.
                    refresh.OnClick(dx > 0 ? 1 : 2);
                    return true;
                }
                break;
        }
        // DOWN, and releases that are too short or mostly vertical, return false so the caller can
        // handle the event normally.
        return false;
    }
}
