/*
 * Binds the profile-images dialog layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up the cancel text view, the
 * pager indicator and the recycler view by ID and wraps them with the root. A binding is only
 * created after every lookup succeeds, so each public field is non-null for the binding's
 * lifetime. The root must be a RelativeLayout, whether it comes from inflate or from a tree
 * inflated elsewhere.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.ViewPagerLoopIndicator;

public final class FragmentProfileImagesDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final ViewPagerLoopIndicator profileImagePagerIndicator;

  @NonNull
  public final RecyclerView profileImagePagerRV;

  /**
   * Private, so only bind creates instances, which keeps the non-null guarantee on every field.
   */
  private FragmentProfileImagesDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView cancelButton,
      @NonNull ViewPagerLoopIndicator profileImagePagerIndicator,
      @NonNull RecyclerView profileImagePagerRV) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.profileImagePagerIndicator = profileImagePagerIndicator;
    this.profileImagePagerRV = profileImagePagerRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileImagesDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileImagesDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_images_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileImagesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so if cancelButton and
    // profileImagePagerRV were both absent the exception would name cancelButton.
    missingId: {
      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.profileImagePagerIndicator;
      ViewPagerLoopIndicator profileImagePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePagerIndicator == null) {
        break missingId;
      }

      id = R.id.profileImagePagerRV;
      RecyclerView profileImagePagerRV = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePagerRV == null) {
        break missingId;
      }

      return new FragmentProfileImagesDialogBinding((RelativeLayout) rootView, cancelButton,
          profileImagePagerIndicator, profileImagePagerRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
