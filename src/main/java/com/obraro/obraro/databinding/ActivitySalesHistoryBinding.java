/*
 * Binds the sales history screen. inflate builds R.layout.activity_sales_history, and bind
 * resolves six required children under a LinearLayout root into final fields: a keyboard cover, a
 * search button, an agent-name edit text, a container, a date picker and a recycler view. The
 * keyboard cover is wrapped in a nested binding built from the found view, so callers reach it
 * through keyboardCoverContainer rather than as a raw view. A missing id stops binding at the
 * first absence in lookup order and throws a NullPointerException carrying that id's resource
 * name.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomDatePicker;

public final class ActivitySalesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding, not a view. bind builds it by passing the view found under
   * R.id.keyboardCoverContainer to ViewKeyboardcoverBinding.bind.
   */
  @NonNull
  public final ViewKeyboardcoverBinding keyboardCoverContainer;

  @NonNull
  public final TextView saleHistorySearchButton;

  @NonNull
  public final AppCompatEditText salesHistoryAgentNameEditText;

  @NonNull
  public final LinearLayout salesHistoryContainer;

  @NonNull
  public final CustomDatePicker salesHistoryDatePicker;

  @NonNull
  public final RecyclerView salesHistoryRecyclerView;

  /**
   * Private so that only bind can construct an instance, and bind checks each argument for null
   * first.
   */
  private ActivitySalesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewKeyboardcoverBinding keyboardCoverContainer,
      @NonNull TextView saleHistorySearchButton,
      @NonNull AppCompatEditText salesHistoryAgentNameEditText,
      @NonNull LinearLayout salesHistoryContainer, @NonNull CustomDatePicker salesHistoryDatePicker,
      @NonNull RecyclerView salesHistoryRecyclerView) {
    this.rootView = rootView;
    this.keyboardCoverContainer = keyboardCoverContainer;
    this.saleHistorySearchButton = saleHistorySearchButton;
    this.salesHistoryAgentNameEditText = salesHistoryAgentNameEditText;
    this.salesHistoryContainer = salesHistoryContainer;
    this.salesHistoryDatePicker = salesHistoryDatePicker;
    this.salesHistoryRecyclerView = salesHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attachment is the separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sales_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySalesHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.keyboardCoverContainer;
      // Looked up as a plain View because only the nested binding needs its concrete type. The
      // null check comes before the nested bind call, so a missing container is reported under its
      // own id.
      View keyboardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCoverContainer == null) {
        break missingId;
      }
      ViewKeyboardcoverBinding binding_keyboardCoverContainer = ViewKeyboardcoverBinding.bind(keyboardCoverContainer);

      id = R.id.saleHistorySearchButton;
      TextView saleHistorySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (saleHistorySearchButton == null) {
        break missingId;
      }

      id = R.id.salesHistoryAgentNameEditText;
      // The generic result is cast to AppCompatEditText on assignment. A view of another class
      // under this id therefore fails with ClassCastException rather than the missing-view error.
      AppCompatEditText salesHistoryAgentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryAgentNameEditText == null) {
        break missingId;
      }

      id = R.id.salesHistoryContainer;
      LinearLayout salesHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryContainer == null) {
        break missingId;
      }

      id = R.id.salesHistoryDatePicker;
      CustomDatePicker salesHistoryDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryDatePicker == null) {
        break missingId;
      }

      id = R.id.salesHistoryRecyclerView;
      RecyclerView salesHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesHistoryRecyclerView == null) {
        break missingId;
      }

      return new ActivitySalesHistoryBinding((LinearLayout) rootView,
          binding_keyboardCoverContainer, saleHistorySearchButton, salesHistoryAgentNameEditText,
          salesHistoryContainer, salesHistoryDatePicker, salesHistoryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
