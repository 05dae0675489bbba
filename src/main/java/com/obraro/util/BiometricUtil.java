/*
 * Provides three helpers for biometric login: whether the device can authenticate with biometrics,
 * whether stored settings call for a biometric re-login, and showing the system prompt. The caller
 * learns the prompt's outcome only through the AuthenticationCallback it supplies.
 */
package com.obraro.util;

import android.content.Context;
import android.os.Handler;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.obraro.object.game.KZGameCache;

import java.util.concurrent.Executor;

import timber.log.Timber;

public class BiometricUtil {

    public static boolean canUseBiometric(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        // Only BIOMETRIC_SUCCESS gives true. The three listed errors are logged, and any other
        // status falls through to false without logging.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                Timber.d("App can authenticate using biometrics.");
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                Timber.e("No biometric features available on this device.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Timber.e("Biometric features are currently unavailable.");
                return false;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                Timber.e("The user hasn't associated any biometric credentials with their account.");
                return false;
        }
        return false;
    }

    public static boolean shouldReloginWithBiometric(Context context) {
        // All three conditions must hold: biometric use is on, the password is remembered, and the
        // stored password is longer than four characters. A four-character password therefore
        // returns false.
        return KZGameCache.AppPreference.useBiometric(context)
               && KZGameCache.AppPreference.isRememberPassword(context)
               && KZGameCache.User.getStoredPassword(context).length() > 4;
    }

    /**
     * No confirmation tap is required after a passive biometric match. The executor creates its
     * Handler inside execute, so each callback is queued on the Looper of whichever thread calls
     * execute. The prompt is bound to the given activity, and its cancel button uses
     * negativeButtonText.
     */
    public static void showBiometricPrompt(FragmentActivity activity,
                                           String title,
                                           String des,
                                           String negativeButtonText,
                                           BiometricPrompt.AuthenticationCallback callback) {
        // 生物识别信息配置
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title) // 弹窗标题
                .setSubtitle(des) // 弹窗副标题
                .setNegativeButtonText(negativeButtonText) // 弹窗取消按钮name
                .setConfirmationRequired(false)
                .build();

        // 通过Handler投递回调
        Executor executor = r -> new Handler().post(r);

        // 创建生物识别弹窗
        BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, callback);

        // 唤起生物识别弹窗
        biometricPrompt.authenticate(promptInfo);
    }
}
