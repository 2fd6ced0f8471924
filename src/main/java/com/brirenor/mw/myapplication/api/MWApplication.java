/*
 * Sets up process-wide state once when the app starts. onCreate stores the instance and context in
 * statics, turns debug logging on only for debuggable builds, and picks BASE_URL from the test or
 * normal string resource based on a stored preference. Other code reads these statics, so they are
 * null until onCreate has run.
 */
package com.brirenor.mw.myapplication.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.MyspUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口(AndroidManifest 的 application)
 */
public class MWApplication extends Application {

    private static MWApplication instance;
    /**
     * Holds the application context, which lives as long as the process, so keeping it static does
     * not hold on to an activity.
     */
    public static Context myContext;
    /**
     * 服务器地址,以"/"结尾。TestActivity 存了 MyspUtils.TYPE6 时用测试服务器,改完重启生效。
     */
    public static String BASE_URL;
    /**
     * UIUtils.customWH 的缩放系数,1 即按布局原尺寸
     */
    public static float shejituV1 = 1f;
    /**
     * 挂件图片缓存,key 为图片url (HeadImageView)
     */
    public static Map<String, Bitmap> bitmapMap = new HashMap<>();
    /**
     * 友盟推送的 device token,随每个请求发出;没有推送 SDK 时为 null
     */
    public String umengToken;

    public static MWApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        myContext = this;
        KLog.openDebutLog((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The test server is used only when the value stored under key TYPE6 equals TYPE6 itself;
        // any other value falls back to base_url. The constant is on the left, so a null from
        // getStr gives false instead of an exception.
        boolean test = MyspUtils.TYPE6.equals(MyspUtils.getStr(this, MyspUtils.TYPE6));
        BASE_URL = getString(test ? R.string.base_url_test : R.string.base_url);
    }
}
