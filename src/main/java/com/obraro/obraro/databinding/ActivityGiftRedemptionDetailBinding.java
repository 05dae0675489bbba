/*
 * Binds the eleven named views of the activity_gift_redemption_detail layout, whose root is a
 * RelativeLayout, to public final fields. The fields cover a container, a small gift image and
 * name, four receiver input fields, a card, two hint texts and a submit area. Each inflate
 * overload inflates the layout unattached, optionally adds it to the parent, and passes it to
 * bind. bind resolves the ids one by one and either returns a fully populated binding or throws.
 * Holders can therefore use any field without null checks.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityGiftRedemptionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView giftIVSmall;

  @NonNull
  public final TextView giftNameforSmallIV;

  /**
   * The four receiver edit texts are exposed only as view references. This class neither reads,
   * fills nor checks their text; the user's input stays in the views.
   */
  @NonNull
  public final AppCompatEditText receiverAddressEditText;

  @NonNull
  public final AppCompatEditText receiverAreaEditText;

  @NonNull
  public final AppCompatEditText receiverMobileEditText;

  @NonNull
  public final AppCompatEditText receiverNameEditText;

  @NonNull
  public final CardView rewardDetailContainerMiddle;

  @NonNull
  public final TextView rewardDetailHint;

  @NonNull
  public final TextView rewardDetailHint2;

  /**
   * Typed as a LinearLayout, not a Button. Any click handling for it has to be set on this layout
   * by the holder.
   */
  @NonNull
  public final LinearLayout submitGiftRedemption;

  /**
   * Private, so the only way to get an object is through bind or the inflate methods, which all
   * route through bind.
   */
  private ActivityGiftRedemptionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView giftIVSmall,
      @NonNull TextView giftNameforSmallIV, @NonNull AppCompatEditText receiverAddressEditText,
      @NonNull AppCompatEditText receiverAreaEditText,
      @NonNull AppCompatEditText receiverMobileEditText,
      @NonNull AppCompatEditText receiverNameEditText,
      @NonNull CardView rewardDetailContainerMiddle, @NonNull TextView rewardDetailHint,
      @NonNull TextView rewardDetailHint2, @NonNull LinearLayout submitGiftRedemption) {
    this.rootView = rootView;
    this.container = container;
    this.giftIVSmall = giftIVSmall;
    this.giftNameforSmallIV = giftNameforSmallIV;
    this.receiverAddressEditText = receiverAddressEditText;
    this.receiverAreaEditText = receiverAreaEditText;
    this.receiverMobileEditText = receiverMobileEditText;
    this.receiverNameEditText = receiverNameEditText;
    this.rewardDetailContainerMiddle = rewardDetailContainerMiddle;
    this.rewardDetailHint = rewardDetailHint;
    this.rewardDetailHint2 = rewardDetailHint2;
    this.submitGiftRedemption = submitGiftRedemption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftRedemptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftRedemptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the parent only shapes its layout
    // params. When attachToParent is true the root is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gift_redemption_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftRedemptionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, starting with container and ending with
    // submitGiftRedemption. If several views are absent, only the earliest in this order is
    // reported. For example, a layout missing both giftIVSmall and rewardDetailHint fails on
    // giftIVSmall.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.giftIVSmall;
      AppCompatImageView giftIVSmall = ViewBindings.findChildViewById(rootView, id);
      if (giftIVSmall == null) {
        break missingId;
      }

      id = R.id.giftNameforSmallIV;
      TextView giftNameforSmallIV = ViewBindings.findChildViewById(rootView, id);
      if (giftNameforSmallIV == null) {
        break missingId;
      }

      id = R.id.receiverAddressEditText;
      // findChildViewById searches the root's descendants by id. It does not check the view's
      // class up front, so a view of the wrong type with this id fails with ClassCastException at
      // this assignment rather than being reported as missing.
      AppCompatEditText receiverAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressEditText == null) {
        break missingId;
      }

      id = R.id.receiverAreaEditText;
      AppCompatEditText receiverAreaEditText = ViewBindings.findChildViewById(rootView, id);
      if (receiverAreaEditText == null) {
        break missingId;
      }

      id = R.id.receiverMobileEditText;
      AppCompatEditText receiverMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (receiverMobileEditText == null) {
        break missingId;
      }

      id = R.id.receiverNameEditText;
      AppCompatEditText receiverNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameEditText == null) {
        break missingId;
      }

      id = R.id.rewardDetailContainerMiddle;
      CardView rewardDetailContainerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailContainerMiddle == null) {
        break missingId;
      }

      id = R.id.rewardDetailHint;
      TextView rewardDetailHint = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailHint == null) {
        break missingId;
      }

      id = R.id.rewardDetailHint2;
      TextView rewardDetailHint2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetailHint2 == null) {
        break missingId;
      }

      id = R.id.submitGiftRedemption;
      LinearLayout submitGiftRedemption = ViewBindings.findChildViewById(rootView, id);
      if (submitGiftRedemption == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all eleven lookups have succeeded.
      return new ActivityGiftRedemptionDetailBinding((RelativeLayout) rootView, container,
          giftIVSmall, giftNameforSmallIV, receiverAddressEditText, receiverAreaEditText,
          receiverMobileEditText, receiverNameEditText, rewardDetailContainerMiddle,
          rewardDetailHint, rewardDetailHint2, submitGiftRedemption);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
