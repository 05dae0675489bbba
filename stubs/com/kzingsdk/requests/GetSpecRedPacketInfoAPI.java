/*
 * Stand-in for the kzingsdk request GetSpecRedPacketInfoAPI (ObraroAPI.getSpecRedPacketInfo()):
 * sends the action "getSpecRedPacketInfo" with the parameters its setters put, and parses the
 * answer into SpecRedPacketInfo. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SpecRedPacketInfo;
import org.json.JSONObject;

public class GetSpecRedPacketInfoAPI extends CoreRequest<SpecRedPacketInfo> {

    GetSpecRedPacketInfoAPI() {
        super("getSpecRedPacketInfo");
    }

    @Override
    protected SpecRedPacketInfo parse(JSONObject answer) {
        return SpecRedPacketInfo.newInstance(data(answer));
    }
}
