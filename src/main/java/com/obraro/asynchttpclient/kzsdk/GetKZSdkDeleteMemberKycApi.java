/*
 * Wraps the SDK call that removes one of the member's KYC records. id(...) selects the record and
 * execute() sends it through the base pipeline.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.DeleteMemberKycAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * Deletes one KYC record of the member. The SDK result is passed through unchanged.
 */
public class GetKZSdkDeleteMemberKycApi extends BaseKzSdkRx<SimpleApiResult> {

    /**
     * Record id, null until id(...) is called, and passed to setId unchecked.
     */
    private String id;

    public GetKZSdkDeleteMemberKycApi(Context context) {
        super(context);
    }

    @Override
    protected DeleteMemberKycAPI getApi() {
        return ObraroAPI.deleteMemberKyc().setId(id);
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * Returns this so the id and execute() can be chained in one expression.
     */
    public GetKZSdkDeleteMemberKycApi id(String id) {
        this.id = id;
        return this;
    }
}
