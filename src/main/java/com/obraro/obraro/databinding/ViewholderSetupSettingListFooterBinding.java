/*
 * Binds the setup-settings list footer, a LinearLayout root, to its single logout text view.
 * inflate builds the tree and hands it to bind, which checks for that one child before
 * constructing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderSetupSettingListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView setupSettingLogoutBtn;

  private ViewholderSetupSettingListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView setupSettingLogoutBtn) {
    this.rootView = rootView;
    this.setupSettingLogoutBtn = setupSettingLogoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSetupSettingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSetupSettingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added to it below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_setup_setting_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSetupSettingListFooterBinding bind(@NonNull View rootView) {
    // With a single required child there is nothing to skip, so the missing case throws directly
    // instead of breaking out of a labelled block.
    int id = R.id.setupSettingLogoutBtn;
    TextView setupSettingLogoutBtn = ViewBindings.findChildViewById(rootView, id);
    if (setupSettingLogoutBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a root of the wrong type raises
    // ClassCastException, not the missing-view error.
    return new ViewholderSetupSettingListFooterBinding((LinearLayout) rootView,
        setupSettingLogoutBtn);
  }
}
