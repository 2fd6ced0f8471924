/*
 * Gives ViewPager pages a depth effect. The page leaving to the left slides normally at full size.
 * The incoming page to the right stays pinned in place while it fades in and grows from 75% scale.
 * Pages more than one width away are invisible.
 */
package com.brirenor.mw.myapplication.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) { // [-Infinity,-1)
            //页面离开屏幕左侧
            view.setAlpha(0);
        } else if (position <= 0) { // [-1,0]
            //滑动页面
            view.setAlpha(1);
            // Translation and scale are reset because the same view may have been shifted or
            // shrunk earlier in the (0,1] branch.
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) { // (0,1]
            //页面向左滑动，显示右侧的页面时，position(0,1]
            //position 0~1 的过程设置透明度，逐渐淡出
            view.setAlpha(1 - position);
            //position 0~1 的过程，抵消默认的滑动，页面保持原位
            view.setTranslationX(pageWidth * -position);
            //position 0~1 的过程，页面由1变化到0.75
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Scale runs linearly from 1 at position 0 down to MIN_SCALE at 1. For example,
            // position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // 页面已经远离屏幕右侧
            view.setAlpha(0);
        }
    }
}
