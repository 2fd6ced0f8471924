/*
 * Disables itself and counts down once a second by reposting a single Runnable on the view until
 * left reaches zero, then re-enables itself with a retry label.
 */
package com.brirenor.mw.myapplication.widget.CodeButton;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 发送验证码按钮：startTickWork 后不可点，显示 60 秒倒计时，结束后恢复可点并显示 "重新获取"。
 */
public class SendValidateButton extends AppCompatTextView {
    private static final int SECONDS = 60;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left > 0) {
                setText(left + "s后重新获取");
                // Decrements after displaying, so the label runs from 60s down to 1s before the
                // final state.
                left--;
                postDelayed(this, 1000);
            } else {
                setEnabled(true);
                setText("重新获取");
            }
        }
    };

    public SendValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重新开始倒计时（正在倒计时时从 60 重来）。
     */
    public void startTickWork() {
        // Dropping any pending tick first keeps only one countdown chain running.
        removeCallbacks(tick);
        left = SECONDS;
        setEnabled(false);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain when the view leaves the window, so no further ticks are posted for it.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
