/*
 * Shows one FAQ entry, passed in through intent extras, as styled HTML in a WebView, and uses the
 * title extra as the screen title. findViewByID inflates the binding first and only then loads the
 * content extra. The page is built from the faq_style string resource with the theme's text
 * colour, its highlight colour and the content filled in, then Base64 encoded and loaded in a
 * runnable posted to the WebView.
 */
package com.obraro.ui.faqs;

import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityFaqDetailBinding;
import com.obraro.util.Util;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqDetailActivity extends AbsActivity {
    ActivityFaqDetailBinding binding;
    LinkedHashMap<String, String> faqLinkedHashMap = new LinkedHashMap<>();

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    public static final String EXTRA_EXPAND_TITLE = "EXTRA_EXPAND_TITLE";

    @Override
    protected void findViewByID() {
        binding = ActivityFaqDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadContentToHTML(getExtraContent());
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    /**
     * Returns an empty string only when the intent has no extras bundle at all; if the bundle
     * exists but lacks this key, getStringExtra returns null.
     */
    private String getExtraTitle() {
        if (getIntent().getExtras() == null) {
            return "";
        } else {
            return getIntent().getStringExtra(EXTRA_TITLE);
        }
    }

    private String getExtraContent() {
        if (getIntent().getExtras() == null) {
            return "";
        } else {
            return getIntent().getStringExtra(EXTRA_CONTENT);
        }
    }

    private String getExtraExpandTitle() {
        if (getIntent().getExtras() == null) {
            return "";
        } else {
            return getIntent().getStringExtra(EXTRA_EXPAND_TITLE);
        }
    }

    private void loadContentToHTML(String content) {

        binding.faqContentList.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.faqContentList.getSettings().setJavaScriptEnabled(true);
        binding.faqContentList.getSettings().setUseWideViewPort(true);
        binding.faqContentList.getSettings().setDomStorageEnabled(true);
        // Masking with 0xFFFFFF drops the alpha byte so the colour prints as six hex digits, e.g.
        // 0xFF336699 becomes #336699, then lowercased for use in the stylesheet.
        String textColor = String.format("#%06X", (int) (0xFFFFFF & getResources().getColor(Util.getResIdFromAttributesV2(this.getApplicationContext(), R.attr.common_bg_main_title)))).toLowerCase();
        String iconColor = String.format("#%06X", (int) (0xFFFFFF & getResources().getColor(Util.getResIdFromAttributesV2(this.getApplicationContext(), R.attr.common_bg_main_highlight)))).toLowerCase();
        // Loading the page as base64 keeps characters such as # and % in the HTML from being read
        // as URL syntax by loadData.
        final String base64 = Base64.encodeToString(getString(R.string.faq_style, textColor, iconColor, content).getBytes(), Base64.NO_PADDING);
        binding.faqContentList.post(() -> {
            binding.faqContentList.loadData(base64, "text/html; charset=UTF-8", "base64");
        });
    }

    /**
     * Fills faqLinkedHashMap from each element's title and content fields in array order; a
     * repeated title overwrites the earlier content but keeps its first position.
     */
    private void loadJSONContent(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject objects = jsonArray.optJSONObject(i);
            faqLinkedHashMap.put(objects.optString("title"), objects.optString("content"));
        }
    }

}
