/*
 * Runs the bet history screen's requests as RxJava chains registered through addDisposable. A
 * history load delivers its page on the Android main thread, together with the caller's refresh
 * flag. A currency switch is followed by reloads of game platforms, activities and member info.
 * The new main page info is then stored before the view is told.
 */
package com.obraro.ui.BetHistoryRecord;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.kzingsdk.entity.CurrencyBalance;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BetHistoryRecordPresenter extends AbsPresenter<BetHistoryRecordContract.View> implements BetHistoryRecordContract.Presenter {

    @Override
    public void getKZSdkBetHistoriesApi(Context context, GetKZSdkBetHistoriesApi getKZSdkBetHistoriesApi, boolean refresh) {
        addDisposable(
                getKZSdkBetHistoriesApi
                        .execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                betHistoriesInfo -> {
                                    getView().getKZSdkBetHistoriesApiResponse(betHistoriesInfo, refresh);
                                },
                                throwable -> getView().getKZSdkBetHistoriesApiThrowable("getKZSdkBetHistoriesApi",throwable),
                                () -> {
                                }
                        )
        );
    }

    @Override
    public void switchCurrency(Context context, CurrencyBalance currencyBalance) {
        addDisposable(
                new GetKZSdkSwitchCurrencyApi(context).setCurrency(currencyBalance.getCurrency()).execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .flatMap(d -> new GetKZSdkEpGamePlatformApi(context).platformOnly(true).showChild(true).execute())
                        .flatMap(d -> new GetKZSdkActivitiesApi(context).execute())
                        .flatMap(d -> new GetKZSdkMemberInfoApi(context).execute()).subscribe(
                        memberInfo -> {
                            // The application-wide main page info is rebuilt from the fresh member
                            // info before the view is notified.
                            KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                            // The view receives the CurrencyBalance that was passed in, not a
                            // server response.
                            getView().switchCurrencySuccess(currencyBalance);
                        },
                        throwable -> getView().switchCurrencyThrowable(throwable),
                        () -> getView().onFinishLoading()
                )
        );
    }
}
