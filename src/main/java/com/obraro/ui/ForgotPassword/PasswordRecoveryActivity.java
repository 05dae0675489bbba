/*
 * Hosts the three-step password recovery flow, swapping step fragments in one frame layout and
 * making every network call through the GetKZSdk API classes. It first loads the supported phone
 * countries and then adds step one. A successful email or phone account match stores the login
 * name and contact, then opens step two. There, sending a code starts a countdown on the send
 * button (and saves a token for email), and a successful verification stores the code and opens
 * step three. The reset calls reuse the stored login name, code and, for email, token, so the
 * steps must run in this order. Each call shows the loading view when subscribed and is registered
 * with addDisposable; a cover view shown while the keyboard is open hides the keyboard when
 * tapped.
 */
package com.obraro.ui.ForgotPassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkIsAccountEmailMatchApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkIsAccountPhoneMatchApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestResetPasswordByEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestResetPasswordByPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkResetPasswordByEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkResetPasswordByPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSupportedPhoneCountryApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyEmailCodeApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifySmsCodeApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityRecoverPasswordBinding;
import com.obraro.object.RECOVERY_METHOD;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.custom.GeneralDialogFragment;
import com.kzingsdk.entity.PhoneCountry;

import java.util.ArrayList;

import timber.log.Timber;

public class PasswordRecoveryActivity extends AbsActivity {

    /**
     * Bundle key for the username that step two's newInstance writes and its getUsername reads.
     */
    public static String USERNAME = "";

    private ActivityRecoverPasswordBinding binding;

    private boolean disableBackPress = false;

    private String _username = "";
    /**
     * Filled as the flow advances and read by later calls: loginName, email and phone come from
     * the match checks, the two codes from the verify calls, and token from the email send.
     */
    private String verifyCodePhone;
    private String verifyCodeEmail;
    private String loginName;
    private String email;
    private String phone;
    private String token;

    /**
     * The country string of the chosen PhoneCountry, or null when none was given; it is sent with
     * both the phone match and the SMS code request.
     */
    public String phoneCountry;

    /**
     * Only one countdown is kept: each new send cancels the previous timer, and onDestroy cancels
     * the last one.
     */
    private OtpCountdownTimer otpCountdownTimer;

    @Override
    public String getActivityTitle() {
        return getString(R.string.password_recovery_activity_title);
    }

    public void setActionBarTitle(AbsFragment fragment) {

        ActionBar actionBar = this.getSupportActionBar();
        // Without a support action bar there is nothing to title, so the method returns before
        // touching the custom view.
        if (actionBar == null) {
            return;
        }
        actionBar.setTitle(fragment.getTitle());

        //setting support toolbar
        TextView toolbarTitle = actionBar.getCustomView().findViewById(com.appsflyer.R.id.title);
        // The custom toolbar view shows its own title text, so it is set in addition to the action
        // bar title.
        toolbarTitle.setText(fragment.getTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the step fragments itself, so step one is
        // only loaded and added on first creation to avoid adding a second copy.
        if (savedInstanceState == null) {
            getPhoneCountry();
        }
    }

    @Override
    protected void findViewByID() {

        // Called by the base class. The progress bar registered here is the view that onLoading
        // and onFinishLoading show and hide around every call.
        binding = ActivityRecoverPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));

