/*
 * Fetches banners through the SDK with no parameters and emits the GetBannerResult. execute goes
 * through the base class's baseExecute, and doRequest sends the request with the base class's
 * context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetBannerResult;
import com.kzingsdk.requests.GetBannersAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetBannersApi extends BaseKzSdkRx<GetBannerResult> {
	public GetKZSdkGetBannersApi(Context context) {
		super(context);
	}

	@Override
	protected GetBannersAPI getApi() {
		return ObraroAPI.getBanners();
	}

	@Override
	public Observable<GetBannerResult> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<GetBannerResult> doRequest() {
		return getApi().requestRx(context);
	}
}
