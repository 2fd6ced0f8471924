/*
 * Builds a horizontally scrollable tab strip: a vertical container holding a HorizontalScrollView
 * with one TextView per comma-separated title, plus an indicator line above or below it. The tabs
 * are built in the constructor, or, under exact sizing, in onLayout once the real width is known;
 * onLayout then rebuilds them and restores the selection. selectTab is the single selection path:
 * it notifies the OnChecked listeners, nudges the scroll when the target tab is near an edge,
 * animates the indicator after a delay, and restyles the old and new tabs. A tab tap routes either
 * through a bound ViewPager's page-selected callback or straight to selectTab. setFragments
 * registers a listener that swaps fragments in a container.
 */
package com.brirenor.mw.myapplication.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.util.ArrayList;
import java.util.List;

public class MyTabLayout extends LinearLayout {
    protected String ctxf = this.getClass().getSimpleName();

    private int mTabTextSize, mTextPressedSize, mPressedColor, mNormalColor, mIndicatorColor;//字体大小，选中颜色，未选中颜色
    private int tabIndicatorHeight;//指示器高度
    private int tabIndicatorWidth;//指示器宽度
    private int tabWidth;//TAB宽度
    private boolean tabWidthDerived;//TAB宽度是否由控件宽度计算
    private int viewWidth;//当前控件宽度
    private final String titleString;//字符串
    private final int mTabIndicatorType;//指示器位置0下面，其他上面

    /**
     * Called in the order they were added, before any view lookups or restyling in selectTab.
     */
    public List<OnChecked> mOnCheckedListeners;
    private List<Fragment> mfragments;
    private FragmentManager fmt;
    private Line indicator;
    private int mfragmentContentId;
    /**
     * 是否精确控件宽度
     */
    private final boolean mExactwh;
    private String[] mTitle;
    private HorizontalScrollView scrollView;
    private boolean isTextCenter;
    /**
     * Extra pixels added to the edge threshold in selectTab.
     */
    private static final int MinScrollDis = 10;
    private static final int ANIMATION_DURATION = 300;
    private Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Called with the tab index after every tab tap, whether or not a pager is bound.
     */
    public MyOnClick.position mll;
    private Context ctx;
    private LinearLayout linearLayout;

