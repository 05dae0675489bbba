package com.obraro.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator;

/**
 * Looping banner pager of the custom-brown home (M39MainFragment), used with
 * M39CustomViewPagerLoopAdapter and the library's dot indicator. The adapter holds a copy of the
 * last banner in front and of the first at the end; landing on a copy jumps to the real page.
 */
public class M39CustomInfinViewPager extends CustomViewPager {
    private int pageCount = 0;

    public M39CustomInfinViewPager(Context context) {
        super(context);
    }

    public M39CustomInfinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Starts on the first real page (position 1). The indicator gets one dot per real page; its
     * first dot is drawn highlighted and the others plain, and those two drawables are moved along
     * as the page changes.
     */
    public void setAdapter(final ViewPagerLoopAdapter adapter, final ViewPagerLoopIndicator indicator) {
        super.setAdapter(adapter);
        setCurrentItem(1);
        final int realCount = adapter.getCount() - 2;
        Drawable highlight = null;
        Drawable plain = null;
        if (indicator != null) {
            indicator.setIndicator(realCount);
            if (indicator.getChildCount() > 0) highlight = indicator.getChildAt(0).getBackground();
            if (indicator.getChildCount() > 1) plain = indicator.getChildAt(1).getBackground();
        }
        final Drawable highlightDot = highlight;
        final Drawable plainDot = plain;
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setCurrentItem(realCount, false);
                    return;
                }
                if (position == realCount + 1) {
                    setCurrentItem(1, false);
                    return;
                }
                if (indicator == null) return;
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setBackground(i == position - 1 ? highlightDot : plainDot);
                }
            }
        });
    }
}
