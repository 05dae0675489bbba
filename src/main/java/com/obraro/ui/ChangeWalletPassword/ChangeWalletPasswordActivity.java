/*
 * Collects and checks the input for changing the withdraw (wallet) password, then passes it to the
 * presenter. findViewByID builds the bindings, reads the intent extras into the format fields and
 * wires the listeners. After that, every text change re-runs checkData to enable or dim the submit
 * button, and a submit click checks again before calling the presenter. The presenter answers
 * through getKZSdkChangeWithdrawPasswordAPIResponse, which shows a toast, clears the fields,
 * stores the outcome in a static flag and closes the screen. Two static flags carry results to
 * other screens for the whole process.
 */
package com.obraro.ui.ChangeWalletPassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.util.Util;

public class ChangeWalletPasswordActivity extends AbsActivity<ChangeWalletPasswordPresenter> implements ChangeWalletPasswordContract.View, View.OnFocusChangeListener {
    public static final String
            PASSWORD_MAX_LENGTH_KEY = "PASSWORD_MAX_LENGTH",
            PASSWORD_MIN_LENGTH_KEY = "PASSWORD_MIN_LENGTH",
            IS_HIGH_LEVEL_KEY = "IS_HIGH_LEVEL",
            WITHDRAW_PASSWORD_FORMAT_KEY = "WITHDRAW_PASSWORD_FORMAT",
            INTENT_FROM_WITHDRAWAL = "IntentFromWithdrawalActivity";

    /**
     * Set to the API result just before the screen finishes, so the calling screen can read it
     * through isChangedWithdrawalPasswordSuccess; nothing here resets it to false.
     */
    public static boolean CHANGED_WITHDRAWAL_PASSWORD_SUCCESS = false;

    /**
     * Set to true when the user backs out of this screen; nothing here sets it back to false.
     */
    public static boolean DIRECT_PAGE_FROM_WITHDRAWAL_MODULE = false;

    public static boolean isDirectPageFromWithdrawalModule() {
        return DIRECT_PAGE_FROM_WITHDRAWAL_MODULE;
    }

    public static boolean isChangedWithdrawalPasswordSuccess() {
        return CHANGED_WITHDRAWAL_PASSWORD_SUCCESS;
    }

    /**
     * Defaults that setupForm replaces with intent extras; the getters fall back to these only
     * when reading the extras throws.
     */
    private int pwdMinLimit = 6,
            pwdMaxLimit = 16;

    /**
     * True only when the IS_HIGH_LEVEL extra equals 2.
     */
    private boolean isHighLevelPass = false;

    /**
     * Chooses both the new-password hint in setupForm and the rule in checkNewPassword: 1 means
     * mixed letters and digits, 3 means six digits, and any other value means short alphanumeric.
     */
    private int wdPswFormat = 1;

    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBindings is built, because its field initialisers look
        // up the views as soon as the object is constructed.
        setContentView(R.layout.activity_account_wallet_password);
        binding = new ViewBindings(this);
        // setupForm sets the hint on a bound field, so it has to run after binding is assigned.
        setupForm();
        handleKeyboardCover();

        enhanceExperience();

        // The account-password row appears only when the client needs the login password to set a
        // first wallet password and the user has none yet. The current-password row appears only
        // when one exists. checkAccountPassword and checkCurrentPassword read these visibilities.
        binding.currentAccPassword.setVisibility(((KZApplication.getClientInstantInfo().getInitWdPwdNeedLoginPwd() && !KZApplication.getMainPageInfo().hasWdPassword()) ? View.VISIBLE : View.GONE));
        binding.currentWalletPassword.setVisibility((KZApplication.getMainPageInfo().hasWdPassword() ? View.VISIBLE : View.GONE));

        binding.accountWalletSubmitBtn.setOnClickListener(view -> {
            // The whole form is checked again here, because the button is only dimmed after a text
            // change and stays clickable before the first edit.
            if (checkData()){
                changeWalletPasswordRx();
            }
        });

