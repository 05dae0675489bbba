package com.obraro.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Looping banner pager used with CustomViewPagerLoopAdapter. It keeps the real page count (the
 * adapter adds a copy at each end) and can have swiping turned off, which the adapter does when
 * there is only one banner.
 */
public class CustomInfinViewPager extends InfiniteLoopViewPager {
    private boolean pagingEnabled = true;
    private int pageCount = 0;

    public CustomInfinViewPager(Context context) {
        super(context);
    }

    public CustomInfinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * The number of real banners, without the two end copies.
     */
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
