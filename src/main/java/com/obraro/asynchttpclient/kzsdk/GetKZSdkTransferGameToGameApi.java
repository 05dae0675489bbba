/*
 * Transfers an amount between two game accounts through the SDK and emits the SDK result. Callers
 * set the source, the target and the amount with fluent setters. getApi copies only the values
 * that are set onto a fresh request each time doRequest runs.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.TransferGameToGameAPI;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class GetKZSdkTransferGameToGameApi extends BaseKzSdkRx<SimpleApiResult> {

    /**
     * Public for callers choosing a from or to id; nothing in this class refers to it.
     */
    public static final String MAIN_WALLET = "10000";

    private String fromGpAccountId;
    private String toGpAccountId;
    /**
     * Kept as a BigDecimal, converted from Double by the setter. Null here means no amount is put
     * on the request.
     */
    private BigDecimal transferAmount;

    public GetKZSdkTransferGameToGameApi(Context context) {
        super(context);
    }

    @Override
    protected TransferGameToGameAPI getApi() {
        TransferGameToGameAPI api = ObraroAPI.transferGameToGame();

        // Null or empty ids are skipped, so a missing side is simply not set on the request rather
        // than sent as "".
        if (!TextUtils.isEmpty(fromGpAccountId)) {
            api.setFromId(fromGpAccountId);
        }

        if (!TextUtils.isEmpty(toGpAccountId)) {
            api.setToId(toGpAccountId);
        }

        if (transferAmount != null) {
            api.setTransferAmount(transferAmount);
        }

        return api;
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkTransferGameToGameApi setFromGpAccountId(String fromGpAccountId) {
        this.fromGpAccountId = fromGpAccountId;
        return this;
    }

    public GetKZSdkTransferGameToGameApi setToGpAccountId(String toGpAccountId) {
        this.toGpAccountId = toGpAccountId;
        return this;
    }

    /**
     * Unboxing a null amount throws NullPointerException. BigDecimal.valueOf(double) uses the
     * double's canonical string form, so 0.1 stays 0.1.
     */
    public GetKZSdkTransferGameToGameApi setTransferAmount(Double amount) {
        this.transferAmount = BigDecimal.valueOf(amount);
        return this;
    }

}
