// Stands in for the SDK's entity AgentCommission.
package com.kzingsdk.entity.agency;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class AgentCommission implements Serializable {

    private BigDecimal commissionRate;
    private BigDecimal salesAmount;
    private String title;

    public static AgentCommission newInstance(JSONObject json) {
        AgentCommission item = new AgentCommission();
        if (json == null) {
            return item;
        }
        item.commissionRate = new BigDecimal(json.optString("commissionRate", "0"));
        item.salesAmount = new BigDecimal(json.optString("salesAmount", "0"));
        item.title = json.optString("title", "");
        return item;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public BigDecimal getSalesAmount() {
        return salesAmount;
    }

    public String getTitle() {
        return title;
    }
}
