package com.obraro.util;

/**
 * Names shared by the app's own preference helpers (KZGameCache).
 */
public class Constant {

    public static class Pref {
        // SharedPreferences file that holds the app's own settings.
        public static final String FILE_NAME = "kz_app_pref";
    }
}
