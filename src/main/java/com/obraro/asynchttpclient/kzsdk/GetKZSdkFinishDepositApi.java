/*
 * Marks a deposit as finished through the SDK, sending the status stored by the chained setter,
 * and emits the Boolean that the request returns.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.FinishDepositAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkFinishDepositApi extends BaseKzSdkRx<Boolean> {
	private String status = null;

	/**
	 * These are the intended values for setParamStatus; status itself starts null and is passed to
	 * the SDK as is, so a request made before it is set carries null.
	 */
	public static final String FINISH = "1";
	public static final String FINISH_WITH_PROBLEM = "2";

	public GetKZSdkFinishDepositApi(Context context) {
		super(context);
	}

	@Override
	protected FinishDepositAPI getApi() {
		return ObraroAPI.finishDeposit().setParamStatus(status);
	}

	@Override
	public Observable<Boolean> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<Boolean> doRequest() {
		return getApi().requestRx(context);
	}

	public GetKZSdkFinishDepositApi setParamStatus(String status) {
		this.status = status;
		return this;
	}
}
