/*
 * Fetches the crypto withdrawal list as a GetWithdrawCryptoListResult with no request parameters.
 * doRequest reaches the request from getApi through a private helper, and execute defers to the
 * inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.requests.GetWithdrawCryptoListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkWithdrawCryptoListAPI extends BaseKzSdkRx<GetWithdrawCryptoListResult> {

    public GetKZSdkWithdrawCryptoListAPI(Context context) {
        super(context);
    }

    @Override
    protected GetWithdrawCryptoListAPI getApi() {
        return ObraroAPI.getWithdrawCryptoList();
    }

    @Override
    public Observable<GetWithdrawCryptoListResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<GetWithdrawCryptoListResult> doRequest() {
        return getWithdrawCryptoList();
    }

    /**
     * The result passes through unchanged; nothing is mapped or stored here, so the subscriber
     * gets exactly what the SDK emits.
     */
    private Observable<GetWithdrawCryptoListResult> getWithdrawCryptoList() {
        return getApi().requestRx(context);
    }
}
