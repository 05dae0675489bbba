/*
 * Fetches the client instant info and reports to the login screen. Loading starts on subscription,
 * the info goes to getInstantInfoSuccess, an error goes to getInstantInfoThrowable and completion
 * calls onFinishLoading. The subscription is registered through addDisposable.
 */
package com.obraro.ui.login;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.baseclass.AbsPresenter;

public class LoginActivityPresenter extends AbsPresenter<LoginContract.LoginActivityView> implements LoginContract.LogActivityPresenter {

    @Override
    public void getInstantInfo(Context context) {
        addDisposable(new GetKZSdkClientInstantInfoApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(clientInstantInfo -> getView().getInstantInfoSuccess(clientInstantInfo)
                        , e -> getView().getInstantInfoThrowable(e)
                        , () -> getView().onFinishLoading()));
    }
}
