// Stands in for the SDK's entity ClientInstantInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class ClientInstantInfo implements Serializable {

    private boolean addBankCardSmsVerify;
    private boolean allowBindCryptoAddress;
    private boolean allowCancelWithdrawal;
    private boolean allowCryptoCurrencyWithdrawal;
    private boolean allowDeleteCryptoAddress;
    private String allowGameTransferPopupV2;
    private boolean allowPhoneCountry;
    private boolean allowPlayerAddress;
    private boolean allowPlayerReferralOverview;
    private boolean allowPlayerReferralReport;
    private boolean allowPlayerSwitchWallet;
    private boolean allowSendEmail;
    private boolean allowSendSms;
    private boolean allowUserEditProfile;
    private String announcement;
    private String appDomain;
    private String appFriendReferralDomain;
    private ArrayList<String> bannerCountdown = new ArrayList<>();
    private ArrayList<String> bannerFirstLaunch = new ArrayList<>();
    private CaptchaApiId captchaApiId;
    private String captchaMode;
    private String cryptoFixedExchangeRate;
    private ArrayList<String> depositAnnouncementList = new ArrayList<>();
    private String dptCryptoFixedExchangeRate;
    private String enterDepositPopup;
    private String enterwithdrawalpopup;
    private ContactInfo feedbackContactInfo;
    private String h5Domain;
    private boolean hasFriendPromo;
    private boolean initWdPwdNeedLoginPwd;
    private boolean kycFeFremark;
    private boolean kycFeFremarkSetting;
    private boolean kycVerification;
    private int kycVerificationUploadLimit;
    private ArrayList<MarqueeActivity> marqueeActivityList = new ArrayList<>();
    private Integer marqueeActivityUnreadCount;
    private ArrayList<MarqueeAnnouncement> marqueeAnnouncementList = new ArrayList<>();
    private Integer marqueeAnnouncementUnreadCount;
    private boolean memberLoginNeedCaptcha;
    private ContactInfo partnershipContactInfo;
    private boolean playerBankcardVerifiedWithdraw;
    private boolean playerConsult;
    private boolean playerEmailVerifiedWithdraw;
    private String playerKycDesc;
    private String playerKycImageLabel;
    private String playerMaintenanceNoticeMobile;
    private boolean playerMobileVerifiedWithdraw;
    private boolean playerSelfRedeemRakeback;
    private boolean playerWithdrawBindBirthday;
    private boolean playerWithdrawBindPhone;
    private String resourceDomain;
    private boolean selfServiceActivate;
    private boolean showImportantPopup;
    private boolean showVIP;
    private String siteId;
    private String sitenameApp;
    private ContactInfo socialMediaContactInfo;
    private SpecialEvent specialEvent;
    private String supportUrl;
    private String supportUrl2;
    private String timeZoneConfig;
    private boolean wdBindPlayerAdress;
    private boolean wdPasswordOn;
    private HashMap<Integer, String> websiteConfigMap = new HashMap<>();
    private String withdrawalDescription;

    public static ClientInstantInfo newInstance(JSONObject json) {
        ClientInstantInfo item = new ClientInstantInfo();
        if (json == null) {
            return item;
        }
        item.addBankCardSmsVerify = json.optBoolean("addBankCardSmsVerify");
        item.allowBindCryptoAddress = json.optBoolean("allowBindCryptoAddress");
        item.allowCancelWithdrawal = json.optBoolean("allowCancelWithdrawal");
        item.allowCryptoCurrencyWithdrawal = json.optBoolean("allowCryptoCurrencyWithdrawal");
        item.allowDeleteCryptoAddress = json.optBoolean("allowDeleteCryptoAddress");
        item.allowGameTransferPopupV2 = json.optString("allowGameTransferPopupV2", "");
        item.allowPhoneCountry = json.optBoolean("allowPhoneCountry");
        item.allowPlayerAddress = json.optBoolean("allowPlayerAddress");
        item.allowPlayerReferralOverview = json.optBoolean("allowPlayerReferralOverview");
        item.allowPlayerReferralReport = json.optBoolean("allowPlayerReferralReport");
        item.allowPlayerSwitchWallet = json.optBoolean("allowPlayerSwitchWallet");
        item.allowSendEmail = json.optBoolean("allowSendEmail");
        item.allowSendSms = json.optBoolean("allowSendSms");
        item.allowUserEditProfile = json.optBoolean("allowUserEditProfile");
        item.announcement = json.optString("announcement", "");
        item.appDomain = json.optString("appDomain", "");
        item.appFriendReferralDomain = json.optString("appFriendReferralDomain", "");
        item.bannerCountdown = new ArrayList<>();
        JSONArray bannerCountdownArray = json.optJSONArray("bannerCountdown");
        for (int i = 0; bannerCountdownArray != null && i < bannerCountdownArray.length(); i++) {
            item.bannerCountdown.add(bannerCountdownArray.optString(i));
        }
        item.bannerFirstLaunch = new ArrayList<>();
        JSONArray bannerFirstLaunchArray = json.optJSONArray("bannerFirstLaunch");
        for (int i = 0; bannerFirstLaunchArray != null && i < bannerFirstLaunchArray.length(); i++) {
            item.bannerFirstLaunch.add(bannerFirstLaunchArray.optString(i));
        }
        item.captchaApiId = CaptchaApiId.newInstance(json.optJSONObject("captchaApiId"));
        item.captchaMode = json.optString("captchaMode", "");
        item.cryptoFixedExchangeRate = json.optString("cryptoFixedExchangeRate", "");
        item.depositAnnouncementList = new ArrayList<>();
        JSONArray depositAnnouncementListArray = json.optJSONArray("depositAnnouncementList");
        for (int i = 0; depositAnnouncementListArray != null && i < depositAnnouncementListArray.length(); i++) {
            item.depositAnnouncementList.add(depositAnnouncementListArray.optString(i));
        }
        item.dptCryptoFixedExchangeRate = json.optString("dptCryptoFixedExchangeRate", "");
        item.enterDepositPopup = json.optString("enterDepositPopup", "");
        item.enterwithdrawalpopup = json.optString("enterwithdrawalpopup", "");
        item.feedbackContactInfo = ContactInfo.newInstance(json.optJSONObject("feedbackContactInfo"));
        item.h5Domain = json.optString("h5Domain", "");
        item.hasFriendPromo = json.optBoolean("hasFriendPromo");
        item.initWdPwdNeedLoginPwd = json.optBoolean("initWdPwdNeedLoginPwd");
        item.kycFeFremark = json.optBoolean("kycFeFremark");
        item.kycFeFremarkSetting = json.optBoolean("kycFeFremarkSetting");
        item.kycVerification = json.optBoolean("kycVerification");
        item.kycVerificationUploadLimit = json.optInt("kycVerificationUploadLimit");
        item.marqueeActivityList = new ArrayList<>();
        JSONArray marqueeActivityListArray = json.optJSONArray("marqueeActivityList");
        for (int i = 0; marqueeActivityListArray != null && i < marqueeActivityListArray.length(); i++) {
            item.marqueeActivityList.add(MarqueeActivity.newInstance(marqueeActivityListArray.optJSONObject(i)));
        }
        item.marqueeActivityUnreadCount = json.optInt("marqueeActivityUnreadCount");
        item.marqueeAnnouncementList = new ArrayList<>();
        JSONArray marqueeAnnouncementListArray = json.optJSONArray("marqueeAnnouncementList");
        for (int i = 0; marqueeAnnouncementListArray != null && i < marqueeAnnouncementListArray.length(); i++) {
            item.marqueeAnnouncementList.add(MarqueeAnnouncement.newInstance(marqueeAnnouncementListArray.optJSONObject(i)));
        }
        item.marqueeAnnouncementUnreadCount = json.optInt("marqueeAnnouncementUnreadCount");
        item.memberLoginNeedCaptcha = json.optBoolean("memberLoginNeedCaptcha");
        item.partnershipContactInfo = ContactInfo.newInstance(json.optJSONObject("partnershipContactInfo"));
        item.playerBankcardVerifiedWithdraw = json.optBoolean("playerBankcardVerifiedWithdraw");
        item.playerConsult = json.optBoolean("playerConsult");
        item.playerEmailVerifiedWithdraw = json.optBoolean("playerEmailVerifiedWithdraw");
        item.playerKycDesc = json.optString("playerKycDesc", "");
        item.playerKycImageLabel = json.optString("playerKycImageLabel", "");
        item.playerMaintenanceNoticeMobile = json.optString("playerMaintenanceNoticeMobile", "");
        item.playerMobileVerifiedWithdraw = json.optBoolean("playerMobileVerifiedWithdraw");
        item.playerSelfRedeemRakeback = json.optBoolean("playerSelfRedeemRakeback");
        item.playerWithdrawBindBirthday = json.optBoolean("playerWithdrawBindBirthday");
        item.playerWithdrawBindPhone = json.optBoolean("playerWithdrawBindPhone");
        item.resourceDomain = json.optString("resourceDomain", "");
        item.selfServiceActivate = json.optBoolean("selfServiceActivate");
        item.showImportantPopup = json.optBoolean("showImportantPopup");
        item.showVIP = json.optBoolean("showVIP");
        item.siteId = json.optString("siteId", "");
        item.sitenameApp = json.optString("sitenameApp", "");
        item.socialMediaContactInfo = ContactInfo.newInstance(json.optJSONObject("socialMediaContactInfo"));
        item.specialEvent = SpecialEvent.newInstance(json.optJSONObject("specialEvent"));
        item.supportUrl = json.optString("supportUrl", "");
        item.supportUrl2 = json.optString("supportUrl2", "");
        item.timeZoneConfig = json.optString("timeZoneConfig", "");
        item.wdBindPlayerAdress = json.optBoolean("wdBindPlayerAdress");
        item.wdPasswordOn = json.optBoolean("wdPasswordOn");
        item.websiteConfigMap = new HashMap<>();
        JSONObject websiteConfigMapObject = json.optJSONObject("websiteConfigMap");
        if (websiteConfigMapObject != null) {
            for (Iterator<String> keys = websiteConfigMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.websiteConfigMap.put(Integer.valueOf(key), websiteConfigMapObject.optString(key));
            }
        }
        item.withdrawalDescription = json.optString("withdrawalDescription", "");
        return item;
    }

    public boolean getAddBankCardSmsVerify() {
        return addBankCardSmsVerify;
    }

    public boolean getAllowBindCryptoAddress() {
        return allowBindCryptoAddress;
    }

    public boolean getAllowCancelWithdrawal() {
        return allowCancelWithdrawal;
    }

    public boolean getAllowCryptoCurrencyWithdrawal() {
        return allowCryptoCurrencyWithdrawal;
    }

    public boolean getAllowDeleteCryptoAddress() {
        return allowDeleteCryptoAddress;
    }

    public String getAllowGameTransferPopupV2() {
        return allowGameTransferPopupV2;
    }

    public boolean getAllowPhoneCountry() {
        return allowPhoneCountry;
    }

    public boolean getAllowPlayerAddress() {
        return allowPlayerAddress;
    }

    public boolean getAllowPlayerReferralOverview() {
        return allowPlayerReferralOverview;
    }

    public boolean getAllowPlayerReferralReport() {
        return allowPlayerReferralReport;
    }

    public boolean getAllowPlayerSwitchWallet() {
        return allowPlayerSwitchWallet;
    }

    public boolean getAllowSendEmail() {
        return allowSendEmail;
    }

    public boolean getAllowSendSms() {
        return allowSendSms;
    }

    public boolean getAllowUserEditProfile() {
        return allowUserEditProfile;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getAppDomain() {
        return appDomain;
    }

    public String getAppFriendReferralDomain() {
        return appFriendReferralDomain;
    }

    public ArrayList<String> getBannerCountdown() {
        return bannerCountdown;
    }

    public ArrayList<String> getBannerFirstLaunch() {
        return bannerFirstLaunch;
    }

    public CaptchaApiId getCaptchaApiId() {
        return captchaApiId;
    }

    public String getCaptchaMode() {
        return captchaMode;
    }

    public String getCryptoFixedExchangeRate() {
        return cryptoFixedExchangeRate;
    }

    public ArrayList<String> getDepositAnnouncementList() {
        return depositAnnouncementList;
    }

    public String getDptCryptoFixedExchangeRate() {
        return dptCryptoFixedExchangeRate;
    }

    public String getEnterDepositPopup() {
        return enterDepositPopup;
    }

    public String getEnterwithdrawalpopup() {
        return enterwithdrawalpopup;
    }

    public ContactInfo getFeedbackContactInfo() {
        return feedbackContactInfo;
    }

    public String getH5Domain() {
        return h5Domain;
    }

    public boolean getHasFriendPromo() {
        return hasFriendPromo;
    }

    public boolean getInitWdPwdNeedLoginPwd() {
        return initWdPwdNeedLoginPwd;
    }

    public boolean getKycFeFremark() {
        return kycFeFremark;
    }

    public boolean getKycFeFremarkSetting() {
        return kycFeFremarkSetting;
    }

    public boolean getKycVerification() {
        return kycVerification;
    }

    public int getKycVerificationUploadLimit() {
        return kycVerificationUploadLimit;
    }

    public ArrayList<MarqueeActivity> getMarqueeActivityList() {
        return marqueeActivityList;
    }

    public void setMarqueeActivityList(ArrayList<MarqueeActivity> marqueeActivityList) {
        this.marqueeActivityList = marqueeActivityList;
    }

    public Integer getMarqueeActivityUnreadCount() {
        return marqueeActivityUnreadCount;
    }

    public ArrayList<MarqueeAnnouncement> getMarqueeAnnouncementList() {
        return marqueeAnnouncementList;
    }

    public void setMarqueeAnnouncementList(ArrayList<MarqueeAnnouncement> marqueeAnnouncementList) {
        this.marqueeAnnouncementList = marqueeAnnouncementList;
    }

    public Integer getMarqueeAnnouncementUnreadCount() {
        return marqueeAnnouncementUnreadCount;
    }

    public boolean getMemberLoginNeedCaptcha() {
        return memberLoginNeedCaptcha;
    }

    public ContactInfo getPartnershipContactInfo() {
        return partnershipContactInfo;
    }

    public boolean getPlayerBankcardVerifiedWithdraw() {
        return playerBankcardVerifiedWithdraw;
    }

    public boolean getPlayerConsult() {
        return playerConsult;
    }

    public boolean getPlayerEmailVerifiedWithdraw() {
        return playerEmailVerifiedWithdraw;
    }

    public String getPlayerKycDesc() {
        return playerKycDesc;
    }

    public String getPlayerKycImageLabel() {
        return playerKycImageLabel;
    }

    public String getPlayerMaintenanceNoticeMobile() {
        return playerMaintenanceNoticeMobile;
    }

    public boolean getPlayerMobileVerifiedWithdraw() {
        return playerMobileVerifiedWithdraw;
    }

    public boolean getPlayerSelfRedeemRakeback() {
        return playerSelfRedeemRakeback;
    }

    public boolean getPlayerWithdrawBindBirthday() {
        return playerWithdrawBindBirthday;
    }

    public boolean getPlayerWithdrawBindPhone() {
        return playerWithdrawBindPhone;
    }

    public String getResourceDomain() {
        return resourceDomain;
    }

    public boolean getSelfServiceActivate() {
        return selfServiceActivate;
    }

    public boolean getShowImportantPopup() {
        return showImportantPopup;
    }

    public boolean getShowVIP() {
        return showVIP;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSitenameApp() {
        return sitenameApp;
    }

    public ContactInfo getSocialMediaContactInfo() {
        return socialMediaContactInfo;
    }

    public SpecialEvent getSpecialEvent() {
        return specialEvent;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public String getSupportUrl2() {
        return supportUrl2;
    }

    public void setSupportUrl2(String supportUrl2) {
        this.supportUrl2 = supportUrl2;
    }

    public String getTimeZoneConfig() {
        return timeZoneConfig;
    }

    public boolean getWdBindPlayerAdress() {
        return wdBindPlayerAdress;
    }

    public boolean getWdPasswordOn() {
        return wdPasswordOn;
    }

    public HashMap<Integer, String> getWebsiteConfigMap() {
        return websiteConfigMap;
    }

    public String getWithdrawalDescription() {
        return withdrawalDescription;
    }

    public boolean isMemberLoginNeedCaptcha() {
        return memberLoginNeedCaptcha;
    }
}
