/*
 * Wraps a layout rooted at a LinearLayout holding a plain View, profileImageIndicator, and an
 * image view, profileImageView. inflate builds the tree, adds it to a parent only when asked, and
 * passes the root to bind. bind finds both views by ID or throws naming the first one missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderProfileImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View profileImageIndicator;

  @NonNull
  public final AppCompatImageView profileImageView;

  private ViewholderProfileImagesBinding(@NonNull LinearLayout rootView,
      @NonNull View profileImageIndicator, @NonNull AppCompatImageView profileImageView) {
    this.rootView = rootView;
    this.profileImageIndicator = profileImageIndicator;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfileImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean a detached root is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfileImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that parent only provides layout params. The addView below attaches, and
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_profile_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfileImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If profileImageIndicator is missing, id stays R.id.profileImageIndicator and
    // profileImageView is never searched.
    missingId: {
      id = R.id.profileImageIndicator;
      View profileImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileImageIndicator == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewholderProfileImagesBinding((LinearLayout) rootView, profileImageIndicator,
          profileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
