// Stand-in for com.e.mypickerview.adapter.ArrayWheelAdapter (the app's customised copy of Bigkoo
// Android-PickerView, not served here): a wheel adapter over a list.
package com.e.mypickerview.adapter;

import com.e.mywheelview.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
