// Stand-in for com.e.mywheelview.view.WheelView (the app's customised copy of the contrarywind WheelView
// library, not served here): a drawn wheel of its adapter's items. Dragging, flinging or tapping a row scrolls
// it; when it stops, the item snapped into the middle row is the current item and is reported to the
// listener. The middle row is marked by the divider (two lines, or a rectangle inset by rectLeftF/rectRightF)
// and drawn in the centre text colour, the others in the outer colour. Cyclic wheels wrap around.
package com.e.mywheelview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.e.mywheelview.adapter.WheelAdapter;
import com.e.mywheelview.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType { FILL, WRAP, RECTANGLE_WRAP }

    private static final float FLING_FACTOR = 0.25f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private float rectLeftF = 0f;
    private float rectRightF = 0f;
    private boolean cyclic = true;
    private int itemsVisible = 7;
    private String label;
    private boolean centerLabel = true;

    /** The item in the middle when totalScrollY is 0; totalScrollY is the scroll since then, in pixels. */
    private int initPosition = 0;
    private float totalScrollY = 0f;
    private float lastY;
    private boolean dragged;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setTextSize(18f);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(density);
        paintBorder.setColor(0xFFD5D5D5);
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setStrokeWidth(density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollTo(totalScrollY - velocityY * FLING_FACTOR);
                return true;
            }
        });
    }

    // ---- appearance ----

    /** Size in dp. */
    public void setTextSize(float size) {
        if (size > 0f) {
            float px = getResources().getDisplayMetrics().density * size;
            paintOuterText.setTextSize(px);
            paintCenterText.setTextSize(px);
            requestLayout();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0f) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setDividerBorderColor(int dividerBorderColor) {
        paintBorder.setColor(dividerBorderColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setRectLeftF(float rectLeftF) {
        this.rectLeftF = rectLeftF;
        invalidate();
    }

    public void setRectRightF(float rectRightF) {
        this.rectRightF = rectRightF;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        paintOuterText.setColor(textColorOut);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    /** Text after each item, or only after the middle one when centerLabel. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    // ---- data and selection ----

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopAnimation();
        initPosition = Math.max(0, Math.min(initPosition, count() - 1));
        totalScrollY = 0f;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int currentItem) {
        stopAnimation();
        initPosition = count() == 0 ? Math.max(0, currentItem) : Math.max(0, Math.min(currentItem, count() - 1));
        totalScrollY = 0f;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight());
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        return Math.max(1f, (textHeight > 0f ? textHeight : paintCenterText.getTextSize()) * lineSpacingMultiplier);
    }

    private String textOf(int index, boolean center) {
        Object item = adapter.getItem(index);
        String text = item instanceof Integer && (Integer) item >= 0 && (Integer) item < 10 ? "0" + item : String.valueOf(item);
        return label != null && (center || !centerLabel) ? text + label : text;
    }

    // ---- scrolling ----

    private float clampScroll(float scroll) {
        if (cyclic || count() == 0) {
            return scroll;
        }
        float h = itemHeight();
        return Math.max(-initPosition * h, Math.min(scroll, (count() - 1 - initPosition) * h));
    }

    /** Animates to the row nearest {@code target}, then reports the item in the middle. */
    private void scrollTo(float target) {
        stopAnimation();
        float h = itemHeight();
        float end = clampScroll(Math.round(target / h) * h);
        animator = ValueAnimator.ofFloat(totalScrollY, end);
        animator.setDuration(Math.min(600, 150 + (long) (Math.abs(end - totalScrollY) / h) * 30));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            totalScrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                onStopped();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void onStopped() {
        initPosition = getCurrentItem();
        totalScrollY = 0f;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(initPosition);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                lastY = event.getY();
                if (Math.abs(dy) > 0f) {
                    dragged = true;
                    totalScrollY = clampScroll(totalScrollY + dy);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    scrollTo(totalScrollY);
                } else {
                    // A tap on a row brings that row to the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    scrollTo(totalScrollY + rows * itemHeight());
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollTo(totalScrollY);
                return true;
            default:
                return true;
        }
    }

    // ---- measure and draw ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, (int) Math.ceil(paintCenterText.measureText(textOf(i, true))));
        }
        int width = widest + getPaddingLeft() + getPaddingRight() + (int) (rectLeftF + rectRightF);
        int height = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        int width = getWidth();

        drawDivider(canvas, count, width, top, bottom);
        if (count == 0) {
            return;
        }
        float position = initPosition + totalScrollY / h;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = itemsVisible / 2 + 1;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half + 1; i++) {
            int index = base + i;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (i - fraction) * h;
            boolean center = Math.abs(rowCenter - centerY) < h / 2f;
            canvas.drawText(textOf(index, center), width / 2f, rowCenter + textOffset, center ? paintCenterText : paintOuterText);
        }
    }

    private void drawDivider(Canvas canvas, int count, int width, float top, float bottom) {
        switch (dividerType) {
            case RECTANGLE_WRAP:
                RectF rect = new RectF(rectLeftF, top, width - rectRightF, bottom);
                float radius = getResources().getDisplayMetrics().density * 4f;
                Paint fill = new Paint(paintDivider);
                fill.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rect, radius, radius, fill);
                canvas.drawRoundRect(rect, radius, radius, paintBorder);
                break;
            case WRAP:
                float textWidth = count == 0 ? 0f : paintCenterText.measureText(textOf(getCurrentItem(), true));
                float pad = getResources().getDisplayMetrics().density * 6f;
                float left = Math.max(0f, (width - textWidth) / 2f - pad);
                float right = Math.min(width, (width + textWidth) / 2f + pad);
                canvas.drawLine(left, top, right, top, paintDivider);
                canvas.drawLine(left, bottom, right, bottom, paintDivider);
                break;
            default:
                canvas.drawLine(0f, top, width, top, paintDivider);
                canvas.drawLine(0f, bottom, width, bottom, paintDivider);
                break;
        }
    }
}
