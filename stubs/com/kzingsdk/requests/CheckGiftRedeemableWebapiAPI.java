/*
 * Stand-in for the kzingsdk request CheckGiftRedeemableWebapiAPI
 * (ObraroAPI.checkGiftRedeemableWebapi()): sends the action "checkGiftRedeemableWebapi" with the
 * parameters its setters put, and parses the answer into CheckGiftRedeemableWebapiResult. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CheckGiftRedeemableWebapiResult;
import org.json.JSONObject;

public class CheckGiftRedeemableWebapiAPI extends CoreRequest<CheckGiftRedeemableWebapiResult> {

    CheckGiftRedeemableWebapiAPI() {
        super("checkGiftRedeemableWebapi");
    }

    public CheckGiftRedeemableWebapiAPI setActid(String value) {
        put("actid", value);
        return this;
    }

    public CheckGiftRedeemableWebapiAPI setGiftId(String value) {
        put("giftId", value);
        return this;
    }

    @Override
    protected CheckGiftRedeemableWebapiResult parse(JSONObject answer) {
        return CheckGiftRedeemableWebapiResult.newInstance(data(answer));
    }
}
