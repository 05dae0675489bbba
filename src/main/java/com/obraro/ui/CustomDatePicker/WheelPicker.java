/*
 * Draws a vertical wheel of consecutive integers and turns drags, flings and taps into a selected
 * row. scrollOffset is the single moving state. Touch handling and the OverScroller change it, and
 * onDraw lays rows out around the vertical centre from it. onSettled rounds it to a row and
 * reports any new selectedPosition. Row height comes from getItemHeight, so every setter that
 * changes it re-derives scrollOffset from selectedPosition. Subclasses fill values with setRange
 * and move or read the selection with setSelectedValue and getSelectedValue.
 */
package com.obraro.ui.CustomDatePicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One vertical scroll wheel of numbers, the building block of HourPicker, MinPicker and the
 * year/month/day wheels of DatePicker and NewDatePicker. The row in the middle is the selection;
 * it is reported to the listener when a drag or fling comes to rest on a row. The look (sizes,
 * colours, curtain behind the selected row, an indicator text beside it) is set through the
 * setters, which TimePicker fills from the DatePicker styleable.
 */
public class WheelPicker extends View {

    /** Told the selected value when the wheel settles on a row. */
    public interface OnWheelChangeListener {
        void onWheelSelected(int value, int position);
    }

    /**
     * Ascending consecutive integers, as setRange builds them; setSelectedValue relies on this to
     * turn a value into a position by subtraction.
     */
    private final List<Integer> values = new ArrayList<>();
    /**
     * Per-value format; %02d shows 7 as 07.
     */
    private String format = "%02d";
    /**
     * An index into values, not a value; kept within 0..size-1 whenever values is non-empty.
     */
    private int selectedPosition = 0;
    private OnWheelChangeListener onWheelChangeListener;

    private int textSize;
    @ColorInt private int textColor;
    private int selectedItemTextSize;
    @ColorInt private int selectedItemTextColor;
    private boolean textGradual = true;
    private boolean cyclic = false;
    private int halfVisibleItemCount = 2;
    private int itemWidthSpace;
    private int itemHeightSpace;
    private boolean zoomInSelectedItem = true;
    private boolean showCurtain = false;
    @ColorInt private int curtainColor = 0x22000000;
    private boolean showCurtainBorder = false;
    @ColorInt private int curtainBorderColor = Color.GRAY;
    private String indicatorText;
    @ColorInt private int indicatorTextColor;
    /** 0 draws the indicator at the rows' text size. */
    private int indicatorTextSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs flings and snap animations; computeScroll copies its position into scrollOffset.
     */
    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled in releaseTracker. computeScroll reads null
     * as no gesture in progress.
     */
    private VelocityTracker velocityTracker;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    /**
     * Movement from the down point must exceed this before a move counts as a drag, so small
     * jitters stay taps.
     */
    private final int touchSlop;

