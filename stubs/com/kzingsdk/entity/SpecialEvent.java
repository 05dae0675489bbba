// Stands in for the SDK's entity SpecialEvent.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class SpecialEvent implements Serializable {

    private String displayPage;
    private String displayRepetitionAfterClosing;
    private String floatingWindowPosition;
    private String gpid;
    private String imageUrl;

    public static SpecialEvent newInstance(JSONObject json) {
        SpecialEvent item = new SpecialEvent();
        if (json == null) {
            return item;
        }
        item.displayPage = json.isNull("displayPage") ? null : json.optString("displayPage");
        item.displayRepetitionAfterClosing = json.isNull("displayRepetitionAfterClosing") ? null : json.optString("displayRepetitionAfterClosing");
        item.floatingWindowPosition = json.isNull("floatingWindowPosition") ? null : json.optString("floatingWindowPosition");
        item.gpid = json.isNull("gpid") ? null : json.optString("gpid");
        item.imageUrl = json.isNull("imageUrl") ? null : json.optString("imageUrl");
        return item;
    }

    public String getDisplayPage() {
        return displayPage;
    }

    public String getDisplayRepetitionAfterClosing() {
        return displayRepetitionAfterClosing;
    }

    public String getFloatingWindowPosition() {
        return floatingWindowPosition;
    }

    public String getGpid() {
        return gpid;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
