// Stand-in for com.wx.wheelview.adapter.BaseWheelAdapter (wx WheelView library, not served here): the rows of
// a WheelView. The data are framed by wheelSize / 2 blank rows above and below, so that the first and the last
// item can reach the middle row; bindView gets the data index.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = null;
    protected boolean mClickable = false;
    protected int mWheelSize = 3;
    private int mCurrentPosition = -1;

    public BaseWheelAdapter() {
    }

    /** Draws the row of data index {@code position}. */
    public abstract View bindView(int position, View convertView, ViewGroup parent);

    // ---- set by WheelView ----

    public final BaseWheelAdapter<T> setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
        return this;
    }

    public final BaseWheelAdapter<T> setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        notifyDataSetChanged();
        return this;
    }

    public final BaseWheelAdapter<T> setClickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    public final void setCurrentPosition(int position) {
        mCurrentPosition = position;
    }

    private boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    // ---- BaseAdapter ----

    @Override
    public final int getCount() {
        return isEmpty(mList) ? 0 : mList.size() + mWheelSize - 1;
    }

    @Override
    public final long getItemId(int position) {
        return isEmpty(mList) ? position : position % mList.size();
    }

    @Override
    public T getItem(int position) {
        return isEmpty(mList) ? null : mList.get(position % mList.size());
    }

    @Override
    public boolean areAllItemsEnabled() {
        return !mClickable;
    }

    /** Only the middle row (the selected item) takes clicks, and only when the wheel is clickable. */
    @Override
    public boolean isEnabled(int position) {
        return mClickable && position == mCurrentPosition + mWheelSize / 2;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int index = position - mWheelSize / 2;
        boolean blank = index < 0 || index >= mList.size();
        View view = bindView(blank ? 0 : index, convertView, parent);
        view.setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
