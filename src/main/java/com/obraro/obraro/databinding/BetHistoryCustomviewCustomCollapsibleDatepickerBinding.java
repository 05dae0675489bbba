/*
 * Binds the collapsible date-picker layout. inflate builds
 * R.layout.bet_history_customview_custom_collapsible_datepicker, and bind looks up its four
 * required children by id, throwing if one is missing, before storing them with the root in final
 * fields. Two of the children are the app's own view classes, CustomCollapsibleLayout and
 * DatePicker, so their constructors run during inflation, before bind is reached.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.custom.CustomCollapsibleLayout;

public final class BetHistoryCustomviewCustomCollapsibleDatepickerBinding implements ViewBinding {
  /**
   * Root of this layout; the four public fields are all found beneath it, and none of them is the
   * root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCollapsibleLayout collapsibleDatePickerContainer;

  @NonNull
  public final FrameLayout collapsibleLayoutOverlay;

  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final FrameLayout customDatePickerSelectorFrame;

  private BetHistoryCustomviewCustomCollapsibleDatepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCollapsibleLayout collapsibleDatePickerContainer,
      @NonNull FrameLayout collapsibleLayoutOverlay, @NonNull DatePicker customDatePicker,
      @NonNull FrameLayout customDatePickerSelectorFrame) {
    this.rootView = rootView;
    this.collapsibleDatePickerContainer = collapsibleDatePickerContainer;
    this.collapsibleLayoutOverlay = collapsibleLayoutOverlay;
    this.customDatePicker = customDatePicker;
    this.customDatePickerSelectorFrame = customDatePickerSelectorFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetHistoryCustomviewCustomCollapsibleDatepickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it;
   * otherwise parent is only used to build the root's layout params.
   */
  @NonNull
  public static BetHistoryCustomviewCustomCollapsibleDatepickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater
        .inflate(R.layout.bet_history_customview_custom_collapsible_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order collapsibleDatePickerContainer, collapsibleLayoutOverlay,
   * customDatePicker, customDatePickerSelectorFrame, and the first one absent decides which id
   * appears in the exception.
   */
  @NonNull
  public static BetHistoryCustomviewCustomCollapsibleDatepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.collapsibleDatePickerContainer;
      // findChildViewById is generic, so its result is assigned to CustomCollapsibleLayout without
      // a written cast; a view with this id but of another type fails with ClassCastException.
      CustomCollapsibleLayout collapsibleDatePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleDatePickerContainer == null) {
        break missingId;
      }

      id = R.id.collapsibleLayoutOverlay;
      FrameLayout collapsibleLayoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.customDatePicker;
      DatePicker customDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customDatePicker == null) {
        break missingId;
      }

      id = R.id.customDatePickerSelectorFrame;
      FrameLayout customDatePickerSelectorFrame = ViewBindings.findChildViewById(rootView, id);
      if (customDatePickerSelectorFrame == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot; a layout whose top element is of
      // another type fails here.
      return new BetHistoryCustomviewCustomCollapsibleDatepickerBinding((RelativeLayout) rootView,
          collapsibleDatePickerContainer, collapsibleLayoutOverlay, customDatePicker,
          customDatePickerSelectorFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
