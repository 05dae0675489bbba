// Stands in for the SDK's entity ContactInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ContactInfo implements Serializable {

    private String csUrl;
    private String email;
    private String facebook;
    private String instagram;
    private String line;
    private String phone;
    private String qq;
    private String skype;
    private String telegram;
    private String twitter;
    private String wechat;
    private String whatsapp;
    private String youtube;
    private String zalo;

    public static ContactInfo newInstance(JSONObject json) {
        ContactInfo item = new ContactInfo();
        if (json == null) {
            json = new JSONObject();
        }
        item.csUrl = json.optString("csUrl", "");
        item.email = json.optString("email", "");
        item.facebook = json.optString("facebook", "");
        item.instagram = json.optString("instagram", "");
        item.line = json.optString("line", "");
        item.phone = json.optString("phone", "");
        item.qq = json.optString("qq", "");
        item.skype = json.optString("skype", "");
        item.telegram = json.optString("telegram", "");
        item.twitter = json.optString("twitter", "");
        item.wechat = json.optString("wechat", "");
        item.whatsapp = json.optString("whatsapp", "");
        item.youtube = json.optString("youtube", "");
        item.zalo = json.optString("zalo", "");
        return item;
    }

    public String getCsUrl() {
        return csUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getLine() {
        return line;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getSkype() {
        return skype;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getZalo() {
        return zalo;
    }
}
