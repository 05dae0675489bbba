package com.obraro.ui.webviewbased;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.LinkedList;

/**
 * Callbacks from BaseWebViewClient and BaseWebChromeClient to the hosting screen. It extends
 * DownloadListener so the host also receives download requests.
 */
public interface BaseWebViewListener extends DownloadListener {
    String TOGGLE = "toggle";
    String REFRESH = "refresh";
    /**
     * Loaded when a page is disposed, and compared ignoring case during redirects.
     */
    String BLANK_PAGE = "about:blank";
    String REQUEST_CONFIRM_TO_EXIT = "REQUEST_CONFIRM_TO_EXIT";

    String EXTRA_TITLE = "title";
    String EXTRA_URL = "url";

    String CHESS_GAME_INVALID_REDIRECTION = "wvjbscheme://__BRIDGE_LOADED__";

    /**
     * Path fragments are matched with contains, not equality.
     */
    String ACCOUNTLOGIN  = "/account/login";
    String HOMPAGE = "/home/index";
    String ACCOUNTREG  = "/account/reg";
    String MWG_FISH_RULES  = "/rule/rule";

    /**
     * Returns the body HTML wrapped in html tags. The result is checked for error-page text after
     * each page finishes.
     */
    public final String JS_INSPECT = "(function() { return ('<html>'+document.body.innerHTML+'</html>'); })();";
    /**
     * Passed to loadUrl as a javascript: URL, so the page reloads itself.
     */
    public final String JS_RELOAD = "javascript:window.location.reload( true )";

    /**
     * Load WebView URL implement by sub class.
     */
    void onLoadWebView();

    /**
     * Reload the current page of web view.
     */
    void reloadPage();

    /**
     * Dispose current page of web view.
     */
    void disposePage();

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url, boolean pageError);

    void reloadActionBar();

    /**
     * @param url indicate current WebView URL
     * @return indicate whether action to be completed or retrieved by invoker which may continue process.
     */
    boolean onPageRedirected(WebView webView, String url);

    /**
     * Invoked while requesting URL loading is not allowed or rejected to handle explicitly
     */
    void onURLAccessDenied(final String url);

    /**
     * @param url the redirected URL
     * @return indicate whether is the url redirection handled by invoker which may continue process.
     */
    boolean onExclusiveURLRedirected(String url);

    Intent getIntentOfProvidedURLScheme(String url);

    void handleProvidedURLSchemeException(final String url, final String protocol);

    void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error);

    void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response);

    void loadPage(String url);

    /**
     * Mutable list the client appends each requested URL to, used for crash reports.
     */
    LinkedList<String> getURLHistories();

    void onNewWindowPageStarted(WebView webView, String url, Bitmap favicon);

    void onNewWindowFinished(WebView webView, String url, boolean pageError);

    boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg);

    boolean onPageRunJSAlert(WebView webView, String url, String message, JsResult result);

    boolean onPageRunJSConfirm(WebView webView, String url, String message, JsResult result);

    boolean onPageRunJSPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

    void onPageRunJSClose(String url);

    String getExtraUrl();

    String getExtraTitle();

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams);

    void onCrash(Exception e);
}
