/*
 * Shows the customer-support page in a WebView. prepareData picks the page title and URL: a URL
 * passed in EXTRA_CS_2 if it is non-empty, otherwise the support URL from the client info. It
 * writes them into the intent extras, which are read back through getExtraTitle and getExtraUrl.
 * When a load fails or ends on about:blank, the WebView is hidden and an error panel with a retry
 * button is shown. Retry runs the same load again. Pressing back with no earlier history left asks
 * the user to confirm before the activity finishes.
 */
package com.obraro.ui.webviewbased;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obraro.KZApplication;
import com.obraro.obraro.R;

import timber.log.Timber;

/**
 * To load or redirect all cs page related.
 */
public class CSWebViewActivity extends BaseWebViewActivity {

    public static final String EXTRA_CS_2 = "EXTRA_CS_2";
    public static final String EXTRA_CUSTOM = "EXTRA_CUSTOM";

    @Override
    protected void findViewByID() {
        // prepareData must run before onLoadWebView so that the title and URL extras it writes are
        // in place when the page is loaded and logged.
        prepareData();
        setContentView(R.layout.activity_cs);
        setWebview((WebView) findViewById(R.id.csWebview));
        setNewWindowWebView((LinearLayout) findViewById(R.id.containerWebView));
        setPageErrorContainer(findViewById(R.id.csErrorContainer));
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        onLoadWebView();
        Timber.d("::cs_title = " + getExtraTitle());
        Timber.d("::cs_url = " + getExtraUrl());
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    public boolean isCustom() {
        // Returns false when the intent carries no extras at all, and when the EXTRA_CUSTOM flag
        // is absent.
        return getIntent().getExtras() == null ? false : getIntent().getExtras().getBoolean(EXTRA_CUSTOM, false);
    }

    /**
     * Puts the cs title and url into the intent extras.
     */
    private void prepareData() {
        // With no extras, a fresh bundle is filled and then attached to the intent by putExtras
        // below.
        Bundle bundle = (getIntent().getExtras() == null) ? new Bundle() : getIntent().getExtras();
        boolean isCustom = isCustom();

        // A non-empty EXTRA_CS_2 value wins and becomes the URL. Otherwise the URL comes from the
        // client info, or is about:blank when that info is null. An about:blank load is reported
        // as an error by onPageFinished.
        if (!TextUtils.isEmpty(bundle.getString(EXTRA_CS_2, ""))) {
            bundle.putString("title", getString(R.string.new_cs_2_online_support));
            bundle.putString("url", bundle.getString(EXTRA_CS_2));
        } else {
            bundle.putString("title", getString(R.string.cs_title));
            bundle.putString("url", KZApplication.getClientInstantInfo() == null
                    ?
                    ("about:blank")
                    :
                    KZApplication.getClientInstantInfo().getSupportUrl());
        }
        // Writing the bundle back makes the chosen title and url readable from the intent
        // afterwards.
        getIntent().putExtras(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are rebuilt on every resume, but nothing is reloaded here. A new URL only
        // takes effect on the next onLoadWebView call, such as a retry.
        prepareData();
    }

    @Override
    public void onLoadWebView() {
        loadWebViewURL(WebViewPurpose.CSUPPORT, getExtraUrl());
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Each new page load clears any error panel left by an earlier failure.
        if (getPageErrorContainer() != null) {
            getPageErrorContainer().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url, final boolean isError) {
        super.onPageFinished(view, url, isError);
        // Ending on about:blank counts as a failure too. This covers the fallback URL chosen in
        // prepareData when there is no client info.
        if (isError || url.equalsIgnoreCase("about:blank")) {
            onError();
        }
    }

    protected void onError() {
        if (getWebview() != null) {
            // INVISIBLE rather than GONE keeps the WebView's space in the layout while the error
            // panel is shown.
            getWebview().setVisibility(View.INVISIBLE);
        }

        if (getPageErrorContainer() != null) {
            getPageErrorContainer().setVisibility(View.VISIBLE);
            // The retry button reloads the URL currently held in the extras, through reloadPage
            // and onLoadWebView.
            getPageErrorContainer().findViewById(R.id.csRetryButton).setOnClickListener(view -> reloadPage());
        }
    }

    @Override
    public void reloadPage() {
        onLoadWebView();
    }

    @Override
    protected void initFloatingWindowPanel() {
        /*DO NOTHING*/
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        boolean isCustom = isCustom();
        // The exit dialog appears only when going back did not reach an earlier history entry.
        // Confirm finishes the activity; cancel has no listener and just closes the dialog.
        if (!isOnBackPressHitPreviousHistory()) {
            setCancelableAlertDialog(getString(R.string.util_hint), getString(R.string.cs_page_confirm_exit), getString(R.string.util_confirm),
                    (DialogInterface.OnClickListener) (dialog, whichButton) -> finish(), getString(R.string.util_cancel), null);
        }
    }

    @Override
    protected void setupSpecialEvent(ViewGroup viewGroup) {
        /*DO NOTHING*/
    }

    @Override
    protected void setupRedPocketPanel() {
        /*DO NOTHING*/
    }

    @Override
    public void onNewWindowPageStarted(WebView view, String url, Bitmap favicon) {
        // A page in the pop-up window shows the same loading indicator as the main page, and
        // onNewWindowFinished clears it.
        onLoading();
    }

    @Override
    public void onNewWindowFinished(WebView view, String url, boolean isError) {
        onFinishLoading();
    }
}
