/*
 * Builds a small white rounded dialog in code: a vertical box with an indeterminate ProgressBar
 * above a title TextView. The bar shows only for PROGRESS_TYPE and is hidden for every other type.
 * ProgressHelper exposes just the bar's color, and the window background is cleared so only the
 * rounded box shows.
 */
package com.brirenor.mw.myapplication.widget.SweetAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 白色圆角小弹窗：PROGRESS_TYPE 时显示转圈进度条，下面是标题文字。布局在代码里创建。
 */
public class SweetAlertDialog extends Dialog {
    public static final int PROGRESS_TYPE = 5;
    private final ProgressHelper progressHelper;
    private final TextView titleView;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Density is truncated to an int, so a 1.5 screen gives dp=1 and a 2.75 screen gives dp=2.
        int dp = (int) context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(30 * dp, 20 * dp, 30 * dp, 20 * dp);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(6 * dp);
        box.setBackground(bg);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        // GONE rather than INVISIBLE, so non-progress dialogs leave no space for the bar.
        bar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        progressHelper = new ProgressHelper(bar);
        box.addView(bar);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#575757"));
        titleView.setTextSize(16);
        titleView.setPadding(0, 10 * dp, 0, 0);
        box.addView(titleView);
        setContentView(box);
        // A transparent window background lets the box's rounded corners show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        // Returns this so calls can be chained.
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public static class ProgressHelper {
        private final ProgressBar bar;

        ProgressHelper(ProgressBar bar) {
            this.bar = bar;
        }

        public void setBarColor(int color) {
            // SRC_IN tints the spinner's drawable with the given color while keeping its shape.
            bar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
