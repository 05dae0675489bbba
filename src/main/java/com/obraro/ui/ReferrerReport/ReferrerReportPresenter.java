/*
 * Runs the referral report request and reports the outcome to the attached view.
 */
package com.obraro.ui.ReferrerReport;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerReferralReportApi;
import com.obraro.baseclass.AbsPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ReferrerReportPresenter extends AbsPresenter<ReferrerReportContract.View> implements ReferrerReportContract.Presenter{

    @Override
    public void getKZSdkGetPlayerReferralReportApi(Context context, GetKZSdkGetPlayerReferralReportApi api, boolean showLoading) {
        // Results are moved to the main thread before they reach the view. Errors carry the fixed
        // tag shown, completion does nothing, and the subscription is handed to addDisposable.
        addDisposable(api.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getView().getKZSdkGetPlayerReferralReportApiResponse(response),
                        throwable -> getView().getKZSdkGetPlayerReferralReportApiThrowable("GetKZSdkGetPlayerReferralReportApi", throwable),
                        () -> {}));
    }


}
