/*
 * Wraps the SDK check of whether a gift of an activity can be redeemed. Both ids are set by
 * chainable setters, then execute() builds the request and sends it through the base pipeline.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.CheckGiftRedeemableWebapiResult;
import com.kzingsdk.requests.CheckGiftRedeemableWebapiAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * Asks whether one gift of an activity can be redeemed now. The SDK result is passed through
 * unchanged.
 */
public class GetKZSdkCheckGiftRedeemableWebApi extends BaseKzSdkRx<CheckGiftRedeemableWebapiResult> {

    /**
     * Both ids stay null until their setters run, and they are passed to the SDK request as they
     * are.
     */
    private String actId;
    private String giftId;

    public GetKZSdkCheckGiftRedeemableWebApi(Context context) {
        super(context);
    }

    @Override
    protected CheckGiftRedeemableWebapiAPI getApi() {
        // Built anew on each execute(), so the ids read are the ones set at that moment.
        return ObraroAPI.checkGiftRedeemableWebapi()
                .setActid(actId)
                .setGiftId(giftId);
    }

    @Override
    public Observable<CheckGiftRedeemableWebapiResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<CheckGiftRedeemableWebapiResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkCheckGiftRedeemableWebApi setActId(String actId) {
        this.actId = actId;
        return this;
    }

    public GetKZSdkCheckGiftRedeemableWebApi setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }
}
