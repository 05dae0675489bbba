/*
 * Wraps Android SharedPreferences reads and writes so callers pass a Context, a preferences file
 * name and a key on every call, and each call opens that file in private mode instead of holding
 * an instance. The writers differ in how they persist: most use commit, which writes
 * synchronously, while deleteKey and putBoolean use apply, which updates memory at once and writes
 * to disk in the background. The two convertArrayList overloads are inverses: one turns a list
 * into a JSONArray of Gson-produced JSON strings, and the other rebuilds typed objects from such
 * an array, whose text can be stored through putJsonObject.
 */
package com.obraro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.json.JSONArray;

public class SharePrefUtil {

    /**
     * Uses apply, so the removal is visible to readers in this process at once, but the disk write
     * finishes later and a failure is not reported.
     */
    public static void deleteKey(Context mContext, String sharePrefName, String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.remove(key);

        editor.apply();
    }

    public static void putString(Context mContext, String sharePrefName, String key, String str) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(key, str);
        // commit blocks until the write reaches disk; its boolean result is dropped, so the caller
        // cannot tell whether the write failed.
        editor.commit();
    }

    public static String getString(Context mContext, String sharePrefName, String key, String valueDefault) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);

        return sharedPreferences.getString(key, valueDefault);
    }

    public static void putInt(Context mContext, String sharePrefName, String key, Integer integer) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The Integer is unboxed for editor.putInt, so passing null throws NullPointerException.
        editor.putInt(key, integer);
        editor.commit();
    }

    public static Integer getInt(Context mContext, String sharePrefName, String key, Integer valueDefault) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);

        // Returns valueDefault when the key is absent; a null default is unboxed and throws, and a
        // key stored as another type throws ClassCastException.
        return sharedPreferences.getInt(key, valueDefault);
    }

    public static void putStringSet(Context mContext, String sharePrefName, String key, HashSet<String> stringSet) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putStringSet(key, stringSet);
        editor.commit();
    }

    public static void putBoolean(Context mContext, String sharePrefName, String key, Boolean bln) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // bln is unboxed, so null throws as in putInt; unlike most other setters here, this one
        // persists with apply.
        editor.putBoolean(key, bln).apply();
    }

    public static Boolean getBoolean(Context mContext, String sharePrefName, String key, Boolean blnDefault) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(key, blnDefault);
    }

    public static HashSet<String> getStringSet(Context mContext, String sharePrefName, String key) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);

        // Copies the stored set into a new LinkedHashSet because the set SharedPreferences returns
        // must not be modified; the copy can be changed freely and keeps the iteration order of
        // its source. An absent key yields an empty set.
        return new LinkedHashSet<>(sharedPreferences.getStringSet(key, new LinkedHashSet<String>()));
    }

    public static JSONArray convertArrayList(Context mContext, ArrayList<?> listType) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < listType.size(); i++) {
            try {
                // Each element becomes its own JSON text, stored as a string entry rather than a
                // nested object, so two objects give an array of two strings such as {"id":1}; an
                // element Gson cannot serialize is skipped, so the result can be shorter than the
                // list.
                jsonArray.put(new Gson().toJson(listType.get(i)));
            } catch (Exception e) {
                continue;
            }
        }
        return jsonArray;
    }

    public static <T> ArrayList<T> convertArrayList(Context mContext, JSONArray jsonArray, Class<T> classType) {
        ArrayList<T> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Reads each entry as a string and parses it into classType; an entry that does
                // not parse is dropped, so the result can be shorter than jsonArray.
                items.add(new Gson().fromJson(jsonArray.getString(i), classType));
            } catch (Exception e) {
                continue;
            }
        }
        return items;
    }

    public static void putJsonObject(Context context, String sharePrefName, String key, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored as a plain string, the same as putString, so the value can be read back with
        // either getJsonObject or getString.
        editor.putString(key, str);
        editor.commit();
    }

    public static String getJsonObject(Context context, String sharePrefName, String key, String strDefault) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);

        return sharedPreferences.getString(key, strDefault);
    }

}
