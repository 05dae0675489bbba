/*
 * Shows the account identifier and a verification code field for the middle step of password
 * recovery, and forwards both actions to PasswordRecoveryActivity. When the view is created, the
 * recovery method chooses the identifier field's input type; the field is then filled with the
 * username from the arguments and disabled. The send-code button asks the host for an SMS or an
 * email code. The submit button gets a listener only once both fields have trimmed text, and it
 * sends the typed code to the matching verify call. A shared TextWatcher recomputes both buttons
 * after each edit, and the recovery method is saved to and restored from the instance state under
 * the fragment's tag.
 */
package com.obraro.ui.ForgotPassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RECOVERY_METHOD;
import com.obraro.util.Util;

public class ForgotPasswordStepTwo extends AbsFragment {

    private ViewBinding binding;

    /**
     * Set only through newInstance and not kept in the arguments, so after recreation it comes
     * solely from the instance state read in onViewCreated.
     */
    private RECOVERY_METHOD recoverMethod;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both button states depend on the field contents, so each edit recomputes both of
            // them.
            updateSendVerificationButtonState();
            updateSubmitButtonState();
        }
    };

    public static ForgotPasswordStepTwo newInstance(RECOVERY_METHOD recoverMethod, String username) {

        Bundle args = new Bundle();
        ForgotPasswordStepTwo fragment = new ForgotPasswordStepTwo();

        // The username is kept in the arguments and shown in the verify method field
        args.putString(PasswordRecoveryActivity.USERNAME, username);
        fragment.setRecoverMethod(recoverMethod);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {

        // Inflating here, before onViewCreated, means the views exist when onViewCreated
        // configures them and attaches listeners.
        binding = new ViewBinding(this, container, R.layout.fragment_forgot_password_step_two);
        return binding.getRootView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getResources().getString(R.string.forgot_password_verify_identity));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pushes the title set in onCreate to the host action bar on every resume.
        getHostActivity().setActionBarTitle(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the value that onSaveInstanceState wrote under the same tag key; on first creation
        // the value set by newInstance is kept.
        if(savedInstanceState != null)
            recoverMethod = (RECOVERY_METHOD) savedInstanceState.getSerializable(getTag());

        // A switch on a null enum throws, so recoverMethod must have been set by newInstance or
        // restored above before this runs.
        switch (recoverMethod) {

            case PHONE:
                binding.recoverPwdVerifyMethodEditText.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.NORMAL);
                // Phone mode limits the field to number input and fills it with the phone number
                // the host stored during the account match.
                binding.recoverPwdVerifyMethodEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.recoverPwdVerifyMethodEditText.setHint(
                        getResources().getString(R.string.password_recovery_by_email_username_placeholder)
                );
                binding.recoverPwdVerifyCodeEditText.setHint(getResources().getString(R.string.updateuserprofile_label_otp));
                binding.recoverPwdVerifyMethodEditText.setText(getHostActivity().getPhone());
                binding.recoverPwdVerifyMethodEditText.setEnabled(false);

                break;

            case EMAIL:
                binding.recoverPwdVerifyMethodEditText.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.NORMAL);
                // Email mode uses plain text input and fills the field with the email address the
                // host stored during the account match.
                binding.recoverPwdVerifyMethodEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.recoverPwdVerifyMethodEditText.setHint(
                        getResources().getString(R.string.password_recovery_by_email_username_placeholder)
                );
                binding.recoverPwdVerifyCodeEditText.setHint(getResources().getString(R.string.updateuserprofile_label_otp));
                binding.recoverPwdVerifyMethodEditText.setText(getHostActivity().getEmail());
                binding.recoverPwdVerifyMethodEditText.setEnabled(false);

                break;
        }
        // Runs after either branch, so the field ends up showing the username from the arguments
        // in place of the phone or email set in the switch, and it stays disabled.
        binding.recoverPwdVerifyMethodEditText.setText(getUsername());
        binding.recoverPwdVerifyMethodEditText.setEnabled(false);

        binding.recoverPwdSendVerifyCodeButton.setOnClickListener(v -> {

            // PHONE requests an SMS code and any other method requests an email code; the button
            // is passed along so the host's countdown can disable and relabel it.
            if (recoverMethod.equals(RECOVERY_METHOD.PHONE)) {
                getHostActivity().sendSmsVerificationCodeRx(binding.recoverPwdSendVerifyCodeButton);
            } else {
                getHostActivity().sendVerifyCodeViaEmailRx(binding.recoverPwdSendVerifyCodeButton);
            }

        });

        // Text watcher
        binding.recoverPwdVerifyCodeEditText.addTextChangedListener(textWatcher);
        binding.recoverPwdVerifyMethodEditText.addTextChangedListener(textWatcher);

        // Updating the state of the send button and submit button
        updateSendVerificationButtonState();
        // At first the send button is enabled whenever the username is non-empty, and submit stays
        // dimmed until a code is typed.
        updateSubmitButtonState();
    }

    String getUsername() {
        // Reads the username that newInstance stored under the activity's USERNAME key;
        // getArguments() returns null for an instance created without arguments.
        return getArguments().getString(PasswordRecoveryActivity.USERNAME);
    }

    private class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {

        private final AppCompatEditText recoverPwdVerifyMethodEditText;
        private final AppCompatEditText recoverPwdVerifyCodeEditText;
        private final TextView recoverPwdSendVerifyCodeButton;
        private final LinearLayout recoverPwdSubmitButton;

        public ViewBinding(Fragment fragment, @Nullable ViewGroup container, int id) {

            super(fragment, container, id);

            recoverPwdVerifyMethodEditText = (AppCompatEditText) findViewById(R.id.recoverPwdVerifyMethodEditText);
            recoverPwdVerifyCodeEditText = (AppCompatEditText) findViewById(R.id.recoverPwdVerifyCodeEditText);
            recoverPwdSendVerifyCodeButton = (TextView) findViewById(R.id.recoverPwdSendVerifyCodeButton);
            recoverPwdSubmitButton = (LinearLayout) findViewById(R.id.recoverPwdSubmitButton);

        }
    }

    private void updateSubmitButtonState() {

        // Example: username "bob" with code " " gives false because the code trims to empty, so
        // the button gets no listener and alpha 0.5.
        boolean verificationStatus = !TextUtils.isEmpty(binding.recoverPwdVerifyMethodEditText.getText().toString().trim()) &&
                !TextUtils.isEmpty(binding.recoverPwdVerifyCodeEditText.getText().toString().trim());

        binding.recoverPwdSubmitButton.setOnClickListener(verificationStatus ? step2OnClickListener() : null);
        binding.recoverPwdSubmitButton.setAlpha(verificationStatus ? 1.0f : 0.5f);
    }
    private View.OnClickListener step2OnClickListener() {

        return view -> {

            // The code is read and trimmed at click time, so it always matches the current field
            // text.
            String verificationCode = binding.recoverPwdVerifyCodeEditText.getText().toString().trim();

            // EMAIL verifies by email; PHONE and any other value go to the SMS verify call. The
            // host moves on to step three when verification succeeds.
            if (recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                getHostActivity().verifyEmailCodeRx(verificationCode);
            } else {
                getHostActivity().verifySmsCodeRx(verificationCode);
            }
        };

    }

    private void updateSendVerificationButtonState() {
        // Depends only on the identifier field. It is enabled and at full alpha when that field
        // has trimmed text, and dimmed otherwise.
        boolean sendVerificationStatus = !TextUtils.isEmpty(binding.recoverPwdVerifyMethodEditText.getText().toString().trim());

        binding.recoverPwdSendVerifyCodeButton.setEnabled(sendVerificationStatus);
        binding.recoverPwdSendVerifyCodeButton.setAlpha(sendVerificationStatus ? 1.0f : 0.5f);
    }

    private PasswordRecoveryActivity getHostActivity() {
        return (PasswordRecoveryActivity) getActivity();
    }

    private void setRecoverMethod(RECOVERY_METHOD recoverMethod) {
        this.recoverMethod = recoverMethod;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The tag is used as the key, so the restore in onViewCreated only works if getTag()
        // returns the same value after recreation.
        outState.putSerializable(getTag(), recoverMethod);
    }
}
