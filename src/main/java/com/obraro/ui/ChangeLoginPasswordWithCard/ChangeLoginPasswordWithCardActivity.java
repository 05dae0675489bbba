/*
 * Screen that lets a user reset their login password by entering a new password twice plus a
 * bank-card value, then sending these through the presenter. Password length limits and the hint
 * style come from intent extras, or from a registration-parameters request when the max-length
 * extra reads 0; that request's success callback overwrites the limits. Text watchers re-run
 * checkData on every edit to dim or enable the submit button, and focus changes toggle the error
 * label of each password field. Presenter callbacks end the loading state and show a dialog on
 * success or on failure.
 */
package com.obraro.ui.ChangeLoginPasswordWithCard;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangePasswordWithCardApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.custom.CustomDialogReminder;
import com.obraro.util.Util;
import com.kzingsdk.requests.ObraroRequestException;

import timber.log.Timber;

public class ChangeLoginPasswordWithCardActivity extends AbsActivity<ChangeLoginPasswordWithCardPresenter> implements ChangeLoginPasswordWithCardContract.View , View.OnFocusChangeListener {
    /**
     * Intent extra keys read by the getters at the end of this class; INTENT_FROM_LOGIN also
     * controls back and up navigation.
     */
    public static final String LOGIN_NAME = "LOGIN_NAME";

    public static final String PASSWORD_MIN_LENGTH_KEY = "PASSWORD_MIN_LENGTH";
    public static final String PASSWORD_MAX_LENGTH_KEY = "PASSWORD_MAX_LENGTH";
    public static final String IS_HIGH_LEVEL_KEY = "IS_HIGH_LEVEL";

    public static final String INTENT_FROM_LOGIN = "IntentFromLoginActivity";
    private ViewBinding binding;
    private String loginName;

    /**
     * Defaults used until intent extras or the registration request replace them; a new password
     * must be pwdMinLimit to pwdMaxLimit characters, both inclusive.
     */
    private int pwdMinLimit = 6;
    private int pwdMaxLimit = 16;
    /**
     * Chooses which hint string updatePasswordHint shows (1, 2 or 3); it does not change what
     * checkNewPassword accepts.
     */
    private int isHighLevelPass = 1;

    /**
     * True until the field first gains focus, so that first focus hides the error instead of
     * flagging a field the user has not typed in yet.
     */
    private boolean npFirst = true;
    private boolean cpFirst = true;

    @Override
    public void onFocusChange(View view, boolean b) {
        // The bank card field shares this listener but has no case here, so focusing it shows or
        // hides no error.
        switch (view.getId()) {
            case R.id.confirmPasswordEditText:
                checkConfirmPasswordField(b);
                break;
            case R.id.newPasswordEditText:
                checkNewPasswordField(b);
                break;
        }
    }

