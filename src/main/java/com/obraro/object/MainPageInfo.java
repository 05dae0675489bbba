/*
 * Wraps the member's MemberInfo so screens can read profile, contact, verification and balance
 * data without null checks. Either factory sets the wrapped member, and null stands for no member.
 * In that case each getter other than getMemberInfo returns a fixed fallback instead, such as an
 * empty string, "0", "0.00", false, Gender.PRIVATE or a new empty list or CurrencyBalance. The
 * balance accessors share one lookup: find the CurrencyBalance whose currency equals the player's
 * currency and use it, otherwise fall back to the plain balance string.
 */
package com.obraro.object;

import android.content.Context;

import com.obraro.obraro.R;
import com.obraro.object.game.KZSerializable;
import com.obraro.util.Util;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.SocialAccount;

import java.util.ArrayList;

public class MainPageInfo implements KZSerializable {


    public static MainPageInfo newInstance() {
        MainPageInfo mainPageInfo = new MainPageInfo();
        mainPageInfo.setMemberInfo(null);
        return mainPageInfo;
    }

    public static MainPageInfo newInstance(MemberInfo memberInfo) {
        MainPageInfo mainPageInfo = new MainPageInfo();
        mainPageInfo.setMemberInfo(memberInfo);
        return mainPageInfo;
    }

    /**
     * Null means no member is loaded; setMemberInfo may replace it at any time, and the getters
     * read it on each call.
     */
    private MemberInfo memberInfo;

    private MainPageInfo() {
        memberInfo = null;
    }

    public boolean isDisplayAddress() {
        if (memberInfo == null) return false;

        return memberInfo.isDisplayAddress();
    }

    public boolean isWithdrawBindAddress() {
        if (memberInfo == null) return false;

        return memberInfo.isWithdrawBindAddress();
    }

    /**
     * Unlike most string getters here, this one and getAddress also turn a null field inside
     * MemberInfo into an empty string.
     */
    public String getRankLevel() {
        if (memberInfo == null) return "";

        if (memberInfo.getRankLevel() != null)
            return memberInfo.getRankLevel();
        else
            return "";
    }

    public String getAddress() {
        if (memberInfo == null) return "";

        if (memberInfo.getAddress() != null)
            return memberInfo.getAddress();
        else
            return "";
    }

