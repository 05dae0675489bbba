/*
 * Collects player registration details through setters, turns them into one RegAccountAPI request
 * and emits true once that request completes. getApi calls ObraroAPI.regAccount and copies the
 * field values as they stand at that moment. Most string fields are copied only when non-empty,
 * and the birthday fields only when non-null. The provider and withdrawal card fields are passed
 * on as they are, null included. execute defers to baseExecute in BaseKzSdkRx, and doRequest
 * supplies the mapped request stream from regAccount.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RegAccountAPI;

import io.reactivex.Observable;

/**
 * 新增帳號
 */
public class GetKZSdkRegisterAccountApi extends BaseKzSdkRx<Boolean> {

    /**
     * Each optional string field such as this one is sent only when it holds at least one
     * character, so a null or empty value leaves the matching request parameter unset.
     */
    private String paramFacebook;
    private String paramAgentCode;
    private String paramEmail;
    private String paramLoginName;
    private String paramPassword;
    private String paramPhone;
    private String paramQq;
    private String paramRealName;
    private String paramVerifycode;
    private String paramWeiXin;
    private String paramWithdrawPassword;

    private String paramWhatsapp;
    private String paramTelegram;
    private String paramSkype;
    private String paramTiktok;
    private String paramX;
    private String paramLine;
    private String paramGoogle;
    private String paramZalo;

    /**
     * Copied through setSmsCode when non-empty, and phoneCountry is copied through setPhoneCountry
     * under the same rule, independently of whether a phone number was given.
     */
    private String paramSmsCode;
    private String phoneCountry;

    /**
     * Forwarded to the request through setRfc, not through a setter of the same name.
     */
    private String gpn;

    /**
     * Forwarded to the request through setUtmCode when non-empty.
     */
    private String utm;

    private String captchaValidate;

    private String emailCode;

    private String visitorId;

    /**
     * The provider pair is copied without any empty check, so a null here reaches setProvider and
     * setProviderId unchanged.
     */
    private String provider;

    private String providerId;

    private String currency;

    /**
     * Boxed Integer so that null can mean "not supplied"; only null is skipped, so a day of 0
     * still reaches setParamBirthdayDay(0).
     */
    private Integer paramBirthdayDay;
    private Integer paramBirthdayMonth;
    private Integer paramBirthdayYear;

    // Withdraw Account
    private String wtdCardBankCode;
    /**
     * Like wtdCardBankCode above, these are handed to the request unconditionally, so any of the
     * three left unset passes null to its setter.
     */
    private String wtdCardNumber;
    private String wtdCardBankName;


    public GetKZSdkRegisterAccountApi(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return regAccount();
    }

    /**
     * The value the request emits is replaced by true, so callers learn only that registration
     * completed. An error from the request still reaches subscribers, because RxJava's map
     * transforms values only.
     */
    private Observable<Boolean> regAccount() {
        return getApi().requestRx(context).map(value -> true);
    }

    /**
     * Reads every field at call time, so setters called after getApi has run do not affect a
     * request that has already been built.
     */
    @Override
    protected RegAccountAPI getApi() {
        RegAccountAPI api = ObraroAPI.regAccount();

        // TextUtils.isEmpty is true for both null and "", so each guarded setter runs only for a
        // value with at least one character. A single space " " counts as present and is sent.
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

        // The three birthday parts are checked separately, so a year given without day and month
        // is sent on its own.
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
        // The value here may come from either setWeiXin or setParamWeiXin, because both write this
        // field.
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
        // gpn is the source for the request's setRfc parameter.
        if (!TextUtils.isEmpty(gpn)) {
            api.setRfc(gpn);
        }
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

        if (!TextUtils.isEmpty(currency)) {
            api.setCurrency(currency);
        }

        if (!TextUtils.isEmpty(paramTiktok)) {
            api.setTiktok(paramTiktok);
        }

        if (!TextUtils.isEmpty(paramX)) {
            api.setX(paramX);
        }

        if (!TextUtils.isEmpty(paramGoogle)) {
            api.setGoogle(paramGoogle);
        }

        // These five setters run even when their values are null or empty, unlike the guarded
        // calls above.
        api.setProvider(provider);
        api.setProviderId(providerId);

        api.setWtdCardBankCode(wtdCardBankCode);
        api.setWtdCardNumber(wtdCardNumber);
        api.setWtdCardBankName(wtdCardBankName);

        return api;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public void setParamSmsCode(String paramSmsCode) {
        this.paramSmsCode = paramSmsCode;
    }

    public void setParamAgentCode(String paramAgentCode) {
        this.paramAgentCode = paramAgentCode;
    }

    /**
     * Pass null to leave the birthday day out of the request; any non-null value, including 0 or a
     * negative number, is forwarded.
     */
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

    public void setParamVerifycode(String paramVerifycode) {
        this.paramVerifycode = paramVerifycode;
    }

    public void setParamWithdrawPassword(String paramWithdrawPassword) {
        this.paramWithdrawPassword = paramWithdrawPassword;
    }

    /**
     * Writes the same field as setParamWeiXin, so whichever of the two is called last decides the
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

    public void setParamTiktok(String paramTiktok) {
        this.paramTiktok = paramTiktok;
    }

    public void setParamX(String paramX) {
        this.paramX = paramX;
    }

    public void setParamGoogle(String paramGoogle) {
        this.paramGoogle = paramGoogle;
    }

    public void setParamZalo(String paramZalo) {
        this.paramZalo = paramZalo;
    }

    public void setGpn(String gpn) {
        this.gpn = gpn;
    }

    /**
     * Duplicate entry point for paramWeiXin; see setWeiXin.
     */
    public void setParamWeiXin(String paramWeiXin) {
        this.paramWeiXin = paramWeiXin;
    }

    public void setUtm(String utm) {
        this.utm = utm;
    }

    public void setCaptchaValidate(String captchaValidate) {
        this.captchaValidate = captchaValidate;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    /**
     * Unlike most setters here, a null set through this method is still sent, because getApi
     * copies provider without checking it.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Values from this setter and the two card setters below are always forwarded, with no empty
     * check in getApi.
     */
    public void setWtdCardBankCode(String wtdCardBankCode) {
        this.wtdCardBankCode = wtdCardBankCode;
    }

    public void setWtdCardBankName(String wtdCardBankName) {
        this.wtdCardBankName = wtdCardBankName;
    }

    public void setWtdCardNumber(String wtdCardNumber) {
        this.wtdCardNumber = wtdCardNumber;
    }
}
