// Stands in for the SDK's entity RakebackRedeemTotal.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class RakebackRedeemTotal implements Serializable {

    private BigDecimal sumActual;
    private BigDecimal sumBetTotal;

    public static RakebackRedeemTotal newInstance(JSONObject json) {
        RakebackRedeemTotal item = new RakebackRedeemTotal();
        if (json == null) {
            return item;
        }
        item.sumActual = new BigDecimal(json.optString("sumActual", "0"));
        item.sumBetTotal = new BigDecimal(json.optString("sumBetTotal", "0"));
        return item;
    }

    public BigDecimal getSumActual() {
        return sumActual;
    }

    public BigDecimal getSumBetTotal() {
        return sumBetTotal;
    }
}
