package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.BitmapUtils;

/**
 * TextView whose background is wrapped with BitmapUtils.setSelector using the configured radius,
 * like MyImageView. With a radius of 0 the background is left as it is.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        int radius = typed.getDimensionPixelSize(18, 0);
        typed.recycle();
        if (radius != 0) {
            setBackground(BitmapUtils.setSelector(getBackground(), radius));
        }
    }
}
