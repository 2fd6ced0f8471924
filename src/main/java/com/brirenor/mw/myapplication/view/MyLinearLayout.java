/*
 * LinearLayout that can take a rounded, colored background and a maximum height from the MyView
 * styleable. It also passes each child given to addView(View) through UIUtils.customWH before
 * adding it. The height cap is applied after measuring, in a posted runnable, so it reads the
 * laid-out height rather than the measure result.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.BitmapUtils;
import com.brirenor.mw.myapplication.utils.UIUtils;

public class MyLinearLayout extends LinearLayout {
    private int mMaxHeight;
    private MyLinearLayout mView;
    private String title;
    private int mRadius;
    private int mShapeColor;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        title = typed.getString(13);
        // Without the attribute the radius falls back to 26 pixels, and it is only used when a
        // shape color is set.
        mRadius = typed.getDimensionPixelSize(18, 26);
        mMaxHeight = typed.getDimensionPixelSize(12, 0);
        mShapeColor = typed.getColor(22, 0);
        typed.recycle();
        if (mShapeColor != 0) {
            setBackground(BitmapUtils.getShapeDrawable(mShapeColor, 0, 0, mRadius));
        }
        // The runnable posted in onMeasure uses mView, because inside the anonymous class this
        // refers to the runnable.
        mView = this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Zero means no cap. A runnable is posted on every measure pass while a cap is set, and it
        // resizes only when the current height exceeds the cap: height 800 with cap 600 becomes
        // 600 and keeps the current width.
        if (mMaxHeight != 0) {
            //超过最大高度时限制为最大高度
            post(new Runnable() {
                @Override
                public void run() {
                    if (getHeight() > mMaxHeight) {
                        UIUtils.setViewWH(mView, getWidth(), mMaxHeight);
                    }
                }
            });

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public void addView(View child) {
        UIUtils.customWH(child);
        super.addView(child);
    }
}
