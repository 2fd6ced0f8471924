/*
 * Image view that wraps its background and its first image in BitmapUtils.setSelector, using a
 * radius read from the MyView styleable. The background is wrapped once in the constructor, and
 * only when the radius is nonzero. The image is wrapped on a later pass of the message queue,
 * after the first setImageDrawable call.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.BitmapUtils;

public class MyImageView extends AppCompatImageView {

    public static final String TAG="MyImageView";
    private final int mRadius;
    private boolean isAddEd;
    private final boolean mUseSelect;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.MyView);
        mRadius = typed.getDimensionPixelSize(18, 0);
        mUseSelect = typed.getBoolean(38, true);
        typed.recycle();//回收内存
        if (mRadius != 0) {//初始化使用默认背景圆角
            setBackground(BitmapUtils.setSelector(getBackground(), mRadius));
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // isAddEd makes the wrap happen only once: the posted call re-enters this method, but the
        // flag is already set, so it does not post again.
        if (!isAddEd) {//使用set设置一次后再开启默认圆角
            isAddEd = true;
            post(new Runnable() {
                @Override
                public void run() {
                    setImageDrawable(BitmapUtils.setSelector(getDrawable(), mRadius));
                }
            });
        }
    }
}
