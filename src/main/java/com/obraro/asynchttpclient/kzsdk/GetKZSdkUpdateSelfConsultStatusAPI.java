/*
 * Updates the status of one self-consult entry through the SDK and emits the SDK result. Callers
 * set the entry id with setSelfConsultId and the status with setStatus. getApi passes both
 * straight through, with no null or empty checks, on each doRequest call.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.UpdateSelfConsultStatusAPI;

import io.reactivex.Observable;

public class GetKZSdkUpdateSelfConsultStatusAPI extends BaseKzSdkRx<SimpleApiResult> {
    private String id;
    private String status;



    public GetKZSdkUpdateSelfConsultStatusAPI(Context context) {
        super(context);
    }

    @Override
    protected UpdateSelfConsultStatusAPI getApi() {
        return ObraroAPI.updateSelfConsultStatus()
                .setId(id)
                .setStatus(status);
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    /**
     * Stores into the field id. The name differs from the field, but getApi sends the value with
     * setId.
     */
    public GetKZSdkUpdateSelfConsultStatusAPI setSelfConsultId(String id) {
        this.id = id;
        return this;
    }

    public GetKZSdkUpdateSelfConsultStatusAPI setStatus(String status) {
        this.status = status;
        return this;
    }
}
