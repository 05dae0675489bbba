/*
 * Loads the province list through the SDK and emits the ArrayList<Province> unchanged. The request
 * takes no parameters, and errors are not caught here, so they reach the subscriber.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.Province;
import com.kzingsdk.requests.GetProvinceInfoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkProvinceApi extends BaseKzSdkRx<ArrayList<Province>> {
    public GetKZSdkProvinceApi(Context context) {
        super(context);
    }

    @Override
    public Observable<ArrayList<Province>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<Province>> doRequest() {
        return getProvinceInfo();
    }

    /**
     * The observable comes straight from the SDK request's requestRx; this helper adds nothing
     * beyond what doRequest returns.
     */
    private Observable<ArrayList<Province>> getProvinceInfo() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetProvinceInfoAPI getApi() {
        return ObraroAPI.getProvinceInfo();
    }

}
