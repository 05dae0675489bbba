/*
 * Runs the main fragment's server requests as reactive chains and reports the results to the
 * fragment through the contract's view callbacks. Each method builds one or more SDK request
 * objects and passes the subscription to addDisposable. Dependent requests are chained with
 * flatMap, so the second starts only after the first succeeds, and a failure anywhere skips the
 * rest and reaches the single error handler. Several chains write results into shared state, the
 * stored withdraw data in KZGameCache or the member info on KZApplication's main page info, before
 * the next request runs. Loading starts in doOnSubscribe where present and ends in completion
 * handlers.
 */
package com.obraro.ui.fragment.MainFragment;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCryptoDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkProvinceApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawCryptoListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.game.KZGameCache;

public class MainFragmentPresenter extends AbsPresenter<MainFragmentContract.View> implements MainFragmentContract.Presenter {

    @Override
    public void requestGetActivityApi(Context context) {
        // Failures are only printed: the error toast is suppressed and the view gets no error
        // callback.
        addDisposable(
                new GetKZSdkActivitiesApi(context).suppressErrorToast(true).execute()
                .subscribe(list -> getView().requestGetActivityApiResponse(list),
                        e -> e.printStackTrace())
        );
    }

    @Override
    public void getClientInstantInfo(Context context) {
        addDisposable(
                new GetKZSdkClientInstantInfoApi(context).suppressErrorToast(true).execute()
                .subscribe(clientInstantInfo -> {
                    getView().getClientInstantInfoResponse(clientInstantInfo);
                },e -> e.printStackTrace()));
    }

    @Override
    public void callKZSdkWithdrawBankListAPI(Context context) {
        // The crypto withdraw list is fetched first and handed to the view inside flatMap, before
        // the bank list request starts. If the crypto request fails, the bank list is never
        // requested and getBankCardListRxThrowable receives the crypto failure.
        addDisposable(
                new GetKZSdkWithdrawCryptoListAPI(context).execute()
                .flatMap(getWithdrawCryptoListResult -> {
                    getView().getKZSdkWithdrawCryptoListApiResponse(getWithdrawCryptoListResult);
                    return new GetKZSdkWithdrawBankListAPI(context).execute();
                })
                .subscribe(withdrawInfo -> {
                            getView().getBankCardListRxResponse(withdrawInfo);
                        },
                        e -> {
                            getView().getBankCardListRxThrowable(e);
                        }
                        , () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void callKZSdkGameAccountListApi(Context context, boolean isRefresh, boolean isResetBalance) {
        addDisposable(new GetKZSdkGameAccountListApi(context).execute()
                .subscribe(list -> {
                            // Both flags come straight from the caller's arguments and are
                            // returned untouched with the list.
                            getView().getGamePlatformAccountListRxResponse(list, isRefresh, isResetBalance);
                        },
                        e -> {
                            getView().getGamePlatformAccountListRxThrowable(e);
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void callKZSdkDepositOptionApi(Context context) {
        addDisposable(
                new GetKZSdkWithdrawBankListAPI(context).execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                })
                .flatMap(getWithdrawBankListResult -> {
                    // The bank list result is cached through KZGameCache before the deposit
                    // options are requested; it is never sent to the view.
                    KZGameCache.Client.putStoredWithdrawInfo(context, getWithdrawBankListResult);
                    return new GetKZSdkDepositOptionApi(context).execute();
                })
                .subscribe(depositOption -> {
                            getView().getDepositOptionRxResponse(depositOption);
                        },
                        e -> {
                            // The view has no error callback for this request, so the loading
                            // indicator is closed here as well as on completion.
                            getView().onFinishLoading();
                            e.printStackTrace();
                        },
                        () -> {
                            getView().onFinishLoading();
                        }));
    }

    @Override
    public void callKZSdkCryptoDepositOptionApi(Context context) {
        addDisposable(
                new GetKZSdkWithdrawCryptoListAPI(context).execute()
                        .doOnSubscribe(disposable -> {
                            getView().onLoading();
                        })
                        .flatMap(getWithdrawBankListResult -> {
                            // The crypto withdraw list is cached, not shown, and the crypto
                            // deposit options are requested only after it arrives.
                            KZGameCache.Client.putStoredWithdrawCryptoList(context, getWithdrawBankListResult);
                            // The player currency is read from KZApplication's main page info when
                            // this step runs; an exception thrown inside this lambda goes to the
                            // error handler below.
                            return new GetKZSdkCryptoDepositOptionApi(context).setCurrency(KZApplication.getMainPageInfo().getPlayerCurrency()).execute();
                        })
                        .subscribe(cryptoDepositOptionList -> {
                                    getView().getCryptoDepositOptionRxResponse(cryptoDepositOptionList);
                                },
                                e -> {
                                    getView().onFinishLoading();
                                    e.printStackTrace();
                                },
                                () -> {
                                    getView().onFinishLoading();
                                }));
    }

    @Override
    public void requestHotGamesApi(GetKZSdkGetHotGamesApi getKZSdkGetHotGamesApi) {
        addDisposable(
                getKZSdkGetHotGamesApi.execute()
                        .subscribe(list -> {
                            // Reading the type back from the executed request lets the view tell
                            // several hot-game responses apart.
                            getView().requestHotGamesApiResponse(list, getKZSdkGetHotGamesApi.getType());
                        }, e -> {
                            getView().requestHotGamesApiThrowable(e);
                        }, () -> getView().onFinishLoading()));
    }

    @Override
    public void getKZSdkTransferGameToGameApi(Context context) {
        // Moves all game balances back using the TRANSFER_BACK gpid, then reloads member info and
        // stores it on the main page info before notifying the view. The completion handler is
        // empty, so onFinishLoading is not called from this chain.
        addDisposable(
                new GetKZSdkTransferAllBalanceToGameApi(context)
                        .setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK)
                        .execute()
                        .flatMap(simpleApiResult -> new GetKZSdkMemberInfoApi(context).execute())
                        .map(memberInfo -> {
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                            return memberInfo;
                        })
                        .subscribe(memberInfo -> getView().getKZSdkTransferGameToGameApiResponse(),
                                throwable -> getView().getKZSdkTransferGameToGameApiThrowable(throwable),
                                () -> {
                                }));
    }

    @Override
    public void getProvinceList(Context context) {
        // In guest mode nothing is requested and no view callback fires.
        if(KZApplication.inGuestMode()) return;

        addDisposable(
                new GetKZSdkProvinceApi(context).suppressErrorToast(true).execute()
                        .doOnSubscribe(disposable -> {
                            getView().onLoading();
                        }).subscribe(provinceList -> {
                            getView().getProvinceListResponse(provinceList);
                        }, e -> {
                            getView().getProvinceListThrowable(e);
                        }, () -> {
                            getView().onFinishLoading();
                        }));
    }
}
