/*
 * A collapsible text block. After setText, nextStep waits 100 ms, reads the laid-out line count
 * and, if the text is longer than the collapsed limit or not yet measured, fixes the height to
 * that many lines and shows the fold icon. Tapping the text or the icon animates the height to the
 * full text over 300 ms. bSelected and mNormalLines are shared between this delayed measurement
 * and the click handler.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.os.Handler;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.KLog;

public class ExpandTextLayout extends LinearLayout {
    private TextView tv_content;
    private ImageView ivFold;

    /**
     * Working collapsed line count. nextStep resets it to mMaxLines, then lowers it to the real
     * count when the text is shorter.
     */
    private int mNormalLines = 5;
    private int mMaxLines = 5;// collapsed line count set by the caller
    private boolean bSelected = false;// 是否展开
    private Context mContext;

    public ExpandTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.text_expand, this, true);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ivFold = (ImageView) findViewById(R.id.ivFold);
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.log("bSelected", bSelected);
                // Once expanded, later taps return here and do nothing, so the block does not
                // collapse again through clicks.
                if (bSelected)
                    return;

                ivFold.setVisibility(View.GONE);
                bSelected = !bSelected;
                tv_content.clearAnimation();
                final int startValue = tv_content.getHeight();
                final int deltaValue;
                if (bSelected) {
                    // Distance from the current height to the full text height. For example, line
                    // height 40, 12 lines and a current height of 200 give 480 - 200 = 280.
                    deltaValue = tv_content.getLineHeight() * tv_content.getLineCount() - startValue;
                } else {
                    deltaValue = tv_content.getLineHeight() * mNormalLines - startValue;
                }
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // The height is set directly on every frame. interpolatedTime runs from 0
                        // to 1, so the example goes from 200 to 480.
                        tv_content.setHeight((int) (startValue + deltaValue * interpolatedTime));
                    }
                };
                animation.setDuration(300);
                tv_content.startAnimation(animation);
            }
        });
        ivFold.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fold icon reuses the text's click handler, so both share one expand path.
                tv_content.performClick();
            }
        });
    }

    /**
     * Both counts are set before the text, so the delayed measurement uses the new limit.
     */
    public void setText(int lines, String text) {
        mNormalLines = lines;
        mMaxLines = lines;
        setText(text);
    }

    public void setText(Spanned text) {
        tv_content.setText(text);
        nextStep();
    }

    public void setText(String text) {
        tv_content.setText(text);
        nextStep();
    }

    public void nextStep() {
        // Handler() binds to the calling thread's Looper, so setText must run on a Looper thread
        // such as the main thread. The 100 ms delay gives the TextView time to lay out, since
        // getLineCount reports 0 before layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int realLineCounts = tv_content.getLineCount();
                KLog.log("realLineCounts", realLineCounts);
                mNormalLines = mMaxLines;
                // A zero count, meaning the text has not been laid out yet, is treated like long
                // text: it is collapsed to mNormalLines with the fold icon shown.
                if (realLineCounts == 0) {
                    tv_content.setHeight(tv_content.getLineHeight() * mNormalLines);
                    bSelected = false;
                    ivFold.setVisibility(View.VISIBLE);
                } else if (realLineCounts > mNormalLines) {
                    tv_content.setHeight(tv_content.getLineHeight() * mNormalLines);
                    bSelected = false;
                    ivFold.setVisibility(View.VISIBLE);
                } else {
                    // Short text keeps its natural height. For example, 3 real lines with a limit
                    // of 5 set mNormalLines to 3.
                    mNormalLines = realLineCounts;
                }
            }
        }, 100);
    }
}
