/*
 * Draws a divider drawable under each attached RecyclerView child except the last offset ones,
 * spanning the parent's padded width minus an extra horizontal inset given in dp. It is drawn in
 * onDraw, before the children, and no item offsets are added.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Number of trailing attached children that get no divider; the default of 1 leaves the last
     * visible child bare.
     */
    private int offset = 1;
    /**
     * Stored in pixels, converted from the dp value the constructors receive.
     */
    private int leftRightPadding = 0;

    public DividerItemDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.bg_divider);
    }

    public DividerItemDecoration(Context context, int padding) {
        leftRightPadding = (int)Util.convertDpToPixel(padding, context);
        divider = context.getResources().getDrawable(R.drawable.bg_divider);
    }

    public DividerItemDecoration(Context context, int endOffset, int padding) {
        offset = endOffset;
        leftRightPadding = (int)Util.convertDpToPixel(padding, context);
        divider = context.getResources().getDrawable(R.drawable.bg_divider);
    }

    public DividerItemDecoration(Context context, int endOffset, int padding, Drawable customDivider) {
        offset = endOffset;
        leftRightPadding = (int)Util.convertDpToPixel(padding, context);
        // A null custom divider makes onDraw draw nothing.
        divider = customDivider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider != null) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Counts only the children attached now, so "last" means last on screen, not last in
            // the data.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - offset; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts right under the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                // Example: a width of 1080 with no parent padding and a 32 px inset draws from
                // x=32 to x=1048.
                divider.setBounds(left + leftRightPadding, top, right - leftRightPadding, bottom);
                divider.draw(canvas);
            }
        }
    }
}
