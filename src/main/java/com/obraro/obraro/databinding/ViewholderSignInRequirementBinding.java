/*
 * Binds the sign-in requirement row, rooted at a ConstraintLayout, to three image views and two
 * text views. bind looks up the six children in order, and the private constructor receives them
 * only when all are present. An absent child raises a NullPointerException naming it. A child that
 * exists under the right id but has a different class fails with ClassCastException at the
 * assignment, because findChildViewById returns a generic type that the declared local type
 * narrows.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderSignInRequirementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView signInDaysImageView;

  @NonNull
  public final AppCompatTextView signInDaysTextView;

  @NonNull
  public final AppCompatImageView signInPlus;

  @NonNull
  public final AppCompatImageView signInStateImageView1;

  @NonNull
  public final AppCompatImageView signInStateImageView2;

  @NonNull
  public final TextView signInStateTextView;

  /**
   * Every argument is non-null by construction, since bind calls this constructor only after all
   * six lookups succeed.
   */
  private ViewholderSignInRequirementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView signInDaysImageView,
      @NonNull AppCompatTextView signInDaysTextView, @NonNull AppCompatImageView signInPlus,
      @NonNull AppCompatImageView signInStateImageView1,
      @NonNull AppCompatImageView signInStateImageView2, @NonNull TextView signInStateTextView) {
    this.rootView = rootView;
    this.signInDaysImageView = signInDaysImageView;
    this.signInDaysTextView = signInDaysTextView;
    this.signInPlus = signInPlus;
    this.signInStateImageView1 = signInStateImageView1;
    this.signInStateImageView2 = signInStateImageView2;
    this.signInStateTextView = signInStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSignInRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSignInRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and a true attachToParent requires a non-null
    // parent to add the row to.
    View root = inflater.inflate(R.layout.viewholder_sign_in_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSignInRequirementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure names the first missing view.
    int id;
    // Breaking out leaves id at the first missing child. For example, a tree lacking signInPlus
    // ends with id equal to R.id.signInPlus, and neither state image view nor the state text is
    // searched.
    missingId: {
      id = R.id.signInDaysImageView;
      AppCompatImageView signInDaysImageView = ViewBindings.findChildViewById(rootView, id);
      if (signInDaysImageView == null) {
        break missingId;
      }

      id = R.id.signInDaysTextView;
      AppCompatTextView signInDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInDaysTextView == null) {
        break missingId;
      }

      id = R.id.signInPlus;
      AppCompatImageView signInPlus = ViewBindings.findChildViewById(rootView, id);
      if (signInPlus == null) {
        break missingId;
      }

      // The two state image views have distinct ids and are resolved separately; a tree that
      // provides only one of them still fails.
      id = R.id.signInStateImageView1;
      AppCompatImageView signInStateImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (signInStateImageView1 == null) {
        break missingId;
      }

      id = R.id.signInStateImageView2;
      AppCompatImageView signInStateImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (signInStateImageView2 == null) {
        break missingId;
      }

      id = R.id.signInStateTextView;
      TextView signInStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInStateTextView == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root is reported only after all
      // children are found.
      return new ViewholderSignInRequirementBinding((ConstraintLayout) rootView,
          signInDaysImageView, signInDaysTextView, signInPlus, signInStateImageView1,
          signInStateImageView2, signInStateTextView);
    }
    // Reached only via a break, when id names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
