/*
 * Puts a draggable row of three text buttons in its own application window, plus a full-size
 * Overlay added to the Activity's decor view. The first two buttons toggle the overlay mode
 * between 0 and 1 or 2 and redraw it; the third calls dismiss, which removes both. Touch handling
 * intercepts vertical drags of more than 10 pixels and moves the window by changing params.y.
 */
package com.brirenor.mw.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 测试页用的 UI 调试浮动菜单，浮在当前 Activity 上（y 为初始纵坐标，可上下拖动）。
 * "边界" 在页面上画出每个可见 View 的边框，"网格" 画 5dp 网格，"关闭" 移除菜单和覆盖层。
 */
public class UETMenu extends LinearLayout {
    private final WindowManager windowManager;
    /**
     * Kept as a field so drags can change y and re-apply it through updateViewLayout.
     */
    private final WindowManager.LayoutParams params;
    private final Overlay overlay;
    private float lastRawY;

    public UETMenu(Context context, int y) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        overlay = new Overlay(context);
        setBackgroundColor(0xCC000000);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        String[] names = {"边界", "网格", "关闭"};
        for (int i = 0; i < names.length; i++) {
            // Modes are 1-based so 0 can mean the overlay draws nothing; mode 3 closes the menu.
            final int mode = i + 1;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setTextColor(Color.WHITE);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mode == 3) {
                        dismiss();
                    } else {
                        // Clicking the active mode again returns to 0; clicking the other mode
                        // switches to it directly.
                        overlay.mode = overlay.mode == mode ? 0 : mode;
                        overlay.invalidate();
                    }
                }
            });
            addView(item);
        }
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the window underneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Anchored top-right, so y is measured down from the top of the screen.
        params.gravity = Gravity.TOP | Gravity.END;
        params.y = y;
    }

    public void show() {
        // An existing parent means the menu is already shown, so a second addView is skipped.
        if (getParent() != null) {
            return;
        }
        windowManager.addView(this, params);
        // Only an Activity has a decor view to host the overlay; any other context shows the menu
        // without it.
        if (getContext() instanceof Activity) {
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(overlay,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // Each removal is guarded, so dismiss can run more than once or before show.
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastRawY = ev.getRawY();
        }
        // Taps pass through to the buttons. Once the finger moves more than 10 pixels vertically,
        // the menu takes over the gesture for dragging.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawY() - lastRawY) > 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Adds the vertical change since the last event; for example, raw y moving from 300 to
            // 320 adds 20 to params.y.
            params.y += (int) (ev.getRawY() - lastRawY);
            lastRawY = ev.getRawY();
            windowManager.updateViewLayout(this, params);
        }
        return true;
    }

    /**
     * 覆盖在页面最上层，不拦截触摸。
     */
    private static class Overlay extends View {
        /**
         * 0 is none, 1 is bounds, 2 is grid; the menu's click handlers set it directly.
         */
        int mode;
        private final Paint paint = new Paint();
        private final int[] location = new int[2];
        /**
         * The overlay's own window position, subtracted so other views' window coordinates become
         * overlay coordinates.
         */
        private final int[] self = new int[2];

        Overlay(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mode == 1) {
                paint.setColor(Color.RED);
                getLocationInWindow(self);
                // Starts from the root view so every view in the window is visited, depth first.
                drawBounds(canvas, getRootView());
            } else if (mode == 2) {
                paint.setColor(0x660000FF);
                // A 5dp grid step converted to pixels.
                float step = 5 * getResources().getDisplayMetrics().density;
                for (float x = 0; x < getWidth(); x += step) {
                    canvas.drawLine(x, 0, x, getHeight(), paint);
                }
                for (float y = 0; y < getHeight(); y += step) {
                    canvas.drawLine(0, y, getWidth(), y, paint);
                }
            }
        }

        private void drawBounds(Canvas canvas, View view) {
            // Skips the overlay itself, and any view that is not VISIBLE along with all of its
            // children.
            if (view == this || view.getVisibility() != VISIBLE) {
                return;
            }
            view.getLocationInWindow(location);
            float l = location[0] - self[0], t = location[1] - self[1];
            canvas.drawRect(l, t, l + view.getWidth(), t + view.getHeight(), paint);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    drawBounds(canvas, ((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
