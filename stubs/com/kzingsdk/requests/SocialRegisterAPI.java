/*
 * Stand-in for the kzingsdk request SocialRegisterAPI (ObraroAPI.socialRegister()): sends the
 * action "socialRegister" with the parameters its setters put, and parses the answer into String.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class SocialRegisterAPI extends CoreRequest<String> {

    SocialRegisterAPI() {
        super("socialRegister");
    }

    public SocialRegisterAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public SocialRegisterAPI setParamPassword(String value) {
        put("password", value);
        return this;
    }

    public SocialRegisterAPI setParamWithdrawPassword(String value) {
        put("withdrawPassword", value);
        return this;
    }

    public SocialRegisterAPI setParamRealName(String value) {
        put("realName", value);
        return this;
    }

    public SocialRegisterAPI setParamAgentCode(String value) {
        put("agentCode", value);
        return this;
    }

    public SocialRegisterAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    public SocialRegisterAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public SocialRegisterAPI setParamQq(String value) {
        put("qq", value);
        return this;
    }

    public SocialRegisterAPI setParamBirthdayDay(Integer value) {
        put("birthdayDay", value);
        return this;
    }

    public SocialRegisterAPI setParamBirthdayMonth(Integer value) {
        put("birthdayMonth", value);
        return this;
    }

    public SocialRegisterAPI setParamBirthdayYear(Integer value) {
        put("birthdayYear", value);
        return this;
    }

    public SocialRegisterAPI setParamVerifycode(String value) {
        put("verifycode", value);
        return this;
    }

    public SocialRegisterAPI setWeiXin(String value) {
        put("weiXin", value);
        return this;
    }

    public SocialRegisterAPI setSmsCode(String value) {
        put("smsCode", value);
        return this;
    }

    public SocialRegisterAPI setPhoneCountry(String value) {
        put("phoneCountry", value);
        return this;
    }

    public SocialRegisterAPI setWhatsapp(String value) {
        put("whatsapp", value);
        return this;
    }

    public SocialRegisterAPI setTelegram(String value) {
        put("telegram", value);
        return this;
    }

    public SocialRegisterAPI setSkype(String value) {
        put("skype", value);
        return this;
    }

    public SocialRegisterAPI setFacebook(String value) {
        put("facebook", value);
        return this;
    }

    public SocialRegisterAPI setLine(String value) {
        put("line", value);
        return this;
    }

    public SocialRegisterAPI setZalo(String value) {
        put("zalo", value);
        return this;
    }

    public SocialRegisterAPI setRfc(String value) {
        put("rfc", value);
        return this;
    }

    public SocialRegisterAPI setUtmCode(String value) {
        put("utmCode", value);
        return this;
    }

    public SocialRegisterAPI setCaptchaValidate(String value) {
        put("captchaValidate", value);
        return this;
    }

    public SocialRegisterAPI setEmailCode(String value) {
        put("emailCode", value);
        return this;
    }

    public SocialRegisterAPI setVisitorId(String value) {
        put("visitorId", value);
        return this;
    }

    public SocialRegisterAPI setSocialId(String value) {
        put("socialId", value);
        return this;
    }

    public SocialRegisterAPI setPlatform(String value) {
        put("platform", value);
        return this;
    }

    public SocialRegisterAPI setProvider(String value) {
        put("provider", value);
        return this;
    }

    public SocialRegisterAPI setProviderId(String value) {
        put("providerId", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
