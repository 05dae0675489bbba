// Stands in for the SDK's entity AgentWithdrawal.
package com.kzingsdk.entity.agency;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class AgentWithdrawal implements Serializable {

    private BigDecimal amount;
    private Long created;
    private BigDecimal nowBalance;
    private String playerName;
    private String sno;
    private String uplineName;

    public static AgentWithdrawal newInstance(JSONObject json) {
        AgentWithdrawal item = new AgentWithdrawal();
        if (json == null) {
            return item;
        }
        item.amount = new BigDecimal(json.optString("amount", "0"));
        item.created = json.optLong("created");
        item.nowBalance = new BigDecimal(json.optString("nowBalance", "0"));
        item.playerName = json.optString("playerName", "");
        item.sno = json.optString("sno", "");
        item.uplineName = json.optString("uplineName", "");
        return item;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getCreated() {
        return created;
    }

    public BigDecimal getNowBalance() {
        return nowBalance;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getSno() {
        return sno;
    }

    public String getUplineName() {
        return uplineName;
    }
}
