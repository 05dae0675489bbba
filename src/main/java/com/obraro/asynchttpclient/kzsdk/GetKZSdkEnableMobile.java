/*
 * Wraps the SDK check of a phone number for registration. setPhone supplies the number and
 * execute() sends it through the base pipeline, which adds the threading and error handling.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.EnableMobileAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * Asks whether a phone number may be used for registration. The SDK result is passed through
 * unchanged.
 */
public class GetKZSdkEnableMobile extends BaseKzSdkRx<EnableMobileAPI.EnableMobileResult> {

    /**
     * Null until setPhone runs; it is passed to the request as given, with no formatting.
     */
    private String phone;

    public GetKZSdkEnableMobile(Context context) {
        super(context);
    }

    @Override
    protected EnableMobileAPI getApi() {
        return ObraroAPI.enableMobile().setPhone(phone);
    }

    @Override
    public Observable<EnableMobileAPI.EnableMobileResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<EnableMobileAPI.EnableMobileResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkEnableMobile setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
