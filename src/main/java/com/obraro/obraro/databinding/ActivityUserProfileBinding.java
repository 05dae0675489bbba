/*
 * Binds the user profile screen. inflate builds R.layout.activity_user_profile, and bind resolves
 * six required children under a RelativeLayout root and stores them in final fields. Two of them,
 * the keyboard cover and progress bar containers, are found as plain views and wrapped in nested
 * bindings. The rest, including a custom date picker and a custom wheel view, are kept as typed
 * views. Lookups run in declaration order, and the first missing id stops binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.custom.CustomCollapsibleWheelView;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountDetailRecyclerView;

  @NonNull
  public final CustomCollapsibleDatePicker customCollapsibleDatePicker;

  /**
   * Nested binding built from the view found under R.id.keyboardCoverContainer; callers reach that
   * part of the layout through it.
   */
  @NonNull
  public final ViewKeyboardcoverBinding keyboardCoverContainer;

  /**
   * Nested binding built by ViewProgressBarBinding.bind from the view under
   * R.id.progressBarContainer.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final TextView userProfileContactCs;

  @NonNull
  public final CustomCollapsibleWheelView userProfileCustomCollapsibleWheelView;

  private ActivityUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountDetailRecyclerView,
      @NonNull CustomCollapsibleDatePicker customCollapsibleDatePicker,
      @NonNull ViewKeyboardcoverBinding keyboardCoverContainer,
      @NonNull ViewProgressBarBinding progressBarContainer, @NonNull TextView userProfileContactCs,
      @NonNull CustomCollapsibleWheelView userProfileCustomCollapsibleWheelView) {
    this.rootView = rootView;
    this.accountDetailRecyclerView = accountDetailRecyclerView;
    this.customCollapsibleDatePicker = customCollapsibleDatePicker;
    this.keyboardCoverContainer = keyboardCoverContainer;
    this.progressBarContainer = progressBarContainer;
    this.userProfileContactCs = userProfileContactCs;
    this.userProfileCustomCollapsibleWheelView = userProfileCustomCollapsibleWheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The separate addView keeps the returned root the
    // layout's own, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.accountDetailRecyclerView;
      RecyclerView accountDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.customCollapsibleDatePicker;
      CustomCollapsibleDatePicker customCollapsibleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customCollapsibleDatePicker == null) {
        break missingId;
      }

      // The nested bind runs only after the null check, so a missing container is reported here
      // under its own id.
      id = R.id.keyboardCoverContainer;
      View keyboardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCoverContainer == null) {
        break missingId;
      }
      ViewKeyboardcoverBinding binding_keyboardCoverContainer = ViewKeyboardcoverBinding.bind(keyboardCoverContainer);

      // Same pattern as the keyboard cover. For example, if this container is absent, id is
      // R.id.progressBarContainer at the break, and the keyboard cover binding built just before
      // is discarded.
      id = R.id.progressBarContainer;
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.userProfileContactCs;
      TextView userProfileContactCs = ViewBindings.findChildViewById(rootView, id);
      if (userProfileContactCs == null) {
        break missingId;
      }

      id = R.id.userProfileCustomCollapsibleWheelView;
      CustomCollapsibleWheelView userProfileCustomCollapsibleWheelView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCustomCollapsibleWheelView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The RelativeLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new ActivityUserProfileBinding((RelativeLayout) rootView, accountDetailRecyclerView,
          customCollapsibleDatePicker, binding_keyboardCoverContainer, binding_progressBarContainer,
          userProfileContactCs, userProfileCustomCollapsibleWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
