/*
 * Wraps a custom DatePicker in a collapsible panel with an overlay and cancel and confirm buttons,
 * and keeps the start, end, bound and selected dates as Calendar fields. Picker callbacks write
 * into a pending calendar; submit copies it into the selected date and passes that to the
 * OnDateSelectedListener. Bounds are applied to the picker only once, by whichever of update or
 * expandEndlessDatePicker runs first, since both test and set isInitiated. Months go to and from
 * the picker 1-based, while Calendar months are 0-based.
 */
package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomCollapsibleLayout;

import java.util.Calendar;

public class CryptoCollapsibleDatePicker extends RelativeLayout implements DatePicker.OnDateSelectedListener {
    /**
     * Every Calendar field starts at the current time when the view is constructed; later
     * set(year, month, day) calls change only the date and keep that time of day.
     */
    private Calendar minDateCalendar = Calendar.getInstance();
    private Calendar maxDateCalendar = Calendar.getInstance();
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Holds the picker's latest pick until submit copies it into selectedDateCalendar.
     */
    private Calendar tempDateCalender = Calendar.getInstance();
    private Calendar selectedDateCalendar = Calendar.getInstance();

    private static final int MIN_YEAR = 2010;

    private CustomCollapsibleLayout collapsibleDatePickerContainer;
    private FrameLayout customDatePickerSelectorFrame;
    private DatePicker customDatePicker;
    private FrameLayout collapsibleLayoutOverlay;

    private OnDateSelectedListener onDateSelectedListener;
    private OnDatePickerListener onDatePickerListener;

    private boolean isInitiated = false;
    /**
     * Read from styled attribute index 0 (default 0) and added, in months, to today to form the
     * minimum date.
     */
    private int mMonthRange = 0;

    public CryptoCollapsibleDatePicker(Context context) {
        super(context);
        // With a null AttributeSet the styled attributes fall back to their defaults: title shown
        // and a month range of 0.
        onCreate(context, null);
    }

