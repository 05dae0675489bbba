// Stands in for the SDK's entity AgentDownline.
package com.kzingsdk.entity.agency;

import java.io.Serializable;
import org.json.JSONObject;

public class AgentDownline implements Serializable {

    private String name;

    public static AgentDownline newInstance(JSONObject json) {
        AgentDownline item = new AgentDownline();
        if (json == null) {
            return item;
        }
        item.name = json.optString("name", "");
        return item;
    }

    public String getName() {
        return name;
    }
}
