/*
 * Requests the deposit options through the SDK with no parameters and emits the result unchanged.
 * getApi creates the request, doRequest turns it into a stream, and execute defers to the
 * inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.requests.GetDepositOptionAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositOptionApi extends BaseKzSdkRx<DepositOption> {
    public GetKZSdkDepositOptionApi(Context context) {
        super(context);
    }

    @Override
    protected GetDepositOptionAPI getApi() {
        return ObraroAPI.getDepositOption();
    }

    @Override
    public Observable<DepositOption> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<DepositOption> doRequest() {
        return getApi().requestRx(context);
    }
}
