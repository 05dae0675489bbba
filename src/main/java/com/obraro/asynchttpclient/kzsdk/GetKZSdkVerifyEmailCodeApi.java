/*
 * Sends an email verification code check through the SDK and reports success as a single Boolean.
 * Callers set the login name, email and code with chained setters, then call execute, which hands
 * off to the inherited baseExecute. doRequest builds the request through getApi at that moment and
 * maps whatever result arrives to true.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.VerifyEmailCodeAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifyEmailCodeApi extends BaseKzSdkRx<Boolean> {
    private String loginName = null;
    private String email = null;
    private String validateCode = null;

    public GetKZSdkVerifyEmailCodeApi(Context context) {
        super(context);
    }

    @Override
    protected VerifyEmailCodeAPI getApi() {
        VerifyEmailCodeAPI api = ObraroAPI.verifyEmailCode();
        // TextUtils.isEmpty is true for null or "", so an unset or blank field is left off the
        // request rather than sent empty.
        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }

        if (!TextUtils.isEmpty(email)) {
            api.setParamEmail(email);
        }

        if (!TextUtils.isEmpty(validateCode)) {
            api.setParamValidateCode(validateCode);
        }

        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        // Any emitted result becomes true, and the result's content is discarded; a failed request
        // still reaches the subscriber as onError, not as false.
        return getApi().requestRx(context).map(simpleApiResult -> true);
    }

    public GetKZSdkVerifyEmailCodeApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkVerifyEmailCodeApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public GetKZSdkVerifyEmailCodeApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
