// Stands in for the SDK's entity PlayerBankCard.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class PlayerBankCard implements Serializable {

    private String address;
    private String bankCode;
    private String bankImageUrl;
    private String bankName;
    private String bankNode;
    private String bankPassbook;
    private String cardNumber;
    private String note;
    private String playerBankId;
    private BigDecimal withdrawFeeAmount = BigDecimal.ZERO;
    private BigDecimal withdrawFeePercentage = BigDecimal.ZERO;

    public static PlayerBankCard newInstance(JSONObject json) {
        PlayerBankCard item = new PlayerBankCard();
        if (json == null) {
            return item;
        }
        item.address = json.optString("address", "");
        item.bankCode = json.optString("bankCode", "");
        item.bankImageUrl = json.optString("bankImageUrl", "");
        item.bankName = json.optString("bankName", "");
        item.bankNode = json.optString("bankNode", "");
        item.bankPassbook = json.optString("bankPassbook", "");
        item.cardNumber = json.optString("cardNumber", "");
        item.note = json.optString("note", "");
        item.playerBankId = json.optString("playerBankId", "");
        item.withdrawFeeAmount = new BigDecimal(json.optString("withdrawFeeAmount", "0"));
        item.withdrawFeePercentage = new BigDecimal(json.optString("withdrawFeePercentage", "0"));
        return item;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }

    public void setBankImageUrl(String bankImageUrl) {
        this.bankImageUrl = bankImageUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNode() {
        return bankNode;
    }

    public void setBankNode(String bankNode) {
        this.bankNode = bankNode;
    }

    public String getBankPassbook() {
        return bankPassbook;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPlayerBankId() {
        return playerBankId;
    }

    public void setPlayerBankId(String playerBankId) {
        this.playerBankId = playerBankId;
    }

    public BigDecimal getWithdrawFeeAmount() {
        return withdrawFeeAmount;
    }

    public BigDecimal getWithdrawFeePercentage() {
        return withdrawFeePercentage;
    }
}
