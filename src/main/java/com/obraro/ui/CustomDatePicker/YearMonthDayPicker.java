package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * Three wheels side by side (year, month 1-12, day) kept within an optional minimum and maximum
 * date: the month and day wheels only offer what is allowed for the selected year and month, and
 * the day wheel follows the length of the month. DatePicker and NewDatePicker differ only in the
 * listener they report a picked date to.
 */
public abstract class YearMonthDayPicker extends LinearLayout {

    private final WheelPicker yearPicker;
    private final WheelPicker monthPicker;
    private final WheelPicker dayPicker;
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();

    public YearMonthDayPicker(Context context) {
        this(context, null);
    }

    public YearMonthDayPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YearMonthDayPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        Calendar today = Calendar.getInstance();
        minDate.set(today.get(Calendar.YEAR) - 100, Calendar.JANUARY, 1);
        maxDate.set(today.get(Calendar.YEAR) + 100, Calendar.DECEMBER, 31);

        yearPicker = addWheel(context, attrs, "%d");
        monthPicker = addWheel(context, attrs, "%02d");
        dayPicker = addWheel(context, attrs, "%02d");

        yearPicker.setRange(minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR));
        yearPicker.setSelectedValue(today.get(Calendar.YEAR), false);
        monthPicker.setRange(1, 12);
        monthPicker.setSelectedValue(today.get(Calendar.MONTH) + 1, false);
        dayPicker.setRange(1, 31);
        dayPicker.setSelectedValue(today.get(Calendar.DAY_OF_MONTH), false);
        updateRanges();

        yearPicker.setOnWheelChangeListener((value, position) -> {
            updateRanges();
            notifyDateSelected();
        });
        monthPicker.setOnWheelChangeListener((value, position) -> {
            updateRanges();
            notifyDateSelected();
        });
        dayPicker.setOnWheelChangeListener((value, position) -> notifyDateSelected());
    }

    private WheelPicker addWheel(Context context, @Nullable AttributeSet attrs, String format) {
        WheelPicker wheel = new WheelPicker(context);
        wheel.applyStyle(context, attrs);
        wheel.setFormat(format);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Month is 1-12. The listener is told the (clamped) date.
     */
    public void setDate(int year, int month, int day) {
        setDate(year, month, day, true);
    }

    /**
     * Month is 1-12; the date is clamped into the allowed range.
     *
     * @param executeEvent whether the listener is told the new date
     */
    public void setDate(int year, int month, int day, boolean executeEvent) {
        yearPicker.setSelectedValue(year, false);
        updateRanges();
        monthPicker.setSelectedValue(month, false);
        updateRanges();
        dayPicker.setSelectedValue(day, false);
        if (executeEvent) {
            notifyDateSelected();
        }
    }

    public void setMinDate(long date) {
        minDate.setTimeInMillis(date);
        updateRanges();
    }

    public void setMaxDate(long date) {
        maxDate.setTimeInMillis(date);
        updateRanges();
    }

    public int getYear() {
        return yearPicker.getSelectedValue();
    }

    /** Month is 1-12. */
    public int getMonth() {
        return monthPicker.getSelectedValue();
    }

    public int getDay() {
        return dayPicker.getSelectedValue();
    }

    private void updateRanges() {
        int minYear = minDate.get(Calendar.YEAR);
        int maxYear = Math.max(minYear, maxDate.get(Calendar.YEAR));
        yearPicker.setRange(minYear, maxYear);
        int year = yearPicker.getSelectedValue();

        int firstMonth = year == minYear ? minDate.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == maxYear ? maxDate.get(Calendar.MONTH) + 1 : 12;
        monthPicker.setRange(firstMonth, Math.max(firstMonth, lastMonth));
        int month = monthPicker.getSelectedValue();

        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        int firstDay = year == minYear && month == minDate.get(Calendar.MONTH) + 1
                ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == maxYear && month == maxDate.get(Calendar.MONTH) + 1
                ? maxDate.get(Calendar.DAY_OF_MONTH) : monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setRange(firstDay, Math.max(firstDay, lastDay));
    }

    private void notifyDateSelected() {
        dispatchDateSelected(yearPicker.getSelectedValue(), monthPicker.getSelectedValue(), dayPicker.getSelectedValue());
    }

    /** Reports the picked date (month 1-12) to the subclass's listener. */
    protected abstract void dispatchDateSelected(int year, int month, int day);
}
