/*
 * Stand-in for the kzingsdk request EditMemberInfoAPI (ObraroAPI.editMemberInfo()): sends the
 * action "editMemberInfo" with the parameters its setters put, and parses the answer into String.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MemberInfo;
import java.util.Locale;
import org.json.JSONObject;

public class EditMemberInfoAPI extends CoreRequest<String> {

    EditMemberInfoAPI() {
        super("editMemberInfo");
    }

    public EditMemberInfoAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    public EditMemberInfoAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public EditMemberInfoAPI setRealName(String value) {
        put("realName", value);
        return this;
    }

    public EditMemberInfoAPI setFullAddress(String value) {
        put("fullAddress", value);
        return this;
    }

    public EditMemberInfoAPI setParamBirth(int year, int month, int day) {
        put("birth", String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
        return this;
    }

    public EditMemberInfoAPI setGender(MemberInfo.Gender value) {
        put("gender", String.valueOf(value));
        return this;
    }

    public EditMemberInfoAPI setPhoneCountry(String value) {
        put("phoneCountry", value);
        return this;
    }

    public EditMemberInfoAPI setParamQq(String value) {
        put("qq", value);
        return this;
    }

    public EditMemberInfoAPI setWeiXin(String value) {
        put("weiXin", value);
        return this;
    }

    public EditMemberInfoAPI setWhatsapp(String value) {
        put("whatsapp", value);
        return this;
    }

    public EditMemberInfoAPI setTelegram(String value) {
        put("telegram", value);
        return this;
    }

    public EditMemberInfoAPI setSkype(String value) {
        put("skype", value);
        return this;
    }

    public EditMemberInfoAPI setFacebook(String value) {
        put("facebook", value);
        return this;
    }

    public EditMemberInfoAPI setLine(String value) {
        put("line", value);
        return this;
    }

    public EditMemberInfoAPI setZalo(String value) {
        put("zalo", value);
        return this;
    }

    public EditMemberInfoAPI setTiktok(String value) {
        put("tiktok", value);
        return this;
    }

    public EditMemberInfoAPI setX(String value) {
        put("x", value);
        return this;
    }

    public EditMemberInfoAPI setGoogle(String value) {
        put("google", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
