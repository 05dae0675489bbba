/*
 * Submits a phone/ATM deposit record through the SDK. It sends the amount, card id, deposit time,
 * player phone and a base64 screenshot, plus whichever of bank account, virtual account or
 * transaction number the chosen domestic account type uses. The setters only store values; getApi
 * copies them onto the SDK request, dropping empty strings and non-positive amounts. One wrapper
 * can therefore serve several account types, with callers setting only the fields that apply. The
 * string response is emitted unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitPhoneDepositAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkPhoneDepositSubmitAtmAPI extends BaseKzSdkRx<String> {
    //国内帐号用到哪个，就用哪个参数

    //银行卡 account
    private String bank = null;
    //虚拟账户 wrwID
    private String userBank;
    //存款交易号 transNo
    private String transno;


    /**
     * Starts at 0.0, which getApi treats as not set. Only amounts above zero are sent, as strings:
     * 150.0 goes out as "150.0", while 0.0 or -5.0 is left off.
     */
    private Double amount = 0.0; //存款金额
    private String bcid = ""; //银行卡
    /**
     * Unlike the other fields, it has no default and is passed to the request without a check, so
     * it is passed as null if setDepositDate was never called.
     */
    private Calendar depositDate; //存款时间
    private String playerPhone = ""; //存款电话
    private String depositSlip = ""; //base64 截屏

    public GetKZSdkPhoneDepositSubmitAtmAPI(Context context) {
        super(context);
    }

    @Override
    protected SubmitPhoneDepositAPI getApi() {
        SubmitPhoneDepositAPI api = ObraroAPI.submitPhoneDeposit();

        // Each string field is skipped when null or empty. The "" defaults for card id, phone and
        // slip therefore mean those fields are omitted unless set.
        if (!TextUtils.isEmpty(bank))  api.setBank(bank);
        if (amount != 0 && amount > 0)  api.setAmount(amount.toString());
        if (!TextUtils.isEmpty(bcid))  api.setBcid(bcid);
        api.setDepositDate(depositDate);
        if (!TextUtils.isEmpty(playerPhone))  api.setPlayerPhone(playerPhone);
        if (!TextUtils.isEmpty(depositSlip))  api.setDepositSlipBase64(depositSlip);
        if (!TextUtils.isEmpty(userBank))  api.setUserBank(userBank);
        if (!TextUtils.isEmpty(transno))  api.setTransno(transno);
        return api;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }


    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    public String getUserBank() {
        return userBank;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setUserBank(String userBank) {
        this.userBank = userBank;
        return this;
    }

    public String getTransno() {
        return transno;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setTransno(String transno) {
        this.transno = transno;
        return this;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setParamBcid(String bcid) {
        this.bcid = bcid;
        return this;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setDepositDate(Calendar depositDate) {
        this.depositDate = depositDate;
        return this;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setPlayerPhone(String playerPhone) {
        this.playerPhone = playerPhone;
        return this;
    }

    public GetKZSdkPhoneDepositSubmitAtmAPI setDepositSlipBase64(String depositSlipBase64) {
        this.depositSlip = depositSlipBase64;
        return this;
    }
}
