/*
 * Fetches red pocket info through the SDK with no parameters and emits the RedPocketInfo result
 * unchanged. Errors reach the subscriber because nothing here maps them.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.RedPocketInfo;
import com.kzingsdk.requests.GetRedPocketInfoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkRedPocketInfoApi extends BaseKzSdkRx<RedPocketInfo> {

    public GetKZSdkRedPocketInfoApi(Context context) {
        super(context);
    }

    @Override
    public Observable<RedPocketInfo> execute() {
        return super.baseExecute();
    }


    @Override
    protected GetRedPocketInfoAPI getApi() {
        return ObraroAPI.getRedPocketInfo();
    }

    @Override
    protected Observable<RedPocketInfo> doRequest() {
        return getRedPocketInfo();
    }

    /**
     * Calls getApi on every run rather than keeping a request object between executions.
     */
    private Observable<RedPocketInfo> getRedPocketInfo() {
        return getApi().requestRx(context);
    }
}
