/*
 * Fetches VIP detail as an Observable with no parameters. getApi returns the SDK request
 * unchanged, doRequest runs it with the inherited context, and execute passes through to the
 * inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.VipDetail;
import com.kzingsdk.requests.GetVipDetailAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetVipDetailApi extends BaseKzSdkRx<VipDetail> {
    public GetKZSdkGetVipDetailApi(Context context) {
        super(context);
    }

    @Override
    protected GetVipDetailAPI getApi() {
        return ObraroAPI.getVipDetail();
    }

    public Observable<VipDetail> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<VipDetail> doRequest() {
        return getApi().requestRx(context);
    }
}
