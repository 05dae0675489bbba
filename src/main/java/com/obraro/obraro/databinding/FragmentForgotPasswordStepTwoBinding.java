/*
 * Binds the second forgot-password screen to typed final fields: a label, a send-code text view,
 * two edit texts and a submit container under a LinearLayout root. inflate builds the tree and
 * defers to bind. Bind looks up the five children in order and throws on the first absent one, so
 * the private constructor only ever receives non-null views.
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

import com.obraro.obraro.R;

public final class FragmentForgotPasswordStepTwoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblEmailOrPassword;

    /**
     * The send-code control is typed as a TextView, not a Button; binding checks only its id and
     * that type.
     */
    @NonNull
    public final TextView recoverPwdSendVerifyCodeButton;

    @NonNull
    public final LinearLayout recoverPwdSubmitButton;

    @NonNull
    public final AppCompatEditText recoverPwdVerifyCodeEditText;

    @NonNull
    public final AppCompatEditText recoverPwdVerifyMethodEditText;

    private FragmentForgotPasswordStepTwoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblEmailOrPassword, @NonNull TextView recoverPwdSendVerifyCodeButton,
            @NonNull LinearLayout recoverPwdSubmitButton,
            @NonNull AppCompatEditText recoverPwdVerifyCodeEditText,
            @NonNull AppCompatEditText recoverPwdVerifyMethodEditText) {
        this.rootView = rootView;
        this.lblEmailOrPassword = lblEmailOrPassword;
        this.recoverPwdSendVerifyCodeButton = recoverPwdSendVerifyCodeButton;
        this.recoverPwdSubmitButton = recoverPwdSubmitButton;
        this.recoverPwdVerifyCodeEditText = recoverPwdVerifyCodeEditText;
        this.recoverPwdVerifyMethodEditText = recoverPwdVerifyMethodEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller gets a detached root without container layout
     * params.
     */
    @NonNull
    public static FragmentForgotPasswordStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordStepTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent only informs layout params. A true attachToParent
        // requires parent to be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_forgot_password_step_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordStepTwoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.lblEmailOrPassword;
            TextView lblEmailOrPassword = ViewBindings.findChildViewById(rootView, id);
            if (lblEmailOrPassword == null) {
                break missingId;
            }

            id = R.id.recoverPwdSendVerifyCodeButton;
            TextView recoverPwdSendVerifyCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdSendVerifyCodeButton == null) {
                break missingId;
            }

            id = R.id.recoverPwdSubmitButton;
            LinearLayout recoverPwdSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdSubmitButton == null) {
                break missingId;
            }

            id = R.id.recoverPwdVerifyCodeEditText;
            // Both edit texts share the AppCompatEditText type and each is found only by its own
            // id, so swapping the ids in the layout would swap the fields without any error.
            AppCompatEditText recoverPwdVerifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdVerifyCodeEditText == null) {
                break missingId;
            }

            id = R.id.recoverPwdVerifyMethodEditText;
            AppCompatEditText recoverPwdVerifyMethodEditText = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdVerifyMethodEditText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new FragmentForgotPasswordStepTwoBinding((LinearLayout) rootView,
                    lblEmailOrPassword, recoverPwdSendVerifyCodeButton, recoverPwdSubmitButton,
                    recoverPwdVerifyCodeEditText, recoverPwdVerifyMethodEditText);
        }
        // With the verify-method field absent, for example, id equals
        // R.id.recoverPwdVerifyMethodEditText and the thrown message ends with that resource's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
