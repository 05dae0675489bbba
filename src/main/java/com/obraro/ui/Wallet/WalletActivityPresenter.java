/*
 * Implements the wallet presenter by turning each request into an RxJava chain over the SDK API
 * wrappers and forwarding its outcome to the attached view. Each subscription is passed to
 * addDisposable from the base class instead of being returned to the caller. Two flows chain calls
 * with flatMap: the deposit-option load first fetches and caches withdraw info, and the currency
 * switch runs four calls in sequence before publishing new main-page info. Only the bet-history
 * request moves its callbacks to the Android main thread here; the others deliver on whatever
 * scheduler execute() uses.
 */
package com.obraro.ui.Wallet;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAllGpBalanceApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.CurrencyBalance;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WalletActivityPresenter extends AbsPresenter<WalletActivityContract.View> implements WalletActivityContract.Presenter {
    @Override
    public void requestGetDepositOptionRx(Context context) {
        // Shows loading on subscribe, then fetches withdraw info before the deposit-option call.
        // If the withdraw call fails, deposit options are never requested and only the throwable
        // callback runs, so onFinishLoading is reached only on completion.
        addDisposable(new GetKZSdkWithdrawBankListAPI(context).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(withdrawInfo -> {
                    // Caching happens inside flatMap, so it runs once per emitted withdraw info
                    // and before the deposit request is built.
                    KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                    return new GetKZSdkDepositOptionApi(context).execute();
                })
                .subscribe(depositOption -> getView().requestGetDepositOptionRxResponse(depositOption)
                        , throwable -> getView().requestGetDepositOptionRxThrowable(throwable)
                        , () -> getView().onFinishLoading()));
    }

    @Override
    public void requestGamePlatformAccountListRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi) {
        // Ends loading on completion but never calls onLoading itself.
        addDisposable(getKZSdkGameAccountListApi.execute()
                .subscribe(gamePlatformAccounts -> getView().requestGamePlatformAccountListRxResponse(gamePlatformAccounts)
                        , throwable -> getView().requestGamePlatformAccountListRxThrowable(throwable)
                        , () -> getView().onFinishLoading()));
    }

    @Override
    public void getAllGpBalanceRx(Context context) {
        // suppressError(true) is set here and in getGamePlatformBalanceRx but not in
        // getGpsBalanceRx. There is no completion callback, so the loading state is left
        // untouched.
        addDisposable(new GetKZSdkAllGpBalanceApi(context).suppressError(true).execute()
                .subscribe(memberInfo -> getView().getAllGpBalanceRxResponse(memberInfo)
                        , throwable -> getView().getAllGpBalanceRxThrowable(throwable)));
    }

    @Override
    public void oneClickRecycling(Context context) {
        // Completion goes to oneClickRecyclingOnComplete rather than onFinishLoading.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context).execute()
                .subscribe(simpleApiResult -> getView().oneClickRecyclingResponse(simpleApiResult)
                        , throwable -> getView().oneClickRecyclingThrowable(throwable)
                        , () -> getView().oneClickRecyclingOnComplete()));
    }

    @Override
    public void requestGetMemberInfoRx(Context context, boolean showToast) {
        addDisposable(new GetKZSdkMemberInfoApi(context).execute()
                .subscribe(memberInfo -> getView().requestGetMemberInfoRxResponse(memberInfo, showToast)
                        , throwable -> getView().requestGetMemberInfoRxThrowable(throwable)
                        , () -> getView().onFinishLoading()));
    }

    @Override
    public void getGpsBalanceRx(Context context) {
        addDisposable(new GetKZSdkAllGpBalanceApi(context).execute()
                .subscribe(balance -> getView().getGpsBalanceRxResponse(balance)
                        , throwable -> getView().getGpsBalanceRxThrowable(throwable)
                        , () -> getView().onFinishLoading()));
    }

    @Override
    public void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi) {
        // Same flow as requestGamePlatformAccountListRx but with no completion callback.
        addDisposable(getKZSdkGameAccountListApi.execute()
                .subscribe(gamePlatformAccounts -> getView().getGamePlatformsAccountsRxResponse(gamePlatformAccounts)
                        , throwable -> getView().getGamePlatformsAccountsRxThrowable(throwable)));
    }

    @Override
    public void getGamePlatformBalanceRx(Context context) {
        addDisposable(new GetKZSdkAllGpBalanceApi(context).suppressError(true).execute()
                .subscribe(map -> getView().getGamePlatformBalanceRxResponse(map)
                        , throwable -> getView().getGamePlatformBalanceRxThrowable(throwable)));
    }

    @Override
    public void getMemberInfoBalanceRx(Context context) {
        addDisposable(new GetKZSdkMemberInfoApi(context).execute()
                .subscribe(memberInfo -> getView().getMemberInfoBalanceRxResponse(memberInfo)
                        , throwable -> getView().getMemberInfoBalanceRxThrowable(throwable)
                        , () -> getView().onFinishLoading()));
    }

    @Override
    public void getKZSdkBetHistoriesApi(WalletActivity context, GetKZSdkBetHistoriesApi getKZSdkBetHistoriesApi, boolean isFavorite) {
        // observeOn(mainThread) delivers both the result and the error on the Android main thread;
        // completion is ignored.
        addDisposable(getKZSdkBetHistoriesApi.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(betHistoriesInfo -> getView().getKZSDKBetHistoriesApiResponse(betHistoriesInfo, isFavorite)
                        , throwable -> getView().getKZSDKBetHistoriesApiThrowable("getKZSdkBetHistoriesApi", throwable)
                        , () -> {})
        );
    }

    @Override
    public void getKZSdkWithdrawBankListAPI(Context context,boolean showUIToast) {
        addDisposable(new GetKZSdkWithdrawBankListAPI(context).execute()
                .subscribe(withdrawInfo -> {
                    // The cache is updated before the view is notified, so the stored withdraw
                    // info is already current when the view's handler runs.
                    KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                    getView().getKZSdkWithdrawBankListApiResponse(withdrawInfo, showUIToast);
                },throwable ->  getView().getKZSdkWithdrawBankListApiThrowable("getWithdrawBankList", throwable)
                , () -> {}));
    }

    @Override
    public void switchCurrency(Context context, CurrencyBalance currencyBalance) {
        // Runs in order: the currency switch, then a game-platform call with platformOnly and
        // showChild set, then activities, then member info. Only the last result is used. A
        // failure at any step skips the remaining steps and goes to switchCurrencyThrowable, and
        // onFinishLoading then never runs.
        addDisposable(new GetKZSdkSwitchCurrencyApi(context).setCurrency(currencyBalance.getCurrency()).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(b -> new GetKZSdkEpGamePlatformApi(context).platformOnly(true).showChild(true).execute())
                .flatMap(gamePlatforms -> new GetKZSdkActivitiesApi(context).execute())
                .flatMap(activities -> new GetKZSdkMemberInfoApi(context).execute())
                .subscribe(memberInfo -> {
                    // The global main-page info is replaced from the fresh member info before the
                    // view is told the switch succeeded.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    getView().switchCurrencySuccess(currencyBalance);
                }, throwable -> getView().switchCurrencyThrowable(throwable), () -> getView().onFinishLoading()));
    }

}
