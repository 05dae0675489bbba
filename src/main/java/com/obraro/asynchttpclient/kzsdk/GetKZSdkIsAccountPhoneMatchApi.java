/*
 * Builds and sends the SDK's account/phone match request as an RxJava stream, reducing any
 * successful response to true. Callers set login name, phone and phone country through the chained
 * setters before execute. getApi reads those fields only when it builds the request inside
 * doRequest, so values set after that are not included. Null or empty fields are left off the
 * request rather than sent blank.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.IsAccountPhoneMatchAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkIsAccountPhoneMatchApi extends BaseKzSdkRx<Boolean>{
    /**
     * Each of the three fields stays null until its setter runs, and getApi treats null and "" the
     * same way.
     */
    private String loginName = null;
    private String phone = null;
    private String playerPhoneCountry = null;

    public GetKZSdkIsAccountPhoneMatchApi(Context context) {
        super(context);
    }

    @Override
    protected IsAccountPhoneMatchAPI getApi() {
        IsAccountPhoneMatchAPI api = ObraroAPI.isAccountPhoneMatch();

        if (!TextUtils.isEmpty(loginName)) {
            api.setParamLoginName(loginName);
        }
        if (!TextUtils.isEmpty(phone)) {
            api.setParamPhone(phone);
        }
        if (!TextUtils.isEmpty(playerPhoneCountry)) {
            api.setPlayerPhoneCountry(playerPhoneCountry);
        }

        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        // The response body is discarded and any emitted response becomes true. A failed request
        // still reaches the subscriber as an error rather than false, because no error mapping is
        // applied here.
        return getApi().requestRx(context)
                .map(response -> true);
    }

    public GetKZSdkIsAccountPhoneMatchApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkIsAccountPhoneMatchApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkIsAccountPhoneMatchApi setPlayerPhoneCountry(String playerPhoneCountry) {
        this.playerPhoneCountry = playerPhoneCountry;
        return this;
    }
}
