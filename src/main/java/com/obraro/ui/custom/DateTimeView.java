/*
 * Inflates a layout with two text views and fills them from one string made of a date part and a
 * time part separated by a single space. The Calendar is only stored for callers and is never
 * shown.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraro.obraro.R;

import java.util.Calendar;

public class DateTimeView extends LinearLayout {

    private Calendar mCalendar = null;
    private TextView dateTextview;
    private TextView timeTextview;

    public DateTimeView(Context context) {
        super(context);
        initializeViews(context);
    }

    public DateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public DateTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view attaches the children here, so the lookups below depend on the
        // layout having both ids.
        inflater.inflate(R.layout.customview_date_time_view, this);
        dateTextview = (TextView) this.findViewById(R.id.dateTextview);
        timeTextview = (TextView) this.findViewById(R.id.timeTextview);
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public void setCalendar(Calendar calendar) {
        // Only stores the value; the text views are not updated.
        mCalendar = calendar;
    }

    public void setDateString(String dateString) {
        // dateString must not be null. "A B" shows "A" and "B", while "A" or "A B C" clears both
        // fields.
        String[] dateTimeArray = dateString.split(" ");
        if (dateTimeArray.length == 2) {
            dateTextview.setText(dateTimeArray[0]);
            timeTextview.setText(dateTimeArray[1]);
        } else {
            dateTextview.setText("");
            timeTextview.setText("");
        }
    }

}
