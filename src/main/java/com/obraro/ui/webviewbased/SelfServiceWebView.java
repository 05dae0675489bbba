/*
 * Hosts a web page whose address and title come from the launching intent. Two boolean extras
 * shape the page controls: "toggle" (default true) picks the zoom-control mode in onCreate, and
 * "refresh" (default true) shows or hides the refresh menu item when invalidateOptionsMenu
 * rebuilds the menu. The back key and the system back action both go through onBackPressed, which
 * asks for confirmation only on deposit pages. Pop-up windows the page requests get a fresh
 * WebView, while HTTP errors and new-window page events are ignored.
 */
package com.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.obraro.asynchttpclient.common.API;
import com.obraro.obraro.R;

import timber.log.Timber;

public class SelfServiceWebView extends BaseWebViewActivity {

    @Override
    public void onLoadWebView() {
        loadWebViewURL(getExtraUrl());
    }

    @Override
    public void onBackPressed() {
        // This is a substring match, so any extra URL containing the deposit address, with or
        // without added path or query text, gets the confirmation dialog. Confirming finishes the
        // activity, and the null cancel listener just closes the dialog.
        if (getExtraUrl().contains(API.ACCOUNT_DEPOSIT.getUrl())) {
            setCancelableAlertDialog(getString(R.string.util_hint),
                                     getString(R.string.general_webpage_confirm_leave_deposit),
                                     getString(R.string.util_confirm),
                                     (dialog, which) -> finish(),
                                     getString(R.string.util_cancel),
                                     null);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void setupRedPocketPanel() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With toggle true, built-in zoom is turned off and display controls on; with false it is
        // the reverse, so the two settings always differ.
        toggleZoomControl(isToggle());
        invalidateOptionsMenu();
    }

    public boolean isToggle() {
        return getIntent().getBooleanExtra("toggle", true);
    }

    public boolean isRefresh() {
        return getIntent().getBooleanExtra("refresh", true);
    }

    private void toggleZoomControl(boolean isToggle) {
        getWebview().getSettings().setBuiltInZoomControls(!isToggle);
        getWebview().getSettings().setDisplayZoomControls(isToggle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes the key, so the base class never handles back itself and
                // the hardware key also gets the deposit confirmation.
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void createOptionsMenu(Menu menu) {
        super.createOptionsMenu(menu);
        menu.findItem(R.id.generalWebPageRefreshMenu).setVisible(isRefresh());
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    @Override
    public boolean onCreateWindow(WebView view,
                                  boolean isDialog,
                                  boolean isUserGesture,
                                  Message resultMsg) {
        try {
            WebView newWebView = new WebView(view.getContext());
            // The transport taken from resultMsg receives the new WebView, and sendToTarget
            // completes the request. True is returned even when this throws, after the error is
            // passed to onCrash.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
        } catch (Exception e) {
            onCrash(e);
            Timber.d(e);
        }

        return true;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

    }

    @Override
    public void onNewWindowPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onNewWindowFinished(WebView view, String url, boolean isLoading) {

    }
}
