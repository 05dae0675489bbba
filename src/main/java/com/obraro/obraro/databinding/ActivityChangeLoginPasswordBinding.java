/*
 * Binds R.layout.activity_change_login_password, a RelativeLayout tree, to typed references for
 * three AppCompatEditText fields and one LinearLayout. The inflate overloads build the tree and
 * hand it to bind, which resolves the four IDs in order. bind then either builds the binding or
 * throws, naming the first ID whose view is missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityChangeLoginPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatEditText confirmPasswordEditText;

    @NonNull
    public final AppCompatEditText currentPasswordEditText;

    @NonNull
    public final LinearLayout memberRegButton;

    @NonNull
    public final AppCompatEditText newPasswordEditText;

    /**
     * Stores references only; bind checks that each one is non-null before calling it.
     */
    private ActivityChangeLoginPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatEditText confirmPasswordEditText,
            @NonNull AppCompatEditText currentPasswordEditText,
            @NonNull LinearLayout memberRegButton,
            @NonNull AppCompatEditText newPasswordEditText) {
        this.rootView = rootView;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.currentPasswordEditText = currentPasswordEditText;
        this.memberRegButton = memberRegButton;
        this.newPasswordEditText = newPasswordEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only provides layout params, then adds the root by
        // hand. attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeLoginPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.confirmPasswordEditText;
            AppCompatEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }

            id = R.id.currentPasswordEditText;
            AppCompatEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (currentPasswordEditText == null) {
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

            // Arguments follow the alphabetical lookup order. The three AppCompatEditText
            // arguments would still compile if swapped, silently binding the wrong password field.
            return new ActivityChangeLoginPasswordBinding((RelativeLayout) rootView, confirmPasswordEditText,
                    currentPasswordEditText, memberRegButton, newPasswordEditText);
        }
        // Reached only through a break. id holds the first ID whose view was absent, for example
        // R.id.memberRegButton when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
