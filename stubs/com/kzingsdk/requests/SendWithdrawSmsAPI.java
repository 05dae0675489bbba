/*
 * Stand-in for the kzingsdk request SendWithdrawSmsAPI (ObraroAPI.sendWithdrawSms()): sends the
 * action "sendWithdrawSms" with the parameters its setters put, and parses the answer into
 * RegSendSmsResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RegSendSmsResult;
import org.json.JSONObject;

public class SendWithdrawSmsAPI extends CoreRequest<RegSendSmsResult> {

    SendWithdrawSmsAPI() {
        super("sendWithdrawSms");
    }

    public SendWithdrawSmsAPI setSmsPhoneNo(String value) {
        put("smsPhoneNo", value);
        return this;
    }

    public SendWithdrawSmsAPI setSmsPhoneNoCountry(String value) {
        put("smsPhoneNoCountry", value);
        return this;
    }

    public SendWithdrawSmsAPI setSmsType(Integer value) {
        put("smsType", value);
        return this;
    }

    @Override
    protected RegSendSmsResult parse(JSONObject answer) {
        return RegSendSmsResult.newInstance(data(answer));
    }
}
