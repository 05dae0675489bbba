// Stands in for the SDK's entity BobiPay2BalanceInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class BobiPay2BalanceInfo implements Serializable {

    private String balance;

    public static BobiPay2BalanceInfo newInstance(JSONObject json) {
        BobiPay2BalanceInfo item = new BobiPay2BalanceInfo();
        if (json == null) {
            return item;
        }
        item.balance = json.optString("balance", "");
        return item;
    }

    public String getBalance() {
        return balance;
    }
}
