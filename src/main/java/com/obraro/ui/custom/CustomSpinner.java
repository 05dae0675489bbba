package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that also reports the user picking the item that is already selected. A plain Spinner
 * stays silent then, so a form could not react to the user confirming the current country or
 * currency. Selections made in code are reported as by a plain Spinner.
 */
public class CustomSpinner extends AppCompatSpinner {
    private boolean openedByUser = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // The drop-down opens here; the next setSelection is the user's pick.
        openedByUser = true;
        return super.performClick();
    }

    @Override
    public void setSelection(int position) {
        boolean reselected = openedByUser && position == getSelectedItemPosition();
        openedByUser = false;
        super.setSelection(position);
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (reselected && listener != null && getAdapter() != null && position >= 0 && position < getAdapter().getCount()) {
            listener.onItemSelected(this, getSelectedView(), position, getAdapter().getItemId(position));
        }
    }
}
