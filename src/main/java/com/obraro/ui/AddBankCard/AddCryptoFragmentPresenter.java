/*
 * Runs the two network calls of the crypto screen and passes their outcomes to the view,
 * registering each subscription through addDisposable. Adding an address chains a reload of the
 * crypto list, so the view gets the new list rather than the add response.
 */
package com.obraro.ui.AddBankCard;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendWithdrawSmsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawCryptoListAPI;
import com.obraro.baseclass.AbsPresenter;

public class AddCryptoFragmentPresenter extends AbsPresenter<AddBankCardActivityContract.cryptoFragmentView> implements AddBankCardActivityContract.cryptoFragmentPresenter {
    @Override
    public void addWithdrawCrypto(Context context, GetKZSdkAddWithdrawCryptoAPI getAddWithdrawCryptoAPI) {
        // Loading starts on subscribe. An error from either call goes to
        // addWithdrawCryptoThrowable.
        addDisposable(
                getAddWithdrawCryptoAPI.execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .flatMap(response -> new GetKZSdkWithdrawCryptoListAPI(context).execute())
                        .subscribe(result -> getView().addWithdrawCryptoResponse(result), e -> getView().addWithdrawCryptoThrowable(e), () -> getView().onFinishLoading()));
    }

    @Override
    public void requestWithdrawSmsRx(Context context, GetKZSdkSendWithdrawSmsApi withdrawSmsApi) {
        // A request made while loading is dropped, so repeated taps send one SMS. Loading ends on
        // error or on completion.
        if(getView().isLoading()) {
            return;
        }
        getView().onLoading();
        addDisposable(
                withdrawSmsApi.execute()
                        .subscribe(result -> getView().requestWithdrawSmsResult(result), e -> {
                            e.printStackTrace();
                            getView().onFinishLoading();
                        }, () -> getView().onFinishLoading()));
    }
}
