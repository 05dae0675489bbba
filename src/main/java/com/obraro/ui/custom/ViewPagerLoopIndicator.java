/*
 * Builds a row of dot ImageViews for a pager indicator. Callers set the plain and highlighted
 * drawables first, then call setIndicator, which clears the row and adds one dot per page. The
 * drawables are read only while the dots are built, so later setter calls leave existing dots
 * unchanged.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewPagerLoopIndicator extends LinearLayout {
    /**
     * One drawable instance of each kind is shared as the background of every dot that uses it.
     */
    private GradientDrawable gdOval, gdOvalHight;

    public ViewPagerLoopIndicator(Context context) {
        super(context);
    }

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each dot is an 8dp square with a 2dp right margin; at density 2.0 that is 16px with a 4px
     * gap. A count of zero or less leaves the row empty.
     */
    public void setIndicator(int count) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int s1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics);
        // Clearing first keeps repeated calls from stacking dots onto the previous set.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
            int s2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(0, 0, s2, 0);
            ImageView point = new ImageView(getContext());
            // Only index 0 starts highlighted, so the first page is treated as current right after
            // a rebuild.
            if (i == 0) {
                point.setBackground(gdOvalHight);
            } else {
                point.setBackground(gdOval);
            }
            // The index tag lets callers find a dot by position through findViewWithTag.
            point.setTag(i);
            point.setLayoutParams(layoutParams);
            addView(point);
        }
    }

    public GradientDrawable getGdOval() {
        return gdOval;
    }

    public void setGdOval(GradientDrawable gdOval) {
        this.gdOval = gdOval;
    }

    public GradientDrawable getGdOvalHight() {
        return gdOvalHight;
    }

    public void setGdOvalHight(GradientDrawable gdOvalHight) {
        this.gdOvalHight = gdOvalHight;
    }
}
