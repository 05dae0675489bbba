// Stand-in for com.e.mypickerview.adapter.NumericWheelAdapter (the app's customised copy of Bigkoo
// Android-PickerView, not served here): a wheel adapter over the numbers min..max; used by TimePickerView.
package com.e.mypickerview.adapter;

import com.e.mywheelview.adapter.WheelAdapter;

public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? min + index : 0;
    }
}
