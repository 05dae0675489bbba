/*
 * Builds an agent account registration request from values held in string fields and emits true
 * once the request completes. Every field starts as an empty string, so the TextUtils.isEmpty
 * checks in getApi skip a parameter until a setter fills it; refCode alone starts non-empty. The
 * setters return this so that calls can be chained before execute, which defers to baseExecute in
 * BaseKzSdkRx while doRequest supplies the request stream. Birthday parts are kept as text and are
 * parsed to integers only while the request is built.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RegAgentAccountAPI;

import io.reactivex.Observable;

public class GetKZSdkRegisterAgentAccountApi extends BaseKzSdkRx<Boolean> {
    private String loginName = "";      //  受邀帳號
    private String password = "";       //  密碼
    private String email = "";          //  電子信箱
    private String phone = "";          //  電話
    private String realName = "";       //  真實姓名
    /**
     * Starts non-empty, so the agent code is sent by default; setting it to null or "" drops it
     * from the request.
     */
    private String refCode = "10000";   //  推薦碼
    private String weixin = "";      //  微信
    private String telegram = "";      //  telegram
    private String whatsapp = "";      //  whatsapp
    private String qq = "";             //  QQ
    private String verifycode = "";     //  Verify Code
    private String phoneCountry = "";   //  phone Country Code
    private String captchaValidate = "";
    /**
     * Sent to the request through setWdPassword when non-empty.
     */
    private String wdPassword = "";      //  提款密碼
    /**
     * Kept as text. getApi parses any non-empty value with Integer.parseInt, so it must hold a
     * decimal integer such as "7"; text such as "7a" makes parseInt throw NumberFormatException
     * while the request is being built.
     */
    private String birthdayDay = "";      //  生日日
    private String birthdayMonth = "";      //  生日月
    private String birthdayYear = "";      //  生日年

    private String skype = "";      //  skype
    private String facebook = "";      //  facebook
    private String line = "";      //  line

    public GetKZSdkRegisterAgentAccountApi(Context context) {
        super(context);
    }

    @Override
    protected RegAgentAccountAPI getApi() {
        // Calls ObraroAPI.regAgentAccount and copies each non-empty field into the returned
        // request. isEmpty treats null and "" alike, so clearing a field with either value leaves
        // that parameter out.
        RegAgentAccountAPI api = ObraroAPI.regAgentAccount();

        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }

        if (!TextUtils.isEmpty(password)) {
            api.setParamPassword(password);
        }

        if (!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }

        if (!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
        }

        if (!TextUtils.isEmpty(phoneCountry)) {
            api.setPhoneCountry(phoneCountry);
        }

        if (!TextUtils.isEmpty(realName)) {
            api.setParamRealName(realName);
        }

        if (!TextUtils.isEmpty(verifycode)) {
            api.setParamVerifycode(verifycode);
        }

        if (!TextUtils.isEmpty(qq)) {
            api.setParamQq(qq);
        }

        // With refCode left at its default, setParamAgentCode receives "10000".
        if (!TextUtils.isEmpty(refCode)) {
            api.setParamAgentCode(refCode);
        }

        if (!TextUtils.isEmpty(weixin)) {
            api.setWeiXin(weixin);
        }
        if (!TextUtils.isEmpty(telegram)) {
            api.setTelegram(telegram);
        }
        if (!TextUtils.isEmpty(whatsapp)) {
            api.setWhatsapp(whatsapp);
        }

        if (!TextUtils.isEmpty(wdPassword)) {
            api.setWdPassword(wdPassword);
        }

        if (!TextUtils.isEmpty(captchaValidate)) {
            api.setCaptchaValidate(captchaValidate);
        }

        if (!TextUtils.isEmpty(skype)) {
            api.setSkype(skype);
        }

        if (!TextUtils.isEmpty(facebook)) {
            api.setFacebook(facebook);
        }

        if (!TextUtils.isEmpty(line)) {
            api.setLine(line);
        }

        // The birthday parts are parsed in year, month, day order, each on its own. For example,
        // "1990", "" and "15" send year 1990 and day 15 with no month.
        if (!TextUtils.isEmpty(birthdayYear)) {
            api.setParamBirthdayYear(Integer.parseInt(birthdayYear));
        }

        if (!TextUtils.isEmpty(birthdayMonth)) {
            api.setParamBirthdayMonth(Integer.parseInt(birthdayMonth));
        }

        if (!TextUtils.isEmpty(birthdayDay)) {
            api.setParamBirthdayDay(Integer.parseInt(birthdayDay));
        }

        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return registerAgentAccount();
    }

    private Observable<Boolean> registerAgentAccount() {
        // The value the request emits is discarded and replaced by true, while errors still pass
        // to subscribers untouched by map.
        return getApi().requestRx(context).map(text -> true);
    }


    /**
     * Each setter returns this, so a caller can write setLoginName(a).setPassword(b).execute() as
     * one chain.
     */
    public GetKZSdkRegisterAgentAccountApi setWdPassword(String wdPassword) {
        this.wdPassword = wdPassword;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setCaptchaValidate(String captchaValidate) {
        this.captchaValidate = captchaValidate;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setQq(String qq) {
        this.qq = qq;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setVerifycode(String verifycode) {
        this.verifycode = verifycode;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setWeixin(String weixin) {
        this.weixin = weixin;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setTelegram(String telegram) {
        this.telegram = telegram;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setRefCode(String refCode) {
        this.refCode = refCode;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
        return this;
    }

    /**
     * Must be empty or a decimal integer string, because getApi parses it with Integer.parseInt;
     * the month and year setters below follow the same rule.
     */
    public GetKZSdkRegisterAgentAccountApi setBirthdayDay(String birthdayDay) {
        this.birthdayDay = birthdayDay;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setBirthdayMonth(String birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setBirthdayYear(String birthdayYear) {
        this.birthdayYear = birthdayYear;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setSkype(String skype) {
        this.skype = skype;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setFacebook(String facebook) {
        this.facebook = facebook;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setLine(String line) {
        this.line = line;
        return this;
    }

    public GetKZSdkRegisterAgentAccountApi setWhatsapp(String whatsapp){
        this.whatsapp = whatsapp;
        return this;
    }


}
