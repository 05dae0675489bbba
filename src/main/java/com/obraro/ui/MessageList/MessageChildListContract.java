/*
 * Declares how a maintenance-data screen and its presenter talk: the presenter starts the fetch,
 * and the view gets back either the result or an error label with its cause.
 */
package com.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.PlatformMaintenanceApiResult;

public class MessageChildListContract {
    interface View extends AbsView {

        void getKZSdkGetPlatformMaintenanceApiResponse(PlatformMaintenanceApiResult result);
        void getKZSdkGetPlatformMaintenanceApiThrowable(String errMsg, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkGetPlatformMaintenanceApi(Context context);
    }
}
