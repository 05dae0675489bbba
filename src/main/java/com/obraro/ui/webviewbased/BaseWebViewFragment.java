/*
 * Abstract base for screens that host a WebView and act as its BaseWebViewListener. A subclass
 * supplies the WebView through setWebview and then calls loadWebViewURL, which applies the
 * purpose's settings, attaches new chrome and view clients, and loads the URL. Navigation requests
 * go through onPageRedirected and onExclusiveURLRedirected: http(s) URLs load in place, home and
 * login paths are denied, about:blank is left to the WebView, and other schemes become an intent
 * for another app, or an alert dialog when none fits. Caught exceptions go to onCrash, which sends
 * the purpose, the launch URL and every recorded URL to crash analytics.
 */
package com.obraro.ui.webviewbased;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.service.KZAppDownloadService;
import com.obraro.ui.custom.CustomWebView;
import com.obraro.util.CrashAnalyticUtil;
import com.obraro.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class BaseWebViewFragment extends AbsFragment implements BaseWebViewListener {
    /**
     * Request code passed to the file chooser opened by onShowFileChooser.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private WebView generalWebPageWebview;
    private WebViewPurpose purpose;
    private BaseWebChromeClient webChromeClient;
    private BaseWebViewClient webViewClient;
    private View generalWebPageErrorContainer;
    private View generalWebPageShowActionbarButton;

    /**
     * Filled by BaseWebViewClient with every URL offered for override; nothing in this class
     * clears it.
     */
    private LinkedList<String> urlHistories = new LinkedList<>();
    public final int DEFAULT_FULLSCREEN_TOGGLE_TIMEOUT = 3000;

    private boolean isFullScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An exception from the superclass's onCreate is reported rather than allowed to
        // propagate.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            onCrash(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Loads a blank page, then destroys the WebView so it does not outlive the screen.
        disposePage();
    }

    @Override
    public void onCrash(Exception e) {
        HashMap<String, String> map = new HashMap<>();
        // With two recorded URLs, the map holds purpose, url, url_0 and url_1; a missing purpose
        // is sent as the text "null".
        map.put("purpose", this.getPurpose() != null ? this.getPurpose().name() : "null");
        map.put("url", getExtraUrl());

        for (int i = 0; i < this.getURLHistories().size(); i++)
            map.put(("url_" + i), this.getURLHistories().get(i));

        // Lets a subclass add its own keys before the map is sent.
        this.setCrashInfo(map);

        CrashAnalyticUtil.trackError(e, "WebView", map);
    }

    protected void setCrashInfo(HashMap<String, String> map) {
        // Implemented by sub class
    }

    @Override
    public String getExtraUrl() {
        String url = "";

        try {
            // Returns "" when there are no extras. Bundle.getString yields null when extras exist
            // but lack the key, and any exception leaves "".
            if (this.getIntent().getExtras() == null) {
                return "";
            }

            url = this.getIntent().getExtras().getString(BaseWebViewListener.EXTRA_URL);
        } catch (Exception ignored) {
        }

        return url;
    }

    @Override
    public String getExtraTitle() {
        String title = "";

        try {
            if (this.getIntent().getExtras() == null) {
                return "";
            }

            title = this.getIntent().getExtras().getString(BaseWebViewListener.EXTRA_TITLE);
        } catch (Exception ignored) {
        }

        return title;
    }

    @Override
    public LinkedList<String> getURLHistories() {
        // Recreated on demand so callers always get a list to append to.
        if (urlHistories == null) urlHistories = new LinkedList<>();

        return urlHistories;
    }

    public WebViewPurpose getPurpose() {
        return this.purpose;
    }

    /**
     * Returns whether the intent extras request a confirmation from the user before exiting. By default its return false.
     */
    protected boolean hasConfirmationUponExit() {

        try {
            if (this.getIntent().getExtras() == null) {
                return false;
            }

            // Any exception while reading the flag falls through to false.
            return this.getIntent().getExtras().getBoolean(BaseWebViewListener.REQUEST_CONFIRM_TO_EXIT, false);
        } catch (Exception ignored) {
        }

        return false;
    }

    protected void showWebview() {
        if (getWebview() != null) {
            this.getWebview().setVisibility(View.VISIBLE);
        }
    }

    protected void hideWebview() {
        if (getWebview() != null) {
            this.getWebview().setVisibility(View.INVISIBLE);
        }
    }

    protected void setWebview(WebView webview) {
        // A null argument keeps the current WebView.
        if (webview == null) return;

        try {
            this.generalWebPageWebview = webview;

            if (this.generalWebPageWebview instanceof CustomWebView) {
                this.setCustomWebView((CustomWebView) webview);
            }
        } catch (Exception e) {
        }
    }

    public WebView getWebview() {
        return this.generalWebPageWebview;
    }

    public void setPageErrorContainer(View errorContainer) {
        this.generalWebPageErrorContainer = errorContainer;
    }

    public View getPageErrorContainer() {
        return this.generalWebPageErrorContainer;
    }

    /**
     * The prefix check is case-sensitive, so "HTTPS:" is treated as a non-http scheme and goes to
     * the scheme handler.
     */
    protected boolean isValidHttpUrl(String url) {
        return (url.startsWith("http:")
                || url.startsWith("https:"));
    }

    protected final void loadWebViewURL(final String url) {
        // Guest mode picks GENERAL, otherwise GENERAL_LOGINED.
        if (KZApplication.inGuestMode()) {
            this.loadWebViewURL(WebViewPurpose.GENERAL, url);
        } else {
            this.loadWebViewURL(WebViewPurpose.GENERAL_LOGINED, url);
        }
    }

    /**
     * setWebview must have been called first, because the WebView is used here without a null
     * check.
     */
    protected final void loadWebViewURL(WebViewPurpose purpose, String url) {
        this.purpose = purpose;

        this.purpose.loadWebViewSettings(this.getWebview(), this.getCacheDir().getPath(), this);

        this.webChromeClient = new BaseWebChromeClient(this.getActivity(), null, this.getWebview(), this);
        this.getWebview().setWebChromeClient(webChromeClient);

        // A new client starts with a cleared error flag, so state from any earlier load is
        // dropped.
        this.webViewClient = new BaseWebViewClient(this.getWebview(), this);
        this.getWebview().setWebViewClient(webViewClient);

        // With an empty URL, the WebView is configured but nothing is loaded; a later loadPage
        // call loads the page.
        if (TextUtils.isEmpty(url)) return;

        this.loadPage(url);
    }

    protected final boolean isFullScreenSwipeDetectionRequired() {
        return false;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        if(Util.isSafeIntent(this.getActivity(), intent)){
            startActivity(intent);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (getActivity() == null) return false;

        return Util.openFileChooser(this.getActivity(), fileChooserParams, REQUEST_SELECT_FILE);
    }

    @Override
    public void loadPage(final String url) {
        // Does nothing when the context is invalid or the activity or WebView is gone. Otherwise
        // loadUrl runs on the UI thread, possibly after this call returns.
        if (this.isInvalidContext()) return;

        if (getActivity() != null && getWebview() != null)
            getActivity().runOnUiThread(() -> getWebview().loadUrl(url));
    }

    /**
     * Reload current page url.
     */
    @Override
    public void reloadPage() {
        if (getWebview() == null) return;
        // Without a launch URL, no reload is attempted even if the WebView is showing a page.
        if (TextUtils.isEmpty(getExtraUrl())) return;

        // The page currently shown is preferred; the launch URL is the fallback.
        String url = getWebview().getUrl();

        if (TextUtils.isEmpty(url))
            url = getExtraUrl();

        if (TextUtils.isEmpty(url))
            url = "";

        this.reloadPage(url);
    }

    /**
     * Implement how to reload page actually.
     *
     * @param url a String indicate current page url.
     */
    protected void reloadPage(final String url) {
        try {
            Timber.d("onPageReloaded , url = " + url);
            // A blank page is not reloaded, for example after disposePage.
            if (url.contains(BaseWebViewListener.BLANK_PAGE)) return;

            // The new client drops any pending error flag before the reload.
            webViewClient = new BaseWebViewClient(this.getWebview(), this);
            this.getWebview().setWebViewClient(webViewClient);

            // Reloads through a javascript: URL, which reloads the current document in the page
            // rather than calling the WebView's own reload.
            this.loadPage(JS_RELOAD);
        } catch (Exception e) {
            onCrash(e);
        }
    }

    @Override
    public void disposePage() {
        if (getWebview() == null) return;

        try {
            this.getWebview().getSettings().setBuiltInZoomControls(false);
            this.getWebview().getSettings().setDisplayZoomControls(false);

            // Load blank, hide, then destroy. Clearing the field afterwards makes later calls
            // return early at their null checks.
            loadPage(BaseWebViewListener.BLANK_PAGE);

            this.getWebview().setVisibility(View.GONE);
            this.getWebview().destroyDrawingCache();
            this.getWebview().invalidate();
            this.getWebview().destroy();
            this.generalWebPageWebview = null;
        } catch (Exception e) {
            onCrash(e);
        }
    }

    @Override
    public boolean onPageRedirected(WebView webView, String url) {
        Timber.d("onPageRedirected, url = " + url);

        // Non-http URLs go to the scheme handler. Home-page or login paths are denied and kept out
        // of the WebView. Other http URLs are passed to loadPage, and true is returned.
        if (!isValidHttpUrl(url)) {
            // For example, a URL whose path contains /home/index is denied. A non-http scheme such
            // as a custom app link reaches the external-app handling.
            return onExclusiveURLRedirected(url);
        } else if (isHomePage(url) || url.contains(BaseWebViewListener.ACCOUNTLOGIN)) {
            onURLAccessDenied(url);
            return true;
        } else {
            return onExclusiveURLRedirected(url);
        }
    }

    /**
     * Only the URL path is checked, not the query. A malformed URL counts as a home page, so
     * onPageRedirected denies it.
     */
    public boolean isHomePage(String url){
        URL uo = null;
        try {
            uo = new URL(url);
            return (uo.getPath().contains(BaseWebViewListener.HOMPAGE));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The WebView stays hidden while a page loads and is shown again in onPageFinished. The
        // pageError flag is not used here.
        this.hideWebview();
        this.reloadActionBar();
        this.onLoading();
    }

    @Override
    public void onPageFinished(WebView webView, String url, boolean pageError) {
        this.showWebview();
        this.reloadActionBar();
        this.onFinishLoading();
    }

    @Override
    public void reloadActionBar() {
        // Implemented by sub class
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {

    }

    @Override
    public void onURLAccessDenied(String url) {
        Timber.d("onURLAccessDenied , url = " + url);
    }

    public void onValidHttpURLRedirected(String url) {
        Timber.d("onValidHttpURLRedirected , url = " + url);

        // Loads the URL in this WebView; the caller returns true so the WebView does not load it
        // itself.
        this.loadPage(url);
    }

    @Override
    public boolean onExclusiveURLRedirected(String url) {
        Timber.d("onExclusiveURLRedirected , url = " + url);

        try {
            // http: loads through loadPage and returns true. about:blank (any case): returns
            // false. Any other scheme is handed to an external app and returns true. Also returns
            // true after an exception.
            if(isValidHttpUrl(url)){
                onValidHttpURLRedirected(url);
                return true;
            } else if(url.equalsIgnoreCase(BaseWebViewListener.BLANK_PAGE)) {
                return false;
            } else {
                handleProvidedURLScheme(url);
                return true;
            }

        } catch (Exception e) {
            onCrash(e);
        }

        return true;
    }

    /***
     *
     * @param url a String  indicate provided URL scheme link.
     * @return Intent created from url parameter , or null if provided URL scheme is unknown or invalid.
     */
    @Override
    public Intent getIntentOfProvidedURLScheme(String url) {
        try {
            // URI_INTENT_SCHEME parses both intent: URIs and plain scheme URIs.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Any explicit component or selector named in the URL is cleared, so the intent
            // resolves only through BROWSABLE matching. The intent is returned only if
            // Util.isSafeIntent accepts it; otherwise null.
            intent.setComponent(null);
            intent.setSelector(null);

            return Util.isSafeIntent(this.getActivity() , intent) ? intent : null;
        } catch (Exception e) {
            onCrash(e);
        }

        return null;
    }

    public void handleProvidedURLSchemeException(String url) {
        try {
            this.handleProvidedURLSchemeException(url , url.substring(0, url.indexOf(":")));
        } catch(Exception e) {
            this.handleProvidedURLSchemeException(url, "");
        }
    }

    @Override
    public void handleProvidedURLSchemeException(final String url, final String protocol) {
        // The raw JSON maps protocol names to app names. A missing file or key leaves the name
        // empty.
        JSONObject json = Util.readRawJsonObject(this.getActivity() , R.raw.app_protocol_list);
        String name = "";

        if(json != null){
            name = json.optString(protocol, "");
        }

        Timber.d("handleProvidedURLSchemeException , url = " + url);
        Timber.d("handleProvidedURLSchemeException , protocol = " + protocol);
        Timber.d("handleProvidedURLSchemeException , name = " + name);

        // An unknown protocol gets a generic message, and confirming closes the screen.
        if (TextUtils.isEmpty(name)) {
            setAlertDialog(this.getString(R.string.util_hint) ,
                    this.getString(R.string.general_webpage_app_missing_unknown),
                    this.getString(R.string.util_confirm),
                    (dialog, which) -> finish());
        } else if(protocol.startsWith("alipay")) {
            setAlertDialog(this.getString(R.string.util_hint) ,
                    this.getString(R.string.general_webpage_app_missing, name, name),
                    this.getString(R.string.util_download),
                    (dialog, which) -> downloadAliPayApkService(),
                    this.getString(R.string.util_cancel),
                    (dialog, which) -> finish());
        } else {
            setAlertDialog(this.getString(R.string.util_hint),
                    this.getString(R.string.general_webpage_app_missing, name, name),
                    this.getString(R.string.util_confirm),
                    (dialog, which) -> finish());
        }
    }

    /**
     * On success, opens the other app and closes this screen. When no intent is built, an
     * explanatory dialog is shown instead.
     */
    private void handleProvidedURLScheme(String url) {
        Intent intentOfProvidedURLScheme = getIntentOfProvidedURLScheme(url);

        if (intentOfProvidedURLScheme == null) {
            this.handleProvidedURLSchemeException(url);
        } else {
            this.startActivity(intentOfProvidedURLScheme);
            this.finish();
        }

    }

    protected void downloadAliPayApkService() {
        // Closes the screen right after starting the download.
        KZAppDownloadService.downloadAliPayApk(this.getActivity());
        this.finish();
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            this.webChromeClient.handleCreateWebWindowRequest(resultMsg, webView);
        } catch (Exception e) {
            onCrash(e);
        }

        return true;
    }

    @Override
    public boolean onPageRunJSAlert(WebView webView, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onPageRunJSConfirm(WebView webView, String url, String message, JsResult result) {
        return false;
    }

    @Override
    public boolean onPageRunJSPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    @Override
    public void onPageRunJSClose(String url) {
        // Implemented by sub class
    }

    private void setCustomWebView(CustomWebView customWebView) {
    }
}
