// Stand-in for com.zing.zalo.zalosdk.oauth.ZaloOpenAPICallback (Zalo SDK, not served here):
// receives the JSON answer of a Zalo open-API call.
package com.zing.zalo.zalosdk.oauth;

import org.json.JSONObject;

public interface ZaloOpenAPICallback {

    void onResult(JSONObject data);
}
