/*
 * Drives the registration cycle from the parameters request to the login that follows a created
 * account. requestRegParamRx, deferred until onViewCreated when needed, leads to
 * onRequestRegParamSuccess, which stores the parameters, shows or hides containers and may fire a
 * pending auto submit. onRegisterClicked validates and may detour through the captcha in
 * LoginActivity; requestRegAccountRx then reads every field by id and picks the social or the
 * plain presenter call. A successful registration stores the username and asks the presenter to
 * load the member, and two pending flags bridge calls that arrive before the view or the
 * parameters exist.
 */
package com.obraro.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraro.KZApplication;
import com.obraro.baseclass.RegAbsFragment;
import com.obraro.obraro.R;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.util.AdjustSdkUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.SocialRegisterPlatform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The registration form RegistrationFragment and RegistrationFragmentIn6 share. Both layouts give the
 * fields the same ids, so the request, the agent code, the social prefill, the fields the parameters
 * show and the server's answers are handled here by id (a field a layout lacks is sent empty). Each
 * subclass inflates its layout and checks its fields (validate).
 */
public abstract class RegFormFragment extends RegAbsFragment<RegistrationFragmentPresenter> implements LoginContract.RegisterFragmentView {

    // Social field types, as Util.isDisplaySocialField and Util.ignoreSocialFieldEmpty number them.
    protected static final int FACEBOOK = 1;
    protected static final int GOOGLE = 2;
    protected static final int LINE = 4;
    protected static final int QQ = 5;
    protected static final int SKYPE = 6;
    protected static final int TELEGRAM = 7;
    protected static final int TIKTOK = 8;
    protected static final int WEIXIN = 10;
    protected static final int WHATSAPP = 11;
    protected static final int X = 13;
    protected static final int ZALO = 14;

    protected MemberLoginButtonListener memberLoginButtonListener;
    protected RegistrationParameters registrationParameters;
    /**
     * Filled by onRequestSupportedPhoneCountrySuccess. The spinner adapter and its listener index
     * this same final list, so it is cleared and refilled in place rather than replaced.
     */
    protected final ArrayList<PhoneCountry> phoneCountryArrayList = new ArrayList<>();
    /**
     * The country behind the phone prefix; its country value goes with the request, and "" is sent
     * while this is null.
     */
    protected PhoneCountry selectedPhoneCountry;
    /**
     * Null until a birthday is picked; while null, the request sends 0 for day, month and year.
     */
    protected Calendar birthdayCalendar;
    /**
     * Both this and socialRegisterPlatform are set by setPersonalInfoFromThirdParty; a non-null
     * platform makes requestRegAccountRx use the social registration call.
     */
    private String socialPlatformUserId;
    private SocialRegisterPlatform socialRegisterPlatform;
    /** Set by autoRegistration: submit as soon as the parameters are known. */
    private boolean autoSubmitPending = false;
    /** The tab asked for the parameters before the view (and presenter) existed. */
    private boolean regParamPending = false;

    /** Checks the shown fields against the parameters; the first problem is shown under its field. */
    protected abstract boolean validate();

    /** Fields only this layout has, shown as the parameters ask. */
    protected void applyMoreParameters(RegistrationParameters p) {
    }

    @Override
    public RegistrationFragmentPresenter createPresenter() {
        return new RegistrationFragmentPresenter();
    }

    @Override
    public void setMemberLoginButtonListener(MemberLoginButtonListener memberLoginButtonListener) {
        this.memberLoginButtonListener = memberLoginButtonListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is cleared before the request, so a deferred request is sent exactly once.
        if (regParamPending) {
            regParamPending = false;
            mPresenter.requestRegParamRx(getContext());
        }
    }

