/*
 * Configures an activity's or a dialog's window so content draws under the status bar, with the
 * chosen bar colours, dark status icons or a hidden status bar, plus optional top and bottom
 * padding. The setters only record options. init() resolves the window, applies flags and colours,
 * captures the content view, pads it and starts the keyboard watcher. The watcher is a global
 * layout listener on the decor view: it derives keyboardHeight, pads the content again and calls
 * the listener, and destroy() removes it. Calling setOnKeyboardListener before init() only stores
 * the listener, because watchKeyboard needs the window that init() sets.
 */
package com.brirenor.mw.myapplication.widget.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.brirenor.mw.myapplication.utils.StatusBarUtils;

/**
 * 沉浸式状态栏：链式设置后 init() 生效。内容延伸到状态栏下，状态栏/导航栏颜色、状态栏深色字、隐藏状态栏；
 * fitsSystemWindows(true) 时内容顶部留出状态栏高度；keyboardEnable(true) 时软键盘弹出时内容底部留出键盘高度。
 * 键盘弹出/收起通过 setOnKeyboardListener 回调。页面销毁时调 destroy()。
 */
public class MyImmersionBar {
    private final Activity activity;
    private final DialogFragment dialogFragment;
    /**
     * Set by init(). It stays null before init() runs, or when the dialog has no window yet, and
     * then watchKeyboard and destroy do nothing.
     */
    private Window window;
    private View content;
    private boolean darkFont;
    private boolean fits;
    private boolean keyboardEnable;
    private int statusColor = Color.TRANSPARENT;
    private int navigationColor = Color.BLACK;
    private BarHide barHide;
    private OnKeyboardListener keyboardListener;
    /**
     * Non-null while a watcher is registered, so watchKeyboard never adds a second one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int keyboardHeight;
    /**
     * The gap measured while the keyboard was closed; it is -1 until the first such layout and is
     * then counted as 0.
     */
    private int bottomGap = -1;

    private MyImmersionBar(Activity activity, DialogFragment dialogFragment) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
    }

    public static MyImmersionBar with(Activity activity) {
        return new MyImmersionBar(activity, null);
    }

    /**
     * 作用于 DialogFragment 的对话框窗口，init() 须在对话框创建之后调用。
     */
    public static MyImmersionBar with(DialogFragment dialogFragment) {
        return new MyImmersionBar(dialogFragment.getActivity(), dialogFragment);
    }

    public MyImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public MyImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    /**
     * 状态栏和导航栏颜色（颜色资源）。
     */
    public MyImmersionBar barColor(@ColorRes int colorRes) {
        return barColorInt(ContextCompat.getColor(activity, colorRes));
    }

    public MyImmersionBar barColorInt(@ColorInt int color) {
        statusColor = color;
        navigationColor = color;
        return this;
    }

    public MyImmersionBar navigationBarColor(@ColorRes int colorRes) {
        navigationColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public MyImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public MyImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public MyImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        watchKeyboard();
        return this;
    }

    public void init() {
        // A DialogFragment whose dialog is not created yet yields no window, so init() returns and
        // can be called again later.
        window = dialogFragment == null ? activity.getWindow()
                : dialogFragment.getDialog() == null ? null : dialogFragment.getDialog().getWindow();
        if (window == null) {
            return;
        }
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flags must be cleared and the bar backgrounds drawn by the window,
            // or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
            window.setNavigationBarColor(navigationColor);
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        // Replaces all earlier system UI flags on the decor view, so a second init() without
        // darkFont drops the light status bar.
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // 记住此刻的内容视图：AppCompat 之后会把 android.R.id.content 移给它自己的子视图
        content = window.findViewById(android.R.id.content);
        applyPadding();
        watchKeyboard();
    }

    private void applyPadding() {
        if (content != null) {
            // Overwrites any existing padding, left and right included; the bottom is 0 unless
            // keyboardEnable is set.
            content.setPadding(0, fits ? StatusBarUtils.getStatusBarHeight(activity) : 0, 0, keyboardEnable ? keyboardHeight : 0);
        }
    }

    /**
     * 窗口可见区域底部到根视图底部的距离超过根视图高度的 1/5 视为键盘弹出；
     * 键盘收起时的这段距离（导航栏）不计入键盘高度。
     */
    private void watchKeyboard() {
        // Needs init() to have run, and is skipped when neither bottom padding nor a listener
        // needs keyboard changes.
        if (window == null || layoutListener != null || (!keyboardEnable && keyboardListener == null)) {
            return;
        }
        final View decor = window.getDecorView();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decor.getWindowVisibleDisplayFrame(r);
                int rootHeight = decor.getRootView().getHeight();
                int gap = rootHeight - r.bottom;
                // Example: root 2000 px and a frame bottom of 1880 give a gap of 120, which is not
                // over 400, so it is stored as bottomGap; a frame bottom of 1100 gives a gap of
                // 900, a popup, and height 900 - 120 = 780.
                boolean popup = gap > rootHeight / 5;
                if (!popup) {
                    bottomGap = gap;
                }
                int height = popup ? gap - Math.max(bottomGap, 0) : 0;
                // Only changes go on, so the listener is not told about the first closed-keyboard
                // layout, where height is 0 as before.
                if (height == keyboardHeight) {
                    return;
                }
                keyboardHeight = height;
                applyPadding();
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardChange(popup, height);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void destroy() {
        if (window != null && layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
