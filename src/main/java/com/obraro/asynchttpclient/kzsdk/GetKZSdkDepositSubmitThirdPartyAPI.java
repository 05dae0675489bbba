/*
 * Submits a third-party payment deposit through the SDK and emits the
 * ThirdPartyPaymentSubmitAction it returns. Chained setters store the amount, form data, payment
 * bank and username. getApi forwards each of these only when it holds a usable value, and
 * doRequest sends the built request with the base class's context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitThirdPartyDepositAPI;

import io.reactivex.Observable;

import org.json.JSONObject;

public class GetKZSdkDepositSubmitThirdPartyAPI
		extends BaseKzSdkRx<ThirdPartyPaymentSubmitAction> {
	private ThirdPartyPaymentBank thirdPartyPaymentBank = null;
	private JSONObject formData = null;
	private Double amount = 0.0;
	private String pgDepositUsername = null;

	public GetKZSdkDepositSubmitThirdPartyAPI(Context context) {
		super(context);
	}

	@Override
	protected SubmitThirdPartyDepositAPI getApi() {
		SubmitThirdPartyDepositAPI api =
				ObraroAPI.submitThirdPartyDeposit();
		// only a positive amount is sent
		if (amount != 0.0 && amount > 0.0) {
			// For example, the default 0.0 and a value of -50.0 both skip this call, while 50.0
			// reaches it.
			api.setParamAmount(amount);
		}

		if (formData != null) {
			api.setParamFormData(formData);
		}

		if (thirdPartyPaymentBank != null) {
			api.setParamThirdPartyPaymentBank(thirdPartyPaymentBank);
		}

		// TextUtils.isEmpty treats null and an empty string alike, so neither one sets the
		// username.
		if (!TextUtils.isEmpty(pgDepositUsername)){
			api.setParamPgDepositUsername(pgDepositUsername);
		}

		return api;
	}

	@Override
	public Observable<ThirdPartyPaymentSubmitAction> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<ThirdPartyPaymentSubmitAction> doRequest() {
		return getApi().requestRx(context);
	}

	/**
	 * Despite the word Channel in its name, this stores the payment bank that getApi passes to
	 * setParamThirdPartyPaymentBank.
	 */
	public GetKZSdkDepositSubmitThirdPartyAPI setParamThirdPartyPaymentChannel(
			ThirdPartyPaymentBank thirdPartyPaymentBank) {
		this.thirdPartyPaymentBank = thirdPartyPaymentBank;
		return this;
	}

	public GetKZSdkDepositSubmitThirdPartyAPI setFormData(
			JSONObject formData) {
		this.formData = formData;
		return this;
	}

	public GetKZSdkDepositSubmitThirdPartyAPI setParamAmount(
			double amount) {
		this.amount = amount;
		return this;
	}

	public GetKZSdkDepositSubmitThirdPartyAPI setPgDepositUsername(String pgDepositUsername) {
		this.pgDepositUsername = pgDepositUsername;
		return this;
	}
}
