/*
 * Holds one site's client configuration: branding strings, support and announcement text, banner
 * settings, theme map, feature switches, contact details, captcha settings, crypto withdrawal
 * options and a numbered series of website-config strings. Instances come only from the two
 * newInstance factories because the constructor is private. newInstance(ClientInfo) copies each
 * value through the matching setter, and newInstance() leaves every field at its default. After
 * that, callers read through plain getters or overwrite through setters, with no checking and no
 * derived state except the useBanner test in useActivitiesAsBanner.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.CaptchaApiId;
import com.kzingsdk.entity.ClientInfo;
import com.kzingsdk.entity.ContactInfo;
import com.kzingsdk.entity.ThemeInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A mutable holder with no synchronisation, so a shared instance must not be written from one
 * thread while another reads. Setters store the references they are given as-is, so objects passed
 * in stay shared with whoever else holds them.
 */
public class SiteInfo implements KZSerializable {
    /**
     * The identity and branding strings stay null on an instance built without a ClientInfo, so
     * callers reading them must handle null.
     */
    private String siteId;
    private String siteDomain;
    private String siteName;
    private String siteLogoBig;
    private String siteLogoSmall;
    private String siteLogoSimple;
    /**
     * The two support strings are copied separately from getSupport and getSupport2 and are never
     * merged or compared here.
     */
    private String support;
    private String support2;
    private String announcement;
    /**
     * Each wcNNN field holds exactly what ClientInfo.getWebsiteConfig(NNN) returned for that
     * numeric key. The keys run without a gap from 301 to 340. To add a key you need a field, a
     * getter and setter pair, and a copy line in newInstance(ClientInfo); without the copy line
     * the field silently stays null.
     */
    private String wc301;
    private String wc302;
    private String wc303;
    private String wc304;
    private String wc305;
    private String wc306;
    private String wc307;
    private String wc308;
    private String wc309;
    private String wc310;
    private String wc311;
    private String wc312;
    private String wc313;
    private String wc314;
    private String wc315;
    private String wc316;
    private String wc317;
    private String wc318;
    private String wc319;
    private String wc320;
    private String wc321;
    private String wc322;
    private String wc323;
    private String wc324;
    private String wc325;
    private String wc326;
    private String wc327;
    private String wc328;
    private String wc329;
    private String wc330;
    private String wc331;
    private String wc332;
    private String wc333;
    private String wc334;
    private String wc335;
    private String wc336;
    private String wc337;
    private String wc338;
    private String wc339;
    private String wc340;
    /**
     * These two keys sit outside the 301 to 340 run and are filled by their own copy lines in the
     * factory.
     */
    private String wc389;
    private String wc390;
    private String redPocketImageUrl;
    /**
     * Kept as an opaque string and not checked against any set of modes here.
     */
    private String defaultViewMode;

    /**
     * A numeric mode whose only interpretation in this class is useActivitiesAsBanner, where the
     * value 2 is the single case that returns false. It is 0 on an instance built without a
     * ClientInfo.
     */
    private int useBanner;
    private ArrayList<String> bannerList;
    /**
     * These two lists start as empty lists, so a fresh instance returns empty lists rather than
     * null. The factory then replaces them with whatever ClientInfo returns, which may itself be
     * null.
     */
    private ArrayList<String> bannerFirstLaunchList = new ArrayList<>();
    private ArrayList<String> bannerCountdownList = new ArrayList<>();

    /**
     * Every boolean switch below is a primitive, so an instance built without a ClientInfo reports
     * all of them as false.
     */
    private boolean allowUploadDepositCredential;

    private boolean allowUserEditProfile;
    private boolean allowSendEmail;
    private boolean allowSendSms;
    private boolean shouldCheckMobileVerified;
    private boolean shouldCheckEmailVerified;

    /**
     * Null until setClientThemeMap is called. The factory stores the map reference ClientInfo
     * hands back, without copying it.
     */
    private HashMap<String, ThemeInfo> clientThemeMap;

    private boolean hasRedPocket;
    private boolean hasFriendPromo;

    private boolean hasGameTransferPopup;
    /**
     * The field name itself begins with "is". Its accessors are isWdpasswordOn and
     * setWdpasswordOn, and the setter assigns the field directly without "this.", which works
     * because the parameter name differs.
     */
    private boolean isWdpasswordOn;
    private boolean initWdPwdNeedLoginPwd;
    private boolean canCancelWithdrawal;

