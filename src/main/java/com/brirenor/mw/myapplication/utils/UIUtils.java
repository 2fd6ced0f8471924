/*
 * Static helpers for screen size, view geometry, dp/px conversion, text measuring,
 * layout-parameter edits, custom toasts and scaling a view tree by a design factor. Screen metrics
 * come from Resources.getSystem(), so they describe the default display rather than a particular
 * window. The only shared state is the static toast that showMsg cancels before showing a new one.
 * HideView and ShowView animate a LinearLayout child's height by re-posting themselves to the
 * view's queue. customWH walks a view tree recursively and scales its sizes in place.
 */
package com.brirenor.mw.myapplication.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.api.MWApplication;

@SuppressLint("NewApi")
public class UIUtils {

    /**
     * 获取屏幕宽度
     */
    @SuppressLint("NewApi")
    public static int getScreenWidth() {

        // System resources need no Context; the width is in pixels for the current orientation.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        return dm.widthPixels;
    }


    /**
     * 获取屏幕高度
     */
    @SuppressLint("NewApi")
    public static int getScreenHeight() {

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        return dm.heightPixels;
    }

    public static int getOnScreenY(View v) {

        return getViewOnScreen(v)[1];

    }

    public static int[] getViewOnScreen(View v) {

        int[] screenloc = new int[2];
        // Index 0 receives x and index 1 receives y, in screen coordinates that include the status
        // bar area.
        v.getLocationOnScreen(screenloc);
        return screenloc;

    }


    public static Point getViewCenterPoint(View v) {

        // Returns the view's left and top edges relative to its parent; these are set by layout
        // and are 0 before the first layout pass.
        return new Point(v.getLeft(), v.getTop());

    }


    public static float getTextViewLength(TextView textView) {
        // Measures the text with the view's own paint, so its current size and typeface apply; the
        // result is one line's width and ignores padding.
        TextPaint paint = textView.getPaint();
        String str = textView.getText().toString();
        float textLength = paint.measureText(str);
        return textLength;
    }

    public static float getTextViewLength(float TextSize, String str) {
        // A fresh paint with the default bold typeface is used, so the width can differ from a
        // TextView with another font or weight; TextSize is in pixels.
        TextPaint paint = new TextPaint();
        paint.setTextSize(TextSize);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        float textLength = paint.measureText(str);
        return textLength;
    }

    /**
     * 判断view是否显示在屏幕上
     */
    public static boolean isVisibleOnScreen(View v) {

        if (v == null) {
            return false;
        }
        // isShown also checks every ancestor, so a visible view inside a GONE parent still returns
        // false.
        if (v.getWindowVisibility() != View.VISIBLE
                || v.getVisibility() != View.VISIBLE
                || !v.isShown()) {
            return false;
        }
        return true;

    }


    public static int dip2px(int dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncation: at density 2.75, 10 dp
        // gives 27.5 + 0.5 = 28 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the same rounding in the other direction: 100 px at density 2.75 is 36.36, and
        // adding 0.5 then truncating gives 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Holds the last toast from showMsg so the next call can cancel it; toasts from showMsgQd are
     * never stored here.
     */
    private static Toast mToast;

    public static final void show(Context context, String message) {
        showMsg(context, message, Toast.LENGTH_SHORT);
    }

    public static final void showLong(Context context, String message) {
        showMsg(context, message, Toast.LENGTH_LONG);
    }

    private static final void showMsg(Context context, String message, int duration) {
        // The previous toast is cancelled before the null-context check, so a call with a null
        // context still clears the current message.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }

        if(context==null) return;

        // The application context keeps the static toast from holding on to an Activity.
        Context appcontext = context.getApplicationContext();



        KLog.log("message", message);

        mToast = Toast.makeText(appcontext, message, duration);
        // The inflated layout must contain a TextView with id tv_message. Its view replaces the
        // default toast content, so the message appears only through tv_msg.
        View view = LayoutInflater.from(appcontext).inflate(R.layout.toast_bg, null);
        TextView tv_msg = view.findViewById(R.id.tv_message);
        mToast.setView(view);
        tv_msg.setText(message);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }


    public static final void showMsgQd(Context context, String json) {
        // Builds a new untracked toast each time, shown at the bottom 200 px up with the text
        // prefixed by a plus sign. showMsg never cancels it.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_bgqiandao, null);
        TextView tv_msg = view.findViewById(R.id.tv_message);
        tv_msg.setText("+" + json);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.show();
    }


    public static void addView(RelativeLayout rl, View view) {
        // The view gets full width and content height, and is pinned to the parent's bottom edge.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(view, lp);
    }


    public static void setMargins(View v, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

        // New margins are applied only when any of them differs from the current one.
        // The view must already carry MarginLayoutParams.
        if (lp.leftMargin != l || lp.topMargin != t || lp.rightMargin != r || lp.bottomMargin != b) {
            lp.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void setViewWH(View v, int widtnPx, int heightPx) {

        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = widtnPx;
            layoutParams.height = heightPx;
        } else {
            layoutParams = new ViewGroup.LayoutParams(widtnPx, heightPx);
        }
        // setLayoutParams is called in both branches because editing width and height on the
        // existing object does not by itself request a new layout.
        v.setLayoutParams(layoutParams);
    }


    public static void setWindowColor(Context context, float alpha) {
        // The context must be an Activity. alpha sets the whole window's opacity, from 0
        // (transparent) to 1 (opaque), and takes effect when the attributes are set back.
        WindowManager.LayoutParams l = ((Activity) context).getWindow().getAttributes();
        l.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(l);
    }


    /**
     * @param textSize 单位 px
     */
    public static TextView getTextView(Context context, String text, int color, int textSize) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        // Text that ZzTool.isEmpty reports as empty is left-aligned; other text is centred.
        if(ZzTool.isEmpty(text)){
            tv.setGravity(Gravity.LEFT);
        }else {
            tv.setGravity(Gravity.CENTER);
        }
        // COMPLEX_UNIT_PX keeps textSize as raw pixels with no density scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return tv;
    }


    public static void toggleHideShowView(View footer, int viewheight) {
        // The view must sit in a LinearLayout. Any non-zero height counts as shown, so a partly
        // collapsed view is hidden rather than re-expanded.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
        if (layoutParams.height != 0) {
            HideView(footer);
        } else {
            ShowView(footer, viewheight);
        }
    }

    public static void HideView(final View footer) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
        // Each pass removes 20 px and re-posts itself until the height reaches 0: a 50 px footer
        // goes to 30, then 10, then clamps to 0 and stops.
        if (layoutParams.height != 0) {
            layoutParams.height -= 20;
            if (layoutParams.height < 0) {
                layoutParams.height = 0;
            }
            footer.setLayoutParams(layoutParams);
            footer.post(new Runnable() {
                @Override
                public void run() {
                    HideView(footer);
                }
            });
        }
    }

