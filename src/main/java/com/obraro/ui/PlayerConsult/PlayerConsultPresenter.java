/*
 * Runs the player consult requests as Rx streams and registers each subscription with
 * addDisposable. It routes every result or error to the matching callback on the attached view.
 */
package com.obraro.ui.PlayerConsult;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitFeedbackApi;
import com.obraro.baseclass.AbsPresenter;

public class PlayerConsultPresenter extends AbsPresenter<PlayerConsultContract.View> implements PlayerConsultContract.Presenter {

    @Override
    public void callSubmitFeedbackApi(GetKZSdkSubmitFeedbackApi api) {
        // The emitted value is ignored, so the view receives true on every emission.
        // onFinishLoading runs only on completion, so after an error the view's throwable handler
        // has to end the loading state itself.
        addDisposable(api.execute().subscribe(success ->  {
            getView().getSubmitFeedbackApiResponse(true);
        }, throwable -> {
            getView().getSubmitFeedbackApiThrowable(throwable);
        }, () -> {
            getView().onFinishLoading();
        }));
    }

    @Override
    public void callGetVerifyCode(Context context) {
        // This is the only request here that calls onLoading itself, at subscription time. It has
        // no completion callback, so ending the loading state is left to the view's success and
        // failure handlers.
        addDisposable(new GetKZSdkRegistrationParamApi(context).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(object -> {
                    getView().getVerifyCodeSuccess(object);
                }, throwable -> {
                    getView().getVerifyCodeFailed(throwable);
                }));
    }

    @Override
    public void callGetFeedbackApi(GetKZSdkGetFeedbackApi api) {
        // Like the submit call, this shows no loading state itself and finishes loading only on
        // completion, not on error.
        addDisposable(api.execute()
                .subscribe(data -> {
                    getView().getFeedbackListSuccess(data);
                }, throwable -> {
                    getView().getFeedbackListFailed(throwable);
                }, () -> getView().onFinishLoading()));
    }
}
