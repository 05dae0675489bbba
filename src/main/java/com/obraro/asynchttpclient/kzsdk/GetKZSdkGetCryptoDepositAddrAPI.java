/*
 * Fetches a crypto deposit address through the SDK and emits it as a CryptoDepositAddr. Chained
 * setters store the currency, ppid and platform, and getApi adds each one only when it is
 * non-empty, so any value left null or empty is absent from the request. getApi is typed as
 * CoreRequest, which is why doRequest casts the result of requestRx.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CryptoDepositAddr;
import com.kzingsdk.requests.GetCryptoDepositAddrAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetCryptoDepositAddrAPI extends BaseKzSdkRx<CryptoDepositAddr> {
	private String currency; // ex: BTC / ETH / USDTE/USDTT
	private String ppid; // undefined:ERC20 or '-1':TRC20
	private String platform; // 平台編號(特定廳use)

	public GetKZSdkGetCryptoDepositAddrAPI(Context context) {
		super(context);
	}

	@Override
	protected CoreRequest getApi() {
		GetCryptoDepositAddrAPI getCryptoDepositAddrAPI = ObraroAPI.getCryptoDepositAddr();
		// TextUtils.isEmpty covers both null and the empty string.
		if (!TextUtils.isEmpty(currency)) {
			getCryptoDepositAddrAPI.setCurrency(currency);
		}
		// Leaving ppid null or empty keeps it off the request, which is the undefined case
		// described in the note on the field.
		if (!TextUtils.isEmpty(ppid)) {
			getCryptoDepositAddrAPI.setPpid(ppid);
		}
		if (!TextUtils.isEmpty(platform)) {
			getCryptoDepositAddrAPI.setPlatform(platform);
		}
		return getCryptoDepositAddrAPI;
	}

	@Override
	public Observable<CryptoDepositAddr> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<CryptoDepositAddr> doRequest() {
		return (Observable<CryptoDepositAddr>) getApi().requestRx(context);
	}

	public GetKZSdkGetCryptoDepositAddrAPI setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public GetKZSdkGetCryptoDepositAddrAPI setPpid(String ppid) {
		this.ppid = ppid;
		return this;
	}

	public GetKZSdkGetCryptoDepositAddrAPI setPlatform(String platform) {
		this.platform = platform;
		return this;
	}
}
