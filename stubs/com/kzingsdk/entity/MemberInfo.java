// Stands in for the SDK's entity MemberInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class MemberInfo implements Serializable {

    private String address;
    private String balance;
    private String birthday;
    private ArrayList<CurrencyBalance> currencyBalanceList = new ArrayList<>();
    private String displayGroupName;
    private String email;
    private String facebook;
    private Gender gender = Gender.PRIVATE;
    private String google;
    private String gpn;
    private String groupId;
    private String joinDays;
    private String line;
    private String name;
    private String phone;
    private String phoneCountry;
    private String playerCurrency;
    private String playerId;
    private String playerName;
    private String qq;
    private String rankLevel;
    private String realName;
    private String regDate;
    private String skype;
    private ArrayList<SocialAccount> socialAccounts = new ArrayList<>();
    private String telegram;
    private String tiktok;
    private String weixin;
    private String whatsapp;
    private String x;
    private String zalo;
    private boolean hasWdPassword;
    private boolean displayAddress;
    private boolean isDisplayGroupName;
    private boolean emailVerified;
    private boolean forceChangePw;
    private boolean hasWithdrawPassword;
    private boolean mobileVerified;
    private boolean withdrawBindAddress;

    public static MemberInfo newInstance(JSONObject json) {
        MemberInfo item = new MemberInfo();
        if (json == null) {
            return item;
        }
        item.address = json.optString("address", "");
        item.balance = json.optString("balance", "");
        item.birthday = json.optString("birthday", "");
        item.currencyBalanceList = new ArrayList<>();
        JSONArray currencyBalanceListArray = json.optJSONArray("currencyBalanceList");
        for (int i = 0; currencyBalanceListArray != null && i < currencyBalanceListArray.length(); i++) {
            item.currencyBalanceList.add(CurrencyBalance.newInstance(currencyBalanceListArray.optJSONObject(i)));
        }
        item.displayGroupName = json.optString("displayGroupName", "");
        item.email = json.optString("email", "");
        item.facebook = json.optString("facebook", "");
        for (Gender value : Gender.values()) {
            if (value.name().equals(json.optString("gender"))) {
                item.gender = value;
            }
        }
        item.google = json.optString("google", "");
        item.gpn = json.optString("gpn", "");
        item.groupId = json.optString("groupId", "");
        item.joinDays = json.optString("joinDays", "");
        item.line = json.optString("line", "");
        item.name = json.optString("name", "");
        item.phone = json.optString("phone", "");
        item.phoneCountry = json.optString("phoneCountry", "");
        item.playerCurrency = json.optString("playerCurrency", "");
        item.playerId = json.optString("playerId", "");
        item.playerName = json.optString("playerName", "");
        item.qq = json.optString("qq", "");
        item.rankLevel = json.optString("rankLevel", "");
        item.realName = json.optString("realName", "");
        item.regDate = json.optString("regDate", "");
        item.skype = json.optString("skype", "");
        item.socialAccounts = new ArrayList<>();
        JSONArray socialAccountsArray = json.optJSONArray("socialAccounts");
        for (int i = 0; socialAccountsArray != null && i < socialAccountsArray.length(); i++) {
            item.socialAccounts.add(SocialAccount.newInstance(socialAccountsArray.optJSONObject(i)));
        }
        item.telegram = json.optString("telegram", "");
        item.tiktok = json.optString("tiktok", "");
        item.weixin = json.optString("weixin", "");
        item.whatsapp = json.optString("whatsapp", "");
        item.x = json.optString("x", "");
        item.zalo = json.optString("zalo", "");
        item.hasWdPassword = json.optBoolean("hasWdPassword");
        item.displayAddress = json.optBoolean("displayAddress");
        item.isDisplayGroupName = json.optBoolean("isDisplayGroupName");
        item.emailVerified = json.optBoolean("emailVerified");
        item.forceChangePw = json.optBoolean("forceChangePw");
        item.hasWithdrawPassword = json.optBoolean("hasWithdrawPassword");
        item.mobileVerified = json.optBoolean("mobileVerified");
        item.withdrawBindAddress = json.optBoolean("withdrawBindAddress");
        return item;
    }

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public ArrayList<CurrencyBalance> getCurrencyBalanceList() {
        return currencyBalanceList;
    }

    public String getDisplayGroupName() {
        return displayGroupName;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook() {
        return facebook;
    }

    public Gender getGender() {
        return gender;
    }

    public String getGoogle() {
        return google;
    }

    public String getGpn() {
        return gpn;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getJoinDays() {
        return joinDays;
    }

    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public String getPlayerCurrency() {
        return playerCurrency;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getQq() {
        return qq;
    }

    public String getRankLevel() {
        return rankLevel;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getSkype() {
        return skype;
    }

    public ArrayList<SocialAccount> getSocialAccounts() {
        return socialAccounts;
    }

    public String getTelegram() {
        return telegram;
    }

    public String getTiktok() {
        return tiktok;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getX() {
        return x;
    }

    public String getZalo() {
        return zalo;
    }

    public boolean hasWdPassword() {
        return hasWdPassword;
    }

    public boolean isDisplayAddress() {
        return displayAddress;
    }

    public boolean isDisplayGroupName() {
        return isDisplayGroupName;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isForceChangePw() {
        return forceChangePw;
    }

    public boolean isHasWithdrawPassword() {
        return hasWithdrawPassword;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public boolean isWithdrawBindAddress() {
        return withdrawBindAddress;
    }

    public enum Gender {
        MALE, FEMALE, PRIVATE
    }
}