    /**
     * The three ContactInfo fields start as new empty objects so getters never return null on a
     * fresh instance. The factory overwrites all three with ClientInfo's objects, so any null from
     * there is stored as is.
     */
    private ContactInfo partnershipContactInfo = new ContactInfo();

    private ContactInfo feedBackContactInfo = new ContactInfo();

    private ContactInfo socialMediaContactInfo = new ContactInfo();

    private String captchaMode;

    /**
     * Starts as a new CaptchaApiId for the same non-null default. The factory replaces it with the
     * reference from ClientInfo.
     */
    private CaptchaApiId captchaApiId = new CaptchaApiId();

    private boolean memberLoginNeedCaptcha;

    private boolean allowCryptoCurrencyWithdrawal; // 數字貨幣提款

    private String cryptoFixedExchangeRate; // 數字貨幣匯率固定

    private boolean allowPlayerDeleteCryptoAddr; // 允許玩家刪除提現渠道

    private boolean registerEmailVerify;

    /**
     * Private so every instance goes through newInstance, which keeps the null and non-null
     * ClientInfo cases in one place.
     */
    private SiteInfo() {
    }

    /**
     * Delegates with null, which skips the whole copy block and returns an instance holding only
     * the field initialisers and Java defaults.
     */
    public static SiteInfo newInstance() {
        return newInstance(null);
    }

