package com.obraro.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Display values of the main page and small text helpers.
 */
public class DisplayUtil {

    /**
     * Gaps of the main page game grid, in dp.
     */
    public static class MainPage {
        private final float gamePlatformPadding;
        private final float gamePlatformTypePadding;

        MainPage(float gamePlatformPadding, float gamePlatformTypePadding) {
            this.gamePlatformPadding = gamePlatformPadding;
            this.gamePlatformTypePadding = gamePlatformTypePadding;
        }

        public float getGamePlatformPadding() {
            return gamePlatformPadding;
        }

        public float getGamePlatformTypePadding() {
            return gamePlatformTypePadding;
        }
    }

    public static MainPage getMainPageDisplay(Context context) {
        return new MainPage(10f, 5f);
    }

    /**
     * "facebook" gives "Facebook". Null or empty text is returned as it is.
     */
    public static String capitalize(String text) {
        if (TextUtils.isEmpty(text)) return text;
        return text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
    }
}
