/*
 * Stand-in for the kzingsdk request SubmitAtmDepositV2API (ObraroAPI.submitAtmDepositV2()): sends
 * the action "submitAtmDepositV2" with the parameters its setters put, and parses the answer into
 * String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import java.math.BigDecimal;
import org.json.JSONObject;

public class SubmitAtmDepositV2API extends CoreRequest<String> {

    SubmitAtmDepositV2API() {
        super("submitAtmDepositV2");
    }

    public SubmitAtmDepositV2API setAddress(String value) {
        put("address", value);
        return this;
    }

    public SubmitAtmDepositV2API setAmount(Double value) {
        put("amount", value);
        return this;
    }

    public SubmitAtmDepositV2API setBcid(String value) {
        put("bcid", value);
        return this;
    }

    public SubmitAtmDepositV2API setCAmount(Double value) {
        put("cAmount", value);
        return this;
    }

    public SubmitAtmDepositV2API setCryptoRate(BigDecimal value) {
        put("cryptoRate", value);
        return this;
    }

    public SubmitAtmDepositV2API setCTransNo(String value) {
        put("cTransNo", value);
        return this;
    }

    public SubmitAtmDepositV2API setDepositDate(String value) {
        put("depositDate", value);
        return this;
    }

    public SubmitAtmDepositV2API setDepositSlip(String value) {
        put("depositSlip", value);
        return this;
    }

    public SubmitAtmDepositV2API setDepositUser(String value) {
        put("depositUser", value);
        return this;
    }

    public SubmitAtmDepositV2API setGpaid(String value) {
        put("gpaid", value);
        return this;
    }

    public SubmitAtmDepositV2API setTransactionNumber(String value) {
        put("transactionNumber", value);
        return this;
    }

    public SubmitAtmDepositV2API setTransType(String value) {
        put("transType", value);
        return this;
    }

    public SubmitAtmDepositV2API setUserBank(String value) {
        put("userBank", value);
        return this;
    }

    public SubmitAtmDepositV2API setUtmCode(String value) {
        put("utmCode", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
