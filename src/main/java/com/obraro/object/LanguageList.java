/*
 * Lists the languages the app offers, pairing each Locale with a short code, a title string, an
 * icon and a country code. Entries are looked up either by the Locale's language or by the short
 * code.
 */
package com.obraro.object;

import com.obraro.obraro.R;

import java.util.Locale;

/**
 * <p>
 *     存放系统内所有提供的多语言
 * </p>
 * */
public enum LanguageList {
    CHS(Locale.CHINESE, "chs", R.string.language_text_china, R.drawable.language_icon_china, "zh"),
    ENG(Locale.ENGLISH, "eng", R.string.language_text_usa, R.drawable.language_icon_usa, "en"),
    IND(new Locale("in"), "ind", R.string.language_text_bahasa_indo, R.drawable.language_icon_indonesia, "in"),
    THA(new Locale("th"), "tha", R.string.language_text_thailand, R.drawable.language_icon_thailand, "th"),
    VIT(new Locale("vi"), "vit", R.string.language_text_vietnam, R.drawable.language_icon_vietnam, "vn"),
    JPN(Locale.JAPAN, "jp", R.string.language_text_japan, R.drawable.language_icon_japan, "jp"),
    BEN(new Locale("bn"), "ben", R.string.language_text_bangladesh, R.drawable.language_icon_bangladesh, "bn"),
    TEL(new Locale("te"), "tel", R.string.language_text_telugu, R.drawable.language_icon_hindi, "te"),
    HIN(new Locale("hi"), "hin", R.string.language_text_hindi, R.drawable.language_icon_hindi, "hi"),
    KOR(Locale.KOREA, "kor", R.string.language_text_korea, R.drawable.language_icon_korea, "kor"),
    POR(new Locale("pt", "PT"), "pt", R.string.language_text_portugal, R.drawable.language_icon_portugal, "pt"),;

    /**
     * The three codes do not always agree: JPN uses "jp" for both its short and country codes
     * while Locale.JAPAN's language is "ja", and VIT pairs locale "vi" with country code "vn".
     */
    private Locale locale;
    private String lang;
    private int title;
    private int icon;
    private String countryCode;

    LanguageList(Locale mLocale, String mLang, int mTitle, int mIcon, String countryCode) {
        this.locale = mLocale;
        this.lang = mLang;
        this.title = mTitle;
        this.icon = mIcon;
        this.countryCode = countryCode;
    }

    /**
     * Matches against Locale.getLanguage(), not the short code: "ja" returns JPN, while an unknown
     * value such as "xx" falls back to CHS instead of null.
     */
    public static LanguageList valueOfType(String language){
        for(LanguageList type : values()) {
            if(type.getLocale().getLanguage().equals(language)) {
                return type;
            }
        }
        return CHS;
    }

    /**
     * Matches the short code exactly; a miss, including null input, returns null, so callers must
     * check the result.
     */
    public static LanguageList valueOfLang(String lang){
        for(LanguageList type : values()) {
            if(type.getLang().equals(lang)) {
                return type;
            }
        }
        return null;
    }

    public Locale getLocale() {
        return locale;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getLang() {
        return lang;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
