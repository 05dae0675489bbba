// Stands in for the SDK's entity RegParam.
package com.kzingsdk.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegParam implements Serializable {

    private ArrayList<BankCard> bankDictList = new ArrayList<>();
    private String dcode;
    private String referrerSameAgent;
    private boolean regAllowChoseCurrency;
    private boolean regBirthday;
    private String regCaptcha;
    private ArrayList<String> regCurrencyList = new ArrayList<>();
    private boolean regDisplayFacebook;
    private boolean regDisplayGoogle;
    private boolean regDisplayLine;
    private boolean regDisplayQQ;
    private boolean regDisplaySkype;
    private boolean regDisplayTelegram;
    private boolean regDisplayTiktok;
    private boolean regDisplayWeixin;
    private boolean regDisplayWhatsapp;
    private boolean regDisplayX;
    private boolean regDisplayZalo;
    private boolean regEmail;
    private String regEmailDisplay;
    private boolean regEmailVerify;
    private boolean regFacebook;
    private String regFriendReferCode;
    private String regFriendReferCodeDisplay;
    private boolean regGoogle;
    private boolean regLegalAge;
    private boolean regLine;
    private String regMarketing;
    private String regNameMax;
    private String regNameMin;
    private boolean regPhone;
    private String regPhoneCountry;
    private String regPhoneDisplay;
    private boolean regPhoneVerify;
    private boolean regPwdConfirm;
    private int regPwdFormat;
    private int regPwdMax;
    private int regPwdMin;
    private boolean regQQ;
    private boolean regRealname;
    private boolean regReferCode;
    private String regReferCodeDisplay;
    private String regSendVoice;
    private boolean regSkype;
    private boolean regTelegram;
    private boolean regTiktok;
    private boolean regWeixin;
    private boolean regWhatsapp;
    private boolean regWithdrawBankCard;
    private boolean regWithdrawPwd;
    private int regWithdrawPwdFormat;
    private boolean regX;
    private boolean regZalo;
    private transient Bitmap verifyCode;

    public static RegParam newInstance(JSONObject json) {
        RegParam item = new RegParam();
        if (json == null) {
            return item;
        }
        item.bankDictList = new ArrayList<>();
        JSONArray bankDictListArray = json.optJSONArray("bankDictList");
        for (int i = 0; bankDictListArray != null && i < bankDictListArray.length(); i++) {
            item.bankDictList.add(BankCard.newInstance(bankDictListArray.optJSONObject(i)));
        }
        item.dcode = json.optString("dcode", "");
        item.referrerSameAgent = json.optString("referrerSameAgent", "");
        item.regAllowChoseCurrency = json.optBoolean("regAllowChoseCurrency");
        item.regBirthday = json.optBoolean("regBirthday");
        item.regCaptcha = json.optString("regCaptcha", "");
        item.regCurrencyList = new ArrayList<>();
        JSONArray regCurrencyListArray = json.optJSONArray("regCurrencyList");
        for (int i = 0; regCurrencyListArray != null && i < regCurrencyListArray.length(); i++) {
            item.regCurrencyList.add(regCurrencyListArray.optString(i));
        }
        item.regDisplayFacebook = json.optBoolean("regDisplayFacebook");
        item.regDisplayGoogle = json.optBoolean("regDisplayGoogle");
        item.regDisplayLine = json.optBoolean("regDisplayLine");
        item.regDisplayQQ = json.optBoolean("regDisplayQQ");
        item.regDisplaySkype = json.optBoolean("regDisplaySkype");
        item.regDisplayTelegram = json.optBoolean("regDisplayTelegram");
        item.regDisplayTiktok = json.optBoolean("regDisplayTiktok");
        item.regDisplayWeixin = json.optBoolean("regDisplayWeixin");
        item.regDisplayWhatsapp = json.optBoolean("regDisplayWhatsapp");
        item.regDisplayX = json.optBoolean("regDisplayX");
        item.regDisplayZalo = json.optBoolean("regDisplayZalo");
        item.regEmail = json.optBoolean("regEmail");
        item.regEmailDisplay = json.optString("regEmailDisplay", "");
        item.regEmailVerify = json.optBoolean("regEmailVerify");
        item.regFacebook = json.optBoolean("regFacebook");
        item.regFriendReferCode = json.optString("regFriendReferCode", "");
        item.regFriendReferCodeDisplay = json.optString("regFriendReferCodeDisplay", "");
        item.regGoogle = json.optBoolean("regGoogle");
        item.regLegalAge = json.optBoolean("regLegalAge");
        item.regLine = json.optBoolean("regLine");
        item.regMarketing = json.optString("regMarketing", "");
        item.regNameMax = json.optString("regNameMax", "");
        item.regNameMin = json.optString("regNameMin", "");
        item.regPhone = json.optBoolean("regPhone");
        item.regPhoneCountry = json.optString("regPhoneCountry", "");
        item.regPhoneDisplay = json.optString("regPhoneDisplay", "");
        item.regPhoneVerify = json.optBoolean("regPhoneVerify");
        item.regPwdConfirm = json.optBoolean("regPwdConfirm");
        item.regPwdFormat = json.optInt("regPwdFormat");
        item.regPwdMax = json.optInt("regPwdMax");
        item.regPwdMin = json.optInt("regPwdMin");
        item.regQQ = json.optBoolean("regQQ");
        item.regRealname = json.optBoolean("regRealname");
        item.regReferCode = json.optBoolean("regReferCode");
        item.regReferCodeDisplay = json.optString("regReferCodeDisplay", "");
        item.regSendVoice = json.optString("regSendVoice", "");
        item.regSkype = json.optBoolean("regSkype");
        item.regTelegram = json.optBoolean("regTelegram");
        item.regTiktok = json.optBoolean("regTiktok");
        item.regWeixin = json.optBoolean("regWeixin");
        item.regWhatsapp = json.optBoolean("regWhatsapp");
        item.regWithdrawBankCard = json.optBoolean("regWithdrawBankCard");
        item.regWithdrawPwd = json.optBoolean("regWithdrawPwd");
        item.regWithdrawPwdFormat = json.optInt("regWithdrawPwdFormat");
        item.regX = json.optBoolean("regX");
        item.regZalo = json.optBoolean("regZalo");
        String verifyCodeText = json.optString("verifyCode", "");
        if (!verifyCodeText.isEmpty()) {
            byte[] verifyCodeBytes = Base64.decode(verifyCodeText, Base64.DEFAULT);
            item.verifyCode = BitmapFactory.decodeByteArray(verifyCodeBytes, 0, verifyCodeBytes.length);
        }
        return item;
    }

    public ArrayList<BankCard> getBankDictList() {
        return bankDictList;
    }

    public void setBankDictList(ArrayList<BankCard> bankDictList) {
        this.bankDictList = bankDictList;
    }

    public String getDcode() {
        return dcode;
    }

    public void setDcode(String dcode) {
        this.dcode = dcode;
    }

    public String getReferrerSameAgent() {
        return referrerSameAgent;
    }

    public void setReferrerSameAgent(String referrerSameAgent) {
        this.referrerSameAgent = referrerSameAgent;
    }

    public boolean getRegAllowChoseCurrency() {
        return regAllowChoseCurrency;
    }

    public void setRegAllowChoseCurrency(boolean regAllowChoseCurrency) {
        this.regAllowChoseCurrency = regAllowChoseCurrency;
    }

    public boolean getRegBirthday() {
        return regBirthday;
    }

    public void setRegBirthday(boolean regBirthday) {
        this.regBirthday = regBirthday;
    }

    public String getRegCaptcha() {
        return regCaptcha;
    }

    public void setRegCaptcha(String regCaptcha) {
        this.regCaptcha = regCaptcha;
    }

    public ArrayList<String> getRegCurrencyList() {
        return regCurrencyList;
    }

    public void setRegCurrencyList(ArrayList<String> regCurrencyList) {
        this.regCurrencyList = regCurrencyList;
    }

    public boolean getRegDisplayFacebook() {
        return regDisplayFacebook;
    }

    public void setRegDisplayFacebook(boolean regDisplayFacebook) {
        this.regDisplayFacebook = regDisplayFacebook;
    }

    public boolean getRegDisplayGoogle() {
        return regDisplayGoogle;
    }

    public void setRegDisplayGoogle(boolean regDisplayGoogle) {
        this.regDisplayGoogle = regDisplayGoogle;
    }

    public boolean getRegDisplayLine() {
        return regDisplayLine;
    }

    public void setRegDisplayLine(boolean regDisplayLine) {
        this.regDisplayLine = regDisplayLine;
    }

    public boolean getRegDisplayQQ() {
        return regDisplayQQ;
    }

    public void setRegDisplayQQ(boolean regDisplayQQ) {
        this.regDisplayQQ = regDisplayQQ;
    }

    public boolean getRegDisplaySkype() {
        return regDisplaySkype;
    }

    public void setRegDisplaySkype(boolean regDisplaySkype) {
        this.regDisplaySkype = regDisplaySkype;
    }

    public boolean getRegDisplayTelegram() {
        return regDisplayTelegram;
    }

    public void setRegDisplayTelegram(boolean regDisplayTelegram) {
        this.regDisplayTelegram = regDisplayTelegram;
    }

    public boolean getRegDisplayTiktok() {
        return regDisplayTiktok;
    }

    public void setRegDisplayTiktok(boolean regDisplayTiktok) {
        this.regDisplayTiktok = regDisplayTiktok;
    }

    public boolean getRegDisplayWeixin() {
        return regDisplayWeixin;
    }

    public void setRegDisplayWeixin(boolean regDisplayWeixin) {
        this.regDisplayWeixin = regDisplayWeixin;
    }

    public boolean getRegDisplayWhatsapp() {
        return regDisplayWhatsapp;
    }

    public void setRegDisplayWhatsapp(boolean regDisplayWhatsapp) {
        this.regDisplayWhatsapp = regDisplayWhatsapp;
    }

    public boolean getRegDisplayX() {
        return regDisplayX;
    }

    public void setRegDisplayX(boolean regDisplayX) {
        this.regDisplayX = regDisplayX;
    }

    public boolean getRegDisplayZalo() {
        return regDisplayZalo;
    }

    public void setRegDisplayZalo(boolean regDisplayZalo) {
        this.regDisplayZalo = regDisplayZalo;
    }

    public boolean getRegEmail() {
        return regEmail;
    }

    public void setRegEmail(boolean regEmail) {
        this.regEmail = regEmail;
    }

    public String getRegEmailDisplay() {
        return regEmailDisplay;
    }

    public void setRegEmailDisplay(String regEmailDisplay) {
        this.regEmailDisplay = regEmailDisplay;
    }

    public boolean getRegEmailVerify() {
        return regEmailVerify;
    }

    public void setRegEmailVerify(boolean regEmailVerify) {
        this.regEmailVerify = regEmailVerify;
    }

    public boolean getRegFacebook() {
        return regFacebook;
    }

    public void setRegFacebook(boolean regFacebook) {
        this.regFacebook = regFacebook;
    }

    public String getRegFriendReferCode() {
        return regFriendReferCode;
    }

    public void setRegFriendReferCode(String regFriendReferCode) {
        this.regFriendReferCode = regFriendReferCode;
    }

    public String getRegFriendReferCodeDisplay() {
        return regFriendReferCodeDisplay;
    }

    public void setRegFriendReferCodeDisplay(String regFriendReferCodeDisplay) {
        this.regFriendReferCodeDisplay = regFriendReferCodeDisplay;
    }

    public boolean getRegGoogle() {
        return regGoogle;
    }

    public void setRegGoogle(boolean regGoogle) {
        this.regGoogle = regGoogle;
    }

    public boolean getRegLegalAge() {
        return regLegalAge;
    }

    public void setRegLegalAge(boolean regLegalAge) {
        this.regLegalAge = regLegalAge;
    }

    public boolean getRegLine() {
        return regLine;
    }

    public void setRegLine(boolean regLine) {
        this.regLine = regLine;
    }

    public String getRegMarketing() {
        return regMarketing;
    }

    public void setRegMarketing(String regMarketing) {
        this.regMarketing = regMarketing;
    }

    public String getRegNameMax() {
        return regNameMax;
    }

    public void setRegNameMax(String regNameMax) {
        this.regNameMax = regNameMax;
    }

    public String getRegNameMin() {
        return regNameMin;
    }

    public void setRegNameMin(String regNameMin) {
        this.regNameMin = regNameMin;
    }

    public boolean getRegPhone() {
        return regPhone;
    }

    public void setRegPhone(boolean regPhone) {
        this.regPhone = regPhone;
    }

    public String getRegPhoneCountry() {
        return regPhoneCountry;
    }

    public void setRegPhoneCountry(String regPhoneCountry) {
        this.regPhoneCountry = regPhoneCountry;
    }

    public String getRegPhoneDisplay() {
        return regPhoneDisplay;
    }

    public void setRegPhoneDisplay(String regPhoneDisplay) {
        this.regPhoneDisplay = regPhoneDisplay;
    }

    public boolean getRegPhoneVerify() {
        return regPhoneVerify;
    }

    public void setRegPhoneVerify(boolean regPhoneVerify) {
        this.regPhoneVerify = regPhoneVerify;
    }

    public boolean getRegPwdConfirm() {
        return regPwdConfirm;
    }

    public void setRegPwdConfirm(boolean regPwdConfirm) {
        this.regPwdConfirm = regPwdConfirm;
    }

    public int getRegPwdFormat() {
        return regPwdFormat;
    }

    public void setRegPwdFormat(int regPwdFormat) {
        this.regPwdFormat = regPwdFormat;
    }

    public int getRegPwdMax() {
        return regPwdMax;
    }

    public void setRegPwdMax(int regPwdMax) {
        this.regPwdMax = regPwdMax;
    }

    public int getRegPwdMin() {
        return regPwdMin;
    }

    public void setRegPwdMin(int regPwdMin) {
        this.regPwdMin = regPwdMin;
    }

    public boolean getRegQQ() {
        return regQQ;
    }

    public void setRegQQ(boolean regQQ) {
        this.regQQ = regQQ;
    }

    public boolean getRegRealname() {
        return regRealname;
    }

    public void setRegRealname(boolean regRealname) {
        this.regRealname = regRealname;
    }

    public boolean getRegReferCode() {
        return regReferCode;
    }

    public void setRegReferCode(boolean regReferCode) {
        this.regReferCode = regReferCode;
    }

    public String getRegReferCodeDisplay() {
        return regReferCodeDisplay;
    }

    public void setRegReferCodeDisplay(String regReferCodeDisplay) {
        this.regReferCodeDisplay = regReferCodeDisplay;
    }

    public String getRegSendVoice() {
        return regSendVoice;
    }

    public void setRegSendVoice(String regSendVoice) {
        this.regSendVoice = regSendVoice;
    }

    public boolean getRegSkype() {
        return regSkype;
    }

    public void setRegSkype(boolean regSkype) {
        this.regSkype = regSkype;
    }

    public boolean getRegTelegram() {
        return regTelegram;
    }

    public void setRegTelegram(boolean regTelegram) {
        this.regTelegram = regTelegram;
    }

    public boolean getRegTiktok() {
        return regTiktok;
    }

    public void setRegTiktok(boolean regTiktok) {
        this.regTiktok = regTiktok;
    }

    public boolean getRegWeixin() {
        return regWeixin;
    }

    public void setRegWeixin(boolean regWeixin) {
        this.regWeixin = regWeixin;
    }

    public boolean getRegWhatsapp() {
        return regWhatsapp;
    }

    public void setRegWhatsapp(boolean regWhatsapp) {
        this.regWhatsapp = regWhatsapp;
    }

    public boolean getRegWithdrawBankCard() {
        return regWithdrawBankCard;
    }

    public void setRegWithdrawBankCard(boolean regWithdrawBankCard) {
        this.regWithdrawBankCard = regWithdrawBankCard;
    }

    public boolean getRegWithdrawPwd() {
        return regWithdrawPwd;
    }

    public void setRegWithdrawPwd(boolean regWithdrawPwd) {
        this.regWithdrawPwd = regWithdrawPwd;
    }

    public int getRegWithdrawPwdFormat() {
        return regWithdrawPwdFormat;
    }

    public void setRegWithdrawPwdFormat(int regWithdrawPwdFormat) {
        this.regWithdrawPwdFormat = regWithdrawPwdFormat;
    }

    public boolean getRegX() {
        return regX;
    }

    public void setRegX(boolean regX) {
        this.regX = regX;
    }

    public boolean getRegZalo() {
        return regZalo;
    }

    public void setRegZalo(boolean regZalo) {
        this.regZalo = regZalo;
    }

    public Bitmap getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(Bitmap verifyCode) {
        this.verifyCode = verifyCode;
    }
}
