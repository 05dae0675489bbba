// Stands in for the SDK's entity CaptchaApiId.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class CaptchaApiId implements Serializable {

    private String playerLogin;
    private String playerRegister;

    public static CaptchaApiId newInstance(JSONObject json) {
        CaptchaApiId item = new CaptchaApiId();
        if (json == null) {
            return item;
        }
        item.playerLogin = json.optString("playerLogin", "");
        item.playerRegister = json.optString("playerRegister", "");
        return item;
    }

    public String getPlayerLogin() {
        return playerLogin;
    }

    public String getPlayerRegister() {
        return playerRegister;
    }
}