        handleKeyboardCover();
    }

    // Move to step 2
    public void proceedToStepTwo(RECOVERY_METHOD recovery_method, String username) {
        // Replaces the current step and records the transaction on the back stack, so back returns
        // to the previous step.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotPasswordStepTwo.newInstance(recovery_method, username))
                .commit();
    }

    // Move to step 3
    public void proceedToStepThree(RECOVERY_METHOD recovery_method) {
        // Same pattern as step two: the current step is replaced and back returns to it.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(binding.recoverPasswordFrameLayout.getId(), ForgotPasswordStepThree.newInstance(recovery_method))
                .commit();
    }

    // Check if the email matches the account
    public void checkIsAccountEmailMatchRx(String username, String email) {

        // Stored before the call, so the send, verify and reset calls can reuse them once step two
        // opens.
        this.loginName = username;
        this.email = email;

        // Success replaces the current step with step two in EMAIL mode; an error only hides the
        // loading view.
        addDisposable(new GetKZSdkIsAccountEmailMatchApi(this)
                .setLoginName(username)
                .setEmail(email)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(isSuccess -> proceedToStepTwo(RECOVERY_METHOD.EMAIL, username),
                        error -> onFinishLoading(),
                        this::onFinishLoading)
        );
    }

    public void verifyEmailCodeRx(String verificationCode) {

        // Kept for resetPasswordByEmailRx, which sends this code together with the token.
        this.verifyCodeEmail = verificationCode;
        Timber.d("Login Name >>>"+loginName);
        addDisposable(new GetKZSdkVerifyEmailCodeApi(this)
                .setLoginName(loginName)
                .setEmail(email)
                .setValidateCode(verificationCode)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(isSuccess -> {
                    // Performs the same replace-with-back-stack transaction that
                    // proceedToStepThree(RECOVERY_METHOD.EMAIL) would.
                    FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(null)
                    .replace(binding.recoverPasswordFrameLayout.getId(), ForgotPasswordStepThree.newInstance(RECOVERY_METHOD.EMAIL));
                    transaction.commit();
                },
                error -> {
                    // This is the only verify or match call that shows the error message as a
                    // toast before hiding the loading view.
                    setToast(error.getMessage(), false);
                    error.printStackTrace();
                    onFinishLoading();
                },this::onFinishLoading)
        );
    }

    // Check if the phone matches the account
    public void checkIsAccountPhoneMatchRx(String username, String phone, PhoneCountry country) {

        this.loginName = username;
        this.phone = phone;
        // A null country leaves phoneCountry null, and that null is passed unchanged to the match
        // call here and to the later SMS request.
        this.phoneCountry = (country != null) ? country.getCountry() : null;

        addDisposable(new GetKZSdkIsAccountPhoneMatchApi(this)
                .setLoginName(username)
                .setPhone(phone)
                .setPlayerPhoneCountry(phoneCountry)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(isSuccess -> proceedToStepTwo(RECOVERY_METHOD.PHONE, username),
                        error -> {
                            error.printStackTrace();
                            onFinishLoading();
                        },
                        this::onFinishLoading)
        );
    }

    public void verifySmsCodeRx(String verificationCode) {

        // Kept for resetPasswordByPhone, which sends it as the validate code.
        this.verifyCodePhone = verificationCode;

        addDisposable(new GetKZSdkVerifySmsCodeApi(this)
                .setLoginName(loginName)
                .setPhone(phone)
                .setValidateCode(verificationCode)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(isSuccess -> proceedToStepThree(RECOVERY_METHOD.PHONE),
                        error -> onFinishLoading(),
                        this::onFinishLoading)
        );
    }

    // Loads the supported phone countries, then shows step one
    public void getPhoneCountry() {

        // Step one is added only when this call succeeds; on error the loading view is hidden and
        // no step is added.
        addDisposable(new GetKZSdkSupportedPhoneCountryApi(this)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(getPhoneCountryRes ->
                    stepOnePasswordRecovery(getPhoneCountryRes.getPhoneCountryArrayList()),
                        error -> {
                            error.printStackTrace();
                            onFinishLoading();
                        },
                        this::onFinishLoading)

        );
    }

    private void stepOnePasswordRecovery(ArrayList<PhoneCountry> countries) {

        ForgotPasswordStepOne forgotPasswordStepOne = new ForgotPasswordStepOne();
        // The country list is handed to the fragment before the transaction adds it.
        forgotPasswordStepOne.setPhoneCountries(countries);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added rather than replaced and kept off the back stack as the first step; back from step
        // one goes to the activity's own back handling.
        transaction.add(binding.recoverPasswordFrameLayout.getId(), forgotPasswordStepOne);
        transaction.commit();
    }

    /****  Send code via email (Start)  ****/
    public void sendVerifyCodeViaEmailRx(TextView sendVerifyCodeButton) {

        addDisposable(new GetKZSdkRequestResetPasswordByEmailApi(this)
                .setLoginName(loginName)
                .setEmail(email)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(sendEmailResult -> {

                        // The token is assigned only here, so resetPasswordByEmailRx depends on a
                        // code having been sent through this method first.
                        token = sendEmailResult.getToken();

                        setToast(sendEmailResult.getMessage(), false);

                        // Cancelling the old timer first stops two countdowns from writing to the
                        // same button.
                        if (otpCountdownTimer != null) otpCountdownTimer.cancel();
                        // The email countdown is fixed at 60 seconds.
                        otpCountdownTimer = new OtpCountdownTimer(sendVerifyCodeButton, 60);
                        otpCountdownTimer.start();

                    }, error -> {
                    error.printStackTrace();
                    onFinishLoading();
                },this::onFinishLoading)
        );
    }
    /****  Send code via email (End)  ****/

    /****
     * Function - Send Sms Verification Code
     */
    public void sendSmsVerificationCodeRx(TextView sendVerifyCodeButton) {

        addDisposable(new GetKZSdkRequestResetPasswordByPhoneApi(this)
                .setLoginName(loginName)
                .setPhone(phone)
                .setPlayerPhoneCountry(phoneCountry)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(sendSmsResult -> {

                        // Shows the server's message for the SMS request before starting the
                        // countdown.
                        setToast(sendSmsResult.getMessage(), false);

                        if (otpCountdownTimer != null) otpCountdownTimer.cancel();
                        // The SMS countdown length comes from the response interval, which
                        // OtpCountdownTimer treats as seconds.
                        otpCountdownTimer = new OtpCountdownTimer(sendVerifyCodeButton, sendSmsResult.getInterval());
                        otpCountdownTimer.start();

                    }, error -> {
                    error.printStackTrace();
                    onFinishLoading();
                },this::onFinishLoading)
        );
    }
    /***** Send Sms Verification Code (End) *****/

    /****
     * Reset password by Email
     * @param password
     */
    public void resetPasswordByEmailRx(String password) {
        // Sends the new password with the loginName, token and verifyCodeEmail stored by the
        // earlier steps.
        addDisposable(new GetKZSdkResetPasswordByEmailApi(this)
                .setLoginName(loginName)
                .setPassword(password)
                .setToken(token)
                .setValidateCode(verifyCodeEmail)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(isSuccess -> {
                    // The dialog cannot be cancelled, so the flow ends only through the positive
                    // button, which clears the stored password in KZGameCache.User and finishes
                    // the activity.
                    GeneralDialogFragment.getInstance()
                            .setIsCancelable(false)
                            .setRemovableLine(true)
                            .setDialogMessage(getResources().getString(R.string.password_reset_complete_message))
                            .setPositiveButton(() -> {
                                KZGameCache.User.clearStoredPassword(getActivity());
                                finish();
                            })
                            .show(getSupportFragmentManager());

                },error -> {
                        error.printStackTrace();
                        onFinishLoading();
                }, this::onFinishLoading)
                );
    }

    /****
     * Reset password by Phone
     * @param password
     * @param passwordConfirm
     */
    public void resetPasswordByPhone(String password, String passwordConfirm) {

        // The phone reset sends no token; its validate code is the one stored by verifySmsCodeRx,
        // and it sends the confirmation along with the password.
        addDisposable(new GetKZSdkResetPasswordByPhoneApi(this)
                .setPassword(password)
                .setConfirmPassword(passwordConfirm)
                .setLoginName(loginName)
                .setValidateCode(verifyCodePhone)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(isSuccess -> {

                    // Same non-cancelable completion dialog as the email reset; its button clears
                    // the stored password and closes the activity.
                    GeneralDialogFragment.getInstance()
                            .setIsCancelable(false)
                            .setRemovableLine(true)
                            .setDialogMessage(getResources().getString(R.string.password_reset_complete_message))
                            .setPositiveButton(() -> {
                                KZGameCache.User.clearStoredPassword(getActivity());
                                finish();
                            })
                            .show(getSupportFragmentManager());

                }, error -> onFinishLoading(),this::onFinishLoading)
        );
    }

    /*******
     * Disables the send button while the countdown runs
     ********/
    class OtpCountdownTimer extends CountDownTimer {
        /**
         * The send button that the timer disables and relabels on each tick and restores when
         * finished.
         */
        private TextView button;

        OtpCountdownTimer(TextView button, int interval) {
            // Converts seconds to milliseconds and ticks once per second. Example: an interval of
            // 60 gives a 60000 ms countdown.
            super(interval * 1000, 1000);
            this.button = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setEnabled(false);
            // Integer division turns the remaining milliseconds into whole seconds: 59400 ms gives
            // 59, shown as "(59S)".
            button.setText(String.format("(%s)", millisUntilFinished / 1000 + "S"));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its code label when the countdown ends.
            button.setEnabled(true);
            button.setText(getString(R.string.updateuserprofile_label_otp));
            this.cancel();
        }
    }

    public String getEmail() {
        // Read by step two to fill the identifier field; null until checkIsAccountEmailMatchRx has
        // run.
        return email;
    }

    public String getPhone() {
        // Read by step two to fill the identifier field; null until checkIsAccountPhoneMatchRx has
        // run.
        return phone;
    }

    private void handleKeyboardCover() {
        // A tap on the visible cover moves focus to the root view and hides the keyboard, so
        // tapping outside the fields closes it.
        binding.keyboardCover.keyboardCover.setOnClickListener(view -> {
            if (binding != null && binding.keyboardCover.keyboardCover.getVisibility() == View.VISIBLE) {
                binding.rootView.requestFocus();
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        // The cover is hidden when the keyboard closes so it does not intercept taps on the form.
        if (binding != null)
            binding.keyboardCover.keyboardCover.setVisibility(View.GONE);
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        // The cover is shown only while the keyboard is open, which is when taps on it should
        // dismiss the keyboard.
        if (binding != null)
            binding.keyboardCover.keyboardCover.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep ticking and updating the send button of a destroyed
        // activity.
        if (otpCountdownTimer != null) {
            otpCountdownTimer.cancel();
            otpCountdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Ignore back presses while disabled
        if (disableBackPress)
            return;

        super.onBackPressed();
    }
}
