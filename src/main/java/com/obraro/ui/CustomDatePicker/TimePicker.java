/*
 * Combines an hour wheel and two minute-type wheels, inflated from a layout, into one
 * hour/minute/second picker that reports the whole time through a single listener. The constructor
 * chain ends in the three-argument constructor. It inflates the layout into this view, looks up
 * the wheels by id, and only then applies XML attributes, because every setter forwards to the
 * wheels. Each wheel's selection callback re-reads the current value of all three wheels, so the
 * listener gets a full triple whichever wheel moved. Styling setters apply one value to all three
 * wheels.
 */
package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.obraro.obraro.R;

public class TimePicker extends LinearLayout {

  /**
   * The second wheel is a MinPicker, so its value is read with getSelectedMinute and set with
   * setSelectedMinute.
   */
  private MinPicker mSecondPicker, mMinutePicker;
  private HourPicker mHourPicker;

  /**
   * Null until setOnTimeSelectedListener is called; the wheel callbacks check for null, so
   * selections made before that are not reported.
   */
  private OnTimeSelectedListener onTimeSelectedListener;

  public TimePicker(Context context) {
    this(context, null);
  }

  public TimePicker(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * initChild must run before initAttrs, because initAttrs ends in setters that dereference the
   * wheel fields, and those stay null until findViewById assigns them.
   */
  public TimePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.layout_time, this);
    initChild();
    initAttrs(context, attrs);
  }

  /**
   * With null attrs the wheels keep their own defaults. Values are read by raw index into the
   * DatePicker styleable, so each index must match that styleable's declared order. The second
   * argument of each getter is the fallback, so an unset text size gives 14 px and an unset
   * selected text size gives 20 px.
   */
  private void initAttrs(Context context, @Nullable AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    final TypedArray typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.DatePicker);

    final int textSize = typedArray.getDimensionPixelSize(2, 14);
    final int textColor = typedArray.getColor(1, Color.BLACK);
    final boolean textGradual = typedArray.getBoolean(6, true);
    final boolean cyclic = typedArray.getBoolean(11, false);
    int halfVisibleItemCount = typedArray.getInteger(14, 2);
    int selectedItemTextColor = typedArray.getColor(4, getResources().getColor(android.R.color.black));
    int selectedItemTextSize = typedArray.getDimensionPixelSize(5, 20);
    int itemWidthSpace = typedArray.getDimensionPixelSize(3, 32);
    int itemHeightSpace = typedArray.getDimensionPixelSize(0, 16);
    boolean zoomInSelectedItem = typedArray.getBoolean(12, true);
    boolean showCurtain = typedArray.getBoolean(7, true);
    // 0xFFFFFFFF is opaque white in ARGB form.
    int curtainColor = typedArray.getColor(10, 0xFFFFFFFF);
    boolean showCurtainBorder = typedArray.getBoolean(8, true);
    int curtainBorderColor = typedArray.getColor(9, getResources().getColor(android.R.color.black));

    // recycle hands the TypedArray back for reuse, so every value is copied into a local first and
    // the array is not touched afterwards.
    typedArray.recycle();

    // Routing XML values through the public setters means XML and code configuration reach the
    // wheels by the same path.
    setTextSize(textSize);
    setTextColor(textColor);
    setTextGradual(textGradual);
    setCyclic(cyclic);
    setHalfVisibleItemCount(halfVisibleItemCount);
    setSelectedItemTextColor(selectedItemTextColor);
    setSelectedItemTextSize(selectedItemTextSize);
    setItemWidthSpace(itemWidthSpace);
    setItemHeightSpace(itemHeightSpace);
    setZoomInSelectedItem(zoomInSelectedItem);
    setShowCurtain(showCurtain);
    setCurtainColor(curtainColor);
    setShowCurtainBorder(showCurtainBorder);
    setCurtainBorderColor(curtainBorderColor);
  }

  private void initChild() {
    mHourPicker = findViewById(R.id.hourPicker_hour);
    // Ignores the lambda's own argument and reads all three wheels. For example, moving the hour
    // to 9 while the minute shows 30 and the second shows 15 reports (9, 30, 15).
    mHourPicker.setOnHourSelectedListener(hour -> {
      if (onTimeSelectedListener != null) {
        onTimeSelectedListener.onTimeSelected(mHourPicker.getSelectedHour(), mMinutePicker.getSelectedMinute(), mSecondPicker.getSelectedMinute());
      }
    });

    mMinutePicker = findViewById(R.id.minPicker_minute);
    mMinutePicker.setOnMinuteSelectedListener(minute -> {
      if (onTimeSelectedListener != null) {
        onTimeSelectedListener.onTimeSelected(mHourPicker.getSelectedHour(), mMinutePicker.getSelectedMinute(), mSecondPicker.getSelectedMinute());
      }
    });

    mSecondPicker = findViewById(R.id.minPicker_second);
    // Same pattern as the hour and minute callbacks, so a change on the second wheel also reports
    // the current hour and minute.
    mSecondPicker.setOnMinuteSelectedListener(minute -> {
      if (onTimeSelectedListener != null) {
        onTimeSelectedListener.onTimeSelected(mHourPicker.getSelectedHour(), mMinutePicker.getSelectedMinute(), mSecondPicker.getSelectedMinute());
      }
    });
  }

  /**
   * Passes executeEvent as true to every wheel.
   */
  public void setTime(int hour, int minute, int second) {
    setTime(hour, minute, second, true);
  }

  /**
   * Wheels are set in the order hour, minute, second, and executeEvent is handed to each one
   * unchanged.
   */
  public void setTime(int hour, int minute, int second, boolean executeEvent) {
    mHourPicker.setSelectedHour(hour, executeEvent);
    mMinutePicker.setSelectedMinute(minute, executeEvent);
    mSecondPicker.setSelectedMinute(second, executeEvent);
  }

  public interface OnTimeSelectedListener {

    /**
     * @param hour   Hour
     * @param minute Minute
     * @param second Second
     */
    void onTimeSelected(int hour, int minute, int second);
  }

  public void setTextColor(@ColorInt int textColor) {
    mHourPicker.setTextColor(textColor);
    mMinutePicker.setTextColor(textColor);
    mSecondPicker.setTextColor(textColor);
  }

  public void setTextSize(@IntRange(from = 0, to = Integer.MAX_VALUE) int textSize) {
    mHourPicker.setTextSize(textSize);
    mMinutePicker.setTextSize(textSize);
    mSecondPicker.setTextSize(textSize);
  }

  public void setSelectedItemTextColor(@ColorInt int selectedItemTextColor) {
    mHourPicker.setSelectedItemTextColor(selectedItemTextColor);
    mMinutePicker.setSelectedItemTextColor(selectedItemTextColor);
    mSecondPicker.setSelectedItemTextColor(selectedItemTextColor);
  }

  public void setSelectedItemTextSize(@IntRange(from = 0, to = Integer.MAX_VALUE) int textSize) {
    mHourPicker.setSelectedItemTextSize(textSize);
    mMinutePicker.setSelectedItemTextSize(textSize);
    mSecondPicker.setSelectedItemTextSize(textSize);
  }

  /**
   * The annotation requires at least 1; initAttrs supplies 2 when the attribute is absent.
   */
  public void setHalfVisibleItemCount(@IntRange(from = 1, to = Integer.MAX_VALUE) int count) {
    mHourPicker.setHalfVisibleItemCount(count);
    mMinutePicker.setHalfVisibleItemCount(count);
    mSecondPicker.setHalfVisibleItemCount(count);
  }

  public void setItemWidthSpace(@IntRange(from = 0, to = Integer.MAX_VALUE) int itemWidthSpace) {
    mHourPicker.setItemWidthSpace(itemWidthSpace);
    mMinutePicker.setItemWidthSpace(itemWidthSpace);
    mSecondPicker.setItemWidthSpace(itemWidthSpace);
  }

  public void setItemHeightSpace(@IntRange(from = 0, to = Integer.MAX_VALUE) int itemHeightSpace) {
    mHourPicker.setItemHeightSpace(itemHeightSpace);
    mMinutePicker.setItemHeightSpace(itemHeightSpace);
    mSecondPicker.setItemHeightSpace(itemHeightSpace);
  }

  public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
    mHourPicker.setZoomInSelectedItem(zoomInSelectedItem);
    mMinutePicker.setZoomInSelectedItem(zoomInSelectedItem);
    mSecondPicker.setZoomInSelectedItem(zoomInSelectedItem);
  }

  public void setCyclic(boolean cyclic) {
    mHourPicker.setCyclic(cyclic);
    mMinutePicker.setCyclic(cyclic);
    mSecondPicker.setCyclic(cyclic);
  }

  public void setTextGradual(boolean textGradual) {
    mHourPicker.setTextGradual(textGradual);
    mMinutePicker.setTextGradual(textGradual);
    mSecondPicker.setTextGradual(textGradual);
  }

  public void setShowCurtain(boolean showCurtain) {
    mHourPicker.setShowCurtain(showCurtain);
    mMinutePicker.setShowCurtain(showCurtain);
    mSecondPicker.setShowCurtain(showCurtain);
  }

  public void setCurtainColor(@ColorInt int curtainColor) {
    mHourPicker.setCurtainColor(curtainColor);
    mMinutePicker.setCurtainColor(curtainColor);
    mSecondPicker.setCurtainColor(curtainColor);
  }

  public void setShowCurtainBorder(boolean showCurtainBorder) {
    mHourPicker.setShowCurtainBorder(showCurtainBorder);
    mMinutePicker.setShowCurtainBorder(showCurtainBorder);
    mSecondPicker.setShowCurtainBorder(showCurtainBorder);
  }

  public void setCurtainBorderColor(@ColorInt int curtainBorderColor) {
    mHourPicker.setCurtainBorderColor(curtainBorderColor);
    mMinutePicker.setCurtainBorderColor(curtainBorderColor);
    mSecondPicker.setCurtainBorderColor(curtainBorderColor);
  }

  /**
   * Unlike the other styling setters, each wheel gets its own indicator label here.
   */
  public void setIndicatorText(String strHour, String strMinute, String strSecond) {
    mHourPicker.setIndicatorText(strHour);
    mMinutePicker.setIndicatorText(strMinute);
    mSecondPicker.setIndicatorText(strSecond);
  }

  public void setIndicatorTextColor(@ColorInt int textColor) {
    mHourPicker.setIndicatorTextColor(textColor);
    mMinutePicker.setIndicatorTextColor(textColor);
    mSecondPicker.setIndicatorTextColor(textColor);

  }

  public void setIndicatorTextSize(@IntRange(from = 0, to = Integer.MAX_VALUE) int textSize) {
    mHourPicker.setIndicatorTextSize(textSize);
    mMinutePicker.setIndicatorTextSize(textSize);
    mSecondPicker.setIndicatorTextSize(textSize);
  }

  /**
   * Replaces any earlier listener; passing null stops notifications, because every callback
   * null-checks this field.
   */
  public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
    this.onTimeSelectedListener = onTimeSelectedListener;
  }
}
