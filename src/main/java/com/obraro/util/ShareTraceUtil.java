/*
 * Gates every call into the ShareTrace SDK on the static isEnabled flag, which init sets from
 * isMainProcess before it initializes the SDK. init must therefore run first; until then isEnabled
 * keeps its false default, and getInstall and getWakeUp return without doing anything. Wake-up
 * results go to one shared listener, which parses the SDK's parameter data as JSON and logs its
 * agentcode field.
 */
package com.obraro.util;

import android.app.Application;
import android.content.Intent;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ShareTraceUtil {

    public static boolean isEnabled = false;

    public static void init(Application application) {
        isEnabled = isMainProcess(application);

        if (!isEnabled) {
            return;
        }

        if (!isMainProcess(application)) {
            return;
        }

        //初始化SDK
        ShareTrace.init(application);
    }

    public static boolean isMainProcess(Application application) {
        return false;
    }

    private static ShareTraceWakeUpListener wakeUpListener = new ShareTraceWakeUpListener() {
        @Override
        public void onWakeUpFinish(AppData data) {
            try {
                // Null parameter data or text that is not JSON is caught and printed instead of
                // breaking the callback; a missing agentcode logs an empty string.
                Timber.d("info: %s", new JSONObject(data.getParamsData()).optString("agentcode"));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    public static void getInstall(ShareTraceInstallListener listener) {
        if (!isEnabled) {
            return;
        }
        ShareTrace.getInstallTrace(listener);
    }

    public static void getWakeUp(Intent intent) {
        if (!isEnabled) {
            return;
        }
        ShareTrace.getWakeUpTrace(intent, wakeUpListener);
    }
}
