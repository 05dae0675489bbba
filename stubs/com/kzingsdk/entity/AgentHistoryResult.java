// Stands in for the SDK's entity AgentHistoryResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class AgentHistoryResult implements Serializable {

    private ArrayList<AgentHistory> agentHistoryList = new ArrayList<>();
    private String curIndex;
    private String next;

    public static AgentHistoryResult newInstance(JSONObject json) {
        AgentHistoryResult item = new AgentHistoryResult();
        if (json == null) {
            return item;
        }
        item.agentHistoryList = new ArrayList<>();
        JSONArray agentHistoryListArray = json.optJSONArray("agentHistoryList");
        for (int i = 0; agentHistoryListArray != null && i < agentHistoryListArray.length(); i++) {
            item.agentHistoryList.add(AgentHistory.newInstance(agentHistoryListArray.optJSONObject(i)));
        }
        item.curIndex = json.optString("curIndex", "");
        item.next = json.optString("next", "");
        return item;
    }

    public ArrayList<AgentHistory> getAgentHistoryList() {
        return agentHistoryList;
    }

    public String getCurIndex() {
        return curIndex;
    }

    public String getNext() {
        return next;
    }
}
