// Stands in for the SDK's entity ClientInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class ClientInfo implements Serializable {

    private boolean canCancelWithdrawal;
    private String announcement;
    private ArrayList<String> bannerCountdownList = new ArrayList<>();
    private ArrayList<String> bannerFirstLaunchList = new ArrayList<>();
    private CaptchaApiId captchaApiId;
    private String captchaMode;
    private HashMap<String, ThemeInfo> clientThemeMap = new HashMap<>();
    private String cryptoFixedExchangeRate;
    private String defaultViewMode;
    private ContactInfo feedbackContactInfo;
    private boolean memberLoginNeedCaptcha;
    private ContactInfo partnershipContactInfo;
    private String redPocketImageUrl;
    private String siteDomain;
    private String siteId;
    private String siteLogoBig;
    private String siteLogoSimple;
    private String siteLogoSmall;
    private String siteName;
    private ContactInfo socialMediaContactInfo;
    private String support;
    private String support2;
    private int useBanner;
    private boolean hasFriendPromo;
    private boolean hasRedPocket;
    private boolean allowCryptoCurrencyWithdrawal;
    private boolean allowPlayerDeleteCryptoAddr;
    private boolean allowSendEmail;
    private boolean allowSendSms;
    private boolean allowUploadDepositCredential;
    private boolean allowUserEditProfile;
    private boolean hasGameTransferPopup;
    private boolean initWdPwdNeedLoginPwd;
    private boolean registerEmailVerify;
    private boolean shouldCheckEmailVerified;
    private boolean shouldCheckMobileVerified;
    private boolean wdpasswordOn;
    private boolean withdrawalMobileVerify;
    private HashMap<Integer, String> websiteConfigMap = new HashMap<>();

    public String getWebsiteConfig(int id) {
        return websiteConfigMap.get(id);
    }

    public static ClientInfo newInstance(JSONObject json) {
        ClientInfo item = new ClientInfo();
        if (json == null) {
            return item;
        }
        item.canCancelWithdrawal = json.optBoolean("canCancelWithdrawal");
        item.announcement = json.optString("announcement", "");
        item.bannerCountdownList = new ArrayList<>();
        JSONArray bannerCountdownListArray = json.optJSONArray("bannerCountdownList");
        for (int i = 0; bannerCountdownListArray != null && i < bannerCountdownListArray.length(); i++) {
            item.bannerCountdownList.add(bannerCountdownListArray.optString(i));
        }
        item.bannerFirstLaunchList = new ArrayList<>();
        JSONArray bannerFirstLaunchListArray = json.optJSONArray("bannerFirstLaunchList");
        for (int i = 0; bannerFirstLaunchListArray != null && i < bannerFirstLaunchListArray.length(); i++) {
            item.bannerFirstLaunchList.add(bannerFirstLaunchListArray.optString(i));
        }
        item.captchaApiId = CaptchaApiId.newInstance(json.optJSONObject("captchaApiId"));
        item.captchaMode = json.optString("captchaMode", "");
        item.clientThemeMap = new HashMap<>();
        JSONObject clientThemeMapObject = json.optJSONObject("clientThemeMap");
        if (clientThemeMapObject != null) {
            for (Iterator<String> keys = clientThemeMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.clientThemeMap.put(key, ThemeInfo.newInstance(clientThemeMapObject.optJSONObject(key)));
            }
        }
        item.cryptoFixedExchangeRate = json.optString("cryptoFixedExchangeRate", "");
        item.defaultViewMode = json.optString("defaultViewMode", "");
        item.feedbackContactInfo = ContactInfo.newInstance(json.optJSONObject("feedbackContactInfo"));
        item.memberLoginNeedCaptcha = json.optBoolean("memberLoginNeedCaptcha");
        item.partnershipContactInfo = ContactInfo.newInstance(json.optJSONObject("partnershipContactInfo"));
        item.redPocketImageUrl = json.optString("redPocketImageUrl", "");
        item.siteDomain = json.optString("siteDomain", "");
        item.siteId = json.optString("siteId", "");
        item.siteLogoBig = json.optString("siteLogoBig", "");
        item.siteLogoSimple = json.optString("siteLogoSimple", "");
        item.siteLogoSmall = json.optString("siteLogoSmall", "");
        item.siteName = json.optString("siteName", "");
        item.socialMediaContactInfo = ContactInfo.newInstance(json.optJSONObject("socialMediaContactInfo"));
        item.support = json.optString("support", "");
        item.support2 = json.optString("support2", "");
        item.useBanner = json.optInt("useBanner");
        item.hasFriendPromo = json.optBoolean("hasFriendPromo");
        item.hasRedPocket = json.optBoolean("hasRedPocket");
        item.allowCryptoCurrencyWithdrawal = json.optBoolean("allowCryptoCurrencyWithdrawal");
        item.allowPlayerDeleteCryptoAddr = json.optBoolean("allowPlayerDeleteCryptoAddr");
        item.allowSendEmail = json.optBoolean("allowSendEmail");
        item.allowSendSms = json.optBoolean("allowSendSms");
        item.allowUploadDepositCredential = json.optBoolean("allowUploadDepositCredential");
        item.allowUserEditProfile = json.optBoolean("allowUserEditProfile");
        item.hasGameTransferPopup = json.optBoolean("hasGameTransferPopup");
        item.initWdPwdNeedLoginPwd = json.optBoolean("initWdPwdNeedLoginPwd");
        item.registerEmailVerify = json.optBoolean("registerEmailVerify");
        item.shouldCheckEmailVerified = json.optBoolean("shouldCheckEmailVerified");
        item.shouldCheckMobileVerified = json.optBoolean("shouldCheckMobileVerified");
        item.wdpasswordOn = json.optBoolean("wdpasswordOn");
        item.withdrawalMobileVerify = json.optBoolean("withdrawalMobileVerify");
        item.websiteConfigMap = new HashMap<>();
        JSONObject websiteConfigMapObject = json.optJSONObject("websiteConfigMap");
        if (websiteConfigMapObject != null) {
            for (Iterator<String> keys = websiteConfigMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.websiteConfigMap.put(Integer.valueOf(key), websiteConfigMapObject.optString(key));
            }
        }
        return item;
    }

    public boolean canCancelWithdrawal() {
        return canCancelWithdrawal;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public ArrayList<String> getBannerCountdownList() {
        return bannerCountdownList;
    }

    public ArrayList<String> getBannerFirstLaunchList() {
        return bannerFirstLaunchList;
    }

    public CaptchaApiId getCaptchaApiId() {
        return captchaApiId;
    }

    public String getCaptchaMode() {
        return captchaMode;
    }

    public HashMap<String, ThemeInfo> getClientThemeMap() {
        return clientThemeMap;
    }

    public String getCryptoFixedExchangeRate() {
        return cryptoFixedExchangeRate;
    }

    public String getDefaultViewMode() {
        return defaultViewMode;
    }

    public ContactInfo getFeedbackContactInfo() {
        return feedbackContactInfo;
    }

    public boolean getMemberLoginNeedCaptcha() {
        return memberLoginNeedCaptcha;
    }

    public ContactInfo getPartnershipContactInfo() {
        return partnershipContactInfo;
    }

    public String getRedPocketImageUrl() {
        return redPocketImageUrl;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public void setSiteDomain(String siteDomain) {
        this.siteDomain = siteDomain;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteLogoBig() {
        return siteLogoBig;
    }

    public String getSiteLogoSimple() {
        return siteLogoSimple;
    }

    public String getSiteLogoSmall() {
        return siteLogoSmall;
    }

    public String getSiteName() {
        return siteName;
    }

    public ContactInfo getSocialMediaContactInfo() {
        return socialMediaContactInfo;
    }

    public String getSupport() {
        return support;
    }

    public String getSupport2() {
        return support2;
    }

    public int getUseBanner() {
        return useBanner;
    }

    public boolean hasFriendPromo() {
        return hasFriendPromo;
    }

    public boolean hasRedPocket() {
        return hasRedPocket;
    }

    public boolean isAllowCryptoCurrencyWithdrawal() {
        return allowCryptoCurrencyWithdrawal;
    }

    public boolean isAllowPlayerDeleteCryptoAddr() {
        return allowPlayerDeleteCryptoAddr;
    }

    public boolean isAllowSendEmail() {
        return allowSendEmail;
    }

    public boolean isAllowSendSms() {
        return allowSendSms;
    }

    public boolean isAllowUploadDepositCredential() {
        return allowUploadDepositCredential;
    }

    public boolean isAllowUserEditProfile() {
        return allowUserEditProfile;
    }

    public boolean isHasGameTransferPopup() {
        return hasGameTransferPopup;
    }

    public boolean isInitWdPwdNeedLoginPwd() {
        return initWdPwdNeedLoginPwd;
    }

    public boolean isRegisterEmailVerify() {
        return registerEmailVerify;
    }

    public boolean isShouldCheckEmailVerified() {
        return shouldCheckEmailVerified;
    }

    public boolean isShouldCheckMobileVerified() {
        return shouldCheckMobileVerified;
    }

    public boolean isWdpasswordOn() {
        return wdpasswordOn;
    }

    public boolean isWithdrawalMobileVerify() {
        return withdrawalMobileVerify;
    }
}
