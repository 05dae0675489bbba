/*
 * Runs a screen where the user types the current password and a new one twice, checks them
 * locally, then has the presenter submit the change. The length limits and format level start at
 * 6, 16 and 1. Intent extras replace them when present; otherwise they are fetched from the
 * server, and the reply rewrites the new-password hint. pwdMinLimit, pwdMaxLimit and
 * isHighLevelPass are shared by the hint and by validation. When the screen is opened from login,
 * back navigation is blocked and a successful change goes on to the main screen.
 */
package com.obraro.ui.ChangeLoginPassword;

import android.graphics.Typeface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.util.Util;

import java.util.Calendar;

import timber.log.Timber;

public class ChangeLoginPasswordActivity extends AbsActivity<ChangeLoginPasswordPresenter> implements ChangeLoginPasswordContract.View {
    private ViewBinding binding;
    private int pwdMinLimit = 6;
    private int pwdMaxLimit = 16;
    /**
     * Format level: 2 selects the high-level hint and messages, and 3 a third failure message. In
     * checkNewPassword, values outside 1 to 3 show no failure toast.
     */
    private int isHighLevelPass = 1;

    public static final String INTENT_FROM_LOGIN = "IntentFromLoginActivity";

    public static final String IS_HIGH_LEVEL_KEY = "IS_HIGH_LEVEL";
    public static final String PASSWORD_MIN_LENGTH_KEY = "PASSWORD_MIN_LENGTH";
    public static final String PASSWORD_MAX_LENGTH_KEY = "PASSWORD_MAX_LENGTH";

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_change_login_password);
        // The binding must exist before setupForm, the listeners and the font setup below, all of
        // which dereference it.
        binding = new ViewBinding(this);

        // setupForm runs first so the hint shows the limits read from extras, or starts the server
        // request whose reply later overwrites it.
        setupForm();
        handleKeyboardCover();
        setupActionBar();

        // handle button clicked
        binding.memberRegButton.setOnClickListener(view -> {
            // Each failed check shows its own toast, so nothing is sent unless all three checks
            // pass.
            if (checkData())
                changeLoginPasswordRx();
        });

        //password using Custom Font
        {
            binding.currentPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
            binding.currentPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

            binding.newPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
            binding.newPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

            binding.confirmPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
            binding.confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.change_login_password_activity_title);
    }

    @Override
    public ChangeLoginPasswordPresenter createPresenter() {
        return new ChangeLoginPasswordPresenter();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // In the login flow the up arrow is hidden, which matches onBackPressed refusing to
            // leave.
            if (isIntentFromLoginActivity()) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void setupForm() {
        checkIntentIfExist();
        // Only format 2 has its own hint; 1, 3 and any other value share the default. Both hints
        // are filled with the min and max, e.g. 6 and 16.
        if (isHighLevelPass == 2) {
            binding.newPasswordEditText.setHint(getString(R.string.change_login_password_new_hint_high_level,
                    "" + pwdMinLimit, "" + pwdMaxLimit));
        } else {
            binding.newPasswordEditText.setHint(getString(R.string.change_login_password_new_hint,
                    "" + pwdMinLimit, "" + pwdMaxLimit));
        }
    }

    private void checkIntentIfExist() {

        // Bundle.getInt returns 0 for a missing key, so extras without a max length also lead to
        // the server request. The null check short-circuits before the extras are read.
        if (getIntent().getExtras() == null || getPasswordMaxLength() == 0) {
            //not found
            requestRegApi();
        } else {
            isHighLevelPass = getIsHighLevel();
            pwdMinLimit = getPasswordMinLength();
            pwdMaxLimit = getPasswordMaxLength();
        }

    }

    private void requestRegApi(){

        // A loading state already running is finished before onLoading starts a new one.
        if (isLoading())
            onFinishLoading();

        onLoading();

        getmPresenter().requestRegParamRx(getApplicationContext());
    }

    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(view -> {
            // The cover is visible only while the keyboard is shown (see onKeyboardShow), so a tap
            // on it dismisses the keyboard.
            if (binding != null && binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    /**
     * The checks stop at the first failure, so each tap shows at most one toast.
     */
    private boolean checkData() {
        if (!checkCurrentPassword()) {
            return false;
        }

        if (!checkNewPassword()) {
            return false;
        }

        if (!checkRegPasswordIsMatched()) {
            return false;
        }
        return true;
    }

    private boolean checkCurrentPassword() {
        // The current-password minimum is fixed at 6 and does not follow pwdMinLimit.
        if (binding.currentPasswordEditText.getText().toString().trim().length() < 6) {
            setToast(getString(R.string.change_login_password_current_length_fail), false);
            return false;
        }
        return true;
    }

    private boolean checkNewPassword() {

        String newPassword = binding.newPasswordEditText.getText().toString().trim();
        // Both bounds are inclusive: with 6 and 16, lengths 6 to 16 pass and "abc12" (5) fails.
        if (newPassword.length() >= pwdMinLimit && newPassword.length() <= pwdMaxLimit) {
            // pass the first stage of check (i.e. between pwdMinLimit to pwdMaxLimit)
            final String regex = "^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$";// [alphabet + num] or [num + alphabet]

            // matches() must cover the whole string. So "abc123" passes by the first branch and
            // "123abc" by the second, while "abcdef" (no digit) and "abc-12" fail. The same
            // pattern applies at every format level.
            if (newPassword.matches(regex)) {
                //return true immediately if matched
                return true;
            } else {
                // Only the message varies by level; a value outside 1 to 3 shows no toast but
                // still returns false.
                switch (isHighLevelPass) {
                    case 1:
                        setToast(getString(R.string.change_login_password_new_fail,
                                "" + pwdMinLimit, "" + pwdMaxLimit), false);
                        break;
                    case 2:
                        setToast(getString(R.string.change_login_password_new_fail_high_level,
                                "" + pwdMinLimit, "" + pwdMaxLimit), false);
                        break;
                    case 3:
                        setToast(getString(R.string.change_login_password_third_fail,
                                "" + pwdMinLimit, "" + pwdMaxLimit), false);
                        break;
                }
            }
        } else {
            //did not pass the first stage of check (i.e. between pwdMinLimit to pwdMaxLimit)
            switch (isHighLevelPass) {
                case 1:

                    setToast(getString(R.string.change_login_password_new_fail,
                            "" + pwdMinLimit, "" + pwdMaxLimit), false);
                    break;
                case 2:

                    setToast(getString(R.string.change_login_password_new_fail_high_level,
                            "" + pwdMinLimit, "" + pwdMaxLimit), false);
                    break;
                case 3:

                    setToast(getString(R.string.change_login_password_third_fail,
                            "" + pwdMinLimit, "" + pwdMaxLimit), false);
                    break;
            }
        }
        return false;
    }

    private boolean checkRegPasswordIsMatched() {

        // Both sides are trimmed, as in checkNewPassword, so surrounding spaces never cause a
        // mismatch.
        if (binding.newPasswordEditText.getText().toString().trim()
                .equals(binding.confirmPasswordEditText.getText().toString().trim())) {

            return true;
        }
        setToast(getString(R.string.change_login_password_match_fail), false);
        return false;
    }

    /**
     * Clears all password fields.
     */
    public void resetLoginPasswordEditText() {

        if (binding != null) {
            binding.currentPasswordEditText.setText("");
            binding.newPasswordEditText.setText("");
            binding.confirmPasswordEditText.setText("");
        }
    }

    public boolean isIntentFromLoginActivity() {
        if (getIntent().getExtras() == null)
            return false;
        return getIntent().getExtras().getBoolean(INTENT_FROM_LOGIN);
    }

    @Override
    public void onBackPressed() {
        // In the login flow back does nothing, so the user can leave only through a successful
        // change.
        if (isIntentFromLoginActivity()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestRegParamFailed(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());

        // The request is made only when extras gave no limits, so the hint keeps the defaults 6
        // and 16 with format 1.
        onFinishLoading();
    }

    @Override
    public void onRequestRegParamSuccess(RegistrationParameters registrationParameters) {

        onFinishLoading();

        // These values replace the defaults and are written back into the hint.
        isHighLevelPass = registrationParameters.getRegPwdFormat();
        pwdMinLimit = registrationParameters.getRegPwdMin();
        pwdMaxLimit = registrationParameters.getRegPwdMax();
        // Same hint choice as setupForm, repeated because this reply arrives after the form was
        // first set up.
        if (isHighLevelPass == 2) {
            binding.newPasswordEditText.setHint(getString(R.string.change_login_password_new_hint_high_level,
                    "" + pwdMinLimit, "" + pwdMaxLimit));
        } else {
            binding.newPasswordEditText.setHint(getString(R.string.change_login_password_new_hint,
                    "" + pwdMinLimit, "" + pwdMaxLimit));
        }
    }

    private void changeLoginPasswordRx() {

        // A tap while any request is loading is ignored, so no duplicate change is sent.
        if (isLoading())
            return;

        onLoading();

        // Passwords are sent trimmed, matching exactly what the checks validated.
        String currentPassword = binding.currentPasswordEditText.getText().toString().trim();
        String newPassword = binding.newPasswordEditText.getText().toString().trim();

        GetKZSdkChangePasswordApi getKZSdkChangePasswordApi = new GetKZSdkChangePasswordApi(getApplicationContext());
        getKZSdkChangePasswordApi.setOldPassword(currentPassword);
        getKZSdkChangePasswordApi.setNewPassword(newPassword);

        // The outcome arrives in getKZSdkChangePasswordApiResponse or
        // getKZSdkChangePasswordApiThrowable.
        getmPresenter().getKZSdkChangePasswordApi(getApplicationContext(), getKZSdkChangePasswordApi);
    }

    @Override
    public void getKZSdkChangePasswordApiResponse(boolean isSuccess) {

        if (isSuccess) {
            setToast(getString(isSuccess ? R.string.change_login_password_transaction_success : R.string.change_login_password_transaction_fail), false);
            // After a change the stored password is outdated, so it is removed.
            KZGameCache.User.clearStoredPassword(this);
            if (isIntentFromLoginActivity()) {
                // In the login flow a fresh last-login time is saved before moving to the main
                // screen and finishing this one.
                KZGameCache.User.putLastLoginTimestamp(getApplicationContext(), Calendar.getInstance().getTimeInMillis());
                intentToNextClassAndFinish(MainActivity.class);
            } else {
                // Outside the login flow the user stays here with all three fields emptied.
                resetLoginPasswordEditText();
            }
        } else {
            setToast(getString(R.string.change_login_password_transaction_fail), false);
        }

        // Loading ends whether or not the change succeeded.
        onFinishLoading();
    }

    @Override
    public void getKZSdkChangePasswordApiThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());
        // A thrown error is only logged and ends loading; unlike a false response, it shows no
        // toast.
        onFinishLoading();
    }

    public class ViewBinding extends AbsViewBindings<ChangeLoginPasswordActivity> {
        /**
         * These initializers run after super(activity) returns, in declaration order, and before
         * setLoadingView in the constructor body.
         */
        private final AppCompatEditText currentPasswordEditText = findViewById(R.id.currentPasswordEditText);
        private final AppCompatEditText newPasswordEditText = findViewById(R.id.newPasswordEditText);
        private final AppCompatEditText confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText);
        private final LinearLayout memberRegButton = findViewById(R.id.memberRegButton);
        private final View keyboardCover = findViewById(R.id.keyboardCover);

        public ViewBinding(ChangeLoginPasswordActivity activity) {
            super(activity);
            setLoadingView(findViewById(R.id.progressBar));
        }
    }

    public int getIsHighLevel() {

        try {
            // Null extras throw here and yield format 1; a missing key gives 0.
            return getIntent().getExtras().getInt(IS_HIGH_LEVEL_KEY);
        } catch (Exception e) {
            return 1;
        }
    }

    public int getPasswordMaxLength() {

        try {
            return getIntent().getExtras().getInt(PASSWORD_MAX_LENGTH_KEY);
        } catch (Exception e) {
            // With no extras the current default (16) is returned.
            return pwdMaxLimit;
        }
    }

    public int getPasswordMinLength() {

        try {
            // Null extras throw here and fall back to the current minimum, 6 unless changed.
            return getIntent().getExtras().getInt(PASSWORD_MIN_LENGTH_KEY);
        } catch (Exception e) {
            return pwdMinLimit;
        }
    }

}
