/*
 * Stand-in for the kzingsdk request SubmitThirdPartyDepositAPI
 * (ObraroAPI.submitThirdPartyDeposit()): sends the action "submitThirdPartyDeposit" with the
 * parameters its setters put, and parses the answer into ThirdPartyPaymentSubmitAction. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentSubmitAction;
import org.json.JSONObject;

public class SubmitThirdPartyDepositAPI extends CoreRequest<ThirdPartyPaymentSubmitAction> {

    SubmitThirdPartyDepositAPI() {
        super("submitThirdPartyDeposit");
    }

    public SubmitThirdPartyDepositAPI setParamAmount(Double value) {
        put("amount", value);
        return this;
    }

    public SubmitThirdPartyDepositAPI setParamFormData(JSONObject value) {
        put("formData", value);
        return this;
    }

    public SubmitThirdPartyDepositAPI setParamThirdPartyPaymentBank(ThirdPartyPaymentBank value) {
        put("thirdPartyPaymentBank", entity(value));
        return this;
    }

    public SubmitThirdPartyDepositAPI setParamPgDepositUsername(String value) {
        put("pgDepositUsername", value);
        return this;
    }

    @Override
    protected ThirdPartyPaymentSubmitAction parse(JSONObject answer) {
        return ThirdPartyPaymentSubmitAction.newInstance(data(answer));
    }
}
