/*
 * Reports errors to Firebase in release builds and only to the log in debug builds, with
 * KZApplication.debug checked at each call. init creates the shared FirebaseAnalytics instance
 * once and tags Crashlytics with a build flavor key. The trackError overloads all lead to the
 * three-argument version, which names an empty type "trackError" and swallows any exception from
 * reporting. In release, each report sets Crashlytics custom keys, writes a log line, records the
 * throwable, and then logs a "crash_log" Analytics event if init has succeeded.
 */
package com.obraro.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.obraro.KZApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class CrashAnalyticUtil {

    /**
     * Stays null in debug mode and until init succeeds; trackOnRelease skips Analytics while it is
     * null.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    public static void init(Context context) {
        if (KZApplication.debug) { return; }

        if (mFirebaseAnalytics == null) {
            try {
                // A failure here is ignored and leaves the field null, so a later init call tries
                // again.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                FirebaseCrashlytics.getInstance().setCustomKey("build_flavor", "b51");
            } catch (Exception e) {
            }
        }
    }
    private static String getTimestamp() {
        // A formatter is created per call, since SimpleDateFormat is not thread-safe and a shared
        // instance would need locking.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",
                                                    Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        return sdf.format(cal.getTime());
    }

    public static void trackError(Throwable throwable) {
        // Passes an empty type, which becomes "trackError", together with empty data.
        trackError(throwable, "", new HashMap<>());
    }

    public static void trackError(String type, HashMap<String, String> customData) {
        trackError(null, type, customData);
    }

    public static void trackError(Throwable throwable, String type, HashMap<String, String> customData) {
        if (TextUtils.isEmpty(type)) { type = "trackError"; }
        try {
            if (KZApplication.debug) {
                trackOnDebug(throwable, type, customData);
            } else {
                trackOnRelease(throwable, type, customData);
            }
        } catch (Exception e) { }
    }

    // 记录到FirebaseCrashlytics：时间戳与自定义数据（通过customKey）、type、throwable
    // 记录到FirebaseAnalytics：时间戳与自定义数据（通过bundle）
    private static void trackOnRelease(Throwable throwable, String type, HashMap<String, String> customData) {
        // Example: data {"k":"v"} becomes the JSON text {"k":"v"}, and the Crashlytics log line
        // reads type::{"k":"v"}. Null or empty data leaves nothing after "::".
        String customDataStr = customData != null && !customData.isEmpty() ? new Gson().toJson(customData) : "";

        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.setCustomKey("timestamp", getTimestamp());
        // 注入自定义数据
        if (customData != null) {
            for (Map.Entry<String, String> entry : customData.entrySet()) {
                // Crashlytics keeps custom keys for the rest of the session, so keys set by one
                // report stay attached to later reports unless overwritten.
                firebaseCrashlytics.setCustomKey(entry.getKey(), entry.getValue());
            }
        }
        // 记录type
        firebaseCrashlytics.log(type + "::" + customDataStr);
        // 记录throwable
        if (throwable != null) {
            // The stack trace is printed to standard error before Crashlytics records the
            // throwable as a non-fatal exception.
            throwable.printStackTrace();
            firebaseCrashlytics.recordException(throwable);
        }

        if (mFirebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            // The timestamp is read again here, so it can differ slightly from the Crashlytics
            // timestamp key.
            bundle.putString("timestamp", getTimestamp());

            if (customData != null) {
                for (Map.Entry<String, String> entry : customData.entrySet()) {
                    bundle.putString(entry.getKey(), entry.getValue());
                }
            }

            mFirebaseAnalytics.logEvent("crash_log", bundle);
        }

    }

    // debug模式只需要在timber中记录就好了
    private static void trackOnDebug(Throwable throwable, String type, HashMap<String, String> customData) {
        String customDataStr = customData != null && !customData.isEmpty() ? new Gson().toJson(customData) : "";

        // Only the type and the JSON form of the data are logged here; the throwable's trace goes
        // to standard error.
        Timber.d("%s :: %s" , type, customDataStr);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

}
