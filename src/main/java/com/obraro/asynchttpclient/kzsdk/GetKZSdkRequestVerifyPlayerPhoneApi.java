/*
 * Wraps the SDK request that sends a phone-verification SMS. Callers set the phone and an optional
 * country, then execute; doRequest builds the request through getApi each time and emits a
 * SendSmsResult.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SendSmsResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RequestVerifyPlayerPhoneBySmsAPI;

import io.reactivex.Observable;

/**
 * 發送手機確認簡訊SDK API
 */
public class GetKZSdkRequestVerifyPlayerPhoneApi extends BaseKzSdkRx<SendSmsResult> {
    private String phone = null;
    /**
     * Optional. For example, null or "" means no country parameter is set on the request.
     */
    private String playerPhoneCountry = null;

    @Override
    protected RequestVerifyPlayerPhoneBySmsAPI getApi() {

        RequestVerifyPlayerPhoneBySmsAPI api = ObraroAPI.requestVerifyPlayerPhoneBySms();

        // The phone is passed on unconditionally, null included, unlike the country below, which
        // is dropped when null or empty.
        api.setParamPhone(phone);

        if(!TextUtils.isEmpty(playerPhoneCountry)){
            api.setParamPlayerPhoneCountry(playerPhoneCountry);
        }

        return api;
    }

    public GetKZSdkRequestVerifyPlayerPhoneApi(Context context){
        super(context);
    }

    @Override
    public Observable<SendSmsResult> execute() {
        return super.baseExecute();
    }
    @Override
    protected Observable<SendSmsResult> doRequest() {
        return getApi().requestRx(context);
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public String getPhone(){
        return phone;
    }
    public String getPlayerPhoneCountry(){
        return playerPhoneCountry;
    }

    public void setPlayerPhoneCountry(String playerPhoneCountry) {
        this.playerPhoneCountry = playerPhoneCountry;
    }

}
