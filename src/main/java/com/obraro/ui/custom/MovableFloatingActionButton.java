/*
 * A floating action button that the user can drag within its parent, while short taps still act as
 * clicks. The button is its own touch listener. ACTION_DOWN records the raw touch point and the
 * offset from it to the view's position. ACTION_MOVE places the view at the finger plus that
 * offset, clamped to the parent. ACTION_UP either treats a small movement as a click or animates
 * the button to the nearer side edge. The view's layout params must be margin layout params,
 * because the listener casts to them.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obraro.util.Util;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener{
    /**
     * The number of pixels the finger may move between down and up on each axis while still
     * counting as a click.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    private float downRawX;
    private float downRawY;
    /**
     * The offset from the touch point to the view's position keeps the grabbed spot under the
     * finger instead of snapping the corner there.
     */
    private float dX;
    private float dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // For example, a view at x 100 touched at raw x 130 gives dX -30, so a later raw x of
            // 200 moves the view to 170.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;
            return true; // Consumed
        }
        else if (action == MotionEvent.ACTION_MOVE)
        {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            View viewParent = (View)view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();
            float newX = event.getRawX() + dX;
            newX = Math.max(mLayoutParams.leftMargin, newX); // Don't allow the FAB past the left hand side of the parent
            newX = Math.min(parentWidth - viewWidth, newX); // Don't allow the FAB past the right hand side of the parent
            float newY = event.getRawY() + dY;
            newY = Math.max(mLayoutParams.topMargin, newY); // Don't allow the FAB past the top of the parent
            newY = Math.min(parentHeight - viewHeight - mLayoutParams.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent
            // A zero duration moves the view at once, so it tracks the finger.
            view.animate()
                    .x(newX)
                    .y(newY)
                    .setDuration(0)
                    .start();
            return true; // Consumed
        }
        else if (action == MotionEvent.ACTION_UP)
        {
            float upRawX = event.getRawX();
            float upRawY = event.getRawY();
            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;
            // Both axes must stay under 10 px. For example, 4 px right and 12 px down counts as a
            // drag.
            if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE) // A click
            {
                // performClick runs the registered click listener, so a tap still behaves like a
                // normal button press.
                return performClick();
            }
            else
            {
                View viewParent = (View)view.getParent();
                // The sizes are padded by 10 dp so the snapped button keeps that gap from the
                // right and bottom edges.
                int viewHeight = view.getHeight() + Util.dpToPx(10);
                int viewWidth = view.getWidth() + Util.dpToPx(10);
                int parentWidth = viewParent.getWidth();
                int parentHeight = viewParent.getHeight();
                // Snap to the nearer horizontal edge of the parent
                float newX;
                // Compares the raw screen x with half the parent width. With a 1080 px parent, a
                // release at x 500 snaps left and one at 600 snaps right.
                if(upRawX <= parentWidth / 2 ) {
                    // On the left side the button sits at the larger of the left margin and 10 dp.
                    newX = Math.max(mLayoutParams.leftMargin, 0 + Util.dpToPx(10));
                }
                else{
                    newX = Math.max(parentWidth - viewWidth, 0 + Util.dpToPx(10));
                }
                // Uses the same offset as dragging, shifts the result 10 dp down, then clamps it
                // between the top margin and the padded bottom limit.
                float newY = event.getRawY() + dY;
                newY = Math.max(mLayoutParams.topMargin, newY + Util.dpToPx(10)); // Don't allow the FAB past the top of the parent
                newY = Math.min(parentHeight - viewHeight - mLayoutParams.bottomMargin, newY); // Don't allow the FAB past the bottom of the parent
                // A 100 ms animation slides the button to the edge instead of jumping there.
                view.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(100)
                        .start();
            }
            return true; // Consumed
        }
        else
        {
            // Any other action, such as a cancel, goes to the button's own touch handling.
            return super.onTouchEvent(event);
        }
    }
}
