// Stands in for the SDK's entity WithdrawRecord.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class WithdrawRecord implements Serializable {

    private boolean canCancel;
    private String actualWithdrawAmount;
    private String bankName;
    private String created;
    private String dno;
    private String requestAmount;
    private String status;
    private StatusCode statusCode;
    private String transType;
    private String withdrawFee;

    public enum StatusCode {
        WITHDRAW_AWAIT, WITHDRAW_PROCESS, WITHDRAW_CANCELED, WITHDRAW_FAIL, WITHDRAW_SUCCESS, WITHDRAW_COMPLETE
    }

    public static WithdrawRecord newInstance(JSONObject json) {
        WithdrawRecord item = new WithdrawRecord();
        if (json == null) {
            return item;
        }
        item.canCancel = json.optBoolean("canCancel");
        item.actualWithdrawAmount = json.optString("actualWithdrawAmount", "");
        item.bankName = json.optString("bankName", "");
        item.created = json.optString("created", "");
        item.dno = json.optString("dno", "");
        item.requestAmount = json.optString("requestAmount", "");
        item.status = json.optString("status", "");
        for (StatusCode value : StatusCode.values()) {
            if (value.name().equals(json.optString("statusCode"))) {
                item.statusCode = value;
            }
        }
        item.transType = json.optString("transType", "");
        item.withdrawFee = json.optString("withdrawFee", "");
        return item;
    }

    public boolean canCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public String getActualWithdrawAmount() {
        return actualWithdrawAmount;
    }

    public void setActualWithdrawAmount(String actualWithdrawAmount) {
        this.actualWithdrawAmount = actualWithdrawAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public void setRequestAmount(String requestAmount) {
        this.requestAmount = requestAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }
}
