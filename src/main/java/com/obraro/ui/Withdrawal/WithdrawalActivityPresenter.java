/*
 * Presenter for a withdrawal screen. Each contract method builds an RxJava chain from SDK API
 * objects, registers it through addDisposable and reports results and errors back to the view from
 * getView(). Chained steps use flatMap, so each later request starts only after the earlier one
 * emits. Several chains also refresh shared application state: member info on KZApplication's
 * MainPageInfo, or the withdraw info stored through KZGameCache. Only some chains set
 * subscribeOn/observeOn themselves, and loading is shown by doOnSubscribe calling onLoading and
 * cleared by a completion callback calling onFinishLoading, though not every method does both.
 */
package com.obraro.ui.Withdrawal;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendWithdrawSmsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawEpApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWaterWagerAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawCryptoListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.R;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.CurrencyBalance;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Declares no fields; a method's working state lives in its own chain, the base presenter's
 * disposables and view, and the application-wide caches it writes.
 */
public class WithdrawalActivityPresenter extends AbsPresenter<WithdrawalActivityContract.View> implements WithdrawalActivityContract.Presenter {

    @Override
    public void switchCurrency(final Context context, final CurrencyBalance currencyBalance) {

        // Runs the currency switch, then the withdraw bank list, game platforms, activities and
        // member info strictly in order. Only the bank list result is kept (cached below); the
        // platform and activity results are discarded by the next flatMap. An error at any step
        // skips the rest and goes to switchCurrencyThrowable, where onFinishLoading is not called.
        addDisposable(new GetKZSdkSwitchCurrencyApi(context).setCurrency(currencyBalance.getCurrency())
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(aBoolean -> new GetKZSdkWithdrawBankListAPI(context).execute())
                .flatMap(withdrawInfo -> {
                    // Caches the withdraw info fetched after the switch, before the platform
                    // request, so readers of the cache see data for the new currency.
                    KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                    return new GetKZSdkEpGamePlatformApi(context).platformOnly(true).showChild(true).execute();
                })
                .flatMap(gamePlatformsList -> new GetKZSdkActivitiesApi(context).execute())
                .flatMap(list -> new GetKZSdkMemberInfoApi(context).execute())
                .subscribe(memberInfo -> {
                    // Replaces MainPageInfo with a new instance built from the fresh member info,
                    // whereas the other methods only call setMemberInfo on the existing one.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    getView().switchCurrencySuccess(currencyBalance);
                }, throwable -> getView().switchCurrencyThrowable(throwable), () -> getView().onFinishLoading()
                ));
    }