        // Reapply the custom font and keep the input masked
        binding.accountWalletNewPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this),Typeface.NORMAL);
        binding.accountWalletNewPasswordEditText.setTransformationMethod( new PasswordTransformationMethod() );
        binding.accountWalletConfirmPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this),Typeface.NORMAL);
        binding.accountWalletConfirmPasswordEditText.setTransformationMethod( new PasswordTransformationMethod() );
        binding.accountWalletCurrentPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this),Typeface.NORMAL);
        binding.accountWalletCurrentPasswordEditText.setTransformationMethod( new PasswordTransformationMethod() );
        binding.accountWalletAccPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this),Typeface.NORMAL);
        binding.accountWalletAccPasswordEditText.setTransformationMethod( new PasswordTransformationMethod() );
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.account_change_wallet_title);
    }

    @Override
    public ChangeWalletPasswordPresenter createPresenter() {
        return new ChangeWalletPasswordPresenter();
    }

    /**
     * The checks run in form order and stop at the first failure; a hidden row counts as passing.
     */
    private boolean checkData() {
        if (!checkAccountPassword()){
            return false;
        }

        if (!checkCurrentPassword()){
            return false;
        }

        if (!checkNewPassword()){
            return false;
        }

        return checkWalletPasswordIsMatched();
    }

    /**
     * Runs on every keystroke in any of the four fields: invalid data makes the button unclickable
     * at half opacity, and valid data restores it.
     */
    private boolean setRegButtonStatus(){
        if (!checkData()){
            binding.accountWalletSubmitBtn.setClickable(false);
            binding.accountWalletSubmitBtn.setAlpha(0.5f);
            return false;
        }else {
            binding.accountWalletSubmitBtn.setClickable(true);
            binding.accountWalletSubmitBtn.setAlpha(1f);
        }
        return true;
    }

    /**
     * Returns true when the field that fired the editor action is invalid, which consumes the
     * keyboard action so the IME does not move on. For example, pressing next on a confirm field
     * that does not match the new password returns true.
     */
    private boolean checkRegData(int resId) {
        switch (resId) {
            case R.id.accountWalletAccPasswordEditText:
                if (!checkAccountPassword()){
                    return true;
                }
                break;
            case R.id.accountWalletCurrentPasswordEditText:
                if(!checkCurrentPassword()){
                    return true;
                }
                break;
            case R.id.accountWalletNewPasswordEditText:
                if(!checkNewPassword()){
                    return true;
                }
                break;
            case R.id.accountWalletConfirmPasswordEditText:
                if(!checkWalletPasswordIsMatched()){
                    return true;
                }
                break;
            default:
                break;
        }

        return false;
    }

    private void enhanceExperience() {
        for (AppCompatEditText editText : new AppCompatEditText[] {
                binding.accountWalletAccPasswordEditText,
                binding.accountWalletConfirmPasswordEditText,
                binding.accountWalletCurrentPasswordEditText,
                binding.accountWalletNewPasswordEditText}){
            editText.setOnEditorActionListener((view, actionId, event) -> {
                int resId = view.getId();
                return checkRegData(resId);
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    // Re-checks the whole form rather than only the edited field, because the
                    // confirm match depends on two fields.
                    setRegButtonStatus();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // The shared focus listener is the empty onFocusChange below.
            editText.setOnFocusChangeListener(this);
        }
    }

    /**
     * Works on the trimmed text, and empty text always fails. Format 1 needs 6 to 16 characters
     * with at least one letter and one digit: "abc123" passes, while "abcdef" and "123456" fail.
     * Format 3 needs exactly six digits, so "123456" passes. Any other format accepts 1 to 6
     * letters or digits.
     */
    private boolean checkNewPassword(){
        String newPassword = binding.accountWalletNewPasswordEditText.getText().toString().trim();
        if (newPassword.isEmpty()){
            return false;
        }

        if (wdPswFormat == 1) {
            return newPassword.length() >= 6 && newPassword.length() <= 16
                    && newPassword.matches("^([a-zA-Z]+[0-9][a-zA-Z0-9]*)|([0-9]+[a-zA-Z][a-zA-Z0-9]*)$");
        } else if (wdPswFormat == 3) {
            return newPassword.length() == 6 && newPassword.matches("\\d+");
        } else {
            return newPassword.length() <= 6 && newPassword.matches("^[a-zA-Z0-9]*$");
        }
    }

    /**
     * Unlike the account password, this value is not trimmed, so a field holding only spaces
     * passes.
     */
    private boolean checkCurrentPassword(){
        if (binding.currentWalletPassword.getVisibility() == View.VISIBLE){
            return !binding.accountWalletCurrentPasswordEditText.getText().toString().isEmpty();
        }
        return true;
    }

    private boolean checkAccountPassword(){
        if (binding.currentAccPassword.getVisibility() == View.VISIBLE){
            return !binding.accountWalletAccPasswordEditText.getText().toString().trim().isEmpty();
        }
        return true;
    }

    /**
     * Both sides are trimmed, so "abc123 " matches "abc123". Two empty strings also match, but
     * checkData rejects an empty new password before it gets here.
     */
    private boolean checkWalletPasswordIsMatched(){
        String newPassword = binding.accountWalletNewPasswordEditText.getText().toString().trim();
        String confirmNewPassword = binding.accountWalletConfirmPasswordEditText.getText().toString().trim();
        return newPassword.equals(confirmNewPassword);
    }

    /**
     * The cover is only visible while the keyboard is up (see onKeyboardShow and
     * onKeyboardDismiss), so tapping it hides the keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(v -> {
            if (binding != null &&
                    binding.keyboardCover != null &&
                    binding.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    /**
     * The account-password field is left as it is; only the wallet password fields are cleared.
     */
    private void resetWalletPasswordTextView() {
        if (binding.currentWalletPassword.getVisibility() == View.VISIBLE){
            binding.accountWalletCurrentPasswordEditText.setText("");
        }
        binding.accountWalletNewPasswordEditText.setText("");
        binding.accountWalletConfirmPasswordEditText.setText("");
    }

    @Override
    public void getKZSdkChangeWithdrawPasswordAPIResponse(Boolean result) {
        if (result) {
            setToast(getString(R.string.change_login_password_transaction_success), false);
        } else {
            setToast(getString(R.string.change_login_password_transaction_fail), false);
        }
        resetWalletPasswordTextView();
        CHANGED_WITHDRAWAL_PASSWORD_SUCCESS = result;
        finish();
    }

    /**
     * The values are trimmed the same way the checks trim them; the presenter decides whether to
     * send the account password.
     */
    private void changeWalletPasswordRx() {
        String accountPassword = binding.accountWalletAccPasswordEditText.getText().toString().trim();
        String currentPassword = binding.accountWalletCurrentPasswordEditText.getText().toString().trim();
        String newPassword = binding.accountWalletNewPasswordEditText.getText().toString().trim();
        getmPresenter().callChangeWalletPasswordApi(ChangeWalletPasswordActivity.this,
                accountPassword, currentPassword, newPassword);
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
     * Each getter reads one intent extra, and the format value is kept both in the field and in
     * the local used to pick the hint.
     */
    private void setupForm() {
        isHighLevelPass = this.getIsHighLevel();
        pwdMinLimit = this.getPasswordMinLength();
        pwdMaxLimit = this.getPasswordMaxLength();
        int wdPswFormatKey = wdPswFormat = this.getWithdrawPasswordFormatKey();
        if (wdPswFormatKey == 1) {
            binding.accountWalletNewPasswordEditText.setHint(getString(R.string.member_reg_withdraw_password_format_1_new_hint));
        } else if (wdPswFormatKey == 3) {
            binding.accountWalletNewPasswordEditText.setHint(getString(R.string.password_hint_v2));
        } else {
            binding.accountWalletNewPasswordEditText.setHint(getString(R.string.member_reg_withdraw_password_format_2_new_hint));
        }

    }

    /**
     * Bundle.getInt gives 0 for a missing key, so a missing extra gives false. An exception, such
     * as from null extras, also leaves false.
     */
    public boolean getIsHighLevel() {
        boolean result = false;

        try {
            Bundle b = this.getIntent().getExtras();
            int value = b.getInt(ChangeWalletPasswordActivity.IS_HIGH_LEVEL_KEY);

            if (value == 2) {
                result = true;
            }

        } catch (Exception e) {
        }

        return result;
    }

    /**
     * The fallback applies only when reading throws, for example with null extras. Extras without
     * this key give 0 instead of the default of 16.
     */
    public int getPasswordMaxLength() {
        int result;

        try {
            Bundle b = this.getIntent().getExtras();
            result = b.getInt(ChangeWalletPasswordActivity.PASSWORD_MAX_LENGTH_KEY);
        } catch (Exception e) {
            result = pwdMaxLimit;
        }

        return result;
    }

    /**
     * With no extras at all the result is 1. With extras but no format key, getInt gives 0, which
     * uses the "other" rule (1 to 6 alphanumerics).
     */
    public int getWithdrawPasswordFormatKey() {
        int result;

        try {
            Bundle b = this.getIntent().getExtras();
            result = b.getInt(ChangeWalletPasswordActivity.WITHDRAW_PASSWORD_FORMAT_KEY);
        } catch (Exception e) {
            result = 1;
        }

        return result;
    }

    /**
     * Follows the same pattern as getPasswordMaxLength: an exception keeps the current default of
     * 6, and a missing key gives 0.
     */
    public int getPasswordMinLength() {
        int result;

        try {
            Bundle b = this.getIntent().getExtras();
            result = b.getInt(ChangeWalletPasswordActivity.PASSWORD_MIN_LENGTH_KEY);
        } catch (Exception e) {
            result = pwdMinLimit;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The flag is set after super.onBackPressed and stays set for the rest of the process.
        DIRECT_PAGE_FROM_WITHDRAWAL_MODULE = true;
    }

    public boolean isIntentFromWithdrawalActivity() {
        try {
            // getBoolean gives false for a missing key, and null extras throw, which also gives
            // false.
            return this.getIntent().getExtras().getBoolean(ChangeWalletPasswordActivity.INTENT_FROM_WITHDRAWAL);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }

    private ViewBindings binding;
    /**
     * All fields are looked up during construction, so an instance can only be made after
     * setContentView.
     */
    public class ViewBindings extends AbsViewBindings<ChangeWalletPasswordActivity> {
        private AppCompatEditText accountWalletCurrentPasswordEditText = findViewById(R.id.accountWalletCurrentPasswordEditText),
                accountWalletNewPasswordEditText = findViewById(R.id.accountWalletNewPasswordEditText),
                accountWalletConfirmPasswordEditText = findViewById(R.id.accountWalletConfirmPasswordEditText),
                accountWalletAccPasswordEditText = findViewById(R.id.accountWalletAccPasswordEditText);

        private LinearLayout accountWalletSubmitBtn = findViewById(R.id.accountWalletSubmitBtn),
                currentWalletPassword = findViewById(R.id.currentWalletPassword),
                currentAccPassword = findViewById(R.id.currentAccPassword);

        private View keyboardCover = findViewById(R.id.keyboardCover);

        public ViewBindings(ChangeWalletPasswordActivity bindings) {
            super(bindings);
            // Registers the layout's progress bar as the loading view used by the activity's
            // loading state.
            ChangeWalletPasswordActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }
}
