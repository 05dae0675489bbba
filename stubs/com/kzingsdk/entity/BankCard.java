// Stands in for the SDK's entity BankCard.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class BankCard implements Serializable {

    private String bankCode;
    private String bankImageUrl;
    private String bankName;
    private String displayType;

    public static BankCard newInstance(JSONObject json) {
        BankCard item = new BankCard();
        if (json == null) {
            return item;
        }
        item.bankCode = json.optString("bankCode", "");
        item.bankImageUrl = json.optString("bankImageUrl", "");
        item.bankName = json.optString("bankName", "");
        item.displayType = json.optString("displayType", "");
        return item;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDisplayType() {
        return displayType;
    }
}
