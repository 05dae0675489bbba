/*
 * Wraps the SDK request that sends a withdrawal SMS code. Callers chain the phone number, the
 * country and an optional SMS type, then execute; doRequest emits the RegSendSmsResult from a
 * request built fresh by getApi.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SendWithdrawSmsAPI;

import io.reactivex.Observable;

/**
 * 新增使用者交易時發送手機驗証碼
 */
public class GetKZSdkSendWithdrawSmsApi extends BaseKzSdkRx<RegSendSmsResult> {
    /**
     * Phone number and country default to "" and are always set on the request, so a value that
     * was never set goes out as an empty string.
     */
    private String smsPhoneNo = "";
    private String smsPhoneNoCountry = "";
    private Integer smsType = null;


    public GetKZSdkSendWithdrawSmsApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<RegSendSmsResult> doRequest() {
        // 開始發送驗証碼時的API
        return getApi().requestRx(context);
    }

    @Override
    protected SendWithdrawSmsAPI getApi() {
        SendWithdrawSmsAPI api = ObraroAPI.sendWithdrawSms();

        api.setSmsPhoneNo(smsPhoneNo);
        api.setSmsPhoneNoCountry(smsPhoneNoCountry);

        // The type is optional: null skips it, while any number, 0 included, is sent.
        if(smsType!=null) {
            api.setSmsType(smsType);
        }

        return api;
    }

    @Override
    public Observable<RegSendSmsResult> execute() {
        return super.baseExecute();
    }

    public GetKZSdkSendWithdrawSmsApi setSmsPhoneNoCountry(String smsPhoneNoCountry) {
        this.smsPhoneNoCountry = smsPhoneNoCountry;
        return this;
    }

    public GetKZSdkSendWithdrawSmsApi setSmsPhoneNo(String smsPhoneNo) {
        this.smsPhoneNo = smsPhoneNo;
        return this;
    }

    public GetKZSdkSendWithdrawSmsApi setSmsType(Integer smsType) {
        this.smsType = smsType;
        return this;
    }
}
