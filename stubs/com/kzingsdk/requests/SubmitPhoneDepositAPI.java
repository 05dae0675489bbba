/*
 * Stand-in for the kzingsdk request SubmitPhoneDepositAPI (ObraroAPI.submitPhoneDeposit()): sends
 * the action "submitPhoneDeposit" with the parameters its setters put, and parses the answer into
 * String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import java.util.Calendar;
import org.json.JSONObject;

public class SubmitPhoneDepositAPI extends CoreRequest<String> {

    SubmitPhoneDepositAPI() {
        super("submitPhoneDeposit");
    }

    public SubmitPhoneDepositAPI setBank(String value) {
        put("bank", value);
        return this;
    }

    public SubmitPhoneDepositAPI setAmount(String value) {
        put("amount", value);
        return this;
    }

    public SubmitPhoneDepositAPI setBcid(String value) {
        put("bcid", value);
        return this;
    }

    public SubmitPhoneDepositAPI setDepositDate(Calendar value) {
        put("depositDate", value);
        return this;
    }

    public SubmitPhoneDepositAPI setPlayerPhone(String value) {
        put("playerPhone", value);
        return this;
    }

    public SubmitPhoneDepositAPI setDepositSlipBase64(String value) {
        put("depositSlipBase64", value);
        return this;
    }

    public SubmitPhoneDepositAPI setUserBank(String value) {
        put("userBank", value);
        return this;
    }

    public SubmitPhoneDepositAPI setTransno(String value) {
        put("transno", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
