package com.obraro.asynchttpclient.common;

/**
 * Paths of the platform's web pages that the app treats specially when it shows them.
 */
public enum API {
    ACCOUNT_DEPOSIT("/account/deposit");

    private final String url;

    API(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
