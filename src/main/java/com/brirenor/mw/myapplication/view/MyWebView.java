/*
 * A web view that shows a given HTML string and sends any link the page follows to another screen
 * instead of loading it here.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirenor.mw.myapplication.reponse.AndroidtoJs;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.KLog;

public class MyWebView extends WebView {
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(final String html, final String title) {
        try {
            // Exposes an AndroidtoJs object to the page's scripts under the name MyOnClick; it is
            // added before loading so the loaded page can see it.
            addJavascriptInterface(new AndroidtoJs(getContext()), "MyOnClick");
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            this.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    KLog.log("shouldOverrideUrlLoading", url);
                    ActManager.goToWebView(getContext(), title, url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    KLog.log("onPageFinished", url);
                }
            });
        } catch (Exception e) {
            // Any exception during setup is only logged.
            KLog.log(e);
        }
    }
}
