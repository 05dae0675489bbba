/*
 * Declares both sides of the change-password screen. The presenter takes requests for registration
 * parameters and for the password change, and the view gets a success and a failure callback for
 * each.
 */
package com.obraro.ui.ChangeLoginPassword;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;

public class ChangeLoginPasswordContract {

    interface Presenter {
        void requestRegParamRx(Context context);
        void getKZSdkChangePasswordApi(Context context , GetKZSdkChangePasswordApi getKZSdkChangePasswordApi);
    }

    interface View extends AbsView {
        void onRequestRegParamFailed(String tag, Throwable throwable);
        void onRequestRegParamSuccess(RegistrationParameters registrationParameters);
        void getKZSdkChangePasswordApiResponse(boolean success);
        void getKZSdkChangePasswordApiThrowable(String tag , Throwable throwable);
    }
}
