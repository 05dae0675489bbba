/*
 * Restricts a WheelPicker to 0-59 and relays its settled value as a minute callback. The wheel
 * listener is set in the constructor and looks up onMinuteSelectedListener each time it fires, so
 * the minute listener can be attached or swapped at any time without touching the wheel.
 */
package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Wheel of the minutes 00 to 59; TimePicker also uses it for the seconds.
 */
public class MinPicker extends WheelPicker {

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }

    private OnMinuteSelectedListener onMinuteSelectedListener;

    public MinPicker(Context context) {
        this(context, null);
    }

    public MinPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MinPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRange(0, 59);
        // Only the value is passed on; with a range starting at 0 the position is the same number.
        setOnWheelChangeListener((value, position) -> {
            if (onMinuteSelectedListener != null) {
                onMinuteSelectedListener.onMinuteSelected(value);
            }
        });
    }

    public int getSelectedMinute() {
        return getSelectedValue();
    }

    /**
     * @param executeEvent whether the listener is told about the new minute
     */
    public void setSelectedMinute(int minute, boolean executeEvent) {
        // Values beyond the range are clamped by setSelectedValue, so 75 selects 59 and -5 selects
        // 0.
        setSelectedValue(minute, executeEvent);
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener onMinuteSelectedListener) {
        this.onMinuteSelectedListener = onMinuteSelectedListener;
    }
}
