// Stands in for the SDK's entity DepositRecord.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class DepositRecord implements Serializable {

    private String actualDepositAmount;
    private String created;
    private String depositSequence;
    private String dno;
    private String isPostback;
    private String requestAmount;
    private String status;
    private StatusCode statusCode;
    private String successAmount;
    private String transType;

    public static DepositRecord newInstance(JSONObject json) {
        DepositRecord item = new DepositRecord();
        if (json == null) {
            return item;
        }
        item.actualDepositAmount = json.optString("actualDepositAmount", "");
        item.created = json.optString("created", "");
        item.depositSequence = json.optString("depositSequence", "");
        item.dno = json.optString("dno", "");
        item.isPostback = json.optString("isPostback", "");
        item.requestAmount = json.optString("requestAmount", "");
        item.status = json.optString("status", "");
        for (StatusCode value : StatusCode.values()) {
            if (value.getId() == json.optInt("statusCode")) {
                item.statusCode = value;
            }
        }
        item.successAmount = json.optString("successAmount", "");
        item.transType = json.optString("transType", "");
        return item;
    }

    public String getActualDepositAmount() {
        return actualDepositAmount;
    }

    public void setActualDepositAmount(String actualDepositAmount) {
        this.actualDepositAmount = actualDepositAmount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getDepositSequence() {
        return depositSequence;
    }

    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public String getIsPostback() {
        return isPostback;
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

    public String getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(String successAmount) {
        this.successAmount = successAmount;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public enum StatusCode {
        DEPOSIT_AWAIT(1),
        DEPOSIT_PROCESS(2),
        DEPOSIT_SUCCESS(3),
        DEPOSIT_FAIL(4);

        private final int id;

        StatusCode(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
