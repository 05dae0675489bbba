/*
 * Defines the two-sided contract for the profile-editing screen. The view calls the Presenter
 * methods to start edit, member-info, email-verification and phone-verification requests. The
 * presenter reports each result back through the matching pair of View callbacks, one for success
 * and one for failure. Both interfaces are package-private, so only classes in this package can
 * implement or call them.
 */
package com.obraro.ui.UpdateUserProfile;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.SendEmailResult;
import com.kzingsdk.entity.SendSmsResult;

import java.util.ArrayList;

public class UpdateUserProfileContract {

    interface Presenter {

        /**
         * appendNewField is not sent with the request; the presenter hands it back unchanged as
         * newFields when the edit succeeds.
         */
        void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi api, ArrayList<String> appendNewField);

        void getKZSdkMemberInfoApi(Context context);

        void callRequestVerifyPlayerEmailApi(GetKZSdkRequestVerifyPlayerEmailApi api);

        void callVerifyPlayerEmailApi(GetKZSdkVerifyPlayerEmailApi api);

        void callRequestVerifyPlayerPhoneAPI(GetKZSdkRequestVerifyPlayerPhoneApi api);

        void callVerifyPlayerPhoneApi(GetKZSdkVerifyPlayerPhoneApi api);

    }

    interface View extends AbsView {

        /**
         * isSuccess is the value emitted by the edit request, and newFields is the list the caller
         * passed in.
         */
        void getKZSdkEditMemberInfoApiResponse(boolean isSuccess, ArrayList<String> newFields);

        void getKZSdkEditMemberInfoApiThrowable(String methodName, Throwable throwable);

        void getKZSdkMemberInfoResponse(MemberInfo memberInfo);

        void getKZSdkMemberInfoThrowable(Throwable throwable);

        void requestVerifyPlayerEmailApiResponse(SendEmailResult sendEmailResult);

        void requestVerifyPlayerEmailApiThrowable(String methodName, Throwable throwable);

        /**
         * isVerified is true only when the verification result's status equals 0. The same rule
         * applies to the phone callback.
         */
        void verifyPlayerEmailApiResponse(boolean isVerified);

        void verifyPlayerEmailApiThrowable(String methodName, Throwable throwable);

        void requestVerifyPlayerPhoneAPIResponse(SendSmsResult sendSmsResult);

        void requestVerifyPlayerPhoneAPIThrowable(String methodName, Throwable throwable);

        void verifyPlayerPhoneApiResponse(boolean isVerified);

        void verifyPlayerPhoneApiThrowable(String methodName, Throwable throwable);

    }
}
