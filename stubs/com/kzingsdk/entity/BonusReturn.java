// Stands in for the SDK's entity BonusReturn.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class BonusReturn implements Serializable {

    private String actName;
    private String amount;
    private String created;
    private String currency;
    private String dno;
    private String gp;
    private String type;
    private String typeId;
    private String validBet;

    public static BonusReturn newInstance(JSONObject json) {
        BonusReturn item = new BonusReturn();
        if (json == null) {
            return item;
        }
        item.actName = json.optString("actName", "");
        item.amount = json.optString("amount", "");
        item.created = json.optString("created", "");
        item.currency = json.optString("currency", "");
        item.dno = json.optString("dno", "");
        item.gp = json.optString("gp", "");
        item.type = json.optString("type", "");
        item.typeId = json.optString("typeId", "");
        item.validBet = json.optString("validBet", "");
        return item;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDno() {
        return dno;
    }

    public void setDno(String dno) {
        this.dno = dno;
    }

    public String getGp() {
        return gp;
    }

    public void setGp(String gp) {
        this.gp = gp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getValidBet() {
        return validBet;
    }

    public void setValidBet(String validBet) {
        this.validBet = validBet;
    }
}
