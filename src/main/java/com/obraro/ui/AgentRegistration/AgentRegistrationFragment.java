/*
 * Drives the agent sign-up form on the shared registration layout. findViewById hides the
 * member-only sections and wires the clicks. onViewCreated then asks the presenter for client
 * instant info, whose callbacks fetch the image code and, when allowed, the phone-country list.
 * submit checks the form, sends every field through GetKZSdkRegisterAgentAccountApi, and either
 * opens the success dialog or refreshes the image code. The birthday and chosen phone country live
 * in fields, carried from their pickers to submit.
 */
package com.obraro.ui.AgentRegistration;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegisterAgentAccountApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegisterAgentParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSupportedPhoneCountryApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentRegisterBinding;
import com.obraro.object.AgentMethod;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.ui.custom.DatePickerFragment;
import com.obraro.ui.fragment.GeneralDialogFragment;
import com.obraro.ui.login.LoginFragment;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.PhoneCountry;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * The agent sign-up form hosted by AgentRegistrationActivity. It uses the registration form
 * layout with the fields an agent account takes (account name, password, real name, contact
 * details, referral code, birthday, image code). After a successful sign-up a dialog offers the
 * agent back office login; once the player went there, coming back closes this screen.
 */
public class AgentRegistrationFragment extends AbsFragment<AgentRegistrationPresenter> implements AgentRegistrationContract.AgentRegistrationFragmentView {

    /**
     * Set in findViewById; the API callbacks test it for null before touching any view.
     */
    private FragmentRegisterBinding binding;
    /**
     * Final list backing the spinner adapter. It is cleared and refilled in place, and
     * onItemSelected reads it by position.
     */
    private final ArrayList<PhoneCountry> phoneCountryArrayList = new ArrayList<>();
    /**
     * Null until a country list loads; in that case submit sends an empty phone country.
     */
    private PhoneCountry selectedPhoneCountry;
    /**
     * Picked birthday with month 1-12. A year of 0 means nothing was picked, which pickBirthday
     * and submit both test.
     */
    private int birthdayYear, birthdayMonth, birthdayDay;

    @Override
    public AgentRegistrationPresenter createPresenter() {
        return new AgentRegistrationPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);
        // Member-only parts of the form.
        View[] memberOnly = {binding.rlLoginAsGuestAndAgentLogin, binding.agentContainer, binding.socialLoginContainer,
                binding.loginPageButton, binding.currencyListContainer, binding.withdrawBankContainer,
                binding.withdrawBankNumberContainer, binding.memberRegFriendPromoContainer, binding.memberRegEmailVerifyContainer,
                binding.memberRegPhoneVerifyContainer, binding.memberRegTiktokContainer, binding.memberRegXContainer,
                binding.memberRegGoogleContainer, binding.memberRegZaloContainer, binding.memberRegLegalAgeCheckbox,
                binding.memberRegCodeContainer, binding.memberRegPhoneCountryContainer, binding.rotateTextView};
        // Hidden up front, including memberRegCodeContainer. requestRegAgentParam shows that
        // container again only when the server returns an image code, and validate checks the code
        // field only while it is visible.
        for (View view : memberOnly) {
            view.setVisibility(View.GONE);
        }
        hideHints();
        binding.memberRegButton.setOnClickListener(v -> submit());
        binding.memberRegCodeImageview.setOnClickListener(v -> requestRegAgentParam());
        // Tapping the dialing-code label opens the same dropdown as the spinner.
        binding.memberRegPhoneCountry.setOnClickListener(v -> binding.memberRegPhoneCountrySpinner.performClick());
        // Not focusable, so a tap runs the click listener and does not bring up the keyboard; the
        // date can only come from pickBirthday.
        binding.memberRegBirthdayEdittext.setFocusable(false);
        binding.memberRegBirthdayEdittext.setOnClickListener(v -> pickBirthday());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The answer lands in getInstantInfoSuccess or getInstantInfoThrowable, which start the
        // image-code and phone-country requests.
        mPresenter.getInstantInfoRx(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the agent back office after signing up.
        if (getActivity() instanceof AgentRegistrationActivity && ((AgentRegistrationActivity) getActivity()).isSubmitted()) {
            getActivity().finish();
        }
    }

