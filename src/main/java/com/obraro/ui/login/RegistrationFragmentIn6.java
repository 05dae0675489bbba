package com.obraro.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraro.KZApplication;
import com.obraro.baseclass.RegAbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentRegistrationIn6Binding;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.util.AdjustSdkUtil;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.SocialRegisterPlatform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Register tab of the "In6" login layout (LoginFragmentIn6's partner): the same registration as
 * RegistrationFragment on a compact form with its own birthday picker, each field's problem shown
 * in the hint text below it.
 */
public class RegistrationFragmentIn6 extends RegAbsFragment<RegistrationFragmentPresenter> implements LoginContract.RegisterFragmentView {

    private FragmentRegistrationIn6Binding binding;
    private MemberLoginButtonListener memberLoginButtonListener;
    private RegistrationParameters registrationParameters;
    private final ArrayList<PhoneCountry> phoneCountryArrayList = new ArrayList<>();
    private PhoneCountry selectedPhoneCountry;
    private Calendar birthdayCalendar;
    private String socialPlatformUserId;
    private SocialRegisterPlatform socialRegisterPlatform;
    /** The tab asked for the parameters before the view (and presenter) existed. */
    private boolean regParamPending = false;

    @Override
    public RegistrationFragmentPresenter createPresenter() {
        return new RegistrationFragmentPresenter();
    }

    @Override
    public void setMemberLoginButtonListener(MemberLoginButtonListener memberLoginButtonListener) {
        this.memberLoginButtonListener = memberLoginButtonListener;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegistrationIn6Binding.inflate(inflater, container, false);
        binding.btnIn6SiteLogin.setOnClickListener(v -> {
            if (memberLoginButtonListener != null) memberLoginButtonListener.loginButtonOnClicked();
        });
        binding.memberRegButton.setOnClickListener(v -> onRegisterClicked());
        binding.memberRegCodeImageview.setOnClickListener(v -> mPresenter.requestRegistrationCode(getContext()));
        binding.sendVerifyCodeBtn.setOnClickListener(v -> {
            if (!text(binding.memberRegPhoneEdittext).isEmpty()) {
                mPresenter.requestPhoneVerifyCodeRx(getContext(), text(binding.memberRegPhoneEdittext), username(),
                        selectedPhoneCountry == null ? "" : selectedPhoneCountry.getCountry());
            }
        });
        binding.emailVerifyText.setOnClickListener(v -> {
            if (!text(binding.memberRegEmailEdittext).isEmpty()) {
                mPresenter.requestEmailVerifyCodeRx(getContext(), text(binding.memberRegEmailEdittext), username());
            }
        });
        binding.memberRegPhoneCountry.setOnClickListener(v -> binding.memberRegPhoneCountrySpinner.performClick());
        binding.memberRegBirthdayEdittext.setFocusable(false);
        binding.memberRegBirthdayEdittext.setOnClickListener(v -> {
            binding.customCollapsibleDatePicker.setOnDateSelectedListener(selectedCalendar -> {
                birthdayCalendar = (Calendar) selectedCalendar.clone();
                binding.memberRegBirthdayEdittext.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                        birthdayCalendar.get(Calendar.YEAR), birthdayCalendar.get(Calendar.MONTH) + 1, birthdayCalendar.get(Calendar.DAY_OF_MONTH)));
            });
            binding.customCollapsibleDatePicker.expandEndlessDatePicker(birthdayCalendar == null, birthdayCalendar);
        });
        binding.memberRegFriendPromoContainer.setVisibility(View.GONE);
        binding.regSuccessImageView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (regParamPending) {
            regParamPending = false;
            mPresenter.requestRegParamRx(getContext());
        }
    }

    @Override
    public void requestRegParamRx(Context mContext) {
        if (mPresenter == null) {
            regParamPending = true;
            return;
        }
        mPresenter.requestRegParamRx(mContext);
    }

    @Override
    public void requestRegAccountRx(String captchaValidate) {
        if (binding == null) return;
        onLoading();
        int day = birthdayCalendar == null ? 0 : birthdayCalendar.get(Calendar.DAY_OF_MONTH);
        int month = birthdayCalendar == null ? 0 : birthdayCalendar.get(Calendar.MONTH) + 1;
        int year = birthdayCalendar == null ? 0 : birthdayCalendar.get(Calendar.YEAR);
        String countryCode = selectedPhoneCountry == null ? "" : selectedPhoneCountry.getCountry();
        if (socialRegisterPlatform != null) {
            mPresenter.registerSocialAccountRx(getContext(), username(), text(binding.memberRegPasswordEdittext),
                    text(binding.memberRegRealnameEdittext), text(binding.memberRegEmailEdittext), text(binding.memberRegPhoneEdittext),
                    text(binding.memberRegQQEdittext), text(binding.memberRegWithdrawPasswordEdittext), day, month, year,
                    getAgentCode(), text(binding.memberRegCodeEdittext), text(binding.memberRegWeixinEdittext),
                    text(binding.memberRegPhoneVerifyCodeEdittext), text(binding.memberRegEmailVerifyCodeEdittext), countryCode, false,
                    text(binding.memberRegWhatsappEdittext), text(binding.memberRegTelegramEdittext), "",
                    text(binding.memberRegFacebookEdittext), text(binding.memberRegLineEdittext), text(binding.memberRegZaloEdittext),
                    "", "", captchaValidate, "", socialRegisterPlatform, socialPlatformUserId);
        } else {
            mPresenter.registerAccountRx(getContext(), username(), text(binding.memberRegPasswordEdittext),
                    text(binding.memberRegRealnameEdittext), text(binding.memberRegEmailEdittext), text(binding.memberRegPhoneEdittext),
                    text(binding.memberRegQQEdittext), text(binding.memberRegWithdrawPasswordEdittext), day, month, year,
                    getAgentCode(), text(binding.memberRegCodeEdittext), text(binding.memberRegWeixinEdittext),
                    text(binding.memberRegPhoneVerifyCodeEdittext), text(binding.memberRegEmailVerifyCodeEdittext), countryCode, false,
                    text(binding.memberRegWhatsappEdittext), text(binding.memberRegTelegramEdittext), "",
                    text(binding.memberRegFacebookEdittext), text(binding.memberRegLineEdittext), text(binding.memberRegTiktokEdittext),
                    text(binding.memberRegXEdittext), text(binding.memberRegGoogleEdittext), text(binding.memberRegZaloEdittext),
                    "", "", captchaValidate, "");
        }
    }

    @Override
    public String getAgentCode() {
        String typed = binding == null ? "" : text(binding.memberRegRefEdittext);
        return typed.isEmpty() ? getShareInstallData() : typed;
    }

    @Override
    public void refreshOnFocusMode() {
        if (binding == null || getContext() == null || !text(binding.memberRegRefEdittext).isEmpty()) return;
        if (AdjustSdkUtil.isPrefillReferralCode(getContext())) {
            binding.memberRegRefEdittext.setText(KZGameCache.AppPreference.getAdjustClickLabel(getContext()));
            AdjustSdkUtil.setAdjustClickLabelNavigated(getContext());
        } else {
            binding.memberRegRefEdittext.setText(getShareInstallData());
        }
    }

    @Override
    public String getShareInstallData() {
        String agentCode = getContext() == null ? "" : KZGameCache.Client.getAgentCodeForReg(getContext());
        return agentCode == null ? "" : agentCode;
    }

    @Override
    public void setPersonalInfoFromThirdParty(String platformUserID, SocialRegisterPlatform socialRegisterPlatform, String token) {
        this.socialPlatformUserId = platformUserID;
        this.socialRegisterPlatform = socialRegisterPlatform;
        if (binding != null && token != null && Patterns.EMAIL_ADDRESS.matcher(token).matches()) {
            binding.memberRegEmailEdittext.setText(token);
        }
    }

    @Override
    public void autoRegistration(String userId, String pwd) {
        if (binding == null) return;
        binding.memberRegUsernameEdittext.setText(userId);
        binding.memberRegPasswordEdittext.setText(pwd);
        binding.memberRegPasswordConfirmEdittext.setText(pwd);
        onRegisterClicked();
    }

    private void onRegisterClicked() {
        if (isLoading() || !validate()) return;
        boolean neteaseCaptcha = KZApplication.getClientInstantInfo() != null
                && "3".equals(KZApplication.getClientInstantInfo().getCaptchaMode());
        if (neteaseCaptcha && getActivity() instanceof LoginActivity && ((LoginActivity) getActivity()).captcha != null) {
            ((LoginActivity) getActivity()).showCaptcha();
        } else {
            requestRegAccountRx("");
        }
    }

    private boolean validate() {
        TextView[] hints = {binding.memberRegUsernameHint, binding.memberRegPasswordHint, binding.memberRegConfirmPasswordHint,
                binding.memberRegWithdrawPasswordHint, binding.memberRegRealNameHint, binding.memberRegEmailHint,
                binding.memberRegPhoneHint, binding.memberRegBirthdayHint, binding.memberRegCodeHint};
        for (TextView hint : hints) {
            hint.setVisibility(View.GONE);
        }
        RegistrationParameters p = registrationParameters;
        if (username().isEmpty()) return showHint(binding.memberRegUsernameHint, getString(R.string.login_please_input_username));
        String password = text(binding.memberRegPasswordEdittext);
        if (password.isEmpty()) return showHint(binding.memberRegPasswordHint, getString(R.string.login_please_input_password));
        if (p == null) return true;
        if (password.length() < p.getRegPwdMin() || password.length() > p.getRegPwdMax()) {
            return showHint(binding.memberRegPasswordHint, getString(R.string.member_reg_password_length, p.getRegPwdMin(), p.getRegPwdMax()));
        }
        if (p.getRegPwdConfirm() && !password.equals(text(binding.memberRegPasswordConfirmEdittext))) {
            return showHint(binding.memberRegConfirmPasswordHint, getString(R.string.change_password_confirm_password_error));
        }
        if (missing(p.getRegWithdrawPwd(), binding.memberRegWithdrawPasswordEdittext, binding.memberRegWithdrawPasswordHint)
                || missing(p.getRegRealname(), binding.memberRegRealnameEdittext, binding.memberRegRealNameHint)
                || missing(p.getRegEmail(), binding.memberRegEmailEdittext, binding.memberRegEmailHint)
                || missing(p.getRegPhone(), binding.memberRegPhoneEdittext, binding.memberRegPhoneHint)) {
            return false;
        }
        if (p.getRegBirthday() && birthdayCalendar == null) {
            return showHint(binding.memberRegBirthdayHint, getString(R.string.member_reg_field_required));
        }
        if (binding.memberRegCodeContainer.getVisibility() == View.VISIBLE && text(binding.memberRegCodeEdittext).isEmpty()) {
            return showHint(binding.memberRegCodeHint, getString(R.string.member_reg_field_required));
        }
        if (p.getRegLegalAge() && !binding.memberRegLegalAgeCheckbox.isChecked()) {
            setToast(getString(R.string.member_reg_legal_age_required), false, Gravity.CENTER);
            return false;
        }
        return true;
    }

    private boolean missing(boolean required, EditText editText, TextView hint) {
        return required && text(editText).isEmpty() && !showHint(hint, getString(R.string.member_reg_field_required));
    }

    /** Always false, so a failed check can return it directly. */
    private boolean showHint(TextView hint, String message) {
        hint.setText(message);
        hint.setVisibility(View.VISIBLE);
        return false;
    }

    private String username() {
        return text(binding.memberRegUsernameEdittext).toLowerCase(Locale.ENGLISH);
    }

    private static String text(TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    private static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /* LoginContract.RegisterFragmentView */

    @Override
    public void onRequestRegParamSuccess(RegistrationParameters p) {
        registrationParameters = p;
        if (binding == null) return;
        visible(binding.memberRegConfirmPasswordContainer, p.getRegPwdConfirm());
        visible(binding.memberRegWithdrawPasswordContainer, p.getRegWithdrawPwd());
        visible(binding.memberRegRealnameContainer, p.getRegRealname());
        visible(binding.memberRegEmailContainer, p.getRegEmail() || p.getRegEmailVerify());
        visible(binding.memberRegEmailVerifyContainer, p.getRegEmailVerify());
        visible(binding.memberRegPhoneContainer, p.getRegPhone() || p.getRegPhoneVerify());
        visible(binding.memberRegPhoneVerifyContainer, p.getRegPhoneVerify());
        visible(binding.memberRegBirthdayContainer, p.getRegBirthday());
        visible(binding.memberRegQQContainer, Util.isDisplaySocialField(5, p));
        visible(binding.memberRegWeiXinContainer, Util.isDisplaySocialField(10, p));
        visible(binding.memberRegWhatsappContainer, Util.isDisplaySocialField(11, p));
        visible(binding.memberRegTelegramContainer, Util.isDisplaySocialField(7, p));
        visible(binding.memberRegFacebookContainer, Util.isDisplaySocialField(1, p));
        visible(binding.memberRegLineContainer, Util.isDisplaySocialField(4, p));
        visible(binding.memberRegTiktokContainer, Util.isDisplaySocialField(8, p));
        visible(binding.memberRegXContainer, Util.isDisplaySocialField(13, p));
        visible(binding.memberRegGoogleContainer, Util.isDisplaySocialField(2, p));
        visible(binding.memberRegZaloContainer, Util.isDisplaySocialField(14, p));
        visible(binding.memberRegLegalAgeCheckbox, p.getRegLegalAge());
        boolean imageCode = p.getVerifyCode() != null && KZApplication.getClientInstantInfo() != null
                && !"3".equals(KZApplication.getClientInstantInfo().getCaptchaMode());
        visible(binding.memberRegCodeContainer, imageCode);
        if (imageCode) binding.memberRegCodeImageview.setImageBitmap(p.getVerifyCode());
    }

    @Override
    public void onRequestRegParamFailed(Throwable throwable) {
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRegisterAccountSuccess(String member, String password) {
        KZGameCache.User.setNewPlayer(getContext(), true);
        KZGameCache.User.putStoredUsername(getContext(), member);
        binding.regSuccessImageView.setVisibility(View.VISIBLE);
        mPresenter.loadMemberInfoRx(getContext(), member, password);
    }

    @Override
    public void onRegisterAccountFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
        if (binding.memberRegCodeContainer.getVisibility() == View.VISIBLE) {
            binding.memberRegCodeEdittext.setText("");
            mPresenter.requestRegistrationCode(getContext());
        }
    }

    @Override
    public void onRegisterSocialAccountSuccess(String member, String password) {
        onRegisterAccountSuccess(member, password);
    }

    @Override
    public void onRegisterSocialAccountFailed(Throwable throwable) {
        onRegisterAccountFailed(throwable);
    }

    @Override
    public void onRequestRegCodeSuccess(RegistrationParameters registrationParameters) {
        onFinishLoading();
        if (binding != null && registrationParameters.getVerifyCode() != null) {
            binding.memberRegCodeImageview.setImageBitmap(registrationParameters.getVerifyCode());
        }
    }

    @Override
    public void onRequestRegCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSmsResult) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
    }

    @Override
    public void onRequestVerifyCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestEmailVerifyCodeSuccess(Integer time) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
    }

    @Override
    public void onRequestEmailVerifyCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestSupportedPhoneCountrySuccess(ArrayList<PhoneCountry> phoneCountries) {
        KZApplication.setPhoneCountryArrayList(phoneCountries);
        if (binding == null || phoneCountries == null || phoneCountries.isEmpty()) return;
        phoneCountryArrayList.clear();
        phoneCountryArrayList.addAll(phoneCountries);
        PhoneCountryAdapter adapter = new PhoneCountryAdapter(getContext(), R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);
        binding.memberRegPhoneCountrySpinner.setAdapter(adapter);
        binding.memberRegPhoneCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                selectedPhoneCountry = phoneCountryArrayList.get(position);
                binding.memberRegPhoneCountry.setText(String.format("+%s", selectedPhoneCountry.getMobileCode()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        selectedPhoneCountry = phoneCountryArrayList.get(0);
        binding.memberRegPhoneCountry.setText(String.format("+%s", selectedPhoneCountry.getMobileCode()));
    }

    @Override
    public void onLoginSuccess() {
        onFinishLoading();
        processToMainPage();
    }

    @Override
    public void onLoginFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void isMobileEnabled(Boolean enabled) {
        if (binding != null && Boolean.FALSE.equals(enabled)) {
            showHint(binding.memberRegPhoneHint, getString(R.string.member_reg_mobile_unavailable));
        }
    }

    @Override
    public void enableMobileThrowable(ObraroException throwable) {
        if (binding != null) showHint(binding.memberRegPhoneHint, throwable.getMessage());
    }
}