    /** Distance scrolled from row 0 in pixels; row i is centred when it equals i * itemHeight. */
    private float scrollOffset = 0;
    private float lastTouchY;
    private float downY;
    private boolean dragging = false;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = sp(14);
        selectedItemTextSize = sp(16);
        itemWidthSpace = dp(16);
        itemHeightSpace = dp(12);
        textColor = themeColor(android.R.attr.textColorSecondary, Color.GRAY);
        selectedItemTextColor = themeColor(android.R.attr.textColorPrimary, Color.BLACK);
        indicatorTextColor = selectedItemTextColor;
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        // Rows are drawn centred on centerX; onDraw switches to LEFT only for the indicator and
        // restores CENTER.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Fills the wheel with the numbers from..to (inclusive), keeping the selected value if it still exists. */
    protected void setRange(int from, int to) {
        // The old value, not its position, is what survives the refill.
        Integer current = values.isEmpty() ? null : values.get(selectedPosition);
        values.clear();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        int position = 0;
        if (current != null) {
            // The old value is clamped into the new range first. Shrinking 1..31 to 1..28 with 31
            // selected therefore moves the selection to 28, position 27.
            position = values.indexOf(Math.max(from, Math.min(to, current)));
        }
        // indexOf yields -1 only for an empty range (from > to); the position then falls back to
        // 0.
        selectedPosition = Math.max(position, 0);
        scroller.forceFinished(true);
        // Jumps straight to the selection without notifying the listener.
        scrollOffset = selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    protected void setFormat(String format) {
        this.format = format;
        invalidate();
    }

    protected int getSelectedValue() {
        // An empty wheel reports 0.
        return values.isEmpty() ? 0 : values.get(selectedPosition);
    }

    /**
     * Moves the wheel to the value (clamped to the range); with notify the listener hears about it
     * as if the user had picked it.
     */
    protected void setSelectedValue(int value, boolean notify) {
        if (values.isEmpty()) return;
        int first = values.get(0);
        int last = values.get(values.size() - 1);
        // Clamp, then subtract the first value. With values 0..23, asking for 25 gives position 23
        // and asking for -3 gives 0.
        int position = Math.max(first, Math.min(last, value)) - first;
        scroller.forceFinished(true);
        selectedPosition = position;
        scrollOffset = position * getItemHeight();
        invalidate();
        if (notify && onWheelChangeListener != null) {
            onWheelChangeListener.onWheelSelected(values.get(position), position);
        }
    }

    protected void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // Text size changes the row height, so the offset is recomputed to keep the selected row
        // centred.
        scrollOffset = selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        this.selectedItemTextSize = selectedItemTextSize;
        // Row height uses the larger of the two sizes, so this also moves the offset.
        scrollOffset = selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(@ColorInt int selectedItemTextColor) {
        this.selectedItemTextColor = selectedItemTextColor;
        invalidate();
    }

    /** Rows further from the middle fade out. */
    public void setTextGradual(boolean textGradual) {
        this.textGradual = textGradual;
        invalidate();
    }

    /** The wheel wraps from the last value to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Rows shown above (and below) the selected row. */
    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        // At least one row shows on each side.
        this.halfVisibleItemCount = Math.max(1, halfVisibleItemCount);
        requestLayout();
        invalidate();
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        this.itemWidthSpace = itemWidthSpace;
        requestLayout();
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        this.itemHeightSpace = itemHeightSpace;
        // Spacing is part of the row height, so the offset is re-derived.
        scrollOffset = selectedPosition * getItemHeight();
        requestLayout();
        invalidate();
    }

