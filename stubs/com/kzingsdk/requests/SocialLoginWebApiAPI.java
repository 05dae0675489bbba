/*
 * Stand-in for the kzingsdk request SocialLoginWebApiAPI (ObraroAPI.socialLoginWebApi()): sends
 * the action "socialLoginWebApi" with the parameters its setters put, and parses the answer into
 * LoginWebApiAPI.LoginWebApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class SocialLoginWebApiAPI extends CoreRequest<LoginWebApiAPI.LoginWebApiResult> {

    SocialLoginWebApiAPI() {
        super("socialLoginWebApi");
    }

    public SocialLoginWebApiAPI setSocialId(String value) {
        put("socialId", value);
        return this;
    }

    public SocialLoginWebApiAPI setToken(String value) {
        put("token", value);
        return this;
    }

    public SocialLoginWebApiAPI setPlatform(String value) {
        put("platform", value);
        return this;
    }

    public SocialLoginWebApiAPI setProvider(String value) {
        put("provider", value);
        return this;
    }

    public SocialLoginWebApiAPI setProviderId(String value) {
        put("providerId", value);
        return this;
    }

    @Override
    protected LoginWebApiAPI.LoginWebApiResult parse(JSONObject answer) {
        return LoginWebApiAPI.LoginWebApiResult.newInstance(answer);
    }
}
