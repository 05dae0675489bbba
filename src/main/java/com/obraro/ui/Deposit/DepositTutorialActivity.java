/*
 * Shows a deposit help page in a WebView; the page address is built from the payment group id in
 * the intent and the SDK's current language code.
 */
package com.obraro.ui.Deposit;

import android.webkit.WebView;

import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.kzingsdk.core.ObraroSDK;

public class DepositTutorialActivity extends AbsActivity {

    private ViewBinding binding;
    public static final String PAYMENT_GRP_ID = "PAYMENT_GRP_ID";

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_deposit_tutorial);
        binding = new ViewBinding(this);
        // Without extras nothing is loaded, and the web view stays empty.
        if (getIntent().getExtras() != null) {
            String type = getIntent().getStringExtra(PAYMENT_GRP_ID);
            // Falls back to "chs" if the SDK lookup throws; otherwise the language enum's name is
            // lowercased and used as a path segment.
            String langCodeType = "chs";
            try {
                langCodeType = ObraroSDK.getInstance().getLangCode().name().toLowerCase();
            } catch (Exception e) {
            }

            // JavaScript, content access and DOM storage are switched on before loadUrl.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setAllowContentAccess(true);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.loadUrl("https://m.deposit-help.example/" + langCodeType + "/app/mine/depositTutorial?from=app&type=" + type);
        }

    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.deposit_tutorial);
    }

    /**
     * Field initializers run after the parent constructor returns, so the view lookups see the
     * activity's content.
     */
    private class ViewBinding extends AbsViewBindings<DepositTutorialActivity> {

        private WebView webView = findViewById(R.id.webView);

        ViewBinding(DepositTutorialActivity baseActivity) {
            super(baseActivity);
        }
    }
}
