/*
 * Builds the register form through view binding, wires its buttons to the presenter (registration
 * code image, phone and email verify codes) and to the base class's onRegisterClicked, and
 * overrides the base class's validate with this form's field checks. validate clears every hint,
 * then stops at the first failing rule and writes its message into that field's hint. Apart from
 * username and password, the rules come from registrationParameters. Presenter callbacks for sent
 * codes and mobile availability answer with a toast or the phone hint.
 */
package com.obraro.ui.login;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentRegistrationIn6Binding;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.RegSendSmsResult;

import java.util.Calendar;
import java.util.Locale;

/**
 * Register tab of the "In6" login layout (LoginFragmentIn6's partner): the same registration as
 * RegistrationFragment on a compact form with its own birthday picker, each field's problem shown
 * in the hint text below it.
 */
public class RegistrationFragmentIn6 extends RegFormFragment {

    private FragmentRegistrationIn6Binding binding;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in a field, and callbacks that may arrive without a view test it for
        // null first.
        binding = FragmentRegistrationIn6Binding.inflate(inflater, container, false);
        binding.btnIn6SiteLogin.setOnClickListener(v -> {
            if (memberLoginButtonListener != null) memberLoginButtonListener.loginButtonOnClicked();
        });
        binding.memberRegButton.setOnClickListener(v -> onRegisterClicked());
        binding.memberRegCodeImageview.setOnClickListener(v -> mPresenter.requestRegistrationCode(getContext()));
        binding.sendVerifyCodeBtn.setOnClickListener(v -> {
            // With an empty phone number nothing is sent and nothing is shown. With no country
            // chosen, an empty country is passed.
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
        // The country label only opens the spinner's drop-down, so the spinner's own listener
        // handles the pick.
        binding.memberRegPhoneCountry.setOnClickListener(v -> binding.memberRegPhoneCountrySpinner.performClick());
        // Not focusable, so no keyboard opens; a tap opens the collapsible date picker instead.
        binding.memberRegBirthdayEdittext.setFocusable(false);
        binding.memberRegBirthdayEdittext.setOnClickListener(v -> {
            binding.customCollapsibleDatePicker.setOnDateSelectedListener(selectedCalendar -> {
                // Stores a copy, so the saved birthday is not the picker's own Calendar object.
                birthdayCalendar = (Calendar) selectedCalendar.clone();
                // Calendar.MONTH counts from 0, hence +1; 5 March 1990 gives month 2 and the text
                // "1990-03-05". Locale.ENGLISH keeps the digits ASCII.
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
    protected boolean validate() {
        // All hints are hidden first, so only the current failure stays visible.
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
        // Until the parameters are loaded, a non-empty username and password are enough.
        if (p == null) return true;
        // With a minimum of 6 and a maximum of 12, "abc" (length 3) fails, and the message is
        // filled with 6 and 12.
        if (password.length() < p.getRegPwdMin() || password.length() > p.getRegPwdMax()) {
            return showHint(binding.memberRegPasswordHint, getString(R.string.member_reg_password_length, p.getRegPwdMin(), p.getRegPwdMax()));
        }
        if (p.getRegPwdConfirm() && !password.equals(text(binding.memberRegPasswordConfirmEdittext))) {
            return showHint(binding.memberRegConfirmPasswordHint, getString(R.string.change_password_confirm_password_error));
        }
        // The || chain short-circuits, so only the first missing required field gets its hint.
        if (missing(p.getRegWithdrawPwd(), binding.memberRegWithdrawPasswordEdittext, binding.memberRegWithdrawPasswordHint)
                || missing(p.getRegRealname(), binding.memberRegRealnameEdittext, binding.memberRegRealNameHint)
                || missing(p.getRegEmail(), binding.memberRegEmailEdittext, binding.memberRegEmailHint)
                || missing(p.getRegPhone(), binding.memberRegPhoneEdittext, binding.memberRegPhoneHint)) {
            return false;
        }
        if (p.getRegBirthday() && birthdayCalendar == null) {
            return showHint(binding.memberRegBirthdayHint, getString(R.string.member_reg_field_required));
        }
        // The code is required whenever its row is visible, whatever the parameters say.
        if (binding.memberRegCodeContainer.getVisibility() == View.VISIBLE && text(binding.memberRegCodeEdittext).isEmpty()) {
            return showHint(binding.memberRegCodeHint, getString(R.string.member_reg_field_required));
        }
        // The legal-age checkbox has no hint row, so this failure shows as a toast.
        if (p.getRegLegalAge() && !binding.memberRegLegalAgeCheckbox.isChecked()) {
            setToast(getString(R.string.member_reg_legal_age_required), false, Gravity.CENTER);
            return false;
        }
        return true;
    }

    private boolean missing(boolean required, EditText editText, TextView hint) {
        // Returns true only when the field is required and empty; showHint returns false, and the
        // negation makes it true. Filled or optional fields never reach showHint.
        return required && text(editText).isEmpty() && !showHint(hint, getString(R.string.member_reg_field_required));
    }

    /** Always false, so a failed check can return it directly. */
    private boolean showHint(TextView hint, String message) {
        hint.setText(message);
        hint.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onRegisterAccountSuccess(String member, String password) {
        // The success image is shown before the base class handles the new account.
        binding.regSuccessImageView.setVisibility(View.VISIBLE);
        super.onRegisterAccountSuccess(member, password);
    }

    @Override
    public void onRequestVerifyCodeSuccess(RegSendSmsResult regSendSmsResult) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
    }

    @Override
    public void onRequestEmailVerifyCodeSuccess(Integer time) {
        setToast(getString(R.string.member_reg_code_sent), false, Gravity.CENTER);
    }

    @Override
    public void isMobileEnabled(Boolean enabled) {
        // Only an explicit FALSE shows the message; null or true leave the hint as it is.
        if (binding != null && Boolean.FALSE.equals(enabled)) {
            showHint(binding.memberRegPhoneHint, getString(R.string.member_reg_mobile_unavailable));
        }
    }

    @Override
    public void enableMobileThrowable(ObraroException throwable) {
        if (binding != null) showHint(binding.memberRegPhoneHint, throwable.getMessage());
    }
}
