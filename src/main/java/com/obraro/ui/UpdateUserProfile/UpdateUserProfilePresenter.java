/*
 * Runs each profile request as an observable and routes its outcome to the contract's View
 * callbacks. Each subscription goes through addDisposable, and every completion handler except
 * none is empty. Only the two "request verification" calls call onFinishLoading, and only when
 * they fail. All other loading-state handling is left to the view.
 */
package com.obraro.ui.UpdateUserProfile;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.baseclass.AbsPresenter;

import java.util.ArrayList;

public class UpdateUserProfilePresenter extends AbsPresenter<UpdateUserProfileContract.View> implements UpdateUserProfileContract.Presenter {

    @Override
    public void getKZSdkMemberInfoApi(Context context) {
        // The presenter builds its own member-info request from the context, unlike the other
        // methods, which receive a prepared api object.
        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribe(memberInfo -> getView().getKZSdkMemberInfoResponse(memberInfo),
                        throwable -> getView().getKZSdkMemberInfoThrowable(throwable),
                        () -> {
                        }));
    }

    @Override
    public void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi api, ArrayList<String> appendNewField) {
        // The context parameter is unused. Only the prepared api object drives the call.
        addDisposable(api.execute()
                .subscribe(isSuccess -> getView().getKZSdkEditMemberInfoApiResponse(isSuccess, appendNewField),
                        throwable -> getView().getKZSdkEditMemberInfoApiThrowable("getEditMemberInfo", throwable),
                        () -> {
                        }));
    }

    @Override
    public void callRequestVerifyPlayerEmailApi(GetKZSdkRequestVerifyPlayerEmailApi api) {
        // A successful send does not end the loading state here. Only the error path calls
        // onFinishLoading, after reporting the error.
        addDisposable(api.execute().subscribe(result -> getView().requestVerifyPlayerEmailApiResponse(result), throwable -> {
            getView().requestVerifyPlayerEmailApiThrowable("callRequestVerifyPlayerEmailApi", throwable);
            getView().onFinishLoading();
        }, () -> {
        }));
    }

    @Override
    public void callVerifyPlayerEmailApi(GetKZSdkVerifyPlayerEmailApi api) {
        // The result status is reduced to a boolean: status 0 gives true, and any other value, for
        // example 3, gives false.
        addDisposable(api.execute().subscribe(result -> getView().verifyPlayerEmailApiResponse(result.getStatus() == 0),
                throwable -> getView().verifyPlayerEmailApiThrowable("callRequestVerifyPlayerEmailApi", throwable), () -> {
                }));
    }

    @Override
    public void callRequestVerifyPlayerPhoneAPI(GetKZSdkRequestVerifyPlayerPhoneApi api) {
        // The failure path runs in the opposite order to the email variant: loading ends first,
        // then the error callback fires.
        addDisposable(api.execute().subscribe(result -> getView().requestVerifyPlayerPhoneAPIResponse(result), throwable -> {
            getView().onFinishLoading();
            getView().requestVerifyPlayerPhoneAPIThrowable("callRequestVerifyPlayerPhoneAPI", throwable);
        }, () -> {
        }));
    }

    @Override
    public void callVerifyPlayerPhoneApi(GetKZSdkVerifyPlayerPhoneApi api) {
        // Uses the same status-0 rule as email verification to decide whether the phone counts as
        // verified.
        addDisposable(api.execute().subscribe(result -> getView().verifyPlayerPhoneApiResponse(result.getStatus() == 0),
                throwable -> getView().verifyPlayerPhoneApiThrowable("callVerifyPlayerPhoneApi", throwable), () -> {
                }));
    }

}
