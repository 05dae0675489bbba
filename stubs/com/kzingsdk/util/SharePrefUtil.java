/*
 * Stand-in for the kzingsdk SharePrefUtil: strings in the SDK's own preferences file.
 */
package com.kzingsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefUtil {

    private static final String FILE_NAME = "kzingsdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void removeString(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
