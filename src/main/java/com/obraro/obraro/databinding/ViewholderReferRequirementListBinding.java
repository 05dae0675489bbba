/*
 * Gives typed access to the viewholder_refer_requirement_list layout: a requirement text and a
 * reward text under a LinearLayout root. inflate builds the tree and hands its root to bind, which
 * finds both texts by id or throws naming the first missing one.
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

public final class ViewholderReferRequirementListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referRequirement;

  @NonNull
  public final TextView referReward;

  private ViewholderReferRequirementListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView referRequirement, @NonNull TextView referReward) {
    this.rootView = rootView;
    this.referRequirement = referRequirement;
    this.referReward = referReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReferRequirementListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReferRequirementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The attach happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_refer_requirement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReferRequirementListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // referRequirement is searched first, so if both views are missing the message names
    // R.id.referRequirement and referReward is never looked up.
    missingId: {
      id = R.id.referRequirement;
      TextView referRequirement = ViewBindings.findChildViewById(rootView, id);
      if (referRequirement == null) {
        break missingId;
      }

      id = R.id.referReward;
      TextView referReward = ViewBindings.findChildViewById(rootView, id);
      if (referReward == null) {
        break missingId;
      }

      return new ViewholderReferRequirementListBinding((LinearLayout) rootView, referRequirement,
          referReward);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