    /**
     * Builds a new instance each call and, when clientInfo is non-null, copies every value over
     * through the setters. Nothing is validated or converted, so ClientInfo's values, nulls
     * included, land unchanged in the fields.
     */
    public static SiteInfo newInstance(ClientInfo clientInfo) {
        SiteInfo siteInfo = new SiteInfo();
        // The null check guards the whole copy block. Without it, calling newInstance() would
        // throw on the first getter call.
        if (clientInfo != null) {
            siteInfo.setSiteId(clientInfo.getSiteId());
            siteInfo.setSiteDomain(clientInfo.getSiteDomain());
            siteInfo.setSiteLogoBig(clientInfo.getSiteLogoBig());
            siteInfo.setSiteLogoSmall(clientInfo.getSiteLogoSmall());
            siteInfo.setSiteName(clientInfo.getSiteName());
            siteInfo.setSiteLogoSimple(clientInfo.getSiteLogoSimple());

            siteInfo.setSupport(clientInfo.getSupport());
            siteInfo.setSupport2(clientInfo.getSupport2());

            siteInfo.setAnnouncement(clientInfo.getAnnouncement());

            // Copied as the raw number. Its meaning here is fixed only by useActivitiesAsBanner.
            siteInfo.setUseBanner(clientInfo.getUseBanner());

            siteInfo.setRedPocketImageUrl(clientInfo.getRedPocketImageUrl());
            // Reads ClientInfo.hasRedPocket and stores it through setHasRedPocket. Here the read
            // side is getHasRedPocket rather than an is-prefixed getter.
            siteInfo.setHasRedPocket(clientInfo.hasRedPocket());

            // Stores the map reference, so later changes made through either object show up in
            // both.
            siteInfo.setClientThemeMap(clientInfo.getClientThemeMap());

            siteInfo.setDefaultViewMode(clientInfo.getDefaultViewMode());

            siteInfo.setAllowUploadDepositCredential(clientInfo.isAllowUploadDepositCredential());

            siteInfo.setAllowUserEditProfile(clientInfo.isAllowUserEditProfile());
            siteInfo.setAllowSendEmail(clientInfo.isAllowSendEmail());
            siteInfo.setAllowSendSms(clientInfo.isAllowSendSms());
            siteInfo.setShouldCheckMobileVerified(clientInfo.isShouldCheckMobileVerified());
            siteInfo.setShouldCheckEmailVerified(clientInfo.isShouldCheckEmailVerified());
            siteInfo.setHasFriendPromo(clientInfo.hasFriendPromo());

            // The integer passed to getWebsiteConfig must match the field suffix. For example, key
            // 315 must go to setWc315, and a mismatch would quietly swap two configuration values.
            siteInfo.setWc301(clientInfo.getWebsiteConfig(301));
            siteInfo.setWc302(clientInfo.getWebsiteConfig(302));
            siteInfo.setWc303(clientInfo.getWebsiteConfig(303));
            siteInfo.setWc304(clientInfo.getWebsiteConfig(304));
            siteInfo.setWc305(clientInfo.getWebsiteConfig(305));
            siteInfo.setWc306(clientInfo.getWebsiteConfig(306));
            siteInfo.setWc307(clientInfo.getWebsiteConfig(307));
            siteInfo.setWc308(clientInfo.getWebsiteConfig(308));
            siteInfo.setWc309(clientInfo.getWebsiteConfig(309));
            siteInfo.setWc310(clientInfo.getWebsiteConfig(310));
            siteInfo.setWc311(clientInfo.getWebsiteConfig(311));
            siteInfo.setWc312(clientInfo.getWebsiteConfig(312));
            siteInfo.setWc313(clientInfo.getWebsiteConfig(313));
            siteInfo.setWc314(clientInfo.getWebsiteConfig(314));
            siteInfo.setWc315(clientInfo.getWebsiteConfig(315));
            siteInfo.setWc316(clientInfo.getWebsiteConfig(316));
            siteInfo.setWc317(clientInfo.getWebsiteConfig(317));
            siteInfo.setWc318(clientInfo.getWebsiteConfig(318));
            siteInfo.setWc319(clientInfo.getWebsiteConfig(319));
            siteInfo.setWc320(clientInfo.getWebsiteConfig(320));
            siteInfo.setWc321(clientInfo.getWebsiteConfig(321));
            siteInfo.setWc322(clientInfo.getWebsiteConfig(322));
            siteInfo.setWc323(clientInfo.getWebsiteConfig(323));
            siteInfo.setWc324(clientInfo.getWebsiteConfig(324));
            siteInfo.setWc325(clientInfo.getWebsiteConfig(325));
            siteInfo.setWc326(clientInfo.getWebsiteConfig(326));
            siteInfo.setWc327(clientInfo.getWebsiteConfig(327));
            siteInfo.setWc328(clientInfo.getWebsiteConfig(328));
            siteInfo.setWc329(clientInfo.getWebsiteConfig(329));
            siteInfo.setWc330(clientInfo.getWebsiteConfig(330));
            siteInfo.setWc331(clientInfo.getWebsiteConfig(331));
            siteInfo.setWc332(clientInfo.getWebsiteConfig(332));
            siteInfo.setWc333(clientInfo.getWebsiteConfig(333));
            siteInfo.setWc334(clientInfo.getWebsiteConfig(334));
            siteInfo.setWc335(clientInfo.getWebsiteConfig(335));
            siteInfo.setWc336(clientInfo.getWebsiteConfig(336));
            siteInfo.setWc337(clientInfo.getWebsiteConfig(337));
            siteInfo.setWc338(clientInfo.getWebsiteConfig(338));
            siteInfo.setWc339(clientInfo.getWebsiteConfig(339));
            siteInfo.setWc340(clientInfo.getWebsiteConfig(340));
            // Keys 389 and 390 follow directly after 340 in this sequence.
            siteInfo.setWc389(clientInfo.getWebsiteConfig(389));
            siteInfo.setWc390(clientInfo.getWebsiteConfig(390));

            // Both setters replace the empty lists created by the field initialisers, so after
            // this call the lists are the ones ClientInfo returned.
            siteInfo.setBannerFirstLaunchList(clientInfo.getBannerFirstLaunchList());
            siteInfo.setBannerCountdownList(clientInfo.getBannerCountdownList());
            siteInfo.setHasGameTransferPopup(clientInfo.isHasGameTransferPopup());
            siteInfo.setWdpasswordOn(clientInfo.isWdpasswordOn());
            siteInfo.setInitWdPwdNeedLoginPwd(clientInfo.isInitWdPwdNeedLoginPwd());
            // Uses ClientInfo.canCancelWithdrawal, a method without the "is" prefix; the value is
            // read back here through isCanCancelWithdrawal.
            siteInfo.setCanCancelWithdrawal(clientInfo.canCancelWithdrawal());

            // Note the casing: the feedback getter on ClientInfo is getFeedbackContactInfo, while
            // the setter here is setFeedBackContactInfo.
            siteInfo.setPartnershipContactInfo(clientInfo.getPartnershipContactInfo());
            siteInfo.setFeedBackContactInfo(clientInfo.getFeedbackContactInfo());
            siteInfo.setSocialMediaContactInfo(clientInfo.getSocialMediaContactInfo());
            // The captcha id object and the mode string are copied on their own; nothing here
            // checks that they agree with memberLoginNeedCaptcha.
            siteInfo.setCaptchaApiId(clientInfo.getCaptchaApiId());
            siteInfo.setCaptchaMode(clientInfo.getCaptchaMode());
            siteInfo.setMemberLoginNeedCaptcha(clientInfo.getMemberLoginNeedCaptcha());

            siteInfo.setAllowCryptoCurrencyWithdrawal(clientInfo.isAllowCryptoCurrencyWithdrawal());
            siteInfo.setCryptoFixedExchangeRate(clientInfo.getCryptoFixedExchangeRate());
            siteInfo.setAllowPlayerDeleteCryptoAddr(clientInfo.isAllowPlayerDeleteCryptoAddr());

            siteInfo.setRegisterEmailVerify(clientInfo.isRegisterEmailVerify());
            // Sets a field declared at the end of the class. Field order does not matter in Java,
            // so it is still false before this line runs and on a no-arg instance.
            siteInfo.setWithdrawalMobileVerify(clientInfo.isWithdrawalMobileVerify());
        }

        // Returned in both branches, so the caller always gets a non-null SiteInfo.
        return siteInfo;
    }

