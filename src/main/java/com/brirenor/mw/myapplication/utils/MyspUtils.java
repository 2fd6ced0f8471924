/*
 * Wraps a single private SharedPreferences file for app-wide and per-user values. The logged-in
 * user is kept as AES-encrypted JSON under TYPE1. saveStr and getStr append the current user's
 * member_id to each key, so search history, push messages and tags are stored separately for each
 * user. Each of these reads first decrypts the user record to build the key. Writes use commit,
 * which writes synchronously before returning.
 */
package com.brirenor.mw.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brirenor.mw.myapplication.reponse.SelectTagsBean;
import com.brirenor.mw.myapplication.reponse.UserInfoBean;
import com.brirenor.mw.myapplication.reponse.umMsgBean;

import java.util.ArrayList;
import java.util.List;

public class MyspUtils {//基于公共类的封装


    /**
     * Key names. TYPE2, TYPE3 and TYPE7 are used only as prefixes, with the member id appended by
     * saveStr and getStr.
     */
    public static final String TYPE1 = "key_user";
    public static final String TYPE2 = "getUmDataList";//消息数据
    public static final String TYPE3 = "doSearch";

    public static final String TYPE4 = "hometitle";
    public static final String TYPE6 = "ceshifuwuqi";
    public static final String TYPE7 = "savePostComDataList";

    public static SharedPreferences getMysp(Context context) {
        return context.getSharedPreferences("SP_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Decrypts and parses the stored user. A null parse result is replaced with an empty
     * UserInfoBean, so this method never returns null.
     */
    public static UserInfoBean getCurrentUser(Context context) {//当前登录用户
        String encrypt = getMysp(context).getString(TYPE1, "");
        UserInfoBean parse = JsonUtils.parse(AESEncrpt.Decrypt(encrypt, AESEncrpt.AESE_KEY), UserInfoBean.class);
        if (parse == null) {
            return new UserInfoBean();
        } else
            return parse;
    }


    public static void putUserInfo(Context context, UserInfoBean value) {
        String str = JsonUtils.Bean2Str(value);

        String encrypt = AESEncrpt.Encrypt(str, AESEncrpt.AESE_KEY);

        getMysp(context).edit().putString(TYPE1, encrypt).commit();
    }

    public static void clearUser(Context context) {//移除用户
        // Overwrites the record with an empty string instead of removing the key.
        getMysp(context).edit().putString(TYPE1, "").commit();
    }


    public static void saveStr(Context context,String type, String value) {//按当前用户的member_id区分保存
        UserInfoBean userInfoBean = getCurrentUser(context);

        String member_id = userInfoBean.getMember_id();


        // The final key is the type followed by the member id, so "doSearch" for member "42" is
        // stored as "doSearch42".
        getMysp(context).edit().putString(type+member_id, value).commit();
    }

    public static String getStr(Context context,String type) {
        UserInfoBean userInfoBean = getCurrentUser(context);

        String member_id = userInfoBean.getMember_id();

        return getMysp(context).getString(type+member_id, "");
    }


    public static ArrayList<String> getStrList(Context context) {
        String str = MyspUtils.getStr(context, TYPE3);
        return (ArrayList<String>) ZzTool.getList(str, ",");
    }

    public static void saveStrList(Context context, List<String> mlist) {
        // The items are joined with commas, so an item that itself contains a comma reads back as
        // two items through getStrList.
        String s = ZzTool.getString(ZzTool.getListQc(mlist), ",");
        MyspUtils.saveStr(context, TYPE3, s);
    }

    public static void clearStrList(Context context) {
        MyspUtils.saveStr(context, TYPE3, "");
    }

    /**
     * Read-modify-write: loads the whole stored list, appends the newly parsed message, and
     * rewrites the full JSON array.
     */
    public static void saveUmData(Context context, String jsonStr) {


        List<umMsgBean> umDataList = getUmDataList(context);
        umMsgBean umMsgBean = JsonUtils.parse(jsonStr, umMsgBean.class);

        umDataList.add(umMsgBean);

        String s = JsonUtils.Bean2Str(umDataList);
        saveStr(context, TYPE2, s);
    }

    public static List<umMsgBean> getUmDataList(Context context) {
        String s = MyspUtils.getStr(context, TYPE2);

        List<umMsgBean> umMsgBeans = JsonUtils.parseList(s, umMsgBean.class);

        // Gives callers an empty, mutable list when nothing is stored or parseList returns null.
        if (umMsgBeans == null) {
            return new ArrayList<>();
        }

        return umMsgBeans;
    }

    public static String getUmGuanZNum(Context context, int type, String nums) {//获取关注数量

        List<umMsgBean> umDataList = getUmDataList(context);

        List<umMsgBean> mlists = new ArrayList<>();

        for (int i = 0; i < umDataList.size(); i++) {

            umMsgBean umMsgBean = umDataList.get(i);

            if (umMsgBean.getSource() == type) {
                mlists.add(umMsgBean);
            }
        }

        // Adds the number of stored messages from this source to the numeric nums: 3 matches and
        // "5" give "8".
        return (mlists.size() + ZzTool.parseInt(nums)) + "";
    }


    public static void clearUmDataList(Context context) {
        saveStr(context, TYPE2, "");
    }

    public static void clearUmDataByType(Context context, int type) {
        List<umMsgBean> mbeans = getUmDataList(context);

        List<umMsgBean> mlists = new ArrayList<>();

        for (int i = 0; i < mbeans.size(); i++) {

            umMsgBean umMsgBean = mbeans.get(i);

            if (umMsgBean.getSource() == type) {
                mlists.add(umMsgBean);
            }
        }

        // Matches are gathered first and removed afterwards, so the list is not changed while the
        // loop walks it.
        mbeans.removeAll(mlists);

        saveUmDataList(mbeans, context);


    }

    public static void saveUmDataList(List<umMsgBean> beans, Context context) {
        String s = JsonUtils.Bean2Str(beans);
        saveStr(context, TYPE2, s);
    }


    public static void saveTagsList(Context context, List<SelectTagsBean.ComDataBean> listss) {
        String s = JsonUtils.Bean2Str(listss);
        saveStr(context, TYPE7, s);
    }


    public static List<SelectTagsBean.ComDataBean> getTagsList(Context context) {
        String str = getStr(context, TYPE7);
        List<SelectTagsBean.ComDataBean> list = new ArrayList<>();
        // Returns an empty list when nothing is stored; otherwise the parseList result is returned
        // as is.
        if (ZzTool.isNoEmpty(str)) {
            return JsonUtils.parseList(str, SelectTagsBean.ComDataBean.class);
        }

        return list;
    }

    public static boolean getYejianMoshi(Context context) {//是否夜间模式
        // This flag uses a fixed key with no member id, so it applies to every user on the device.
        return getMysp(context).getBoolean("saveDataYejianmoshi", false);
    }

    public static void setYejianMoshi(Context context, boolean isTrue) {
        getMysp(context).edit().putBoolean("saveDataYejianmoshi", isTrue).commit();
    }



}
