package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Year/month/day wheel picker for the end date of a range. Its listener has its own method,
 * onNewDateSelected, so a screen can listen to a DatePicker (start) and a NewDatePicker (end) at
 * once. Month is 1-12.
 */
public class NewDatePicker extends YearMonthDayPicker {

    public interface OnDateSelectedListener {
        void onNewDateSelected(int year, int month, int day);
    }

    private OnDateSelectedListener onDateSelectedListener;

    public NewDatePicker(Context context) {
        this(context, null);
    }

    public NewDatePicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    @Override
    protected void dispatchDateSelected(int year, int month, int day) {
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onNewDateSelected(year, month, day);
        }
    }
}
