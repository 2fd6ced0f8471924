/*
 * Keeps a view moving in step with an AppBarLayout inside a CoordinatorLayout. The parent calls
 * layoutDependsOn to decide which siblings to watch, then calls onDependentViewChanged each time
 * the app bar moves, and the child shifts down by as much as the bar has scrolled up.
 */
package com.brirenor.mw.myapplication.widget.Behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 跟随滚动的Behavior
 */
public class BottomViewBehavior extends CoordinatorLayout.Behavior<View> {
    //实现构造函数，CoordinatorLayout会通过这个构造方法实例化它
    public BottomViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //依赖于AppBarLayout，所以这里返回true。（在这里我们只去处理Dependency为AppBarLayout的情况）
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child,
                                   View dependency) {
        return dependency instanceof AppBarLayout;
    }

    /**
     * 当依赖的View的位置发生改变的时候调用，
     * 按AppBarLayout的位置平移child
     *
     * @param parent     CoordinatorLayout
     * @param child      这个Behavior所附在的View
     * @param dependency 被观察的View，也就是AppBarLayout
     * @return 总是返回true
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child,
                                          View dependency) {
        // The app bar's top goes negative as it collapses, so taking the absolute value turns it
        // into a downward shift; e.g. top -120 gives translationY 120, and top 0 puts the child
        // back.
        child.setTranslationY(Math.abs(dependency.getTop()));
        return true;
    }
}
