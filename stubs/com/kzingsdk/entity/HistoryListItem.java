// Stands in for the SDK's entity HistoryListItem.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class HistoryListItem implements Serializable {

    private String betAmt;
    private String betContent;
    private String betNo;
    private String betTime;
    private String gpImage;
    private String gpType;
    private String gpid;
    private String payout;
    private String settleId;
    private String settleName;
    private String validAmt;
    private String win;

    public static HistoryListItem newInstance(JSONObject json) {
        HistoryListItem item = new HistoryListItem();
        if (json == null) {
            return item;
        }
        item.betAmt = json.optString("betAmt", "");
        item.betContent = json.optString("betContent", "");
        item.betNo = json.optString("betNo", "");
        item.betTime = json.optString("betTime", "");
        item.gpImage = json.optString("gpImage", "");
        item.gpType = json.optString("gpType", "");
        item.gpid = json.optString("gpid", "");
        item.payout = json.optString("payout", "");
        item.settleId = json.optString("settleId", "");
        item.settleName = json.optString("settleName", "");
        item.validAmt = json.optString("validAmt", "");
        item.win = json.optString("win", "");
        return item;
    }

    public String getBetAmt() {
        return betAmt;
    }

    public void setBetAmt(String betAmt) {
        this.betAmt = betAmt;
    }

    public String getBetContent() {
        return betContent;
    }

    public void setBetContent(String betContent) {
        this.betContent = betContent;
    }

    public String getBetNo() {
        return betNo;
    }

    public void setBetNo(String betNo) {
        this.betNo = betNo;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public String getGpImage() {
        return gpImage;
    }

    public void setGpImage(String gpImage) {
        this.gpImage = gpImage;
    }

    public String getGpType() {
        return gpType;
    }

    public void setGpType(String gpType) {
        this.gpType = gpType;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getPayout() {
        return payout;
    }

    public void setPayout(String payout) {
        this.payout = payout;
    }

    public String getSettleId() {
        return settleId;
    }

    public void setSettleId(String settleId) {
        this.settleId = settleId;
    }

    public String getSettleName() {
        return settleName;
    }

    public void setSettleName(String settleName) {
        this.settleName = settleName;
    }

    public String getValidAmt() {
        return validAmt;
    }

    public void setValidAmt(String validAmt) {
        this.validAmt = validAmt;
    }

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
