/*
 * Declares the presenter and view contracts for the login and registration screens. Presenters
 * take user input plus a Context and start requests, and results come back through the matching
 * view interface's success or failure callbacks. LoginFragmentPresenter implements LoginPresenter
 * and drives LoginFragmentView; for example, one loginWebApiRx call ends in onLoginSuccess,
 * onLoginFailed or onSocialLoginFailed. Every view extends AbsView, and the presenter calls
 * onLoading and onFinishLoading on the view, so those hooks come from AbsView rather than from the
 * interfaces here.
 */
package com.obraro.ui.login;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.SocialRegisterPlatform;

import java.util.ArrayList;

public interface LoginContract {

    interface LogActivityPresenter{
        void getInstantInfo(Context context);
    }

    interface LoginPresenter{
        /**
         * In the implementation shown, an empty loginName together with an empty password selects
         * the social login, which uses platform, socialId and accessToken. Any other input selects
         * the credential login, which uses loginName, password, captchaValidate and verifyCode.
         * The rememberMe flag decides whether any request is sent at all.
         */
        void loginWebApiRx(Context context,
                           boolean rememberMe,
                           String loginName,
                           String password,
                           boolean rememberPassword,
                           String captchaValidate,
                           String verifyCode,
                           String platform,
                           String socialId,
                           String accessToken);
        void getRegParamRx(Context context);
        /**
         * The two flags are not used to build any request. The implementation hands them back
         * unchanged in getLoginParamSuccess, so the view can act on them once the parameters have
         * arrived.
         */
        void getLoginParam(Context context, boolean autoLogin, boolean rememberPassword);
    }

    interface RegPresenter{

        void requestRegParamRx(Context context);
        /**
         * The parameters are positional, and many neighbouring ones are Strings, so the compiler
         * will not catch two swapped arguments. Callers and implementations must keep exactly this
         * order.
         */
        void registerAccountRx(Context context,
                               String loginName,
                               String firstName,
                               String lastName,
                               String password,
                               String confirmPassword,
                               String email,
                               String mobile,
                               int pDay,
                               int pMonth,
                               int pYear,
                               String currency,
                               String securityQuestion,
                               String securityAnswer,
                               String referralCode,
                               String imageCode,
                               String verifyCode,
                               boolean emailPromotion,
                               String province,
                               String city,
                               String address,
                               String bankName,
                               String bankAccount,
                               String wechatId,
                               String qqId,
                               String occupation,
                               String nationalityCode,
                               String displayName,
                               String source,
                               String campaign,
        String nationality);
        /**
         * Takes the same leading parameters as registerAccountRx up to displayName. It then
         * replaces source, campaign and nationality with the social platform and its access token.
         */
        void registerSocialAccountRx(Context context,
                                     String loginName,
                                     String firstName,
                                     String lastName,
                                     String password,
                                     String confirmPassword,
                                     String email,
                                     String mobile,
                                     int pDay,
                                     int pMonth,
                                     int pYear,
                                     String currency,
                                     String securityQuestion,
                                     String securityAnswer,
                                     String referralCode,
                                     String imageCode,
                                     String verifyCode,
                                     boolean emailPromotion,
                                     String province,
                                     String city,
                                     String address,
                                     String bankName,
                                     String bankAccount,
                                     String wechatId,
                                     String qqId,
                                     String occupation,
                                     String nationalityCode,
                                     String displayName,
                                     SocialRegisterPlatform socialPlatform,
                                     String socialAccessToken);
        void loadMemberInfoRx(Context context, String loginName, String password);
        void loginWebApiRx(Context context);
        void mobileEnable(Context context, String mobile);
        void requestEmailVerifyCodeRx(Context context, String email, String code);
        void requestPhoneVerifyCodeRx(Context context, String email, String code, String prefixCode);
        void requestRegistrationCode(Context context);
    }

    /**
     * LoginFragmentPresenter calls these callbacks. getRegParamRx reports through
     * getRegParamRxSuccess or getRegParamRxFailed. getLoginParam first calls getRegParamSuccess
     * and then reports through getLoginParamSuccess or getLoginParamFailed.
     */
    interface LoginFragmentView extends AbsView {
        /**
         * Receives the rememberMe value that was passed to loginWebApiRx, not a separate
         * auto-login setting.
         */
        void onLoginSuccess(boolean isAutoLogin);
        /**
         * Used for a failed credential login, meaning the socialId and platform passed to
         * loginWebApiRx were both empty.
         */
        void onLoginFailed(Throwable throwable);
        /**
         * Used instead of onLoginFailed whenever socialId or platform was non-empty. The failure
         * can be a CompositeException if both merged requests failed.
         */
        void onSocialLoginFailed(Throwable throwable);
        void getRegParamRxSuccess(RegistrationParameters registrationParameters);
        void getRegParamRxFailed(Throwable throwable);
        void getRegParamSuccess(RegistrationParameters registrationParameters);
        /**
         * autoLogin and rememberPassword are the same values that were given to getLoginParam.
         */
        void getLoginParamSuccess(ClientInstantInfo clientInstantInfo, boolean autoLogin, boolean rememberPassword);
        void getLoginParamFailed(Throwable throwable);
    }

    interface LoginActivityView extends AbsView {
        void getInstantInfoSuccess(ClientInstantInfo clientInstantInfo);
        void getInstantInfoThrowable(Throwable throwable);
    }

    /**
     * Callbacks for the registration screen. Most requests pair a Success callback carrying the
     * result with a Failed callback carrying the Throwable.
     */
    interface RegisterFragmentView extends AbsView {
        void onRequestRegParamSuccess(RegistrationParameters registrationParameters);
        void onRequestRegParamFailed(Throwable throwable);
        /**
         * Receives the member string and the password, so the view can log in right after
         * registering.
         */
        void onRegisterAccountSuccess(String member, String password);
        void onRegisterAccountFailed(Throwable throwable);
        void onRegisterSocialAccountSuccess(String member, String password);
        void onRegisterSocialAccountFailed(Throwable throwable);
        void onRequestRegCodeSuccess(RegistrationParameters registrationParameters);
        void onRequestRegCodeFailed(Throwable throwable);
        void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSmsResult);
        void onRequestVerifyCodeFailed(Throwable throwable);
        void onRequestEmailVerifyCodeSuccess(Integer time);
        void onRequestEmailVerifyCodeFailed(Throwable throwable);
        void onRequestSupportedPhoneCountrySuccess(ArrayList<PhoneCountry> phoneCountryArrayList);
        void onLoginSuccess();
        void onLoginFailed(Throwable throwable);
        /**
         * Reports whether the mobile number given to mobileEnable can be used. Errors arrive
         * separately through enableMobileThrowable as an ObraroException.
         */
        void isMobileEnabled(Boolean enabled);
        void enableMobileThrowable(ObraroException throwable);
    }

}
