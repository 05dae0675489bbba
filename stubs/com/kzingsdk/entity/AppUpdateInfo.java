// Stands in for the SDK's entity AppUpdateInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class AppUpdateInfo implements Serializable {

    private String content;
    private String downloadUrl;
    private String version;
    private boolean canUpdate;
    private boolean mustUpdate;

    public static AppUpdateInfo newInstance(JSONObject json) {
        AppUpdateInfo item = new AppUpdateInfo();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.downloadUrl = json.optString("downloadUrl", "");
        item.version = json.optString("version", "");
        item.canUpdate = json.optBoolean("canUpdate");
        item.mustUpdate = json.optBoolean("mustUpdate");
        return item;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }
}