    /** The selected row is drawn at the selected text size, the others at the normal size. */
    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        this.zoomInSelectedItem = zoomInSelectedItem;
        invalidate();
    }

    public void setShowCurtain(boolean showCurtain) {
        this.showCurtain = showCurtain;
        invalidate();
    }

    public void setCurtainColor(@ColorInt int curtainColor) {
        this.curtainColor = curtainColor;
        invalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        this.showCurtainBorder = showCurtainBorder;
        invalidate();
    }

    public void setCurtainBorderColor(@ColorInt int curtainBorderColor) {
        this.curtainBorderColor = curtainBorderColor;
        invalidate();
    }

    /** Unit text drawn right of the selected value, for example "h". */
    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
        requestLayout();
        invalidate();
    }

    public void setIndicatorTextColor(@ColorInt int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
        invalidate();
    }

    public void setIndicatorTextSize(int indicatorTextSize) {
        this.indicatorTextSize = indicatorTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * Reads the DatePicker styleable by index, the same indices TimePicker reads (13 is the
     * indicator text).
     */
    protected void applyStyle(Context context, @Nullable AttributeSet attrs) {
        // Without attrs nothing changes and the constructor defaults stay.
        if (attrs == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.obraro.obraro.R.styleable.DatePicker);
        // Each lookup falls back to the current field, so an absent attribute keeps its existing
        // value.
        setItemHeightSpace(typedArray.getDimensionPixelSize(0, itemHeightSpace));
        setTextColor(typedArray.getColor(1, textColor));
        setTextSize(typedArray.getDimensionPixelSize(2, textSize));
        setItemWidthSpace(typedArray.getDimensionPixelSize(3, itemWidthSpace));
        setSelectedItemTextColor(typedArray.getColor(4, selectedItemTextColor));
        setSelectedItemTextSize(typedArray.getDimensionPixelSize(5, selectedItemTextSize));
        setTextGradual(typedArray.getBoolean(6, textGradual));
        setShowCurtain(typedArray.getBoolean(7, showCurtain));
        setShowCurtainBorder(typedArray.getBoolean(8, showCurtainBorder));
        setCurtainBorderColor(typedArray.getColor(9, curtainBorderColor));
        setCurtainColor(typedArray.getColor(10, curtainColor));
        setCyclic(typedArray.getBoolean(11, cyclic));
        setZoomInSelectedItem(typedArray.getBoolean(12, zoomInSelectedItem));
        String indicator = typedArray.getString(13);
        // An absent indicator leaves any text set earlier in place.
        if (indicator != null) setIndicatorText(indicator);
        setHalfVisibleItemCount(typedArray.getInteger(14, halfVisibleItemCount));
        // A TypedArray must be recycled once read.
        typedArray.recycle();
    }

    private int getItemHeight() {
        // Sized from the larger text size so the zoomed middle row fits. If the font spans 22.3px
        // and itemHeightSpace is 36px, the row is 23 + 36 = 59px. The floor of 1 keeps the
        // divisions by row height from dividing by zero.
        paint.setTextSize(Math.max(textSize, selectedItemTextSize));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent) + itemHeightSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedItemTextSize));
        // Width is measured on the last, largest value; an empty wheel measures "00".
        float textWidth = paint.measureText(values.isEmpty() ? "00" : format(values.get(values.size() - 1)));
        if (indicatorText != null) {
            paint.setTextSize(indicatorTextSize > 0 ? indicatorTextSize : textSize);
            // Indicator width is counted twice, leaving equal room on both sides so the centred
            // value stays centred with the indicator to its right.
            textWidth += paint.measureText(indicatorText) * 2;
        }
        int width = (int) Math.ceil(textWidth) + itemWidthSpace + getPaddingLeft() + getPaddingRight();
        // Fits 2*halfVisibleItemCount+1 rows; with the default of 2 and 40px rows that is 200px
        // plus padding.
        int height = getItemHeight() * (halfVisibleItemCount * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String format(int value) {
        return String.format(java.util.Locale.US, format, value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        // Centre of the area inside the padding.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        // top and bottom bound the middle row, where the curtain and its border lines are drawn.
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;

        if (showCurtain) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        if (showCurtainBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1, dp(1)));
            paint.setColor(curtainBorderColor);
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
        // The curtain is still drawn for an empty wheel.
        if (values.isEmpty()) return;

        paint.setStyle(Paint.Style.FILL);
        int size = values.size();
        // Row at or just above the centre. One extra row on each side is walked so partly visible
        // edge rows are drawn.
        int firstRow = (int) Math.floor(scrollOffset / itemHeight);
        for (int row = firstRow - halfVisibleItemCount - 1; row <= firstRow + halfVisibleItemCount + 1; row++) {
            int index = row;
            if (cyclic) {
                // Wraps negative rows too; with 24 values, row -1 maps to 23 and row 25 to 1.
                index = ((row % size) + size) % size;
            } else if (row < 0 || row >= size) {
                continue;
            }
            // This row's vertical centre; when scrollOffset equals row * itemHeight it sits
            // exactly on centerY.
            float y = centerY + row * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            // Rows more than half a row beyond the visible count are skipped.
            if (distance > halfVisibleItemCount + 0.5f) continue;
            boolean selected = distance < 0.5f;
            float fraction = Math.max(0f, 1f - distance);
            // With zoom, size grows linearly toward the centre. With sizes 14 and 16, a row half a
            // row away is drawn at 14 + 2 * 0.5 = 15.
            float rowTextSize = zoomInSelectedItem ? textSize + (selectedItemTextSize - textSize) * fraction : (selected ? selectedItemTextSize : textSize);
            paint.setTextSize(rowTextSize);
            paint.setColor(selected ? selectedItemTextColor : textColor);
            if (textGradual) {
                // Set after setColor, which would otherwise overwrite the alpha. With
                // halfVisibleItemCount 2, a row 1 away gets 255 * (1 - 1/3) = 170, and rows 2.4 or
                // more away bottom out at 51.
                int alpha = (int) (255 * Math.max(0.2f, 1f - distance / (halfVisibleItemCount + 1)));
                paint.setAlpha(alpha);
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Shifts the baseline so the glyphs centre on y; ascent is negative and descent
            // positive.
            float baseline = y - (metrics.ascent + metrics.descent) / 2f;
            String text = format(values.get(index));
            canvas.drawText(text, centerX, baseline, paint);
            if (selected && indicatorText != null) {
                // Measured at the row's own size, before the paint switches to the indicator size.
                float textWidth = paint.measureText(text);
                paint.setTextSize(indicatorTextSize > 0 ? indicatorTextSize : textSize);
                paint.setColor(indicatorTextColor);
                paint.setTextAlign(Paint.Align.LEFT);
                // The indicator starts 2dp right of the value's right edge.
                canvas.drawText(indicatorText, centerX + textWidth / 2f + dp(2), baseline, paint);
                paint.setTextAlign(Paint.Align.CENTER);
            }
        }
        // Leaves the shared paint opaque for the next use.
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel does not consume touches.
        if (!isEnabled() || values.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Keeps scrolling parents from taking the gesture; released again in
                // releaseTracker.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchY = event.getY();
                downY = lastTouchY;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastTouchY keeps updating before the slop is crossed, so the first drag step
                // does not jump by the whole slop distance.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    // A finger moving up (smaller y) raises the offset and brings later values to
                    // the middle.
                    scrollBy(lastTouchY - event.getY());
                }
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Pixels per second, capped at the system maximum. The velocity is negated for
                // fling because an upward swipe is negative but must scroll to higher offsets.
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minimumFlingVelocity) {
                    fling((int) -velocity);
                } else if (!dragging) {
                    // A tap on a row above or below the middle moves that row to the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    smoothScrollToRow(Math.round(scrollOffset / getItemHeight()) + rows);
                } else {
                    // A slow drag snaps to the nearest row.
                    smoothScrollToRow(Math.round(scrollOffset / getItemHeight()));
                }
                releaseTracker();
                // Reported as a click so accessibility services see the gesture.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to the nearest row, without treating it as a
                // tap.
                smoothScrollToRow(Math.round(scrollOffset / getItemHeight()));
                releaseTracker();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    private void scrollBy(float dy) {
        scrollOffset = clampOffset(scrollOffset + dy);
        invalidate();
    }

    private float clampOffset(float offset) {
        // A cyclic wheel has no bounds; onSettled folds the offset back later.
        if (cyclic) return offset;
        // Non-cyclic offsets stay between row 0 and the last row.
        float max = (values.size() - 1) * getItemHeight();
        return Math.max(0, Math.min(max, offset));
    }

    private void fling(int velocityY) {
        int itemHeight = getItemHeight();
        // Cyclic flings are bounded only by half the int range in each direction.
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (values.size() - 1) * itemHeight;
        // Run only to learn where the fling would stop.
        scroller.fling(0, (int) scrollOffset, 0, velocityY, 0, 0, min, max);
        // Lands exactly on a row.
        int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
        finalY = Math.max(min, Math.min(max, finalY));
        // The fling is cancelled and replaced by a plain scroll to the rounded stop. A predicted
        // stop at 130px with 40px rows becomes 120px, row 3.
        scroller.forceFinished(true);
        scroller.startScroll(0, (int) scrollOffset, 0, finalY - (int) scrollOffset);
        postInvalidateOnAnimation();
    }

    private void smoothScrollToRow(int row) {
        // Only non-cyclic rows are clamped; cyclic ones are wrapped in onSettled.
        if (!cyclic) row = Math.max(0, Math.min(values.size() - 1, row));
        int target = row * getItemHeight();
        // A 250 ms animation from the offset truncated to whole pixels; computeScroll advances it.
        scroller.startScroll(0, (int) scrollOffset, 0, target - (int) scrollOffset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing. As long as the scroller runs, each call feeds its position into
        // scrollOffset and invalidates, which asks for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollOffset = clampOffset(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                onSettled();
            }
        } else if (!dragging && scrollOffset % getItemHeight() != 0 && velocityTracker == null) {
            smoothScrollToRow(Math.round(scrollOffset / getItemHeight()));
        }
    }

    private void onSettled() {
        int itemHeight = getItemHeight();
        int row = Math.round(scrollOffset / itemHeight);
        int size = values.size();
        // Cyclic rows wrap into range; with 60 values, row 61 settles as position 1 and row -2 as
        // 58.
        int position = cyclic ? ((row % size) + size) % size : Math.max(0, Math.min(size - 1, row));
        // Keeps the offset small on a cyclic wheel.
        scrollOffset = position * itemHeight;
        invalidate();
        // The listener fires only on a change, so settling back on the same row is silent.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(values.get(position), position);
            }
        }
    }

    private int themeColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        // A colour resource such as a state list yields its default colour, and a literal colour
        // comes from value.data. An unresolved attribute or failed lookup uses the fallback.
        if (getContext().getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                try {
                    return getContext().getColorStateList(value.resourceId).getDefaultColor();
                } catch (Exception ignored) {
                    return fallback;
                }
            }
            return value.data;
        }
        return fallback;
    }

    private int dp(float value) {
        // Truncates to whole pixels, so 12dp at density 1.5 gives 18 and 1dp at 0.75 gives 0;
        // hence the Math.max(1, dp(1)) for the border stroke.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        // Scales by the user's font size as well as density, then truncates like dp.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
