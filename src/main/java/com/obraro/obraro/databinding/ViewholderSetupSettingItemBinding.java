/*
 * Binds a setup-settings list row rooted at a LinearLayout to its three children: a RelativeLayout
 * container, a divider and a label. Inflation and binding follow the same path as the other row
 * bindings. The inflate overloads build the tree, and bind looks up each child in a fixed order
 * before calling the private constructor. The first absent child stops the sequence with a
 * NullPointerException carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderSetupSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout setupSettingContainer;

  /**
   * Typed as a plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View setupSettingDivider;

  @NonNull
  public final TextView setupSettingTv;

  private ViewholderSetupSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout setupSettingContainer, @NonNull View setupSettingDivider,
      @NonNull TextView setupSettingTv) {
    this.rootView = rootView;
    this.setupSettingContainer = setupSettingContainer;
    this.setupSettingDivider = setupSettingDivider;
    this.setupSettingTv = setupSettingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSetupSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSetupSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly so the returned root is
    // the row itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_setup_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSetupSettingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure names the first missing view.
    int id;
    // A break here leaves id holding the missing child's id. For example, a tree without the
    // divider ends with id equal to R.id.setupSettingDivider, and the text view is never searched.
    missingId: {
      id = R.id.setupSettingContainer;
      RelativeLayout setupSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (setupSettingContainer == null) {
        break missingId;
      }

      id = R.id.setupSettingDivider;
      View setupSettingDivider = ViewBindings.findChildViewById(rootView, id);
      if (setupSettingDivider == null) {
        break missingId;
      }

      id = R.id.setupSettingTv;
      TextView setupSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (setupSettingTv == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewholderSetupSettingItemBinding((LinearLayout) rootView, setupSettingContainer,
          setupSettingDivider, setupSettingTv);
    }
    // Runs only after a break, turning the recorded id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
