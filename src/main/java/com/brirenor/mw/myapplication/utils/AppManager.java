/*
 * Process-wide singleton that keeps weak references to activities. addActivity appends one, and
 * finishAllActivity finishes each one that is still live and not already finishing, then empties
 * the list.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的 Activity,退出登录时全部关闭
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * Weak references let collected activities drop out without being held, but their stale
     * entries stay here until finishAllActivity clears the list.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void finishAllActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
