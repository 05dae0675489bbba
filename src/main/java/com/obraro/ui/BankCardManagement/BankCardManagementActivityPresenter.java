/*
 * Runs the bank card screen's network calls as RxJava chains registered through addDisposable, and
 * reports each outcome to the view. Most chains follow an action with a fresh read. Removing a
 * card reloads the bank list, removing a crypto entry reloads the crypto list, and editing member
 * info reloads member info. Loading the bank list first loads the crypto list. Every callback
 * reaches the view through getView() at the moment it fires.
 */
package com.obraro.ui.BankCardManagement;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRemoveBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawCryptoListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.PlayerBankCard;

public class BankCardManagementActivityPresenter extends AbsPresenter<BankCardManagementActivityContract.View> implements BankCardManagementActivityContract.Presenter{
    @Override
    public void requestWithdrawBankListRX(Context context) {
        // The crypto list goes to the view inside flatMap before the bank list request starts, so
        // the view can get crypto data even if the bank list call then fails. If the crypto call
        // fails, the bank list call never runs and the error is reported under the bank list tag.
        addDisposable(
                new GetKZSdkWithdrawCryptoListAPI(context)
                        .execute()
                        .flatMap(result -> {
                            getView().getKZSdkWithdrawCryptoListApiResponse(result);
                            return new GetKZSdkWithdrawBankListAPI(context)
                                    .execute();
                        })
                        .subscribe(
                        response -> {
                            // The bank list response is stored in the client cache before the view
                            // is given it.
                            KZGameCache.Client.putStoredWithdrawInfo(context,response);
                            getView().requestBankListRxResponse(response);
                        },
                        throwable -> getView().requestBankListRxThrowable("callWithdrawBankListAPI",throwable),
                        () -> {
                        }
                )
        );
    }

    @Override
    public void requestGetMemberInfoRx(Context context) {
        // The completion handler is empty. A failure to load member info is passed to the view
        // under its own tag.
        addDisposable(
                new GetKZSdkMemberInfoApi(context)
                        .execute()
                        .subscribe(
                        memberInfo -> getView().requestGetMemberInfoRxResponse(memberInfo),
                        throwable -> getView().getKZSdkEditMemberInfoApiThrowable("getMemberInfo",throwable),
                        () -> {
                        }
                )
        );
    }

    @Override
    public void removeBankCard(Context context, PlayerBankCard playerBankCard) {
        GetKZSdkRemoveBankCardApi getKZSdkBindBankCardApi = new GetKZSdkRemoveBankCardApi(context);
        getKZSdkBindBankCardApi.setWdbankid(playerBankCard.getPlayerBankId());

        // onLoading fires when the chain is subscribed. onFinishLoading runs only on completion,
        // so on failure removeBankCardThrowable is the only callback the view gets.
        addDisposable(
                getKZSdkBindBankCardApi
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .flatMap(d -> new GetKZSdkWithdrawBankListAPI(context)
                                .execute())
                        .subscribe(
                                response -> getView().removeBankCardSuccess(response),
                                throwable -> getView().removeBankCardThrowable(throwable),
                                () -> getView().onFinishLoading()
                        )
        );
    }

    @Override
    public void removeCrypto(Context context, PlayerBankCard playerBankCard) {
        GetKZSdkEditWithdrawCryptoAPI getKZSdkEditWithdrawCryptoAPI = new GetKZSdkEditWithdrawCryptoAPI(context);
        // Crypto entries are removed by the same player bank id that card removal uses.
        getKZSdkEditWithdrawCryptoAPI.setWdbankid(playerBankCard.getPlayerBankId());

        addDisposable(
                getKZSdkEditWithdrawCryptoAPI
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .flatMap(d -> new GetKZSdkWithdrawCryptoListAPI(context)
                                .execute())
                        .subscribe(
                                response -> getView().removeCryptoResponse(response),
                                throwable -> getView().removeCryptoThrowable(throwable),
                                () -> getView().onFinishLoading()
                        )
        );
    }

    @Override
    public void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi apiCall) {
        // The caller configures apiCall. Its result is dropped and member info is fetched again,
        // so the view gets the current MemberInfo. A failure in either call is reported under the
        // "getEditMemberInfo" tag.
        addDisposable(
                apiCall
                        .execute()
                        .flatMap(d -> new GetKZSdkMemberInfoApi(context).execute())
                        .subscribe(
                                response -> getView().getKZSdkEditMemberInfoApiResponse(response),
                                throwable -> getView().getKZSdkEditMemberInfoApiThrowable("getEditMemberInfo",throwable),
                                () -> {

                                }
                        )
        );
    }
}
