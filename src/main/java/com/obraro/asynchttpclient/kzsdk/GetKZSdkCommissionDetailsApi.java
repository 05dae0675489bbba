/*
 * Requests commission details through the SDK with no parameters and emits the SDK's own result
 * type. getApi creates the request, doRequest turns it into a stream, and execute defers to the
 * inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.GetCommissionDetailsAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkCommissionDetailsApi extends BaseKzSdkRx<GetCommissionDetailsAPI.GetCommissionDetailsResult> {
    public GetKZSdkCommissionDetailsApi(Context context) {
        super(context);
    }

    @Override
    protected GetCommissionDetailsAPI getApi() {
        return ObraroAPI.getCommissionDetails();
    }

    @Override
    public Observable<GetCommissionDetailsAPI.GetCommissionDetailsResult> execute() {
        return super.baseExecute();
    }

    /**
     * Errors are not caught here, so they reach the caller's stream unchanged.
     */
    @Override
    protected Observable<GetCommissionDetailsAPI.GetCommissionDetailsResult> doRequest() {
        return getApi().requestRx(context);
    }

}
