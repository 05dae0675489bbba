/*
 * Binds the public agent screen's layout to typed references for its twelve children. They are
 * nine text views for commission, referral code, URL, sales history and withdrawal entries, plus a
 * QR image, a list and a LinearLayout group. inflate loads activity_public_agent and hands the
 * root to bind. bind looks up every child by id in declaration order and builds one holder with
 * final fields, so nothing in this class looks a view up again later.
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

import com.obraro.obraro.R;

/**
 * Only bind constructs this class, so each of the thirteen fields, root included, is non-null by
 * the time a caller sees it.
 */
public final class ActivityPublicAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView publicAgentCommission;

  @NonNull
  public final TextView publicAgentCommissionDetail;

  @NonNull
  public final AppCompatImageView publicAgentQrImageView;

  @NonNull
  public final RecyclerView publicAgentRecyclerView;

  /**
   * publicAgentRefCode and publicAgentRefCodeCopy are separate text views. The same split, with
   * the second view carrying a Copy suffix, repeats for publicAgentUrl and publicAgentUrlCopy.
   */
  @NonNull
  public final TextView publicAgentRefCode;

  @NonNull
  public final TextView publicAgentRefCodeCopy;

  @NonNull
  public final TextView publicAgentSalesHistory;

  @NonNull
  public final TextView publicAgentUrl;

  @NonNull
  public final TextView publicAgentUrlCopy;

  /**
   * Typed as a LinearLayout rather than a TextView, unlike the Url-named fields beside it.
   */
  @NonNull
  public final LinearLayout publicAgentUrlGroup;

  @NonNull
  public final TextView publicAgentWithdraw;

  @NonNull
  public final TextView publicAgentWithdrawRecord;

  /**
   * Nine of the twelve child parameters are TextViews, so the argument order must match bind's
   * call exactly; a swap compiles but puts views on the wrong fields.
   */
  private ActivityPublicAgentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView publicAgentCommission, @NonNull TextView publicAgentCommissionDetail,
      @NonNull AppCompatImageView publicAgentQrImageView,
      @NonNull RecyclerView publicAgentRecyclerView, @NonNull TextView publicAgentRefCode,
      @NonNull TextView publicAgentRefCodeCopy, @NonNull TextView publicAgentSalesHistory,
      @NonNull TextView publicAgentUrl, @NonNull TextView publicAgentUrlCopy,
      @NonNull LinearLayout publicAgentUrlGroup, @NonNull TextView publicAgentWithdraw,
      @NonNull TextView publicAgentWithdrawRecord) {
    this.rootView = rootView;
    this.publicAgentCommission = publicAgentCommission;
    this.publicAgentCommissionDetail = publicAgentCommissionDetail;
    this.publicAgentQrImageView = publicAgentQrImageView;
    this.publicAgentRecyclerView = publicAgentRecyclerView;
    this.publicAgentRefCode = publicAgentRefCode;
    this.publicAgentRefCodeCopy = publicAgentRefCodeCopy;
    this.publicAgentSalesHistory = publicAgentSalesHistory;
    this.publicAgentUrl = publicAgentUrl;
    this.publicAgentUrlCopy = publicAgentUrlCopy;
    this.publicAgentUrlGroup = publicAgentUrlGroup;
    this.publicAgentWithdraw = publicAgentWithdraw;
    this.publicAgentWithdrawRecord = publicAgentWithdrawRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching through addView afterward keeps the return value the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_public_agent, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives every failed lookup a single exit: break skips the constructor and
    // falls to the throw below, with id set to the missing child.
    missingId: {
      id = R.id.publicAgentCommission;
      TextView publicAgentCommission = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentCommission == null) {
        break missingId;
      }

      id = R.id.publicAgentCommissionDetail;
      TextView publicAgentCommissionDetail = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentCommissionDetail == null) {
        break missingId;
      }

      id = R.id.publicAgentQrImageView;
      AppCompatImageView publicAgentQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentQrImageView == null) {
        break missingId;
      }

      id = R.id.publicAgentRecyclerView;
      RecyclerView publicAgentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentRecyclerView == null) {
        break missingId;
      }

      id = R.id.publicAgentRefCode;
      TextView publicAgentRefCode = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentRefCode == null) {
        break missingId;
      }

      id = R.id.publicAgentRefCodeCopy;
      TextView publicAgentRefCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentRefCodeCopy == null) {
        break missingId;
      }

      id = R.id.publicAgentSalesHistory;
      TextView publicAgentSalesHistory = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentSalesHistory == null) {
        break missingId;
      }

      id = R.id.publicAgentUrl;
      TextView publicAgentUrl = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentUrl == null) {
        break missingId;
      }

      id = R.id.publicAgentUrlCopy;
      TextView publicAgentUrlCopy = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentUrlCopy == null) {
        break missingId;
      }

      id = R.id.publicAgentUrlGroup;
      LinearLayout publicAgentUrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentUrlGroup == null) {
        break missingId;
      }

      id = R.id.publicAgentWithdraw;
      TextView publicAgentWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentWithdraw == null) {
        break missingId;
      }

      id = R.id.publicAgentWithdrawRecord;
      TextView publicAgentWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentWithdrawRecord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root element type throws ClassCastException.
      return new ActivityPublicAgentBinding((LinearLayout) rootView, publicAgentCommission,
          publicAgentCommissionDetail, publicAgentQrImageView, publicAgentRecyclerView,
          publicAgentRefCode, publicAgentRefCodeCopy, publicAgentSalesHistory, publicAgentUrl,
          publicAgentUrlCopy, publicAgentUrlGroup, publicAgentWithdraw, publicAgentWithdrawRecord);
    }
    // For example, if publicAgentWithdrawRecord is the first missing child, id holds its value and
    // the message ends with the resource name id/publicAgentWithdrawRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
