// Stand-in for com.zing.zalo.zalosdk.oauth.ZaloSDK (Zalo SDK, not served here). No Zalo app or web page
// is reached: a sign-in answers cancelled unless a test has set an answer with setTestAnswer, in which case
// the PKCE flow runs against that answer (code -> access token, checked against the code challenge ->
// profile id).
package com.zing.zalo.zalosdk.oauth;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ZaloSDK {

    /** Error code of a sign-in the user cancelled. */
    public static final int ERROR_CANCELLED = -1111;
    private static final int ERROR_INVALID = -1;

    public static final ZaloSDK Instance = new ZaloSDK();

    private String answerCode;
    private String answerAccessToken;
    private String answerProfileId;

    private String pendingCodeChallenge;
    private String issuedAccessToken;

    private ZaloSDK() {
    }

    /** For tests: the next sign-ins succeed with this code, access token and profile id; null restores cancelled. */
    public static void setTestAnswer(String oauthCode, String accessToken, String profileId) {
        Instance.answerCode = oauthCode;
        Instance.answerAccessToken = accessToken;
        Instance.answerProfileId = profileId;
    }

    public void authenticateZaloWithAuthenType(Activity activity, LoginVia loginVia, String codeChallenge, OAuthCompleteListener listener) {
        if (answerCode == null) {
            listener.onAuthenError(new ErrorResponse(ERROR_CANCELLED, "User cancelled"));
            return;
        }
        pendingCodeChallenge = codeChallenge;
        listener.onGetOAuthComplete(new OauthResponse(answerCode));
    }

    public void getAccessTokenByOAuthCode(Context context, String oauthCode, String codeVerifier, ZaloOpenAPICallback callback) {
        boolean valid = answerCode != null && answerCode.equals(oauthCode)
                && pendingCodeChallenge != null && pendingCodeChallenge.equals(challengeOf(codeVerifier));
        pendingCodeChallenge = null;
        if (!valid) {
            callback.onResult(error("invalid oauth code or code verifier"));
            return;
        }
        issuedAccessToken = answerAccessToken;
        JSONObject json = new JSONObject();
        try {
            json.put("error", 0);
            json.put("access_token", answerAccessToken);
        } catch (JSONException ignored) {
        }
        callback.onResult(json);
    }

    public void getProfile(Context context, String accessToken, ZaloOpenAPICallback callback, String[] fields) {
        if (issuedAccessToken == null || !issuedAccessToken.equals(accessToken)) {
            callback.onResult(error("invalid access token"));
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", answerProfileId);
        } catch (JSONException ignored) {
        }
        callback.onResult(json);
    }

    public void unauthenticate() {
        pendingCodeChallenge = null;
        issuedAccessToken = null;
    }

    private static JSONObject error(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("error", ERROR_INVALID);
            json.put("message", message);
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static String challengeOf(String codeVerifier) {
        if (codeVerifier == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
