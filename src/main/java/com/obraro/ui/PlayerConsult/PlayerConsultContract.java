/*
 * Defines the view and presenter interfaces for the player consult screen. The presenter takes
 * prepared feedback-submit and feedback-list request objects, or a Context for verification
 * parameters. It reports each outcome back through one success callback and one failure callback
 * on the view.
 */
package com.obraro.ui.PlayerConsult;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitFeedbackApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.GetFeedbackResult;

public class PlayerConsultContract {

    /**
     * Besides these callbacks, the view gets loading-state methods from AbsView, which the
     * presenter calls around some requests.
     */
    interface View extends AbsView {
        void getSubmitFeedbackApiResponse(boolean success);
        void getSubmitFeedbackApiThrowable(Throwable throwable);
        void getVerifyCodeSuccess(RegistrationParameters object);
        void getVerifyCodeFailed(Throwable e);
        void getFeedbackListSuccess(GetFeedbackResult feedbackResult);
        void getFeedbackListFailed(Throwable e);
    }

    interface Presenter {
        void callSubmitFeedbackApi(GetKZSdkSubmitFeedbackApi api);
        void callGetVerifyCode(Context context);
        void callGetFeedbackApi(GetKZSdkGetFeedbackApi api);
    }
}
