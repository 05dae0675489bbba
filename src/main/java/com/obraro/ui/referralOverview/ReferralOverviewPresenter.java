/*
 * Runs the referral overview request as an Rx stream and sends its outcome to the attached view on
 * the main thread.
 */
package com.obraro.ui.referralOverview;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetReferralOverviewApi;
import com.obraro.baseclass.AbsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReferralOverviewPresenter extends AbsPresenter<ReferralOverviewContract.View> implements ReferralOverviewContract.Presenter {


    @Override
    public void getKZSdkGetReferralOverviewApi(Context context, GetKZSdkGetReferralOverviewApi getKZSdkGetReferralOverviewApi) {
        // The subscription is registered with addDisposable; the response goes to the view's
        // response callback, any error goes to the throwable callback, and completion does
        // nothing.
        addDisposable(getKZSdkGetReferralOverviewApi.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response ->
                        getView().getKZSdkGetReferralOverviewApiResponse(response),
                        throwable -> getView().getKZSdkGetReferralOverviewApiThrowable("GetKZSdkGetReferralOverviewApi", throwable),
                        () -> {
                        }

                ));
    }
}