    public CryptoCollapsibleDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs);
    }

    public CryptoCollapsibleDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CryptoCollapsibleDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates the layout into this view and wires its parts; without an inflater service it
     * returns before finding any views, leaving them null.
     */
    private void onCreate(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater == null) {
            return;
        }

        layoutInflater.inflate(R.layout.bet_history_customview_custom_collapsible_datepicker, this);

        collapsibleDatePickerContainer = findViewById(R.id.collapsibleDatePickerContainer);
        customDatePickerSelectorFrame = findViewById(R.id.customDatePickerSelectorFrame);
        customDatePicker = findViewById(R.id.customDatePicker);

        collapsibleLayoutOverlay = findViewById(R.id.collapsibleLayoutOverlay);
        // Must run before setupStartEndDates, because it sets the mMonthRange that the date setup
        // reads.
        setupDefaultSelector(context, attrs);

        setupStartEndDates();
        setupDatePickerContainer();

        customDatePicker.setOnDateSelectedListener(this);
    }

    private void setupDefaultSelector(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater == null) {
            return;
        }

        View view = layoutInflater.inflate(R.layout.date_customview_collapsible_wheelview_default_selector, null);
        // Cancel only collapses, without notifying OnDatePickerListener; confirm goes through
        // submit.
        view.findViewById(R.id.collapsibleLayoutCancelButton).setOnClickListener(view1 -> collapse());
        view.findViewById(R.id.collapsibleLayoutConfirmButton).setOnClickListener(view1 -> submit());

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleDatePicker);
        // attribute index 1: show title, index 0: month range
        boolean showTitle = attributes.getBoolean(1, true);

        mMonthRange = attributes.getInt(0, 0);

        ((TextView) view.findViewById(R.id.collapsibleLayoutTitle)).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.collapsibleLayoutTitle)).setText(R.string.bethistory_datepicker_title);

        customDatePickerSelectorFrame.addView(view);
    }

    public void submit() {
        // Copies only year, month and day from the pending pick; the time of day already in
        // selectedDateCalendar is kept.
        selectedDateCalendar.set(tempDateCalender.get(Calendar.YEAR),
                tempDateCalender.get(Calendar.MONTH),
                tempDateCalender.get(Calendar.DAY_OF_MONTH));

        // With no listener the date is still stored, but the panel stays open, since collapse is
        // inside this check.
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedDateCalendar);
            collapse();
        }
    }

    private void setupStartEndDates() {
        // The minimum is today shifted by mMonthRange months and the maximum is today; start and
        // end become today at 00:00:00 and 23:59:59. Example: a range of -3 on 15 May gives a
        // minimum of 15 Feb.
        Calendar minDate = Calendar.getInstance();

        minDate.add(Calendar.MONTH, mMonthRange);
        minDateCalendar.set(minDate.get(Calendar.YEAR),
                minDate.get(Calendar.MONTH),
                minDate.get(Calendar.DAY_OF_MONTH));

        // maxDateCalendar keeps its own construction time of day, so the maximum is the moment of
        // construction, not the end of today.
        maxDateCalendar.set(startDateCalendar.get(Calendar.YEAR),
                startDateCalendar.get(Calendar.MONTH),
                startDateCalendar.get(Calendar.DAY_OF_MONTH));

        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR),
                startDateCalendar.get(Calendar.MONTH),
                startDateCalendar.get(Calendar.DAY_OF_MONTH),
                0,
                0,
                0);

        // Built from startDateCalendar's date, so end falls on the same day as start until
        // setEndDateCalendar changes it.
        endDateCalendar.set(startDateCalendar.get(Calendar.YEAR),
                startDateCalendar.get(Calendar.MONTH),
                startDateCalendar.get(Calendar.DAY_OF_MONTH),
                23,
                59,
                59);
    }

    private void setupDatePickerContainer() {
        collapsibleDatePickerContainer.collapse();
        // Tapping outside the panel both collapses it and reports a dismissal.
        collapsibleLayoutOverlay.setOnClickListener(view -> {
            collapse();

            if (onDatePickerListener != null) {
                onDatePickerListener.onDatePickerDismiss();
            }
        });
    }

    public void expand() {
        collapsibleDatePickerContainer.expand(true);
        // The overlay is shown here and hidden in collapse, so it is visible only while the panel
        // is open.
        collapsibleLayoutOverlay.setVisibility(VISIBLE);
    }

    public void expand(boolean startDate) {
        update(startDate);
        expand();
    }

    /**
     * The first call applies the bounds from setupStartEndDates; later calls only move the picker
     * to the start or end date. Example: a start in March (Calendar month 2) is passed as month 3.
     */
    public void update(boolean startDate) {
        if (!isInitiated) {
            setupMinMaxDatePickers();
        }

        if (startDate) {
            customDatePicker.setDate(startDateCalendar.get(Calendar.YEAR),
                    startDateCalendar.get(Calendar.MONTH) + 1,
                    startDateCalendar.get(Calendar.DAY_OF_MONTH));
        } else {
            customDatePicker.setDate(endDateCalendar.get(Calendar.YEAR),
                    endDateCalendar.get(Calendar.MONTH) + 1,
                    endDateCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void collapse() {
        // The views are null if onCreate has not inflated the layout, and collapse then does
        // nothing.
        if (collapsibleDatePickerContainer == null || collapsibleLayoutOverlay == null) {
            return;
        }

        collapsibleDatePickerContainer.collapse(true);
        collapsibleLayoutOverlay.setVisibility(GONE);
    }

    private void setupMinMaxDatePickers() {
        customDatePicker.setMinDate(minDateCalendar.getTimeInMillis());
        customDatePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
        isInitiated = true;
    }

    /**
     * On first use sets a hundred-year range ending at the end date; if update ran first, its
     * bounds stay instead. Then shows the last submitted date or the given one. With currentDate
     * false and a null selectedDate it returns before expand, so the panel does not open.
     */
    public void expandEndlessDatePicker(boolean currentDate, @Nullable Calendar selectedDate) {
        if (!isInitiated) {
            setupDefaultStartEndDates();
        }

        if (currentDate) {
            customDatePicker.setDate(getCurrentDateCalendar().get(Calendar.YEAR),
                    getCurrentDateCalendar().get(Calendar.MONTH) + 1,
                    getCurrentDateCalendar().get(Calendar.DAY_OF_MONTH));
        } else {
            if (selectedDate == null) {
                return;
            }

            customDatePicker.setDate(selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.DAY_OF_MONTH),
                    false);
        }

        expand();
    }

    /**
     * Returns the internal selectedDateCalendar, not a copy; before the first submit it holds the
     * construction time.
     */
    public Calendar getCurrentDateCalendar() {
        return selectedDateCalendar;
    }

    private void setupDefaultStartEndDates() {
        Calendar minCalendar = Calendar.getInstance();
        // Example: a start year of 2024 gives a minimum of 1 January 1924.
        minCalendar.set(startDateCalendar.get(Calendar.YEAR) - 100, Calendar.JANUARY, 1);

        customDatePicker.setMinDate(minCalendar.getTimeInMillis());
        customDatePicker.setMaxDate(endDateCalendar.getTimeInMillis());
        customDatePicker.setDate(endDateCalendar.get(Calendar.YEAR),
                endDateCalendar.get(Calendar.MONTH) + 1,
                endDateCalendar.get(Calendar.DAY_OF_MONTH));
        isInitiated = true;
    }

    /**
     * Copies only the date into the internal calendar, keeping its 00:00:00 time, and returns that
     * same instance. Bounds already applied to the picker are not recomputed.
     */
    public Calendar setStartDateCalendar(Calendar date) {
        startDateCalendar.set(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        return startDateCalendar;
    }

    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    /**
     * Keeps the 23:59:59 time set by setupStartEndDates; the returned object is the internal
     * calendar, so changes to it alter this view's end date.
     */
    public Calendar setEndDateCalendar(Calendar date) {
        endDateCalendar.set(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        return endDateCalendar;
    }

    public Calendar getEndDateCalendar() {
        return endDateCalendar;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Converts the picker's 1-based month to Calendar's 0-based one: month 12 becomes
        // Calendar.DECEMBER (11). Only the pending date changes until submit.
        tempDateCalender.set(year, month - 1, day);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnDatePickerListener(OnDatePickerListener listener) {
        onDatePickerListener = listener;
    }

    /**
     * Receives selectedDateCalendar itself, so a listener that changes it changes the stored
     * selection.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar selectedDate);
    }

    public interface OnDatePickerListener {
        void onDatePickerDismiss();
    }

}
