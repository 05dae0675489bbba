/*
 * Binds a single sign-in bet-requirement cell, a LinearLayout root holding one value text view.
 * inflate hands the new tree to bind, which finds that child. bind then exposes the root both
 * through getRoot and through container.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderSignInBetRequirementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView betRequirementValue;

  @NonNull
  public final LinearLayout container;

  private ViewholderSignInBetRequirementItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView betRequirementValue, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.betRequirementValue = betRequirementValue;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSignInBetRequirementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSignInBetRequirementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. Because false is passed here, the
    // returned view is the cell itself and not the parent.
    View root = inflater.inflate(R.layout.viewholder_sign_in_bet_requirement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSignInBetRequirementItemBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so a missing child throws immediately without a labelled block.
    int id = R.id.betRequirementValue;
    AppCompatTextView betRequirementValue = ViewBindings.findChildViewById(rootView, id);
    if (betRequirementValue == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as the container, so this field and getRoot() are the same object; a root
    // of another type throws ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new ViewholderSignInBetRequirementItemBinding((LinearLayout) rootView, betRequirementValue,
        container);
  }
}
