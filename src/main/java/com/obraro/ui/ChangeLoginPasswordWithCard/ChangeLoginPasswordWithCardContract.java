/*
 * Declares the callbacks the card-based change-password screen receives and the two requests its
 * presenter serves: fetching registration parameters and submitting the password change.
 */
package com.obraro.ui.ChangeLoginPasswordWithCard;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordWithCardApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;

public class ChangeLoginPasswordWithCardContract {

    /**
     * Each request answers through a success callback and a failure callback that carries a tag
     * and the throwable.
     */
    interface View extends AbsView {

        void onRequestRegParamFailed(String tag, Throwable throwable);
        void onRequestRegParamSuccess(RegistrationParameters params);

        void getKZSdkChangePasswordApiResponse(boolean isSuccess);
        void getKZSdkChangePasswordApiThrowable(String tag, Throwable throwable);

    }

    interface Presenter {
        void requestRegParamRx(Context context);
        void getKZSdkChangePasswordWithCardApi(Context context, GetKZSdkChangePasswordWithCardApi api);
    }

}
