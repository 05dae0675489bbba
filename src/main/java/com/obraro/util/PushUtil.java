/*
 * Sets up push in two steps: preInit registers the build's push key under a fixed channel, and
 * init starts the SDK and registers the device for pushes. A call to init returns at once when the
 * SDK already reports itself initialised.
 */
package com.obraro.util;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.obraro.BuildConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import timber.log.Timber;

/**
 * Umeng push: preInit at application start, init (once per process) from the application and
 * from every screen.
 */
public class PushUtil {

    private static final String CHANNEL = "Umeng";

    public static void preInit(KZApplication application) {
        UMConfigure.preInit(application, BuildConfig.PUSH_KEY, CHANNEL);
    }

    /**
     * The method is synchronized and checks the status first, so concurrent callers run this one
     * at a time, and each one sees the status the previous caller left.
     */
    public static synchronized void init(Context context) {
        if (UMConfigure.getInitStatus()) return;
        UMConfigure.init(context, BuildConfig.PUSH_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        // The registration outcome is only logged: the device token on success, the error code and
        // message on failure.
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Timber.d("push device token: %s", deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Timber.d("push register failed: %s %s", errorCode, errorMessage);
            }
        });
    }
}
