// Stands in for the SDK's entity MobileFloatingWindow.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MobileFloatingWindow implements Serializable {

    private String floatingActivity;
    private String floatingClickValue;
    private String floatingImagePath;
    private String floatingPageValue;
    private String floatingPositionValue;
    private String floatingRedirectGpid;
    private String floatingRedirectUrl;
    private String floatingRepeatDisplayValue;
    private String floatingStyleValue;
    private String id;
    private int order;
    private int status;

    public static MobileFloatingWindow newInstance(JSONObject json) {
        MobileFloatingWindow item = new MobileFloatingWindow();
        if (json == null) {
            return item;
        }
        item.floatingActivity = json.optString("floatingActivity", "");
        item.floatingClickValue = json.optString("floatingClickValue", "");
        item.floatingImagePath = json.optString("floatingImagePath", "");
        item.floatingPageValue = json.optString("floatingPageValue", "");
        item.floatingPositionValue = json.optString("floatingPositionValue", "");
        item.floatingRedirectGpid = json.optString("floatingRedirectGpid", "");
        item.floatingRedirectUrl = json.optString("floatingRedirectUrl", "");
        item.floatingRepeatDisplayValue = json.optString("floatingRepeatDisplayValue", "");
        item.floatingStyleValue = json.optString("floatingStyleValue", "");
        item.id = json.optString("id", "");
        item.order = json.optInt("order");
        item.status = json.optInt("status");
        return item;
    }

    public String getFloatingActivity() {
        return floatingActivity;
    }

    public String getFloatingClickValue() {
        return floatingClickValue;
    }

    public String getFloatingImagePath() {
        return floatingImagePath;
    }

    public String getFloatingPageValue() {
        return floatingPageValue;
    }

    public String getFloatingPositionValue() {
        return floatingPositionValue;
    }

    public String getFloatingRedirectGpid() {
        return floatingRedirectGpid;
    }

    public String getFloatingRedirectUrl() {
        return floatingRedirectUrl;
    }

    public String getFloatingRepeatDisplayValue() {
        return floatingRepeatDisplayValue;
    }

    public String getFloatingStyleValue() {
        return floatingStyleValue;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public int getStatus() {
        return status;
    }
}
