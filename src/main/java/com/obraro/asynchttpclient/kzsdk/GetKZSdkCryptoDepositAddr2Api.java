/*
 * Requests a crypto deposit address and passes the three values set through the chained setters
 * onto the SDK request. The setters only store values. getApi reads them when it builds the
 * request, and doRequest calls getApi, so any setter called after the request is built has no
 * effect on it.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.CryptoDepositAddr;
import com.kzingsdk.requests.GetCryptoDepositAddr2API;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkCryptoDepositAddr2Api extends BaseKzSdkRx<CryptoDepositAddr> {

  /**
   * Unset fields stay null and are still passed to the SDK request, because getApi applies all
   * three without checking them.
   */
  private String ppid;
  private String platform;
  private String cryptocurrency;

  public GetKZSdkCryptoDepositAddr2Api(Context context) {
    super(context);
  }

  @Override
  protected Observable<CryptoDepositAddr> doRequest() {
    return getApi().requestRx(context);
  }

  @Override
  protected GetCryptoDepositAddr2API getApi() {
    // Builds a new request each time from the current field values.
    return ObraroAPI.getCryptoDepositAddr2()
        .setPpid(ppid)
        .setPlatform(platform)
        .setCryptocurrency(cryptocurrency);
  }

  @Override
  public Observable<CryptoDepositAddr> execute() {
    return super.baseExecute();
  }

  public GetKZSdkCryptoDepositAddr2Api setPpid(String ppid) {
    this.ppid = ppid;
    return this;
  }

  public GetKZSdkCryptoDepositAddr2Api setPlatform(String platform) {
    this.platform = platform;
    return this;
  }

  public GetKZSdkCryptoDepositAddr2Api setCryptocurrency (String cryptocurrency){
    this.cryptocurrency = cryptocurrency;
    return this;
  }
}
