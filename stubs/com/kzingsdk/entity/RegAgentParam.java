// Stands in for the SDK's entity RegAgentParam.
package com.kzingsdk.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import java.io.Serializable;
import org.json.JSONObject;

public class RegAgentParam implements Serializable {

    private transient Bitmap verifyCode;

    public static RegAgentParam newInstance(JSONObject json) {
        RegAgentParam item = new RegAgentParam();
        if (json == null) {
            return item;
        }
        String verifyCodeText = json.optString("verifyCode", "");
        if (!verifyCodeText.isEmpty()) {
            byte[] verifyCodeBytes = Base64.decode(verifyCodeText, Base64.DEFAULT);
            item.verifyCode = BitmapFactory.decodeByteArray(verifyCodeBytes, 0, verifyCodeBytes.length);
        }
        return item;
    }

    public Bitmap getVerifyCode() {
        return verifyCode;
    }
}
