/*
 * Wraps the SDK's player-email verification request as an Rx call. Callers set an optional email
 * and then execute; each doRequest builds a fresh request through getApi and emits the SDK's
 * SendEmailResult.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SendEmailResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RequestVerifyPlayerEmailAPI;

import io.reactivex.Observable;

/**
 * 發送確認email SDK API
 */
public class GetKZSdkRequestVerifyPlayerEmailApi extends BaseKzSdkRx<SendEmailResult> {
    /**
     * Sent only when non-empty. TextUtils.isEmpty treats null and "" alike, so either value leaves
     * the SDK request without an email set.
     */
    private String email = null;

    @Override
    protected RequestVerifyPlayerEmailAPI getApi() {
        RequestVerifyPlayerEmailAPI api = ObraroAPI.requestVerifyPlayerEmail();

        if(!TextUtils.isEmpty(email)){
            api.setParamEmail(email);
        }
        return api;
    }

    public GetKZSdkRequestVerifyPlayerEmailApi(Context context) {
        super(context);
    }

    @Override
    public Observable<SendEmailResult> execute() {
        return super.baseExecute();
    }
    @Override
    protected Observable<SendEmailResult> doRequest() {
        return getApi().requestRx(context);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

}