    @Override
    public void requestRegParamRx(Context mContext) {
        // No presenter yet: the request is remembered and onViewCreated sends it.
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
        // Without a view no field can be read; while loading, a second tap would send a duplicate
        // request.
        if (getView() == null || isLoading()) return;
        onLoading();
        int day = birthdayCalendar == null ? 0 : birthdayCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so the +1 sends 1 for January and 12 for December.
        int month = birthdayCalendar == null ? 0 : birthdayCalendar.get(Calendar.MONTH) + 1;
        int year = birthdayCalendar == null ? 0 : birthdayCalendar.get(Calendar.YEAR);
        String countryCode = selectedPhoneCountry == null ? "" : selectedPhoneCountry.getCountry();

        if (socialRegisterPlatform != null) {
            // The social call sends fewer social fields than the plain call and adds the platform
            // and its user id.
            mPresenter.registerSocialAccountRx(getContext(), username(), text(R.id.memberRegPasswordEdittext),
                    text(R.id.memberRegRealnameEdittext), text(R.id.memberRegEmailEdittext), text(R.id.memberRegPhoneEdittext),
                    text(R.id.memberRegQQEdittext), text(R.id.memberRegWithdrawPasswordEdittext), day, month, year,
                    getAgentCode(), text(R.id.memberRegCodeEdittext), text(R.id.memberRegWeixinEdittext),
                    text(R.id.memberRegPhoneVerifyCodeEdittext), text(R.id.memberRegEmailVerifyCodeEdittext), countryCode, false,
                    text(R.id.memberRegWhatsappEdittext), text(R.id.memberRegTelegramEdittext), text(R.id.memberRegSkypeEdittext),
                    text(R.id.memberRegFacebookEdittext), text(R.id.memberRegLineEdittext), text(R.id.memberRegZaloEdittext),
                    "", "", captchaValidate, "", socialRegisterPlatform, socialPlatformUserId);
        } else {
            mPresenter.registerAccountRx(getContext(), username(), text(R.id.memberRegPasswordEdittext),
                    text(R.id.memberRegRealnameEdittext), text(R.id.memberRegEmailEdittext), text(R.id.memberRegPhoneEdittext),
                    text(R.id.memberRegQQEdittext), text(R.id.memberRegWithdrawPasswordEdittext), day, month, year,
                    getAgentCode(), text(R.id.memberRegCodeEdittext), text(R.id.memberRegWeixinEdittext),
                    text(R.id.memberRegPhoneVerifyCodeEdittext), text(R.id.memberRegEmailVerifyCodeEdittext), countryCode, false,
                    text(R.id.memberRegWhatsappEdittext), text(R.id.memberRegTelegramEdittext), text(R.id.memberRegSkypeEdittext),
                    text(R.id.memberRegFacebookEdittext), text(R.id.memberRegLineEdittext), text(R.id.memberRegTiktokEdittext),
                    text(R.id.memberRegXEdittext), text(R.id.memberRegGoogleEdittext), text(R.id.memberRegZaloEdittext),
                    "", "", captchaValidate, "");
        }
    }

    /**
     * The agent (referral) code sent with the registration: the typed one, else the one the app
     * was installed or opened with.
     */
    @Override
    public String getAgentCode() {
        String typed = text(R.id.memberRegRefEdittext);
        // Example: with an empty field and a stored install code "A1", "A1" is sent; a typed "B2"
        // wins over it.
        return typed.isEmpty() ? getShareInstallData() : typed;
    }

    /**
     * Each time the tab is shown: fills the referral code the player arrived with (an Adjust link
     * or an install link) if the field is still empty.
     */
    @Override
    public void refreshOnFocusMode() {
        // A code the player already typed, or one filled on an earlier showing, is left untouched.
        if (getView() == null || getContext() == null || !text(R.id.memberRegRefEdittext).isEmpty()) return;
        TextView refCode = getView().findViewById(R.id.memberRegRefEdittext);
        // The stored click label takes priority over the install data, and
        // AdjustSdkUtil.setAdjustClickLabelNavigated is called once the label has been used.
        if (AdjustSdkUtil.isPrefillReferralCode(getContext())) {
            refCode.setText(KZGameCache.AppPreference.getAdjustClickLabel(getContext()));
            AdjustSdkUtil.setAdjustClickLabelNavigated(getContext());
        } else if (!getShareInstallData().isEmpty()) {
            refCode.setText(getShareInstallData());
        }
    }

    @Override
    public String getShareInstallData() {
        String agentCode = getContext() == null ? "" : KZGameCache.Client.getAgentCodeForReg(getContext());
        // A null from the cache becomes "", so callers can test isEmpty without a null check.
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
        // The ids are kept even without a view, so a later send still registers against the social
        // account; only the e-mail prefill needs the view and a value shaped like an address.
        if (getView() != null && token != null && Patterns.EMAIL_ADDRESS.matcher(token).matches()) {
            ((TextView) getView().findViewById(R.id.memberRegEmailEdittext)).setText(token);
        }
    }

