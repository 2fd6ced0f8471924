// Stand-in for the Tencent X5 web engine (com.tencent.smtt): settings, handed on to Android's android.webkit.WebSettings.
package com.tencent.smtt.sdk;

/** App cache, plugins and the database/geolocation paths are gone from Android's WebView: those calls are accepted and ignored. */
public class WebSettings {
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum LayoutAlgorithm {
        NARROW_COLUMNS
    }

    public enum PluginState {
        ON_DEMAND
    }

    private final android.webkit.WebSettings s;

    WebSettings(android.webkit.WebSettings s) {
        this.s = s;
    }

    public void setJavaScriptEnabled(boolean on) {
        s.setJavaScriptEnabled(on);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
        s.setJavaScriptCanOpenWindowsAutomatically(on);
    }

    public void setAllowFileAccess(boolean on) {
        s.setAllowFileAccess(on);
    }

    @SuppressWarnings("deprecation")
    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        // Only NARROW_COLUMNS exists in this stub's LayoutAlgorithm. X5 also offers NORMAL and
        // SINGLE_COLUMN, so code that uses those will not compile against this stub.
        s.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
    }

    public void setSupportZoom(boolean on) {
        s.setSupportZoom(on);
    }

    public void setBuiltInZoomControls(boolean on) {
        s.setBuiltInZoomControls(on);
    }

    public void setUseWideViewPort(boolean on) {
        s.setUseWideViewPort(on);
    }

    public void setSupportMultipleWindows(boolean on) {
        s.setSupportMultipleWindows(on);
    }

    public void setDomStorageEnabled(boolean on) {
        s.setDomStorageEnabled(on);
    }

    public void setGeolocationEnabled(boolean on) {
        s.setGeolocationEnabled(on);
    }

    public void setCacheMode(int mode) {
        s.setCacheMode(mode);
    }

    public void setAppCacheEnabled(boolean on) {
    }

    public void setAppCacheMaxSize(long size) {
    }

    public void setAppCachePath(String path) {
    }

    public void setDatabasePath(String path) {
    }

    public void setGeolocationDatabasePath(String path) {
    }

    public void setPluginState(PluginState state) {
    }
}
