/*
 * Wraps the viewholder_refer_requirement_header layout, whose LinearLayout root has no child views
 * referenced by id, so the binding holds only the root. inflate builds the tree, and bind wraps
 * its root.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderReferRequirementHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderReferRequirementHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReferRequirementHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReferRequirementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_refer_requirement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReferRequirementHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A null root throws here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException on this cast.
    return new ViewholderReferRequirementHeaderBinding((LinearLayout) rootView);
  }
}
