/*
 * Sends the SDK logout request and, once the stream completes, resets the stored last-login
 * timestamp to 0. Errors are swallowed: the stream then emits an empty string and completes
 * normally.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.LogoutAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

public class GetKZSdkLogoutApi extends BaseKzSdkRx<String> {

    public GetKZSdkLogoutApi(Context context) {
        super(context);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return logout();
    }

    private Observable<String> logout() {
        return getApi().requestRx(context)
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        KZGameCache.User.putLastLoginTimestamp(context, 0L);
                    }
                })
                .onErrorReturnItem("");
    }

    @Override
    protected LogoutAPI getApi() {
        return ObraroAPI.logout();
    }
}
