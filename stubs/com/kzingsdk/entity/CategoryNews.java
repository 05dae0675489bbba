// Stands in for the SDK's entity CategoryNews.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class CategoryNews implements Serializable {

    private String content;
    private String datetime;
    private int id;
    private String lang;
    private String mobileFName;
    private String mobileType;
    private String redirectUrl;
    private String title;

    public static CategoryNews newInstance(JSONObject json) {
        CategoryNews item = new CategoryNews();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.datetime = json.optString("datetime", "");
        item.id = json.optInt("id");
        item.lang = json.optString("lang", "");
        item.mobileFName = json.optString("mobileFName", "");
        item.mobileType = json.optString("mobileType", "");
        item.redirectUrl = json.optString("redirectUrl", "");
        item.title = json.optString("title", "");
        return item;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMobileFName() {
        return mobileFName;
    }

    public void setMobileFName(String mobileFName) {
        this.mobileFName = mobileFName;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
