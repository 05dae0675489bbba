/*
 * Loads the website content config list and, as a side effect, passes each emitted list to
 * KZApplication before it reaches the subscriber. execute defers to the inherited baseExecute, and
 * getApi supplies a request with no parameters.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.WebsiteContentConfig;
import com.kzingsdk.requests.GetWebsiteContentConfigAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkWebsiteContentConfigApi extends BaseKzSdkRx<ArrayList<WebsiteContentConfig>> {

    public GetKZSdkWebsiteContentConfigApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<ArrayList<WebsiteContentConfig>> doRequest() {
        // The setter runs inside doOnNext, ahead of downstream observers, so the list is stored
        // before the subscriber sees it; on error it is never called and only onError is
        // delivered.
        return getApi().requestRx(context).doOnNext(KZApplication::setWebsiteContentConfig);
    }

    @Override
    protected GetWebsiteContentConfigAPI getApi() {
        return ObraroAPI.getWebsiteContentConfig();
    }

    @Override
    public Observable<ArrayList<WebsiteContentConfig>> execute() {
        return super.baseExecute();
    }

}
