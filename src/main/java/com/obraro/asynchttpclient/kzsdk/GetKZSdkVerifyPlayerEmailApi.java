/*
 * Checks a player's email against a verification code and emits the SDK's VerifyPlayerEmailResult
 * unchanged. Email and code are set through plain void setters, so the calls cannot be chained.
 * getApi reads the fields when doRequest runs, and execute hands off to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.VerifyPlayerEmailResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.VerifyPlayerEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifyPlayerEmailApi extends BaseKzSdkRx<VerifyPlayerEmailResult> {
    private String email = null;
    private String validateCode = null;

    public GetKZSdkVerifyPlayerEmailApi(Context context) {
        super(context);
    }

    @Override
    protected VerifyPlayerEmailAPI getApi() {
        VerifyPlayerEmailAPI api = ObraroAPI.verifyPlayerEmail();

        // Null or empty values are skipped, so the request carries only the fields actually
        // supplied.
        if (!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }

        if (!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }

        return api;
    }

    @Override
    public Observable<VerifyPlayerEmailResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<VerifyPlayerEmailResult> doRequest() {
        // There is no mapping here, unlike the Boolean-returning verifiers, so the caller receives
        // the full result object.
        return getApi().requestRx(context);
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getValidateCode() {
        return validateCode;
    }
}
