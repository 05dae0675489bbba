// Stands in for the SDK's entity AgentHistory.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class AgentHistory implements Serializable {

    private String agentName;
    private String lastDomain;
    private long lastLoginTime;
    private String playerId;
    private String playerName;
    private long regDate;
    private String regDomain;
    private BigDecimal totalDptAmt;
    private BigDecimal totalValidBetAmt;
    private BigDecimal totalWinloss;
    private BigDecimal totalWtdAmt;

    public static AgentHistory newInstance(JSONObject json) {
        AgentHistory item = new AgentHistory();
        if (json == null) {
            return item;
        }
        item.agentName = json.optString("agentName", "");
        item.lastDomain = json.optString("lastDomain", "");
        item.lastLoginTime = json.optLong("lastLoginTime");
        item.playerId = json.optString("playerId", "");
        item.playerName = json.optString("playerName", "");
        item.regDate = json.optLong("regDate");
        item.regDomain = json.optString("regDomain", "");
        item.totalDptAmt = new BigDecimal(json.optString("totalDptAmt", "0"));
        item.totalValidBetAmt = new BigDecimal(json.optString("totalValidBetAmt", "0"));
        item.totalWinloss = new BigDecimal(json.optString("totalWinloss", "0"));
        item.totalWtdAmt = new BigDecimal(json.optString("totalWtdAmt", "0"));
        return item;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getLastDomain() {
        return lastDomain;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public long getRegDate() {
        return regDate;
    }

    public String getRegDomain() {
        return regDomain;
    }

    public BigDecimal getTotalDptAmt() {
        return totalDptAmt;
    }

    public BigDecimal getTotalValidBetAmt() {
        return totalValidBetAmt;
    }

    public BigDecimal getTotalWinloss() {
        return totalWinloss;
    }

    public BigDecimal getTotalWtdAmt() {
        return totalWtdAmt;
    }
}
