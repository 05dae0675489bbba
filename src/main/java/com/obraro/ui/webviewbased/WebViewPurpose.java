/*
 * Configures a WebView for the kind of page it will show, with one enum constant per kind.
 * loadWebViewSettings always applies storage and cache settings first. It then runs the local
 * general setup (JavaScript, multiple windows, zoom, file access, download listener) and/or a
 * WebViewHelper setup, and a helper may hand back a different WebView instance, so callers must
 * use the returned one. Site and member details are read from KZApplication each time they are
 * needed, including by the final cookie check.
 */
package com.obraro.ui.webviewbased;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obraro.KZApplication;
import com.obraro.util.Util;
import com.kzingsdk.core.WebViewHelper;
import com.kzingsdk.entity.ClientInfo;
import com.kzingsdk.entity.MemberInfo;

import timber.log.Timber;

public enum WebViewPurpose {
    GENERAL,
    DEPOSIT,
    CSUPPORT,
    GAME,
    GENERAL_LOGINED;


    public final WebView loadWebViewSettings(WebView webView, String apCachePath, DownloadListener downloadListener){
        enableWebviewCaching(webView, apCachePath);
        // GAME, DEPOSIT, GENERAL_LOGINED and GENERAL get the general setup. CSUPPORT gets only the
        // customer-support helper, so this method gives it no download listener. DEPOSIT and
        // GENERAL_LOGINED share one branch and also pass site and member info to the helper.
        switch (this){
            case GAME:
                generalWebviewSetup(webView, downloadListener);
                webView = WebViewHelper.gameWebViewSetup(webView);
                break;
            case CSUPPORT:
                webView = WebViewHelper.csWebViewSetup(webView);
                break;
            case DEPOSIT:
            case GENERAL_LOGINED:
                generalWebviewSetup(webView, downloadListener);
                webView = WebViewHelper.depositsWebViewSetup(webView, getClientInfo(), getMemberInfo());
                break;
            case GENERAL:
                generalWebviewSetup(webView, downloadListener);
                break;
        }

        if (Util.isDebugMode()) {
            // Remote debugging is a process-wide static switch, so once turned on here it applies
            // to every WebView in the app.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        printCookie();

        return webView;
    }
    private MemberInfo getMemberInfo() {
        return KZApplication.getMainPageInfo().getMemberInfo();
    }
    private ClientInfo getClientInfo(){
        // A new ClientInfo is built on every call, copying the site id and app domain from the
        // current client instant info.
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setSiteId(KZApplication.getClientInstantInfo().getSiteId());
        clientInfo.setSiteDomain(KZApplication.getClientInstantInfo().getAppDomain());
        return clientInfo;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void enableWebviewCaching(WebView webView,String apCachePath){
        if (webView == null) {
            return;
        }

        if(!TextUtils.isEmpty(apCachePath)){
            webView.getSettings().setAppCachePath(apCachePath);
        }

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // The three setCacheMode calls overwrite each other, so the mode left in force is
        // LOAD_DEFAULT.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void generalWebviewSetup(WebView webView, DownloadListener downloadListener){
        if (webView == null) {
            return;
        }

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.getSettings().setGeolocationEnabled(true);

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // A null listener leaves whatever download listener the WebView already has.
        if(downloadListener != null) {
            webView.setDownloadListener(downloadListener);
        }
    }

    private void printCookie() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // Only whether a cookie exists for the site domain is logged. Any exception here is
            // swallowed, so it cannot interrupt setup.
            String cookie = cookieManager.getCookie(getClientInfo().getSiteDomain());
            // only log whether a cookie exists, never its content
            Timber.d("printCookie::" + !TextUtils.isEmpty(cookie));
        } catch (Exception e) { }
    }

}
