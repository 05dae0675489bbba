/*
 * Fetches the website content config and reports back through FaqsContract.View. The subscription
 * is registered with addDisposable. The view shows loading when the request is subscribed, and
 * loading is cleared before either the result list or the error is handed to the view.
 */
package com.obraro.ui.faqs;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkWebsiteContentConfigApi;
import com.obraro.baseclass.AbsPresenter;

public class FaqsPresenter extends AbsPresenter<FaqsContract.View> implements FaqsContract.Presenter {


    @Override
    public void callWebsiteContentConfigApiRx(Context context) {
        addDisposable(new GetKZSdkWebsiteContentConfigApi(context).execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                }).subscribe(serverResponse -> {
                    getView().onFinishLoading();
                    getView().callWebsiteContentConfigResponse(serverResponse);

                }, throwable -> {
                    getView().onFinishLoading();
                    getView().callWebsiteContentConfigThrowable(throwable);
                }));
    }
}
