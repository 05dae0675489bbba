/*
 * Runs the manual transfer screen's requests as reactive chains and reports the results to the
 * view. The chains subscribe on the io scheduler and deliver results on the Android main thread.
 * Multi-step flows, such as switching currency, loading balances and one-click recycling, chain
 * requests with flatMap, so each step waits for the previous one and any failure skips the rest
 * and reaches the single error handler. Member info returned along the way is written to
 * KZApplication's main page info before the view is notified.
 */
package com.obraro.ui.fragment.ManualAccountTransferFragment;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.kzingsdk.entity.CurrencyBalance;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ManualAccountTransferFragmentPresenter extends AbsPresenter<ManualAccountTransferFragmentContract.View>
        implements ManualAccountTransferFragmentContract.Presenter {
    @Override
    public void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi) {
        // The request's parameters are set by the caller. No completion handler is given, so this
        // chain never calls onFinishLoading.
        addDisposable(
                getKZSdkGameAccountListApi.execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            getView().onLoading();
                        })
                        .subscribe(
                                list -> {
                                    getView().getGamePlatformsAccountsRxResponse(list);
                                },
                                e -> getView().getGamePlatformsAccountsRxThrowable(e)));
    }

    @Override
    public void switchCurrency(Context context, CurrencyBalance currencyBalance) {
        addDisposable(
                new GetKZSdkSwitchCurrencyApi(context).setCurrency(currencyBalance.getCurrency()).execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            getView().onLoading();
                        })
                        .flatMap(b -> new GetKZSdkEpGamePlatformApi(context).platformOnly(true).showChild(true).execute())
                        .flatMap(list -> new GetKZSdkActivitiesApi(context).execute())
                        .flatMap(list -> new GetKZSdkMemberInfoApi(context).execute())
                        .subscribe(
                                memberInfo -> {
                                    // A new MainPageInfo built from the fresh member info replaces
                                    // the app-wide one, and the view gets back the same
                                    // currencyBalance it passed in.
                                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                                    getView().switchCurrencySuccess(currencyBalance);
                                },
                                e -> getView().switchCurrencyThrowable(e),
                                () -> getView().onFinishLoading()));
    }

    @Override
    public void getKZSdkTransferToGameApi(Context context, String toGpAccountId, String transferAmount) {
        // Always transfers out of MAIN_WALLET into toGpAccountId. Double.parseDouble runs while
        // the request is built, before subscription. A non-numeric amount such as "abc" therefore
        // throws NumberFormatException to the caller, and a null amount throws
        // NullPointerException, instead of reaching the error callback. An amount of "10.5"
        // becomes 10.5.
        addDisposable(
                new GetKZSdkTransferGameToGameApi(context)
                        .setFromGpAccountId(GetKZSdkTransferGameToGameApi.MAIN_WALLET)
                        .setToGpAccountId(toGpAccountId)
                        .setTransferAmount(Double.parseDouble(transferAmount))
                        .execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                simpleApiResult -> {
                                    getView().getKZSdkTransferToGameApiResponse(true);
                                },
                                e -> getView().getKZSdkTransferToGameApiThrowable("transferToGameApi", e),
                                () -> {
                                }));
    }

    @Override
    public void getKZSdkMemberInfoApi(Context context) {
        addDisposable(
                new GetKZSdkMemberInfoApi(context).execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                memberInfo -> {
                                    getView().getKZSdkMemberInfoApiResponse(memberInfo);
                                },
                                e -> getView().getKZSdkMemberInfoApiThrowable("memberInfoApi", e)));
    }

    @Override
    public void getKZSdkTransferGameToGameApi(Context context, GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi) {
        // suppressError(true) is set on the caller's request object before it runs, and the server
        // message from the result is passed to the view.
        addDisposable(getKZSdkTransferGameToGameApi.suppressError(true).execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                simpleApiResult -> {
                                    getView().getKZSdkTransferGameToGameApiResponse(simpleApiResult.getMessage());
                                },
                                e -> getView().getKZSdkTransferGameToGameApiThrowable("TransferGameToGameApi", e),
                                () -> {
                                }));
    }

    @Override
    public void getKZSdkAllGpBalanceApi(Context context) {
        // Member info is fetched and stored first, then all game platform balances; if the member
        // info request fails, the balance request is skipped. Because observeOn comes before
        // flatMap, the store into the main page info runs on the main thread.
        addDisposable(
                new GetKZSdkMemberInfoApi(context).suppressError(true).execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(memberInfo -> {
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                            return new GetKZSdkAllGpBalanceApi(context).execute();
                        })
                        .subscribe(
                                map -> {
                                    getView().getKZSdkAllGpBalanceApiResponse(map);
                                },
                                e -> getView().getKZSdkAllGpBalanceApiThrowable("getGpBalanceApi", e),
                                () -> {
                                }));
    }

    @Override
    public void oneClickRecyclingApi(Context context) {
        addDisposable(
                new GetKZSdkTransferAllBalanceToGameApi(context).execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .delay(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(simpleApiResult -> {
                            getView().showToast(simpleApiResult.getMessage() ,true);
                            return new GetKZSdkMemberInfoApi(context).execute();
                        })
                        .flatMap(memberInfo -> {
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                            // The balance request's error toast is suppressed; a failure still
                            // reaches oneClickRecyclingApiThrowable with the
                            // "oneRecyclingClickApi" label.
                            return new GetKZSdkAllGpBalanceApi(context).suppressErrorToast(true).execute();
                        })
                        .subscribe(
                                map -> {
                                    getView().oneClickRecyclingApiResponse(map);
                                },
                                e -> getView().oneClickRecyclingApiThrowable("oneRecyclingClickApi", e),
                                () -> getView().onFinishLoading()
                        )
        );
    }
}
