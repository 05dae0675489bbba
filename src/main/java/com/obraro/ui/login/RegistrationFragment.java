package com.obraro.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraro.KZApplication;
import com.obraro.baseclass.RegAbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentRegisterBinding;
import com.obraro.object.AgentMethod;
import com.obraro.object.MainPageInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.ui.adapter.BankCardSpinnerAdapter;
import com.obraro.ui.adapter.CurrencyListSpinnerAdapter;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.AdjustSdkUtil;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.SocialRegisterPlatform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The Register tab of LoginActivity. The registration parameters from the server decide which
 * fields are shown and which must be filled (password confirmation, withdraw password, real name,
 * email and phone with their verification codes, social ids, agent code, birthday, legal age,
 * currency, withdraw bank card, image code). Register sends the form (through the NetEase
 * captcha first when the captcha mode is 3), then loads the new member's data and opens the home
 * screen. A social sign-in that found no account lands here prefilled, and the account is then
 * registered against that social id.
 */
public class RegistrationFragment extends RegAbsFragment<RegistrationFragmentPresenter> implements LoginContract.RegisterFragmentView {

    private static final int SMS_RESEND_SECONDS = 60;

    // Social field types, as Util.isDisplaySocialField and Util.ignoreSocialFieldEmpty number them.
    private static final int FACEBOOK = 1;
    private static final int GOOGLE = 2;
    private static final int LINE = 4;
    private static final int QQ = 5;
    private static final int SKYPE = 6;
    private static final int TELEGRAM = 7;
    private static final int TIKTOK = 8;
    private static final int WEIXIN = 10;
    private static final int WHATSAPP = 11;
    private static final int X = 13;
    private static final int ZALO = 14;

    private FragmentRegisterBinding binding;
    private MemberLoginButtonListener memberLoginButtonListener;
    private RegistrationParameters registrationParameters;
    private final ArrayList<PhoneCountry> phoneCountryArrayList = new ArrayList<>();
    private PhoneCountry selectedPhoneCountry;
    private Calendar birthdayCalendar;
    private String socialPlatformUserId;
    private SocialRegisterPlatform socialRegisterPlatform;
    private CountDownTimer smsCountDownTimer;
    private CountDownTimer emailCountDownTimer;
    /** Set by autoRegistration: submit as soon as the parameters are known. */
    private boolean autoSubmitPending = false;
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
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        binding.rotateTextView.setVisibility(LocaleUtil.isChinese(getContext()) ? View.GONE : View.VISIBLE);
        binding.normalTextView.setVisibility(LocaleUtil.isChinese(getContext()) ? View.VISIBLE : View.GONE);

