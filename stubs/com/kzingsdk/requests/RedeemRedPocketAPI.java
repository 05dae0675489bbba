/*
 * Stand-in for the kzingsdk request RedeemRedPocketAPI (ObraroAPI.redeemRedPocket()): sends the
 * action "redeemRedPocket" with the parameters its setters put, and parses the answer into
 * RedPocketRedeemResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RedPocketRedeemResult;
import org.json.JSONObject;

public class RedeemRedPocketAPI extends CoreRequest<RedPocketRedeemResult> {

    RedeemRedPocketAPI() {
        super("redeemRedPocket");
    }

    @Override
    protected RedPocketRedeemResult parse(JSONObject answer) {
        return RedPocketRedeemResult.newInstance(data(answer));
    }
}
