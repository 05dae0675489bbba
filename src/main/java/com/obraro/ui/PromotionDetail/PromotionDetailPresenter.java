/*
 * Implements the promotion detail requests as Rx chains registered with addDisposable. Applying
 * runs the apply request and then reloads all activities. The deposit path fetches the withdrawal
 * bank list, caches it, and then fetches deposit options. Each chain's result goes to a matching
 * view callback; the view ends loading for content and apply, and this class ends it for deposit.
 */
package com.obraro.ui.PromotionDetail;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivityContentApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkApplyActivityApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.ActivityInfo;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.ActivityForm;

import java.util.ArrayList;

public class PromotionDetailPresenter extends AbsPresenter<PromotionDetailContract.View> implements PromotionDetailContract.Presenter {

    @Override
    public void getKZSdkActivityContentApi(Context context, ActivityInfo activityInfo) {
        // Failures are tagged "getActivityContent", which the view only logs.
        addDisposable(new GetKZSdkActivityContentApi(context, activityInfo.getActId()).execute()
                .subscribe(mActivityContentResult -> {
                    getView().getKZSdkActivityContentApiResponse(mActivityContentResult);
                }, throwable -> {
                    getView().getKZSdkActivityContentApiThrowable("getActivityContent", throwable);
                }));
    }

    @Override
    public void getKZSdkApplyActivityApi(Context context, ActivityInfo activityInfo, ArrayList<ActivityForm> activityFormInfo) {
        GetKZSdkApplyActivityApi getKZSdkApplyActivityApi = new GetKZSdkApplyActivityApi(context, activityInfo.getActId());
        getKZSdkApplyActivityApi.setFormId(activityInfo.getActId());
        // Form answers are attached only when the dialog supplied some; an empty list sends none.
        if (!activityFormInfo.isEmpty()) {
            getKZSdkApplyActivityApi.setActivityFormList(activityFormInfo);
        }

        // Error toasts from the apply request are suppressed, since the view shows its own toast
        // or dialog for errors. On success the full activity list is reloaded so the view can
        // refresh the join state. An error in either request reaches the same throwable handler.
        addDisposable(getKZSdkApplyActivityApi.suppressErrorToast(true).execute()
                .flatMap(success -> new GetKZSdkActivitiesApi(context).execute())
                .subscribe(activityItems -> {
                    getView().getKZSdkApplyActivityApiResponse(activityItems);
                }, throwable -> {
                    getView().getKZSdkApplyActivityApiThrowable("getApplyActivity", throwable);
                }));
    }

    @Override
    public void callKZSdkDepositOptionApi(Context context) {
        // doOnSubscribe shows loading before the bank list request starts.
        addDisposable(new GetKZSdkWithdrawBankListAPI(context).execute()
                .doOnSubscribe(consumer -> getView().onLoading())
                .flatMap(result -> {
                    // Stores the withdrawal bank list in the client cache before the deposit
                    // option request. The view never receives this data directly.
                    KZGameCache.Client.putStoredWithdrawInfo(context, result);
                    return new GetKZSdkDepositOptionApi(context).execute();
                })
                .subscribe(result -> {
                    getView().getDepositOptionRxResponse(result);
                }, throwable -> {
                    // Errors only end loading and print the stack trace. The view gets no error
                    // callback, so it does not navigate.
                    getView().onFinishLoading();
                    throwable.printStackTrace();
                }, () -> {
                    // Completion ends loading after the deposit option has been delivered and the
                    // view has started navigating.
                    getView().onFinishLoading();
                }));
    }
}