    /**
     * One-tap registration with a generated account name and password.
     */
    @Override
    public void autoRegistration(String userId, String pwd) {
        if (getView() == null) return;
        ((TextView) getView().findViewById(R.id.memberRegUsernameEdittext)).setText(userId);
        ((TextView) getView().findViewById(R.id.memberRegPasswordEdittext)).setText(pwd);
        ((TextView) getView().findViewById(R.id.memberRegPasswordConfirmEdittext)).setText(pwd);
        // The submit waits for the parameters: onRequestRegParamSuccess sees autoSubmitPending and
        // calls onRegisterClicked, while onRequestRegParamFailed clears the flag.
        if (registrationParameters == null) {
            autoSubmitPending = true;
            requestRegParamRx(getContext());
        } else {
            onRegisterClicked();
        }
    }

    protected void onRegisterClicked() {
        // validate shows the first problem under its field and returns false, so nothing is sent.
        if (isLoading() || !validate()) return;
        // Captcha mode 3 goes through LoginActivity only when that activity holds a captcha;
        // anywhere else the form is sent with "" as the validation.
        boolean neteaseCaptcha = KZApplication.getClientInstantInfo() != null
                && "3".equals(KZApplication.getClientInstantInfo().getCaptchaMode());
        if (neteaseCaptcha && getActivity() instanceof LoginActivity && ((LoginActivity) getActivity()).captcha != null) {
            // LoginActivity calls requestRegAccountRx with the validation once the captcha passes.
            ((LoginActivity) getActivity()).showCaptcha();
        } else {
            requestRegAccountRx("");
        }
    }

    protected String username() {
        // Lower-cased with the English locale, so device locale rules such as the Turkish dotless
        // i do not change the name; for example "Player1" becomes "player1".
        return text(R.id.memberRegUsernameEdittext).toLowerCase(Locale.ENGLISH);
    }

    /** The trimmed text of the field with this id, "" where the layout has none. */
    protected String text(int id) {
        // Also yields "" before the view exists or after it is gone.
        TextView textView = getView() == null ? null : getView().findViewById(id);
        return textView == null ? "" : text(textView);
    }

    protected static String text(TextView textView) {
        // Example: "  alice " gives "alice".
        return textView.getText() == null ? "" : textView.getText().toString().trim();
    }

    protected static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void visible(int id, boolean visible) {
        // Only onRequestRegParamSuccess calls this, after checking getView; a container that a
        // layout lacks is skipped.
        View view = getView().findViewById(id);
        if (view != null) visible(view, visible);
    }

    /* LoginContract.RegisterFragmentView */

    /**
     * Shows the fields the parameters ask for (required or display-only).
     */
    @Override
    public void onRequestRegParamSuccess(RegistrationParameters p) {
        // Stored even without a view, so validate and autoRegistration see the parameters later.
        registrationParameters = p;
        if (getView() == null) return;
        visible(R.id.memberRegConfirmPasswordContainer, p.getRegPwdConfirm());
        visible(R.id.memberRegWithdrawPasswordContainer, p.getRegWithdrawPwd());
        visible(R.id.memberRegRealnameContainer, p.getRegRealname());
        // Verification needs the address, so the e-mail field shows when either flag is on; the
        // phone pair below follows the same rule.
        visible(R.id.memberRegEmailContainer, p.getRegEmail() || p.getRegEmailVerify());
        visible(R.id.memberRegEmailVerifyContainer, p.getRegEmailVerify());
        visible(R.id.memberRegPhoneContainer, p.getRegPhone() || p.getRegPhoneVerify());
        visible(R.id.memberRegPhoneVerifyContainer, p.getRegPhoneVerify());
        visible(R.id.memberRegBirthdayContainer, p.getRegBirthday());
        // Each social container follows Util.isDisplaySocialField, using the type numbers declared
        // above.
        visible(R.id.memberRegQQContainer, Util.isDisplaySocialField(QQ, p));
        visible(R.id.memberRegWeiXinContainer, Util.isDisplaySocialField(WEIXIN, p));
        visible(R.id.memberRegWhatsappContainer, Util.isDisplaySocialField(WHATSAPP, p));
        visible(R.id.memberRegTelegramContainer, Util.isDisplaySocialField(TELEGRAM, p));
        visible(R.id.memberRegSkypeContainer, Util.isDisplaySocialField(SKYPE, p));
        visible(R.id.memberRegFacebookContainer, Util.isDisplaySocialField(FACEBOOK, p));
        visible(R.id.memberRegLineContainer, Util.isDisplaySocialField(LINE, p));
        visible(R.id.memberRegTiktokContainer, Util.isDisplaySocialField(TIKTOK, p));
        visible(R.id.memberRegXContainer, Util.isDisplaySocialField(X, p));
        visible(R.id.memberRegGoogleContainer, Util.isDisplaySocialField(GOOGLE, p));
        visible(R.id.memberRegZaloContainer, Util.isDisplaySocialField(ZALO, p));
        visible(R.id.memberRegLegalAgeCheckbox, p.getRegLegalAge());
        // The image code is used unless the NetEase captcha (mode 3) replaces it.
        boolean imageCode = p.getVerifyCode() != null && KZApplication.getClientInstantInfo() != null
                && !"3".equals(KZApplication.getClientInstantInfo().getCaptchaMode());
        visible(R.id.memberRegCodeContainer, imageCode);
        if (imageCode) ((ImageView) getView().findViewById(R.id.memberRegCodeImageview)).setImageBitmap(p.getVerifyCode());
        // The subclass hook runs after the shared fields and the pending auto submit runs last, so
        // validation sees every field in its final visibility.
        applyMoreParameters(p);
        if (autoSubmitPending) {
            autoSubmitPending = false;
            onRegisterClicked();
        }
    }

