package com.obraro.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.obraro.obraro.BuildConfig;
import com.obraro.object.LanguageList;
import com.obraro.object.game.KZGameCache;

import java.util.Locale;

/**
 * The app language: stored as a language code in the app preferences, applied to the default
 * Locale and to the resources of the contexts passed in.
 */
public class LocaleUtil {

    // The language last applied through setLocale; the build's default language until then.
    private static Locale langCacheCode = BuildConfig.DEFAULT_LOCALE.getLocale();

    public static Locale getLangCacheCode() {
        return langCacheCode;
    }

    /**
     * The stored language code, e.g. "en".
     */
    public static String getLocale(Context context) {
        return KZGameCache.AppPreference.getLanguagePref(context);
    }

    /**
     * Stores the language and applies it. Returns a context whose resources use it.
     */
    public static Context setLocale(Context context, String language) {
        KZGameCache.AppPreference.setLanguagePref(context, language);
        langCacheCode = LanguageList.valueOfType(language).getLocale();
        return updateResources(context, langCacheCode);
    }

    public static Context updateResources(Context context, Locale locale) {
        Locale.setDefault(locale);
        // The application's resources take the language; a screen's own resources are shared with
        // every screen of its configuration, so changing them would keep the old language there.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    private static boolean isLanguage(Context context, LanguageList language) {
        return language.getLocale().getLanguage().equals(getLocale(context));
    }

    public static boolean isChinese(Context context) {
        return isLanguage(context, LanguageList.CHS);
    }

    public static boolean isEnglish(Context context) {
        return isLanguage(context, LanguageList.ENG);
    }

    public static boolean isIndon(Context context) {
        return isLanguage(context, LanguageList.IND);
    }

    public static boolean isThai(Context context) {
        return isLanguage(context, LanguageList.THA);
    }

    public static boolean isViet(Context context) {
        return isLanguage(context, LanguageList.VIT);
    }

    public static boolean isBen(Context context) {
        return isLanguage(context, LanguageList.BEN);
    }

    public static boolean isHin(Context context) {
        return isLanguage(context, LanguageList.HIN);
    }

    public static boolean isTel(Context context) {
        return isLanguage(context, LanguageList.TEL);
    }
}
