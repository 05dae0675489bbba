/*
 * Wraps the SDK registration SMS request. Callers set username, phone and phone country, then
 * execute. doRequest goes through the private sendSMS, which builds a fresh request via getApi and
 * emits the SDK's RegSendSmsResult unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RegSendSmsAPI;

import io.reactivex.Observable;

/**
 * 發送手機驗証碼
 */
public class GetKZSdkSendSmsApi extends BaseKzSdkRx<RegSendSmsResult> {
    private String username;
    /**
     * uphone and uphonecountry are written by setPhone and setUPhoneCountry, whose names differ
     * from the fields.
     */
    private String uphone;
    private String uphonecountry;


    @Override
    protected RegSendSmsAPI getApi() {
        RegSendSmsAPI api = ObraroAPI.regSendSms();

        // Each of the three values is sent only when non-empty, and the username goes out as the
        // login-name parameter.
        if (!TextUtils.isEmpty(username)) {
            api.setParamLoginName(username);
        }

        if (!TextUtils.isEmpty(uphone)) {
            api.setParamPhone(uphone);
        }

        if (!TextUtils.isEmpty(uphonecountry)) {
            api.setParamUPhoneCountry(uphonecountry);
        }

        return api;
    }

    public GetKZSdkSendSmsApi(Context context) {
        super(context);
    }

    @Override
    public Observable<RegSendSmsResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<RegSendSmsResult> doRequest() {
        // 開始發送驗証碼時的API
        return sendSMS();

    }

    /**
     * 開始發送驗証碼的API
     *
     * @return 發送結果
     */
    private Observable<RegSendSmsResult> sendSMS() {

        // 開始發送驗証碼的API
        return getApi().requestRx(context);
    }

    public void setPhone(String uphone) {
        this.uphone = uphone;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The country is independent of the phone; setting one without the other sends just that one.
     */
    public void setUPhoneCountry(String uphonecountry) {
        this.uphonecountry = uphonecountry;
    }
}