    /** The image code for the form. */
    private void requestRegAgentParam() {
        // suppressErrorToast keeps a failed fetch silent; the error is only logged.
        addDisposable(new GetKZSdkRegisterAgentParamApi(getContext())
                .suppressErrorToast(true)
                .execute()
                .subscribe(regAgentParam -> {
                    if (binding == null) return;
                    // A null verify code means no image code is needed. The field is then hidden,
                    // so validate skips it.
                    boolean imageCode = regAgentParam.getVerifyCode() != null;
                    binding.memberRegCodeContainer.setVisibility(imageCode ? View.VISIBLE : View.GONE);
                    if (imageCode) binding.memberRegCodeImageview.setImageBitmap(regAgentParam.getVerifyCode());
                }, throwable -> Timber.d("getRegAgentParam::%s", throwable.getMessage())));
    }

    private void requestPhoneCountries() {
        // Skipped when instant info is missing or disallows phone countries. The country row then
        // stays hidden and selectedPhoneCountry stays null.
        if (KZApplication.getClientInstantInfo() == null || !KZApplication.getClientInstantInfo().getAllowPhoneCountry()) return;
        addDisposable(new GetKZSdkSupportedPhoneCountryApi(getContext())
                .execute()
                .subscribe(result -> setupPhoneCountries(result.getPhoneCountryArrayList()),
                        throwable -> Timber.d("getSupportedPhoneCountry::%s", throwable.getMessage())));
    }

