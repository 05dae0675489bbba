// Stand-in for com.zing.zalo.zalosdk.oauth.OAuthCompleteListener (Zalo SDK, not served here):
// the result callbacks of a Zalo sign-in; subclasses override and call super.
package com.zing.zalo.zalosdk.oauth;

import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

public class OAuthCompleteListener {

    public void onGetOAuthComplete(OauthResponse response) {
    }

    public void onAuthenError(ErrorResponse errorResponse) {
    }
}
