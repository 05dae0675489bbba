/*
 * Builds the Register tab's view, wires each control to the presenter or to RegFormFragment, and
 * checks the form against the stored parameters before anything is sent. findViewById inflates the
 * binding and hides every hint. applyMoreParameters, which the base calls after each parameters
 * answer, shows the phone country, referral, currency and withdraw bank parts and pushes the first
 * currency and bank choice to the presenter. validate walks the fields in screen order and stops
 * at the first failure; answers to verification code requests start timers that keep the send
 * buttons disabled until they end.
 */
package com.obraro.ui.login;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentRegisterBinding;
import com.obraro.object.AgentMethod;
import com.obraro.object.MainPageInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.ui.adapter.BankCardSpinnerAdapter;
import com.obraro.ui.adapter.CurrencyListSpinnerAdapter;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.RegSendSmsResult;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The Register tab of LoginActivity. The registration parameters from the server decide which
 * fields are shown and which must be filled (password confirmation, withdraw password, real name,
 * email and phone with their verification codes, social ids, agent code, birthday, legal age,
 * currency, withdraw bank card, image code). Register sends the form (through the NetEase
 * captcha first when the captcha mode is 3), then loads the new member's data and opens the home
 * screen. A social sign-in that found no account lands here prefilled, and the account is then
 * registered against that social id.
 */
public class RegistrationFragment extends RegFormFragment {

    /**
     * The wait in seconds used when the server gives no positive interval; it applies to both
     * phone and e-mail codes.
     */
    private static final int SMS_RESEND_SECONDS = 60;

    private FragmentRegisterBinding binding;
    /**
     * Kept so a new send can cancel the old countdown and onDestroyView can cancel both.
     */
    private CountDownTimer smsCountDownTimer;
    private CountDownTimer emailCountDownTimer;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        // Chinese locales show normalTextView and all others show rotateTextView, so exactly one
        // of the two is visible.
        binding.rotateTextView.setVisibility(LocaleUtil.isChinese(getContext()) ? View.GONE : View.VISIBLE);
        binding.normalTextView.setVisibility(LocaleUtil.isChinese(getContext()) ? View.VISIBLE : View.GONE);

