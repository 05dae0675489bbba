// Stand-in for cn.net.shoot.sharetracesdk.ShareTrace (ShareTrace install/wake-up trace SDK, not served here):
// no trace service is reached, so there is never trace data: the install trace reports an error and a
// wake-up reports nothing.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;

public class ShareTrace {

    public static final int ERROR_NO_TRACE = -1;

    private static Application application;

    private ShareTrace() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        listener.onError(ERROR_NO_TRACE, application == null ? "ShareTrace not initialised" : "no install trace data");
    }

    public static void getWakeUpTrace(Intent intent, ShareTraceWakeUpListener listener) {
        // A wake-up carries no trace data here, so the listener is not called.
    }
}