    /**
     * Returns the flag copied from isAllowPlayerDeleteCryptoAddr, or false when no ClientInfo was
     * supplied.
     */
    public boolean isAllowPlayerDeleteCryptoAddr() {
        return allowPlayerDeleteCryptoAddr;
    }

    public void setAllowPlayerDeleteCryptoAddr(boolean allowPlayerDeleteCryptoAddr) {
        this.allowPlayerDeleteCryptoAddr = allowPlayerDeleteCryptoAddr;
    }

    public boolean isRegisterEmailVerify() {
        return registerEmailVerify;
    }

    public void setRegisterEmailVerify(boolean registerEmailVerify) {
        this.registerEmailVerify = registerEmailVerify;
    }

    /**
     * Returned as the raw string; any parsing into a number is left to callers, which must expect
     * null.
     */
    public String getCryptoFixedExchangeRate() {
        return cryptoFixedExchangeRate;
    }

    public void setCryptoFixedExchangeRate(String cryptoFixedExchangeRate) {
        this.cryptoFixedExchangeRate = cryptoFixedExchangeRate;
    }

    public boolean isAllowCryptoCurrencyWithdrawal() {
        return allowCryptoCurrencyWithdrawal;
    }

    public void setAllowCryptoCurrencyWithdrawal(boolean allowCryptoCurrencyWithdrawal) {
        this.allowCryptoCurrencyWithdrawal = allowCryptoCurrencyWithdrawal;
    }

    /**
     * Paired with isCanCancelWithdrawal further down, not next to it.
     */
    public void setCanCancelWithdrawal(boolean canCancelWithdrawal) {
        this.canCancelWithdrawal = canCancelWithdrawal;
    }

    /**
     * Returns the stored reference, so a caller that changes the ContactInfo changes the one this
     * instance holds.
     */
    public ContactInfo getFeedBackContactInfo() {
        return feedBackContactInfo;
    }

    public void setFeedBackContactInfo(ContactInfo feedBackContactInfo) {
        this.feedBackContactInfo = feedBackContactInfo;
    }

    public ContactInfo getSocialMediaContactInfo() {
        return socialMediaContactInfo;
    }

    public void setSocialMediaContactInfo(ContactInfo socialMediaContactInfo) {
        this.socialMediaContactInfo = socialMediaContactInfo;
    }

    /**
     * Non-null on a fresh instance because of the field initialiser, but returns whatever the
     * factory or setter last stored.
     */
    public CaptchaApiId getCaptchaApiId() {
        return captchaApiId;
    }

    public void setCaptchaApiId(CaptchaApiId captchaApiId) {
        this.captchaApiId = captchaApiId;
    }

    public String getCaptchaMode() {
        return captchaMode;
    }

    public void setCaptchaMode(String captchaMode) {
        this.captchaMode = captchaMode;
    }

    public boolean isMemberLoginNeedCaptcha() {
        return memberLoginNeedCaptcha;
    }

