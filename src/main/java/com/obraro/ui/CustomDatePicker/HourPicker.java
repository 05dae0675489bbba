/*
 * Fixes a WheelPicker to the range 0-23 and turns its wheel events into hour callbacks. The wheel
 * listener is installed once in the constructor and reads the field at call time, so
 * setOnHourSelectedListener can be called, or replaced, at any point.
 */
package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Wheel of the hours 00 to 23 (the hour wheel of TimePicker).
 */
public class HourPicker extends WheelPicker {

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }

    private OnHourSelectedListener onHourSelectedListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRange(0, 23);
        // The position argument is ignored; for this range it equals the hour anyway.
        setOnWheelChangeListener((value, position) -> {
            if (onHourSelectedListener != null) {
                onHourSelectedListener.onHourSelected(value);
            }
        });
    }

    public int getSelectedHour() {
        return getSelectedValue();
    }

    /**
     * @param executeEvent whether the listener is told about the new hour
     */
    public void setSelectedHour(int hour, boolean executeEvent) {
        // Out-of-range hours are clamped by setSelectedValue, so 25 selects 23 and -1 selects 0.
        setSelectedValue(hour, executeEvent);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener onHourSelectedListener) {
        this.onHourSelectedListener = onHourSelectedListener;
    }
}
