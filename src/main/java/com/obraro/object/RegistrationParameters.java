/*
 * Copies every registration setting from an SDK RegParam into this subclass, which also implements
 * KZSerializable. Lengths, formats, display and verify flags, social account options, the bank
 * dictionary and the currency list all go through the inherited setters, using the source's
 * getters.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.RegParam;

public class RegistrationParameters extends RegParam implements KZSerializable {
	/**
	 * A null source is not an error: the object keeps the default values from the superclass
	 * constructor. Each field needs its own setter call below. A field added to RegParam but not
	 * copied here stays at its default in every wrapped instance, and no error points this out.
	 */
	public RegistrationParameters(RegParam e) {
		if(e != null) {
			setRegWithdrawPwdFormat(e.getRegWithdrawPwdFormat());
			setRegNameMin(e.getRegNameMin());
			setRegNameMax(e.getRegNameMax());
			setRegPwdFormat(e.getRegPwdFormat());
			setRegPwdMin(e.getRegPwdMin());
			setRegPwdMax(e.getRegPwdMax());
			setDcode(e.getDcode());
			setVerifyCode(e.getVerifyCode());
			setRegQQ(e.getRegQQ());
			setRegPwdConfirm(e.getRegPwdConfirm());
			setRegBirthday(e.getRegBirthday());
			setRegEmail(e.getRegEmail());
			setRegEmailDisplay(e.getRegEmailDisplay());
			setRegEmailVerify(e.getRegEmailVerify());
			setRegLegalAge(e.getRegLegalAge());
			setRegReferCode(e.getRegReferCode());
			setRegReferCodeDisplay(e.getRegReferCodeDisplay());
			setRegWithdrawPwd(e.getRegWithdrawPwd());
			setRegMarketing(e.getRegMarketing());
			setRegPhone(e.getRegPhone());
			setRegPhoneDisplay(e.getRegPhoneDisplay());
			setRegPhoneVerify(e.getRegPhoneVerify());
			setRegPhoneCountry(e.getRegPhoneCountry());
			setRegSendVoice(e.getRegSendVoice());
			setRegRealname(e.getRegRealname());
			setRegFacebook(e.getRegFacebook());
			setRegTelegram(e.getRegTelegram());
			setRegSkype(e.getRegSkype());
			setRegWhatsapp(e.getRegWhatsapp());
			setRegWeixin(e.getRegWeixin());
			setRegLine(e.getRegLine());
			setRegTiktok(e.getRegTiktok());
			setRegX(e.getRegX());
			setRegGoogle(e.getRegGoogle());
			setRegZalo(e.getRegZalo());
			setRegFriendReferCode(e.getRegFriendReferCode());
			setRegFriendReferCodeDisplay(e.getRegFriendReferCodeDisplay());
			// The referrer, captcha, bank-card and currency fields follow the same one-to-one
			// copy, so their order here does not matter.
			setReferrerSameAgent(e.getReferrerSameAgent());
			setRegCaptcha(e.getRegCaptcha());
			setRegWithdrawBankCard(e.getRegWithdrawBankCard());
			setRegAllowChoseCurrency(e.getRegAllowChoseCurrency());
			// The bank dictionary and currency list are set from the getters' return values, like
			// the scalar fields.
			setBankDictList(e.getBankDictList());
			setRegCurrencyList(e.getRegCurrencyList());
			setRegDisplayFacebook(e.getRegDisplayFacebook());
			setRegDisplayGoogle(e.getRegDisplayGoogle());
			setRegDisplayLine(e.getRegDisplayLine());
			setRegDisplayQQ(e.getRegDisplayQQ());
			setRegDisplaySkype(e.getRegDisplaySkype());
			setRegDisplayTelegram(e.getRegDisplayTelegram());
			setRegDisplayTiktok(e.getRegDisplayTiktok());
			setRegDisplayWeixin(e.getRegDisplayWeixin());
			setRegDisplayWhatsapp(e.getRegDisplayWhatsapp());
			setRegDisplayX(e.getRegDisplayX());
			setRegDisplayZalo(e.getRegDisplayZalo());
		}
	}

}