    public void setMemberLoginNeedCaptcha(boolean memberLoginNeedCaptcha) {
        this.memberLoginNeedCaptcha = memberLoginNeedCaptcha;
    }

    public ContactInfo getPartnershipContactInfo() {
        return partnershipContactInfo;
    }

    public void setPartnershipContactInfo(ContactInfo partnershipContactInfo) {
        this.partnershipContactInfo = partnershipContactInfo;
    }

    /**
     * Returns the same field as hasFriendPromo(); both getters always agree.
     */
    public boolean isHasFriendPromo() {
        return hasFriendPromo;
    }

    public boolean isCanCancelWithdrawal() {
        return canCancelWithdrawal;
    }

    public boolean isInitWdPwdNeedLoginPwd() {
        return initWdPwdNeedLoginPwd;
    }

    public void setInitWdPwdNeedLoginPwd(boolean initWdPwdNeedLoginPwd) {
        this.initWdPwdNeedLoginPwd = initWdPwdNeedLoginPwd;
    }

    /**
     * Reads the field that is itself named isWdpasswordOn.
     */
    public boolean isWdpasswordOn() {
        return isWdpasswordOn;
    }

    public void setWdpasswordOn(boolean wdpasswordOn) {
        isWdpasswordOn = wdpasswordOn;
    }

    public void setHasGameTransferPopup(boolean hasGameTransferPopup) {
        this.hasGameTransferPopup = hasGameTransferPopup;
    }

    public boolean isHasGameTransferPopup() {
        return hasGameTransferPopup;
    }

    public void setShouldCheckMobileVerified(boolean shouldCheckMobileVerified) {
        this.shouldCheckMobileVerified = shouldCheckMobileVerified;
    }

    public boolean isShouldCheckMobileVerified() {
        return shouldCheckMobileVerified;
    }

    public void setShouldCheckEmailVerified(boolean shouldCheckEmailVerified) {
        this.shouldCheckEmailVerified = shouldCheckEmailVerified;
    }

    public boolean isShouldCheckEmailVerified() {
        return shouldCheckEmailVerified;
    }

    public void setAllowSendEmail(boolean allowSendEmail) {
        this.allowSendEmail = allowSendEmail;
    }

    public void setAllowSendSms(boolean allowSendSms) {
        this.allowSendSms = allowSendSms;
    }

    public boolean isAllowSendEmail() {
        return allowSendEmail;
    }

    public boolean isAllowSendSms() {
        return allowSendSms;
    }

    public void setAllowUserEditProfile(boolean allowUserEditProfile) {
        this.allowUserEditProfile = allowUserEditProfile;
    }

    public boolean isAllowUserEditProfile() {
        return allowUserEditProfile;
    }

    public void setHasRedPocket(boolean hasRedPocket) {
        this.hasRedPocket = hasRedPocket;
    }

    /**
     * The boolean getter here uses the "get" prefix, so tools that look for an is-prefixed getter
     * will not find this property.
     */
    public boolean getHasRedPocket() {
        return hasRedPocket;
    }

    public void setRedPocketImageUrl(String redPocketImageUrl) {
        this.redPocketImageUrl = redPocketImageUrl;
    }

