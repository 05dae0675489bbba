/*
 * Gathers the fields of a social-login registration and sends them through the SDK's social
 * register request. Callers use the void setters, then execute. doRequest goes through regAccount,
 * which builds a fresh request via getApi and maps each response to true. getApi copies only the
 * fields that carry a value, except provider and providerId, which are always set. The result
 * therefore reports success by emission alone and failure through the error path.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SocialRegisterAPI;

import io.reactivex.Observable;

/**
 * 注册SDK API及处理
 */
public class GetKZSdkSocialRegisterApi extends BaseKzSdkRx<Boolean> {
    /**
     * Birthday parts are Integer so that null can mean unset; only null is skipped, so 0 would be
     * sent as a value.
     */
    private Integer paramBirthdayDay;
    private Integer paramBirthdayMonth;
    private Integer paramBirthdayYear;
    private String paramRealName;
    private String paramEmail;
    private String paramPhone;
    private String paramVerifycode;
    private String paramQq;
    /**
     * gpn is sent through setRfc on the request, not through a setter of its own name.
     */
    private String gpn;
    private String paramLoginName;
    private String paramPassword;
    private String paramAgentCode;
    private String paramWithdrawPassword;
    /**
     * The messenger fields are sent through setWhatsapp, setTelegram and similar setters without
     * the param prefix, each only when non-empty.
     */
    private String paramWhatsapp;
    private String paramTelegram;
    private String paramSkype;
    private String paramFacebook;
    private String paramLine;
    private String paramZalo;
    private String paramWeiXin;
    private String paramSmsCode;
    private String phoneCountry;
    private String utm;
    private String captchaValidate;
    private String emailCode;
    private String visitorId;

    /**
     * socialId and platform are optional like most fields, while provider and providerId further
     * down are always passed.
     */
    private String socialId;

    private String platform;

    private String provider;

    private String providerId;


    /**
     * Each call builds a new SocialRegisterAPI from ObraroAPI and copies the current field values,
     * so a request built after a setter call sees the new value.
     */
    @Override
    protected SocialRegisterAPI getApi() {

        // 綁定参数
        SocialRegisterAPI api = ObraroAPI.socialRegister();


        // String fields are copied only when TextUtils.isEmpty is false, so null and "" alike
        // leave the parameter off; for example, paramEmail = "" sends no email.
        if (!TextUtils.isEmpty(paramLoginName)) {
            api.setParamLoginName(paramLoginName);
        }
        if (!TextUtils.isEmpty(paramPassword)) {
            api.setParamPassword(paramPassword);
        }

        if (!TextUtils.isEmpty(paramWithdrawPassword)) {
            api.setParamWithdrawPassword(paramWithdrawPassword);
        }
        if (!TextUtils.isEmpty(paramRealName)) {
            api.setParamRealName(paramRealName);
        }
        if (!TextUtils.isEmpty(paramAgentCode)) {
            api.setParamAgentCode(paramAgentCode);
        }

        if (!TextUtils.isEmpty(paramEmail)) {
            api.setParamEmail(paramEmail);
        }
        if (!TextUtils.isEmpty(paramPhone)) {

            api.setParamPhone(paramPhone);

        }
        if (!TextUtils.isEmpty(paramQq)) {
            api.setParamQq(paramQq);
        }

        // Day, month and year are set independently; supplying only the year, say 1990, sends just
        // that part.
        if (paramBirthdayDay != null) {
            api.setParamBirthdayDay(paramBirthdayDay);
        }

        if (paramBirthdayMonth != null) {
            api.setParamBirthdayMonth(paramBirthdayMonth);
        }

        if (paramBirthdayYear != null) {
            api.setParamBirthdayYear(paramBirthdayYear);
        }

        if (!TextUtils.isEmpty(paramVerifycode)) {
            api.setParamVerifycode(paramVerifycode);
        }

        if (!TextUtils.isEmpty(paramWeiXin)) {
            api.setWeiXin(paramWeiXin);
        }

        if (!TextUtils.isEmpty(paramSmsCode)) {
            api.setSmsCode(paramSmsCode);
        }

        if (!TextUtils.isEmpty(phoneCountry)) {
            api.setPhoneCountry(phoneCountry);
        }

        if (!TextUtils.isEmpty(paramWhatsapp)) {
            api.setWhatsapp(paramWhatsapp);
        }

        if (!TextUtils.isEmpty(paramTelegram)) {
            api.setTelegram(paramTelegram);
        }

        if (!TextUtils.isEmpty(paramSkype)) {
            api.setSkype(paramSkype);
        }

        if (!TextUtils.isEmpty(paramFacebook)) {
            api.setFacebook(paramFacebook);
        }

        if (!TextUtils.isEmpty(paramLine)) {
            api.setLine(paramLine);
        }

        if (!TextUtils.isEmpty(paramZalo)) {
            api.setZalo(paramZalo);
        }

        if (!TextUtils.isEmpty(gpn)) {
            api.setRfc(gpn);
        }


        // utm goes out as the UTM code parameter via setUtmCode.
        if (!TextUtils.isEmpty(utm)) {
            api.setUtmCode(utm);
        }

        if (!TextUtils.isEmpty(captchaValidate)) {
            api.setCaptchaValidate(captchaValidate);
        }

        if (!TextUtils.isEmpty(emailCode)) {
            api.setEmailCode(emailCode);
        }


        if (!TextUtils.isEmpty(visitorId)) {
            api.setVisitorId(visitorId);
        }

        if (!TextUtils.isEmpty(socialId)) {
            api.setSocialId(socialId);
        }

        if (!TextUtils.isEmpty(platform)) {
            api.setPlatform(platform);
        }

        // provider and providerId skip the emptiness check and are set even when null, after every
        // optional field.
        api.setProvider(provider);
        api.setProviderId(providerId);
        return api;
    }


