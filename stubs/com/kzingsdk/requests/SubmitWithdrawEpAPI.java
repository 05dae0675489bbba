/*
 * Stand-in for the kzingsdk request SubmitWithdrawEpAPI (ObraroAPI.submitWithdrawEp()): sends the
 * action "submitWithdrawEp" with the parameters its setters put, and parses the answer into
 * String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class SubmitWithdrawEpAPI extends CoreRequest<String> {

    SubmitWithdrawEpAPI() {
        super("submitWithdrawEp");
    }

    public SubmitWithdrawEpAPI setAmount(String value) {
        put("amount", value);
        return this;
    }

    public SubmitWithdrawEpAPI setSmsPhoneNo(String value) {
        put("smsPhoneNo", value);
        return this;
    }

    public SubmitWithdrawEpAPI setSmsPhoneNoCountry(String value) {
        put("smsPhoneNoCountry", value);
        return this;
    }

    public SubmitWithdrawEpAPI setSmscode(String value) {
        put("smscode", value);
        return this;
    }

    public SubmitWithdrawEpAPI setUsenew(String value) {
        put("usenew", value);
        return this;
    }

    public SubmitWithdrawEpAPI setWdbank(String value) {
        put("wdbank", value);
        return this;
    }

    public SubmitWithdrawEpAPI setWdpassword(String value) {
        put("wdpassword", value);
        return this;
    }

    public SubmitWithdrawEpAPI setBankcode(String value) {
        put("bankcode", value);
        return this;
    }

    public SubmitWithdrawEpAPI setCard(String value) {
        put("card", value);
        return this;
    }

    public SubmitWithdrawEpAPI setAccount(String value) {
        put("account", value);
        return this;
    }

    public SubmitWithdrawEpAPI setAddra(String value) {
        put("addra", value);
        return this;
    }

    public SubmitWithdrawEpAPI setAddrb(String value) {
        put("addrb", value);
        return this;
    }

    public SubmitWithdrawEpAPI setBanknode(String value) {
        put("banknode", value);
        return this;
    }

    public SubmitWithdrawEpAPI setBankname(String value) {
        put("bankname", value);
        return this;
    }

    public SubmitWithdrawEpAPI setNote(String value) {
        put("note", value);
        return this;
    }

    public SubmitWithdrawEpAPI setAddress(String value) {
        put("address", value);
        return this;
    }

    public SubmitWithdrawEpAPI setIfsccode(String value) {
        put("ifsccode", value);
        return this;
    }

    public SubmitWithdrawEpAPI setAccid(String value) {
        put("accid", value);
        return this;
    }

    public SubmitWithdrawEpAPI setAccpw(String value) {
        put("accpw", value);
        return this;
    }

    public SubmitWithdrawEpAPI setExtraparam(String value) {
        put("extraparam", value);
        return this;
    }

    public SubmitWithdrawEpAPI setQpagreement(String value) {
        put("qpagreement", value);
        return this;
    }

    public SubmitWithdrawEpAPI setQaccount(String value) {
        put("qaccount", value);
        return this;
    }

    public SubmitWithdrawEpAPI setQpaypg(String value) {
        put("qpaypg", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