    /**
     * First focus always hides the label; any later focus, or loss of focus, shows it when the two
     * passwords differ and hides it otherwise. E.g. new "abc123" and confirm "abc12" on blur shows
     * the label.
     */
    private void checkConfirmPasswordField(boolean hasFocus) {
        if (!checkRegPasswordIsMatched() && hasFocus && !cpFirst) {
            binding.confirmPasswordError.setVisibility(View.VISIBLE);
        } else if (hasFocus && cpFirst) {
            binding.confirmPasswordError.setVisibility(View.GONE);
            cpFirst = false;
        } else if (!hasFocus && !checkRegPasswordIsMatched()) {
            binding.confirmPasswordError.setVisibility(View.VISIBLE);
        } else {
            binding.confirmPasswordError.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as the confirm field, but driven by checkNewPassword.
     */
    private void checkNewPasswordField(boolean hasFocus) {
        if (!checkNewPassword() && hasFocus && !npFirst) {
            binding.newPasswordError.setVisibility(View.VISIBLE);
        } else if (hasFocus && npFirst) {
            binding.newPasswordError.setVisibility(View.GONE);
            npFirst = false;
        } else if (!hasFocus && !checkNewPassword()) {
            binding.newPasswordError.setVisibility(View.VISIBLE);
        } else {
            binding.newPasswordError.setVisibility(View.GONE);
        }
    }

    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBinding is created, because its field initializers
        // look up views and its constructor registers the progress bar.
        setContentView(R.layout.activity_change_login_password_with_card);
        binding = new ViewBinding(this);
        setupForm();
        handleKeyboardCover();
        setupActionBar();
        setupRedText();
        setDimming();
        binding.memberRegButton.setOnClickListener(view -> ChangeLoginPasswordWithCardRx());
        // The login name comes from the intent and is made read-only by removing its key listener;
        // this text is what gets sent as the user name.
        binding.currentLoginNameEditText.setText(getLoginName());
        binding.currentLoginNameEditText.setKeyListener(null);

        binding.newPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
        binding.newPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
        binding.confirmPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
        binding.confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

        binding.csLink.setOnClickListener(view -> {
            // Stores a "cs" preference, then switches to MainActivity and finishes this screen.
            KZGameCache.AppPreference.setCSPref(getApplicationContext(), "cs");
            intentToNextClassAndFinish(MainActivity.class);
        });
    }

    /**
     * Attaches the same watcher and focus listener to all three inputs; the button state is
     * recomputed only when text changes, not when the form is first built.
     */
    private void setDimming() {
        for (AppCompatEditText editText : new AppCompatEditText[]{
                binding.confirmPasswordEditText,
                binding.newPasswordEditText,
                binding.bindBankCardEditText
        }) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setButtonStatus();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            editText.setOnFocusChangeListener(this);
        }
    }

    /**
     * Dimmed and disabled whenever checkData fails, so the submit tap is only reachable with a
     * passing form.
     */
    private void setButtonStatus() {
        if (!checkData()) {
            binding.memberRegButton.setAlpha(0.6f);
            binding.memberRegButton.setEnabled(false);
        } else {
            binding.memberRegButton.setAlpha(1.0f);
            binding.memberRegButton.setEnabled(true);
        }
    }

    private void setupRedText() {
        binding.loginNameError.setText(getResources().getString(R.string.change_password_name_error));
        binding.newPasswordError.setText(getResources().getString(R.string.change_password_new_password_error));
        binding.confirmPasswordError.setText(getResources().getString(R.string.change_password_confirm_password_error));
        binding.bankCardError.setText(getResources().getString(R.string.change_password_bank_card_error));
    }


    @Override
    public String getActivityTitle() {
        return getString(R.string.change_login_password_activity_title);
    }

    @Override
    public ChangeLoginPasswordWithCardPresenter createPresenter() {
        return new ChangeLoginPasswordWithCardPresenter();
    }

