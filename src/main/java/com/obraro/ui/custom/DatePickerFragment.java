/*
 * Shows a date picker dialog preset from the "year", "month" and "day" arguments, or from today's
 * date when there are no arguments. Dates after the moment the dialog is created cannot be chosen,
 * and the chosen date is passed on to the listener set with setOnDateSetListener.
 */
package com.obraro.ui.custom;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private OnDateSetListener onDateSetListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Once arguments exist they replace today completely, and a missing key reads as 0;
            // month uses Calendar's zero-based numbering.
            year = bundle.getInt("year");
            month = bundle.getInt("month");
            day = bundle.getInt("day");
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), R.style.AppDefault_AlertDialogTheme, this, year, month, day);
        DatePicker datePicker = pickerDialog.getDatePicker();
        // c still holds the creation time, so this blocks any date after the moment the dialog was
        // built.
        datePicker.setMaxDate(c.getTimeInMillis());

        return pickerDialog;
    }

    public void setOnDateSetListener(OnDateSetListener dateSetListener) {
        this.onDateSetListener = dateSetListener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // With no listener set, the chosen date is dropped; the listener lives only in this field
        // and is not stored in the arguments.
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(view, year, month, dayOfMonth);
        }
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
    }
}