    @Override
    public void requestMemberInfoRx(Context context) {
        // Subscribes on the IO scheduler and delivers the member info to the view on the main
        // thread.
        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberInfo -> getView().requestMemberInfoRxResponse(memberInfo), throwable -> getView().requestMemberInfoRxThrowable(throwable), ()->getView().onFinishLoading()));
    }

    @Override
    public void requestEditMemberInfoRx(Context context, String realName) {


        GetKZSdkEditMemberInfoApi api = new GetKZSdkEditMemberInfoApi(context);

        // A null or empty name leaves the realname field unset on the request; otherwise leading
        // and trailing spaces are trimmed first.
        if (!TextUtils.isEmpty(realName))
            api.setRealname(realName.trim());

        // This chain has no completion callback, so onFinishLoading is never called here.
        addDisposable(api.execute().subscribe(
                success -> {
                    // A false result is reported through the throwable callback, like a thrown
                    // error.
                    if (success)
                        getView().requestEditMemberInfoRxResponse();
                    else
                        getView().requestEditMemberInfoRxThrowable(new Exception(context.getString(R.string.update_real_name_fail)));
                },
                throwable -> {
                    getView().requestEditMemberInfoRxThrowable(throwable);
                }
        ));
    }


    @Override
    public void transferBackBeforeWithdrawal(Context context) {
        // Transfers balances back using the TRANSFER_BACK gpid, then reloads member info into the
        // existing MainPageInfo. The completion callback is empty, so loading is not ended by this
        // chain and must be cleared in the view's response or throwable handler.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(isSuccess -> new GetKZSdkMemberInfoApi(context)
                        .execute()).map(member -> {
                    // Passes the member through unchanged after storing it, so the subscriber gets
                    // the same value.
                    KZApplication.getMainPageInfo().setMemberInfo(member);
                    return member;
                })
                .subscribe(memberInfo -> getView().transferBackBeforeWithdrawalResponse(), throwable -> getView().transferBackBeforeWithdrawalThrowable(throwable), () -> {
                })
        );
    }

    @Override
    public void requestSubmitWithdrawRx(Context context, GetKZSdkSubmitWithdrawEpApi api) {

        // Submits the withdrawal with suppressErrorToast(true), then reloads the withdraw bank
        // list. The view's response receives that bank list result, not the submit result, and the
        // reload starts only after the submit emits.
        addDisposable(
                api.suppressErrorToast(true)
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .flatMap(isSuccess -> new GetKZSdkWithdrawBankListAPI(context).execute())
                        .subscribe(cryptoListResult -> getView().requestSubmitWithdrawRxResponse(cryptoListResult),
                                throwable -> getView().requestSubmitWithdrawRxThrowable(throwable),
                                () -> getView().onFinishLoading()));
    }

    @Override
    public void requestSubmitCryptoWithdrawRx(Context context, GetKZSdkSubmitWithdrawCryptoAPI api) {
        // Same flow as the bank withdrawal, but the refresh after submitting is the crypto
        // withdraw list.
        addDisposable(api.execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(isSuccess -> new GetKZSdkWithdrawCryptoListAPI(context).execute())
                .subscribe(getWithdrawCryptoListResult -> getView().requestSubmitCryptoWithdrawRxResponse(getWithdrawCryptoListResult),
                        throwable -> getView().requestSubmitCryptoWithdrawRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void oneClickRecycling(Context context) {
        // Unlike transferBackBeforeWithdrawal no gpid is set here. The chain transfers, shows the
        // server message, reloads member info into MainPageInfo and finally fetches all
        // game-platform balances, which become the response. The view receives the subscription's
        // disposable at start and a separate completion callback.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(
                        disposable ->
                                getView().oneClickRecyclingOnSubscribe(disposable)
                )
                .flatMap(simpleApiResult -> {
                    // The toast shows the transfer result's message, whatever it is, before the
                    // member refresh begins.
                    getView().showToast(simpleApiResult.getMessage(), true);
                    return new GetKZSdkMemberInfoApi(context).execute();
                }).flatMap(memberInfo -> {
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                    // Balance errors are not toasted by the API; they reach
                    // oneClickRecyclingThrowable.
                    return new GetKZSdkAllGpBalanceApi(context).suppressErrorToast(true).execute();
                }).subscribe(gameBalanceLinkedHashMap -> getView().oneClickRecyclingResponse(gameBalanceLinkedHashMap), throwable -> getView().oneClickRecyclingThrowable(throwable), () -> getView().oneClickRecyclingOnComplete()));
    }

    @Override
    public void getAllGpBalanceRx(Context context) {
        // Uses suppressError(true), a different setter from suppressErrorToast used in the other
        // balance requests.
        addDisposable(new GetKZSdkAllGpBalanceApi(context).suppressError(true).execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(gameBalanceLinkedHashMap -> getView().getAllGpBalanceRxResponse(gameBalanceLinkedHashMap), throwable -> getView().getAllGpBalanceRxThrowable(throwable), () -> getView().onFinishLoading()));
    }

    @Override
    public void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi api) {
        // Shows loading on subscribe but has no completion callback, so onFinishLoading is not
        // called by this chain.
        addDisposable(api.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(gameAccountObjects -> getView().getGamePlatformsAccountsRxResponse(gameAccountObjects), throwable -> getView().getGamePlatformsAccountsRxThrowable(throwable)));
    }

    @Override
    public void getGamePlatformBalanceRx(Context context) {
        // Sets no schedulers and touches no loading state; threading is whatever execute()
        // returns.
        addDisposable(new GetKZSdkAllGpBalanceApi(context).suppressError(true).execute().subscribe(gpBalance -> getView().getGamePlatformBalanceRxResponse(gpBalance), error -> getView().getGamePlatformBalanceRxThrowable(error)));
    }

    @Override
    public void getMemberInfoBalanceRx(Context context) {
        addDisposable(new GetKZSdkMemberInfoApi(context).execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(memberInfo -> {
            getView().getMemberInfoBalanceRxResponse(memberInfo);
        }, throwable -> getView().getMemberInfoBalanceRxThrowable(throwable), () -> getView().onFinishLoading()));
    }


    @Override
    public void requestAddBankCardRx(GetKZSdkAddBankCardApi getKZSdkAddBankCardApi, Context context) {

        // Holds the add-card result so it can be passed to the final callback
        final String[] successResult = {""};
        addDisposable(getKZSdkAddBankCardApi.execute()
                .flatMap(success -> {
                    // Refreshes member info into MainPageInfo, then re-emits the original add-card
                    // result so the next step still sees it.
                    return new GetKZSdkMemberInfoApi(context).execute().flatMap(
                            memberInfo -> {
                                KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                                return Observable.just(success);
                            }
                    );
                })
                .flatMap(s -> {
                    successResult[0] = s;
                    return new GetKZSdkWithdrawBankListAPI(context).execute();
                })
                .flatMap(cryptoListResult -> new GetKZSdkWithdrawBankListAPI(context).execute())
                .subscribe(
                        cryptoListResult -> getView().requestAddBankCardRxResponse(successResult[0], cryptoListResult),
                        error -> getView().requestAddBankCardRxThrowable(error),
                        () -> getView().onFinishLoading()
                ));

    }

    @Override
    public void getKZSdkMemberInfoApi(Context context) {
        addDisposable(
                new GetKZSdkMemberInfoApi(context)
                        .execute().subscribe(memberInfo -> getView().getKZSdkMemberInfoApiResponse(memberInfo), throwable -> getView().getKZSdkMemberInfoApiThrowable(throwable), () -> {
                })
        );
    }

    @Override
    public void getKZSdkWaterWagerAmountRx(Context context, boolean isReloadWithdrawalDialog) {
        // The reload flag is passed back to the view untouched so it can decide whether to rebuild
        // the withdrawal dialog.
        addDisposable(new GetKZSdkWaterWagerAPI(context)
                .execute()
                .subscribe(waterWagerArrayList -> {
                    getView().requestWaterWagerRxResponse(waterWagerArrayList, isReloadWithdrawalDialog);
                }, throwable -> {
                    getView().requestWaterWagerRxThrowable(throwable);
                }, () -> {
                }));
    }

    @Override
    public void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi) {
        addDisposable(
                getKZSdkEditMemberInfoApi.execute().subscribe(result -> {
                    getView().getKZSdkEditMemberInfoApiResponse(result);
                }, error -> {
                    // The string tag tells the view's error handler which request failed.
                    getView().getKZSdkEditMemberInfoApiThrowable("getEditMemberInfo", error);
                }, () -> getView().onFinishLoading())
        );
    }

    @Override
    public void requestRegParamRx(Context context) {
        GetKZSdkRegistrationParamApi api = new GetKZSdkRegistrationParamApi(context);
        addDisposable(api
                .execute().subscribe(
                        bean -> getView().onRequestRegParamSuccess(bean),
                        error -> getView().onRequestRegParamFailed("RequestRegisterParams", error),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void requestWithdrawSmsRx(Context context, GetKZSdkSendWithdrawSmsApi api) {
        // Drops the call while the view reports it is loading, so a repeated tap does not send a
        // second SMS.
        if (getView().isLoading()) {
            return;
        }
        // Loading is set before subscribing, so the guard above blocks another call right away;
        // both the error handler and completion clear it.
        getView().onLoading();
        addDisposable(api
                .execute()
                .subscribe(regSendSmsResult -> getView().requestWithdrawSmsResult(regSendSmsResult),
                        e -> {
                            e.printStackTrace();
                            getView().onFinishLoading();
                        },
                        () -> getView().onFinishLoading()));
    }
}
