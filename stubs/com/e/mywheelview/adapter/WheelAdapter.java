// Stand-in for com.e.mywheelview.adapter.WheelAdapter (the app's customised copy of the contrarywind WheelView
// library, not served here): the items a WheelView shows.
package com.e.mywheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