    public GetKZSdkSocialRegisterApi(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {


        // Delegates to regAccount, which holds the actual request chain.
        return regAccount();

    }

    private Observable<Boolean> regAccount() {

        // 开始注册时的API
        return getApi().requestRx(context)
                .map(info -> {
                    // Each emitted response, whatever its content, becomes true; errors bypass map
                    // and reach the subscriber.
                    return true;
                });

    }


    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * phoneCountry accompanies paramPhone but is sent independently, so either can go without the
     * other.
     */
    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    /**
     * Stored as paramSmsCode and sent via setSmsCode.
     */
    public void setParamSmsCode(String paramSmsCode) {
        this.paramSmsCode = paramSmsCode;
    }

    public void setParamAgentCode(String paramAgentCode) {
        this.paramAgentCode = paramAgentCode;
    }

    public void setParamBirthdayDay(Integer paramBirthdayDay) {
        this.paramBirthdayDay = paramBirthdayDay;
    }

    public void setParamBirthdayMonth(Integer paramBirthdayMonth) {
        this.paramBirthdayMonth = paramBirthdayMonth;
    }

    public void setParamBirthdayYear(Integer paramBirthdayYear) {
        this.paramBirthdayYear = paramBirthdayYear;
    }

    public void setParamEmail(String paramEmail) {
        this.paramEmail = paramEmail;
    }

    public void setParamLoginName(String paramLoginName) {
        this.paramLoginName = paramLoginName;
    }

    public void setParamPassword(String paramPassword) {
        this.paramPassword = paramPassword;
    }

    public void setParamPhone(String paramPhone) {
        this.paramPhone = paramPhone;
    }

    public void setParamQq(String paramQq) {
        this.paramQq = paramQq;
    }

    public void setParamRealName(String paramRealName) {
        this.paramRealName = paramRealName;
    }

    /**
     * paramVerifycode is sent through setParamVerifycode, separately from the SMS code, email code
     * and captcha fields.
     */
    public void setParamVerifycode(String paramVerifycode) {
        this.paramVerifycode = paramVerifycode;
    }

    public void setParamWithdrawPassword(String paramWithdrawPassword) {
        this.paramWithdrawPassword = paramWithdrawPassword;
    }

    /**
     * setWeiXin and setParamWeiXin both write paramWeiXin, so whichever is called last decides the
     * value sent.
     */
    public void setWeiXin(String paramWeiXin) {
        this.paramWeiXin = paramWeiXin;
    }

    public void setParamWhatsapp(String paramWhatsapp) {
        this.paramWhatsapp = paramWhatsapp;
    }

    public void setParamTelegram(String paramTelegram) {
        this.paramTelegram = paramTelegram;
    }

    public void setParamSkype(String paramSkype) {
        this.paramSkype = paramSkype;
    }

    public void setParamFacebook(String paramFacebook) {
        this.paramFacebook = paramFacebook;
    }

    public void setParamLine(String paramLine) {
        this.paramLine = paramLine;
    }

    public void setParamZalo(String paramZalo) {
        this.paramZalo = paramZalo;
    }

    public void setGpn(String gpn) {
        this.gpn = gpn;
    }

    public void setParamWeiXin(String paramWeiXin) {
        this.paramWeiXin = paramWeiXin;
    }


    public void setUtm(String utm) {
        this.utm = utm;
    }

    /**
     * captchaValidate and emailCode are forwarded as they are when non-empty; no format is checked
     * here.
     */
    public void setCaptchaValidate(String captchaValidate) {
        this.captchaValidate = captchaValidate;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    /**
     * visitorId is optional and sent only when non-empty.
     */
    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * Both provider setters feed values that getApi always passes on, so leaving them unset sends
     * null.
     */
    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
