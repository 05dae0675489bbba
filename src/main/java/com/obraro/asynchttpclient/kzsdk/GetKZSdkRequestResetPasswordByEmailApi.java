/*
 * Asks the SDK to start a password reset by email and emits the SendEmailResult that the request
 * returns. getApi copies the login name and email into a new request from
 * ObraroAPI.requestResetPasswordByEmail, each only when non-empty. Both fields start as null, so a
 * value that is never set is left out. The setters return this for chaining before execute, which
 * defers to baseExecute in BaseKzSdkRx.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SendEmailResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RequestResetPasswordByEmailAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestResetPasswordByEmailApi extends BaseKzSdkRx<SendEmailResult> {

    private String loginName = null;

    private String email = null;


    public GetKZSdkRequestResetPasswordByEmailApi(Context context) {
        super(context);
    }


    @Override
    protected RequestResetPasswordByEmailAPI getApi() {
        RequestResetPasswordByEmailAPI api = ObraroAPI.requestResetPasswordByEmail();

        // The two checks are independent, so a request may carry the login name, the email, both,
        // or neither.
        if (!TextUtils.isEmpty(loginName))
            api.setParamLoginName(loginName);

        if (!TextUtils.isEmpty(email))
            api.setParamEmail(email);

        return api;
    }


    @Override
    public Observable<SendEmailResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SendEmailResult> doRequest() {
        // The request's result object goes to subscribers unmapped.
        return getApi().requestRx(context);
    }


    public GetKZSdkRequestResetPasswordByEmailApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkRequestResetPasswordByEmailApi setEmail(String email) {
        this.email = email;
        return this;
    }


}
