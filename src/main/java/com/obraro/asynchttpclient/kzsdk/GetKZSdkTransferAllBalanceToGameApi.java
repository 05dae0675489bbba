/*
 * Moves a balance to a game account through the SDK's transfer-all request and emits the SDK
 * result. The target id defaults to TRANSFER_BACK and can be replaced with setGpid before
 * doRequest builds the request.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.TransferAllBalanceToGameAPI;

import io.reactivex.Observable;

public class GetKZSdkTransferAllBalanceToGameApi extends BaseKzSdkRx<SimpleApiResult> {

    /**
     * Public, so callers can pass the same default explicitly. The class itself uses it only as
     * the initial gpid.
     */
    public static final String TRANSFER_BACK = "10000";

    /**
     * Never empty by default, so setAccountId always receives a value unless a caller sets null.
     */
    private String gpid = GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK;

    public GetKZSdkTransferAllBalanceToGameApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected TransferAllBalanceToGameAPI getApi() {
        return ObraroAPI.transferAllBalanceToGame()
                .setAccountId(gpid);
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    public GetKZSdkTransferAllBalanceToGameApi setGpid(String gpid) {
        this.gpid = gpid;
        return this;
    }
}
