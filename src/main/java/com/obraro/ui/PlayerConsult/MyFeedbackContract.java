/*
 * Declares the two sides of the feedback screen's view–presenter pair. Presenter offers one call
 * per server operation: submit feedback, fetch a verification code, list feedback, mark feedback
 * read and update self-consult status. View receives a matching success and failure callback for
 * each of these five operations.
 */
package com.obraro.ui.PlayerConsult;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkUpdateSelfConsultStatusAPI;
import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.GetFeedbackResult;
import com.kzingsdk.entity.SimpleApiResult;

public class MyFeedbackContract {

    interface View extends AbsView {
        void getSubmitFeedbackApiResponse(boolean success);

        void getSubmitFeedbackApiThrowable(Throwable throwable);

        void getVerifyCodeSuccess(RegistrationParameters response);

        void getVerifyCodeFailed(Throwable throwable);

        void getFeedbackListSuccess(GetFeedbackResult response);

        void getFeedbackListFailed(Throwable throwable);

        void getReadFeedbackApiSuccess(SimpleApiResult response);

        void getReadFeedbackApiFailed(Throwable throwable);

        void updateSelfConsultStatusSuccess(SimpleApiResult simpleApiResult);

        void updateSelfConsultStatusFailed(Throwable throwable);
    }

    interface Presenter {
        /**
         * The caller configures the API object (text, paging, code) before passing it in; the
         * presenter only executes it and routes the outcome.
         */
        void callSubmitFeedbackApi(GetKZSdkSubmitFeedbackApi apiCaller);

        void callGetVerifyCode(Context context);

        void callGetFeedbackApi(GetKZSdkGetFeedbackApi apiCaller);

        void callReadFeedbackApi(GetKZSdkReadFeedbackApi apiCaller);

        void callUpdateSelfConsultStatusApi(GetKZSdkUpdateSelfConsultStatusAPI apiCaller);
    }
}
