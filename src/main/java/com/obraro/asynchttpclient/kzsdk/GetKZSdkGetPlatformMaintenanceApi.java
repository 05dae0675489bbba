/*
 * Fetches platform maintenance information as an Observable, using a request that is typed only as
 * the general CoreRequest.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.PlatformMaintenanceApiResult;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetPlatformMaintenanceApi extends BaseKzSdkRx<PlatformMaintenanceApiResult> {
    public GetKZSdkGetPlatformMaintenanceApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<PlatformMaintenanceApiResult> doRequest() {
        // getApi is declared to return CoreRequest, so the result of requestRx is cast here to
        // match the maintenance result type that doRequest declares.
        return (Observable<PlatformMaintenanceApiResult>) getApi().requestRx(context);
    }

    @Override
    protected CoreRequest getApi() {
        return ObraroAPI.platformMaintenance();
    }

    public Observable<PlatformMaintenanceApiResult> execute() {
        return super.baseExecute();
    }
}
