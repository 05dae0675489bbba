/*
 * Submits a withdrawal of the "Ep" kind through the SDK and emits the SDK's String result
 * unchanged. Fluent setters store twenty-three string parameters. getApi passes every one of them
 * to the request builder on each doRequest call, including any left null. Unlike the sibling
 * withdrawal classes, nothing here filters null or empty values. Whether an unset field ends up
 * sent or ignored therefore depends on the SDK's own setters.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitWithdrawEpAPI;

import io.reactivex.Observable;

public class GetKZSdkSubmitWithdrawEpApi extends BaseKzSdkRx<String> {


    private String amount;
    private String smsPhoneNo;
    private String smsPhoneNoCountry;
    private String smscode;
    /**
     * This is the only field with a default. "1" is sent unless setUseNew replaces it, and
     * setUseNew(null) would pass null on instead.
     */
    private String usenew = "1"; // default value = 1
    private String wdbank;
    private String wdpassword;
    private String bankcode;
    private String card;
    private String account;
    private String addra;
    private String addrb;
    private String banknode;
    private String bankname;
    private String note;
    private String address;
    private String ifsccode;
    private String accid;
    private String accpw;
    private String extraparam;
    private String qpagreement;
    private String qaccount;
    private String qpaypg;


    public GetKZSdkSubmitWithdrawEpApi(Context context) {
        super(context);
    }

    /**
     * The request is built at call time, so setters called after construction but before this
     * point are reflected in it.
     */
    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected SubmitWithdrawEpAPI getApi() {
        // Each SDK setter returns the request, which lets the whole chain form one expression.
        // Every field of this class appears in it exactly once, so a new parameter needs a field,
        // a setter and a link here.
        return ObraroAPI.submitWithdrawEp()
                .setAmount(amount)
                .setSmsPhoneNo(smsPhoneNo)
                .setSmsPhoneNoCountry(smsPhoneNoCountry)
                .setSmscode(smscode)
                .setUsenew(usenew)
                .setWdbank(wdbank)
                .setWdpassword(wdpassword)
                .setBankcode(bankcode)
                .setCard(card)
                .setAccount(account)
                .setAddra(addra)
                .setAddrb(addrb)
                .setBanknode(banknode)
                .setBankname(bankname)
                .setNote(note)
                .setAddress(address)
                .setIfsccode(ifsccode)
                .setAccid(accid)
                .setAccpw(accpw)
                .setExtraparam(extraparam)
                .setQpagreement(qpagreement)
                .setQaccount(qaccount)
                .setQpaypg(qpaypg);
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    public GetKZSdkSubmitWithdrawEpApi setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setSmsPhoneNo(String smsPhoneNo) {
        this.smsPhoneNo = smsPhoneNo;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setSmsPhoneNoCountry(String smsPhoneNoCountry) {
        this.smsPhoneNoCountry = smsPhoneNoCountry;
        return this;
    }

    /**
     * Public setter names differ in casing from the fields and from the SDK methods. For example,
     * setSmsCode fills smscode, which getApi sends through setSmscode.
     */
    public GetKZSdkSubmitWithdrawEpApi setSmsCode(String smscode) {
        this.smscode = smscode;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setUseNew(String usenew) {
        this.usenew = usenew;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setWdBank(String wdbank) {
        this.wdbank = wdbank;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setWdpassword(String wdpassword) {
        this.wdpassword = wdpassword;
        return this;
    }
    /**
     * The fields from bankcode through qpaypg are forwarded with no check. This class places no
     * requirement on which combination of them is filled in.
     */
    public GetKZSdkSubmitWithdrawEpApi setBankCode(String bankcode) {
        this.bankcode = bankcode;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setCard(String card) {
        this.card = card;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setAddrA(String addra) {
        this.addra = addra;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setAddrB(String addrb) {
        this.addrb = addrb;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setBankNode(String banknode) {
        this.banknode = banknode;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setBankName(String bankname) {
        this.bankname = bankname;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setNote(String note) {
        this.note = note;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setIfscCode(String ifsccode) {
        this.ifsccode = ifsccode;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setAccId(String accid) {
        this.accid = accid;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setAccpw(String accpw) {
        this.accpw = accpw;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setExtraParam(String extraparam) {
        this.extraparam = extraparam;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setQpAgreement(String qpagreement) {
        this.qpagreement = qpagreement;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setQAccount(String qaccount) {
        this.qaccount = qaccount;
        return this;
    }

    public GetKZSdkSubmitWithdrawEpApi setQpayPg(String qpaypg) {
        this.qpaypg = qpaypg;
        return this;
    }

}
