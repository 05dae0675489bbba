/*
 * Fetches the player's recent statistics as an Observable with no parameters. getApi takes the SDK
 * request unchanged, doRequest runs it with the inherited context, and execute passes through to
 * the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.PlayerStat;
import com.kzingsdk.requests.GetPlayerRecentStatAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetPlayerRecentStatApi extends BaseKzSdkRx<PlayerStat> {
    public GetKZSdkGetPlayerRecentStatApi(Context context) {
        super(context);
    }

    @Override
    protected GetPlayerRecentStatAPI getApi() {
        return ObraroAPI.getPlayerRecentStat();
    }

    @Override
    public Observable<PlayerStat> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<PlayerStat> doRequest() {
        return getApi().requestRx(context);
    }
}
