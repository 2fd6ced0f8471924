/*
 * Lays content out under the status bar and switches the status bar text between dark and default,
 * using stock Android calls or vendor extensions found through build properties and Build fields.
 * setFullScreen makes the window draw behind a coloured or transparent status bar. setTransparent
 * then lets the layout root pad itself back down, while addStatusBarWithImg and addStatusView keep
 * content at the top and either insert a StatusBarView spacer or enlarge given views by the status
 * bar height. setStatusBarDarkText picks one vendor route in a fixed order. Because setFullScreen
 * replaces the whole system UI visibility value, the text colour has to be set after it.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 状态栏工具：透明状态栏、状态栏字体深浅色（MIUI、Flyme、Android 原生）
 */
public class StatusBarUtils {


    public static void setTransparent(Activity activity) {
        setTransparent(activity, Color.TRANSPARENT);
        // Dark text is applied after the transparent setup because setFullScreen overwrites the
        // decor's visibility value, which would otherwise wipe the dark-text setting.
        setStatusBarDarkText(activity, true);
    }

    public static void setTransparent(Activity activity, @ColorInt int color) {
        // The window flags used by setFullScreen exist only from KitKat on, so older versions
        // return with nothing changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        setFullScreen(activity, color);
        // The root of the layout passed to setContentView is the first child of the content frame.
        // With fitsSystemWindows it pads itself by the status bar height, so its children start
        // below the bar while its background still extends under it.
        ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
        }
    }

    /**
     * 更新状态栏颜色，使用图片作为背景
     *
     */
    public static void addStatusBarWithImg(View... views) {
        // The activity comes from the first view's context, so at least one view must be passed
        // and its context must be the Activity itself.
        Activity activity = (Activity) views[0].getContext();
        setFullScreen(activity, Color.TRANSPARENT);
        addStatusView(activity, Color.TRANSPARENT);
        // 预留状态栏
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                View view = views[i];
                // Each view grows by the status bar height and gets the same top padding, so its
                // content keeps its old height: a 200 px view with a 60 px bar becomes 260 px tall
                // with 60 px top padding. Left, right and bottom padding are reset to 0, the
                // height needs to be a fixed pixel value, and each further call adds the bar
                // height again.
                view.setPadding(0, getStatusBarHeight(activity), 0, 0);
                view.getLayoutParams().height += getStatusBarHeight(activity);
            }
        }
    }

    public static void addStatusView(Activity activity) {
        // A transparent spacer is inserted only when isSmartisan matches Build.MANUFACTURER; on
        // any other device the call does nothing.
        if (!isSmartisan()) return;
        addStatusView(activity, Color.TRANSPARENT);
    }

    /**
     * Puts a StatusBarView of status bar height and the given colour at index 0 of the layout
     * root. This pushes the other children down when the root stacks its children vertically.
     */
    private static void addStatusView(Activity activity, @ColorInt int color) {
        ViewGroup contentView = (ViewGroup) ((ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        if (contentView == null) return;
        int count = contentView.getChildCount();
        // A StatusBarView is reused only when it is the first child; otherwise a new one of status
        // bar height is inserted as the first child.
        if (count > 0 && contentView.getChildAt(0) instanceof StatusBarView) {
            contentView.getChildAt(0).setBackgroundColor(color);
        } else {
            StatusBarView statusBarView = new StatusBarView(activity);
            statusBarView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
            statusBarView.setBackgroundColor(color);
            contentView.addView(statusBarView, 0);
        }
    }

    public static void setStatusBarDarkText(Context context, boolean isdarkfont) {

        // The context must be an Activity, because it is cast for its window here and again in
        // each branch.
        Window window = ((Activity) context).getWindow();

        // The current visibility value is compared with the two whole values this class writes, so
        // a call that repeats the last setting returns early. Any extra bits make both checks
        // fail, and then the setting is applied again.
        int flags = window.getDecorView().getSystemUiVisibility();

        // 已是目标状态则不再设置：9216 为黑色字，1280 为默认字色

        if(flags == 9216 && isdarkfont) return;
        if(flags == 1280 && !isdarkfont )return;
        // Exactly one route runs: isMiUIV6OrAbove wins over isFlymeV4OrAbove, and every other
        // device gets the platform visibility values.
        if (isMiUIV6OrAbove()) {
            MIUISetStatusBarLightMode((Activity) context, isdarkfont);
        } else if (isFlymeV4OrAbove()) {
            setFlymeLightStatusBar((Activity) context, isdarkfont);
        }else {
            setAndroidNativeLightStatusBar((Activity) context, isdarkfont);
        }
    }

    /**
     * Replaces the whole visibility value rather than adding bits, so layout flags set earlier are
     * swapped for one of the two values checked in setStatusBarDarkText.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(9216);
        } else {
            decor.setSystemUiVisibility(1280);
        }
    }

    /**
     * Sets or clears a window extra flag whose value is read by reflection from a vendor
     * LayoutParams class, then from API 23 also writes the platform values. A reflection failure
     * skips both steps and leaves the result false; the result becomes true once setExtraFlags has
     * been invoked.
     */
    private static boolean MIUISetStatusBarLightMode(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字
                }
                result = true;

                // Android 6.0 及以上同时使用系统 API 设置
                try {
                    // This inner try keeps a failure in the platform call from reaching the outer
                    // catch, so result stays true.
                    if (android.os.Build.VERSION.SDK_INT >= 23 && isMiUIV6OrAbove()) {
                        if (darkmode) {
                            //状态栏亮色且黑色字体
                            activity.getWindow().getDecorView().setSystemUiVisibility(9216);
                        } else {
                            //清除黑色字体
                            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
                        }
                    }
                } catch (Exception e) {

                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    //魅族的：
    private static boolean setFlymeLightStatusBar(Activity activity, boolean dark) {
        // Reads the dark-icon bit from a static field and the window's own flag word from an
        // instance field of WindowManager.LayoutParams, both by reflection. For example, flags
        // 0b0100 with bit 0b0010 become 0b0110 for dark and go back to 0b0100 otherwise, leaving
        // other bits alone. If either field is missing, the exception is swallowed and false is
        // returned.
        boolean result = false;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changes to the LayoutParams object take effect only once it is handed back
                // through setAttributes.
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 检查是否为 MIUI V6 及以上
     */
    private static boolean isMiUIV6OrAbove() {
        int result = 0;

        // Reads build.prop from the system root directory and treats a version code of 4 or more
        // as a match. A missing property, an unreadable file or a non-numeric value all give
        // false.
        try {
            final Properties prop = new Properties();
            prop.load(new FileInputStream(new File(Environment
                    .getRootDirectory(), "build.prop")));
            String val = prop
                    .getProperty("ro.miui.ui.version.code", null);
            if (val != null) {
                result = Integer.parseInt(val);
                return result >= 4;
            }
        } catch (final Exception e) {
            return false;
        }
        return false;
    }

    //锤子系统
    private static boolean isSmartisan() {
        String manufacturer = Build.MANUFACTURER;
        // The comparison ignores case, so any capitalisation of the manufacturer string matches.
        if ("SMARTISAN".equalsIgnoreCase(manufacturer)) {
            return true;
        }

        return false;
    }

    //判断是否是魅族 Flyme 4 及以上
    private static boolean isFlymeV4OrAbove() {
        String displayId = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayId) && displayId.contains("Flyme")) {
            // Each space-separated word of Build.DISPLAY is tested. A word matches when it starts
            // with one digit from 4 to 9 followed by at least two dot-terminated number groups, so
            // "5.1.3A" and "4.0.1" match, while "5.1" and "3.5.2" do not.
            String[] displays = displayId.split(" ");
            for (String display : displays) {
                if (display.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        // The height comes from the framework's own dimen resource and is returned in pixels for
        // the current density.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Lollipop and later get a drawn status bar of the given colour with content laid out behind
     * it. On KitKat only the translucent flag is added, and the colour argument plays no part.
     */
    private static void setFullScreen(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flags must be cleared, because setStatusBarColor has no effect while
            // FLAG_TRANSLUCENT_STATUS is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容延伸到状态栏下
            View decor = window.getDecorView();
            // This replaces the whole visibility value and so also drops any dark-text bits set
            // earlier; the text colour has to be set after this call.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Gives the same result as setFullScreen on Lollipop and later, except that the layout flags
     * are OR-ed into the current visibility value, so existing bits such as dark text survive. On
     * KitKat the translucent flag stays set.
     */
    private static void setBarColor(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // 两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            View decor = window.getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams
                        .FLAG_TRANSLUCENT_STATUS);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * 状态栏颜色辅助 View
     */
    public static class StatusBarView extends View {
        /**
         * Only its type matters: addStatusView recognises an existing spacer with instanceof and
         * recolours it instead of adding another.
         */
        public StatusBarView(Context context) {
            super(context);
        }

        public StatusBarView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }
}
