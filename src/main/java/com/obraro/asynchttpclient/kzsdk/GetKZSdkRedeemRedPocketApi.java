/*
 * Redeems a red pocket through the SDK and emits the RedPocketRedeemResult that the request
 * returns. execute defers to baseExecute in BaseKzSdkRx, doRequest supplies the request stream,
 * and getApi builds the request from ObraroAPI.redeemRedPocket without setting any parameters.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.RedPocketRedeemResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RedeemRedPocketAPI;

import io.reactivex.Observable;

public class GetKZSdkRedeemRedPocketApi extends BaseKzSdkRx<RedPocketRedeemResult> {

    public GetKZSdkRedeemRedPocketApi(Context context) {
        super(context);
    }

    @Override
    public Observable<RedPocketRedeemResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected RedeemRedPocketAPI getApi() {
        return ObraroAPI.redeemRedPocket();
    }

    @Override
    protected Observable<RedPocketRedeemResult> doRequest() {
        return getRedeemResult();
    }



    /**
     * Sends the request with the context inherited from the base class, and passes the result
     * object to subscribers unmapped.
     */
    private Observable<RedPocketRedeemResult> getRedeemResult() {
        return getApi().requestRx(context);
    }
}
