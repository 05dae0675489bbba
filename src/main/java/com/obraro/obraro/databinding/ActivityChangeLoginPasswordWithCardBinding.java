/*
 * Binds R.layout.activity_change_login_password_with_card, a RelativeLayout tree, to typed
 * references for twelve child views: edit texts for bank card, login name and passwords, a
 * TextView next to each for error text, two LinearLayout containers, a button layout and csLink.
 * The inflate overloads build the tree and pass its root to bind. bind resolves every ID in
 * alphabetical order and returns a binding only when all of them are found, otherwise it throws,
 * naming the first missing ID. The finished instance holds only final references and does no
 * further lookups.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Only bind can create an instance, since the constructor is private. Code that handles any
 * ViewBinding reaches the root through getRoot.
 */
public final class ActivityChangeLoginPasswordWithCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bankCardError;

    @NonNull
    public final LinearLayout bindBankCardContainer;

    @NonNull
    public final AppCompatEditText bindBankCardEditText;

    @NonNull
    public final AppCompatEditText confirmPasswordEditText;

    @NonNull
    public final TextView confirmPasswordError;

    @NonNull
    public final TextView csLink;

    @NonNull
    public final LinearLayout currentLoginNameContainer;

    @NonNull
    public final AppCompatEditText currentLoginNameEditText;

    @NonNull
    public final TextView loginNameError;

    @NonNull
    public final LinearLayout memberRegButton;

    @NonNull
    public final AppCompatEditText newPasswordEditText;

    @NonNull
    public final TextView newPasswordError;

    /**
     * Plain assignments with no checks, because bind has already rejected every missing view.
     */
    private ActivityChangeLoginPasswordWithCardBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView bankCardError,
            @NonNull LinearLayout bindBankCardContainer,
            @NonNull AppCompatEditText bindBankCardEditText,
            @NonNull AppCompatEditText confirmPasswordEditText,
            @NonNull TextView confirmPasswordError,
            @NonNull TextView csLink,
            @NonNull LinearLayout currentLoginNameContainer,
            @NonNull AppCompatEditText currentLoginNameEditText,
            @NonNull TextView loginNameError,
            @NonNull LinearLayout memberRegButton,
            @NonNull AppCompatEditText newPasswordEditText,
            @NonNull TextView newPasswordError) {
        this.rootView = rootView;
        this.bankCardError = bankCardError;
        this.bindBankCardContainer = bindBankCardContainer;
        this.bindBankCardEditText = bindBankCardEditText;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordError = confirmPasswordError;
        this.csLink = csLink;
        this.currentLoginNameContainer = currentLoginNameContainer;
        this.currentLoginNameEditText = currentLoginNameEditText;
        this.loginNameError = loginNameError;
        this.memberRegButton = memberRegButton;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordError = newPasswordError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeLoginPasswordWithCardBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeLoginPasswordWithCardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root while
        // parent still supplies layout params. Attachment happens by hand below, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_login_password_with_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attachment, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    /**
     * rootView must come from this layout and be a RelativeLayout, or the final cast throws
     * ClassCastException. Views are searched among its descendants.
     */
    @NonNull
    public static ActivityChangeLoginPasswordWithCardBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out with id set to the failing ID. The code after the block
        // runs only in that case.
        missingId: {
            id = R.id.bankCardError;
            // The declared local type is applied to the generic lookup result here. A view with
            // this ID but a class other than TextView raises ClassCastException, not the
            // missing-view error.
            TextView bankCardError = ViewBindings.findChildViewById(rootView, id);
            if (bankCardError == null) {
                break missingId;
            }

            id = R.id.bindBankCardContainer;
            LinearLayout bindBankCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (bindBankCardContainer == null) {
                break missingId;
            }

            id = R.id.bindBankCardEditText;
            AppCompatEditText bindBankCardEditText = ViewBindings.findChildViewById(rootView, id);
            if (bindBankCardEditText == null) {
                break missingId;
            }

            id = R.id.confirmPasswordEditText;
            AppCompatEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }

            id = R.id.confirmPasswordError;
            TextView confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordError == null) {
                break missingId;
            }

            id = R.id.csLink;
            // csLink is found like any other view. Its absence fails binding just as a missing
            // input field would.
            TextView csLink = ViewBindings.findChildViewById(rootView, id);
            if (csLink == null) {
                break missingId;
            }

            id = R.id.currentLoginNameContainer;
            LinearLayout currentLoginNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (currentLoginNameContainer == null) {
                break missingId;
            }

            id = R.id.currentLoginNameEditText;
            AppCompatEditText currentLoginNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (currentLoginNameEditText == null) {
                break missingId;
            }

            id = R.id.loginNameError;
            TextView loginNameError = ViewBindings.findChildViewById(rootView, id);
            if (loginNameError == null) {
                break missingId;
            }

            id = R.id.memberRegButton;
            LinearLayout memberRegButton = ViewBindings.findChildViewById(rootView, id);
            if (memberRegButton == null) {
                break missingId;
            }

            id = R.id.newPasswordEditText;
            AppCompatEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEditText == null) {
                break missingId;
            }

            id = R.id.newPasswordError;
            TextView newPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordError == null) {
                break missingId;
            }

            // Arguments follow the alphabetical lookup order. Runs of the same type, such as the
            // error TextViews and the AppCompatEditText fields, would still compile if swapped,
            // binding the wrong view.
            return new ActivityChangeLoginPasswordWithCardBinding((RelativeLayout) rootView, bankCardError,
                    bindBankCardContainer, bindBankCardEditText, confirmPasswordEditText,
                    confirmPasswordError, csLink, currentLoginNameContainer, currentLoginNameEditText,
                    loginNameError, memberRegButton, newPasswordEditText, newPasswordError);
        }
        // Builds a readable name of the form package:id/entry. For example, when only
        // newPasswordError is missing, the message ends in id/newPasswordError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
