package com.obraro.object;

import org.json.JSONObject;

/**
 * One entry of the helper list (GetHelperList): a site with its title, text, icon and address.
 */
public class Helper {

    private String title = "";
    private String content = "";
    private String image = "";
    private String url = "";

    /**
     * Reads "title", "content", "image" and "url"; missing keys and a null object give "".
     */
    public static Helper newInstance(JSONObject jsonObject) {
        Helper helper = new Helper();
        if (jsonObject != null) {
            helper.title = jsonObject.optString("title", "");
            helper.content = jsonObject.optString("content", "");
            helper.image = jsonObject.optString("image", "");
            helper.url = jsonObject.optString("url", "");
        }
        return helper;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
