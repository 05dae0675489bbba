package com.obraro.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Corner ribbon label: a text view whose text is drawn turned 45 degrees anticlockwise around
 * its centre. Its text, colours and background come from the layout like any text view.
 */
public class CustomRotateView extends AppCompatTextView {
    private static final float ANGLE = -45f;

    public CustomRotateView(Context context) {
        super(context);
    }

    public CustomRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(ANGLE, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
