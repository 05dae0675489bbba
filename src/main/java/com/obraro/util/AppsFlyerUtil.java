/*
 * Starts the AppsFlyer SDK with the app's AppsFlyer id and sends named events with parameter maps.
 * The constants below serve as event names, deposit method values and parameter keys. Both init
 * and logEvent return at once in debug mode, and getCustomProviderId joins the AppsFlyer UID, a
 * fixed flavor string and the AppsFlyer id with "|" separators.
 */
package com.obraro.util;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.obraro.obraro.R;

import java.util.Map;
import java.util.Objects;

public class AppsFlyerUtil {

    // Event
    public static final String
                               EVENT_LOGIN_SUCCESS = "app_login_success",
                               EVENT_LOGIN_FAILED  = "app_login_fail",
                               EVENT_REG_SUCCESS   = "app_register_success",
                               EVENT_REG_FAILED    = "app_register_fail",
                               EVENT_DEPOSIT_SUCCESS = "app_deposit_success",
                               EVENT_DEPOSIT_FAILED = "app_deposit_fail";

    // Event Deposit Param Deposit method
    public static final String DEPOSIT_BANK = "bank",
                               DEPOSIT_USDT = "usdt",
                               DEPOSIT_THIRD_PARTY = "third-party",
                               DEPOSIT_PREPAID = "prepaid",
                               DEPOSIT_PHONE = "phone";

    // Event Deposit Param
    public static final String PARAM_DEPOSIT_METHOD = "method",
                               PARAM_DEPOSIT_BANK_ID = "bcid",
                               PARAM_DEPOSIT_PPID = "ppid",
                               PARAM_DESCRIPTION = "description";

    public static void init(Context context) {
        // 调试模式下不初始化
        if (Util.isDebugMode()) { return; }
        AppsFlyerLib.getInstance().init(context.getString(R.string.appsflyer_id), null, context);
        AppsFlyerLib.getInstance().start(context);
    }

    public static void logEvent(Context context, String eventName, Map<String, Object> params) {
        // 调试模式下不记录事件
        if (Util.isDebugMode()) { return; }
        String env = "";
        // logEvent reaches the SDK only when env equals "v18".
        if (!Objects.equals(env, "v18")) { return; }
        AppsFlyerLib.getInstance().logEvent(context, eventName, params);
    }

    public static String getUID(Context context){
        // Unlike init and logEvent, this does not check debug mode.
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    public static String getCustomProviderId(Context context){
        // For a UID u and an AppsFlyer id a, the result is "u|com.obraro.obraro.b51|a".
        return AppsFlyerUtil.getUID(context) +"|com.obraro.obraro.b51|" +context.getString(R.string.appsflyer_id);
    }

}
