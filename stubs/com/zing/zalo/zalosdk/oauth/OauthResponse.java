// Stand-in for com.zing.zalo.zalosdk.oauth.OauthResponse (Zalo SDK, not served here):
// the authorization code of a completed Zalo sign-in.
package com.zing.zalo.zalosdk.oauth;

public class OauthResponse {

    private final String oauthCode;

    public OauthResponse(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    public String getOauthCode() {
        return oauthCode;
    }
}
