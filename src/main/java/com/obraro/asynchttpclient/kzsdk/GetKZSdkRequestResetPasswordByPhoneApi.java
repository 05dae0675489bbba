/*
 * Asks the SDK to start a password reset by phone and emits the SendSmsResult that the request
 * returns. getApi fills a request from ObraroAPI.requestResetPasswordByPhone with the login name,
 * phone and player phone country. Each value is copied only when non-empty, so a null or "" value
 * leaves that parameter out. Setters return this so they can be chained before execute, which
 * defers to baseExecute in BaseKzSdkRx. doRequest sends the request with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SendSmsResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RequestResetPasswordByPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkRequestResetPasswordByPhoneApi extends BaseKzSdkRx<SendSmsResult> {


    private String loginName = null;

    private String phone = null;

    private String playerPhoneCountry = null;


    public GetKZSdkRequestResetPasswordByPhoneApi(Context context) {
        super(context);
    }

    @Override
    protected RequestResetPasswordByPhoneAPI getApi() {
        RequestResetPasswordByPhoneAPI api = ObraroAPI.requestResetPasswordByPhone();

        if (!TextUtils.isEmpty(loginName))
            api.setParamLoginName(loginName);

        if (!TextUtils.isEmpty(phone))
            api.setParamPhone(phone);



        // Checked separately from the phone, so when only setPhone was called the phone is sent
        // without a country code.
        if (!TextUtils.isEmpty(playerPhoneCountry))
            api.setPlayerPhoneCountry(playerPhoneCountry);

        return api;
    }



    @Override
    public Observable<SendSmsResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SendSmsResult> doRequest() {
        // The SendSmsResult is passed to subscribers unmapped.
        return getApi().requestRx(context);
    }


    public GetKZSdkRequestResetPasswordByPhoneApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkRequestResetPasswordByPhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkRequestResetPasswordByPhoneApi setPlayerPhoneCountry(String playerPhoneCountry) {
        this.playerPhoneCountry = playerPhoneCountry;
        return this;
    }


}
