/*
 * Stand-in for the kzingsdk ObraroSDK: keeps the settings every request sends (brand token, app
 * version, language, aid, the custom server URL) and the session tokens the server hands out.
 */
package com.kzingsdk.core;

import android.content.Context;

import com.kzingsdk.util.Constant;
import com.kzingsdk.util.SharePrefUtil;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

public class ObraroSDK {

    public enum LangCode { CHS, ENG, IND, THA, VIT, JPN, BEN, TEL, HIN, KOR, POR }

    private static final ObraroSDK INSTANCE = new ObraroSDK();

    private String token = "";
    private String appVersion = "";
    private String aid = "";
    private boolean useCustomUrl;
    private final TreeSet<String> customUrlSet = new TreeSet<>();

    public static ObraroSDK getInstance() {
        return INSTANCE;
    }

    public void initSDK(String token, Context context) {
        this.token = token == null ? "" : token;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUseCustomUrl(boolean useCustomUrl) {
        this.useCustomUrl = useCustomUrl;
    }

    public void setUseCustomUrlOnly(boolean useCustomUrlOnly) {
        // The stand-in knows no built-in server URLs: the custom URL is the only one either way.
    }

    public void setCustomUrlSet(Set<String> customUrls) {
        customUrlSet.clear();
        for (String url : customUrls) {
            if (url != null && !url.trim().isEmpty()) {
                customUrlSet.add(url.trim());
            }
        }
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    /**
     * The language of the default locale (which the app sets when the user picks a language).
     */
    public LangCode getLangCode() {
        switch (Locale.getDefault().getLanguage()) {
            case "zh": return LangCode.CHS;
            case "in": case "id": return LangCode.IND;
            case "th": return LangCode.THA;
            case "vi": return LangCode.VIT;
            case "ja": return LangCode.JPN;
            case "bn": return LangCode.BEN;
            case "te": return LangCode.TEL;
            case "hi": return LangCode.HIN;
            case "ko": return LangCode.KOR;
            case "pt": return LangCode.POR;
            default: return LangCode.ENG;
        }
    }

    /**
     * Forgets the session tokens, so the next requests go as a guest.
     */
    public void clearTokenCache(Context context) {
        SharePrefUtil.removeString(context, Constant.Pref.VCTOKEN);
        SharePrefUtil.removeString(context, Constant.Pref.CCTOKEN);
    }

    String getToken() {
        return token;
    }

    String getAppVersion() {
        return appVersion;
    }

    String getAid() {
        return aid;
    }

    String getUrl() {
        if (!useCustomUrl || customUrlSet.isEmpty()) {
            throw new IllegalStateException("No server URL: set a custom URL first");
        }
        String url = customUrlSet.first();
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    String getSession(Context context, boolean vc) {
        String value = SharePrefUtil.getString(context, vc ? Constant.Pref.VCTOKEN : Constant.Pref.CCTOKEN, "");
        return value.isEmpty() ? null : value;
    }

    /**
     * Keeps the session tokens an answer carries ("vc", "cc").
     */
    void keepSession(Context context, JSONObject answer) {
        if (answer.has("vc")) {
            SharePrefUtil.putString(context, Constant.Pref.VCTOKEN, answer.optString("vc"));
        }
        if (answer.has("cc")) {
            SharePrefUtil.putString(context, Constant.Pref.CCTOKEN, answer.optString("cc"));
        }
    }
}
