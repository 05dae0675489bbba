/*
 * Shows a general web page loaded from the extra URL. Two optional intent booleans, toggle and
 * refresh, both defaulting to true, set the zoom controls and whether the refresh menu item is
 * shown. Pages whose extra URL contains the account-deposit API path behave in two special ways.
 * Back asks for confirmation before leaving. HTTP 403 and 500 errors show a login-expired notice
 * and clear the SDK token cache.
 */
package com.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.obraro.asynchttpclient.common.API;
import com.obraro.obraro.R;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroSDK;

/**
 * Loads a general web page from the extra url.
 */
public class GeneralWebViewActivity extends BaseWebViewActivity {

    @Override
    public void onLoadWebView() {
        loadWebViewURL(getExtraUrl());
    }

    @Override
    public void onBackPressed() {
        // On the deposit page the dialog replaces the normal back handling, and only its confirm
        // button finishes the activity. Every other page runs the base back handling and then
        // finishes.
        if (getExtraUrl().contains(API.ACCOUNT_DEPOSIT.getUrl())) {
            setCancelableAlertDialog(
                    getString(R.string.util_hint),
                    getString(R.string.general_webpage_confirm_leave_deposit),
                    getString(R.string.util_confirm),
                    (dialog, whichButton) -> finish(),
                    getString(R.string.util_cancel),
                    null
            );
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toggleZoomControl(isToggle());
        // Rebuilds the options menu so createOptionsMenu can apply the refresh flag.
        invalidateOptionsMenu();
    }

    public boolean isToggle() {
        return getIntent().getBooleanExtra("toggle", true);
    }

    public boolean isRefresh() {
        return getIntent().getBooleanExtra("refresh", true);
    }

    private void toggleZoomControl(boolean isToggle) {

        // The two settings take opposite values. With the default toggle of true, built-in zoom is
        // off but the display-zoom-controls setting is true.
        getWebview().getSettings().setBuiltInZoomControls(!isToggle);
        getWebview().getSettings().setDisplayZoomControls(isToggle);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is routed to onBackPressed and consumed here, so the deposit confirmation
        // applies to the hardware key as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void createOptionsMenu(final Menu menu) {
        super.createOptionsMenu(menu);
        menu.findItem(R.id.generalWebPageRefreshMenu).setVisible(isRefresh());
    }

    @Override
    protected void initFloatingWindowPanel() {
        /*DO NOTHING*/
    }

    @Override
    protected void setupSpecialEvent(ViewGroup floatingWindowPanel) {
        /*DO NOTHING*/
    }

    @Override
    protected void setupRedPocketPanel() {
        /*DO NOTHING*/
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Only deposit pages react, and only to 403 and 500. Both codes show the login-expired
        // notice with that code and clear the cached token. Other status codes and other pages are
        // ignored, and the base handler is not called.
        if (getExtraUrl().contains(API.ACCOUNT_DEPOSIT.getUrl())) {
            switch (errorResponse.getStatusCode()){
                case 403:
                    Util.showLoginExpired(getApplicationContext(),403);
                    ObraroSDK.getInstance().clearTokenCache(getApplicationContext());
                    break;
                case 500:
                    Util.showLoginExpired(getApplicationContext(),500);
                    ObraroSDK.getInstance().clearTokenCache(getApplicationContext());
                    break;
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    @Override
    public void onNewWindowPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onNewWindowFinished(WebView view, String url, boolean isError) {

    }
}
