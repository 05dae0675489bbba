// Stands in for the SDK's entity MobilePopupV2.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MobilePopupV2 implements Serializable {

    private int clickFunction;
    private String content;
    private int displayCondition;
    private int displayRepeat;
    private String imgPath;
    private int order;
    private String redirectLink;
    private String title;

    public static MobilePopupV2 newInstance(JSONObject json) {
        MobilePopupV2 item = new MobilePopupV2();
        if (json == null) {
            return item;
        }
        item.clickFunction = json.optInt("clickFunction");
        item.content = json.optString("content", "");
        item.displayCondition = json.optInt("displayCondition");
        item.displayRepeat = json.optInt("displayRepeat");
        item.imgPath = json.optString("imgPath", "");
        item.order = json.optInt("order");
        item.redirectLink = json.optString("redirectLink", "");
        item.title = json.optString("title", "");
        return item;
    }

    public int getClickFunction() {
        return clickFunction;
    }

    public String getContent() {
        return content;
    }

    public int getDisplayCondition() {
        return displayCondition;
    }

    public int getDisplayRepeat() {
        return displayRepeat;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getOrder() {
        return order;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public String getTitle() {
        return title;
    }
}
