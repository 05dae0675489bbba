/*
 * Checks an SMS verification code for a login name and phone, emitting true once the SDK call
 * produces a result. It works like the email-code verifier: chained setters, getApi building the
 * request from the non-empty fields when doRequest runs, and execute delegating to baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.VerifySmsCodeAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifySmsCodeApi extends BaseKzSdkRx<Boolean> {
    private String loginName = null;
    private String phone = null;
    private String validateCode = null;

    public GetKZSdkVerifySmsCodeApi(Context context) {
        super(context);
    }

    @Override
    protected VerifySmsCodeAPI getApi() {
        VerifySmsCodeAPI api = ObraroAPI.verifySmsCode();
        // Each of the three fields is added only when it is non-null and non-empty, so passing ""
        // has the same effect as never calling its setter.
        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }

        if (!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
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
        // The result's content is dropped in favour of true; errors still flow to onError rather
        // than becoming false.
        return getApi().requestRx(context).map(simpleApiResult -> true);
    }

    public GetKZSdkVerifySmsCodeApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkVerifySmsCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkVerifySmsCodeApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }
}
