/*
 * Gives typed access to the views of the layout customview_custom_date_picker: six LinearLayouts,
 * a FrameLayout, a RecyclerView and seven TextViews. It also binds two CustomCollapsibleLayouts,
 * two DatePickers and two TimePickers, all beneath a LinearLayout root. Either inflate overload
 * builds the view tree and passes its root to bind. bind searches for all twenty-one child ids in
 * a fixed order and throws on the first one it cannot find. Only bind calls the private
 * constructor, so an instance exists only when every view was found with its expected class. The
 * start and end sides each have their own label, toggle, collapsible layout, date picker, time
 * picker and container fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.TimePicker;
import com.obraro.ui.custom.CustomCollapsibleLayout;

public final class CustomviewCustomDatePickerBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout because bind casts the root to that class;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customDatePickerLayout;

  @NonNull
  public final FrameLayout customDatePickerOverlay;

  @NonNull
  public final RecyclerView customDatePickerRecyclerView;

  @NonNull
  public final TextView datePickerActionCancel;

  @NonNull
  public final TextView datePickerActionSubmit;

  @NonNull
  public final LinearLayout datePickerCustomDateLayout;

  @NonNull
  public final TextView datePickerEndDateLabel;

  /**
   * Typed as the imported CustomCollapsibleLayout, so the view with this id must be an instance of
   * that class.
   */
  @NonNull
  public final CustomCollapsibleLayout datePickerEndDateLayout;

  @NonNull
  public final LinearLayout datePickerEndDateToggle;

  @NonNull
  public final TextView datePickerEndTimeLabel;

  @NonNull
  public final TextView datePickerExpandButton;

  @NonNull
  public final TextView datePickerStartDateLabel;

  @NonNull
  public final CustomCollapsibleLayout datePickerStartDateLayout;

  @NonNull
  public final LinearLayout datePickerStartDateToggle;

  @NonNull
  public final TextView datePickerStartTimeLabel;

  /**
   * The imported DatePicker; a platform date picker carrying this id would fail the typed lookup
   * in bind with ClassCastException.
   */
  @NonNull
  public final DatePicker endDateDatePicker;

  /**
   * The imported TimePicker; like endDateDatePicker, the view carrying this id must be of that
   * exact class or a subclass.
   */
  @NonNull
  public final TimePicker endDateTimePicker;

  @NonNull
  public final LinearLayout endTimePickerContainer;

  @NonNull
  public final DatePicker startDateDatePicker;

  @NonNull
  public final TimePicker startDateTimePicker;

  @NonNull
  public final LinearLayout startTimePickerContainer;

  /**
   * Private, so bind is the only caller, and it calls it only after all twenty-one lookups have
   * returned a view.
   */
  private CustomviewCustomDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDatePickerLayout, @NonNull FrameLayout customDatePickerOverlay,
      @NonNull RecyclerView customDatePickerRecyclerView, @NonNull TextView datePickerActionCancel,
      @NonNull TextView datePickerActionSubmit, @NonNull LinearLayout datePickerCustomDateLayout,
      @NonNull TextView datePickerEndDateLabel,
      @NonNull CustomCollapsibleLayout datePickerEndDateLayout,
      @NonNull LinearLayout datePickerEndDateToggle, @NonNull TextView datePickerEndTimeLabel,
      @NonNull TextView datePickerExpandButton, @NonNull TextView datePickerStartDateLabel,
      @NonNull CustomCollapsibleLayout datePickerStartDateLayout,
      @NonNull LinearLayout datePickerStartDateToggle, @NonNull TextView datePickerStartTimeLabel,
      @NonNull DatePicker endDateDatePicker, @NonNull TimePicker endDateTimePicker,
      @NonNull LinearLayout endTimePickerContainer, @NonNull DatePicker startDateDatePicker,
      @NonNull TimePicker startDateTimePicker, @NonNull LinearLayout startTimePickerContainer) {
    this.rootView = rootView;
    this.customDatePickerLayout = customDatePickerLayout;
    this.customDatePickerOverlay = customDatePickerOverlay;
    this.customDatePickerRecyclerView = customDatePickerRecyclerView;
    this.datePickerActionCancel = datePickerActionCancel;
    this.datePickerActionSubmit = datePickerActionSubmit;
    this.datePickerCustomDateLayout = datePickerCustomDateLayout;
    this.datePickerEndDateLabel = datePickerEndDateLabel;
    this.datePickerEndDateLayout = datePickerEndDateLayout;
    this.datePickerEndDateToggle = datePickerEndDateToggle;
    this.datePickerEndTimeLabel = datePickerEndTimeLabel;
    this.datePickerExpandButton = datePickerExpandButton;
    this.datePickerStartDateLabel = datePickerStartDateLabel;
    this.datePickerStartDateLayout = datePickerStartDateLayout;
    this.datePickerStartDateToggle = datePickerStartDateToggle;
    this.datePickerStartTimeLabel = datePickerStartTimeLabel;
    this.endDateDatePicker = endDateDatePicker;
    this.endDateTimePicker = endDateTimePicker;
    this.endTimePickerContainer = endTimePickerContainer;
    this.startDateDatePicker = startDateDatePicker;
    this.startDateTimePicker = startDateTimePicker;
    this.startTimePickerContainer = startTimePickerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewCustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewCustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customview_custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewCustomDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // datePickerEndDateLayout is absent, the block exits at the eighth search, the thirteen later
    // views are never searched, and the message names datePickerEndDateLayout.
    missingId: {
      id = R.id.customDatePickerLayout;
      LinearLayout customDatePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDatePickerLayout == null) {
        break missingId;
      }

      id = R.id.customDatePickerOverlay;
      FrameLayout customDatePickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (customDatePickerOverlay == null) {
        break missingId;
      }

      id = R.id.customDatePickerRecyclerView;
      RecyclerView customDatePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customDatePickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.datePickerActionCancel;
      TextView datePickerActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerActionCancel == null) {
        break missingId;
      }

      id = R.id.datePickerActionSubmit;
      TextView datePickerActionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (datePickerActionSubmit == null) {
        break missingId;
      }

      id = R.id.datePickerCustomDateLayout;
      LinearLayout datePickerCustomDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCustomDateLayout == null) {
        break missingId;
      }

      id = R.id.datePickerEndDateLabel;
      TextView datePickerEndDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEndDateLabel == null) {
        break missingId;
      }

      id = R.id.datePickerEndDateLayout;
      // The result is converted to CustomCollapsibleLayout when assigned. A view with this id of
      // another class throws ClassCastException here, not the missing-view NullPointerException.
      CustomCollapsibleLayout datePickerEndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEndDateLayout == null) {
        break missingId;
      }

      id = R.id.datePickerEndDateToggle;
      LinearLayout datePickerEndDateToggle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEndDateToggle == null) {
        break missingId;
      }

      id = R.id.datePickerEndTimeLabel;
      TextView datePickerEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.datePickerExpandButton;
      TextView datePickerExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (datePickerExpandButton == null) {
        break missingId;
      }

      id = R.id.datePickerStartDateLabel;
      TextView datePickerStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStartDateLabel == null) {
        break missingId;
      }

      id = R.id.datePickerStartDateLayout;
      CustomCollapsibleLayout datePickerStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStartDateLayout == null) {
        break missingId;
      }

      id = R.id.datePickerStartDateToggle;
      LinearLayout datePickerStartDateToggle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStartDateToggle == null) {
        break missingId;
      }

      id = R.id.datePickerStartTimeLabel;
      TextView datePickerStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.endDateDatePicker;
      // The result is converted to the imported DatePicker on assignment; a view of any other
      // class with this id stops bind with ClassCastException.
      DatePicker endDateDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDateDatePicker == null) {
        break missingId;
      }

      id = R.id.endDateTimePicker;
      // Same class check as above, against the imported TimePicker.
      TimePicker endDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimePicker == null) {
        break missingId;
      }

      id = R.id.endTimePickerContainer;
      LinearLayout endTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimePickerContainer == null) {
        break missingId;
      }

      // The start side is searched only after every end-side view has been found, so a layout
      // missing views from both sides reports an end-side one first.
      id = R.id.startDateDatePicker;
      DatePicker startDateDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDateDatePicker == null) {
        break missingId;
      }

      id = R.id.startDateTimePicker;
      TimePicker startDateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimePicker == null) {
        break missingId;
      }

      // Last of the twenty-one searches; once it passes, every local is non-null.
      id = R.id.startTimePickerContainer;
      LinearLayout startTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimePickerContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all child
      // searches have passed.
      return new CustomviewCustomDatePickerBinding((LinearLayout) rootView, customDatePickerLayout,
          customDatePickerOverlay, customDatePickerRecyclerView, datePickerActionCancel,
          datePickerActionSubmit, datePickerCustomDateLayout, datePickerEndDateLabel,
          datePickerEndDateLayout, datePickerEndDateToggle, datePickerEndTimeLabel,
          datePickerExpandButton, datePickerStartDateLabel, datePickerStartDateLayout,
          datePickerStartDateToggle, datePickerStartTimeLabel, endDateDatePicker, endDateTimePicker,
          endTimePickerContainer, startDateDatePicker, startDateTimePicker,
          startTimePickerContainer);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
