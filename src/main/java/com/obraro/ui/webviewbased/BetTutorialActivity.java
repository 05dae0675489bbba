/*
 * Shows one of two fixed help pages in a WebView, chosen by the boolean LIST_PAGE extra, which
 * defaults to the list page. prepareData rewrites the intent's title and URL extras from that
 * flag. findViewByID calls it before setting the title and loading, so both read the rewritten
 * extras; onResume calls it again. Loads in the new-window view drive the same loading indicator
 * as the main view.
 */
package com.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityBetTutorialBinding;

public class BetTutorialActivity extends BaseWebViewActivity {

    private ActivityBetTutorialBinding binding;
    public static final String LIST_PAGE = "LIST_PAGE";
    private boolean isListPage = true;

    @Override
    protected void findViewByID() {
        this.binding = ActivityBetTutorialBinding.inflate(getLayoutInflater());
        prepareData();

        setContentView(this.binding.getRoot());
        this.setWebview(this.binding.betTutorialWebView);
        this.setNewWindowWebView(this.binding.containerWebView);
        this.setLoadingView((ProgressBar) this.findViewById(R.id.progressBar));
        this.setTitle(this.getExtraTitle());

        onLoadWebView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        prepareData();
    }

    private void prepareData() {
        // With no extras, a new Bundle is filled and merged into the intent, so later extra reads
        // find the title and URL.
        Bundle args = (getIntent().getExtras() == null) ? new Bundle() : getIntent().getExtras();

        isListPage = args.getBoolean(LIST_PAGE, true);
        String title = getString(isListPage ? R.string.user_directory_bet_tutorial : R.string.user_directory_bet_sport_rule);

        args.putString(EXTRA_TITLE, title);
        // True selects the game help page, false the tutorial page.
        args.putString(EXTRA_URL, isListPage ? "https://app.betsite.example/home/kzhelpgame" : "https://app.betsite.example/home/kzhelptutorial");

        getIntent().putExtras(args);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Closes the activity when isOnBackPressHitPreviousHistory reports that back did not move
        // to an earlier page.
        if (!this.isOnBackPressHitPreviousHistory()) {
            this.finish();
        }
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    @Override
    public void onLoadWebView() {
        // Always uses GENERAL, whether or not the user is in guest mode.
        this.loadWebViewURL(WebViewPurpose.GENERAL, this.getExtraUrl());
    }

    @Override
    public void onNewWindowPageStarted(WebView webView, String url, Bitmap favicon) {
        this.onLoading();
    }

    @Override
    public void onNewWindowFinished(WebView webView, String url, boolean pageError) {
        this.onFinishLoading();
    }
}
