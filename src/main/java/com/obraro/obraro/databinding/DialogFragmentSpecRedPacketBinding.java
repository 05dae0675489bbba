/*
 * Binds the dialog_fragment_spec_red_packet layout to typed fields: two containers, one for the
 * state before redemption and one for after, plus their texts, close buttons, background images,
 * three guidelines, a progress bar and a redeem button. inflate builds the tree and passes it to
 * bind. bind looks up all seventeen children in declaration order and builds the instance through
 * the private constructor. Both containers and all their children must exist in the layout
 * whatever state is shown, since any absent id makes bind throw. The root must be a
 * ConstraintLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class DialogFragmentSpecRedPacketBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView afterRedemptionAmount;

  @NonNull
  public final AppCompatTextView afterRedemptionContent;

  @NonNull
  public final AppCompatTextView afterRedemptionDateTime;

  /**
   * Guideline is a ConstraintLayout helper view; it is bound like any widget, so it must carry
   * this id in the layout or bind fails.
   */
  @NonNull
  public final Guideline afterRedemptionGuideline1;

  @NonNull
  public final Guideline afterRedemptionGuideline2;

  @NonNull
  public final AppCompatTextView afterRedemptionTitle;

  @NonNull
  public final AppCompatTextView beforeRedemptionDateTime;

  @NonNull
  public final AppCompatTextView beforeRedemptionTitle;

  @NonNull
  public final AppCompatImageView closeAfterRedemptionButton;

  @NonNull
  public final AppCompatImageView closeBeforeRedemptionButton;

  @NonNull
  public final Guideline contentGuideline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested ConstraintLayout found by id among the root's descendants, distinct from rootView
   * even though both share the type.
   */
  @NonNull
  public final ConstraintLayout redPacketAfterRedeemContainer;

  @NonNull
  public final AppCompatImageView redPacketAfterRedemptionBg;

  /**
   * Bound at the same time as redPacketAfterRedeemContainer, so both references are available to
   * callers at once.
   */
  @NonNull
  public final ConstraintLayout redPacketBeforeRedeemContainer;

  @NonNull
  public final AppCompatImageView redPacketBgImage;

  @NonNull
  public final AppCompatTextView redPacketRedeemButton;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogFragmentSpecRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView afterRedemptionAmount,
      @NonNull AppCompatTextView afterRedemptionContent,
      @NonNull AppCompatTextView afterRedemptionDateTime,
      @NonNull Guideline afterRedemptionGuideline1, @NonNull Guideline afterRedemptionGuideline2,
      @NonNull AppCompatTextView afterRedemptionTitle,
      @NonNull AppCompatTextView beforeRedemptionDateTime,
      @NonNull AppCompatTextView beforeRedemptionTitle,
      @NonNull AppCompatImageView closeAfterRedemptionButton,
      @NonNull AppCompatImageView closeBeforeRedemptionButton,
      @NonNull Guideline contentGuideline, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout redPacketAfterRedeemContainer,
      @NonNull AppCompatImageView redPacketAfterRedemptionBg,
      @NonNull ConstraintLayout redPacketBeforeRedeemContainer,
      @NonNull AppCompatImageView redPacketBgImage,
      @NonNull AppCompatTextView redPacketRedeemButton) {
    this.rootView = rootView;
    this.afterRedemptionAmount = afterRedemptionAmount;
    this.afterRedemptionContent = afterRedemptionContent;
    this.afterRedemptionDateTime = afterRedemptionDateTime;
    this.afterRedemptionGuideline1 = afterRedemptionGuideline1;
    this.afterRedemptionGuideline2 = afterRedemptionGuideline2;
    this.afterRedemptionTitle = afterRedemptionTitle;
    this.beforeRedemptionDateTime = beforeRedemptionDateTime;
    this.beforeRedemptionTitle = beforeRedemptionTitle;
    this.closeAfterRedemptionButton = closeAfterRedemptionButton;
    this.closeBeforeRedemptionButton = closeBeforeRedemptionButton;
    this.contentGuideline = contentGuideline;
    this.progressBar = progressBar;
    this.redPacketAfterRedeemContainer = redPacketAfterRedeemContainer;
    this.redPacketAfterRedemptionBg = redPacketAfterRedemptionBg;
    this.redPacketBeforeRedeemContainer = redPacketBeforeRedeemContainer;
    this.redPacketBgImage = redPacketBgImage;
    this.redPacketRedeemButton = redPacketRedeemButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSpecRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSpecRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root, not parent; a non-null
    // parent still informs layout params, and addView attaches it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_fragment_spec_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSpecRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing view
    // in this order; e.g. if the three afterRedemption texts exist but afterRedemptionGuideline1
    // does not, the message names afterRedemptionGuideline1 and the later ids are never checked.
    missingId: {
      id = R.id.afterRedemptionAmount;
      AppCompatTextView afterRedemptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (afterRedemptionAmount == null) {
        break missingId;
      }

      id = R.id.afterRedemptionContent;
      AppCompatTextView afterRedemptionContent = ViewBindings.findChildViewById(rootView, id);
      if (afterRedemptionContent == null) {
        break missingId;
      }

      id = R.id.afterRedemptionDateTime;
      AppCompatTextView afterRedemptionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (afterRedemptionDateTime == null) {
        break missingId;
      }

      // Guidelines and the later containers go through the same findChildViewById call as the
      // widgets, since each is a view with an id in this tree.
      id = R.id.afterRedemptionGuideline1;
      Guideline afterRedemptionGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (afterRedemptionGuideline1 == null) {
        break missingId;
      }

      id = R.id.afterRedemptionGuideline2;
      Guideline afterRedemptionGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (afterRedemptionGuideline2 == null) {
        break missingId;
      }

      id = R.id.afterRedemptionTitle;
      AppCompatTextView afterRedemptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterRedemptionTitle == null) {
        break missingId;
      }

      id = R.id.beforeRedemptionDateTime;
      AppCompatTextView beforeRedemptionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (beforeRedemptionDateTime == null) {
        break missingId;
      }

      id = R.id.beforeRedemptionTitle;
      AppCompatTextView beforeRedemptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforeRedemptionTitle == null) {
        break missingId;
      }

      id = R.id.closeAfterRedemptionButton;
      AppCompatImageView closeAfterRedemptionButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAfterRedemptionButton == null) {
        break missingId;
      }

      id = R.id.closeBeforeRedemptionButton;
      AppCompatImageView closeBeforeRedemptionButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBeforeRedemptionButton == null) {
        break missingId;
      }

      id = R.id.contentGuideline;
      Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentGuideline == null) {
        break missingId;
      }

      // The progress bar is a required child too; a layout without it fails binding rather than
      // producing a binding without it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is found by id like a leaf view; its own children are still looked up from
      // rootView, not from inside this container.
      id = R.id.redPacketAfterRedeemContainer;
      ConstraintLayout redPacketAfterRedeemContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAfterRedeemContainer == null) {
        break missingId;
      }

      id = R.id.redPacketAfterRedemptionBg;
      AppCompatImageView redPacketAfterRedemptionBg = ViewBindings.findChildViewById(rootView, id);
      if (redPacketAfterRedemptionBg == null) {
        break missingId;
      }

      id = R.id.redPacketBeforeRedeemContainer;
      ConstraintLayout redPacketBeforeRedeemContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBeforeRedeemContainer == null) {
        break missingId;
      }

      id = R.id.redPacketBgImage;
      AppCompatImageView redPacketBgImage = ViewBindings.findChildViewById(rootView, id);
      if (redPacketBgImage == null) {
        break missingId;
      }

      id = R.id.redPacketRedeemButton;
      AppCompatTextView redPacketRedeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRedeemButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all seventeen lookups have succeeded.
      return new DialogFragmentSpecRedPacketBinding((ConstraintLayout) rootView,
          afterRedemptionAmount, afterRedemptionContent, afterRedemptionDateTime,
          afterRedemptionGuideline1, afterRedemptionGuideline2, afterRedemptionTitle,
          beforeRedemptionDateTime, beforeRedemptionTitle, closeAfterRedemptionButton,
          closeBeforeRedemptionButton, contentGuideline, progressBar,
          redPacketAfterRedeemContainer, redPacketAfterRedemptionBg,
          redPacketBeforeRedeemContainer, redPacketBgImage, redPacketRedeemButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
