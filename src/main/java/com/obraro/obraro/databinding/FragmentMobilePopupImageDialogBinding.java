/*
 * Turns the popup image dialog layout into typed view references, with the same inflate-then-bind
 * path as the other dialog bindings. The root ConstraintLayout also serves as the container field.
 * The image view is found by id, and the progress bar child is bound again through
 * ViewProgressBarBinding, so this binding holds a nested one. A missing child ends with a
 * NullPointerException naming its id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentMobilePopupImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView mobilePopupImageView;

  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  private FragmentMobilePopupImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView mobilePopupImageView,
      @NonNull ViewProgressBarBinding progressBarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.mobilePopupImageView = mobilePopupImageView;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilePopupImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilePopupImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mobile_popup_image_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePopupImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself rather than a lookup, so it can never be the missing
      // view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mobilePopupImageView;
      AppCompatImageView mobilePopupImageView = ViewBindings.findChildViewById(rootView, id);
      if (mobilePopupImageView == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // This is looked up as a plain View because the included layout's own binding resolves its
      // inner children.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // The nested bind applies its own required-view checks and may throw before this binding is
      // built.
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      return new FragmentMobilePopupImageDialogBinding((ConstraintLayout) rootView, container,
          mobilePopupImageView, binding_progressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the last lookup attempted, for example R.id.progressBarContainer when that child is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
