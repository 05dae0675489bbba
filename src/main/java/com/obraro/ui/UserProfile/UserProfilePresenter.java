/*
 * Implements the user-profile requests. Each method builds or takes an SDK request object,
 * subscribes to the observable its execute() returns and hands the subscription to addDisposable.
 * A success value goes to the matching View success callback, and an error goes to the matching
 * failure callback. Three of the four pass a fixed tag string with the error. getView() is cast to
 * the contract View on every callback, so the attached view must implement that interface.
 */
package com.obraro.ui.UserProfile;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkLoginWebApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.util.AppsFlyerUtil;

public class UserProfilePresenter extends AbsPresenter<UserProfileContract.View> implements UserProfileContract.Presenter {

    @Override
    public void getKZSdkMemberInfoApi(Context context) {
        addDisposable(new GetKZSdkMemberInfoApi(context).execute()
                .subscribe(memberInfo -> {
                            ((UserProfileContract.View) getView()).getKZSdkMemberInfoResponse(memberInfo);
                        },
                        throwable ->
                        {
                            ((UserProfileContract.View) getView()).getKZSdkMemberInfoThrowable(throwable);
                        },
                        () -> {  //doOnComplete

                        }));
    }

    @Override
    public void getKZSdkLoginApi(Context context,String loginName, String password) {
        // Login sends the AppsFlyer UID as provider id under the provider name "appsflyer". The
        // password argument is passed back with the member info so the view receives both
        // together.
        addDisposable(new GetKZSdkLoginWebApi(context)
                .setLoginName(loginName)
                .setPassword(password)
                .setProvider("appsflyer")
                .setProviderId(AppsFlyerUtil.getUID(context))
                .execute()
                .subscribe(memberInfo
                                -> {
                            ((UserProfileContract.View) getView())
                                    .getKZSdkLoginApiResponse(memberInfo,password);
                        },
                        e -> {
                            ((UserProfileContract.View) getView())
                                    .getKZSdkLoginApiThrowable("getLoginApi",e);
                        },
                        () -> {
                        }));
    }

    @Override
    public void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi) {
        // The caller builds and configures the edit request; this method only executes it and
        // forwards the boolean result.
        addDisposable(getKZSdkEditMemberInfoApi
                .execute()
                .subscribe(bool
                                -> {
                            ((UserProfileContract.View) getView()).getKZSdkEditMemberInfoApiResponse(bool);
                        },
                        e -> {
                            ((UserProfileContract.View) getView()).getKZSdkEditMemberInfoApiThrowable("getEditMemberInfo", e);
                        },
                        () -> {
                        }));
    }


    @Override
    public void requestRegParamRx(Context context, String isCrossReg) {
        // The second argument is not sent with the request; it is passed unchanged to
        // onRequestRegParamSuccess along with the fetched parameters. No completion callback is
        // given here.
        addDisposable(new GetKZSdkRegistrationParamApi(context).execute()
                .subscribe(param -> {
                            ((UserProfileContract.View) getView()).onRequestRegParamSuccess(param, isCrossReg);
                        },
                        throwable -> {
                            ((UserProfileContract.View) getView()).onRequestRegParamFailed("RequestRegisterParams", throwable);
                        }));

    }



}
