/*
 * Runs the two network calls the change-password screen needs and passes each result to the
 * matching view callback. Each subscription is registered through addDisposable.
 */
package com.obraro.ui.ChangeLoginPassword;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.baseclass.AbsPresenter;

public class ChangeLoginPasswordPresenter extends AbsPresenter<ChangeLoginPasswordContract.View> implements ChangeLoginPasswordContract.Presenter {

    @Override
    public void getKZSdkChangePasswordApi(Context context,GetKZSdkChangePasswordApi getKZSdkChangePasswordApi) {
        // Success and error go to separate view callbacks. The completion handler is empty, so the
        // view hears only from the emitted value or an error.
        addDisposable(getKZSdkChangePasswordApi.execute().
                subscribe(isSuccess -> getView().getKZSdkChangePasswordApiResponse(isSuccess),
                        throwable -> getView().getKZSdkChangePasswordApiThrowable("getChangeLoginPassword", throwable),
                        () -> {
                        }));
    }

    @Override
    public void requestRegParamRx(Context context) {
        GetKZSdkRegistrationParamApi getKZSdkRegistrationParamApi = new GetKZSdkRegistrationParamApi(context);

        // The context builds the registration-parameter request here, whereas the change-password
        // call receives a request the activity has already built.
        addDisposable(getKZSdkRegistrationParamApi.execute()
                .subscribe(registrationParams -> getView().onRequestRegParamSuccess(registrationParams),
                        throwable -> getView().onRequestRegParamFailed("RequestRegisterParams", throwable))
        );
    }
}
