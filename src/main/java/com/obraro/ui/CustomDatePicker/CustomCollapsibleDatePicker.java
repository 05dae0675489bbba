/*
 * A collapsible date picker panel that inflates a wheel-style DatePicker under a title bar with
 * cancel and confirm buttons, plus a tap-to-close overlay. Each wheel change is stored in
 * tempDateCalender. Confirm copies that value into selectedDateCalendar and hands it to
 * OnDateSelectedListener. Cancel and overlay taps collapse the panel, and an overlay tap also
 * calls OnDatePickerListener. The picker's min and max bounds are set lazily, once, by whichever
 * of update or expandEndlessDatePicker runs first, guarded by isInitiated. Only the one- and
 * two-argument constructors inflate the layout.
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

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomCollapsibleLayout;

import java.util.Calendar;

@SuppressWarnings("FieldCanBeLocal")
public class CustomCollapsibleDatePicker extends RelativeLayout implements DatePicker.OnDateSelectedListener
{

    private static final int MIN_YEAR = 2010;

    private OnDateSelectedListener onDateSelectedListener;
    private OnDatePickerListener onDatePickerListener;

    /**
     * Bounds used by the update path: minDateCalendar is today shifted by mMonthRange months, and
     * maxDateCalendar is today.
     */
    private Calendar minDateCalendar = Calendar.getInstance();
    private Calendar maxDateCalendar = Calendar.getInstance();

    /**
     * Default to today, then reset to today's start and end by setupStartEndDates; the setters
     * later replace only their date fields.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    /**
     * Holds the wheel's current value, which is not committed until submit copies it into
     * selectedDateCalendar.
     */
    private Calendar tempDateCalender = Calendar.getInstance();
    private Calendar selectedDateCalendar = Calendar.getInstance();

    private CustomCollapsibleLayout collapsibleDatePickerContainer;
    private FrameLayout customDatePickerSelectorFrame;
    private DatePicker customDatePicker;

    private FrameLayout collapsibleLayoutOverlay;

    /**
     * Once true, neither bounds setup runs again, so the first expand path chosen decides the
     * picker's min and max for the view's lifetime.
     */
    private boolean isInitiated = false;

    /**
     * Month offset read from the view's XML attributes; it may be negative to reach into the past.
     */
    private int mMonthRange = 0;

    public CustomCollapsibleDatePicker(Context context)
    {
        super(context);

        onCreate(context, null);
    }

    public CustomCollapsibleDatePicker(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        onCreate(context, attributeSet);
    }

    public CustomCollapsibleDatePicker(Context context, AttributeSet attributeSet, int defStyleAttr)
    {
        super(context, attributeSet, defStyleAttr);
    }

    public CustomCollapsibleDatePicker(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
    {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    private void onCreate(Context context, AttributeSet attributeSet)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater no child views are found and the view fields stay null, which
        // collapse checks for.
        if(inflater == null)
        {
            return;
        }

        inflater.inflate(R.layout.customview_custom_collapsible_datepicker, this);

        collapsibleDatePickerContainer = findViewById(R.id.collapsibleDatePickerContainer);
        customDatePickerSelectorFrame = findViewById(R.id.customDatePickerSelectorFrame);
        customDatePicker = findViewById(R.id.customDatePicker);
        collapsibleLayoutOverlay = findViewById(R.id.collapsibleLayoutOverlay);

        // setupDefaultSelector must run first because it reads mMonthRange, which
        // setupStartEndDates then uses to compute minDateCalendar.
        setupDefaultSelector(context, attributeSet);
        setupStartEndDates();
        setupDatePickerContainer();

        customDatePicker.setOnDateSelectedListener(this);
    }

    private void setupDefaultSelector(Context context, AttributeSet attributeSet)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(inflater == null)
        {
            return;
        }

        // Inflated without a parent and added to customDatePickerSelectorFrame below.
        View defaultSelector = inflater.inflate(R.layout.customview_collapsible_wheelview_default_selector, null);

        defaultSelector.findViewById(R.id.collapsibleLayoutCancelButton).setOnClickListener(v -> collapse());
        defaultSelector.findViewById(R.id.collapsibleLayoutConfirmButton).setOnClickListener(v -> submit());

        // With a null attributeSet from the one-argument constructor, the defaults below apply:
        // title shown and a month range of 0.
        TypedArray attrArray = context.obtainStyledAttributes(attributeSet, R.styleable.CollapsibleDatePicker);

        // Attribute indices within R.styleable.CollapsibleDatePicker
        boolean showTitle = attrArray.getBoolean(1, true);

        mMonthRange = attrArray.getInt(0, 0);

        attrArray.recycle();

        ((TextView) defaultSelector.findViewById(R.id.collapsibleLayoutTitle)).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        ((TextView) defaultSelector.findViewById(R.id.collapsibleLayoutTitle)).setText(R.string.bethistory_datepicker_title);

        customDatePickerSelectorFrame.addView(defaultSelector);
    }

    public void submit()
    {
        // Only year, month and day are copied, so the time fields of selectedDateCalendar keep
        // whatever they held before.
        selectedDateCalendar.set(tempDateCalender.get(Calendar.YEAR), tempDateCalender.get(Calendar.MONTH), tempDateCalender.get(Calendar.DAY_OF_MONTH));

        // The panel collapses only when a listener is registered.
        if(onDateSelectedListener != null)
        {
            onDateSelectedListener.onDateSelected(selectedDateCalendar);

            collapse();
        }
    }

    private void setupStartEndDates()
    {
        // Example: with mMonthRange = -3 in January, add rolls back into October of the previous
        // year, and that day becomes the minimum.
        Calendar currentDate = Calendar.getInstance();

        currentDate.add(Calendar.MONTH, mMonthRange);
        minDateCalendar.set(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        // startDateCalendar still holds the current instant here, so the maximum is today at the
        // current time of day.
        maxDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));

        // Start becomes 00:00:00 and end 23:59:59 of the same day, which covers the whole day as a
        // range.
        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
    }

    private void setupDatePickerContainer()
    {
        collapsibleDatePickerContainer.collapse();

        // An overlay tap counts as a dismissal: it collapses the panel and notifies
        // onDatePickerListener, whereas the cancel button only collapses it.
        collapsibleLayoutOverlay.setOnClickListener(view -> {
            collapse();

            if(onDatePickerListener != null)
            {
                onDatePickerListener.onDatePickerDismiss();
            }
        });
    }

    public void expand()
    {
        collapsibleDatePickerContainer.expand(true);

        // The overlay becomes visible with the panel so that taps outside it reach the dismiss
        // listener.
        collapsibleLayoutOverlay.setVisibility(VISIBLE);
    }

    public void expand(boolean isStartDate)
    {
        update(isStartDate);

        expand();
    }

    /**
     * Points the wheel at the start or end date, applying the month-range bounds on the first
     * call.
     */
    public void update(boolean isStartDate)
    {
        if(!isInitiated)
        {
            setupMinMaxDatePickers();
        }

        if(isStartDate)
        {
            // DatePicker takes 1-based months while Calendar uses 0-based ones; for example,
            // Calendar.MARCH (2) is passed as 3.
            customDatePicker.setDate(startDateCalendar.get(Calendar.YEAR),
                                     startDateCalendar.get(Calendar.MONTH) + 1,
                                     startDateCalendar.get(Calendar.DAY_OF_MONTH));
        }
        else
        {
            customDatePicker.setDate(endDateCalendar.get(Calendar.YEAR),
                                     endDateCalendar.get(Calendar.MONTH) + 1,
                                     endDateCalendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public void collapse()
    {
        // Guards against the case where onCreate never inflated the layout.
        if(collapsibleDatePickerContainer == null || collapsibleLayoutOverlay == null)
        {
            return;
        }

        collapsibleDatePickerContainer.collapse(true);

        collapsibleLayoutOverlay.setVisibility(GONE);
    }

    private void setupMinMaxDatePickers()
    {
        customDatePicker.setMinDate(minDateCalendar.getTimeInMillis());
        customDatePicker.setMaxDate(maxDateCalendar.getTimeInMillis());

        isInitiated = true;
    }

    /**
     * Opens the picker with wide bounds, from 100 years back up to the end date, instead of the
     * month-range bounds.
     */
    public void expandEndlessDatePicker(boolean hasNoDatePickerBoundary, Calendar dateCalendar)
    {
        if(!isInitiated)
        {
            setupDefaultStartEndDates();
        }

        if(hasNoDatePickerBoundary)
        {
            // Shows the last submitted date, or the construction instant if nothing has been
            // submitted yet.
            customDatePicker.setDate(getCurrentDateCalendar().get(Calendar.YEAR),
                                     getCurrentDateCalendar().get(Calendar.MONTH) + 1,
                                     getCurrentDateCalendar().get(Calendar.DAY_OF_MONTH));
        }
        else
        {
            if(dateCalendar == null)
            {
                // With a null calendar the method returns without expanding the panel.
                return;
            }

            customDatePicker.setDate(dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH) + 1, dateCalendar.get(Calendar.DAY_OF_MONTH), false);
        }

        expand();
    }

    public Calendar getCurrentDateCalendar()
    {
        return selectedDateCalendar;
    }

    private void setupDefaultStartEndDates()
    {
        Calendar minBoundaryCalendar = Calendar.getInstance();

        // Example: a start year of Y gives January 1 of year Y - 100, keeping the current time of
        // day.
        minBoundaryCalendar.set(startDateCalendar.get(Calendar.YEAR) - 100, 0, 1);

        customDatePicker.setMinDate(minBoundaryCalendar.getTimeInMillis());
        // The end date is the maximum, so later days cannot be chosen.
        customDatePicker.setMaxDate(endDateCalendar.getTimeInMillis());

        customDatePicker.setDate(endDateCalendar.get(Calendar.YEAR),
                                 endDateCalendar.get(Calendar.MONTH) + 1,
                                 endDateCalendar.get(Calendar.DAY_OF_MONTH));

        isInitiated = true;
    }

    /**
     * Only the date fields are copied, so the start keeps 00:00:00 and the end keeps 23:59:59 from
     * setupStartEndDates. Each setter returns the view's own instance rather than a copy.
     */
    public Calendar setStartDateCalendar(Calendar targetCalendar)
    {
        startDateCalendar.set(targetCalendar.get(Calendar.YEAR),
                              targetCalendar.get(Calendar.MONTH),
                              targetCalendar.get(Calendar.DAY_OF_MONTH));

        return startDateCalendar;
    }

    public Calendar getStartDateCalendar()
    {
        return startDateCalendar;
    }

    public Calendar setEndDateCalendar(Calendar targetCalendar)
    {
        endDateCalendar.set(targetCalendar.get(Calendar.YEAR),
                            targetCalendar.get(Calendar.MONTH),
                            targetCalendar.get(Calendar.DAY_OF_MONTH));

        return endDateCalendar;
    }

    public Calendar getEndDateCalendar()
    {
        return endDateCalendar;
    }

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth)
    {
        // Converts the wheel's 1-based month back to Calendar's 0-based month.
        tempDateCalender.set(year, month - 1, dayOfMonth);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener)
    {
        this.onDateSelectedListener = listener;
    }

    public void setOnDatePickerListener(OnDatePickerListener listener)
    {
        this.onDatePickerListener = listener;
    }

    /**
     * Receives the committed date when confirm is pressed; it is the same selectedDateCalendar
     * instance each time.
     */
    public interface OnDateSelectedListener
    {
        void onDateSelected(Calendar selectedCalendar);
    }

    public interface OnDatePickerListener
    {
        void onDatePickerDismiss();
    }
}
