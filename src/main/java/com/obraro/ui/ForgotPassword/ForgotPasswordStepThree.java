/*
 * Collects a new password twice for the last step of password recovery and hands it to the host
 * PasswordRecoveryActivity. One TextWatcher is shared by both fields. After each edit it turns on
 * the focused field's visibility toggle only while that field has text, and it re-evaluates the
 * submit button. The submit button gets a click listener only once both trimmed fields are
 * non-empty. On click the two values must match; the recovery method then chooses the email reset,
 * which sends only the password, or the phone reset, which sends both values. The recovery method
 * is kept both in a field and in the arguments, so it is available again after the fragment is
 * recreated.
 */
package com.obraro.ui.ForgotPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RECOVERY_METHOD;

public class ForgotPasswordStepThree extends AbsFragment {

    /**
     * Assigned in findViewById, so the watcher and the button helpers only work after the view has
     * been created.
     */
    private ViewBinding binding;
    private RECOVERY_METHOD recoverMethod;
    private static final String ARG_RECOVER_METHOD = "recoverMethod";

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Only the focused field has its toggle changed, so typing in one field never touches
            // the other field's toggle; the toggle is on when that field is non-empty.
            if(binding.recoverPwdNewPassword.isFocused())
                binding.recoverPwdNewPasswordInputLayout.setPasswordVisibilityToggleEnabled(!TextUtils.isEmpty(binding.recoverPwdNewPassword.getText().toString()));

            if(binding.recoverPwdConfirmPassword.isFocused())
                binding.recoverPwdConfirmPasswordInputLayout.setPasswordVisibilityToggleEnabled(!TextUtils.isEmpty(binding.recoverPwdConfirmPassword.getText().toString()));

            updateSubmitButtonState();
        }
    };

    /**
     * The recovery method is set on the instance and kept in the arguments Bundle.
     */
    public static ForgotPasswordStepThree newInstance(RECOVERY_METHOD recoverMethod) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_RECOVER_METHOD, recoverMethod);

        ForgotPasswordStepThree fragment = new ForgotPasswordStepThree();
        // The setter gives the value at once, while the Bundle copy is what onCreate reads back
        // after the system rebuilds the fragment with an empty field.
        fragment.setRecoverMethod(recoverMethod);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation through the no-argument constructor the field is null, so it is
        // restored from the arguments; a value already set by newInstance is left as it is.
        if (recoverMethod == null && getArguments() != null) {
            recoverMethod = (RECOVERY_METHOD) getArguments().getSerializable(ARG_RECOVER_METHOD);
        }

        setTitle(getResources().getString(R.string.forgot_password_change_the_password));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pushes the title set in onCreate to the host action bar on every resume, so the title is
        // shown again when this step returns to the foreground.
        getHostActivity().setActionBarTitle(this);
    }

    @Nullable
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {

        // Inflating here, before onViewCreated, means the views exist when onViewCreated sets the
        // hint and attaches the watcher.
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_password_step_three);
        return binding.getRootView();
    }

    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {

        /**
         * Java runs these field initializers after super(...) returns, so each lookup happens
         * against the layout handed to the base constructor.
         */
        private AppCompatEditText recoverPwdNewPassword = (AppCompatEditText) findViewById(R.id.recoverPwdNewPassword);
        private AppCompatEditText recoverPwdConfirmPassword = (AppCompatEditText) findViewById(R.id.recoverPwdConfirmPassword);

        private LinearLayout recoverPwdSubmitButton = (LinearLayout) findViewById(R.id.recoverPwdSubmitButton);

        private TextInputLayout recoverPwdNewPasswordInputLayout = (TextInputLayout) findViewById(R.id.recoverPwdNewPasswordInputLayout);
        private TextInputLayout recoverPwdConfirmPasswordInputLayout = (TextInputLayout) findViewById(R.id.recoverPwdConfirmPasswordInputLayout);

        private View rootView = (View) findViewById(R.id.rootView);

        public ViewBinding(Fragment fragment, @Nullable ViewGroup container, int id) {

            super(fragment, container, id);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes 6 and 16 as the format arguments of the hint string.
        binding.recoverPwdNewPassword.setHint(getResources().getString(R.string.forgot_password_new_password_hint, "6", "16"));

        // Add text watcher
        binding.recoverPwdNewPassword.addTextChangedListener(textWatcher);
        binding.recoverPwdConfirmPassword.addTextChangedListener(textWatcher);

        // First enter state
        updateSubmitButtonState();
    }

    private View.OnClickListener step3OnClickListener() {

        return view -> {

            // Both values are trimmed, so leading and trailing spaces are dropped from the
            // password that is sent.
            String password = binding.recoverPwdNewPassword.getText().toString().trim();
            String passwordConfirm = binding.recoverPwdConfirmPassword.getText().toString().trim();

            // Any method other than EMAIL takes the phone branch, which also passes the
            // confirmation to the phone reset.
            if (recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                if (checkIsPasswordMatched()) {
                    getHostActivity().resetPasswordByEmailRx(password);
                }
            } else {
                if (checkIsPasswordMatched()) {
                    getHostActivity().resetPasswordByPhone(password, passwordConfirm);
                }
            }

        };
    }

    private boolean checkIsPasswordMatched() {

        // Compares the trimmed texts, so "abc " and "abc" count as equal; on a mismatch a toast is
        // shown, false is returned and no reset call is made.
        if (!binding.recoverPwdNewPassword.getText().toString().trim().equals(binding.recoverPwdConfirmPassword.getText().toString().trim())) {
            setToast(getResources().getString(R.string.forgot_password_both_password_must_be_same), true);
            return false;
        }
        return true;
    }

    private void setRecoverMethod(RECOVERY_METHOD method) {
        this.recoverMethod = method;
    }

    private PasswordRecoveryActivity getHostActivity() {
        return (PasswordRecoveryActivity) getActivity();
    }

    private void updateSubmitButtonState() {

        boolean newPasswordStatus = !TextUtils.isEmpty(binding.recoverPwdNewPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(binding.recoverPwdConfirmPassword.getText().toString().trim());

        // A fresh listener is built on each call, and null is set when either field is empty, so
        // taps then do nothing. Example: new "abc" with an empty confirm gives false, so there is
        // no listener and alpha is 0.5.
        binding.recoverPwdSubmitButton.setOnClickListener(newPasswordStatus ? step3OnClickListener() : null);
        binding.recoverPwdSubmitButton.setAlpha(newPasswordStatus ? 1.0f : 0.5f);
    }
}
