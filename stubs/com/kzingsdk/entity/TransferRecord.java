// Stands in for the SDK's entity TransferRecord.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class TransferRecord implements Serializable {

    private String created;
    private String dno;
    private String finalResult;
    private String inGpImage;
    private String inGpName;
    private String inGpid;
    private String outGpImage;
    private String outGpName;
    private String outGpid;
    private String remark;
    private StatusCode statusCode;
    private String transAmount;

    public enum StatusCode {
        STATUS_PENDING, STATUS_SUCCESS, STATUS_FAIL
    }

    public static TransferRecord newInstance(JSONObject json) {
        TransferRecord item = new TransferRecord();
        if (json == null) {
            return item;
        }
        item.created = json.optString("created", "");
        item.dno = json.optString("dno", "");
        item.finalResult = json.optString("finalResult", "");
        item.inGpImage = json.optString("inGpImage", "");
        item.inGpName = json.optString("inGpName", "");
        item.inGpid = json.optString("inGpid", "");
        item.outGpImage = json.optString("outGpImage", "");
        item.outGpName = json.optString("outGpName", "");
        item.outGpid = json.optString("outGpid", "");
        item.remark = json.optString("remark", "");
        for (StatusCode value : StatusCode.values()) {
            if (value.name().equals(json.optString("statusCode"))) {
                item.statusCode = value;
            }
        }
        item.transAmount = json.optString("transAmount", "");
        return item;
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

    public String getFinalResult() {
        return finalResult;
    }

    public void setFinalResult(String finalResult) {
        this.finalResult = finalResult;
    }

    public String getInGpImage() {
        return inGpImage;
    }

    public void setInGpImage(String inGpImage) {
        this.inGpImage = inGpImage;
    }

    public String getInGpName() {
        return inGpName;
    }

    public void setInGpName(String inGpName) {
        this.inGpName = inGpName;
    }

    public String getInGpid() {
        return inGpid;
    }

    public void setInGpid(String inGpid) {
        this.inGpid = inGpid;
    }

    public String getOutGpImage() {
        return outGpImage;
    }

    public void setOutGpImage(String outGpImage) {
        this.outGpImage = outGpImage;
    }

    public String getOutGpName() {
        return outGpName;
    }

    public void setOutGpName(String outGpName) {
        this.outGpName = outGpName;
    }

    public String getOutGpid() {
        return outGpid;
    }

    public void setOutGpid(String outGpid) {
        this.outGpid = outGpid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}
