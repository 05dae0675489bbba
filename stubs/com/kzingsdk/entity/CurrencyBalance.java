// Stands in for the SDK's entity CurrencyBalance.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class CurrencyBalance implements Serializable {

    private BigDecimal amount;
    private String currency;
    private Integer decimalPlaces;
    private String symbol = "";
    private boolean crypto;

    public static CurrencyBalance newInstance(JSONObject json) {
        CurrencyBalance item = new CurrencyBalance();
        if (json == null) {
            return item;
        }
        item.amount = new BigDecimal(json.optString("amount", "0"));
        item.currency = json.optString("currency", "");
        item.decimalPlaces = json.optInt("decimalPlaces");
        item.symbol = json.optString("symbol", "");
        item.crypto = json.optBoolean("crypto");
        return item;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isCrypto() {
        return crypto;
    }
}
