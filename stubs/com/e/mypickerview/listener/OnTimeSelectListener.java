// Stand-in for com.e.mypickerview.listener.OnTimeSelectListener (the app's customised copy of Bigkoo
// Android-PickerView, not served here): receives the date chosen in a TimePickerView.
package com.e.mypickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
