/*
 * Requests the crypto deposit options through the SDK and emits them as a list, filtered by
 * currency if one was set. getApi builds the request, doRequest turns it into a stream, and
 * execute defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.requests.GetCryptoDepositOptionAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkCryptoDepositOptionApi extends BaseKzSdkRx<ArrayList<CryptoDepositOption>> {

  private String currency;

  public GetKZSdkCryptoDepositOptionApi(Context context) {
    super(context);
  }

  @Override
  protected CoreRequest getApi() {
    GetCryptoDepositOptionAPI api = ObraroAPI.getCryptoDepositOption();
    // A null or empty currency leaves the currency unset on the request, so no currency filter is
    // sent.
    if (!TextUtils.isEmpty(currency)) api.setCurrency(currency);
    return api;
  }

  @Override
  public Observable<ArrayList<CryptoDepositOption>> execute() {
    return super.baseExecute();
  }

  @Override
  protected Observable<ArrayList<CryptoDepositOption>> doRequest() {
    // getApi is declared as CoreRequest, so its stream is not typed and is cast here to the list
    // type without a check.
    return (Observable<ArrayList<CryptoDepositOption>>) getApi().requestRx(context);
  }

  public String getCurrency() {
    return currency;
  }

  public GetKZSdkCryptoDepositOptionApi setCurrency(String currency) {
    this.currency = currency;
    return this;
  }
}
