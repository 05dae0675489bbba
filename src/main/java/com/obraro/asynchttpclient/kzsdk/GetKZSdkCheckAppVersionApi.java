/*
 * Asks the SDK whether an update exists for a given app version and emits the AppUpdateInfo
 * unchanged. setVersion chains and stores the version, and getApi passes it to the request on each
 * build.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.AppUpdateInfo;
import com.kzingsdk.requests.CheckAppVersionAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkCheckAppVersionApi extends BaseKzSdkRx<AppUpdateInfo> {

    public GetKZSdkCheckAppVersionApi(Context context) {
        super(context);
    }

    /**
     * This field is package-private and defaults to "". Unlike the optional fields in the other
     * wrappers, it is always forwarded, empty or not.
     */
    String version = "";

    @Override
    protected CheckAppVersionAPI getApi() {
        return ObraroAPI.checkAppVersionApi().setVersion(version);
    }

    @Override
    public Observable<AppUpdateInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<AppUpdateInfo> doRequest() {
        return checkAppUpdateInfo();
    }

    private Observable<AppUpdateInfo> checkAppUpdateInfo() {
        return getApi().requestRx(context);
    }
    
    public GetKZSdkCheckAppVersionApi setVersion(String version){
        this.version = version;
        return this;
    }
    

}
