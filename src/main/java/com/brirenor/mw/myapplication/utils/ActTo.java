/*
 * Starts activities and reads the standard extras back out. ACT1 and ACT2 name the position and
 * title extras that the go and goFor variants write and that position() and title() read,
 * returning "" when missing. Methods that call GetAct, including every goFor, need a Context that
 * really is an Activity, because GetAct is a plain cast. goFromAct and goFromFragment add a
 * fromWhere extra holding the caller's simple class name, which the go variants do not add.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import java.io.File;

public class ActTo {


    public static final String ACT1 = "position";
    public static final String ACT2 = "title";
    public static final String ACT3 = "bean";

    /**
     * Looks id up in the activity's current layout. A missing view gives null, and
     * setOnClickListener then throws.
     */
    public static void onClick(final Context ctx, int id, final Class clazz) {
        GetAct(ctx).findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(ctx, clazz);
            }
        });
    }

    public static void onClick(final Context ctx, TextView tv, String CopyContend) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public static String position(Context ctx) {
        String title = GetAct(ctx).getIntent().getStringExtra(ActTo.ACT1);
        return title == null ? "" : title;
    }

    public static String title(Context ctx) {
        String title = GetAct(ctx).getIntent().getStringExtra(ActTo.ACT2);
        return title == null ? "" : title;
    }


    public static void go(Context ctx, Class clazz) {
        ctx.startActivity(new Intent(ctx, clazz));
    }

    public static void goFor(Context ctx, Class clazz, int requstcold) {
        GetAct(ctx).startActivityForResult(new Intent(ctx, clazz), requstcold);
    }

    public static void goFor(Context ctx, Class clazz, String title, int requstcold) {
        Intent intent = new Intent(ctx, clazz);
        intent.putExtra(ACT2, title);
        GetAct(ctx).startActivityForResult(intent, requstcold);
    }

    public static void goFor(Context ctx, Class clazz, String position, String title, int requstcold) {
        Intent intent = new Intent(ctx, clazz);
        intent.putExtra(ACT1, position);
        intent.putExtra(ACT2, title);
        GetAct(ctx).startActivityForResult(intent, requstcold);
    }

    public static void go(Context ctx, Class clazz, String title) {
        KLog.log(ACT2, title);
        Intent intent = new Intent(ctx, clazz);
        intent.putExtra(ACT2, title);
        ctx.startActivity(intent);
    }

    public static void go(Context ctx, Class clazz, String position, String title) {
        KLog.log(ACT1, position, ACT2, title);
        Intent intent = new Intent(ctx, clazz);
        intent.putExtra(ACT1, position);
        intent.putExtra(ACT2, title);
        ctx.startActivity(intent);
    }

    /**
     * CLEAR_TASK takes effect only together with NEW_TASK. The pair empties the existing task, so
     * the target becomes its only activity.
     */
    public static void goClear(Context ctx, Class clazz) {
        Intent intent = new Intent(ctx, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }


    /**
     * Passing an application or service Context makes every caller fail with ClassCastException.
     */
    public static Activity GetAct(Context ctx) {
        return (Activity) ctx;
    }

    //打开浏览器
    public static void openLLQ(Context ctx, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK lets this start from a non-Activity Context. With no app to handle the URL,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        ctx.startActivity(intent);
    }

    public static void stallApk(Context ctx, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces all flags, so this branch grants read access to the content URI
            // without NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上要加
            // The authority is the package name plus ".fileProvider" and must match a FileProvider
            // the app declares, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(ctx, ctx.getApplicationInfo().packageName + ".fileProvider", new File(filePath));
            KLog.log("contentUri", contentUri.getPath());
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Before API level N, a plain file URI is passed and NEW_TASK is set instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }
        ctx.startActivity(intent);
    }

    public static void doSelectVideo(Context context) {

    }


    public static void openFileChooser(Context ctx) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The result returns to the activity with request code 199. If no picker exists, a
            // failure message is shown instead of crashing.
            GetAct(ctx).startActivityForResult(
                    Intent.createChooser(i, "Select a File to Upload"), 199);
        } catch (ActivityNotFoundException ex) {
            UIUtils.show(ctx, "打开失败");
        }
    }

    public static void doSelectWifi(Context context, int RequstCode) {
        //Set the flag when wifi is connected
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        intent.putExtra("wifi_enable_next_on_connect", true);
        GetAct(context).startActivityForResult(intent, RequstCode);
    }

    public static void goFromFragment(Fragment fragment, Intent intent) {
        intent.putExtra("fromWhere", fragment.getClass().getSimpleName());
        // fragment.startActivity needs the fragment to be attached to an activity.
        fragment.startActivity(intent);
    }

    public static void goFromAct(Context context, Intent intent) {
        intent.putExtra("fromWhere", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

}
