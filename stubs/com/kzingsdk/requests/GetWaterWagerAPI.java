/*
 * Stand-in for the kzingsdk request GetWaterWagerAPI (ObraroAPI.getWaterWager()): sends the action
 * "getWaterWager" with the parameters its setters put, and parses the answer into
 * ArrayList<WaterWager>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.WaterWager;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetWaterWagerAPI extends CoreRequest<ArrayList<WaterWager>> {

    GetWaterWagerAPI() {
        super("getWaterWager");
    }

    @Override
    protected ArrayList<WaterWager> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), WaterWager::newInstance);
    }
}
