/*
 * Sends the main balance to one game account through the SDK and emits its typed result. The game
 * id starts as "" and is set with setGpId. getApi passes it through unfiltered and asks the SDK to
 * ignore the status code.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.TransferMainBalanceToGameAPI;

import io.reactivex.Observable;

public class GetKZSdkTransferMainBalanceToGameApi extends BaseKzSdkRx<TransferMainBalanceToGameResult> {
    /**
     * Package-private, so classes in this package can assign it directly without the setter.
     */
    String gpId = "";

    public GetKZSdkTransferMainBalanceToGameApi(Context context) {
        super(context);
    }

    @Override
    protected TransferMainBalanceToGameAPI getApi() {
        // The cast restores the specific request type that getApi declares after the chained
        // setters.
        return (TransferMainBalanceToGameAPI) ObraroAPI
                .transferMainBalanceToGame()
                .setGpid(gpId)
                .setIgnoreStatusCode(true);
    }

    @Override
    protected Observable<TransferMainBalanceToGameResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkTransferMainBalanceToGameApi setGpId(String gpId) {
        this.gpId = gpId;
        return this;
    }

    @Override
    public Observable<TransferMainBalanceToGameResult> execute() {
        return super.baseExecute();
    }
}
