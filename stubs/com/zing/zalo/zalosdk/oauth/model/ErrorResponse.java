// Stand-in for com.zing.zalo.zalosdk.oauth.model.ErrorResponse (Zalo SDK, not served here):
// why a Zalo sign-in did not complete.
package com.zing.zalo.zalosdk.oauth.model;

public class ErrorResponse {

    private final int errorCode;
    private final String errorMessage;

    public ErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
