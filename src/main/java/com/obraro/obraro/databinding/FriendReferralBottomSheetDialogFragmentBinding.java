/*
 * Binds the friend_referral_bottom_sheet_dialog_fragment layout, whose root is a ConstraintLayout,
 * to nine typed view fields. Both inflate overloads end in bind, which looks up each child id in
 * turn. It stops at the first missing id and throws an exception naming it; otherwise it passes
 * the root and all nine views to the private constructor. The fields are final and never change
 * after construction.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Instances exist only through bind; the private constructor receives views that have already been
 * checked for null.
 */
public final class FriendReferralBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView friendReferralBanner;

  @NonNull
  public final TextView friendReferralCancelButton;

  @NonNull
  public final AppCompatImageView friendReferralCopy;

  @NonNull
  public final TextView friendReferralDialogDateLabel;

  @NonNull
  public final TextView friendReferralDialogTitle;

  @NonNull
  public final AppCompatImageView friendReferralDownload;

  @NonNull
  public final ConstraintLayout friendReferralOptions;

  /**
   * The QR container and the QR image view are looked up independently, each by its own id, so the
   * binding does not record whether the image sits inside the card.
   */
  @NonNull
  public final CardView friendReferralQrContainer;

  @NonNull
  public final AppCompatImageView friendReferralQrImageView;

  private FriendReferralBottomSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView friendReferralBanner,
      @NonNull TextView friendReferralCancelButton, @NonNull AppCompatImageView friendReferralCopy,
      @NonNull TextView friendReferralDialogDateLabel,
      @NonNull TextView friendReferralDialogTitle,
      @NonNull AppCompatImageView friendReferralDownload,
      @NonNull ConstraintLayout friendReferralOptions, @NonNull CardView friendReferralQrContainer,
      @NonNull AppCompatImageView friendReferralQrImageView) {
    this.rootView = rootView;
    this.friendReferralBanner = friendReferralBanner;
    this.friendReferralCancelButton = friendReferralCancelButton;
    this.friendReferralCopy = friendReferralCopy;
    this.friendReferralDialogDateLabel = friendReferralDialogDateLabel;
    this.friendReferralDialogTitle = friendReferralDialogTitle;
    this.friendReferralDownload = friendReferralDownload;
    this.friendReferralOptions = friendReferralOptions;
    this.friendReferralQrContainer = friendReferralQrContainer;
    this.friendReferralQrImageView = friendReferralQrImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendReferralBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendReferralBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, which bind
    // requires; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.friend_referral_bottom_sheet_dialog_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendReferralBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it names the missing view.
    int id;
    missingId: {
      id = R.id.friendReferralBanner;
      AppCompatImageView friendReferralBanner = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralBanner == null) {
        break missingId;
      }

      id = R.id.friendReferralCancelButton;
      TextView friendReferralCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralCancelButton == null) {
        break missingId;
      }

      id = R.id.friendReferralCopy;
      AppCompatImageView friendReferralCopy = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralCopy == null) {
        break missingId;
      }

      id = R.id.friendReferralDialogDateLabel;
      TextView friendReferralDialogDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralDialogDateLabel == null) {
        break missingId;
      }

      id = R.id.friendReferralDialogTitle;
      TextView friendReferralDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralDialogTitle == null) {
        break missingId;
      }

      id = R.id.friendReferralDownload;
      AppCompatImageView friendReferralDownload = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralDownload == null) {
        break missingId;
      }

      id = R.id.friendReferralOptions;
      ConstraintLayout friendReferralOptions = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralOptions == null) {
        break missingId;
      }

      id = R.id.friendReferralQrContainer;
      CardView friendReferralQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralQrContainer == null) {
        break missingId;
      }

      id = R.id.friendReferralQrImageView;
      AppCompatImageView friendReferralQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendReferralQrImageView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the given view to be a
      // ConstraintLayout.
      return new FriendReferralBottomSheetDialogFragmentBinding((ConstraintLayout) rootView,
          friendReferralBanner, friendReferralCancelButton, friendReferralCopy,
          friendReferralDialogDateLabel, friendReferralDialogTitle, friendReferralDownload,
          friendReferralOptions, friendReferralQrContainer, friendReferralQrImageView);
    }
    // Example: if friendReferralCopy is absent, the banner and the cancel button are found first,
    // the third lookup breaks with id equal to R.id.friendReferralCopy, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
