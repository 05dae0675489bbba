/*
 * Triggers the SDK's one-click rakeback redeem, which needs no parameters, and emits the
 * OneClickRedeemRakebackResult unchanged. Failures reach the subscriber as errors because nothing
 * here catches them.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.OneClickRedeemRakebackResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.OneClickRedeemRakebackAPI;

import io.reactivex.Observable;

public class GetKZSdkOneClickRedeemRakebackApi extends BaseKzSdkRx<OneClickRedeemRakebackResult> {
    public GetKZSdkOneClickRedeemRakebackApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<OneClickRedeemRakebackResult> doRequest() {
        // Calls getApi on each run rather than keeping a request object between executions.
        return getApi().requestRx(context);
    }

    @Override
    protected OneClickRedeemRakebackAPI getApi() {
        return ObraroAPI.oneClickRedeemRakeback();
    }

    @Override
    public Observable<OneClickRedeemRakebackResult> execute() {
        return super.baseExecute();
    }
}
