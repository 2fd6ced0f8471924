/*
 * Builds a segmented switch: a rounded background, one sliding highlight image that is one segment
 * wide, and a centered row of labels split from a comma-separated string. Tapping a label selects
 * it directly, or, once a ViewPager is bound, changes the pager page, whose page-selected callback
 * then does the selecting. Selecting recolors the old and new labels, tells the optional OnChecked
 * listener, and animates the highlight to the new label. The field selectPosition is the one piece
 * of selection state that the building code and the selecting code share.
 */
package com.brirenor.mw.myapplication.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义，标签切换
 */

public class MySwitchButton extends RelativeLayout {

    /**
     * The highlight is added before the label row, so it is drawn behind the labels.
     */
    private ImageView imageView;
    private List<TextView> listViews;
    private int mTextSize, mRadius, mPressedColor, mNormalColor;
    /**
     * Each label and the highlight get this width.
     */
    private int oneWidth;
    private int mBackGroundColor, mShapeColor;
    private ViewPager mvpView;
    private Drawable srcLeft;
    public MyTabLayout.OnChecked mOnChecked;
    private String title;
    private String[] split;
    /**
     * Starts at 0, so init gives the first label the pressed color, and the highlight starts at
     * translationX 0 over it.
     */
    int selectPosition = 0;
    private static final int ANIMATION_DURATION = 300;
    private Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    public MySwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A null title becomes "". Splitting "" gives a single empty element, so the divisor below is
     * at least 1.
     */
    public MySwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        title = typedArray.getString(13);
        int width = typedArray.getLayoutDimension(0, 0);
        mTextSize = typedArray.getDimensionPixelSize(36, 0);
        mRadius = typedArray.getDimensionPixelSize(18, 26);
        mPressedColor = typedArray.getColor(17, 0xffffffff);
        mNormalColor = typedArray.getColor(14, Color.parseColor("#999999"));
        mBackGroundColor = typedArray.getColor(7, Color.parseColor("#e8e8e8"));
        mShapeColor = typedArray.getColor(22, Color.parseColor("#363636"));
        srcLeft = typedArray.getDrawable(26);
        if (title == null) {
            title = "";
        }
        split = title.split(",");
        // For example, a 600 px layout width with "A,B,C" gives segments of 200 px.
        oneWidth = width / split.length;
        typedArray.recycle();
        init(context);
    }

    private void init(Context ctx) {
        setBackground(BitmapUtils.getShapeDrawable(mBackGroundColor, 0, 0, mRadius));
        imageView = new ImageView(ctx);
        if (srcLeft != null) {
            imageView.setBackground(srcLeft);
        } else if (0xffffffff == mShapeColor) {
            imageView.setBackground(BitmapUtils.getShapeDrawable(mShapeColor, Color.GRAY, UIUtils.dip2px(1), mRadius));
        } else {
            imageView.setBackground(BitmapUtils.getShapeDrawable(mShapeColor, 0, 0, mRadius));
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(oneWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(imageView, layoutParams);
        // The row is added after the image and fills the whole switch, so its labels line up with
        // the highlight's segments from x 0.
        LinearLayout linearLayout = new LinearLayout(ctx);
        linearLayout.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(linearLayout, layoutParams1);
        listViews = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            TextView textView = new TextView(ctx);
            textView.setPadding(10, 5, 10, 5);
            textView.setText(split[i]);
            textView.getPaint().setFakeBoldText(true);
            textView.setGravity(Gravity.CENTER);
            final int finalI = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a bound pager, only the page changes here; selectTab runs from
                    // onPageSelected, so a tap does not select twice.
                    if (mvpView == null) {
                        selectTab(finalI);
                    } else {
                        mvpView.setCurrentItem(finalI);
                    }
                }
            });
            if (selectPosition == i) {
                textView.setTextColor(mPressedColor);
            } else {
                textView.setTextColor(mNormalColor);
            }
            // A size of 0 means none was configured, and the TextView keeps its default size.
            if (mTextSize != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            listViews.add(textView);
            ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(oneWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.addView(textView, layoutParams2);
        }
    }

    /**
     * Animates from the current translationX to the label's left edge inside the row. For example,
     * the third of three 200 px labels has left 400, so the highlight slides 0 → 400 over 300 ms.
     */
    public void setIndex(View v2) {
        float left = v2.getLeft();
        float translationX = imageView.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "translationX", translationX, left);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR);
        animator.start();
    }

    public void setOnCheckedListener(MyTabLayout.OnChecked mOnChecked) {
        this.mOnChecked = mOnChecked;
    }

    /**
     * After this, label taps only move the pager; every page change, including a swipe, calls
     * selectTab.
     */
    public void setWithViewpager(ViewPager viewpager) {
        this.mvpView = viewpager;
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The old label is cleared before the new one is colored. When position equals selectPosition,
     * the label ends up pressed and the highlight animates to where it already is. The listener is
     * called before the animation starts.
     */
    private void selectTab(int position) {
        TextView view = listViews.get(position);
        listViews.get(selectPosition).setTextColor(mNormalColor);
        view.setTextColor(mPressedColor);
        selectPosition = listViews.indexOf(view);
        if (mOnChecked != null) {
            mOnChecked.OnChecked(selectPosition);
        }
        setIndex(view);
    }
}
