// Stands in for the SDK's entity MemberAgent.
package com.kzingsdk.entity.agency;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class MemberAgent implements Serializable {

    private AgentCommissionSummary agentCommissionSummary;
    private String appReferralLink;
    private BigDecimal commission;
    private BigDecimal commissionHistory;
    private String referralCode;

    public static MemberAgent newInstance(JSONObject json) {
        MemberAgent item = new MemberAgent();
        if (json == null) {
            return item;
        }
        item.agentCommissionSummary = AgentCommissionSummary.newInstance(json.optJSONObject("agentCommissionSummary"));
        item.appReferralLink = json.optString("appReferralLink", "");
        item.commission = new BigDecimal(json.optString("commission", "0"));
        item.commissionHistory = new BigDecimal(json.optString("commissionHistory", "0"));
        item.referralCode = json.optString("referralCode", "");
        return item;
    }

    public AgentCommissionSummary getAgentCommissionSummary() {
        return agentCommissionSummary;
    }

    public String getAppReferralLink() {
        return appReferralLink;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public BigDecimal getCommissionHistory() {
        return commissionHistory;
    }

    public String getReferralCode() {
        return referralCode;
    }
}
