/*
 * Requests the agent commission list through the SDK with no parameters and emits it as an
 * ArrayList. getApi builds a new request on each call, doRequest turns it into a stream, and
 * execute defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.agency.AgentCommission;
import com.kzingsdk.requests.GetCommissionAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkCommissionApi extends BaseKzSdkRx<ArrayList<AgentCommission>> {
    public GetKZSdkCommissionApi(Context context) {
        super(context);
    }

    @Override
    protected GetCommissionAPI getApi() {
        return ObraroAPI.getCommission();
    }

    @Override
    public Observable<ArrayList<AgentCommission>> execute() {
        return super.baseExecute();
    }

    /**
     * The SDK result is passed through unchanged, with no caching or fallback.
     */
    @Override
    protected Observable<ArrayList<AgentCommission>> doRequest() {
        return getApi().requestRx(context);
    }
}