        binding.loginPageButton.setOnClickListener(v -> {
            if (memberLoginButtonListener != null) memberLoginButtonListener.loginButtonOnClicked();
        });
        binding.memberRegButton.setOnClickListener(v -> onRegisterClicked());
        // Tapping the image asks for a new image code.
        binding.memberRegCodeImageview.setOnClickListener(v -> mPresenter.requestRegistrationCode(getContext()));
        binding.sendVerifyCodeBtn.setOnClickListener(v -> requestPhoneVerifyCode());
        binding.sendEmailVerifyCodeBtn.setOnClickListener(v -> requestEmailVerifyCode());
        // The prefix text forwards its click, so tapping it opens the country spinner.
        binding.memberRegPhoneCountry.setOnClickListener(v -> binding.memberRegPhoneCountrySpinner.performClick());
        // Not focusable, so a tap never brings up the keyboard; the click opens the date picker
        // instead.
        binding.memberRegBirthdayEdittext.setFocusable(false);
        binding.memberRegBirthdayEdittext.setOnClickListener(v -> pickBirthday());
        binding.memberRegPhoneEdittext.setOnFocusChangeListener((v, hasFocus) -> {
            String phone = text(binding.memberRegPhoneEdittext);
            // The phone is checked for availability when focus leaves a non-empty field; the
            // answer arrives in isMobileEnabled or enableMobileThrowable.
            if (!hasFocus && !phone.isEmpty()) {
                mPresenter.mobileEnable(getContext(), phone);
            }
        });
        binding.loginAsGuessLoginButton.setOnClickListener(v -> {
            // Ignored while a request runs, so one tap cannot overlap a registration or an earlier
            // guest login.
            if (isLoading()) return;
            // A guest enters with empty member data, as from the Login tab.
            KZApplication.setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(new JSONObject())));
            mPresenter.loginWebApiRx(getContext());
        });
        binding.agentRegisterButton.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
        binding.agentLoginButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.agent_login_title));
            // The URL is the agent login address with the result of
            // LoginFragment.checkLocaleReturnURL appended.
            bundle.putString("url", AgentMethod.Companion.getAgentLoginUrl() + LoginFragment.checkLocaleReturnURL(getContext()));
            // The extras go on the inherited intent before intentToNextClass is called.
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        });
        // Social sign-in is started from the Login tab.
        binding.socialLoginContainer.setVisibility(View.GONE);
        // The registration request has no friend referral field.
        binding.memberRegFriendPromoContainer.setVisibility(View.GONE);
        // Every hint starts hidden; validate hides them again before each check.
        hideAllHints();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar lives in the host activity; a view with that id that is not a
        // ProgressBar is ignored.
        View progressBar = getActivity() == null ? null : getActivity().findViewById(R.id.progressBar);
        if (progressBar instanceof ProgressBar) setLoadingView((ProgressBar) progressBar);
        // A country list cached by an earlier answer is reused at once, so the spinner is filled
        // without waiting for a new request.
        if (KZApplication.getPhoneCountryArrayList() != null && !KZApplication.getPhoneCountryArrayList().isEmpty()) {
            onRequestSupportedPhoneCountrySuccess(KZApplication.getPhoneCountryArrayList());
        }
    }

    @Override
    public void onDestroyView() {
        // The timers are cancelled before the view goes, so onFinish does not touch a button of a
        // destroyed view.
        cancelTimers();
        super.onDestroyView();
    }

    @Override
    protected boolean validate() {
        // Only the first failing field gets a hint, so the order of the checks below is the order
        // in which the player sees hints.
        hideAllHints();
        RegistrationParameters p = registrationParameters;
        if (username().isEmpty()) {
            return showHint(binding.memberRegUsernameHintLayout, binding.memberRegUsernameHint, getString(R.string.login_please_input_username));
        }
        String password = text(binding.memberRegPasswordEdittext);
        if (password.isEmpty()) {
            return showHint(binding.memberRegPasswordHintLayout, binding.memberRegPasswordHint, getString(R.string.login_please_input_password));
        }
        // Example: with a minimum of 6 and a maximum of 12, a 5-character or a 13-character
        // password fails, and any length from 6 to 12 passes.
        if (p != null && (password.length() < p.getRegPwdMin() || password.length() > p.getRegPwdMax())) {
            return showHint(binding.memberRegPasswordHintLayout, binding.memberRegPasswordHint,
                    getString(R.string.member_reg_password_length, p.getRegPwdMin(), p.getRegPwdMax()));
        }
        // Without parameters only the username and password are checked, so the form can be sent
        // before the parameters arrive.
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
        // getAgentCode falls back to the install code, so an empty field still passes when one is
        // stored.
        if (p.getRegReferCode() && getAgentCode().isEmpty()) {
            return required(binding.memberRegRefHintLayout, binding.memberRegRefHint);
        }
        // The || chain stops at the first social field that fails, so only one hint shows at a
        // time.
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
        // Checked by visibility rather than by the parameters, because onRequestRegParamSuccess
        // hides the image code in captcha mode 3.
        if (binding.memberRegCodeContainer.getVisibility() == View.VISIBLE && text(binding.memberRegCodeEdittext).isEmpty()) {
            return required(binding.memberRegCodeHintLayout, binding.memberRegCodeHint);
        }
        // The legal age failure uses the warning text rather than a field hint, so nothing scrolls
        // into view.
        if (p.getRegLegalAge() && !binding.memberRegLegalAgeCheckbox.isChecked()) {
            binding.memberRegWarningTxt.setVisibility(View.VISIBLE);
            binding.memberRegWarningTxt.setText(R.string.member_reg_legal_age_required);
            return false;
        }
        return true;
    }

    private boolean socialFilled(int socialType, EditText editText, View hintLayout, TextView hint) {
        // A hidden social field is never required; a shown empty one passes when
        // Util.ignoreSocialFieldEmpty allows it.
        if (!Util.isDisplaySocialField(socialType, registrationParameters)) return true;
        if (!text(editText).isEmpty() || Util.ignoreSocialFieldEmpty(socialType, text(editText), registrationParameters)) return true;
        return required(hintLayout, hint);
    }

    /**
     * Shows the shared "required" message and, like showHint, returns false.
     */
    private boolean required(View hintLayout, TextView hint) {
        return showHint(hintLayout, hint, getString(R.string.member_reg_field_required));
    }

    /** Always false, so a failed check can return it directly. */
    private boolean showHint(View hintLayout, TextView hint, String message) {
        hint.setText(message);
        hintLayout.setVisibility(View.VISIBLE);
        // Once laid out, scrolls up to the hint's container top, so the refused field shows with its hint.
        hintLayout.post(() -> hintLayout.requestRectangleOnScreen(new Rect(0, -hintLayout.getTop(), hintLayout.getWidth(), hintLayout.getHeight()), true));
        return false;
    }

    private void hideAllHints() {
        // memberRegWarningTxt is in the list, so the legal age warning also clears on the next
        // check.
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

    @Override
    protected void applyMoreParameters(RegistrationParameters p) {
        // The country picker shows only when countries have been loaded and the client info allows
        // phone countries.
        visible(binding.memberRegPhoneCountryContainer, !phoneCountryArrayList.isEmpty()
                && KZApplication.getClientInstantInfo() != null && KZApplication.getClientInstantInfo().getAllowPhoneCountry());
        // The referral field always shows in this layout, whatever getRegReferCode says.
        visible(binding.memberRegRefContainer, true);
        setupCurrency(p);
        setupWithdrawBank(p);
    }

    private void setupCurrency(RegistrationParameters p) {
        List<String> currencies = p.getRegCurrencyList();
        // isOn accepts both boolean and 1/0 switches; a null or empty list hides the picker even
        // when the switch is on.
        boolean show = isOn(p.getRegAllowChoseCurrency()) && currencies != null && !currencies.isEmpty();
        visible(binding.currencyListContainer, show);
        // The presenter gets the first currency as the default, or "" when the picker is hidden,
        // so a choice left from an earlier parameters answer is replaced.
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
            // A null card clears any earlier bank choice while the picker is hidden.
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
        binding.bankNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed number goes to the presenter on every edit, so the presenter always
                // holds what the field shows.
                mPresenter.setRegBankCardNumber(text(binding.bankNumberEditText));
            }
        });
    }

    private void pickBirthday() {
        if (!(getActivity() instanceof LoginActivity)) return;
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.getDatePicker().setOnDateSelectedListener(selectedCalendar -> {
            // Cloned, so later changes to the picker's calendar do not alter the stored birthday.
            birthdayCalendar = (Calendar) selectedCalendar.clone();
            // Example: 5 March 1990 shows as 1990-03-05; the English locale keeps the digits
            // ASCII.
            binding.memberRegBirthdayEdittext.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d",
                    birthdayCalendar.get(Calendar.YEAR), birthdayCalendar.get(Calendar.MONTH) + 1, birthdayCalendar.get(Calendar.DAY_OF_MONTH)));
        });
        // Whether a birthday exists yet is passed along with the current choice, which is null
        // when there is none.
        loginActivity.getDatePicker().expandEndlessDatePicker(birthdayCalendar == null, birthdayCalendar);
    }

    private void requestPhoneVerifyCode() {
        String phone = text(binding.memberRegPhoneEdittext);
        // An empty phone shows the required hint and sends no request.
        if (phone.isEmpty()) {
            required(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint);
            return;
        }
        // The country goes as "" when none is selected.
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
        // The button is disabled and dimmed at once, before the timer's first tick.
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.5f);
        // Example: 60 seconds gives 60000 ms with a 1000 ms tick; onTick does nothing, and only
        // onFinish matters.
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

    /** A switch of the parameters, sent as true/false or 1/0. */
    private static boolean isOn(Object value) {
        // Examples: Boolean.TRUE, the number 1, "1" and "TRUE" count as on; null, false, 0 and
        // "yes" do not.
        return value != null && (Boolean.TRUE.equals(value) || "1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }

    @Override
    public void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSmsResult) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
        // Any running countdown is cancelled first, so two timers never re-enable the button at
        // different times.
        if (smsCountDownTimer != null) smsCountDownTimer.cancel();
        // Example: an interval of 30 waits 30 s; 0 or a null result falls back to 60.
        int interval = regSendSmsResult == null ? 0 : regSendSmsResult.getInterval();
        smsCountDownTimer = startCountDown(binding.sendVerifyCodeBtn, interval > 0 ? interval : SMS_RESEND_SECONDS);
    }

    @Override
    public void onRequestEmailVerifyCodeSuccess(Integer time) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
        if (emailCountDownTimer != null) emailCountDownTimer.cancel();
        // A null or non-positive time also falls back to SMS_RESEND_SECONDS.
        emailCountDownTimer = startCountDown(binding.sendEmailVerifyCodeBtn, time == null || time <= 0 ? SMS_RESEND_SECONDS : time);
    }

    @Override
    public void isMobileEnabled(Boolean enabled) {
        // Guards against answers that arrive before the view was inflated.
        if (binding == null) return;
        // Only an explicit false shows the hint; true or null hides it.
        if (Boolean.FALSE.equals(enabled)) {
            showHint(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint, getString(R.string.member_reg_mobile_unavailable));
        } else {
            binding.memberRegPhoneHintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableMobileThrowable(ObraroException throwable) {
        if (binding == null) return;
        // The server's message is shown as the phone hint.
        showHint(binding.memberRegPhoneHintLayout, binding.memberRegPhoneHint, throwable.getMessage());
    }
}
