/*
 * Draws a level bar showing the current and next level names, with a fill image whose width grows
 * from zero to the given percentage over half a second. A text label shows the percentage reached
 * so far in the animation. setProgress waits for layout, so the measured widths are known before
 * the target fill width is computed.
 */
package com.obraro.ui.custom;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraro.obraro.R;

public class LevelProgressBar extends RelativeLayout {

    private View container;
    private ImageView progress, thumb;
    private TextView currentLevel, nextLevel, percentage;

    public LevelProgressBar(Context context) {
        this(context, null);
    }

    public LevelProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.customview_level_progress_bar, this, true);

        container = (View) findViewById(R.id.container);
        progress = (ImageView) findViewById(R.id.progress);
        percentage = (TextView) findViewById(R.id.percentage);
        thumb = (ImageView) findViewById(R.id.thumb);
        currentLevel = (TextView) findViewById(R.id.currentLevel);
        nextLevel = (TextView) findViewById(R.id.nextLevel);

    }

    /**
     * Sets the text of the two level labels.
     */
    public void setLevel(String currentLevel, String nextLeveL) {
        this.currentLevel.setText(currentLevel);
        this.nextLevel.setText(nextLeveL);
    }

    public void setProgress(float f) {
        // Posting delays the work until the container has been measured. The target width is
        // round((containerWidth - thumbWidth / 2) * f / 100), where thumbWidth / 2 uses integer
        // division. For example, with a container of 400, a thumb of 30 and f of 50, the target is
        // round(385 * 0.5) = 193.
        container.post(() -> animateProgress(0, Math.round((container.getMeasuredWidth() - (thumb.getMeasuredWidth() / 2)) * (f / 100)), f));
    }

    private void animateProgress(int initWidth, int finalWidth, final float f) {
        ValueAnimator widthAnimator = ValueAnimator.ofInt(initWidth, finalWidth);
        widthAnimator.setInterpolator(new LinearInterpolator());
        widthAnimator.setDuration(500L);
        widthAnimator.addUpdateListener(valueAnimator -> {
            int animProgress = (Integer) valueAnimator.getAnimatedValue();
            // A zero width is never applied, so the fill keeps its current layout width on the
            // first frame or when the target is 0.
            if (animProgress > 0) {
                ViewGroup.LayoutParams layoutParams = progress.getLayoutParams();
                layoutParams.width = animProgress;
                progress.setLayoutParams(layoutParams);
            }

            // If both the animated value and finalWidth are 0, this gives 0/0, which is NaN. It is
            // then replaced by 1, so the label shows f directly.
            float displayPercentage = ((float) animProgress / finalWidth);
            displayPercentage = Float.isNaN(displayPercentage) ? 1f : displayPercentage;
            // Shows the completed fraction times f with two decimals, for example 96 / 193 * 50 ≈
            // 24.87%. The format uses the default locale, so the decimal separator may differ.
            percentage.setText(String.format("%.2f%%", displayPercentage * f));
        });
        widthAnimator.start();
    }
}
