/*
 * Forwards activity lifecycle events to AdjustSdkUtil. Creation passes the activity along, resume
 * and pause forward with no arguments, and start, stop, state saving and destruction do nothing.
 */
package com.obraro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obraro.util.AdjustSdkUtil;

public class KZAppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Fires for each activity of the process once this object is registered on the
        // Application.
        AdjustSdkUtil.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdjustSdkUtil.onActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdjustSdkUtil.onActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
