/*
 * Adds a single listener slot to the shared year/month/day wheels. YearMonthDayPicker calls
 * dispatchDateSelected, and this class forwards the date to onDateSelected. When no listener is
 * set, the event is dropped.
 */
package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Year/month/day wheel picker for a start date (or a single date). Reports the picked date to an
 * OnDateSelectedListener; month is 1-12.
 */
public class DatePicker extends YearMonthDayPicker {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        // Replacing the listener drops the previous one; passing null stops delivery.
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    protected void dispatchDateSelected(int year, int month, int day) {
        // Dates picked before a listener is set are not queued or replayed.
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(year, month, day);
        }
    }
}
