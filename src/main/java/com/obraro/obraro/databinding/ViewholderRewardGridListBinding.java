/*
 * Binds one viewholder_reward_grid_list layout whose root is a ConstraintLayout, finding seven
 * child views by id. inflate creates the tree and passes it to bind, which checks each id in turn
 * and builds the object only when all seven views are present.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderRewardGridListBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind casts the root view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rewardAmount;

  @NonNull
  public final FrameLayout rewardImageContainer;

  @NonNull
  public final AppCompatImageView rewardImageView;

  @NonNull
  public final TextView rewardName;

  @NonNull
  public final TextView rewardRequirement;

  @NonNull
  public final LinearLayout rewardRequirementContainer;

  /**
   * Typed as TextView, so only TextView members are available through this field without a cast.
   */
  @NonNull
  public final TextView rewardSubmitButton;

  private ViewholderRewardGridListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rewardAmount, @NonNull FrameLayout rewardImageContainer,
      @NonNull AppCompatImageView rewardImageView, @NonNull TextView rewardName,
      @NonNull TextView rewardRequirement, @NonNull LinearLayout rewardRequirementContainer,
      @NonNull TextView rewardSubmitButton) {
    this.rootView = rootView;
    this.rewardAmount = rewardAmount;
    this.rewardImageContainer = rewardImageContainer;
    this.rewardImageView = rewardImageView;
    this.rewardName = rewardName;
    this.rewardRequirement = rewardRequirement;
    this.rewardRequirementContainer = rewardRequirementContainer;
    this.rewardSubmitButton = rewardSubmitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes from XML are not turned into LayoutParams.
   */
  @NonNull
  public static ViewholderRewardGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRewardGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root, not the parent; when attachToParent
    // is true the next branch adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_reward_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRewardGridListBinding bind(@NonNull View rootView) {
    // Holds the id just looked up, so after a break it names the missing view.
    int id;
    // Seven lookups run in order and the first null leaves the block, so only that view is
    // reported even if more are absent.
    missingId: {
      id = R.id.rewardAmount;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // inferred from the declared local type.
      AppCompatTextView rewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.rewardImageContainer;
      FrameLayout rewardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageContainer == null) {
        break missingId;
      }

      id = R.id.rewardImageView;
      AppCompatImageView rewardImageView = ViewBindings.findChildViewById(rootView, id);
      if (rewardImageView == null) {
        break missingId;
      }

      id = R.id.rewardName;
      TextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      id = R.id.rewardRequirement;
      TextView rewardRequirement = ViewBindings.findChildViewById(rootView, id);
      if (rewardRequirement == null) {
        break missingId;
      }

      id = R.id.rewardRequirementContainer;
      LinearLayout rewardRequirementContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardRequirementContainer == null) {
        break missingId;
      }

      id = R.id.rewardSubmitButton;
      TextView rewardSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardSubmitButton == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a ConstraintLayout fails
      // on this cast.
      return new ViewholderRewardGridListBinding((ConstraintLayout) rootView, rewardAmount,
          rewardImageContainer, rewardImageView, rewardName, rewardRequirement,
          rewardRequirementContainer, rewardSubmitButton);
    }
    // getResourceName turns the id into its package:type/entry name, for example one ending in
    // id/rewardImageView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
