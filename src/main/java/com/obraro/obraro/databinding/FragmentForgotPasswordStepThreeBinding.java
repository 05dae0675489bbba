/*
 * Binds the third forgot-password screen to typed final fields: new and confirm password edit
 * texts, each paired with a TextInputLayout, plus a label and a submit container. The inflate
 * overloads create the view tree and hand it to bind, which resolves six children by id and throws
 * naming the first missing one. The root LinearLayout is stored twice, both pointing to the same
 * object. Privately it is rootLayout, which getRoot returns, and publicly it is rootView.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;

public final class FragmentForgotPasswordStepThreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView lblEmailOrPassword;

    @NonNull
    public final AppCompatEditText recoverPwdConfirmPassword;

    @NonNull
    public final TextInputLayout recoverPwdConfirmPasswordInputLayout;

    @NonNull
    public final AppCompatEditText recoverPwdNewPassword;

    @NonNull
    public final TextInputLayout recoverPwdNewPasswordInputLayout;

    @NonNull
    public final LinearLayout recoverPwdSubmitButton;

    /**
     * Public alias of the root; unlike the children it is not looked up by id, since bind takes it
     * straight from the view passed in.
     */
    @NonNull
    public final LinearLayout rootView;

    private FragmentForgotPasswordStepThreeBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView lblEmailOrPassword,
            @NonNull AppCompatEditText recoverPwdConfirmPassword,
            @NonNull TextInputLayout recoverPwdConfirmPasswordInputLayout,
            @NonNull AppCompatEditText recoverPwdNewPassword,
            @NonNull TextInputLayout recoverPwdNewPasswordInputLayout,
            @NonNull LinearLayout recoverPwdSubmitButton, @NonNull LinearLayout rootView) {
        this.rootLayout = rootLayout;
        this.lblEmailOrPassword = lblEmailOrPassword;
        this.recoverPwdConfirmPassword = recoverPwdConfirmPassword;
        this.recoverPwdConfirmPasswordInputLayout = recoverPwdConfirmPasswordInputLayout;
        this.recoverPwdNewPassword = recoverPwdNewPassword;
        this.recoverPwdNewPasswordInputLayout = recoverPwdNewPasswordInputLayout;
        this.recoverPwdSubmitButton = recoverPwdSubmitButton;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so nothing is attached and no container layout params are applied.
     */
    @NonNull
    public static FragmentForgotPasswordStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordStepThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the add below runs only when attachToParent is true, and
        // parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_forgot_password_step_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordStepThreeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.lblEmailOrPassword;
            TextView lblEmailOrPassword = ViewBindings.findChildViewById(rootView, id);
            if (lblEmailOrPassword == null) {
                break missingId;
            }

            id = R.id.recoverPwdConfirmPassword;
            // Both the edit text and its TextInputLayout are required, and the edit text is
            // checked first, so if both are absent the message names recoverPwdConfirmPassword.
            AppCompatEditText recoverPwdConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdConfirmPassword == null) {
                break missingId;
            }

            id = R.id.recoverPwdConfirmPasswordInputLayout;
            TextInputLayout recoverPwdConfirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdConfirmPasswordInputLayout == null) {
                break missingId;
            }

            id = R.id.recoverPwdNewPassword;
            AppCompatEditText recoverPwdNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdNewPassword == null) {
                break missingId;
            }

            id = R.id.recoverPwdNewPasswordInputLayout;
            TextInputLayout recoverPwdNewPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdNewPasswordInputLayout == null) {
                break missingId;
            }

            id = R.id.recoverPwdSubmitButton;
            LinearLayout recoverPwdSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdSubmitButton == null) {
                break missingId;
            }

            // The root is cast here and again for the constructor's first argument, giving the
            // same object to rootLayout and rootView; a root that is not a LinearLayout throws
            // ClassCastException.
            LinearLayout rootView1 = (LinearLayout) rootView;

            return new FragmentForgotPasswordStepThreeBinding((LinearLayout) rootView,
                    lblEmailOrPassword, recoverPwdConfirmPassword,
                    recoverPwdConfirmPasswordInputLayout, recoverPwdNewPassword,
                    recoverPwdNewPasswordInputLayout, recoverPwdSubmitButton, rootView1);
        }
        // Reached only through a break, with id left at the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
