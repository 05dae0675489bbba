/*
 * Loads a native library when the class is first used and exposes string properties read from it
 * by key. Each getter passes a fixed key, or builds one from a prefix and its argument:
 * getDomain("en") reads domain_en. KZApplication reads the token and the comma-separated custom
 * URL list from here while configuring the SDK.
 */
package com.obraro;

public class KZSDKJniPlugin {

    private static native void nativeInit();
    private static native String readProperty(String key);

    static {
        // Runs at class load, so the library is loaded before any getter calls readProperty.
        initKZSDKJni();
    }

    public static final String SO_NAME = "kzsdk-jni";

    //load the so
    static void initKZSDKJni() {
        try {
            // nativeInit runs only after the library has loaded; an Exception from either step is
            // printed and ignored.
            System.loadLibrary(SO_NAME);
            nativeInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getToken(String brand) {
        // The brand string is used as the key itself, with no prefix added.
        return readProperty(brand);
    }

    public static String getDirectIp() {
        return readProperty("direct_ip");
    }

    public static String getAidSitemap() {
        return readProperty("aid_sitemap");
    }

    public static String getAppVersion() {
        return readProperty("app_version");
    }

    public static String getAPIKey(String locale) {
        return readProperty("apikey_" + locale);
    }

    public static String getMd5Key(String locale) {
        return readProperty("md5key_" + locale);
    }

    public static String getDomain(String locale) {
        return readProperty("domain_" + locale);
    }

    public static String getCustomUrl(String locale) {
        return readProperty("custom_url_" + locale);
    }

    public static String getCustomUrl() {
        return readProperty("custom_url");
    }

    public static String getCustomUrl2() {
        return readProperty("custom_url2");
    }

    public static String getStagUrl() {
        return readProperty("stag_url");
    }
}
