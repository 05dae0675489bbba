// Stands in for the SDK's entity AgentCommissionSummary.
package com.kzingsdk.entity.agency;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class AgentCommissionSummary implements Serializable {

    private BigDecimal balance;
    private BigDecimal commissionRateTotalSales;
    private BigDecimal directDownlineCompanyWin;
    private Integer directDownlineCount;
    private Integer directDownlineCountDiff;
    private BigDecimal finalizedCommission;
    private String parentPlayerName;
    private String playerName;
    private BigDecimal selfSales;
    private BigDecimal teamDownlineCompanyWin;
    private Integer teamDownlineCount;
    private Integer teamDownlineCountDiff;
    private String title;
    private BigDecimal totalCommission;
    private BigDecimal totalSales;

    public static AgentCommissionSummary newInstance(JSONObject json) {
        AgentCommissionSummary item = new AgentCommissionSummary();
        if (json == null) {
            return item;
        }
        item.balance = new BigDecimal(json.optString("balance", "0"));
        item.commissionRateTotalSales = new BigDecimal(json.optString("commissionRateTotalSales", "0"));
        item.directDownlineCompanyWin = new BigDecimal(json.optString("directDownlineCompanyWin", "0"));
        item.directDownlineCount = json.optInt("directDownlineCount");
        item.directDownlineCountDiff = json.optInt("directDownlineCountDiff");
        item.finalizedCommission = new BigDecimal(json.optString("finalizedCommission", "0"));
        item.parentPlayerName = json.optString("parentPlayerName", "");
        item.playerName = json.optString("playerName", "");
        item.selfSales = new BigDecimal(json.optString("selfSales", "0"));
        item.teamDownlineCompanyWin = new BigDecimal(json.optString("teamDownlineCompanyWin", "0"));
        item.teamDownlineCount = json.optInt("teamDownlineCount");
        item.teamDownlineCountDiff = json.optInt("teamDownlineCountDiff");
        item.title = json.optString("title", "");
        item.totalCommission = new BigDecimal(json.optString("totalCommission", "0"));
        item.totalSales = new BigDecimal(json.optString("totalSales", "0"));
        return item;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getCommissionRateTotalSales() {
        return commissionRateTotalSales;
    }

    public BigDecimal getDirectDownlineCompanyWin() {
        return directDownlineCompanyWin;
    }

    public Integer getDirectDownlineCount() {
        return directDownlineCount;
    }

    public Integer getDirectDownlineCountDiff() {
        return directDownlineCountDiff;
    }

    public BigDecimal getFinalizedCommission() {
        return finalizedCommission;
    }

    public String getParentPlayerName() {
        return parentPlayerName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public BigDecimal getSelfSales() {
        return selfSales;
    }

    public BigDecimal getTeamDownlineCompanyWin() {
        return teamDownlineCompanyWin;
    }

    public Integer getTeamDownlineCount() {
        return teamDownlineCount;
    }

    public Integer getTeamDownlineCountDiff() {
        return teamDownlineCountDiff;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getTotalCommission() {
        return totalCommission;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }
}
