/*
 * Fetches third-party payment settings for a given ThirdPartyPayment through the SDK and emits the
 * result as a ThirdPartyPayment. The payment stored by the chained setter is attached to the
 * request only when it is non-null. doRequest then sends the request with the base class's
 * context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.requests.GetThirdPartySettingAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositThirdPartySettingAPI
		extends BaseKzSdkRx<ThirdPartyPayment> {
	private ThirdPartyPayment thirdPartyPayment = null;

	public GetKZSdkDepositThirdPartySettingAPI(Context context) {
		super(context);
	}

	@Override
	protected GetThirdPartySettingAPI getApi() {
		GetThirdPartySettingAPI api = ObraroAPI.getThirdPartySetting();
		// When this is left null, the request goes out with no payment attached.
		if (thirdPartyPayment != null) {
			api.setParamThirdPartyPayment(thirdPartyPayment);
		}
		return api;
	}

	@Override
	public Observable<ThirdPartyPayment> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<ThirdPartyPayment> doRequest() {
		return getApi().requestRx(context);
	}

	public GetKZSdkDepositThirdPartySettingAPI setParamThirdPartyPayment(
			ThirdPartyPayment thirdPartyPayment) {
		this.thirdPartyPayment = thirdPartyPayment;
		return this;
	}

}
