/*
 * Holds direct references to the ten child views of one sales-history row, whose root is a
 * FrameLayout, so callers avoid repeated id lookups. Either inflate overload builds the view tree
 * and passes it to bind, or a caller hands an existing tree straight to bind. bind resolves every
 * child by id and calls the private constructor only once all of them are found. All fields are
 * final and set once, so a binding describes one view tree for its whole life. A missing child
 * stops construction with a NullPointerException that names the id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderSalesHistoryListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agentAccount;

  @NonNull
  public final TextView commissionGained;

  /**
   * Unlike the sign-in bindings, this container is looked up among the root's descendants, so it
   * is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView parentAccount;

  @NonNull
  public final TextView salesRebate;

  @NonNull
  public final TextView selfDownLineCount;

  @NonNull
  public final TextView selfSalesAmount;

  @NonNull
  public final TextView teamCommission;

  @NonNull
  public final TextView teamDownLineCount;

  @NonNull
  public final TextView teamSalesAmount;

  private ViewholderSalesHistoryListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agentAccount, @NonNull TextView commissionGained,
      @NonNull LinearLayout container, @NonNull TextView parentAccount,
      @NonNull TextView salesRebate, @NonNull TextView selfDownLineCount,
      @NonNull TextView selfSalesAmount, @NonNull TextView teamCommission,
      @NonNull TextView teamDownLineCount, @NonNull TextView teamSalesAmount) {
    this.rootView = rootView;
    this.agentAccount = agentAccount;
    this.commissionGained = commissionGained;
    this.container = container;
    this.parentAccount = parentAccount;
    this.salesRebate = salesRebate;
    this.selfDownLineCount = selfDownLineCount;
    this.selfSalesAmount = selfSalesAmount;
    this.teamCommission = teamCommission;
    this.teamDownLineCount = teamDownLineCount;
    this.teamSalesAmount = teamSalesAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSalesHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row is returned detached, and the caller must add it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSalesHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only for building layout params, so root is the layout's own
    // top view; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.viewholder_sales_history_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSalesHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure names the first missing view.
    int id;
    // Any break skips the constructor and drops to the throw below, with id still set to the
    // failed lookup. For example, if agentAccount and commissionGained are found but container is
    // not, id is R.id.container and the later seven views are never searched.
    missingId: {
      id = R.id.agentAccount;
      TextView agentAccount = ViewBindings.findChildViewById(rootView, id);
      if (agentAccount == null) {
        break missingId;
      }

      id = R.id.commissionGained;
      TextView commissionGained = ViewBindings.findChildViewById(rootView, id);
      if (commissionGained == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.parentAccount;
      TextView parentAccount = ViewBindings.findChildViewById(rootView, id);
      if (parentAccount == null) {
        break missingId;
      }

      id = R.id.salesRebate;
      TextView salesRebate = ViewBindings.findChildViewById(rootView, id);
      if (salesRebate == null) {
        break missingId;
      }

      id = R.id.selfDownLineCount;
      TextView selfDownLineCount = ViewBindings.findChildViewById(rootView, id);
      if (selfDownLineCount == null) {
        break missingId;
      }

      id = R.id.selfSalesAmount;
      TextView selfSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (selfSalesAmount == null) {
        break missingId;
      }

      id = R.id.teamCommission;
      TextView teamCommission = ViewBindings.findChildViewById(rootView, id);
      if (teamCommission == null) {
        break missingId;
      }

      id = R.id.teamDownLineCount;
      TextView teamDownLineCount = ViewBindings.findChildViewById(rootView, id);
      if (teamDownLineCount == null) {
        break missingId;
      }

      id = R.id.teamSalesAmount;
      TextView teamSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (teamSalesAmount == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a FrameLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ViewholderSalesHistoryListBinding((FrameLayout) rootView, agentAccount,
          commissionGained, container, parentAccount, salesRebate, selfDownLineCount,
          selfSalesAmount, teamCommission, teamDownLineCount, teamSalesAmount);
    }
    // Reached only through a break, so id names exactly one absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.obraro.obraro:id/agentAccount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
