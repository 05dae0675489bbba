/*
 * Stand-in for the kzingsdk WebViewHelper: prepares the web views that show game, customer-service
 * and deposit pages (JavaScript and DOM storage on, as those pages need).
 */
package com.kzingsdk.core;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.kzingsdk.entity.ClientInfo;
import com.kzingsdk.entity.MemberInfo;

public class WebViewHelper {

    public static WebView gameWebViewSetup(WebView webView) {
        return setup(webView);
    }

    public static WebView csWebViewSetup(WebView webView) {
        return setup(webView);
    }

    public static WebView depositsWebViewSetup(WebView webView, ClientInfo clientInfo, MemberInfo memberInfo) {
        return setup(webView);
    }

    private static WebView setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return webView;
    }
}
