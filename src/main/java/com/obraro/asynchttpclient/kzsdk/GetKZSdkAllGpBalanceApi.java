/*
 * Fetches a balance for each entry the SDK reports and flattens them into a plain String-to-String
 * map. doRequest maps the requestRx result so that each GpBalanceStatus is replaced by its
 * getValue string, under the same key as in the SDK map.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.GetAllGpBalanceAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class GetKZSdkAllGpBalanceApi extends BaseKzSdkRx<Map<String,String>> {

    public GetKZSdkAllGpBalanceApi(Context context) {
        super(context);
    }

    @Override
    protected GetAllGpBalanceAPI getApi() {
        return ObraroAPI.getAllGpBalance();
    }

    @Override
    public Observable<Map<String,String>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Map<String,String>> doRequest() {
        return getAllGpBalance();
    }

    /**
     * Copies the entries into a new HashMap, so the SDK map's iteration order is not kept. An
     * empty SDK map yields an empty result rather than an error.
     */
    private Observable<Map<String, String>> getAllGpBalance() {
        return getApi().requestRx(context).map(getAllGpBalanceResultEntity -> {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String,GetAllGpBalanceAPI.GpBalanceStatus> entry: getAllGpBalanceResultEntity.getGpBalanceMap().entrySet()){
                map.put(entry.getKey(),entry.getValue().getValue());
            }

            return map;
        });
    }
}
