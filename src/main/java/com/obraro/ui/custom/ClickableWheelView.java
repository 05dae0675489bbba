/*
 * Extends WheelView so that tapping a row selects it, and applies a transparent style at creation.
 * A tap goes through onItemClick, which turns the tapped row's position into a wheel index,
 * selects it and then notifies the click listener. Each setSelection also notifies the selected
 * listener after a 500 ms delay, reading the position and item at that moment. After the first tap
 * that changes the selection, requests to make the view INVISIBLE are ignored.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.appsflyer.R;
import com.obraro.util.Util;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

import timber.log.Timber;

public final class ClickableWheelView<T> extends WheelView<T> implements AdapterView.OnItemClickListener {
    private OnWheelItemSelectedListener<T> onWheelItemSelectedListener;
    private OnWheelItemClickListener<T> mOnWheelItemClickListener;
    /**
     * Mirrors the size passed to setWheelSize so tap positions can be offset. It is 3 until
     * setWheelSize is called.
     */
    private int mWheelSize = 3;
    private boolean mClickToSelect = true;
    private boolean allowInvisible = true;

    public ClickableWheelView(Context context) {
        super(context);
        onCreate();
    }

    public ClickableWheelView(Context context, WheelViewStyle wheelViewStyle) {
        super(context, wheelViewStyle);
        onCreate();
    }

    public ClickableWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public ClickableWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    protected void onCreate() {
        setStyle(new TransparentWheelStyle(getContext()));
        setWheelClickable(mClickToSelect);
        setOnItemClickListener(this);

    }

    @Override
    public void setWheelSize(int size) {
        super.setWheelSize(size);
        this.mWheelSize = size;
    }

    public int getmWheelSize() {
        return mWheelSize;
    }

    @Override
    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> onWheelItemClickListener) {
        // Kept here and not passed to the superclass, so this listener is reached only through
        // this class's onItemClick.
        this.mOnWheelItemClickListener = onWheelItemClickListener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mClickToSelect) {
            setSelectionOnItemClick(position);
        }
        if (mOnWheelItemClickListener != null) {
            // Also fires when the tapped row was already the selection.
            mOnWheelItemClickListener.onItemClick(getCurrentPosition(), getSelectionItem());
        }
    }

    public void setSelectionOnItemClick(int position) {
        // Offsets by half the wheel size using integer division. With mWheelSize 3, a tap at
        // position 4 gives index 4 - 1 = 3.
        final int index = position - mWheelSize / 2;
        Timber.d("setSelectionOnItemClick::" + position + "::" + index + "::" + getCurrentPosition());

        if (index != getCurrentPosition()) {
            // Once a tap changes the selection, allowInvisible stays false, because nothing here
            // sets it back.
            allowInvisible = false;
            setSelection(index);
        }
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if (onWheelItemSelectedListener != null) {
            // Each call posts its own callback, so several quick selections deliver several
            // callbacks. Each callback reads the current position when it runs, not when it was
            // posted.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onWheelItemSelectedListener.onItemSelected(getCurrentPosition(), getSelectionItem());
                }
            }, 500);

        }
    }

    @Override
    public void setVisibility(int visibility) {
        // GONE and VISIBLE always pass through. INVISIBLE is dropped once allowInvisible is false.
        if (allowInvisible || visibility != INVISIBLE) {
            super.setVisibility(visibility);
        }
    }

    @Override
    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> onWheelItemSelectedListener) {
        super.setOnWheelItemSelectedListener(onWheelItemSelectedListener);
        // Registered with the superclass as well as kept here, which setSelection needs for its
        // delayed call.
        this.onWheelItemSelectedListener = onWheelItemSelectedListener;
    }

    public abstract static class BaseClickableWheelViewAdapter<T> extends BaseWheelAdapter<T> {
        public List<T> getContentList() {
            return mList;
        }

        @Override
        public boolean isEnabled(int index) {
            // Every row reports the same enabled state, taken from mClickable regardless of the
            // index.
            return mClickable;
        }
    }

    private static class TransparentWheelStyle extends WheelViewStyle {
        TransparentWheelStyle(Context context) {
            super();
            // The wheel background is made transparent, and the border colour is taken from the
            // theme's colorControlNormal attribute.
            backgroundColor = context.getResources().getColor(android.R.color.transparent);
            holoBorderColor = Util.getAttrsColor(context, R.attr.colorControlNormal, holoBorderColor);
        }

    }
}
