/*
 * Stand-in for the kzingsdk request OneClickRedeemRakebackAPI
 * (ObraroAPI.oneClickRedeemRakeback()): sends the action "oneClickRedeemRakeback" with the
 * parameters its setters put, and parses the answer into OneClickRedeemRakebackResult. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.OneClickRedeemRakebackResult;
import org.json.JSONObject;

public class OneClickRedeemRakebackAPI extends CoreRequest<OneClickRedeemRakebackResult> {

    OneClickRedeemRakebackAPI() {
        super("oneClickRedeemRakeback");
    }

    @Override
    protected OneClickRedeemRakebackResult parse(JSONObject answer) {
        return OneClickRedeemRakebackResult.newInstance(data(answer));
    }
}
