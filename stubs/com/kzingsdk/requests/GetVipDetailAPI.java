/*
 * Stand-in for the kzingsdk request GetVipDetailAPI (ObraroAPI.getVipDetail()): sends the action
 * "getVipDetail" with the parameters its setters put, and parses the answer into VipDetail. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.VipDetail;
import org.json.JSONObject;

public class GetVipDetailAPI extends CoreRequest<VipDetail> {

    GetVipDetailAPI() {
        super("getVipDetail");
    }

    @Override
    protected VipDetail parse(JSONObject answer) {
        return VipDetail.newInstance(data(answer));
    }
}
