/*
 * Runs feedback-related API requests and sends each outcome back to the attached view. Every
 * method subscribes to an execute() stream, hands the subscription to addDisposable, and maps
 * emitted values, errors and, where given, completion onto the View callbacks from
 * MyFeedbackContract. Only the verify-code and self-consult-status calls show loading on
 * subscribe; for the others, the caller is expected to have shown it. No error handler here ends
 * loading, so each view failure callback owns that step.
 */
package com.obraro.ui.PlayerConsult;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkUpdateSelfConsultStatusAPI;
import com.obraro.baseclass.AbsPresenter;

public class MyFeedbackPresenter extends AbsPresenter<MyFeedbackContract.View> implements
        MyFeedbackContract.Presenter {

    @Override
    public void callSubmitFeedbackApi(GetKZSdkSubmitFeedbackApi apiCaller) {
        // The emitted response is discarded: the view receives true for each emitted value, and
        // loading is ended only on completion.
        addDisposable(
                apiCaller.execute()
                        .subscribe(
                                response -> getView().getSubmitFeedbackApiResponse(
                                        true),
                                error -> getView().getSubmitFeedbackApiThrowable(
                                        error),
                                () -> getView().onFinishLoading()
                        )
        );
    }

    @Override
    public void callGetVerifyCode(Context context) {
        // Builds its own registration-parameter request from the Context instead of taking a
        // prepared caller. There is no completion handler, so loading started in doOnSubscribe
        // ends only when the view's success or failure callback ends it.
        addDisposable(
                new GetKZSdkRegistrationParamApi(context)
                        .execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .subscribe(
                                response -> getView().getVerifyCodeSuccess(response),
                                error -> getView().getVerifyCodeFailed(error)
                        )
        );
    }


    @Override
    public void callGetFeedbackApi(GetKZSdkGetFeedbackApi apiCaller) {
        // Paging values (offset, page count) are already set on apiCaller by the caller.
        addDisposable(
                apiCaller.execute()
                        .subscribe(
                                response -> getView().getFeedbackListSuccess(response),
                                error -> getView().getFeedbackListFailed(error),
                                () -> getView().onFinishLoading()

                        )
        );
    }

    @Override
    public void callReadFeedbackApi(GetKZSdkReadFeedbackApi apiCaller) {
        addDisposable(
                apiCaller.execute()
                        .subscribe(
                                response -> getView().getReadFeedbackApiSuccess(
                                        response),
                                error -> getView().getReadFeedbackApiFailed(
                                        error),
                                () -> getView().onFinishLoading()
                        )
        );


    }

    @Override
    public void callUpdateSelfConsultStatusApi(GetKZSdkUpdateSelfConsultStatusAPI apiCaller) {
        // This is the only call here that both starts loading on subscribe and ends it on
        // completion.
        addDisposable(
                apiCaller.execute()
                        .doOnSubscribe(disposable -> getView().onLoading())
                        .subscribe(
                                response -> getView().updateSelfConsultStatusSuccess(
                                        response),
                                error -> getView().updateSelfConsultStatusFailed(error),
                                () -> getView().onFinishLoading()
                        )
        );
    }
}
