/*
 * Tracks each page load in a WebView and reports it to a BaseWebViewListener. Every URL offered
 * for override is added to the listener's history, and the listener decides whether the WebView
 * should load it. Page start blocks network images and starts a timer. Page finish unblocks
 * images, runs JS_INSPECT to read the body HTML, and reports a single page-error flag. The flag is
 * set by the SSL, resource and main-frame HTTP error callbacks, and is cleared on each override
 * request and after each finish report.
 */
package com.obraro.ui.webviewbased;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import timber.log.Timber;

public class BaseWebViewClient extends WebViewClient {
	private final WebView webView;
	private final BaseWebViewListener baseWebViewListener;
	/**
	 * Wall-clock milliseconds taken at page start; used only for the logged load duration.
	 */
	private long loadingTimer = 0;
	/**
	 * Shared by all error callbacks and the finish report, so an error on any callback before the
	 * finish script returns is folded into that report.
	 */
	private boolean hasPageError = false;

	BaseWebViewClient(WebView webView, BaseWebViewListener baseWebViewListener) {
		this.webView = webView;
		this.baseWebViewListener = baseWebViewListener;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The URL is recorded before the listener decides, so denied URLs also appear in the
		// history that onCrash sends.
		baseWebViewListener.getURLHistories().add(url);
		// Stops an error from the previous page from being reported for the page being navigated
		// to.
		hasPageError = false;
		// True tells the WebView the host handled the URL and it should not load it itself.
		return baseWebViewListener.onPageRedirected(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Images stay blocked until onPageFinished lifts the block.
		view.getSettings().setBlockNetworkImage(true);
		loadingTimer = System.currentTimeMillis();
		super.onPageStarted(view, url, favicon);
		Timber.d("onPageStarted , url = " + url);
		baseWebViewListener.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		view.getSettings().setBlockNetworkImage(false);
		// For example, a start at 1000 ms and a finish at 3500 ms logs "Loading time = 2.5s".
		Timber.d("Loading time = " + ((System.currentTimeMillis() - loadingTimer) / 1000.0) + "s");

		super.onPageFinished(view, url);
		Timber.d("onPageFinished , url = " + url);

		// The callback runs after the script returns, so the finish report is delayed until then
		// rather than sent here.
		webView.evaluateJavascript(BaseWebViewListener.JS_INSPECT,
		value -> {
			// Once the flag is set it stays true until it is reported here or the next
			// shouldOverrideUrlLoading.
			hasPageError = hasPageError || isWebpageNotAvailable(value);

			Timber.d("hasPageError = " + hasPageError);
			baseWebViewListener.onPageFinished(view, url, hasPageError);
			// Cleared after reporting so the next load starts with no error.
			hasPageError = false;
		});
	}

	/**
	 * Returns true for an empty result or the text "null", which evaluateJavascript gives when the
	 * script yields no value. It also returns true when the HTML contains either hint phrase.
	 */
	private boolean isWebpageNotAvailable(String html) {
		String[] hints = { "Webpage not available", "Reload this webpage later" };

		if (TextUtils.isEmpty(html) || html.equalsIgnoreCase("null")) {
			return true;
		} else {
			for (String hint : hints) {
				if (html.contains(hint)) {
					Timber.d("isWebpageNotAvailable , hint = " + hint);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Cancelling means the load does not go past the certificate error. The listener is
		// notified only after that.
		handler.cancel();
		hasPageError = true;
		Timber.d("onReceivedSslError");
		baseWebViewListener.onReceivedSslError(view, handler, error);
	}

	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		hasPageError = true;
		Timber.d("onReceivedError");
		baseWebViewListener.onReceivedError(view, request, error);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		hasPageError = true;
		Timber.d("onReceivedError");
		baseWebViewListener.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
		super.onReceivedHttpError(view, request, response);
		// Failed sub-resources such as images do not mark the page. A null request is treated as
		// the main frame.
		if (request == null || request.isForMainFrame()) {
			hasPageError = true;
		}
		Timber.d("onReceivedHttpError");
		baseWebViewListener.onReceivedHttpError(view, request, response);
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		super.onReceivedHttpAuthRequest(view, handler, host, realm);
		Timber.d("onReceivedHttpAuthRequest");
	}

	@Override
	public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
		super.onReceivedLoginRequest(view, realm, account, args);
		Timber.d("onReceivedLoginRequest");
	}

	@Override
	public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
		super.onReceivedClientCertRequest(view, request);
		Timber.d("onReceivedClientCertRequest");
	}
}
