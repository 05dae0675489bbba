/*
 * Checks whether a login name and an email match an account, and exposes the outcome as an
 * Observable<Boolean>. Chainable setters hold the two strings, getApi adds each one that is
 * non-empty to the SDK request, and doRequest runs that request with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.IsAccountEmailMatchAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIsAccountEmailMatchApi extends BaseKzSdkRx<Boolean> {

    private String loginName = null;

    private String email = null;

    public GetKZSdkIsAccountEmailMatchApi(Context context) {
        super(context);
    }

    @Override
    protected IsAccountEmailMatchAPI getApi() {
        IsAccountEmailMatchAPI api = ObraroAPI.isAccountEmailMatch();

        // TextUtils.isEmpty catches both null and "", so a blank login name or email is left off
        // the request rather than sent empty.
        if (!TextUtils.isEmpty(this.loginName)) {
            api.setParamLoginName(this.loginName);
        }

        if (!TextUtils.isEmpty(this.email)) {
            api.setParamEmail(this.email);
        }

        return api;
    }

    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        // Every emitted result is mapped to true and false is never produced here, so a subscriber
        // sees true values or an error from requestRx, which map passes through untouched.
        return getApi().requestRx(context).map(apiResult -> true);
    }

    public GetKZSdkIsAccountEmailMatchApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkIsAccountEmailMatchApi setEmail(String email) {
        this.email = email;
        return this;
    }

}
