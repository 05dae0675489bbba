// Stand-in for com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator (AndroidInfiniteLoopViewPager
// library, not served here): a row of dots, one per real page; the first dot gets the highlight drawable,
// the others the plain one, and the pager moves them as pages change.
package com.zyl.androidinfiniteloopviewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ViewPagerLoopIndicator extends LinearLayout {

    private GradientDrawable gdOval;
    private GradientDrawable gdOvalHight;

    public ViewPagerLoopIndicator(Context context) {
        super(context);
    }

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerLoopIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGdOval(GradientDrawable gdOval) {
        this.gdOval = gdOval;
    }

    public void setGdOvalHight(GradientDrawable gdOvalHight) {
        this.gdOvalHight = gdOvalHight;
    }

    public void setIndicator(int count) {
        removeAllViews();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, metrics);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, 0, gap, 0);
            ImageView dot = new ImageView(getContext());
            dot.setBackground(i == 0 ? gdOvalHight : gdOval);
            dot.setTag(i);
            dot.setLayoutParams(params);
            addView(dot);
        }
    }
}
