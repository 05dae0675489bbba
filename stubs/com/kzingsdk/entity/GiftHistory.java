// Stands in for the SDK's entity GiftHistory.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class GiftHistory implements Serializable {

    private String actId;
    private String actName;
    private String calcMethod;
    private String calcTotalDepositHour;
    private String courierNo;
    private long created;
    private String depositValidHours;
    private String endTime;
    private String giftId;
    private String giftName;
    private String giftPicUrl;
    private String playerRedeemStatus;
    private String redeemTime;
    private String refNo;
    private String requirementAmount;
    private String resultAmount;
    private String sno;
    private String startTime;
    private boolean calcTotalDeposit;

    public static GiftHistory newInstance(JSONObject json) {
        GiftHistory item = new GiftHistory();
        if (json == null) {
            return item;
        }
        item.actId = json.optString("actId", "");
        item.actName = json.optString("actName", "");
        item.calcMethod = json.optString("calcMethod", "");
        item.calcTotalDepositHour = json.optString("calcTotalDepositHour", "");
        item.courierNo = json.optString("courierNo", "");
        item.created = json.optLong("created");
        item.depositValidHours = json.optString("depositValidHours", "");
        item.endTime = json.optString("endTime", "");
        item.giftId = json.optString("giftId", "");
        item.giftName = json.optString("giftName", "");
        item.giftPicUrl = json.optString("giftPicUrl", "");
        item.playerRedeemStatus = json.optString("playerRedeemStatus", "");
        item.redeemTime = json.optString("redeemTime", "");
        item.refNo = json.optString("refNo", "");
        item.requirementAmount = json.optString("requirementAmount", "");
        item.resultAmount = json.optString("resultAmount", "");
        item.sno = json.optString("sno", "");
        item.startTime = json.optString("startTime", "");
        item.calcTotalDeposit = json.optBoolean("calcTotalDeposit");
        return item;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getCalcMethod() {
        return calcMethod;
    }

    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    public String getCalcTotalDepositHour() {
        return calcTotalDepositHour;
    }

    public void setCalcTotalDepositHour(String calcTotalDepositHour) {
        this.calcTotalDepositHour = calcTotalDepositHour;
    }

    public String getCourierNo() {
        return courierNo;
    }

    public void setCourierNo(String courierNo) {
        this.courierNo = courierNo;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getDepositValidHours() {
        return depositValidHours;
    }

    public void setDepositValidHours(String depositValidHours) {
        this.depositValidHours = depositValidHours;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public String getPlayerRedeemStatus() {
        return playerRedeemStatus;
    }

    public void setPlayerRedeemStatus(String playerRedeemStatus) {
        this.playerRedeemStatus = playerRedeemStatus;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    public void setRedeemTime(String redeemTime) {
        this.redeemTime = redeemTime;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRequirementAmount() {
        return requirementAmount;
    }

    public void setRequirementAmount(String requirementAmount) {
        this.requirementAmount = requirementAmount;
    }

    public String getResultAmount() {
        return resultAmount;
    }

    public void setResultAmount(String resultAmount) {
        this.resultAmount = resultAmount;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isCalcTotalDeposit() {
        return calcTotalDeposit;
    }

    public void setIsCalcTotalDeposit(boolean calcTotalDeposit) {
        this.calcTotalDeposit = calcTotalDeposit;
    }
}
