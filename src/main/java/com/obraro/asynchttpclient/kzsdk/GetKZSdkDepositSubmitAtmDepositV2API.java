/*
 * Builds and sends an SDK request that submits an ATM or crypto deposit, and emits the server's
 * String reply. Callers fill the fields through chained setters, each of which returns this.
 * getApi then copies every non-null field onto the SDK request, doRequest sends that request with
 * the base class's context, and execute hands off to the base class's baseExecute. Some fields
 * start null, so they stay off the request until set; the rest start at 0.0 or an empty string, so
 * they are sent even if never set.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitAtmDepositV2API;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class GetKZSdkDepositSubmitAtmDepositV2API extends BaseKzSdkRx<String> {
	/**
	 * Null by default, like bcid, cAmount, cryptoRate, cTransNo and depositUser, so getApi leaves
	 * these off the request unless a setter gives them a value.
	 */
	private String address;  //加密貨幣存款地址
	/**
	 * Defaults to 0.0, so an amount of zero is sent unless setAmount(null) is called.
	 */
	private Double amount = 0.0; //存款金額
	private String bcid;  //加密貨幣渠道id
	private Double cAmount;  //加密貨幣數量
	private BigDecimal cryptoRate;  //加密貨幣匯率
	private String cTransNo;
	/**
	 * The empty-string default on this field and the fields below it passes the null checks in
	 * getApi, so these go out as empty strings when never set; passing null to their setters is
	 * the only way to leave them off.
	 */
	private String transactionNumber = ""; //流水號
	private String depositDate = "";  // 存款日期
	private String depositSlip = "";  //收據號(非必填)
	private String depositUser;
	private String utmCode = "";  //鈔票種類
	private String transType = ""; //表示快速存款
	private String userbank = ""; //存款銀行, 後台設置的銀行列表ID/'QUICK'
	private String gpaid = "";  //自定義渠道id

	public GetKZSdkDepositSubmitAtmDepositV2API(Context context) {
		super(context);
	}

	@Override
	protected SubmitAtmDepositV2API getApi() {
		SubmitAtmDepositV2API atmDepositV2API = ObraroAPI.submitAtmDepositV2();
		if (address != null){
			atmDepositV2API.setAddress(address);
		}
		if (amount != null){
			atmDepositV2API.setAmount(amount);
		}
		if (bcid != null){
			atmDepositV2API.setBcid(bcid);
		}
		if (cAmount != null){
			atmDepositV2API.setCAmount(cAmount);
		}
		if (cryptoRate != null){
			atmDepositV2API.setCryptoRate(cryptoRate);
		}
		if (cTransNo != null){
			atmDepositV2API.setCTransNo(cTransNo);
		}
		if (depositDate != null){
			atmDepositV2API.setDepositDate(depositDate);
		}
		if (depositSlip != null){
			atmDepositV2API.setDepositSlip(depositSlip);
		}
		if (depositUser != null){
			atmDepositV2API.setDepositUser(depositUser);
		}
		if (gpaid != null){
			atmDepositV2API.setGpaid(gpaid);
		}
		if (transactionNumber != null){
			atmDepositV2API.setTransactionNumber(transactionNumber);
		}
		if (transType != null){
			atmDepositV2API.setTransType(transType);
		}
		if (userbank != null){
			atmDepositV2API.setUserBank(userbank);
		}
		if (utmCode != null){
			atmDepositV2API.setUtmCode(utmCode);
		}
		return atmDepositV2API;
	}

	@Override
	public Observable<String> execute() {
		return baseExecute();
	}

	@Override
	protected Observable<String> doRequest() {
		// getApi reads the current field values at the moment the request is made, so values set
		// before this call are the ones sent.
		return getApi().requestRx(context);
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setDepositUser(String depositUser) {
		this.depositUser = depositUser;
		return this;
	}


	/**
	 * The lower-case c in setcTransNo and setcAmount differs from the SDK's setCTransNo and
	 * setCAmount, which getApi calls.
	 */
	public GetKZSdkDepositSubmitAtmDepositV2API setcTransNo(String cTransNo) {
		this.cTransNo = cTransNo;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setBcid(String bcid) {
		this.bcid = bcid;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setcAmount(Double cAmount) {
		this.cAmount = cAmount;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setCryptoRate(BigDecimal cryptoRate) {
		this.cryptoRate = cryptoRate;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setAddress(String address) {
		this.address = address;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setAmount(Double amount) {
		this.amount = amount;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setTransactionNumber(String transactionNumber) {
		this.transactionNumber = transactionNumber;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setDepositDate(String depositDate) {
		this.depositDate = depositDate;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setDepositSlip(String depositSlip) {
		this.depositSlip = depositSlip;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setUtmCode(String utmCode) {
		this.utmCode = utmCode;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setTransType(String transType) {
		this.transType = transType;
		return this;
	}

	/**
	 * Stored in userbank, which getApi forwards through the SDK's setUserBank.
	 */
	public GetKZSdkDepositSubmitAtmDepositV2API setUserbank(String userbank) {
		this.userbank = userbank;
		return this;
	}

	public GetKZSdkDepositSubmitAtmDepositV2API setGpaid(String gpaid) {
		this.gpaid = gpaid;
		return this;
	}
}
