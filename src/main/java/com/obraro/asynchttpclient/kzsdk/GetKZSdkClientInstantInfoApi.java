/*
 * Fetches the client's instant info through the SDK and, on success, spreads it into the local
 * game cache, the SDK singleton and the application-wide holder. If the request fails, the error
 * is logged and replaced by the info stored by an earlier success, so subscribers get a value
 * rather than an error. execute hands off to the inherited baseExecute, and doRequest builds the
 * stream from the request that getApi returns.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.core.ObraroSDK;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.requests.GetClientInstantInfoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import timber.log.Timber;

public class GetKZSdkClientInstantInfoApi extends BaseKzSdkRx<ClientInstantInfo> {

  public GetKZSdkClientInstantInfoApi(Context context) {
    super(context);
  }

  @Override
  protected Observable<ClientInstantInfo> doRequest() {
    return getApi().requestRx(context)
        .doOnNext(
            clientInstantInfo -> {
              // Each emitted item updates four places in this order: the cached code, the SDK aid,
              // the application holder, and the stored site info that onFallback later reads back.
              KZGameCache.Client.putAIDCode(context, clientInstantInfo.getSiteId());
              ObraroSDK.getInstance().setAid(clientInstantInfo.getSiteId());
              KZApplication.setClientInstantInfo(clientInstantInfo);
              KZGameCache.Client.putStoredSiteInfo(context, clientInstantInfo);
            })
        .onErrorReturn(
            throwable -> {
              // Any error lands here, including one thrown inside the doOnNext block above, and is
              // turned into the cached value.
              Timber.d(throwable.toString());
              return onFallback();
            });
  }

  @Override
  protected GetClientInstantInfoAPI getApi() {
    return ObraroAPI.getClientInstantInfo();
  }

  @Override
  public Observable<ClientInstantInfo> execute() {
    return super.baseExecute();
  }

  /**
   * Reads the site info saved by an earlier success, publishes it to the application holder, and
   * returns it as the stream's value.
   */
  private ClientInstantInfo onFallback() {
    ClientInstantInfo clientInstantInfo = KZGameCache.Client.getStoredSiteInfo(context);
    KZApplication.setClientInstantInfo(clientInstantInfo);
    logd("ObraroAPI.getClientInstantInfo()->onFallback");
    return clientInstantInfo;
  }
}
