/*
 * Stand-in for the kzingsdk request GetActivityListAPI (ObraroAPI.getActivityList()): sends the
 * action "getActivityList" with the parameters its setters put, and parses the answer into
 * ArrayList<ActivityItem>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ActivityItem;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetActivityListAPI extends CoreRequest<ArrayList<ActivityItem>> {

    GetActivityListAPI() {
        super("getActivityList");
    }

    @Override
    protected ArrayList<ActivityItem> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), ActivityItem::newInstance);
    }
}
