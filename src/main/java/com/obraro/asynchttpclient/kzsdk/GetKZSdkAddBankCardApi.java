/*
 * Adds a bank card through the SDK's add-bank-card request. Callers fill the fields through the
 * setters and then call execute. getApi copies the fields into a new request object, and
 * addBankCard sends it and emits the String result. Most fields are copied only when non-empty,
 * leaving the request object's defaults otherwise; the real name, the passbook and the SMS flag
 * follow their own rules.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.AddBankCardAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkAddBankCardApi extends BaseKzSdkRx<String> {
    private String paramBankCode = null;
    private String paramAccountRealName = null;
    private String paramCardNumber = null;
    private String paramAccountBankName = null;
    /**
     * Starts empty rather than null; either way it is skipped unless setNote supplies non-empty
     * text.
     */
    private String note = "";
    private String paramVerifyCode = null;
    private String paramMobileNumber = null;
    private String province = null;
    private String county = null;
    private String ifsc = null;
    /**
     * Only true is forwarded to the request object; false leaves its default untouched.
     */
    private boolean paramNeedSMS = false;
    private String smsPhoneNoCountry = "";
    /**
     * Has no default; getApi forwards it as it is, null included.
     */
    private String bankPassbook;


    public GetKZSdkAddBankCardApi(Context context) {
        super(context);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return addBankCard();
    }

    /**
     * Add bank card
     *
     * @return result
     */
    private Observable<String> addBankCard() {
        return getApi().requestRx(context);
    }

    @Override
    protected AddBankCardAPI getApi() {
        // A new request object is built on each call, so it reflects the field values at the
        // moment getApi runs.
        AddBankCardAPI addBankCardAPI = ObraroAPI.addBankCard();
        if (!TextUtils.isEmpty(paramBankCode)) {
            addBankCardAPI.setParamBankCode(paramBankCode);
        }

        // Unlike the other strings, the real name is always sent. Null or empty becomes "", and
        // the field itself is rewritten to "" for later calls.
        if (TextUtils.isEmpty(paramAccountRealName)) {
            paramAccountRealName = "";
        }
        addBankCardAPI.setParamAccountRealName(paramAccountRealName);

        if (!TextUtils.isEmpty(paramCardNumber)) {
            addBankCardAPI.setParamCardNumber(paramCardNumber);
        }

        if (!TextUtils.isEmpty(paramAccountBankName)) {
            addBankCardAPI.setParamAccountBankName(paramAccountBankName);
        }

        if (!TextUtils.isEmpty(note)) {
            addBankCardAPI.setNote(note);
        }

        if (!TextUtils.isEmpty(paramVerifyCode)) {
            addBankCardAPI.setParamVerifyCode(paramVerifyCode);
        }

        if (!TextUtils.isEmpty(paramMobileNumber)) {
            addBankCardAPI.setParamMobileNumber(paramMobileNumber);
        }

        // Only a true flag is forwarded, so setParamNeedSMS(false) cannot override a default that
        // the request object may hold.
        if (paramNeedSMS) {
            addBankCardAPI.setNeedSMS(paramNeedSMS);
        }

        // province is sent through setAddrA and county through setAddrB.
        if (!TextUtils.isEmpty(province)) {
            addBankCardAPI.setAddrA(province);
        }

        if (!TextUtils.isEmpty(county)) {
            addBankCardAPI.setAddrB(county);
        }

        if (!TextUtils.isEmpty(ifsc)) {
            addBankCardAPI.setIfscCode(ifsc);
        }

        // The field defaults to "", so it is skipped unless the caller sets a non-empty value.
        if (!TextUtils.isEmpty(smsPhoneNoCountry)) {
            addBankCardAPI.setSmsPhoneNoCountry(smsPhoneNoCountry);
        }
        // Set unconditionally, so a null or empty passbook is still passed to the request.
        addBankCardAPI.setBankPassbook(bankPassbook);

        return addBankCardAPI;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setAccountBankName(String paramAccountBankName) {
        this.paramAccountBankName = paramAccountBankName;
    }

    public void setAccountRealName(String paramAccountRealName) {
        this.paramAccountRealName = paramAccountRealName;
    }

    public void setBankCode(String paramBankCode) {
        this.paramBankCode = paramBankCode;
    }

    public void setCardNumber(String paramCardNumber) {
        this.paramCardNumber = paramCardNumber;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setVerifyCode(String paramVerifyCode) {
        this.paramVerifyCode = paramVerifyCode;
    }

    public void setMobileNumber(String paramMobileNumber) {
        this.paramMobileNumber = paramMobileNumber;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setParamNeedSMS(boolean paramNeedSMS) {
        this.paramNeedSMS = paramNeedSMS;
    }

    public void setSmsPhoneNoCountry(String smsPhoneNoCountry) {
        this.smsPhoneNoCountry = smsPhoneNoCountry;
    }

    public void setBankPassbook(String bankPassbook) {
        this.bankPassbook = bankPassbook;
    }

}
