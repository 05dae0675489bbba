/*
 * Wraps one inflated viewholder_referral_overview_list_item layout: a LinearLayout root plus five
 * LinearLayout containers and five TextViews, each found by id. inflate builds the view tree and
 * passes it to bind, and bind can also be called on a view that already exists. bind is the only
 * caller of the private constructor. No state is held beyond these final view references.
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

public final class ViewholderReferralOverviewListItemBinding implements ViewBinding {
  /**
   * Kept private, and getRoot exposes it with the narrower LinearLayout return type in place of
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout referralOverviewListPlayerIdContainer;

  @NonNull
  public final LinearLayout referralOverviewListRegisteredTimeContainer;

  @NonNull
  public final LinearLayout referralOverviewListTotalDepositContainer;

  @NonNull
  public final LinearLayout referralOverviewListTotalRewardContainer;

  @NonNull
  public final LinearLayout referralOverviewListTotalValidBetAmtContainer;

  @NonNull
  public final TextView tvPlayerId;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTotalDeposit;

  @NonNull
  public final TextView tvTotalReward;

  @NonNull
  public final TextView tvTotalValidBetAmt;

  private ViewholderReferralOverviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout referralOverviewListPlayerIdContainer,
      @NonNull LinearLayout referralOverviewListRegisteredTimeContainer,
      @NonNull LinearLayout referralOverviewListTotalDepositContainer,
      @NonNull LinearLayout referralOverviewListTotalRewardContainer,
      @NonNull LinearLayout referralOverviewListTotalValidBetAmtContainer,
      @NonNull TextView tvPlayerId, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvTotalDeposit, @NonNull TextView tvTotalReward,
      @NonNull TextView tvTotalValidBetAmt) {
    this.rootView = rootView;
    this.referralOverviewListPlayerIdContainer = referralOverviewListPlayerIdContainer;
    this.referralOverviewListRegisteredTimeContainer = referralOverviewListRegisteredTimeContainer;
    this.referralOverviewListTotalDepositContainer = referralOverviewListTotalDepositContainer;
    this.referralOverviewListTotalRewardContainer = referralOverviewListTotalRewardContainer;
    this.referralOverviewListTotalValidBetAmtContainer = referralOverviewListTotalValidBetAmtContainer;
    this.tvPlayerId = tvPlayerId;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvTotalReward = tvTotalReward;
    this.tvTotalValidBetAmt = tvTotalValidBetAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams; the caller supplies params when it adds the view.
   */
  @NonNull
  public static ViewholderReferralOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReferralOverviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the root itself
    // rather than the parent, while the parent is still used to build the root's LayoutParams; the
    // add happens on the next lines.
    View root = inflater.inflate(R.layout.viewholder_referral_overview_list_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReferralOverviewListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the message below reports.
    int id;
    // The lookups run in a fixed order and the first null result leaves the labeled block, so only
    // the first missing view is reported even if several are absent, and the views found before it
    // are discarded.
    missingId: {
      id = R.id.referralOverviewListPlayerIdContainer;
      LinearLayout referralOverviewListPlayerIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralOverviewListPlayerIdContainer == null) {
        break missingId;
      }

      id = R.id.referralOverviewListRegisteredTimeContainer;
      LinearLayout referralOverviewListRegisteredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralOverviewListRegisteredTimeContainer == null) {
        break missingId;
      }

      id = R.id.referralOverviewListTotalDepositContainer;
      LinearLayout referralOverviewListTotalDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralOverviewListTotalDepositContainer == null) {
        break missingId;
      }

      id = R.id.referralOverviewListTotalRewardContainer;
      LinearLayout referralOverviewListTotalRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralOverviewListTotalRewardContainer == null) {
        break missingId;
      }

      id = R.id.referralOverviewListTotalValidBetAmtContainer;
      LinearLayout referralOverviewListTotalValidBetAmtContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralOverviewListTotalValidBetAmtContainer == null) {
        break missingId;
      }

      id = R.id.tvPlayerId;
      TextView tvPlayerId = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerId == null) {
        break missingId;
      }

      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDeposit;
      TextView tvTotalDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeposit == null) {
        break missingId;
      }

      id = R.id.tvTotalReward;
      TextView tvTotalReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReward == null) {
        break missingId;
      }

      id = R.id.tvTotalValidBetAmt;
      TextView tvTotalValidBetAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValidBetAmt == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the cast requires the layout's root
      // element to be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ViewholderReferralOverviewListItemBinding((LinearLayout) rootView,
          referralOverviewListPlayerIdContainer, referralOverviewListRegisteredTimeContainer,
          referralOverviewListTotalDepositContainer, referralOverviewListTotalRewardContainer,
          referralOverviewListTotalValidBetAmtContainer, tvPlayerId, tvRegisterTime, tvTotalDeposit,
          tvTotalReward, tvTotalValidBetAmt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example one
    // ending in id/tvTotalReward when that view is absent, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
