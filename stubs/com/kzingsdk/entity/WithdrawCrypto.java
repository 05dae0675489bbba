// Stands in for the SDK's entity WithdrawCrypto.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class WithdrawCrypto implements Serializable {

    private String address;
    private String bankCode;
    private String currency;
    private String network;
    private String note;
    private String wdBankId;

    public static WithdrawCrypto newInstance(JSONObject json) {
        WithdrawCrypto item = new WithdrawCrypto();
        if (json == null) {
            return item;
        }
        item.address = json.optString("address", "");
        item.bankCode = json.optString("bankCode", "");
        item.currency = json.optString("currency", "");
        item.network = json.optString("network", "");
        item.note = json.optString("note", "");
        item.wdBankId = json.optString("wdBankId", "");
        return item;
    }

    public String getAddress() {
        return address;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNetwork() {
        return network;
    }

    public String getNote() {
        return note;
    }

    public String getWdBankId() {
        return wdBankId;
    }
}