    private void setupActionBar() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // When opened from login the up arrow is hidden, in line with onBackPressed ignoring
            // back in that case.
            if (isIntentFromLoginActivity()) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            }
        }
    }

    private void setupForm() {
        checkIntentIfExist();
        updatePasswordHint();
    }

    /**
     * Formats the chosen hint with the current limits, e.g. 6 and 16; a level outside 1 to 3
     * leaves the hint unchanged.
     */
    private void updatePasswordHint() {
        switch (isHighLevelPass) {
            case 1:
                binding.newPasswordEditText.setHint(getString(R.string.change_login_password_new_hint_high_level, pwdMinLimit + "", pwdMaxLimit + ""));
                break;
            case 2:
                binding.newPasswordEditText.setHint(getString(R.string.change_login_password_new_hint, pwdMinLimit + "", pwdMaxLimit + ""));
                break;
            case 3:
                binding.newPasswordEditText.setHint(getString(R.string.change_login_password_third_hint, pwdMinLimit + "", pwdMaxLimit + ""));
                break;
        }
    }

    /**
     * A bundle without PASSWORD_MAX_LENGTH yields 0 and starts the registration request. With no
     * extras at all, getPasswordMaxLength hits its catch and returns the current 16, so the
     * defaults 6, 16 and level 1 are kept and no request is made.
     */
    private void checkIntentIfExist() {
        loginName = getLoginName();
        if (getPasswordMaxLength() == 0) {
            requestRegApi();
        } else {
            isHighLevelPass = getIsHighLevel();
            pwdMinLimit = getPasswordMinLength();
            pwdMaxLimit = getPasswordMaxLength();
        }
    }

    private void requestRegApi() {
        // Ends any running loading state before starting a new one; the limits change later, in
        // onRequestRegParamSuccess.
        if (isLoading()) {
            onFinishLoading();
        }
        onLoading();
        getmPresenter().requestRegParamRx(getApplicationContext());
    }

    private void handleKeyboardCover() {
        // The cover is visible only while the keyboard is shown, so a tap on it closes the
        // keyboard.
        binding.keyboardCover.setOnClickListener(v -> {
            if (binding != null && binding.keyboardCover != null) {
                if (binding.keyboardCover.getVisibility() == View.VISIBLE) {
                    hideKeyboard();
                }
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
     * All three checks must pass: the new password's length and pattern, its equality with the
     * confirmation, and a non-blank bank card value.
     */
    private boolean checkData() {
        if (!checkNewPassword()) {
            return false;
        }
        if (!checkRegPasswordIsMatched()) {
            return false;
        }
        if (!checkBank()) {
            return false;
        }
        return true;
    }


    private boolean checkBank() {
        // Only emptiness after trimming is checked; any non-blank text passes.
        if (binding.bindBankCardEditText.getText().toString().trim().isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean checkNewPassword() {
        String password = binding.newPasswordEditText.getText().toString().trim();
        // Length is measured on the trimmed text. The pattern allows only letters and digits with
        // at least one of each, e.g. "abc123" passes while "abcdef", "123456" and "abc_12" fail.
        if (password.length() < pwdMinLimit || password.length() > pwdMaxLimit) {
            return false;
        } else if (!password.matches("^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$")) {
            return false;
        }
        return true;
    }

    private boolean checkRegPasswordIsMatched() {
        // Both sides are trimmed before comparing, so extra leading or trailing spaces in either
        // field do not cause a mismatch.
        if (!binding.newPasswordEditText.getText().toString().trim().equals(binding.confirmPasswordEditText.getText().toString().trim())) {
            return false;
        }
        return true;
    }


    /**
     * Clears the three editable inputs; the read-only login name is kept.
     */
    public void resetLoginPasswordEditText() {
        if (binding != null) {
            binding.newPasswordEditText.setText("");
            binding.confirmPasswordEditText.setText("");
            binding.bindBankCardEditText.setText("");
        }
    }

    public boolean isIntentFromLoginActivity() {
        // Without extras the screen is treated as not opened from login.
        if (getIntent().getExtras() == null) {
            return false;
        }
        return getIntent().getExtras().getBoolean(INTENT_FROM_LOGIN);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed when opened from login.
        if (isIntentFromLoginActivity()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestRegParamFailed(String tag, Throwable throwable) {
        // Failure is only logged; the limits from the intent or the defaults stay in use.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void onRequestRegParamSuccess(RegistrationParameters params) {
        onFinishLoading();
        // Server values replace the limits, then the hint is rebuilt to show them.
        isHighLevelPass = params.getRegPwdFormat();
        pwdMinLimit = params.getRegPwdMin();
        pwdMaxLimit = params.getRegPwdMax();
        updatePasswordHint();
    }

    private void ChangeLoginPasswordWithCardRx() {
        // Taps during loading are ignored, which prevents a second request; form validity is not
        // rechecked here, so only the button's enabled state stands before this request.
        if (isLoading()) {
            return;
        }
        onLoading();
        String newPassword = binding.newPasswordEditText.getText().toString().trim();
        String userName = binding.currentLoginNameEditText.getText().toString().trim();
        String bankKey = binding.bindBankCardEditText.getText().toString().trim();
        GetKZSdkChangePasswordWithCardApi api = new GetKZSdkChangePasswordWithCardApi(getApplicationContext());
        api.setPassword(newPassword);
        api.setUserName(userName);
        // The bank card value is sent through the last-digit setter.
        api.setLastDigit(bankKey);
        getmPresenter().getKZSdkChangePasswordWithCardApi(getApplicationContext(), api);
    }

    @Override
    public void getKZSdkChangePasswordApiResponse(boolean isSuccess) {
        // On success the stored password is cleared and a non-cancelable dialog appears whose
        // button finishes the screen; a false result only ends loading, with no message.
        if (isSuccess) {
            KZGameCache.User.clearStoredPassword(this);
            CustomDialogReminder.getInstance()
                    .setIsCancelable(false)
                    .setNeedCountDown(false)
                    .setDialogMessage(getResources().getString(R.string.change_password_with_card_success))
                    .setButtonMessage(getResources().getString(R.string.util_move_to_login))
                    .setButtonRunnable(() -> {
                        finish();
                    })
                    .show(getSupportFragmentManager());
            KZGameCache.User.clearStoredPassword(this);
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkChangePasswordApiThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
        // The dialog shows the throwable's message, and its button runs an empty action.
        CustomDialogReminder.getInstance()
                .setTick(false)
                .setIsCancelable(false)
                .setButtonMessage(getResources().getString(R.string.util_try_again))
                .setNeedCountDown(false)
                .setDialogMessage(throwable.getMessage())
                .setButtonRunnable(() -> {
                })
                .show(getSupportFragmentManager());
        // Status code 23010 makes the bank card field visible; other errors leave the layout as it
        // is.
        if (throwable instanceof ObraroRequestException && ((ObraroRequestException) throwable).getObraroStatusCode().compareTo(23010) == 0) {
            binding.bindBankCardEditText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each getter falls back when getExtras() is null: the catch returns 1 here, the current field
     * values for the two lengths, and an empty login name.
     */
    public int getIsHighLevel() {
        try {
            return getIntent().getExtras().getInt(IS_HIGH_LEVEL_KEY);
        } catch (Exception e) {
            return 1;
        }
    }

    public int getPasswordMaxLength() {
        try {
            return getIntent().getExtras().getInt(PASSWORD_MAX_LENGTH_KEY);
        } catch (Exception e) {
            return pwdMaxLimit;
        }
    }

    public int getPasswordMinLength() {
        try {
            return getIntent().getExtras().getInt(PASSWORD_MIN_LENGTH_KEY);
        } catch (Exception e) {
            return pwdMinLimit;
        }
    }

    public String getLoginName() {
        try {
            return getIntent().getExtras().getString(LOGIN_NAME);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Java runs these field initializers after super(activity), so the layout must already be set
     * when this is constructed.
     */
    public class ViewBinding extends AbsViewBindings<ChangeLoginPasswordWithCardActivity> {
        private AppCompatEditText newPasswordEditText = findViewById(R.id.newPasswordEditText);
        private AppCompatEditText confirmPasswordEditText = findViewById(R.id.confirmPasswordEditText);
        private AppCompatEditText currentLoginNameEditText = findViewById(R.id.currentLoginNameEditText);
        private AppCompatEditText bindBankCardEditText = findViewById(R.id.bindBankCardEditText);

        private LinearLayout bindBankCardContainer = findViewById(R.id.bindBankCardContainer);
        private LinearLayout currentLoginNameContainer = findViewById(R.id.currentLoginNameContainer);

        private LinearLayout memberRegButton = findViewById(R.id.memberRegButton);

        private TextView loginNameError = findViewById(R.id.loginNameError);
        private TextView newPasswordError = findViewById(R.id.newPasswordError);
        private TextView confirmPasswordError = findViewById(R.id.confirmPasswordError);
        private TextView bankCardError = findViewById(R.id.bankCardError);
        private TextView csLink = findViewById(R.id.csLink);
        private View keyboardCover = findViewById(R.id.keyboardCover);

        public ViewBinding(ChangeLoginPasswordWithCardActivity activity) {
            super(activity);

            // Hands the progress bar to the activity as its loading view.
            ChangeLoginPasswordWithCardActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }
}
