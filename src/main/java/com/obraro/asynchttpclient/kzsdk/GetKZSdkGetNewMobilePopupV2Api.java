/*
 * Fetches the mobile popup list from the SDK's V2 request as an Observable. execute passes through
 * to the inherited baseExecute, and doRequest runs the request that getApi builds, using the
 * inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.MobilePopupV2;
import com.kzingsdk.requests.GetMobilePopupV2API;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetNewMobilePopupV2Api extends BaseKzSdkRx<ArrayList<MobilePopupV2>> {
    public GetKZSdkGetNewMobilePopupV2Api(Context context) {
        super(context);
    }

    @Override
    protected GetMobilePopupV2API getApi() {
        // The request is configured with setIgnoreStatusCode(true) and then cast to
        // GetMobilePopupV2API, so requestRx yields the popup list type.
        return (GetMobilePopupV2API) ObraroAPI
                .getMobilePopupV2()
                .setIgnoreStatusCode(true);
    }

    @Override
    public Observable<ArrayList<MobilePopupV2>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<MobilePopupV2>> doRequest() {
        return getApi().requestRx(context);
    }
}
