/*
 * View binding for the agent withdrawal layout. inflate() builds the tree, then bind() looks up
 * the date picker, the record container and the record list by id, and fails with the missing id's
 * name if any of them is absent. The root must be a LinearLayout, since bind() casts to that type.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomDatePicker;

public final class ActivityAgentWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDatePicker customDatePicker;

  @NonNull
  public final LinearLayout withdrawalRecordContainer;

  @NonNull
  public final RecyclerView withdrawalRecordRecyclerView;

  private ActivityAgentWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDatePicker customDatePicker, @NonNull LinearLayout withdrawalRecordContainer,
      @NonNull RecyclerView withdrawalRecordRecyclerView) {
    this.rootView = rootView;
    this.customDatePicker = customDatePicker;
    this.withdrawalRecordContainer = withdrawalRecordContainer;
    this.withdrawalRecordRecyclerView = withdrawalRecordRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate() returning this layout's root; the view is attached by hand
    // below only when the caller asks.
    View root = inflater.inflate(R.layout.activity_agent_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported even if several are absent.
    missingId: {
      id = R.id.customDatePicker;
      CustomDatePicker customDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customDatePicker == null) {
        break missingId;
      }

      id = R.id.withdrawalRecordContainer;
      LinearLayout withdrawalRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalRecordContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalRecordRecyclerView;
      RecyclerView withdrawalRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalRecordRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new ActivityAgentWithdrawalBinding((LinearLayout) rootView, customDatePicker,
          withdrawalRecordContainer, withdrawalRecordRecyclerView);
    }
    // Turns the numeric id into its resource name so the exception names the view, with the
    // message ending in something like id/customDatePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
