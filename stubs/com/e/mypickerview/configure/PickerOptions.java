// Stand-in for com.e.mypickerview.configure.PickerOptions (the app's customised copy of Bigkoo
// Android-PickerView, not served here): the settings a TimePickerBuilder collects for its TimePickerView.
package com.e.mypickerview.configure;

import android.content.Context;

import com.e.mypickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;

    /** Columns shown: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int startYear = 1900;
    public int endYear = 2100;

    public String textContentCancel = "Cancel";
    public String textContentConfirm = "Confirm";
    public String textContentTitle = "";
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorTitle = 0xFF000000;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textSizeContent = 18;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int itemsVisibleCount = 9;
    public boolean cyclic = false;
    public boolean cancelable = true;
    public boolean isCenterLabel = true;
    public boolean isDialog = false;
    public String[] labels = new String[]{"年", "月", "日", "时", "分", "秒"};

    public PickerOptions(Context context) {
        this.context = context;
    }
}