    private void setupPhoneCountries(ArrayList<PhoneCountry> phoneCountries) {
        // A null or empty result leaves any earlier list and selection as they were.
        if (binding == null || phoneCountries == null || phoneCountries.isEmpty()) return;
        phoneCountryArrayList.clear();
        phoneCountryArrayList.addAll(phoneCountries);
        binding.memberRegPhoneCountryContainer.setVisibility(View.VISIBLE);
        PhoneCountryAdapter adapter = new PhoneCountryAdapter(getContext(), R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);
        binding.memberRegPhoneCountrySpinner.setAdapter(adapter);
        binding.memberRegPhoneCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                selectedPhoneCountry = phoneCountryArrayList.get(position);
                // Shows the dialing code with a plus sign; for example, a mobile code of 1 shows
                // as +1.
                binding.memberRegPhoneCountry.setText(String.format("+%s", selectedPhoneCountry.getMobileCode()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the first entry, so submit has a country even if the spinner is never opened.
        selectedPhoneCountry = phoneCountryArrayList.get(0);
        binding.memberRegPhoneCountry.setText(String.format("+%s", selectedPhoneCountry.getMobileCode()));
    }

    private void pickBirthday() {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // Reopens the picker at the last chosen date. The stored month is 1-12 and is shifted to
        // 0-11 for the picker, so 3 is passed as 2.
        if (birthdayYear > 0) {
            Bundle args = new Bundle();
            args.putInt("year", birthdayYear);
            args.putInt("month", birthdayMonth - 1);
            args.putInt("day", birthdayDay);
            datePickerFragment.setArguments(args);
        }
        datePickerFragment.setOnDateSetListener((view, year, month, dayOfMonth) -> {
            birthdayYear = year;
            // The picker reports month as 0-11 and it is stored as 1-12. Year 1990, month 0, day 5
            // is kept as 1990/1/5 and shown as 1990-01-05, with Locale.ENGLISH keeping ASCII
            // digits.
            birthdayMonth = month + 1;
            birthdayDay = dayOfMonth;
            binding.memberRegBirthdayEdittext.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
        });
        datePickerFragment.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * Stops at the first failing check, so only one hint is visible at a time. The order is
     * username, password, matching confirmation, then the image code when its field is shown.
     */
    private boolean validate() {
        hideHints();
        if (text(binding.memberRegUsernameEdittext).isEmpty()) {
            return showHint(binding.memberRegUsernameHintLayout, binding.memberRegUsernameHint, getString(R.string.login_please_input_username));
        }
        String password = text(binding.memberRegPasswordEdittext);
        if (password.isEmpty()) {
            return showHint(binding.memberRegPasswordHintLayout, binding.memberRegPasswordHint, getString(R.string.login_please_input_password));
        }
        // Both sides are trimmed by text, so a confirmation that differs only in outer spaces
        // still matches.
        if (!password.equals(text(binding.memberRegPasswordConfirmEdittext))) {
            return showHint(binding.memberRegConfirmPasswordHintLayout, binding.memberRegConfirmPasswordHint, getString(R.string.change_password_confirm_password_error));
        }
        if (binding.memberRegCodeContainer.getVisibility() == View.VISIBLE && text(binding.memberRegCodeEdittext).isEmpty()) {
            return showHint(binding.memberRegCodeHintLayout, binding.memberRegCodeHint, getString(R.string.member_reg_field_required));
        }
        return true;
    }

    private void submit() {
        // Returns early while isLoading() is true. onLoading and onFinishLoading bracket each
        // request below.
        if (isLoading() || !validate()) return;
        // The login name is lower-cased. Every other field is sent trimmed, as an empty string
        // when blank.
        GetKZSdkRegisterAgentAccountApi api = new GetKZSdkRegisterAgentAccountApi(getContext())
                .setLoginName(text(binding.memberRegUsernameEdittext).toLowerCase(Locale.ENGLISH))
                .setPassword(text(binding.memberRegPasswordEdittext))
                .setWdPassword(text(binding.memberRegWithdrawPasswordEdittext))
                .setRealName(text(binding.memberRegRealnameEdittext))
                .setEmail(text(binding.memberRegEmailEdittext))
                .setPhone(text(binding.memberRegPhoneEdittext))
                .setPhoneCountry(selectedPhoneCountry == null ? "" : selectedPhoneCountry.getCountry())
                .setQq(text(binding.memberRegQQEdittext))
                .setWeixin(text(binding.memberRegWeixinEdittext))
                .setTelegram(text(binding.memberRegTelegramEdittext))
                .setSkype(text(binding.memberRegSkypeEdittext))
                .setFacebook(text(binding.memberRegFacebookEdittext))
                .setLine(text(binding.memberRegLineEdittext))
                .setWhatsapp(text(binding.memberRegWhatsappEdittext))
                .setRefCode(text(binding.memberRegRefEdittext))
                .setVerifycode(text(binding.memberRegCodeEdittext));
        // Birthday parts go only after a date was picked, as unpadded strings; March is sent as
        // "3".
        if (birthdayYear > 0) {
            api.setBirthdayYear(String.valueOf(birthdayYear))
                    .setBirthdayMonth(String.valueOf(birthdayMonth))
                    .setBirthdayDay(String.valueOf(birthdayDay));
        }
        addDisposable(api.suppressErrorToast(true)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(success -> {
                    onFinishLoading();
                    // A false or null result ends loading with no dialog and no message.
                    if (Boolean.TRUE.equals(success)) {
                        showSuccessDialog();
                    }
                }, throwable -> {
                    onFinishLoading();
                    setToast(throwable.getMessage(), false, Gravity.CENTER);
                    // A used image code is not accepted twice.
                    binding.memberRegCodeEdittext.setText("");
                    requestRegAgentParam();
                }));
    }

    private void showSuccessDialog() {
        if (getActivity() == null) return;
        // The agent login URL with the locale-dependent suffix from LoginFragment appended.
        String agentLoginUrl = AgentMethod.Companion.getAgentLoginUrl() + LoginFragment.checkLocaleReturnURL(getContext());
        new GeneralDialogFragment(getActivity(), agentLoginUrl).show();
    }

    private void hideHints() {
        View[] hints = {binding.memberRegUsernameHintLayout, binding.memberRegPasswordHintLayout, binding.memberRegConfirmPasswordHintLayout,
                binding.memberRegCodeHintLayout, binding.memberRegWarningTxt};
        for (View hint : hints) {
            hint.setVisibility(View.GONE);
        }
    }

    /** Always false, so a failed check can return it directly. */
    private boolean showHint(View hintLayout, TextView hint, String message) {
        hint.setText(message);
        hintLayout.setVisibility(View.VISIBLE);
        return false;
    }

    private static String text(TextView textView) {
        // Null text becomes empty; otherwise outer whitespace is dropped, so a field of only
        // spaces counts as empty.
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    /* AgentRegistrationContract.AgentRegistrationFragmentView */

    @Override
    public void getInstantInfoSuccess(ClientInstantInfo info) {
        // Both requests run independently; the phone-country one checks the stored instant info
        // itself.
        requestRegAgentParam();
        requestPhoneCountries();
    }

    @Override
    public void getInstantInfoThrowable(Throwable e) {
        // On this path only the image code is fetched; phone countries are not requested.
        onFinishLoading();
        setToast(e.getMessage(), false, Gravity.CENTER);
        requestRegAgentParam();
    }

    @Override
    public void onLoginSuccess() {
        // Only ends the loading state.
        onFinishLoading();
    }

    @Override
    public void onLoginFailed(Throwable e) {
        onFinishLoading();
        setToast(e.getMessage(), false, Gravity.CENTER);
    }
}
