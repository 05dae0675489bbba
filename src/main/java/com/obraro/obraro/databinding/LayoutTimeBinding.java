/*
 * Gives typed, direct access to the hour, minute and second pickers of the time layout, so callers
 * avoid repeated view lookups. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent on request, then hand the root to bind. bind finds each picker by ID in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.HourPicker;
import com.obraro.ui.CustomDatePicker.MinPicker;

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPickerHour;

  @NonNull
  public final MinPicker minPickerMinute;

  @NonNull
  public final MinPicker minPickerSecond;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutTimeBinding(@NonNull LinearLayout rootView, @NonNull HourPicker hourPickerHour,
      @NonNull MinPicker minPickerMinute, @NonNull MinPicker minPickerSecond) {
    this.rootView = rootView;
    this.hourPickerHour = hourPickerHour;
    this.minPickerMinute = minPickerMinute;
    this.minPickerSecond = minPickerSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand below, so bind
    // always receives the layout's own root. A non-null parent still supplies layout params. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hourPicker_hour;
      HourPicker hourPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerHour == null) {
        break missingId;
      }

      id = R.id.minPicker_minute;
      MinPicker minPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (minPickerMinute == null) {
        break missingId;
      }

      id = R.id.minPicker_second;
      MinPicker minPickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (minPickerSecond == null) {
        break missingId;
      }

      return new LayoutTimeBinding((LinearLayout) rootView, hourPickerHour, minPickerMinute,
          minPickerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
