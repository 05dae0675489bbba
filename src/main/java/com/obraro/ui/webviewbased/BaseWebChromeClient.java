/*
 * Routes a WebView's chrome events to a BaseWebViewListener and manages two pieces of UI state: a
 * popup WebView and a fullscreen custom view. Popup requests go through onCreateWindow to the
 * listener, and handleCreateWebWindowRequest builds the child WebView, adds it to the container
 * and hides the main one until handleCloseWindowRequest reverses that. JavaScript dialogs and the
 * close-window event go to the listener; if the listener throws, the error is reported through
 * onCrash and the default handling runs. onShowCustomView saves the activity's orientation, system
 * UI flags and navigation bar colour so that onHideCustomView can restore them.
 */
package com.obraro.ui.webviewbased;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obraro.obraro.R;

import timber.log.Timber;

public class BaseWebChromeClient extends WebChromeClient {
    private final BaseWebViewListener baseWebViewListener;
    private LinearLayout containerWebView;
    private final WebView webView;
    /**
     * Non-null only while a popup built by handleCreateWebWindowRequest is attached, and set back
     * to null when it closes.
     */
    private WebView windowWebView = null;
    /**
     * Only stored and returned for callers; no method of this class updates it.
     */
    private ProgressBar progressBar;

    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private Activity mActivity;
    /**
     * These three values are captured in onShowCustomView and written back in onHideCustomView.
     */
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    private int mOriginalNavigationBarColor;
    protected FrameLayout mFullscreenContainer;

    BaseWebChromeClient(Activity activity, LinearLayout containerWebView, WebView webView, BaseWebViewListener baseWebViewListener) {
        this.containerWebView = containerWebView;
        this.webView = webView;
        this.baseWebViewListener = baseWebViewListener;
        this.mActivity = activity;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // let the listener handle it first, otherwise fall back to the default behaviour
        return baseWebViewListener.onShowFileChooser(view, filePathCallback, fileChooserParams) ||
                super.onShowFileChooser(view, filePathCallback, fileChooserParams);
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // Returning true tells the WebView that a window will be supplied through the message;
        // handleCreateWebWindowRequest is the method here that fills and sends it.
        return baseWebViewListener.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    public void handleCreateWebWindowRequest(Message message, View webView) {
        // A request whose payload is not a WebViewTransport is ignored, so no view is added and
        // the message is never sent.
        if (message != null && message.obj instanceof WebView.WebViewTransport) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;

            this.windowWebView = new WebView(webView.getContext());
            this.windowWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // These settings let the popup run scripts and open further windows of its own.
            this.windowWebView.getSettings().setDomStorageEnabled(true);
            this.windowWebView.getSettings().setJavaScriptEnabled(true);
            this.windowWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.windowWebView.getSettings().setSupportMultipleWindows(true);
            this.windowWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    baseWebViewListener.onNewWindowPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The popup's finished pages are always reported with false as the third
                    // argument.
                    baseWebViewListener.onNewWindowFinished(view, url, false);
                }
            });

            this.windowWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return baseWebViewListener.onShowFileChooser(webView, filePathCallback, fileChooserParams) ||
                            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }

                @Override
                public void onCloseWindow(WebView window) {
                    super.onCloseWindow(window);
                    // A window.close from the popup's script is handled here by removing the
                    // popup, not by the outer onCloseWindow.
                    handleCloseWindowRequest();
                }
            });

            setWindowWebView(windowWebView);
            containerWebView.addView(this.windowWebView);
            // The main WebView is hidden so that only the popup shows inside the container.
            this.webView.setVisibility(View.GONE);

            // The transport must hold the new WebView before sendToTarget, because sending the
            // message hands that view to the requesting WebView, which loads the popup content
            // into it.
            transport.setWebView(this.windowWebView);
            message.sendToTarget();
        }
    }

    public void setWindowWebView(WebView winWebView) {
        this.windowWebView = winWebView;
    }

    public WebView getWindowWebView() {
        return windowWebView;
    }

    public void handleCloseWindowRequest() {
        // This guard makes repeated close calls do nothing, and it also skips a popup that exists
        // but is not visible.
        if (!isWebWindowOpened())
            return;
        containerWebView.removeView(this.windowWebView);
        // The popup is taken out of the layout before destroy, then the main WebView is shown
        // again.
        this.windowWebView.destroy();
        this.webView.setVisibility(View.VISIBLE);
        this.windowWebView = null;
    }

    public boolean isWebWindowOpened() {
        // A popup counts as open only while it is visible, not just while it exists.
        return windowWebView != null && windowWebView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCloseWindow(WebView view) {
        Timber.d("onCloseWindow, url = " + baseWebViewListener.getExtraUrl());
        try {
            // Passes the last entry of the URL history, or the extra URL when the history is
            // empty. The cast assumes the entries are Strings, and any exception is caught below.
            baseWebViewListener.onPageRunJSClose(baseWebViewListener.getURLHistories().isEmpty() ?
                    baseWebViewListener.getExtraUrl() :
                    (String) baseWebViewListener.getURLHistories().getLast());
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            // Default close handling runs only when the listener call fails.
            super.onCloseWindow(view);
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
        Timber.d("onJsConfirm, url = " + url + ", message = " + message);
        try {
            // Whatever the listener returns goes straight back to the WebView; if the listener
            // throws, the default dialog handling is used.
            return baseWebViewListener.onPageRunJSConfirm(view, url, message, result);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
        Timber.d("onJsAlert, url = " + url + ", message = " + message);
        try {
            return baseWebViewListener.onPageRunJSAlert(view, url, message, result);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return super.onJsAlert(view, url, message, result);
        }
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
        Timber.d("onJsPrompt, url = " + url + ", message = " + message);
        try {
            return baseWebViewListener.onPageRunJSPrompt(view, url, message, defaultValue, result);
        } catch (Exception e) {
            baseWebViewListener.onCrash(e);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }


    public View getmCustomView() {
        return mCustomView;
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) mActivity.getWindow().getDecorView()).removeView(mCustomView);
        mCustomView = null;
        mActivity.setRequestedOrientation(mOriginalOrientation);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
        mActivity.getWindow().setNavigationBarColor(mOriginalNavigationBarColor);
        // Tells the WebView its custom view is gone, after the saved window state has been
        // restored; the callback is then cleared for the next show.
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // if a custom view is already shown, hide it instead of showing the new one
        if (mCustomView != null) {
            onHideCustomView();
            return;
        }
        mCustomView = view;
        // The current state is saved before the changes at the end of this method, so the hide
        // path can put it back.
        mOriginalSystemUiVisibility = mActivity.getWindow().getDecorView().getSystemUiVisibility();
        mOriginalOrientation = mActivity.getRequestedOrientation();
        mOriginalNavigationBarColor = mActivity.getWindow().getNavigationBarColor();

        mCustomViewCallback = callback;

        // A full-size, non-focusable, translucent layout in which touches outside the view are not
        // held by it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        ((FrameLayout) mActivity.getWindow().getDecorView()).addView(mCustomView, params);
        // The navigation bar is set to white with light-bar styling. The single flag replaces
        // every current system UI flag, which is why the earlier value was saved.
        mActivity.getWindow().setNavigationBarColor(mActivity.getResources().getColor(R.color.white));
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
