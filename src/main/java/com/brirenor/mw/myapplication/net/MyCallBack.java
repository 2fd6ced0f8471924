/*
 * Adapts an OkHttp response to a simpler two-method DataCallback. The body is parsed as a
 * MyReceiveData envelope: status "10000" delivers the data string, while any other status or a
 * parse failure delivers an error message and code. Both outcomes are posted to the UI thread of
 * the Activity passed as context, and with isShowMsg set an error is also shown as a toast before
 * the error callback runs.
 */
package com.brirenor.mw.myapplication.net;

import android.app.Activity;
import android.content.Context;

import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.UIUtils;
import com.brirenor.mw.myapplication.utils.ZzTool;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求
 */
 public  class MyCallBack implements Callback {
    private Context ctx;
    private boolean isShowMsg;

   private DataCallback callBack;

    public MyCallBack(Context ctx, boolean isShowMsg,DataCallback callBack) {
        this.ctx = ctx;
        this.callBack = callBack;
        this.isShowMsg = isShowMsg;
    }

    public MyCallBack(Context ctx, DataCallback callBack) {
        // Error toasts are on by default.
        this(ctx,  true,callBack);
    }

    public void setImgUrls(List<File> paths){

    }

    @Override
    public void onFailure(Call call, IOException e) {
        KLog.log(e);
        // Network failures report code 0 with a fixed message.
        onFailCallBack("网络连接失败", 0);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is kept in ss for both parsing and logging.
        String ss = response.body().string();
        //数据出错
        if(ZzTool.isNoEmpty(ss) && ss.startsWith("<html>")){
            KLog.log("数据错误",ss);
            return;
        }
        try {
            MyReceiveData cc = JsonUtils.parse(ss, MyReceiveData.class);
            if ("10000".equals(cc.getStatus())) {
                String data =cc.getData();
                if (data == null) data = "";

                // Null data and an empty JSON array both reach the caller as "", so callers test
                // for an empty string. For example, data "[]" becomes "", and because it is
                // shorter than 3 characters the whole raw body is logged too.
                if ("[]".equals(data)) data = "";
                KLog.log(ctx, "返回数据",data);
                if (data.length() < 3) KLog.log(ctx, "返回原数据",ss);
                onSuccessCallBack(data);
            } else {
                KLog.log(ctx, "返回错误数据",ss);
                // Other statuses pass the server message, and the status converted by
                // ZzTool.parseInt, as the code.
                onFailCallBack(cc.getMessage(), ZzTool.parseInt(cc.getStatus()));
            }
        } catch (Exception e) {
            onFailCallBack("数据异常错误", 0);
            KLog.log(ctx, "返回错误数据",ss);
            KLog.log(e, response.toString() + "数据解析异常");
        }
    }



    public void onSuccessCallBack(final String result) {
        Activity activity = (Activity) ctx;
        if (activity == null) {
            return;
        }
        // OkHttp calls this class off the main thread, so results are posted to the UI thread
        // before any view is touched.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown by onReceiveData are caught and logged here instead of
                // propagating on the UI thread.
                try {
                    //返回成功数据
                    callBack.onReceiveData(result);
                } catch (Exception e) {
                    KLog.log(e, "onSuccessCallBack数据解析异常");
                }
            }
        });
    }

    public void onFailCallBack(final String msg, final int code) {
        Activity activity = (Activity) ctx;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowMsg) {
                    UIUtils.show(MyCallBack.this.ctx, msg);
                }
                callBack.onReceiveError(msg, code);
            }
        });
    }

    /**
     * 返回数据
     */
    public interface DataCallback {

        void onReceiveData(String html);

        void onReceiveError(String errorMsg, int errorCode);
    }
}
