/*
 * Builds two identification strings: a build tag read from the bundled app_build_number JSON
 * resource, and a readable device name made from Build fields.
 */
package com.obraro.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obraro.obraro.R;
import com.obraro.util.Util;

import org.json.JSONObject;

public class KZAppBuildNumber {
    static String _main="main";
    public static String checkBuildNo(Context context){
        JSONObject object= Util.readRawJsonObject(context,R.raw.app_build_number);
        // optString yields an empty string for a missing key, so "main" always contributes. With
        // main "12" and b51 "7" the result is "12&7"; without b51 it is "12&", and the ampersand
        // is kept.
        String version=  object.optString(_main)+"&";
        if (!object.optString("b51").isEmpty())
            version+=object.optString("b51");
        return version;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            // A letter is uppercased only while the flag is set, and only whitespace sets the flag
            // again, so leading digits don't use it up: "1st x" becomes "1St X".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }
}
