// Stands in for the SDK's entity ThirdPartyPaymentSubmitAction.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import org.json.JSONObject;

public class ThirdPartyPaymentSubmitAction implements Serializable {

    private String actionType;
    private String toSubmitData;

    public static ThirdPartyPaymentSubmitAction newInstance(JSONObject json) {
        ThirdPartyPaymentSubmitAction item = new ThirdPartyPaymentSubmitAction();
        if (json == null) {
            return item;
        }
        item.actionType = json.optString("actionType", "");
        item.toSubmitData = json.optString("toSubmitData", "");
        return item;
    }

    public String getActionType() {
        return actionType;
    }

    public String getToSubmitData() {
        return toSubmitData;
    }
}
