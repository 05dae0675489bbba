/*
 * Fetches the parameters used for agent registration and emits the RegAgentParam entity unchanged.
 * getApi takes the request from ObraroAPI.getRegAgentParam with nothing set on it, execute defers
 * to baseExecute in BaseKzSdkRx, and doRequest supplies the stream by sending that request with
 * the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.RegAgentParam;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RegAgentParamAPI;

import io.reactivex.Observable;

/**
 * 代理註冊的相關參數
 */
public class GetKZSdkRegisterAgentParamApi extends BaseKzSdkRx<RegAgentParam> {

    public GetKZSdkRegisterAgentParamApi(Context context) {
        super(context);
    }

    @Override
    protected RegAgentParamAPI getApi() {
        return ObraroAPI.getRegAgentParam();
    }


    @Override
    public Observable<RegAgentParam> execute() {

        return super.baseExecute();
    }

    @Override
    protected Observable<RegAgentParam> doRequest() {
        return requestRegAgentParam();
    }

    private Observable<RegAgentParam> requestRegAgentParam() {
        return getApi().requestRx(context);
    }
}