    public String getGpn() {
        if (memberInfo == null) return "";

        return memberInfo.getGpn();
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public String getPlayerId() {
        return (memberInfo == null) ? "" : memberInfo.getPlayerId();
    }

    public String getPlayerName() {
        return (memberInfo == null) ? "" : memberInfo.getPlayerName();
    }

    public String getName() {
        return (memberInfo == null) ? "" : memberInfo.getName();
    }

    public String getRealName() {
        return (memberInfo == null) ? "" : memberInfo.getRealName();
    }

    public String getRegDate() {
        return (memberInfo == null) ? "" : memberInfo.getRegDate();
    }

    public String getBirthday() {
        return (memberInfo == null) ? "" : memberInfo.getBirthday();
    }

    public String getEmail() {
        return (memberInfo == null) ? "" : memberInfo.getEmail();
    }

    public String getPhone() {
        return (memberInfo == null) ? "" : memberInfo.getPhone();
    }

    public String getPhoneCountry() {
        return (memberInfo == null) ? "" : memberInfo.getPhoneCountry();
    }

    public String getQq() {
        return (memberInfo == null) ? "" : memberInfo.getQq();
    }

    public String getBalance() {
        // Trims the raw balance text. Without a member the fallback is "0", not the "0.00" that
        // getCurrencyBalance uses.
        return (memberInfo == null) ? "0" : memberInfo.getBalance().trim();
    }

    /**
     * Returns the balance entry for the player's currency, or a new empty CurrencyBalance when
     * there is no member or no entry matches, so each miss yields a fresh object.
     */
    public CurrencyBalance getCurrencyObject() {
        if (memberInfo == null) return new CurrencyBalance();

        for (CurrencyBalance cb : memberInfo.getCurrencyBalanceList()) {
            if (memberInfo.getPlayerCurrency().equals(cb.getCurrency())) {
                return cb;
            }
        }

        return new CurrencyBalance();
    }

    public String getCurrencyBalance() {
        return getCurrencyBalance(true);
    }

    /**
     * addTail chooses Util.getCurrencyFormatter over the plain decimal formatter. Example: if the
     * player currency has a matching entry, that entry's amount is formatted; with no match, the
     * plain balance string is parsed instead.
     */
    public String getCurrencyBalance(boolean addTail) {
        if (memberInfo == null) return "0.00";

        for (CurrencyBalance cb : memberInfo.getCurrencyBalanceList()) {
            if (memberInfo.getPlayerCurrency().equals(cb.getCurrency())) {
                return addTail ? Util.getCurrencyFormatter(cb.getAmount()) : Util.getDecimalFormatter().format(cb.getAmount());
            }
        }

        // An empty balance string returns "0.00" before parsing, since Double.parseDouble rejects
        // empty text. Other non-numeric text still throws NumberFormatException.
        if (memberInfo.getBalance().isEmpty()) return "0.00";
        return addTail ? Util.getCurrencyFormatter(Double.parseDouble(memberInfo.getBalance())) : Util.getDecimalFormatter().format(Double.parseDouble(memberInfo.getBalance()));
    }

    /**
     * Reports the crypto flag of the entry for the player's currency; no member or no matching
     * entry gives false.
     */
    public boolean isCrypto() {
        if (memberInfo == null)
            return false;

        for (CurrencyBalance cb : memberInfo.getCurrencyBalanceList()) {
            if (memberInfo.getPlayerCurrency().equals(cb.getCurrency())) {
                return cb.isCrypto();
            }
        }

        return false;
    }

    /**
     * CNY and the no-member case both show the localized money_currency string; any other currency
     * code is returned as is.
     */
    public String getPlayerCurrency(Context context) {
        if (memberInfo == null) {
            return context.getResources().getString(R.string.money_currency);
        } else {
            if (memberInfo.getPlayerCurrency().equals("CNY"))
                return context.getResources().getString(R.string.money_currency);
            else
                return memberInfo.getPlayerCurrency();
        }
    }

    public String getJoinDays() {
        return (memberInfo == null) ? "0" : memberInfo.getJoinDays().trim();
    }

    public boolean hasWdPassword() {
        if (memberInfo == null) return false;

        return memberInfo.hasWdPassword();
    }

    public String getWeiXin() {
        return (memberInfo == null) ? "" : memberInfo.getWeixin();
    }

    /**
     * True only when the group name is set to be shown and is not empty, so a missing member gives
     * false through both calls.
     */
    public boolean isDisplayVipLabelImage() {
        return isDisplayGroupName() && !getDisplayGroupName().isEmpty();
    }

    public boolean isDisplayGroupName() {
        if (memberInfo == null) return false;

        return memberInfo.isDisplayGroupName();
    }

    public String getDisplayGroupName() {
        return (memberInfo == null) ? "" : memberInfo.getDisplayGroupName();
    }

    public boolean isMobileVerified() {
        if (memberInfo == null) return false;

        return memberInfo.isMobileVerified();
    }

    public boolean isEmailVerified() {
        if (memberInfo == null) return false;

        return memberInfo.isEmailVerified();
    }

    public String getTelegram() {
        return (memberInfo == null) ? "" : memberInfo.getTelegram();
    }

    public String getSkype() {
        return (memberInfo == null) ? "" : memberInfo.getSkype();
    }

    public String getWhatsapp() {
        return (memberInfo == null) ? "" : memberInfo.getWhatsapp();
    }

    public MemberInfo.Gender getGender() {
        return (memberInfo == null) ? MemberInfo.Gender.PRIVATE : memberInfo.getGender();
    }

    public String getZalo() {
        return (memberInfo == null) ? "" : memberInfo.getZalo();
    }

    public String getLine() {
        return (memberInfo == null) ? "" : memberInfo.getLine();
    }

    public String getFacebook() {
        return (memberInfo == null) ? "" : memberInfo.getFacebook();
    }

    public String getTiktok() {
        return (memberInfo == null) ? "" : memberInfo.getTiktok();
    }

    public String getX() {
        return (memberInfo == null) ? "" : memberInfo.getX();
    }

    public String getGoogle() {
        return (memberInfo == null) ? "" : memberInfo.getGoogle();
    }

    /**
     * Returns a boxed Boolean; the no-member branch autoboxes false.
     */
    public Boolean isHasWithdrawPassword(){
        if (memberInfo == null)
            return false;

        return memberInfo.isHasWithdrawPassword();
    }

    public boolean isForceChangePw() {
        if (memberInfo == null)
            return false;

        return memberInfo.isForceChangePw();
    }


    public String getGroupId() {
        return (memberInfo == null) ? "" : memberInfo.getGroupId();
    }

    /**
     * Without a member each call returns a new empty list, so changes made to it are not kept.
     */
    public ArrayList<CurrencyBalance> getCurrencyBalanceList() {
        return (memberInfo == null) ? new ArrayList<CurrencyBalance>() : memberInfo.getCurrencyBalanceList();
    }

    public String getPlayerCurrency() {
        return (memberInfo == null) ? "" : memberInfo.getPlayerCurrency();
    }

    public ArrayList<SocialAccount> getSocialAccounts() {
        return (memberInfo == null) ? new ArrayList<SocialAccount>() : memberInfo.getSocialAccounts();
    }
}