    /**
     * Without exact sizing, the tabs are built now from the configured width or the screen width;
     * with it, the build waits for onLayout.
     */
    public MyTabLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.ctx = ctx;
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.MyView);
        titleString = typedArray.getString(13);
        mTabIndicatorType = typedArray.getInteger(30, 0);
        mTabTextSize = typedArray.getDimensionPixelSize(36, 0);
        mTextPressedSize = typedArray.getDimensionPixelSize(35, 0);
        tabWidth = typedArray.getDimensionPixelSize(33, 0);
        tabIndicatorWidth = typedArray.getDimensionPixelSize(31, 0);
        tabIndicatorWidth = typedArray.getDimensionPixelSize(31, 0);
        viewWidth = typedArray.getLayoutDimension(0, 0);
        mPressedColor = typedArray.getColor(17, 0x00000000);
        mNormalColor = typedArray.getColor(14, 0x00000000);
        mIndicatorColor = typedArray.getColor(10, 0x00000000);
        mExactwh = typedArray.getBoolean(8, false);
        isTextCenter = typedArray.getBoolean(32, true);
        tabIndicatorHeight = typedArray.getDimensionPixelSize(29, 0);
        typedArray.recycle();
        this.setOrientation(LinearLayout.VERTICAL);
        // getLayoutDimension returns a negative value for match_parent or wrap_content, and those
        // fall back to the screen width.
        if (viewWidth < 1) {
            viewWidth = UIUtils.getScreenWidth();
        }
        if (ZzTool.isNoEmpty(titleString)) {
            mTitle = titleString.split(",");
        }
        if (!mExactwh) {
            init(mTitle);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each changed layout rebuilds the tabs under exact sizing, then selects the previously
        // selected tab again without calling the listeners.
        if (changed) {
            viewWidth = getWidth();
            if (mExactwh) {
                // Saved because init resets selectPosition to 0 on a rebuild. This makes selectTab
                // see a real change when the old tab is restored.
                int position = selectPosition;
                init(mTitle);
                if (position != 0) {
                    List<OnChecked> listeners = mOnCheckedListeners;
                    mOnCheckedListeners = null;
                    selectTab(position);
                    mOnCheckedListeners = listeners;
                }
            }
        }
    }

    /**
     * 初始化
     */
    public void init(String[] mTitle) {
        // With no titles nothing is built, so linearLayout stays null and the lookups return null.
        if (mTitle == null||mTitle.length==0) {
            return;
        }
        this.mTitle = mTitle;
        // On a rebuild, the old views are dropped and the selection returns to the first tab,
        // which setTextItem then styles as pressed.
        if (linearLayout != null) {
            this.removeAllViews();
            selectPosition = 0;
        }
        linearLayout = new LinearLayout(ctx);
        linearLayout.setOrientation(HORIZONTAL);
        // tabWidth is derived when it was not configured, and derived again on each rebuild. For
        // example, 1080 px with 4 titles gives 270.
        if (tabWidth == 0 || tabWidthDerived) {
            tabWidth = viewWidth / this.mTitle.length;
            tabWidthDerived = true;
        }
        KLog.log("viewWidth", viewWidth, "tabWidth", tabWidth, "mTitle.length", mTitle.length);
        scrollView = new HorizontalScrollView(ctx);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Add order decides placement: type 0 puts the indicator below the tabs, and any other
        // value puts it above. The scroll view has 0 height and weight 1, so it takes all the
        // height the fixed-height indicator leaves.
        if (mTabIndicatorType == 0) {
            this.addView(scrollView, new LayoutParams(viewWidth, 0, 1));
            scrollView.addView(linearLayout, new LayoutParams(viewWidth, LayoutParams.MATCH_PARENT));
            indicator = new Line(ctx, tabWidth);
            this.addView(indicator);
        } else {
            indicator = new Line(ctx, tabWidth);
            this.addView(indicator);
            this.addView(scrollView, new LayoutParams(viewWidth, 0, 1));
            scrollView.addView(linearLayout, new LayoutParams(viewWidth, LayoutParams.MATCH_PARENT));
        }
        for (int j = 0; j < this.mTitle.length; j++) {
            TextView textView = new TextView(ctx);
            setTextItem(textView, j);
            if (!isTextCenter) {
                textView.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                textView.setGravity(Gravity.CENTER);
            }
            LayoutParams layoutParams = new LayoutParams(tabWidth, LayoutParams.MATCH_PARENT);
            linearLayout.addView(textView, layoutParams);
            final int i = j;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager, setCurrentItem leads to onPageSelected, which calls selectTab.
                    if (mvpView == null) {
                        selectTab(i);
                    } else {
                        mvpView.setCurrentItem(i);
                    }
                    if (mll != null) {
                        mll.OnClick(i);
                    }
                }

            });
        }
    }

    /**
     * 选中位置
     */
    public int selectPosition = 0;

    /**
     * 选中tab
     */
    public void selectTab(final int position) {
        // Reselecting the current tab does nothing, and no listeners are called.
        if (position == selectPosition) {
            return;
        }
        if (mOnCheckedListeners != null) {
            for (int i = 0; i < mOnCheckedListeners.size(); i++) {
                mOnCheckedListeners.get(i).OnChecked(position);
            }
        }
        //防止选中，滚动完全看不到
        TextView rootView = getChildTextViewAt(position);
        TextView rootViewRemove = getChildTextViewAt(selectPosition);
        if (rootView == null || rootViewRemove == null) {
            return;
        }
        // Screen x of the new tab. Moving right, if less than two tabs plus 10 px remain before
        // viewWidth, scroll one tab right. For example, viewWidth 1080 and tabWidth 270 give a
        // threshold of 550, so a tab at x 600 (480 left) scrolls by 270. Moving left, a tab with
        // an x below 550 scrolls by -270.
        float viewOnScreen = UIUtils.getViewOnScreen(rootView)[0];
        int targetScrollX = scrollView.getScrollX();
        if (selectPosition < position) {
            if ((viewWidth - viewOnScreen) < tabWidth * 2 + MinScrollDis) {
                scrollView.smoothScrollBy(tabWidth, 0);
                targetScrollX += tabWidth;
            }
        } else {
            if (viewOnScreen < tabWidth * 2 + MinScrollDis) {
                scrollView.smoothScrollBy(-tabWidth, 0);
                targetScrollX -= tabWidth;
            }
        }
        // Clamps the predicted offset into 0 … content width minus viewport width, as the smooth
        // scroll does. For example, content 1620 px and viewport 1080 px give a maximum of 540, so
        // a predicted 810 becomes 540. When the content is narrower than the viewport, the
        // negative bound yields 0.
        final int finalScrollX = Math.max(0, Math.min(targetScrollX, linearLayout.getWidth() - scrollView.getWidth()));
        // The indicator uses the offset the smooth scroll ends at, and runs after a 200 ms delay.
        indicator.postDelayed(new Runnable() {
            @Override
            public void run() {
                indicator.setIndex(position, finalScrollX);
            }
        }, 200);
        rootViewRemove.setTextColor(mNormalColor);
        rootViewRemove.setSelected(false);
        rootViewRemove.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        rootView.setTextColor(mPressedColor);
        rootView.setSelected(true);
        rootView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Updated only after both tab views were found; the early return above leaves the old
        // selection in place.
        selectPosition = position;
        // Sizes are swapped only when a pressed size is configured; otherwise both tabs keep their
        // size.
        if (mTextPressedSize != 0) {
            rootViewRemove.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            rootView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextPressedSize);
        }
    }

    /**
     * The selected state and bold follow index 0, while color and pressed size follow
     * selectPosition. These agree when selectPosition is 0, which init guarantees on a rebuild.
     */
    public void setTextItem(TextView textView, int j) {
        textView.setText(mTitle[j]);
        if (j == 0) {
            textView.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (selectPosition == j) {
            textView.setTextColor(mPressedColor);
        } else {
            textView.setTextColor(mNormalColor);
        }
        if (mTextPressedSize != 0 && selectPosition == j) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextPressedSize);
        } else if (mTabTextSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
        }
    }

    private FragmentTransaction getTransaction() {
        return fmt.beginTransaction();
    }

    /**
     * 具体跳转逻辑
     */
    public void showTab(int position) {
        Fragment fragment = mfragments.get(position);
        FragmentTransaction tx = getTransaction();
        try {
            tx.replace(mfragmentContentId, fragment).commit();
        } catch (Exception e) {
            KLog.log(e);
        }
    }

    /**
     * 不带viewpager的
     */
    public void setFragments(FragmentManager fmt, List<Fragment> fragments, int mfragmentContentId) {
        this.mfragments = fragments;
        this.fmt = fmt;
        this.mfragmentContentId = mfragmentContentId;
        getTransaction().add(this.mfragmentContentId, fragments.get(0)).commit();
        setOnCheckedListener(new OnChecked() {
            @Override
            public void OnChecked(int position) {
                showTab(position);
            }
        });
    }

    public interface OnChecked {
        void OnChecked(int position);
    }

    ViewPager mvpView;

    public void setWithViewpager(ViewPager viewpager) {
        this.setWithViewpager(viewpager, null);
    }

    /**
     * A swipe as well as a tab tap reaches onPageSelected, which selects the tab and then calls
     * ll.
     */
    public void setWithViewpager(ViewPager viewpager, final MyOnClick.position ll) {
        this.mvpView = viewpager;
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                if (ll != null) {
                    ll.OnClick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getCurrentItem() {
        return selectPosition;
    }

    /**
     * Simulates a tap, so the pager or selectTab runs and mll is called. The tabs must already be
     * built.
     */
    public void setCurrentItem(int i) {
        linearLayout.getChildAt(i).performClick();
    }


    /**
     * The text shown is what ZzTool.code3Yuan returns, given num and whether num differs from "0".
     */
    public void setDataText(int textViewId, int i, String num) {
        TextView tabChildAt = getTabChildAt(i, textViewId);
        if (tabChildAt != null) {
            num = ZzTool.code3Yuan("0".equals(num) ? false : true, num, "");
            tabChildAt.setText(num);
        } else {
            KLog.log("tabChildAt == null", "");
        }
    }

    /**
     * Returns null before the tabs are built, or when i is outside the row, because getChildAt
     * returns null then.
     */
    public <T extends View> T getTabChildAt(int i, int textViewId) {
        if (linearLayout == null) {
            return null;
        }
        View child = linearLayout.getChildAt(i);
        if (child != null) {
            return child.findViewById(textViewId);
        }
        return null;
    }

    /**
     * 获取第i个tab的textview
     */
    public TextView getChildTextViewAt(int i) {
        if (linearLayout == null) {
            KLog.log("linearLayout == null", "");
            return null;
        }
        return findTextView(linearLayout.getChildAt(i));
    }


    /**
     * Descends only through first children. For example, a group whose first child is an ImageView
     * yields null, even if a later child is a TextView.
     */
    public TextView findTextView(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            if (vg.getChildCount() > 0) {
                return findTextView(vg.getChildAt(0));
            }
        }
        return null;
    }


    /**
     * Appends without checking for duplicates, so a listener added twice is called twice.
     */
    public void setOnCheckedListener(OnChecked mOnChecked) {
        if (mOnCheckedListeners == null) {

            mOnCheckedListeners = new ArrayList<>();
        }
        this.mOnCheckedListeners.add(mOnChecked);
    }

    /**
     * Replaces any earlier tap callback; only one is kept.
     */
    public void setOnClickListener(MyOnClick.position mll) {
        this.mll = mll;
    }

    /**
     * The indicator image sits outside the scroll view, so its position has to subtract the scroll
     * offset.
     */
    private class Line extends AppCompatImageView {

        public Line(Context context, int width) {
            super(context);
            LayoutParams layoutParams = new LinearLayout.LayoutParams(width, tabIndicatorHeight);
            setLayoutParams(layoutParams);
            // Writes the outer field, so later rebuilds keep the first computed indicator width
            // even if tabWidth changes.
            if (tabIndicatorWidth == 0) {
                tabIndicatorWidth = width;
            }
            // This is the first title's width at the selected tab's text size minus the indicator
            // width. It is split as padding on both sides when text is not centered; for example,
            // 120 px text and a 60 px indicator give 30 px each side.
            int textSize = mTextPressedSize != 0 ? mTextPressedSize : (mTabTextSize != 0 ? mTabTextSize : (int) new TextView(context).getTextSize());
            int i = (int) UIUtils.getTextViewLength(textSize, mTitle[0]) - tabIndicatorWidth;//用大的字体减去指示器宽度，用来填充
            if (!isTextCenter) {
                setScaleType(ImageView.ScaleType.FIT_START);
                setPadding(i / 2, 0, i / 2, 0);
            }
            // With a height of 0, no bitmap is set and the indicator shows nothing.
            if (tabIndicatorHeight != 0)
                setImageBitmap(BitmapUtils.getBitmapByColor(tabIndicatorWidth, tabIndicatorHeight, mIndicatorColor));
        }

        public void setIndex(int position) {
            setIndex(position, scrollView.getScrollX());
        }

        /**
         * The target translationX is the tab's x in the row minus scrollX. For example, a tab at
         * 810 with scrollX 540 puts the indicator at 270, under the visible tab.
         */
        private void setIndex(int position, int scrollX) {
            View childAt = linearLayout.getChildAt(position);
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationX", this.getTranslationX(), childAt.getX() - scrollX);
            anim.setDuration(ANIMATION_DURATION);
            anim.setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR);
            anim.start();
        }
    }


}
