/*
 * Runs the screen's two requests by subscribing to each API's execute() result and passing the
 * success value or the error to the view. Each subscription is handed to addDisposable, and error
 * toasts are suppressed on both APIs.
 */
package com.obraro.ui.ChangeLoginPasswordWithCard;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordWithCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.baseclass.AbsPresenter;

public class ChangeLoginPasswordWithCardPresenter extends AbsPresenter<ChangeLoginPasswordWithCardContract.View>
        implements ChangeLoginPasswordWithCardContract.Presenter {
    /**
     * The API object arrives already filled in by the activity; the boolean result goes straight
     * to the view, and the completion action is empty.
     */
    @Override
    public void getKZSdkChangePasswordWithCardApi(Context context, GetKZSdkChangePasswordWithCardApi api) {
        addDisposable(api
                .suppressErrorToast(true)
                .execute()
                .subscribe(
                        isSuccess -> getView().getKZSdkChangePasswordApiResponse(isSuccess),
                        throwable -> getView().getKZSdkChangePasswordApiThrowable("getChangeLoginPassword", throwable),
                        () -> {

                        }));
    }

    @Override
    public void requestRegParamRx(Context context) {
        // Unlike the change request, this API is built here from the given context, and its errors
        // are tagged "RequestRegisterParams".
        GetKZSdkRegistrationParamApi api = new GetKZSdkRegistrationParamApi(context);
        addDisposable(api
                .suppressErrorToast(true)
                .execute()
                .subscribe(
                        regParam -> getView().onRequestRegParamSuccess(regParam),
                        throwable -> getView().onRequestRegParamFailed("RequestRegisterParams", throwable)
                ));
    }
}
