/*
 * Sets a RelativeLayout's height from its measured width times a ratio, read as the string mytag
 * from a layout attribute or from setMyTag. A ratio of 0 makes the layout square.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.ZzTool;

//高度按照mytag中的比例（高/宽）由宽度算出，比例为0时宽高相等
public class SquareLayout extends RelativeLayout   {
    private String mytag;

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        // The ratio is kept as a string and parsed again on every measure pass.
        mytag = a.getString(13);
        a.recycle();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 takes the spec size for EXACTLY and AT_MOST specs and
        // gives 0 for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();

        int childHeightSize=getMeasuredHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        float myp = ZzTool.parseFloat(mytag);

        // The height is the width times the ratio, truncated: width 300 with ratio 0.75 gives
        // exactly 225.
        if (myp != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (childWidthSize * myp),
                    MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec=widthMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public void setMyTag(float t) {
        // The float is stored as text, e.g. 1.5f becomes "1.5"; requestLayout makes onMeasure
        // apply it.
        mytag = t + "";
        requestLayout();
    }
}
