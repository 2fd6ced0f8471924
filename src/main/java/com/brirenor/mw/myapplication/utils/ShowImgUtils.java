/*
 * Starts the photo viewer, photo picker and camera activities for a result, and converts the
 * returned Intent into a file path. Each launcher casts the Context to Activity, so it must be
 * called with an Activity. The picker and viewer use REQUEST_CODE and the camera uses
 * REQUEST_CameraCODE. getResultPath accepts only these two codes. It prefers the picker's path
 * string and falls back to the Intent's Uri or the camera thumbnail.
 */
package com.brirenor.mw.myapplication.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.brirenor.mw.myapplication.widget.photopicker.SelectPhotosActivity;
import com.brirenor.mw.myapplication.widget.photopicker.ShowPhotosActivity;
import com.brirenor.mw.myapplication.widget.photopicker.SkidRightActivity_2;

import java.util.ArrayList;

/**
 * 照片选择 拍照
 */
public class ShowImgUtils {

    /**
     * Same key as the literal that getResultPath reads the picker's result from.
     */
    public static final String path = "selected_photos";

    /**
     * getResultPath returns an empty string for any request code other than these two.
     */
    public static final int REQUEST_CODE = 666;
    public static final int REQUEST_CameraCODE = 777;

    /**
     * 显示大图
     *
     * @param context
     * @param imagePaths
     * @param currPos
     */
    public static void showBigPic(Context context, ArrayList<String> imagePaths, int currPos) {

        Bundle bundle = new Bundle();
        // Started with REQUEST_CODE, so a result from the viewer also passes getResultPath's
        // request-code check.
        Intent bigpic = new Intent(context, ShowPhotosActivity.class);
        bundle.putStringArrayList("photos", imagePaths);//图片路径的数组列表
        bundle.putInt("current_item", currPos);//当前展示第一张图（需要从0开始）
        bundle.putBoolean("show_delete", false);//是否支持长按删除
        bigpic.putExtras(bundle);

        ((Activity) context).startActivityForResult(bigpic, REQUEST_CODE);
    }

    /**
     * 显示单张图片
     *
     * @param context
     * @param url
     */
    public static void showSinglePhoto(Context context, String url) {

        ArrayList<String> mlist = new ArrayList<>();
        mlist.add(url);
        showBigPic(context, mlist, 0);
    }

    public static void showSinglePhoto2(Context context, String url, View view) {

        Intent in = new Intent(context, SkidRightActivity_2.class);
        in.putExtra("img", url);

        // The view is passed as the shared element, paired by the transition name "背景".
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) context, view, "背景");


        ActTo.GetAct(context).startActivity(in, compat.toBundle());// compat.toBundle()与intent一起执行转场动画
    }

    public static void selectPhoto9(Context context, String oldPaths) {
        Intent intent = new Intent(context, SelectPhotosActivity.class);
        // oldPaths is passed on as a single string, and nothing is started if the storage
        // permission check fails.
        intent.putExtra("selectedPics", oldPaths); //数据格式是：["a.jpg", "b.jpg"]
        //可以获取到SelectPhotosActivity在选择照片后返回的所有照片的路径
        if(PermissionUtils.checkExternalStoragePermission(context))
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }


    public static void selectByPhoto(Context context) {
        Intent intent = new Intent(context, SelectPhotosActivity.class);
        intent.putExtra("selectedPics", "");
        intent.putExtra("hasCamera", true);
        // Limits the picker to one photo and shows a camera entry inside it.
        intent.putExtra("selectedNum", 1);
        //可以获取到SelectPhotosActivity在选择照片后返回的所有照片的路径
        if(PermissionUtils.checkExternalStoragePermission(context))
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    public static void selectByCamera(Context context) {

        if(PermissionUtils.checkCameraPermission(context)) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail Bitmap in
            // the "data" extra, which getResultPath reads.
            intent.putExtra("return-data", true);
            ((Activity) context).startActivityForResult(intent, REQUEST_CameraCODE);
        }
    }


    public static String getResultPath(Context context, int requestCode, int resultCode, Intent data) {

        KLog.log("requestCode", requestCode);
        // Checks run in order: request code, then RESULT_OK, then non-null data. A failure at any
        // step returns "".
        if (requestCode != REQUEST_CameraCODE && requestCode != REQUEST_CODE)
            return "";
        KLog.log("resultCode", resultCode);
        if (resultCode != Activity.RESULT_OK)
            return "";
        KLog.log("data", data);
        if (data == null)
            return "";

        String zzpath = data.getStringExtra("selected_photos");


        // A non-empty path from the picker is returned directly, skipping the Uri lookup.
        if (ZzTool.isNoEmpty(zzpath))
            return zzpath;

        Uri selectedImage;
        selectedImage = data.getData();
        if (selectedImage == null) {
            //相机返回的缩略图存入媒体库后取其地址
            Bitmap bm = (Bitmap) data.getParcelableExtra("data");
            // insertImage returns the new content URI as a string, or null when the insert fails,
            // in which case "" is returned.
            String inserted = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(), bm, null, null);
            if (inserted == null)
                return "";
            selectedImage = Uri.parse(inserted);
        }

        // Resolves the content Uri, either the one returned or the one just inserted, to a file
        // path.
        return MyFileUtils.getPath(context, selectedImage);
    }

}
