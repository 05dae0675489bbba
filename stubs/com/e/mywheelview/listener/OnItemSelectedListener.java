// Stand-in for com.e.mywheelview.listener.OnItemSelectedListener (the app's customised copy of the
// contrarywind WheelView library, not served here): told the index that stopped in the middle of a wheel.
package com.e.mywheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
