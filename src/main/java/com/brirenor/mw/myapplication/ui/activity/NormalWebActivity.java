/*
 * Displays a web page in an X5 WebView, taking the address, the header title and the flags from
 * intent extras. initView wires everything and loads the page in one pass: a progress bar fed by
 * the chrome client, a share button in the title bar, and an optional comment, like and share bar
 * built from a JSON item. The url and title fields are shared between loading, title updates and
 * sharing. Whether the "MyOnClick" script interface is exposed is decided by setJsBridge, both
 * before the first load and again for each link the page follows.
 */
package com.brirenor.mw.myapplication.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.api.MWApplication;
import com.brirenor.mw.myapplication.base.MyBaseActivityTmp;
import com.brirenor.mw.myapplication.reponse.AndroidtoJs;
import com.brirenor.mw.myapplication.reponse.ShareBean;
import com.brirenor.mw.myapplication.reponse.ShijieTuijianBean;
import com.brirenor.mw.myapplication.ui.activity.dynamic.PraisePresenter;
import com.brirenor.mw.myapplication.utils.ActManager;
import com.brirenor.mw.myapplication.utils.AppUtils;
import com.brirenor.mw.myapplication.utils.ImgUtils;
import com.brirenor.mw.myapplication.utils.JsonUtils;
import com.brirenor.mw.myapplication.utils.KLog;
import com.brirenor.mw.myapplication.utils.ZzTool;
import com.brirenor.mw.myapplication.view.custom.HuifuDianzanView;
import com.brirenor.mw.myapplication.widget.share.ShareUtils;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NormalWebActivity extends MyBaseActivityTmp {

    private WebView mWebView;
    /**
     * Holds both the address loaded first and the link handed to the share dialog. changeUrl
     * replaces it without reloading anything.
     */
    private String url;
    /**
     * Starts as the intent's title and may be overwritten by the page's own title when isShowTitle
     * is set, so sharing then uses the page title.
     */
    private String title;
    private boolean isShowTitle;
    /**
     * When true, the user token is appended to the first load, and the share call receives the
     * same flag.
     */
    private boolean addToken;
    private ProgressBar mPageLoadingProgressBar;
    private TextView tvTitle;
    private HuifuDianzanView llZan;
    private boolean isShowZan;
    /**
     * Only created when isShowZan is true, and only the like listener uses it.
     */
    private PraisePresenter presenter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_gidetouse);
        final Intent intent = getIntent();
        url = intent.getStringExtra("url");
        KLog.log("url", url);
        title = intent.getStringExtra("title");
        isShowTitle = intent.getBooleanExtra("isShowTitle", false);
        addToken = intent.getBooleanExtra("addToken", false);
        llZan = findViewById(R.id.ll_view);
        isShowZan = intent.getBooleanExtra("isShowZan", false);
        ImgUtils.setVisible(llZan, isShowZan);
        if (isShowZan) {
            presenter = new PraisePresenter(ctx);
            // The item arrives as JSON in the "isShowZanBean" extra. Its counts fill the bar, and
            // all three button listeners keep this one bean instance.
            final ShijieTuijianBean.ListBean bean = JsonUtils.parse(intent.getStringExtra("isShowZanBean"), ShijieTuijianBean.ListBean.class);

            llZan.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
            llZan.llView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActManager.goToLianjieDetailFromAct(ctx, bean.getPid());
                }
            });
            llZan.llView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtils.getShareDialog(ctx, 13, bean.getId());
                }
            });
            llZan.llView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap derives the new like state and count from the bean's current values
                    // and posts them with type "13", the same code the share button passes. It
                    // then writes them back into the bean and redraws, so the next tap starts from
                    // the updated state.
                    String is_zan = bean.getIs_zan();
                    int parseInt = ZzTool.parseInt(bean.getZan_count());

                    int isZan = ZzTool.getIsZan(is_zan);
                    int zanCount = ZzTool.getZanCount(parseInt + "", is_zan);
                    presenter.NewClickPost(isZan, bean.getId(), "13");
                    bean.setIs_zan(isZan + "");
                    bean.setZan_count(zanCount + "");
                    llZan.setText(bean.getComment_num() + "", bean.getZan_count(), bean.getShare_count(), bean.getIs_zan());
                }
            });

        }
        tvTitle = setTVTitle(title);

        // url, title and addToken are read when the dialog item is chosen, not at setup, so a page
        // title received later or a changeUrl call is reflected in what gets shared.
        setRightText(R.drawable.icon_fenxianghei, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getShareDialog(ctx, new ShareUtils.OnChecked() {
                    @Override
                    public void OnChecked(ShareBean bean, int position) {
                        ShareUtils.doSelectItemUrl(ctx, bean,
                                url,
                                title,
                                "我正在使用示例应用，分享给你一起来参与讨论吧",
                                "", addToken);
                    }
                });
            }
        });
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // WebView reports load progress as a percentage, so a maximum of 100 lets newProgress be
        // set directly.
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(this.getResources()
                .getDrawable(R.drawable.color_progressbar));
        mWebView = (WebView) findViewById(R.id.wbContainer);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.log("shouldOverrideUrlLoading", "");
                setJsBridge(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.log("onPageFinished", "");
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                KLog.log("newProgress", newProgress);
                // At 100 the bar is hidden; any lower value shows it again, so each later
                // navigation restarts the visible bar.
                if (newProgress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                } else {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    mPageLoadingProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2,
                                       JsResult arg3) {
                KLog.log("onJsConfirm", "view");
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onReceivedTitle(WebView view, String titleStr) {
                super.onReceivedTitle(view, titleStr);
                // A blank or missing document title never replaces the header, and nothing changes
                // unless isShowTitle was passed as true.
                if (isShowTitle && ZzTool.isNoEmpty(titleStr)) {
                    title = titleStr;
                    tvTitle.setText(title);

                }
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2,
                                     JsResult arg3) {
                KLog.log("onJsAlert", "");
                return super.onJsAlert(null, arg1, arg2, arg3);
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                KLog.log("onDownloadStart开始下载", url);
            }
        });

        // Zoom, wide viewport, DOM storage and app cache are enabled; file access and multiple
        // windows are turned off.
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 设置可以支持缩放
        settings.setSupportZoom(true);

        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);

        // 扩大比例的缩放
        settings.setUseWideViewPort(true);

        settings.setSupportMultipleWindows(false);

        //允许缓存，设置缓存位置
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 支持js脚本
        mWebView.getSettings().setJavaScriptEnabled(true);

        // The bridge is decided here, before the loadUrl below, so the starting page already has
        // or lacks the interface when its scripts run.
        setJsBridge(url);
        settings.setGeolocationEnabled(true);

        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long timestamp = System.currentTimeMillis();

        if (addToken) {
            KLog.log("url", url);
            mWebView.loadUrl(url + "?token=" + AppUtils.getToken(ctx));
        } else {
            mWebView.loadUrl(url);
        }

        // The cookie sync runs after the load has been started.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * A second settings set that differs from initView: scripts may open windows automatically,
     * multiple windows are allowed, and caching is switched off with LOAD_NO_CACHE.
     */
    private void initWebViewSettings() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // 扩大比例的缩放
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        //允许缓存，设置缓存位置
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置 缓存模式
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base teardown and the field is cleared, so nothing
        // here touches it afterwards.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();

    }


    /**
     * Wraps an HTML fragment in a full document whose styles cap images and the body at 100% width
     * (images keep their aspect with auto height), so wide content fits the screen.
     */
    public static String getHtmlFromString(String htmlText) {
        StringBuffer sb = new StringBuffer();
        sb.append("<html>")
                .append("<head>")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scaleByWidth=1.0, minimum-scaleByWidth=0.5, maximum-scaleByWidth=2.0, user-scalable=yes\" />")
                .append("<style>img{max-width:100%;height:auto;}</style>")
                .append("<style>body{max-width:100%;}</style>")
                .append("</head>")
                .append("<body>")
                .append(htmlText)
                .append("</body></html>");
        return sb.toString();
    }

    /**
     * The script bridge is offered to the app's own pages alone: the server's host and
     * m.app.example. Any other page, opened or followed, loads without it.
     */
    private void setJsBridge(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host != null && (host.equals(Uri.parse(MWApplication.BASE_URL).getHost()) || host.equals("m.app.example"))) {
            mWebView.addJavascriptInterface(new AndroidtoJs(ctx), "MyOnClick");
        } else {
            mWebView.removeJavascriptInterface("MyOnClick");
        }
    }

    /**
     * Only the stored address changes and the displayed page stays as it is, so the new value
     * takes effect through the share action.
     */
    public void changeUrl(String url) {
        this.url = url;

    }


}
