/*
 * Starts SDK requests for the main fragment and passes each result to the view, registering every
 * subscription through addDisposable.
 */
package com.obraro.ui.fragment.M39MainFragment;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawCryptoListAPI;
import com.obraro.baseclass.AbsPresenter;

public class M39MainFragmentPresenter extends AbsPresenter<M39MainFragmentContract.View> implements M39MainFragmentContract.Presenter {

    public M39MainFragmentPresenter() {

    }

    public void requestGetActivityApi(Context context) {
        // Error toasts are suppressed and failures are only printed, so the view hears nothing
        // when the activity request fails.
        this.addDisposable(
                new GetKZSdkActivitiesApi(context).suppressErrorToast(true).execute()
                        .subscribe(res -> getView().requestGetActivityApiResponse(res), t -> t.printStackTrace())
        );
    }

    @Override
    public void callKZSdkWithdrawBankListAPI(Context context) {
        // Despite the method name, the crypto withdraw list is fetched and shown first, and
        // flatMap then starts the bank list request. A failure in either step reaches
        // getBankCardListRxThrowable, and a crypto failure means the bank list is never requested.
        // onFinishLoading runs only on completion, not on error.
        this.addDisposable(
                new GetKZSdkWithdrawCryptoListAPI(context).execute().flatMap(res -> {
                            getView().getKZSdkWithdrawCryptoListApiResponse(res);
                            return new GetKZSdkWithdrawBankListAPI(context).execute();
                        }
                ).subscribe(res -> {
                    getView().getBankCardListRxResponse(res);
                }, t -> getView().getBankCardListRxThrowable(t), () -> getView().onFinishLoading())
        );
    }

    @Override
    public void callKZSdkGameAccountListApi(Context context, boolean showWithdraw) {
        // The showWithdraw flag travels to the view with the list; as above, onFinishLoading is
        // not called on error.
        this.addDisposable(
                new GetKZSdkGameAccountListApi(context).execute().subscribe(res -> {
                    getView().getGamePlatformAccountListRxResponse(res, showWithdraw);
                }, t -> {
                    getView().getGamePlatformAccountListRxThrowable(t);
                }, () -> getView().onFinishLoading())
        );
    }

    @Override
    public void callKZSdkDepositOptionApi(Context context) {
        // onLoading fires at subscription, and onFinishLoading runs on both error and completion,
        // so the indicator is cleared however the request ends.
        addDisposable(new GetKZSdkDepositOptionApi(context).execute().doOnSubscribe(s -> getView().onLoading()).subscribe(rxResponse -> getView().getDepositOptionRxResponse(rxResponse), t -> {
            getView().onFinishLoading();
            t.printStackTrace();
        }, () -> {
            getView().onFinishLoading();
        }));
    }

}
