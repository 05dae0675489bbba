/*
 * Stand-in for the kzingsdk request RegAgentAccountAPI (ObraroAPI.regAgentAccount()): sends the
 * action "regAgentAccount" with the parameters its setters put, and parses the answer into String.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class RegAgentAccountAPI extends CoreRequest<String> {

    RegAgentAccountAPI() {
        super("regAgentAccount");
    }

    public RegAgentAccountAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public RegAgentAccountAPI setParamPassword(String value) {
        put("password", value);
        return this;
    }

    public RegAgentAccountAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    public RegAgentAccountAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public RegAgentAccountAPI setParamRealName(String value) {
        put("realName", value);
        return this;
    }

    public RegAgentAccountAPI setParamVerifycode(String value) {
        put("verifycode", value);
        return this;
    }

    public RegAgentAccountAPI setPhoneCountry(String value) {
        put("phoneCountry", value);
        return this;
    }

    public RegAgentAccountAPI setParamQq(String value) {
        put("qq", value);
        return this;
    }

    public RegAgentAccountAPI setParamAgentCode(String value) {
        put("agentCode", value);
        return this;
    }

    public RegAgentAccountAPI setWeiXin(String value) {
        put("weiXin", value);
        return this;
    }

    public RegAgentAccountAPI setTelegram(String value) {
        put("telegram", value);
        return this;
    }

    public RegAgentAccountAPI setWhatsapp(String value) {
        put("whatsapp", value);
        return this;
    }

    public RegAgentAccountAPI setWdPassword(String value) {
        put("wdPassword", value);
        return this;
    }

    public RegAgentAccountAPI setCaptchaValidate(String value) {
        put("captchaValidate", value);
        return this;
    }

    public RegAgentAccountAPI setSkype(String value) {
        put("skype", value);
        return this;
    }

    public RegAgentAccountAPI setFacebook(String value) {
        put("facebook", value);
        return this;
    }

    public RegAgentAccountAPI setLine(String value) {
        put("line", value);
        return this;
    }

    public RegAgentAccountAPI setParamBirthdayYear(Integer value) {
        put("birthdayYear", value);
        return this;
    }

    public RegAgentAccountAPI setParamBirthdayMonth(Integer value) {
        put("birthdayMonth", value);
        return this;
    }

    public RegAgentAccountAPI setParamBirthdayDay(Integer value) {
        put("birthdayDay", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
