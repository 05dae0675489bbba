/*
 * Stand-in for the kzingsdk request RedeemSpecRedPacketAPI (ObraroAPI.redeemSpecRedPacket()):
 * sends the action "redeemSpecRedPacket" with the parameters its setters put, and parses the
 * answer into RedeemSpecRedPacketResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RedeemSpecRedPacketResult;
import org.json.JSONObject;

public class RedeemSpecRedPacketAPI extends CoreRequest<RedeemSpecRedPacketResult> {

    RedeemSpecRedPacketAPI() {
        super("redeemSpecRedPacket");
    }

    public RedeemSpecRedPacketAPI setActid(String value) {
        put("actid", value);
        return this;
    }

    @Override
    protected RedeemSpecRedPacketResult parse(JSONObject answer) {
        return RedeemSpecRedPacketResult.newInstance(data(answer));
    }
}
