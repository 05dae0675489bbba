/*
 * Edits a crypto withdrawal entry through the SDK and emits true when a response arrives. getApi
 * sends wdbankid only when it is non-empty and always sends status. doRequest maps the response to
 * true and leaves errors to onError.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.requests.EditWithdrawCryptoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkEditWithdrawCryptoAPI extends BaseKzSdkRx<Boolean> {
	private String wdbankid;
	/**
	 * Defaults to "3", which getApi sends through setReceipient unless setStatus replaces it,
	 * including with null.
	 */
	private String status = "3";

	public GetKZSdkEditWithdrawCryptoAPI(Context context) {
		super(context);
	}

	@Override
	protected CoreRequest getApi() {

		EditWithdrawCryptoAPI api = ObraroAPI.editWithdrawCrypto();
		if (!TextUtils.isEmpty(wdbankid)) {
			api.setWdbankId(wdbankid);
		}

		api.setReceipient(status);

		return api;
	}

	@Override
	public Observable<Boolean> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<Boolean> doRequest() {
		return submitWithdrawCrypto();
	}

	private Observable<Boolean> submitWithdrawCrypto() {
		// The response value itself is dropped.
		return getApi().requestRx(context)
				.map(t -> {
					return true;
				});
	}

	public String getWdbankid() {
		return wdbankid;
	}

	public void setWdbankid(String wdbankid) {
		this.wdbankid = wdbankid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