    public static void ShowView(final View footer, final int viewheight) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footer.getLayoutParams();
        // Mirrors HideView but adds 20 px per pass: with viewheight 50 the height goes 0, 20, 40,
        // then clamps to 50 and stops.
        if (layoutParams.height != viewheight) {
            layoutParams.height += 20;
            if (layoutParams.height > viewheight) {
                layoutParams.height = viewheight;
            }
            footer.setLayoutParams(layoutParams);
            footer.post(new Runnable() {
                @Override
                public void run() {
                    ShowView(footer, viewheight);
                }
            });
        }
    }


    /**
     *  需要在View show 之后
     * @param ll_view2
     * @param vW
     * @param vH
     */
    public static void customWHYZ(final View ll_view2, final int vW, final int vH) {
        // Posting defers the read until the view has been laid out. The two ratios are only logged
        // for comparison, and nothing is resized.
        ll_view2.post(new Runnable() {
            @Override
            public void run() {
                float v1 = ZzTool.div(ll_view2.getWidth(), ll_view2.getHeight());
                KLog.log("View比值", v1);
                KLog.log("设计图比值", ZzTool.div( vW,  vH));
            }
        });
    }



    public static View customWH(Context ctx, int resourseId) {
        // Inflating with a null parent leaves the root without LayoutParams, so only the root's
        // padding, minimum size and text size are scaled, while its children get full scaling.
        View view = View.inflate(ctx, resourseId, null);
        customWH(view);
        return view;
    }

    public static void customWH(View v) {

        // Every size below is scaled by this application-wide factor through ZzTool.mul and
        // written back in place, so calling customWH twice on the same tree scales it twice.
        float widthper = MWApplication.shejituV1;

        if (v == null) return;

        v.setMinimumHeight(ZzTool.mul(v.getMinimumHeight(), widthper));
        v.setMinimumWidth(ZzTool.mul(v.getMinimumWidth(), widthper));

        ViewGroup.LayoutParams lp = v.getLayoutParams();

        v.setPadding(ZzTool.mul(v.getPaddingLeft(), widthper), ZzTool.mul(v.getPaddingTop(), widthper),
                ZzTool.mul(v.getPaddingRight(), widthper), ZzTool.mul(v.getPaddingBottom(), widthper));

        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            if("正式".equals(tv.getText().toString())){
                KLog.log("正式","customWH");
            }

            // Text size is scaled in pixels directly: 30 px with a factor of 1.2 becomes 36 px.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * widthper);
        }

        if (lp != null) {
            // Only positive values are scaled, so MATCH_PARENT, WRAP_CONTENT and zero keep their
            // meaning; the margins below follow the same rule.
            if (lp.width > 0) {
                lp.width = ZzTool.mul(lp.width, widthper);
            }
            if (lp.height > 0) {
                lp.height = ZzTool.mul(lp.height, widthper);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) lp;
                if (lp2.leftMargin > 0) {
                    lp2.leftMargin = ZzTool.mul(lp2.leftMargin, widthper);
                }
                if (lp2.rightMargin > 0) {
                    lp2.rightMargin = ZzTool.mul(lp2.rightMargin, widthper);
                }
                if (lp2.topMargin > 0) {
                    lp2.topMargin = ZzTool.mul(lp2.topMargin, widthper);
                }
                if (lp2.bottomMargin > 0) {
                    lp2.bottomMargin = ZzTool.mul(lp2.bottomMargin, widthper);
                }
            }
        }

        // Recursion covers the whole subtree depth first, and each child is scaled before its own
        // children.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            if (vg.getChildCount() > 0) {
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View childView = vg.getChildAt(i);
                    customWH(childView);
                }
            }
        }
    }
}
