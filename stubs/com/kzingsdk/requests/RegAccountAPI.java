/*
 * Stand-in for the kzingsdk request RegAccountAPI (ObraroAPI.regAccount()): sends the action
 * "regAccount" with the parameters its setters put, and parses the answer into String. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class RegAccountAPI extends CoreRequest<String> {

    RegAccountAPI() {
        super("regAccount");
    }

    public RegAccountAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public RegAccountAPI setParamPassword(String value) {
        put("password", value);
        return this;
    }

    public RegAccountAPI setParamWithdrawPassword(String value) {
        put("withdrawPassword", value);
        return this;
    }

    public RegAccountAPI setParamRealName(String value) {
        put("realName", value);
        return this;
    }

    public RegAccountAPI setParamAgentCode(String value) {
        put("agentCode", value);
        return this;
    }

    public RegAccountAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    public RegAccountAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public RegAccountAPI setParamQq(String value) {
        put("qq", value);
        return this;
    }

    public RegAccountAPI setParamBirthdayDay(Integer value) {
        put("birthdayDay", value);
        return this;
    }

    public RegAccountAPI setParamBirthdayMonth(Integer value) {
        put("birthdayMonth", value);
        return this;
    }

    public RegAccountAPI setParamBirthdayYear(Integer value) {
        put("birthdayYear", value);
        return this;
    }

    public RegAccountAPI setParamVerifycode(String value) {
        put("verifycode", value);
        return this;
    }

    public RegAccountAPI setWeiXin(String value) {
        put("weiXin", value);
        return this;
    }

    public RegAccountAPI setSmsCode(String value) {
        put("smsCode", value);
        return this;
    }

    public RegAccountAPI setPhoneCountry(String value) {
        put("phoneCountry", value);
        return this;
    }

    public RegAccountAPI setWhatsapp(String value) {
        put("whatsapp", value);
        return this;
    }

    public RegAccountAPI setTelegram(String value) {
        put("telegram", value);
        return this;
    }

    public RegAccountAPI setSkype(String value) {
        put("skype", value);
        return this;
    }

    public RegAccountAPI setFacebook(String value) {
        put("facebook", value);
        return this;
    }

    public RegAccountAPI setLine(String value) {
        put("line", value);
        return this;
    }

    public RegAccountAPI setZalo(String value) {
        put("zalo", value);
        return this;
    }

    public RegAccountAPI setRfc(String value) {
        put("rfc", value);
        return this;
    }

    public RegAccountAPI setUtmCode(String value) {
        put("utmCode", value);
        return this;
    }

    public RegAccountAPI setCaptchaValidate(String value) {
        put("captchaValidate", value);
        return this;
    }

    public RegAccountAPI setEmailCode(String value) {
        put("emailCode", value);
        return this;
    }

    public RegAccountAPI setVisitorId(String value) {
        put("visitorId", value);
        return this;
    }

    public RegAccountAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    public RegAccountAPI setTiktok(String value) {
        put("tiktok", value);
        return this;
    }

    public RegAccountAPI setX(String value) {
        put("x", value);
        return this;
    }

    public RegAccountAPI setGoogle(String value) {
        put("google", value);
        return this;
    }

    public RegAccountAPI setProvider(String value) {
        put("provider", value);
        return this;
    }

    public RegAccountAPI setProviderId(String value) {
        put("providerId", value);
        return this;
    }

    public RegAccountAPI setWtdCardBankCode(String value) {
        put("wtdCardBankCode", value);
        return this;
    }

    public RegAccountAPI setWtdCardNumber(String value) {
        put("wtdCardNumber", value);
        return this;
    }

    public RegAccountAPI setWtdCardBankName(String value) {
        put("wtdCardBankName", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
