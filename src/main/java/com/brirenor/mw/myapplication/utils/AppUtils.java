/*
 * Static helpers that build request fields: the device model, the current timestamp as text, a
 * device id gated on phone-state permission, the stored user's token, a fixed app type, and an MD5
 * hex signature built from several of these.
 */
package com.brirenor.mw.myapplication.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brirenor.mw.myapplication.reponse.UserInfoBean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    //获取设备型号
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    //    获取时间戳str
    public static String getTimeTag() {
        return MyTimeUtils.getTimeStamp() + "";
    }

    //获取设备的id,没有读取手机状态权限时返回空串
    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE granted, the method returns an empty string instead of querying
        // the device id.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        return tm.getDeviceId();
    }

    //获取token
    public static String getToken(Context context) {
        UserInfoBean infoBean = MyspUtils.getCurrentUser(context);
        // Starting from an empty string means that a missing user and a null token both yield "",
        // so callers never get null.
        String token = "";
        if (infoBean != null)
            if (infoBean.getToken() == null) {
                token = "";
            } else {
                token = infoBean.getToken();
            }
        return token;
    }

    //获取md5,第一个参数不参与签名
    public static String md5(String pankey, String time, String token, Context context) {
        // The signed text joins a fixed prefix, the given time and token, a fresh getTimeTag value
        // and the device id; because getTimeTag is read at call time, equal arguments can give
        // different hashes.
        String str = "YOUR_SIGN_SALT" + time + token + getTimeTag() + getDeviceId(context);
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // b & 0xFF maps the signed byte to 0–255, and bytes below 0x10 get a leading zero so
            // each byte gives two hex digits; for example 0x0A becomes "0a", and the 16-byte
            // digest yields 32 characters.
            if ((b & 0xFF) < 0x10) hex.append(0);
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public static String getAppType() {
        return "1";
    }
}
