/*
 * Turns view requests into Rx calls, hands each subscription to addDisposable from the base
 * presenter, and routes results and errors back through getView(). Two methods chain a second
 * request with flatMap. The deposit-option fetch waits until the withdraw bank list has been
 * stored in KZGameCache. Applying to an activity is followed by a fresh fetch of the activity
 * list.
 */
package com.obraro.ui.fragment.PromotionFragment;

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
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;

import java.util.ArrayList;

public class PromotionFragmentPresenter extends AbsPresenter<PromotionFragmentContract.View> implements PromotionFragmentContract.Presenter {

    public PromotionFragmentPresenter() {
    }

    @Override
    public void getKZSdkActivityContentApi(Context context, final ActivityInfo data) {
        // Needs a non-null data; only its activity id is sent.
        GetKZSdkActivityContentApi request = new GetKZSdkActivityContentApi(context, data.getActId());
        addDisposable(request.execute()
                .subscribe(
                        result -> getView().getKZSdkActivityContentApiResponse(result),
                        error -> getView().getKZSdkActivityContentApiThrowable("getActivityContent", error)));
    }


    @Override
    public void getKZSdkActivitiesApi(final Context context) {
        GetKZSdkActivitiesApi request = new GetKZSdkActivitiesApi(context);
        addDisposable(request.execute()
                .subscribe(
                        result -> getView().getKZSdkActivitiesApiResponse(result),
                        error -> getView().getKZSdkActivitiesApiThrowable("getActivitiesApi", error),
                        () -> {
                        }));
    }

    @Override
    public void callKZSdkDepositOptionApi(Context context) {

        // The withdraw bank list is requested first. Its result is cast to WithdrawInfo and stored
        // before the deposit-option request is built, so if that first request fails, no deposit
        // options are requested.
        GetKZSdkWithdrawBankListAPI request = new GetKZSdkWithdrawBankListAPI(context);
        addDisposable(request.execute()
                .doOnSubscribe(disposable -> {
                    // The indicator is turned off on error or completion, not in the result
                    // callback.
                    getView().onLoading();
                })
                .flatMap(result -> {
                    KZGameCache.Client.putStoredWithdrawInfo(context, (WithdrawInfo) result);

                    GetKZSdkDepositOptionApi get = new GetKZSdkDepositOptionApi(context);

                    return get.execute();
                })
                .subscribe(result -> {
                    DepositOption data = (DepositOption) result;
                    getView().getDepositOptionRxResponse(data);
                }, error -> {
                    // Errors from either request only stop the indicator and print the stack
                    // trace; the view gets no error callback.
                    getView().onFinishLoading();
                    error.printStackTrace();
                }, () -> getView().onFinishLoading()));

    }

    @Override
    public void getKZSdkApplyActivityApi(Context context, ActivityInfo data, ArrayList<ActivityForm> activityFormArrayList) {
        GetKZSdkApplyActivityApi request = new GetKZSdkApplyActivityApi(context, data.getActId());
        request.setFormId(data.getActId());
        // The list must not be null; when it is empty, no form list is set on the request.
        if (!activityFormArrayList.isEmpty()) {
            request.setActivityFormList(activityFormArrayList);
        }

        // The apply result is ignored. On success the activity list is fetched again for the view,
        // and a failure in either step goes to the apply throwable callback.
        addDisposable(request.suppressErrorToast(true).execute()
                .flatMap(bool -> {
                    GetKZSdkActivitiesApi api = new GetKZSdkActivitiesApi(context);
                    return api.execute();
                })
                .subscribe(
                        result -> getView().getKZSdkApplyActivityApiResponse(result),
                        error -> getView().getKZSdkApplyActivityApiThrowable("getApplyActivity", error)));
    }

}
