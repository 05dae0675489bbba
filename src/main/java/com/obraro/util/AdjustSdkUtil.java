/*
 * Wraps the Adjust SDK: init configures it for the production environment with verbose logging,
 * the activity callbacks forward resume and pause, and trackEvent sends event tokens. When an
 * attribution with a non-empty click label arrives, the label is stored in app preferences, and
 * the main activity, if one is alive, is asked to check whether to open registration with that
 * referral code. The stored label and a "navigated" flag together decide whether that navigation
 * is still due. Every method first checks isApplicable, which returns true.
 */
package com.obraro.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;

import java.lang.ref.WeakReference;

public class AdjustSdkUtil {

    public static final String FIRST_CONVERSION = "iboirn";
    public static final String ENTERED_BILLING_RETRY = "4fmqwe";
    /**
     * Held weakly so this static field does not keep a destroyed MainActivity alive. It starts
     * empty, so attribution callbacks that arrive before any MainActivity is created reach no
     * activity.
     */
    private static WeakReference<MainActivity> mainActivity = new WeakReference<>(null);
    /**
     * Public flag that setAdjustClickLabelNavigated clears; nothing in this class sets it to true.
     */
    public static boolean isNavigating = false;

    public static void init(Context context) {
        if (!isApplicable()) {
            return;
        }

        String appToken = context.getString(R.string.adjust_sdk_token);
        AdjustConfig config = new AdjustConfig(context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setLogLevel(LogLevel.VERBOSE);

        config.setOnAttributionChangedListener(attribution -> {
            if (attribution != null && !TextUtils.isEmpty(attribution.clickLabel)
                ) {
                // Once the label has led to navigation, later attributions do not overwrite it,
                // but the activity is still notified below.
                if (!KZGameCache.AppPreference.isAdjustClickLabelNavigated(context)) {
                    KZGameCache.AppPreference.setAdjustClickLabel(context, attribution.clickLabel);
                }

                MainActivity activity = mainActivity.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.checkIsNavigateToRegisterWithAdjustReferralCode();
                }
            }
        });

        Adjust.onCreate(config);
    }

    public static void onActivityCreated(Activity activity) {
        if (!isApplicable()) {
            return;
        }

        if (activity instanceof MainActivity) {
            // Only MainActivity instances replace the reference; other activities leave it
            // unchanged.
            mainActivity = new WeakReference<>((MainActivity) activity);
        }
    }

    public static void onActivityResumed() {
        if (!isApplicable()) {
            return;
        }

        Adjust.onResume();
    }

    public static void onActivityPaused() {
        if (!isApplicable()) {
            return;
        }

        Adjust.onPause();
    }

    public static void trackEvent(String eventToken) {
        if (!isApplicable()) {
            return;
        }

        Adjust.trackEvent(new AdjustEvent(eventToken));
    }

    public static void resetAdjustClickLabel(Context context) {
        if (!isApplicable()) {
            return;
        }

        // Storing the empty string makes isPrefillReferralCode and
        // isNavigateToRegisterWithReferralCode return false.
        KZGameCache.AppPreference.setAdjustClickLabel(context, "");
    }

    public static void setAdjustClickLabelNavigated(Context context) {
        if (!isApplicable()) {
            return;
        }

        KZGameCache.AppPreference.setAdjustClickLabelNavigated(context, true);
        isNavigating = false;
    }

    public static boolean isPrefillReferralCode(Context context) {
        if (!isApplicable()) {
            return false;
        }

        String adjustClickLabel = KZGameCache.AppPreference.getAdjustClickLabel(context);
        return !TextUtils.isEmpty(adjustClickLabel);
    }

    public static boolean isNavigateToRegisterWithReferralCode(Context context) {
        // Navigation is due only in guest mode, with a stored label and the navigated flag not yet
        // set. For example, a stored label with the flag already set returns false.
        if (!isApplicable() || !KZApplication.inGuestMode()) {
            return false;
        }

        boolean isAdjustClickLabelNavigated = KZGameCache.AppPreference.isAdjustClickLabelNavigated(context);
        String adjustClickLabel = KZGameCache.AppPreference.getAdjustClickLabel(context);
        return !isAdjustClickLabelNavigated &&
               !TextUtils.isEmpty(adjustClickLabel);
    }

    public static boolean isApplicable() {
        return true;
    }

}