    @Override
    public void onRequestRegParamFailed(Throwable throwable) {
        // No parameters arrived, so the pending auto submit is dropped rather than left to fire on
        // a later success.
        autoSubmitPending = false;
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRegisterAccountSuccess(String member, String password) {
        // Loading is not ended here. The member is flagged new and remembered before the presenter
        // loads it with the same password.
        KZGameCache.User.setNewPlayer(getContext(), true);
        KZGameCache.User.putStoredUsername(getContext(), member);
        mPresenter.loadMemberInfoRx(getContext(), member, password);
    }

    @Override
    public void onRegisterAccountFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
        // A used image code is not accepted twice.
        if (getView() != null && getView().findViewById(R.id.memberRegCodeContainer).getVisibility() == View.VISIBLE) {
            ((TextView) getView().findViewById(R.id.memberRegCodeEdittext)).setText("");
            // A fresh image is requested, and onRequestRegCodeSuccess puts it in
            // memberRegCodeImageview.
            mPresenter.requestRegistrationCode(getContext());
        }
    }

    @Override
    public void onRegisterSocialAccountSuccess(String member, String password) {
        // Social and plain registrations share the same follow-up.
        onRegisterAccountSuccess(member, password);
    }

    @Override
    public void onRegisterSocialAccountFailed(Throwable throwable) {
        onRegisterAccountFailed(throwable);
    }

    @Override
    public void onRequestRegCodeSuccess(RegistrationParameters registrationParameters) {
        onFinishLoading();
        // A null bitmap keeps the previous image.
        if (getView() != null && registrationParameters.getVerifyCode() != null) {
            ((ImageView) getView().findViewById(R.id.memberRegCodeImageview)).setImageBitmap(registrationParameters.getVerifyCode());
        }
    }

    @Override
    public void onRequestRegCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestVerifyCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestEmailVerifyCodeFailed(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false, Gravity.CENTER);
    }

    @Override
    public void onRequestSupportedPhoneCountrySuccess(ArrayList<PhoneCountry> phoneCountries) {
        // The list is cached application-wide before the view check, so a later onViewCreated can
        // rebuild the spinner from it without a new request.
        KZApplication.setPhoneCountryArrayList(phoneCountries);
        if (getView() == null || phoneCountries == null || phoneCountries.isEmpty()) return;
        phoneCountryArrayList.clear();
        phoneCountryArrayList.addAll(phoneCountries);
        TextView phoneCountry = getView().findViewById(R.id.memberRegPhoneCountry);
        Spinner spinner = getView().findViewById(R.id.memberRegPhoneCountrySpinner);
        PhoneCountryAdapter adapter = new PhoneCountryAdapter(getContext(), R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // position indexes phoneCountryArrayList, the same list the adapter shows, so the
                // selection and the shown row stay aligned.
                selectedPhoneCountry = phoneCountryArrayList.get(position);
                phoneCountry.setText(String.format("+%s", selectedPhoneCountry.getMobileCode()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The first country is preselected, so selectedPhoneCountry is set even if the spinner
        // never reports a selection.
        selectedPhoneCountry = phoneCountryArrayList.get(0);
        phoneCountry.setText(String.format("+%s", selectedPhoneCountry.getMobileCode()));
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
}