    public String getRedPocketImageUrl() {
        return redPocketImageUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * The two support values are exposed by separate getters and setters. None of them falls back
     * to the other when one is null.
     */
    public String getSupport() {
        return support;
    }

    public String getSupport2() {
        return support2;
    }


    public void setSupport(String support) {
        this.support = support;
    }

    public void setSupport2(String support2) {
        this.support2 = support2;
    }


    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public void setSiteDomain(String siteDomain) {
        this.siteDomain = siteDomain;
    }

    public String getSiteLogoBig() {
        return siteLogoBig;
    }

    public void setSiteLogoBig(String siteLogoBig) {
        this.siteLogoBig = siteLogoBig;
    }

    public String getSiteLogoSmall() {
        return siteLogoSmall;
    }

    public void setSiteLogoSmall(String siteLogoSmall) {
        this.siteLogoSmall = siteLogoSmall;
    }

    public String getSiteLogoSimple() {
        return siteLogoSimple;
    }

    public void setSiteLogoSimple(String siteLogoSimple) {
        this.siteLogoSimple = siteLogoSimple;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    /**
     * Returns true for every useBanner value except 2. For example, 0 (the default on a no-arg
     * instance) gives true, 1 gives true and 2 gives false, so a missing setting counts as using
     * activities.
     */
    public boolean useActivitiesAsBanner() {
        return useBanner != 2;
    }

    public int getUseBanner() {
        return useBanner;
    }

    public void setUseBanner(int useBanner) {
        this.useBanner = useBanner;
    }

    /**
     * Returns bannerList as stored. No setter for it is shown here.
     */
    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    /**
     * Returns the live map reference, so edits made through the result change this instance's
     * theme map.
     */
    public HashMap<String, ThemeInfo> getClientThemeMap() {
        return clientThemeMap;
    }

    public void setClientThemeMap(HashMap<String, ThemeInfo> clientThemeMap) {
        this.clientThemeMap = clientThemeMap;
    }

    public String getDefaultViewMode() {
        return defaultViewMode;
    }

    public void setDefaultViewMode(String defaultViewMode) {
        this.defaultViewMode = defaultViewMode;
    }

    public boolean isAllowUploadDepositCredential() {
        return allowUploadDepositCredential;
    }

    public void setAllowUploadDepositCredential(boolean allowUploadDepositCredential) {
        this.allowUploadDepositCredential = allowUploadDepositCredential;
    }

    /**
     * Each wc getter returns the stored string, which is null when ClientInfo had no value or no
     * ClientInfo was supplied. The setters overwrite without any check.
     */
    public String getWc301() {
        return wc301;
    }

    public void setWc301(String wc301) {
        this.wc301 = wc301;
    }

    public String getWc302() {
        return wc302;
    }

    public void setWc302(String wc302) {
        this.wc302 = wc302;
    }

    public String getWc303() {
        return wc303;
    }

    public void setWc303(String wc303) {
        this.wc303 = wc303;
    }

    public String getWc304() {
        return wc304;
    }

    public void setWc304(String wc304) {
        this.wc304 = wc304;
    }

    public String getWc305() {
        return wc305;
    }

    public void setWc305(String wc305) {
        this.wc305 = wc305;
    }

    public String getWc306() {
        return wc306;
    }

    public void setWc306(String wc306) {
        this.wc306 = wc306;
    }

    public String getWc307() {
        return wc307;
    }

    public void setWc307(String wc307) {
        this.wc307 = wc307;
    }

    public String getWc308() {
        return wc308;
    }

    public void setWc308(String wc308) {
        this.wc308 = wc308;
    }

    public String getWc309() {
        return wc309;
    }

    public void setWc309(String wc309) {
        this.wc309 = wc309;
    }

    public String getWc310() {
        return wc310;
    }

    public void setWc310(String wc310) {
        this.wc310 = wc310;
    }

    public String getWc311() {
        return wc311;
    }

    public void setWc311(String wc311) {
        this.wc311 = wc311;
    }

    public String getWc312() {
        return wc312;
    }

    public void setWc312(String wc312) {
        this.wc312 = wc312;
    }

    public String getWc313() {
        return wc313;
    }

    public void setWc313(String wc313) {
        this.wc313 = wc313;
    }

    public String getWc314() {
        return wc314;
    }

    public void setWc314(String wc314) {
        this.wc314 = wc314;
    }

    public String getWc315() {
        return wc315;
    }

    public void setWc315(String wc315) {
        this.wc315 = wc315;
    }

    public String getWc316() {
        return wc316;
    }

    public void setWc316(String wc316) {
        this.wc316 = wc316;
    }

    public String getWc317() {
        return wc317;
    }

    public void setWc317(String wc317) {
        this.wc317 = wc317;
    }

    public String getWc318() {
        return wc318;
    }

    public void setWc318(String wc318) {
        this.wc318 = wc318;
    }

    public String getWc319() {
        return wc319;
    }

    public void setWc319(String wc319) {
        this.wc319 = wc319;
    }

    public String getWc320() {
        return wc320;
    }

    public void setWc320(String wc320) {
        this.wc320 = wc320;
    }

    public String getWc321() {
        return wc321;
    }

    public void setWc321(String wc321) {
        this.wc321 = wc321;
    }

    public String getWc322() {
        return wc322;
    }

    public void setWc322(String wc322) {
        this.wc322 = wc322;
    }

    public String getWc323() {
        return wc323;
    }

    public void setWc323(String wc323) {
        this.wc323 = wc323;
    }

    public String getWc324() {
        return wc324;
    }

    public void setWc324(String wc324) {
        this.wc324 = wc324;
    }

    public String getWc325() {
        return wc325;
    }

    public void setWc325(String wc325) {
        this.wc325 = wc325;
    }
    public String getWc326() {
        return wc326;
    }

    public void setWc326(String wc326) {
        this.wc326 = wc326;
    }

    public String getWc327() {
        return wc327;
    }

    public void setWc327(String wc327) {
        this.wc327 = wc327;
    }

    public String getWc328() {
        return wc328;
    }

    public void setWc328(String wc328) {
        this.wc328 = wc328;
    }

    public String getWc329() {
        return wc329;
    }

    public void setWc329(String wc329) {
        this.wc329 = wc329;
    }

    public String getWc330() {
        return wc330;
    }

    public void setWc330(String wc330) {
        this.wc330 = wc330;
    }

    public String getWc331() {
        return wc331;
    }

    public void setWc331(String wc331) {
        this.wc331 = wc331;
    }

    public String getWc332() {
        return wc332;
    }

    public void setWc332(String wc332) {
        this.wc332 = wc332;
    }

    public String getWc333() {
        return wc333;
    }

    public void setWc333(String wc333) {
        this.wc333 = wc333;
    }

    public String getWc334() {
        return wc334;
    }

    public void setWc334(String wc334) {
        this.wc334 = wc334;
    }

    public String getWc335() {
        return wc335;
    }

    public void setWc335(String wc335) {
        this.wc335 = wc335;
    }

    public String getWc336() {
        return wc336;
    }

    public void setWc336(String wc336) {
        this.wc336 = wc336;
    }

    public String getWc337() {
        return wc337;
    }

    public void setWc337(String wc337) {
        this.wc337 = wc337;
    }

    public String getWc338() {
        return wc338;
    }

    public void setWc338(String wc338) {
        this.wc338 = wc338;
    }

    public String getWc339() {
        return wc339;
    }

    public void setWc339(String wc339) {
        this.wc339 = wc339;
    }

    public String getWc340() {
        return wc340;
    }

    public void setWc340(String wc340) {
        this.wc340 = wc340;
    }

    /**
     * The getters and setters for keys 389 and 390 follow the same plain pattern as the 301 to 340
     * series.
     */
    public String getWc389() {
        return wc389;
    }

    public void setWc389(String wc389) {
        this.wc389 = wc389;
    }

    public String getWc390() {
        return wc390;
    }

    public void setWc390(String wc390) {
        this.wc390 = wc390;
    }

    /**
     * Returns the live list, either the initial empty list or the one stored by the setter.
     */
    public ArrayList<String> getBannerFirstLaunchList() {
        return bannerFirstLaunchList;
    }

    /**
     * Stores the given reference; passing null makes later getBannerFirstLaunchList calls return
     * null instead of an empty list.
     */
    public void setBannerFirstLaunchList(ArrayList<String> bannerFirstLaunchList) {
        this.bannerFirstLaunchList = bannerFirstLaunchList;
    }

    public ArrayList<String> getBannerCountdownList() {
        return bannerCountdownList;
    }

    /**
     * The same rule applies as for the first-launch list: the reference is stored and null
     * replaces the empty default.
     */
    public void setBannerCountdownList(ArrayList<String> bannerCountdownList) {
        this.bannerCountdownList = bannerCountdownList;
    }

    /**
     * This getter and isHasFriendPromo read the same field; setHasFriendPromo is the only writer.
     */
    public boolean hasFriendPromo() {
        return hasFriendPromo;
    }

    public void setHasFriendPromo(boolean hasFriendPromo) {
        this.hasFriendPromo = hasFriendPromo;
    }
    /**
     * Declared here rather than with the other fields. It defaults to false like the other
     * primitive switches and is filled by the last copy line in newInstance(ClientInfo).
     */
    private boolean withdrawalMobileVerify;

    public void setWithdrawalMobileVerify(boolean withdrawalMobileVerify) {
        this.withdrawalMobileVerify = withdrawalMobileVerify;
    }

    /**
     * Returns the copied flag, or false on an instance built without a ClientInfo.
     */
    public boolean isWithdrawalMobileVerify() {
        return withdrawalMobileVerify;
    }
}
