/*
 * Fetches the list of WaterWager entries with no request parameters. doRequest goes through a
 * private helper to the request from getApi and emits the SDK's list as is, while execute defers
 * to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.WaterWager;
import com.kzingsdk.requests.GetWaterWagerAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkWaterWagerAPI extends BaseKzSdkRx<ArrayList<WaterWager>> {

    public GetKZSdkWaterWagerAPI(Context context) {
        super(context);
    }

    @Override
    protected GetWaterWagerAPI getApi() {
        // No parameters are set, so every call issues the same request.
        return ObraroAPI.getWaterWager();
    }

    @Override
    public Observable<ArrayList<WaterWager>> execute() {

        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<WaterWager>> doRequest() {
        return getWaterWager();
    }

    private Observable<ArrayList<WaterWager>> getWaterWager() {
        return getApi().requestRx(context);
    }

}
