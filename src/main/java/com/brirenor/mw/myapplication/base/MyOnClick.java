/*
 * Groups small callback interfaces, most with one method, that hand a result such as a clicked
 * position, title, bitmap, drawable, validation check or activity result back to the caller.
 * download is the exception: its four methods report a transfer's start size, progress, failure
 * code and message, and the finished file path.
 */
package com.brirenor.mw.myapplication.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.brirenor.mw.myapplication.reponse.DownloadInfo;

/**
 * 设置点击
 */

public interface MyOnClick {
    //返回得到的结果
    interface onActivityResult{
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    //返回得到的结果
    interface title{
        public void OnClick(String title);
    }

    interface position{
        /**
         * MyEmptyActivityTmp calls this with 0 when back is pressed and a listener is set.
         */
        public void OnClick(int position);
    }

    interface bitmap {
        public void get(Bitmap bt);
    }

    interface drawable {
        public void get(Drawable dw);
    }

    interface bitmapSet {
        public Bitmap get(Bitmap bt);
    }

    /**
     * Inside MyOnClick the simple name Boolean refers to this interface, so java.lang.Boolean must
     * be written in full there.
     */
    interface Boolean {
        public void isBoolean(boolean bt);
    }

    interface validate {
        public boolean isBoolean(CharSequence input);
    }

    interface pull {
        public void onReleaseFinger();
    }

    interface data<T> {
        public String getdata(T bean);
    }

    interface setView<T> {
        public View initView(T t, int position );//获得view
    }

    interface setViewData {
        View initView(int position, ViewGroup v);
    }

    //设置得到对象
    interface getObject {
        public Object initView(Object __bean);
    }

    //设置得到view
    interface getView {
        View initView(String __bean, int position);
    }


    //下载文件
    interface download{
        //开始
        void  start(long startsize);
        //loading
        void  loading(DownloadInfo downinfo);
        //失败
        void  fail(int code, String msg);
        //success
        void  success(String filepath);
    }


}
