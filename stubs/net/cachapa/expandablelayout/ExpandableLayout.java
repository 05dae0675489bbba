// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (cachapa ExpandableLayout library, not served here):
// a FrameLayout whose height animates between 0 (collapsed, the start state) and its content's height (expanded).
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Scales its measured height by an expansion fraction that toggle animates from 0 to 1 or back,
 * and hides itself when fully collapsed; this stub ignores the XML attributes and always starts
 * collapsed, unlike the library, which reads el_expanded and el_duration.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    private float expansion = 0f;
    private boolean expanded = false;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    private void setExpanded(boolean expand, boolean animate) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        expanded = expand;
        final float target = expand ? 1f : 0f;
        if (expand) {
            setVisibility(View.VISIBLE);
        }
        if (!animate || !isAttachedToWindow()) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setExpansion(target);
            }
        });
        animator.start();
    }

    private void setExpansion(float value) {
        expansion = value;
        if (value == 0f && !expanded) {
            setVisibility(View.GONE);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
