/*
 * Lets JavaScript in a WebView open native screens. Each @JavascriptInterface method logs its
 * argument through KLog. It then passes the argument, with the stored Context, to ActManager,
 * ShowImgUtils or the hosting activity. The Context given to the constructor is the only state
 * this class keeps. That Context also decides what changeUrl can do, because changeUrl only acts
 * when the Context is a NormalWebActivity.
 */
package com.brirenor.mw.myapplication.reponse;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.brirenor.mw.myapplication.ui.activity.NormalWebActivity;
import com.brirenor.mw.myapplication.ui.activity.home.mine.fragment.JiFenYaoqingFragment;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ShowImgUtils;

public class AndroidtoJs {
    private Context ctx;
    public AndroidtoJs(Context ctx) {
        this.ctx=ctx;
    }
    // 定义JS需要调用的方法
    // 被JS调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface
    public void goGamedetail(String  product_id) {
        KLog.log("goGamedetail",product_id);
        ActManager.goToGameDetailFromAct(ctx,product_id);
    }
    @JavascriptInterface
    public void showSinglePhoto(String img) {
        KLog.log("showSinglePhoto",img);
        ShowImgUtils.showSinglePhoto(ctx,img);
    }
    @JavascriptInterface
    public void changeUrl(String url) {
        KLog.log("changeUrl",url);
        // With any other Context, such as another activity or an application context, this call
        // does nothing after the log line.
        if(ctx instanceof NormalWebActivity){
            ((NormalWebActivity) ctx).changeUrl(url);
        }
    }
    @JavascriptInterface
    public void invitation() {
        KLog.log("invitation","");
        ActManager.ShowPagerFromAct(ctx, JiFenYaoqingFragment.class.getName(),"邀请好友","");
    }
    @JavascriptInterface
    public void goHuatidetail(String  product_id) {
        KLog.log("goGamedetail",product_id);
        ActManager.goToHuatiDetailFromAct(ctx,product_id);
    }
}
