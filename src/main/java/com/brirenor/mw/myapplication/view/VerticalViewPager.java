/*
 * Reuses ViewPager's horizontal paging for vertical swipes by swapping each touch event's axes,
 * scaled to the view size, before ViewPager sees it. The wrapped page transformer then cancels the
 * horizontal offset that ViewPager gives each page and applies the same offset vertically.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖向翻页的 ViewPager：触摸事件交换 x/y 交给 ViewPager 处理，页面再由变换器从横向摆到竖向。
 * setPageTransformer 传入的变换器照常生效，位置换成竖向。
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the wrapper even without a transformer, so pages are laid out vertically by
        // default.
        setPageTransformer(false, null);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Resets the vertical offset first so the new one is not added on top of the
                // previous frame's value.
                page.setTranslationY(0);
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
                // 抵消横向位移，改为竖向位移
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getTranslationY() + position * page.getHeight());
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        // Swaps and rescales the axes; for example, in a 400×800 view a touch at (100, 400)
        // becomes (200, 200).
        ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back because the same event object goes on to the children when it is not
        // intercepted.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
