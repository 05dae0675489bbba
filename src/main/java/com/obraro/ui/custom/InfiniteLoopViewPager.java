/*
 * Extends ViewPager so it can take a looping adapter, start on page 1 and attach a page-change
 * listener that can also drive a page indicator.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter;

public class InfiniteLoopViewPager extends ViewPager {

    public InfiniteLoopViewPager(Context context) {
        super(context);
    }

    public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final ViewPagerLoopAdapter adapter, final ViewPagerLoopIndicator indicator) {
        super.setAdapter(adapter);
        // Starts on index 1, not 0, because the indicator count below treats the adapter as having
        // two more pages than it shows.
        this.setCurrentItem(1);
        DefaultPageChangeListener pageChangeListener = new DefaultPageChangeListener(this);

        if (indicator != null) {
            // The indicator gets two fewer pages than the adapter reports, for example 3 dots for
            // an adapter count of 5.
            indicator.setIndicator(adapter.getCount() - 2);
            pageChangeListener.setGalleryIndicator(indicator);
        }
        // Each call adds another listener; earlier ones are not removed.
        this.addOnPageChangeListener(pageChangeListener);
    }

    public void setAdapter(final ViewPagerLoopAdapter adapter) {
        this.setAdapter(adapter, null);
    }
}
