/*
 * Sends a bank card removal request that carries the id given to setWdbankid, and emits true once
 * the request completes. execute defers to baseExecute in BaseKzSdkRx, and doRequest supplies the
 * mapped stream.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RemoveBankCardAPI;

import io.reactivex.Observable;

public class GetKZSdkRemoveBankCardApi extends BaseKzSdkRx<Boolean> {
    private String wdbankid;

    public void setWdbankid(String wdbankid) {
        this.wdbankid = wdbankid;
    }

    public GetKZSdkRemoveBankCardApi(Context context) {
        super(context);
    }

    @Override
    protected CoreRequest getApi() {
        // An empty id is not added to the request; any other value is passed to addWdBankId.
        RemoveBankCardAPI api = ObraroAPI.removeBankCard();

        if(!wdbankid.isEmpty()){
            api.addWdBankId(wdbankid);
        }

        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return removeBankCard();
    }

    private Observable<Boolean> removeBankCard() {
        // The emitted value is dropped and replaced by true.
        return getApi().requestRx(context).map( txt -> true);
    }
}
