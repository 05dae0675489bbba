/*
 * Stand-in for the kzingsdk request GetProvinceInfoAPI (ObraroAPI.getProvinceInfo()): sends the
 * action "getProvinceInfo" with the parameters its setters put, and parses the answer into
 * ArrayList<Province>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.Province;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetProvinceInfoAPI extends CoreRequest<ArrayList<Province>> {

    GetProvinceInfoAPI() {
        super("getProvinceInfo");
    }

    @Override
    protected ArrayList<Province> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), Province::newInstance);
    }
}
