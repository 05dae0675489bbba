/*
 * Stand-in for the kzingsdk request LoginWebApiAPI (ObraroAPI.loginWebApi()): sends the action
 * "loginWebApi" with the parameters its setters put, and parses the answer into
 * LoginWebApiAPI.LoginWebApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MemberInfo;
import org.json.JSONObject;

public class LoginWebApiAPI extends CoreRequest<LoginWebApiAPI.LoginWebApiResult> {

    LoginWebApiAPI() {
        super("loginWebApi");
    }

    public LoginWebApiAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public LoginWebApiAPI setParamPassword(String value) {
        put("password", value);
        return this;
    }

    public LoginWebApiAPI setUuid(String value) {
        put("uuid", value);
        return this;
    }

    public LoginWebApiAPI setCaptchaValidate(String value) {
        put("captchaValidate", value);
        return this;
    }

    public LoginWebApiAPI setVerifyCode(String value) {
        put("verifyCode", value);
        return this;
    }

    public LoginWebApiAPI setProvider(String value) {
        put("provider", value);
        return this;
    }

    public LoginWebApiAPI setProviderId(String value) {
        put("providerId", value);
        return this;
    }

    @Override
    protected LoginWebApiAPI.LoginWebApiResult parse(JSONObject answer) {
        return LoginWebApiResult.newInstance(answer);
    }

    /**
     * The login answer itself: its status and message, and the member in its data.
     */
    public static class LoginWebApiResult {
        private Integer status;
        private String message;
        private MemberInfo memberInfo;

        public static LoginWebApiResult newInstance(JSONObject answer) {
            LoginWebApiResult result = new LoginWebApiResult();
            result.status = answer.optInt("status");
            result.message = answer.optString("message");
            result.memberInfo = MemberInfo.newInstance(data(answer));
            return result;
        }

        public Integer getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }
    }
}
