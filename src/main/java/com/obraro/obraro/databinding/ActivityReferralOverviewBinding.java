/*
 * Gives the referral overview screen typed access to its views. inflate builds
 * R.layout.activity_referral_overview, and bind finds eight required children and stores them in
 * final fields: two custom date pickers, an empty-result container, two recycler views and three
 * text views. Any child missing from the tree stops binding with a NullPointerException naming
 * that id, so the layout and this class must list the same ids. The root must be a LinearLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleDatePickerSelector;

public final class ActivityReferralOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup's generic result is cast to this type on assignment in bind. If the layout declares
   * a different class under this id, bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CustomCollapsibleDatePicker customCollapsibleDatePicker;

  @NonNull
  public final LinearLayout llEmptyResult;

  @NonNull
  public final RecyclerView rvDateSelection;

  @NonNull
  public final RecyclerView rvReferralOverviewList;

  @NonNull
  public final CollapsibleDatePickerSelector startEndDatePicker;

  @NonNull
  public final TextView tvNumberFriendInviteToday;

  @NonNull
  public final TextView tvRewardEarned;

  @NonNull
  public final TextView tvTotalFriendInvite;

  /**
   * Private: instances come only from bind, which checks every argument for null first.
   */
  private ActivityReferralOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCollapsibleDatePicker customCollapsibleDatePicker,
      @NonNull LinearLayout llEmptyResult, @NonNull RecyclerView rvDateSelection,
      @NonNull RecyclerView rvReferralOverviewList,
      @NonNull CollapsibleDatePickerSelector startEndDatePicker,
      @NonNull TextView tvNumberFriendInviteToday, @NonNull TextView tvRewardEarned,
      @NonNull TextView tvTotalFriendInvite) {
    this.rootView = rootView;
    this.customCollapsibleDatePicker = customCollapsibleDatePicker;
    this.llEmptyResult = llEmptyResult;
    this.rvDateSelection = rvDateSelection;
    this.rvReferralOverviewList = rvReferralOverviewList;
    this.startEndDatePicker = startEndDatePicker;
    this.tvNumberFriendInviteToday = tvNumberFriendInviteToday;
    this.tvRewardEarned = tvRewardEarned;
    this.tvTotalFriendInvite = tvTotalFriendInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself. The
    // optional addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_referral_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All eight lookups share one exit. A null result breaks out with id still set to the id just
    // searched, so only the first missing view in this order is reported, even if later ones are
    // also absent.
    missingId: {
      id = R.id.customCollapsibleDatePicker;
      CustomCollapsibleDatePicker customCollapsibleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customCollapsibleDatePicker == null) {
        break missingId;
      }

      id = R.id.llEmptyResult;
      LinearLayout llEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyResult == null) {
        break missingId;
      }

      id = R.id.rvDateSelection;
      RecyclerView rvDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelection == null) {
        break missingId;
      }

      id = R.id.rvReferralOverviewList;
      RecyclerView rvReferralOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralOverviewList == null) {
        break missingId;
      }

      id = R.id.startEndDatePicker;
      CollapsibleDatePickerSelector startEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startEndDatePicker == null) {
        break missingId;
      }

      id = R.id.tvNumberFriendInviteToday;
      TextView tvNumberFriendInviteToday = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFriendInviteToday == null) {
        break missingId;
      }

      id = R.id.tvRewardEarned;
      TextView tvRewardEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardEarned == null) {
        break missingId;
      }

      id = R.id.tvTotalFriendInvite;
      TextView tvTotalFriendInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFriendInvite == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast is the last check and
      // throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReferralOverviewBinding((LinearLayout) rootView,
          customCollapsibleDatePicker, llEmptyResult, rvDateSelection, rvReferralOverviewList,
          startEndDatePicker, tvNumberFriendInviteToday, tvRewardEarned, tvTotalFriendInvite);
    }
    // Resolving the id to its resource name gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
