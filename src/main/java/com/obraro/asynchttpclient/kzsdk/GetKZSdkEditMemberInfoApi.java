/*
 * Edits the member's profile through the SDK and emits true once the request emits a response.
 * Void setters store each field, and getApi copies them onto the edit request. Email, phone, real
 * name, address and phone country are sent only when non-empty, birthday only when set, and gender
 * only when it is not PRIVATE. The messaging and social fields are passed on every call, whatever
 * they hold. doRequest sends the request and maps its result to true.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.requests.EditMemberInfoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkEditMemberInfoApi extends BaseKzSdkRx<Boolean> {

	private String email = null;
	private String phoneNo = null;
	private String qq = null;
	private String weixin = null;
	private String realname = null;
	private String address = null;
	private Calendar birthday = null;
	private String whatsapp = null;
	private String telegram = null;
	private String skype = null;
	private String facebook = null;
	private String line = null;
	private String zalo = null;
	private String tiktok = null;
	private String x = null;
	private String google = null;
	private String phoneCountry = null;

	public GetKZSdkEditMemberInfoApi(Context context) {
		super(context);
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setQQ(String QQ) {
		this.qq = QQ;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setBirthday(Calendar birthday) {
		this.birthday = birthday;
	}

	/**
	 * PRIVATE is the default and also acts as no change, because getApi skips setGender for it;
	 * setting null here makes getApi throw a NullPointerException at the equals call.
	 */
	private MemberInfo.Gender gender = MemberInfo.Gender.PRIVATE;

	public void setGender(MemberInfo.Gender gender) {
		this.gender = gender;
	}

    public void setWhatsapp(String whatsapp) {
		this.whatsapp = whatsapp;
	}

	public void setTelegram(String telegram) {
		this.telegram = telegram;
	}

	public void setSkype(String skype) {
		this.skype = skype;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public void setZalo(String zalo) {
		this.zalo = zalo;
	}
	public void setTiktok(String tiktok) {
		this.tiktok = tiktok;
	}
	public void setX(String x) {
		this.x = x;
	}

	public void setGoogle(String google) {
		this.google = google;
	}

	public void setPhoneCountry(String phoneCountry) {
		this.phoneCountry = phoneCountry;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public Observable<Boolean> execute() {
		return baseExecute();
	}

	@Override
	protected CoreRequest getApi() {
		EditMemberInfoAPI api = ObraroAPI.editMemberInfo();
		if (!TextUtils.isEmpty(email)) {
			api.setParamEmail(email);
		}

		if (!TextUtils.isEmpty(phoneNo)) {
			api.setParamPhone(phoneNo);
		}

		if (!TextUtils.isEmpty(realname)) {
			api.setRealName(realname);
		}

		if (!TextUtils.isEmpty(address)) {
			api.setFullAddress(address);
		}

		if (birthday != null) {
			// Calendar.MONTH counts from 0, hence the +1: a birthday of 5 March 1990 gives MONTH 2
			// and is sent as 1990, 3, 5.
			api.setParamBirth(birthday.get(Calendar.YEAR),
					birthday.get(Calendar.MONTH) + 1,
					birthday.get(Calendar.DAY_OF_MONTH));
		}

		if (!gender.equals(MemberInfo.Gender.PRIVATE)) {
			api.setGender(gender);
		}

		if (!TextUtils.isEmpty(phoneCountry)) {
			api.setPhoneCountry(phoneCountry);
		}
		// These setters run with no emptiness check, so a null or empty value reaches the SDK
		// unchanged.
		api.setParamQq(qq);
		api.setWeiXin(weixin);
		api.setWhatsapp(whatsapp);
		api.setTelegram(telegram);
		api.setSkype(skype);
		api.setFacebook(facebook);
		api.setLine(line);
		api.setZalo(zalo);
		api.setTiktok(tiktok);
		api.setX(x);
		api.setGoogle(google);
		return api;
	}

	@Override
	protected Observable<Boolean> doRequest() {
		return editMemberInfo();
	}

	private Observable<Boolean> editMemberInfo() {
		// Whatever response object arrives is discarded and replaced by true; errors pass through
		// map untouched, so a failure shows up as onError rather than as false.
		return getApi().requestRx(context)
				.map(t -> {
					return true;
				});
	}
}
