/*
 * Fetches the game platform list through the SDK and writes each emitted list to KZGameCache
 * before the subscriber sees it. The two flags, false unless set, shape the request.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.requests.GetEpGamePlatformListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Loads the game platform list through the SDK and stores it in the local game cache, where
 * KZApplication reads the games from.
 */
public class GetKZSdkEpGamePlatformApi extends BaseKzSdkRx<ArrayList<GamePlatformContainer>> {

    /**
     * Both flags are copied into the request by getApi(), so they must be set before execute().
     */
    private boolean platformOnly = false;
    private boolean showChild = false;

    public GetKZSdkEpGamePlatformApi(Context context) {
        super(context);
    }

    @Override
    protected GetEpGamePlatformListAPI getApi() {
        return ObraroAPI.getEpGamePlatformList()
                .setPlatformOnly(platformOnly)
                .setShowChild(showChild);
    }

    @Override
    public Observable<ArrayList<GamePlatformContainer>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<GamePlatformContainer>> doRequest() {
        // The cache write sits inside doRequest(), ahead of the base class's observeOn, so it runs
        // on the io thread. doOnNext sees only items, so an error caches nothing.
        return getApi().requestRx(context)
                .doOnNext(gamePlatformContainers -> KZGameCache.Client.putGamePlatformContainer(context, gamePlatformContainers));
    }

    public GetKZSdkEpGamePlatformApi platformOnly(boolean platformOnly) {
        this.platformOnly = platformOnly;
        return this;
    }

    public GetKZSdkEpGamePlatformApi showChild(boolean showChild) {
        this.showChild = showChild;
        return this;
    }
}
