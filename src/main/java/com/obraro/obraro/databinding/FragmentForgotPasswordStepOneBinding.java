/*
 * Binds the first forgot-password screen to typed final fields: a linear-layout root holding a tab
 * layout, a country spinner with its label and container, two edit texts, a label and a submit
 * container. The inflate overloads build the view tree and pass it to bind. Bind looks up all
 * eight children in a fixed order and throws on the first missing one before the private
 * constructor runs, so a binding never holds a null field. Callers reach the root through getRoot
 * and the children through the public fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomSpinner;

public final class FragmentForgotPasswordStepOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout forgotPasswordSubmitButton;

    @NonNull
    public final TextView lblEmailOrPassword;

    @NonNull
    public final AppCompatTextView lblPhoneCountry;

    @NonNull
    public final ConstraintLayout phoneCountryContainer;

    /**
     * Typed as the app's CustomSpinner, so the view under this id must be of that class for the
     * typed lookup in bind to succeed without a ClassCastException.
     */
    @NonNull
    public final CustomSpinner phoneCountrySpinner;

    @NonNull
    public final TabLayout recoverPwdTabLayout;

    @NonNull
    public final AppCompatEditText recoverPwdUsernameEditText;

    @NonNull
    public final AppCompatEditText recoverPwdVerifyMethodEditText;

    private FragmentForgotPasswordStepOneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout forgotPasswordSubmitButton, @NonNull TextView lblEmailOrPassword,
            @NonNull AppCompatTextView lblPhoneCountry,
            @NonNull ConstraintLayout phoneCountryContainer,
            @NonNull CustomSpinner phoneCountrySpinner, @NonNull TabLayout recoverPwdTabLayout,
            @NonNull AppCompatEditText recoverPwdUsernameEditText,
            @NonNull AppCompatEditText recoverPwdVerifyMethodEditText) {
        this.rootView = rootView;
        this.forgotPasswordSubmitButton = forgotPasswordSubmitButton;
        this.lblEmailOrPassword = lblEmailOrPassword;
        this.lblPhoneCountry = lblPhoneCountry;
        this.phoneCountryContainer = phoneCountryContainer;
        this.phoneCountrySpinner = phoneCountrySpinner;
        this.recoverPwdTabLayout = recoverPwdTabLayout;
        this.recoverPwdUsernameEditText = recoverPwdUsernameEditText;
        this.recoverPwdVerifyMethodEditText = recoverPwdVerifyMethodEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root carries no layout params from a container until something
     * adds it to one.
     */
    @NonNull
    public static FragmentForgotPasswordStepOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgotPasswordStepOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the view is added by hand instead, so a true
        // attachToParent with a null parent fails on parent.addView.
        View root = inflater.inflate(R.layout.fragment_forgot_password_step_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordStepOneBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.forgotPasswordSubmitButton;
            // Lookups run in field order, and the first null result decides which id the exception
            // names.
            LinearLayout forgotPasswordSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordSubmitButton == null) {
                break missingId;
            }

            id = R.id.lblEmailOrPassword;
            TextView lblEmailOrPassword = ViewBindings.findChildViewById(rootView, id);
            if (lblEmailOrPassword == null) {
                break missingId;
            }

            id = R.id.lblPhoneCountry;
            AppCompatTextView lblPhoneCountry = ViewBindings.findChildViewById(rootView, id);
            if (lblPhoneCountry == null) {
                break missingId;
            }

            id = R.id.phoneCountryContainer;
            ConstraintLayout phoneCountryContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneCountryContainer == null) {
                break missingId;
            }

            id = R.id.phoneCountrySpinner;
            CustomSpinner phoneCountrySpinner = ViewBindings.findChildViewById(rootView, id);
            if (phoneCountrySpinner == null) {
                break missingId;
            }

            id = R.id.recoverPwdTabLayout;
            TabLayout recoverPwdTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdTabLayout == null) {
                break missingId;
            }

            id = R.id.recoverPwdUsernameEditText;
            AppCompatEditText recoverPwdUsernameEditText = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdUsernameEditText == null) {
                break missingId;
            }

            id = R.id.recoverPwdVerifyMethodEditText;
            AppCompatEditText recoverPwdVerifyMethodEditText = ViewBindings.findChildViewById(rootView, id);
            if (recoverPwdVerifyMethodEditText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight children were found, so a root
            // of another type raises ClassCastException here rather than the missing-view error.
            return new FragmentForgotPasswordStepOneBinding((LinearLayout) rootView,
                    forgotPasswordSubmitButton, lblEmailOrPassword, lblPhoneCountry,
                    phoneCountryContainer, phoneCountrySpinner, recoverPwdTabLayout,
                    recoverPwdUsernameEditText, recoverPwdVerifyMethodEditText);
        }
        // getResourceName turns the numeric id into its full resource name, which ends in
        // id/phoneCountrySpinner when the spinner is the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
