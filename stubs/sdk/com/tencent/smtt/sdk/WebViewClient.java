// Stand-in for the Tencent X5 web engine (com.tencent.smtt): page-loading callbacks, fed by Android's WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** true: the app handles the link itself; false: the WebView loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
