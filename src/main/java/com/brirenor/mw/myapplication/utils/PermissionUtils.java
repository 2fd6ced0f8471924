/*
 * Checks runtime permissions in groups, each with its own request code. When any permission in a
 * group is missing and the context is an Activity, it asks for the whole group. The result of that
 * request reaches the Activity's own permission callback under REQUEST_STORAGE or REQUEST_CAMERA.
 */
package com.brirenor.mw.myapplication.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限: 已有返回 true;没有则向用户申请(context 为 Activity 时)并返回 false
 */
public class PermissionUtils {
    public static final int REQUEST_STORAGE = 1001;
    public static final int REQUEST_CAMERA = 1002;

    public static boolean checkExternalStoragePermission(Context context) {
        return check(context, REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean checkCameraPermission(Context context) {
        return check(context, REQUEST_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean check(Context context, int requestCode, String... permissions) {
        boolean granted = true;
        // The loop keeps checking after a miss, and the request passes every permission in the
        // group, including ones already granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // A non-Activity context cannot show the system dialog, so it simply gets false with no
        // request made.
        if (!granted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
        return granted;
    }
}