        binding.loginPageButton.setOnClickListener(v -> {
            if (memberLoginButtonListener != null) memberLoginButtonListener.loginButtonOnClicked();
        });
        binding.memberRegButton.setOnClickListener(v -> onRegisterClicked());
        binding.memberRegCodeImageview.setOnClickListener(v -> mPresenter.requestRegistrationCode(getContext()));
        binding.sendVerifyCodeBtn.setOnClickListener(v -> requestPhoneVerifyCode());
        binding.sendEmailVerifyCodeBtn.setOnClickListener(v -> requestEmailVerifyCode());
        binding.memberRegPhoneCountry.setOnClickListener(v -> binding.memberRegPhoneCountrySpinner.performClick());
        binding.memberRegBirthdayEdittext.setFocusable(false);
        binding.memberRegBirthdayEdittext.setOnClickListener(v -> pickBirthday());
        binding.memberRegPhoneEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            String phone = text(binding.memberRegPhoneEdittext);
            if (!hasFocus && !phone.isEmpty()) {
                mPresenter.mobileEnable(getContext(), phone);
            }
        });
        binding.loginAsGuessLoginButton.setOnClickListener(v -> {
            if (isLoading()) return;
            // A guest enters with empty member data, as from the Login tab.
            KZApplication.setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(new JSONObject())));
            mPresenter.loginWebApiRx(getContext());
        });
        binding.agentRegisterButton.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
        binding.agentLoginButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.agent_login_title));
            bundle.putString("url", AgentMethod.Companion.getAgentLoginUrl() + LoginFragment.checkLocaleReturnURL(getContext()));
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });
        // Social sign-in is started from the Login tab.
        binding.socialLoginContainer.setVisibility(View.GONE);
        // The registration request has no friend referral field.
        binding.memberRegFriendPromoContainer.setVisibility(View.GONE);
        hideAllHints();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View progressBar = getActivity() == null ? null : getActivity().findViewById(R.id.progressBar);
        if (progressBar instanceof ProgressBar) setLoadingView((ProgressBar) progressBar);
        if (KZApplication.getPhoneCountryArrayList() != null && !KZApplication.getPhoneCountryArrayList().isEmpty()) {
            onRequestSupportedPhoneCountrySuccess(KZApplication.getPhoneCountryArrayList());
        }
        if (regParamPending) {
            regParamPending = false;
            mPresenter.requestRegParamRx(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        cancelTimers();
        super.onDestroyView();
    }

    /* RegAbsFragment */

    @Override
    public void requestRegParamRx(Context mContext) {
        if (mPresenter == null) {
            regParamPending = true;
            return;
        }
        mPresenter.requestRegParamRx(mContext);
    }

    /**
     * Sends the form. captchaValidate is the NetEase validation (captcha mode 3), otherwise "".
     */
    @Override
    public void requestRegAccountRx(String captchaValidate) {
        if (binding == null || isLoading()) return;
        onLoading();
        Calendar birthday = birthdayCalendar;
        int day = birthday == null ? 0 : birthday.get(Calendar.DAY_OF_MONTH);
        int month = birthday == null ? 0 : birthday.get(Calendar.MONTH) + 1;
        int year = birthday == null ? 0 : birthday.get(Calendar.YEAR);
        String countryCode = selectedPhoneCountry == null ? "" : selectedPhoneCountry.getCountry();

        if (socialRegisterPlatform != null) {
            mPresenter.registerSocialAccountRx(getContext(), username(), text(binding.memberRegPasswordEdittext),
                    text(binding.memberRegRealnameEdittext), text(binding.memberRegEmailEdittext), text(binding.memberRegPhoneEdittext),
                    text(binding.memberRegQQEdittext), text(binding.memberRegWithdrawPasswordEdittext), day, month, year,
                    getAgentCode(), text(binding.memberRegCodeEdittext), text(binding.memberRegWeixinEdittext),
                    text(binding.memberRegPhoneVerifyCodeEdittext), text(binding.memberRegEmailVerifyCodeEdittext), countryCode, false,
                    text(binding.memberRegWhatsappEdittext), text(binding.memberRegTelegramEdittext), text(binding.memberRegSkypeEdittext),
                    text(binding.memberRegFacebookEdittext), text(binding.memberRegLineEdittext), text(binding.memberRegZaloEdittext),
                    "", "", captchaValidate, "", socialRegisterPlatform, socialPlatformUserId);
        } else {
            mPresenter.registerAccountRx(getContext(), username(), text(binding.memberRegPasswordEdittext),
                    text(binding.memberRegRealnameEdittext), text(binding.memberRegEmailEdittext), text(binding.memberRegPhoneEdittext),
                    text(binding.memberRegQQEdittext), text(binding.memberRegWithdrawPasswordEdittext), day, month, year,
                    getAgentCode(), text(binding.memberRegCodeEdittext), text(binding.memberRegWeixinEdittext),
                    text(binding.memberRegPhoneVerifyCodeEdittext), text(binding.memberRegEmailVerifyCodeEdittext), countryCode, false,
                    text(binding.memberRegWhatsappEdittext), text(binding.memberRegTelegramEdittext), text(binding.memberRegSkypeEdittext),
                    text(binding.memberRegFacebookEdittext), text(binding.memberRegLineEdittext), text(binding.memberRegTiktokEdittext),
                    text(binding.memberRegXEdittext), text(binding.memberRegGoogleEdittext), text(binding.memberRegZaloEdittext),
                    "", "", captchaValidate, "");
        }
    }

    /**
     * The agent (referral) code sent with the registration: the typed one, else the one the app
     * was installed or opened with.
     */
    @Override
    public String getAgentCode() {
        String typed = binding == null ? "" : text(binding.memberRegRefEdittext);
        return typed.isEmpty() ? getShareInstallData() : typed;
    }

    /**
     * Each time the tab is shown: fills the referral code the player arrived with (an Adjust link
     * or an install link) if the field is still empty.
     */
    @Override
    public void refreshOnFocusMode() {
        if (binding == null || getContext() == null) return;
        if (!text(binding.memberRegRefEdittext).isEmpty()) return;
        if (AdjustSdkUtil.isPrefillReferralCode(getContext())) {
            binding.memberRegRefEdittext.setText(KZGameCache.AppPreference.getAdjustClickLabel(getContext()));
            AdjustSdkUtil.setAdjustClickLabelNavigated(getContext());
        } else if (!getShareInstallData().isEmpty()) {
            binding.memberRegRefEdittext.setText(getShareInstallData());
        }
    }

    @Override
    public String getShareInstallData() {
        String agentCode = getContext() == null ? "" : KZGameCache.Client.getAgentCodeForReg(getContext());
        return agentCode == null ? "" : agentCode;
    }

    /**
     * A social sign-in found no account: the account is registered for that social id. The third
     * value is the e-mail address the provider gave, if any.
     */
    @Override
    public void setPersonalInfoFromThirdParty(String platformUserID, SocialRegisterPlatform socialRegisterPlatform, String token) {
        this.socialPlatformUserId = platformUserID;
        this.socialRegisterPlatform = socialRegisterPlatform;
        if (binding != null && token != null && Patterns.EMAIL_ADDRESS.matcher(token).matches()) {
            binding.memberRegEmailEdittext.setText(token);
        }
    }

    /**
     * One-tap registration with a generated account name and password.
     */
    @Override
    public void autoRegistration(String userId, String pwd) {
        if (binding == null) return;
        binding.memberRegUsernameEdittext.setText(userId);
        binding.memberRegPasswordEdittext.setText(pwd);
        binding.memberRegPasswordConfirmEdittext.setText(pwd);
        if (registrationParameters == null) {
            autoSubmitPending = true;
            requestRegParamRx(getContext());
        } else {
            onRegisterClicked();
        }
    }

    /* Form */

    private void onRegisterClicked() {
        if (isLoading() || !validate()) return;
        boolean neteaseCaptcha = KZApplication.getClientInstantInfo() != null
                && "3".equals(KZApplication.getClientInstantInfo().getCaptchaMode());
        if (neteaseCaptcha && getActivity() instanceof LoginActivity && ((LoginActivity) getActivity()).captcha != null) {
            // LoginActivity calls requestRegAccountRx with the validation once the captcha passes.
            ((LoginActivity) getActivity()).showCaptcha();
        } else {
            requestRegAccountRx("");
        }
    }

    /**
     * Checks the shown fields against the parameters; the first problem is shown under its field.
     */
    private boolean validate() {
        hideAllHints();
        RegistrationParameters p = registrationParameters;
        if (username().isEmpty()) {
            return showHint(binding.memberRegUsernameHintLayout, binding.memberRegUsernameHint, getString(R.string.login_please_input_username));
        }
        String password = text(binding.memberRegPasswordEdittext);
        if (password.isEmpty()) {
            return showHint(binding.memberRegPasswordHintLayout, binding.memberRegPasswordHint, getString(R.string.login_please_input_password));
        }
        if (p != null && (password.length() < p.getRegPwdMin() || password.length() > p.getRegPwdMax())) {
            return showHint(binding.memberRegPasswordHintLayout, binding.memberRegPasswordHint,
                    getString(R.string.member_reg_password_length, p.getRegPwdMin(), p.getRegPwdMax()));
        }
        if (p == null) return true;
        if (p.getRegPwdConfirm() && !password.equals(text(binding.memberRegPasswordConfirmEdittext))) {
            return showHint(binding.memberRegConfirmPasswordHintLayout, binding.memberRegConfirmPasswordHint, getString(R.string.change_password_confirm_password_error));
        }
        if (p.getRegWithdrawPwd() && text(binding.memberRegWithdrawPasswordEdittext).isEmpty()) {
            return required(binding.memberRegWithdrawPasswordHintLayout, binding.memberRegWithdrawPasswordHint);
        }
        if (p.getRegRealname() && text(binding.memberRegRealnameEdittext).isEmpty()) {
            return required(binding.memberRegRealNameHintLayout, binding.memberRegRealNameHint);
        }
        if (p.getRegEmail() && text(binding.memberRegEmailEdittext).isEmpty()) {
            return required(binding.memberRegEmailHintLayout, binding.memberRegEmailHint);
        }
        if (p.getRegEmailVerify() && text(binding.memberRegEmailVerifyCodeEdittext).isEmpty()) {
            return required(binding.memberRegEmailVerifyHintLayout, binding.memberRegEmailVerifyHint);
        }
        if (p.getRegPhone() && text(binding.memberRegPhoneEdittext).isEmpty()) {
            return required(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint);
        }
        if (p.getRegPhoneVerify() && text(binding.memberRegPhoneVerifyCodeEdittext).isEmpty()) {
            return required(binding.memberRegPhoneVerifyHintLayout, binding.memberRegPhoneVerifyHint);
        }
        if (p.getRegBirthday() && birthdayCalendar == null) {
            return required(binding.memberRegBirthdayHintLayout, binding.memberRegBirthdayHint);
        }
        if (p.getRegReferCode() && getAgentCode().isEmpty()) {
            return required(binding.memberRegRefHintLayout, binding.memberRegRefHint);
        }
        if (!socialFilled(QQ, binding.memberRegQQEdittext, binding.memberRegQQHintLayout, binding.memberRegQQHint)
                || !socialFilled(WEIXIN, binding.memberRegWeixinEdittext, binding.memberRegWeiXinHintLayout, binding.memberRegWeiXinHint)
                || !socialFilled(WHATSAPP, binding.memberRegWhatsappEdittext, binding.memberRegWhatsappHintLayout, binding.memberRegWhatsappHint)
                || !socialFilled(TELEGRAM, binding.memberRegTelegramEdittext, binding.memberRegTelegramHintLayout, binding.memberRegTelegramHint)
                || !socialFilled(SKYPE, binding.memberRegSkypeEdittext, binding.memberRegSkypeHintLayout, binding.memberRegSkypeHint)
                || !socialFilled(FACEBOOK, binding.memberRegFacebookEdittext, binding.memberRegFacebookHintLayout, binding.memberRegFacebookHint)
                || !socialFilled(LINE, binding.memberRegLineEdittext, binding.memberRegLineHintLayout, binding.memberRegLineHint)
                || !socialFilled(TIKTOK, binding.memberRegTiktokEdittext, binding.memberRegTiktokHintLayout, binding.memberRegTiktokHint)
                || !socialFilled(X, binding.memberRegXEdittext, binding.memberRegXHintLayout, binding.memberRegXHint)
                || !socialFilled(GOOGLE, binding.memberRegGoogleEdittext, binding.memberRegGoogleHintLayout, binding.memberRegGoogleHint)
                || !socialFilled(ZALO, binding.memberRegZaloEdittext, binding.memberRegZaloHintLayout, binding.memberRegZaloHint)) {
            return false;
        }
        if (binding.memberRegCodeContainer.getVisibility() == View.VISIBLE && text(binding.memberRegCodeEdittext).isEmpty()) {
            return required(binding.memberRegCodeHintLayout, binding.memberRegCodeHint);
        }
        if (p.getRegLegalAge() && !binding.memberRegLegalAgeCheckbox.isChecked()) {
            binding.memberRegWarningTxt.setVisibility(View.VISIBLE);
            binding.memberRegWarningTxt.setText(R.string.member_reg_legal_age_required);
            return false;
        }
        return true;
    }

    private boolean socialFilled(int socialType, EditText editText, View hintLayout, TextView hint) {
        if (!Util.isDisplaySocialField(socialType, registrationParameters)) return true;
        if (!text(editText).isEmpty() || Util.ignoreSocialFieldEmpty(socialType, text(editText), registrationParameters)) return true;
        return required(hintLayout, hint);
    }

    private boolean required(View hintLayout, TextView hint) {
        return showHint(hintLayout, hint, getString(R.string.member_reg_field_required));
    }

    /** Always false, so a failed check can return it directly. */
    private boolean showHint(View hintLayout, TextView hint, String message) {
        hint.setText(message);
        hintLayout.setVisibility(View.VISIBLE);
        return false;
    }

    private void hideAllHints() {
        View[] hints = {binding.memberRegUsernameHintLayout, binding.memberRegPasswordHintLayout, binding.memberRegConfirmPasswordHintLayout,
                binding.memberRegWithdrawPasswordHintLayout, binding.memberRegRealNameHintLayout, binding.memberRegEmailHintLayout,
                binding.memberRegEmailVerifyHintLayout, binding.memberRegPhoneHintLayout, binding.memberRegPhoneVerifyHintLayout,
                binding.memberRegBirthdayHintLayout, binding.memberRegRefHintLayout, binding.memberRegQQHintLayout,
                binding.memberRegWeiXinHintLayout, binding.memberRegWhatsappHintLayout, binding.memberRegTelegramHintLayout,
                binding.memberRegSkypeHintLayout, binding.memberRegFacebookHintLayout, binding.memberRegLineHintLayout,
                binding.memberRegTiktokHintLayout, binding.memberRegXHintLayout, binding.memberRegGoogleHintLayout,
                binding.memberRegZaloHintLayout, binding.memberRegCodeHintLayout, binding.memberRegFriendPromoHintLayout,
                binding.memberRegWarningTxt};
        for (View hint : hints) {
            hint.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the fields the parameters ask for (required or display-only).
     */
    private void applyRegistrationParameters(RegistrationParameters p) {
        visible(binding.memberRegConfirmPasswordContainer, p.getRegPwdConfirm());
        visible(binding.memberRegWithdrawPasswordContainer, p.getRegWithdrawPwd());
        visible(binding.memberRegRealnameContainer, p.getRegRealname());
        visible(binding.memberRegEmailContainer, p.getRegEmail() || p.getRegEmailVerify());
        visible(binding.memberRegEmailVerifyContainer, p.getRegEmailVerify());
        visible(binding.memberRegPhoneContainer, p.getRegPhone() || p.getRegPhoneVerify());
        visible(binding.memberRegPhoneVerifyContainer, p.getRegPhoneVerify());
        visible(binding.memberRegPhoneCountryContainer, !phoneCountryArrayList.isEmpty()
                && KZApplication.getClientInstantInfo() != null && KZApplication.getClientInstantInfo().getAllowPhoneCountry());
        visible(binding.memberRegBirthdayContainer, p.getRegBirthday());
        visible(binding.memberRegRefContainer, true);
        visible(binding.memberRegQQContainer, Util.isDisplaySocialField(QQ, p));
        visible(binding.memberRegWeiXinContainer, Util.isDisplaySocialField(WEIXIN, p));
        visible(binding.memberRegWhatsappContainer, Util.isDisplaySocialField(WHATSAPP, p));
        visible(binding.memberRegTelegramContainer, Util.isDisplaySocialField(TELEGRAM, p));
        visible(binding.memberRegSkypeContainer, Util.isDisplaySocialField(SKYPE, p));
        visible(binding.memberRegFacebookContainer, Util.isDisplaySocialField(FACEBOOK, p));
        visible(binding.memberRegLineContainer, Util.isDisplaySocialField(LINE, p));
        visible(binding.memberRegTiktokContainer, Util.isDisplaySocialField(TIKTOK, p));
        visible(binding.memberRegXContainer, Util.isDisplaySocialField(X, p));
        visible(binding.memberRegGoogleContainer, Util.isDisplaySocialField(GOOGLE, p));
        visible(binding.memberRegZaloContainer, Util.isDisplaySocialField(ZALO, p));
        visible(binding.memberRegLegalAgeCheckbox, p.getRegLegalAge());

        // The image code is used unless the NetEase captcha (mode 3) replaces it.
        boolean imageCode = p.getVerifyCode() != null && KZApplication.getClientInstantInfo() != null
                && !"3".equals(KZApplication.getClientInstantInfo().getCaptchaMode());
        visible(binding.memberRegCodeContainer, imageCode);
        if (imageCode) binding.memberRegCodeImageview.setImageBitmap(p.getVerifyCode());

        setupCurrency(p);
        setupWithdrawBank(p);
    }

    private void setupCurrency(RegistrationParameters p) {
        List<String> currencies = p.getRegCurrencyList();
        boolean show = isOn(p.getRegAllowChoseCurrency()) && currencies != null && !currencies.isEmpty();
        visible(binding.currencyListContainer, show);
        mPresenter.setRegCurrency(show ? currencies.get(0) : "");
        if (!show) return;
        CurrencyListSpinnerAdapter adapter = new CurrencyListSpinnerAdapter(getContext(), R.layout.viewholder_phone_country_spinner, currencies);
        binding.currencyListSpinner.setAdapter(adapter);
        binding.currencyListEditText.setText(currencies.get(0));
        binding.currencyListEditText.setFocusable(false);
        binding.currencyListEditText.setOnClickListener(v -> binding.currencyListSpinner.performClick());
        binding.currencyListSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                binding.currencyListEditText.setText(currencies.get(position));
                mPresenter.setRegCurrency(currencies.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupWithdrawBank(RegistrationParameters p) {
        List<BankCard> banks = p.getBankDictList();
        boolean show = isOn(p.getRegWithdrawBankCard()) && banks != null && !banks.isEmpty();
        visible(binding.withdrawBankContainer, show);
        visible(binding.withdrawBankNumberContainer, show);
        if (!show) {
            mPresenter.setRegBankCard(null);
            return;
        }
        BankCardSpinnerAdapter adapter = new BankCardSpinnerAdapter(getContext(), R.layout.viewholder_phone_country_spinner, banks);
        binding.withdrawBankSpinner.setAdapter(adapter);
        binding.withdrawBankEditText.setFocusable(false);
        binding.withdrawBankEditText.setOnClickListener(v -> binding.withdrawBankSpinner.performClick());
        binding.withdrawBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.withdrawBankEditText.setText(banks.get(position).getBankName());
                mPresenter.setRegBankCard(banks.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.bankNumberEditText.setOnFocusChangeListener((v, hasFocus) -> mPresenter.setRegBankCardNumber(text(binding.bankNumberEditText)));
    }

    private void pickBirthday() {
        if (!(getActivity() instanceof LoginActivity)) return;
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.getDatePicker().setOnDateSelectedListener(selectedCalendar -> {
            birthdayCalendar = (Calendar) selectedCalendar.clone();
            binding.memberRegBirthdayEdittext.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                    birthdayCalendar.get(Calendar.YEAR), birthdayCalendar.get(Calendar.MONTH) + 1, birthdayCalendar.get(Calendar.DAY_OF_MONTH)));
        });
        loginActivity.getDatePicker().expandEndlessDatePicker(birthdayCalendar == null, birthdayCalendar);
    }

    private void requestPhoneVerifyCode() {
        String phone = text(binding.memberRegPhoneEdittext);
        if (phone.isEmpty()) {
            required(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint);
            return;
        }
        mPresenter.requestPhoneVerifyCodeRx(getContext(), phone, username(),
                selectedPhoneCountry == null ? "" : selectedPhoneCountry.getCountry());
    }

    private void requestEmailVerifyCode() {
        String email = text(binding.memberRegEmailEdittext);
        if (email.isEmpty()) {
            required(binding.memberRegEmailHintLayout, binding.memberRegEmailHint);
            return;
        }
        mPresenter.requestEmailVerifyCodeRx(getContext(), email, username());
    }

    /** Disables the send button until the countdown ends. */
    private CountDownTimer startCountDown(View sendButton, int seconds) {
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.5f);
        return new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1f);
            }
        }.start();
    }

    private void cancelTimers() {
        if (smsCountDownTimer != null) smsCountDownTimer.cancel();
        if (emailCountDownTimer != null) emailCountDownTimer.cancel();
        smsCountDownTimer = null;
        emailCountDownTimer = null;
    }

    private String username() {
        return text(binding.memberRegUsernameEdittext).toLowerCase(Locale.ENGLISH);
    }

    private static String text(TextView textView) {
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    /** A switch of the parameters, sent as true/false or 1/0. */
    private static boolean isOn(Object value) {
        return value != null && (Boolean.TRUE.equals(value) || "1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }

    private static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /* LoginContract.RegisterFragmentView */

    @Override
    public void onRequestRegParamSuccess(RegistrationParameters registrationParameters) {
        this.registrationParameters = registrationParameters;
        if (binding == null) return;
        applyRegistrationParameters(registrationParameters);
        if (autoSubmitPending) {
            autoSubmitPending = false;
            onRegisterClicked();
        }
    }

    @Override
    public void onRequestRegParamFailed(Throwable throwable) {
        autoSubmitPending = false;
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRegisterAccountSuccess(String member, String password) {
        KZGameCache.User.setNewPlayer(getContext(), true);
        KZGameCache.User.putStoredUsername(getContext(), member);
        mPresenter.loadMemberInfoRx(getContext(), member, password);
    }

    @Override
    public void onRegisterAccountFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
        // A used image code is not accepted twice.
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
        if (smsCountDownTimer != null) smsCountDownTimer.cancel();
        int interval = regSendSmsResult == null ? 0 : regSendSmsResult.getInterval();
        smsCountDownTimer = startCountDown(binding.sendVerifyCodeBtn, interval > 0 ? interval : SMS_RESEND_SECONDS);
    }

    @Override
    public void onRequestVerifyCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestEmailVerifyCodeSuccess(Integer time) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
        if (emailCountDownTimer != null) emailCountDownTimer.cancel();
        emailCountDownTimer = startCountDown(binding.sendEmailVerifyCodeBtn, time == null || time <= 0 ? SMS_RESEND_SECONDS : time);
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
        Timber.d("registration login::%s", throwable.getMessage());
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void isMobileEnabled(Boolean enabled) {
        if (binding == null) return;
        if (Boolean.FALSE.equals(enabled)) {
            showHint(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint, getString(R.string.member_reg_mobile_unavailable));
        } else {
            binding.memberRegPhoneHintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableMobileThrowable(ObraroException throwable) {
        if (binding == null) return;
        showHint(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint, throwable.getMessage());
    }
}
