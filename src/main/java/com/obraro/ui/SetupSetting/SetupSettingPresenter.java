/*
 * Fetches registration parameters and hands them, with the caller's text, to the view.
 */
package com.obraro.ui.SetupSetting;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.baseclass.AbsPresenter;

public class SetupSettingPresenter extends AbsPresenter<SetupSettingContract.View> implements SetupSettingContract.Presenter {

    @Override
    public void requestRegParamRx(Context context, String text) {
        // No observeOn is applied, so both callbacks run on whatever thread the request's
        // observable emits on. Failures use the tag RequestRegisterParams.
        addDisposable((new GetKZSdkRegistrationParamApi(context).execute())
                .subscribe(registrationParamResultData -> getView().onRequestRegParamSuccess(registrationParamResultData, text),
                throwable -> getView().onRequestRegParamFailed("RequestRegisterParams", throwable)));
    }
}
