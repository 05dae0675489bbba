// Stands in for the SDK's entity ThirdPartyPaymentSubmitAction.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import org.json.JSONObject;

public class ThirdPartyPaymentSubmitAction implements Serializable {

    private ActionType actionType;
    private String toSubmitData;

    public enum ActionType {
        URL_DIRECT, URL_DIRECT_SELF, HTML_FORM, QRCODE
    }

    public static ThirdPartyPaymentSubmitAction newInstance(JSONObject json) {
        ThirdPartyPaymentSubmitAction item = new ThirdPartyPaymentSubmitAction();
        if (json == null) {
            return item;
        }
        for (ActionType value : ActionType.values()) {
            if (value.name().equals(json.optString("actionType"))) {
                item.actionType = value;
            }
        }
        item.toSubmitData = json.optString("toSubmitData", "");
        return item;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getToSubmitData() {
        return toSubmitData;
    }
}
