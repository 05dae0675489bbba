/*
 * Gives typed access to the views of the layout customview_app_update_dialog_fragment: eight
 * TextViews, five LinearLayouts and one ProgressBar beneath a LinearLayout root. Either inflate
 * overload builds the view tree and passes its root to bind. bind searches for all fourteen child
 * ids in a fixed order, one after another. It stops and throws at the first id it cannot find, so
 * a layout that lacks several of them reports only the earliest. Only bind calls the private
 * constructor, so every field of an instance holds a found view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class CustomviewAppUpdateDialogFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout because bind casts the root to that class;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appUpdateCancelButton;

  @NonNull
  public final LinearLayout appUpdateCancelButtonContainer;

  @NonNull
  public final TextView appUpdateConfirmButton;

  @NonNull
  public final TextView appUpdateContent;

  @NonNull
  public final LinearLayout appUpdateDescriptionContainer;

  @NonNull
  public final TextView appUpdateDownloadButton;

  @NonNull
  public final LinearLayout appUpdateHeaderContainer;

  @NonNull
  public final LinearLayout appUpdateLatestVersionContainer;

  /**
   * The only field whose type is neither a TextView nor a LinearLayout; bind's search for it is
   * typed as ProgressBar.
   */
  @NonNull
  public final ProgressBar appUpdateProgressBar;

  @NonNull
  public final LinearLayout appUpdateProgressContainer;

  @NonNull
  public final TextView appUpdateProgressPopup;

  @NonNull
  public final TextView fromCurrentVersionTv;

  @NonNull
  public final TextView latestVersionHeaderTv;

  @NonNull
  public final TextView toLatestVersionTv;

  /**
   * Private, so bind is the only caller, and it calls it only once all fourteen lookups have
   * succeeded.
   */
  private CustomviewAppUpdateDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appUpdateCancelButton, @NonNull LinearLayout appUpdateCancelButtonContainer,
      @NonNull TextView appUpdateConfirmButton, @NonNull TextView appUpdateContent,
      @NonNull LinearLayout appUpdateDescriptionContainer,
      @NonNull TextView appUpdateDownloadButton, @NonNull LinearLayout appUpdateHeaderContainer,
      @NonNull LinearLayout appUpdateLatestVersionContainer,
      @NonNull ProgressBar appUpdateProgressBar, @NonNull LinearLayout appUpdateProgressContainer,
      @NonNull TextView appUpdateProgressPopup, @NonNull TextView fromCurrentVersionTv,
      @NonNull TextView latestVersionHeaderTv, @NonNull TextView toLatestVersionTv) {
    this.rootView = rootView;
    this.appUpdateCancelButton = appUpdateCancelButton;
    this.appUpdateCancelButtonContainer = appUpdateCancelButtonContainer;
    this.appUpdateConfirmButton = appUpdateConfirmButton;
    this.appUpdateContent = appUpdateContent;
    this.appUpdateDescriptionContainer = appUpdateDescriptionContainer;
    this.appUpdateDownloadButton = appUpdateDownloadButton;
    this.appUpdateHeaderContainer = appUpdateHeaderContainer;
    this.appUpdateLatestVersionContainer = appUpdateLatestVersionContainer;
    this.appUpdateProgressBar = appUpdateProgressBar;
    this.appUpdateProgressContainer = appUpdateProgressContainer;
    this.appUpdateProgressPopup = appUpdateProgressPopup;
    this.fromCurrentVersionTv = fromCurrentVersionTv;
    this.latestVersionHeaderTv = latestVersionHeaderTv;
    this.toLatestVersionTv = toLatestVersionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewAppUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewAppUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customview_app_update_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewAppUpdateDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // appUpdateHeaderContainer is absent, the six earlier searches succeed, the block exits at the
    // seventh, the remaining seven are never searched, and the message names
    // appUpdateHeaderContainer.
    missingId: {
      id = R.id.appUpdateCancelButton;
      TextView appUpdateCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateCancelButton == null) {
        break missingId;
      }

      id = R.id.appUpdateCancelButtonContainer;
      LinearLayout appUpdateCancelButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateCancelButtonContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateConfirmButton;
      TextView appUpdateConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateConfirmButton == null) {
        break missingId;
      }

      id = R.id.appUpdateContent;
      TextView appUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateContent == null) {
        break missingId;
      }

      id = R.id.appUpdateDescriptionContainer;
      LinearLayout appUpdateDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateDownloadButton;
      TextView appUpdateDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateDownloadButton == null) {
        break missingId;
      }

      id = R.id.appUpdateHeaderContainer;
      LinearLayout appUpdateHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateHeaderContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateLatestVersionContainer;
      LinearLayout appUpdateLatestVersionContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateLatestVersionContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateProgressBar;
      // The result is converted to ProgressBar when assigned. A view with this id of another class
      // throws ClassCastException here rather than the missing-view exception; the same holds for
      // each typed lookup.
      ProgressBar appUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.appUpdateProgressContainer;
      LinearLayout appUpdateProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateProgressContainer == null) {
        break missingId;
      }

      id = R.id.appUpdateProgressPopup;
      TextView appUpdateProgressPopup = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateProgressPopup == null) {
        break missingId;
      }

      id = R.id.fromCurrentVersionTv;
      TextView fromCurrentVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrentVersionTv == null) {
        break missingId;
      }

      id = R.id.latestVersionHeaderTv;
      TextView latestVersionHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (latestVersionHeaderTv == null) {
        break missingId;
      }

      // Last of the fourteen searches; once it passes, every local is non-null and the constructor
      // can run.
      id = R.id.toLatestVersionTv;
      TextView toLatestVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (toLatestVersionTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all child
      // searches have passed.
      return new CustomviewAppUpdateDialogFragmentBinding((LinearLayout) rootView,
          appUpdateCancelButton, appUpdateCancelButtonContainer, appUpdateConfirmButton,
          appUpdateContent, appUpdateDescriptionContainer, appUpdateDownloadButton,
          appUpdateHeaderContainer, appUpdateLatestVersionContainer, appUpdateProgressBar,
          appUpdateProgressContainer, appUpdateProgressPopup, fromCurrentVersionTv,
          latestVersionHeaderTv, toLatestVersionTv);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
