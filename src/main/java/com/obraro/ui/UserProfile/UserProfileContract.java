/*
 * Declares the contract between the user-profile screen and its presenter. The presenter interface
 * has four requests: member info, login, member edit and registration parameters. The view
 * interface has a success and a failure callback for each, and the presenter answers through
 * these. Failure callbacks that take a String receive a tag naming the request that failed.
 */
package com.obraro.ui.UserProfile;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.MemberInfo;

public class UserProfileContract {

    interface View extends AbsView {
        void getKZSdkMemberInfoResponse(MemberInfo memberInfo);
        void getKZSdkMemberInfoThrowable(Throwable throwable);
        void getKZSdkEditMemberInfoApiResponse(boolean isSuccess);
        void getKZSdkEditMemberInfoApiThrowable(String type, Throwable throwable);
        void getKZSdkLoginApiResponse(MemberInfo memberInfo,String password);
        void getKZSdkLoginApiThrowable(String type, Throwable throwable);
        void onRequestRegParamSuccess(RegistrationParameters registrationParameters, String isCrossReg);
        void onRequestRegParamFailed(String type, Throwable throwable);

    }

    interface Presenter {
        void getKZSdkMemberInfoApi(Context context);
        void getKZSdkLoginApi(Context context,String loginName, String password);
        void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi);
        void requestRegParamRx(Context context,String provider);
    }
}
