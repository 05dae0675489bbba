/*
 * Requests the hot games list as an Observable, optionally restricted by type and currency
 * strings. The setters return void, so they cannot be chained. getApi reads the two fields when
 * the request is built, and doRequest runs that request with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.gameplatform.HotGame;
import com.kzingsdk.requests.GetHotGamesAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetHotGamesApi extends BaseKzSdkRx<ArrayList<HotGame>> {

    private String type = null;

    private String currency = null;

    public GetKZSdkGetHotGamesApi(Context context) {
        super(context);
    }

    @Override
    protected GetHotGamesAPI getApi() {
        GetHotGamesAPI api = ObraroAPI.getHotGames();

        // TextUtils.isEmpty is true for both null and "", so an empty string leaves the type unset
        // just as null does; the currency check below works the same way.
        if (!TextUtils.isEmpty(this.type)) {
            api.setType(type);
        }

        if (!TextUtils.isEmpty(this.currency)) {
            api.setCurrency(currency);
        }
        return api;
    }

    public Observable<ArrayList<HotGame>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<HotGame>> doRequest() {
        return getApi().requestRx(context);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
