/*
 * Binds the rakeback redemption screen. inflate builds R.layout.activity_redeem_rakeback, and bind
 * resolves eight required children by id into final public fields: the back button, the tab
 * layout, the detail list and the summary text views. The root must be a LinearLayout and is
 * returned by getRoot. Lookups run in a fixed order and stop at the first absent id, so a layout
 * missing several views reports only the earliest one in that order.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;

public final class ActivityRedeemRakebackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextView oneClickRedeemRackBack;

  @NonNull
  public final TextView oneClickRefreshRakeBack;

  @NonNull
  public final TabLayout rakeBackCategoryTabLayout;

  @NonNull
  public final RecyclerView rakeBackDetailRecyclerView;

  @NonNull
  public final TextView redemptionRecord;

  @NonNull
  public final TextView sumActual;

  @NonNull
  public final TextView sumBetTotal;

  private ActivityRedeemRakebackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TextView oneClickRedeemRackBack,
      @NonNull TextView oneClickRefreshRakeBack, @NonNull TabLayout rakeBackCategoryTabLayout,
      @NonNull RecyclerView rakeBackDetailRecyclerView, @NonNull TextView redemptionRecord,
      @NonNull TextView sumActual, @NonNull TextView sumBetTotal) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.oneClickRedeemRackBack = oneClickRedeemRackBack;
    this.oneClickRefreshRakeBack = oneClickRefreshRakeBack;
    this.rakeBackCategoryTabLayout = rakeBackCategoryTabLayout;
    this.rakeBackDetailRecyclerView = rakeBackDetailRecyclerView;
    this.redemptionRecord = redemptionRecord;
    this.sumActual = sumActual;
    this.sumBetTotal = sumBetTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemRakebackBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a parent. The view is inflated detached with no parent layout
    // params, and the caller must put it into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemRakebackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is a separate step so the inflater
    // returns the layout root rather than the parent. A true flag with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.activity_redeem_rakeback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemRakebackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // This is a labelled block: any failed lookup breaks to the code after it, where id still
    // holds the value set just before that lookup. For example, if redemptionRecord is absent, the
    // first five lookups succeed, id is R.id.redemptionRecord at the break, and the exception
    // names that resource.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.oneClickRedeemRackBack;
      TextView oneClickRedeemRackBack = ViewBindings.findChildViewById(rootView, id);
      if (oneClickRedeemRackBack == null) {
        break missingId;
      }

      id = R.id.oneClickRefreshRakeBack;
      TextView oneClickRefreshRakeBack = ViewBindings.findChildViewById(rootView, id);
      if (oneClickRefreshRakeBack == null) {
        break missingId;
      }

      id = R.id.rakeBackCategoryTabLayout;
      TabLayout rakeBackCategoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackCategoryTabLayout == null) {
        break missingId;
      }

      id = R.id.rakeBackDetailRecyclerView;
      RecyclerView rakeBackDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.redemptionRecord;
      TextView redemptionRecord = ViewBindings.findChildViewById(rootView, id);
      if (redemptionRecord == null) {
        break missingId;
      }

      id = R.id.sumActual;
      TextView sumActual = ViewBindings.findChildViewById(rootView, id);
      if (sumActual == null) {
        break missingId;
      }

      id = R.id.sumBetTotal;
      TextView sumBetTotal = ViewBindings.findChildViewById(rootView, id);
      if (sumBetTotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type raises
      // ClassCastException here, even when every child was found.
      return new ActivityRedeemRakebackBinding((LinearLayout) rootView, backButton,
          oneClickRedeemRackBack, oneClickRefreshRakeBack, rakeBackCategoryTabLayout,
          rakeBackDetailRecyclerView, redemptionRecord, sumActual, sumBetTotal);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
