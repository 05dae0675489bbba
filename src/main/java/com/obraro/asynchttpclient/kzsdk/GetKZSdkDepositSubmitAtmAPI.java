/*
 * Submits an ATM deposit with the payment method, amount, transaction number, date, depositor name
 * and slip set through the chained setters, and emits the SDK's String response. getApi adds to a
 * new request only the values that pass each check, doRequest turns it into a stream, and execute
 * defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitAtmDepositAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositSubmitAtmAPI extends BaseKzSdkRx<String> {

    /**
     * The defaults (null, 0.0 and empty strings) all fail the checks in getApi, so any value left
     * unset is not sent.
     */
    private AtmPayment atmPayment = null;
    private Double amount = 0.0;
    private String transactionNumber = "";
    private String depositDate = "";
    private String depositorName = "";
    private String depositSlip = "";

    public GetKZSdkDepositSubmitAtmAPI(Context context) {
        super(context);
    }

    @Override
    protected SubmitAtmDepositAPI getApi() {
        SubmitAtmDepositAPI api = ObraroAPI.submitAtmDeposit();

        if (atmPayment != null) {
            api.setParamThirdPartyPayment(atmPayment);
        }

        // Only a strictly positive amount is sent. For example, 150.5 is sent, while 0.0 or -10.0
        // is not.
        if (amount != 0.0 && amount > 0.0) {
            api.setParamAmount(amount);
        }

        // TextUtils.isEmpty treats null and "" the same way, so setting any text field to either
        // value keeps it off the request.
        if (!TextUtils.isEmpty(transactionNumber)) {
            api.setParamTransactionNumber(transactionNumber);
        }

        if (!TextUtils.isEmpty(depositDate)) {
            api.setParamDepositDate(depositDate);
        }

        if (!TextUtils.isEmpty(depositorName)) {
            api.setParamDepositorName(depositorName);
        }

        if (!TextUtils.isEmpty(depositSlip)) {
            // The slip string is passed unchanged; its format is whatever the caller supplies.
            api.setParamDepositSlip(depositSlip);
        }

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

    public GetKZSdkDepositSubmitAtmAPI setParamAtmPayment(AtmPayment atmPayment) {
        this.atmPayment = atmPayment;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamDepositDate(String depositDate) {
        this.depositDate = depositDate;
        return this;
    }

    public GetKZSdkDepositSubmitAtmAPI setParamDepositorName(String depositorName) {
        this.depositorName = depositorName;
        return this;
    }

    /**
     * This setter has no Param prefix, but it supplies the value that getApi passes to
     * setParamDepositSlip.
     */
    public GetKZSdkDepositSubmitAtmAPI setDepositSlip(String depositSlip) {
        this.depositSlip = depositSlip;
        return this;
    }

}
