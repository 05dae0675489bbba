/*
 * Animates a RelativeLayout between zero height and the full height of its content, and tracks
 * whether it is open. onMeasure keeps the current height while recording the full content height
 * in layoutSize. expand and collapse flip the flag and pass a from/to pair to
 * createExpandAnimation, which sets the layout params height frame by frame and notifies the
 * listener at the end. The boolean overloads choose between an animated change and an instant one
 * of zero duration. The open state and layoutSize survive state saving through
 * CollapsibleLayoutState.
 */
package com.obraro.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.obraro.obraro.R;

import timber.log.Timber;

public class CustomCollapsibleLayout extends RelativeLayout {

	private static final int DEFAULT_DURATION = 300;
	private static final int COLLAPSED_POSITION = 0;

	/**
	 * Guards the end-of-animation update of isExpanded and the listener call.
	 */
	private final Object LOCK = new Object();

	private CollapsibleLayoutActionListener listener = null;

	private int layoutSize = 0;
	/**
	 * Starts true, so the first collapse call does work and a first expand call is ignored.
	 */
	private boolean isExpanded = true;
	private ValueAnimator currentAnimator = null;

	public CustomCollapsibleLayout(Context context) {
		this(context, null);
	}

	public CustomCollapsibleLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomCollapsibleLayout(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, 0);
	}

	public CustomCollapsibleLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);

		onCreate(context, attrs, defStyle, defStyleRes);
	}

	private void onCreate(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

		if (attrs == null)
			return;

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCollapsibleLayout);
		// Index 0 is the first attribute declared in the CustomCollapsibleLayout styleable.
		boolean collapseOnLayout = typedArray.getBoolean(0, false);
		typedArray.recycle();

		// check if collapse on layout
		if (collapseOnLayout)
			getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				// After the first global layout the view snaps shut with zero duration and
				// unregisters itself, so this happens only once.
				@Override
				public void onGlobalLayout() {

					collapse(false);
					getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

				}

			});

	}

	@Override
	protected Parcelable onSaveInstanceState() {

		Parcelable parcelable = super.onSaveInstanceState();

		CollapsibleLayoutState collapsibleLayoutState = new CollapsibleLayoutState(parcelable);
		// Saves the flag and the full content height alongside the superclass state.
		collapsibleLayoutState.expandState = isExpanded;
		collapsibleLayoutState.layoutSize = layoutSize;

		return collapsibleLayoutState;

	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {

		if (state instanceof CollapsibleLayoutState) {

			CollapsibleLayoutState collapsibleLayoutState = (CollapsibleLayoutState) state;

			super.onRestoreInstanceState(collapsibleLayoutState.getSuperState());

			layoutSize = collapsibleLayoutState.layoutSize;

			// Posted so the instant expand or collapse runs after the restored view is laid out;
			// that call brings isExpanded to the saved state.
			post(() -> {

				if (collapsibleLayoutState.expandState)
					expand(false);
				else
					collapse(false);

			});

		} else {
			super.onRestoreInstanceState(state);
		}

	}

	private void log(String message) {
		Timber.d(getResId() + "_" + message);
	}

	/**
	 * Measures twice: first with the parent's spec to get the height the view has now, then with
	 * an unspecified height to learn the full content height. A view 120 px high whose content
	 * needs 400 px stores layoutSize 400 and still reports 120.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int currentHeight = getMeasuredHeight();

		// measure the full content height while keeping the current height
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		layoutSize = getMeasuredHeight();

		setMeasuredDimension(getMeasuredWidth(), currentHeight);

	}

	protected String getResId() {
		return getResources().getResourceEntryName(getId());
	}

	/**
	 * listener
	 * 
	 * @param listener
	 */
	public void setListener(CollapsibleLayoutActionListener listener) {
		this.listener = listener;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	/**
	 * True animates open over the given duration. False opens instantly, because
	 * COLLAPSED_POSITION (0) is passed as a zero duration with no interpolator.
	 */
	public void expand(boolean isExpand, int duration) {
		if (isExpand)
			expand(duration);
		else
			expand(COLLAPSED_POSITION, null);
	}

	/**
	 * True animates open over DEFAULT_DURATION; false opens at once with zero duration.
	 */
	public void expand(boolean isExpand) {
		if (isExpand)
			expand();
		else
			expand(COLLAPSED_POSITION, null);
	}

	/**
	 * True animates shut over the given duration; false closes at once with zero duration.
	 */
	public void collapse(boolean isCollapse, int duration) {
		if (isCollapse)
			collapse(duration);
		else
			collapse(COLLAPSED_POSITION, null);
	}

	public void collapse(boolean isCollapse) {
		if (isCollapse)
			collapse();
		else
			collapse(COLLAPSED_POSITION, null);

	}

	public void expand() {
		expand(DEFAULT_DURATION, new LinearInterpolator());
	}

	public void expand(int duration) {
		expand(duration, new LinearInterpolator());
	}

	public void collapse() {
		collapse(DEFAULT_DURATION, new LinearInterpolator());
	}

	public void collapse(int duration) {
		collapse(duration, new LinearInterpolator());
	}

	/**
	 * expand
	 * 
	 * @param duration
	 * @param interpolator
	 */
	public void expand(int duration, TimeInterpolator interpolator) {

		// Does nothing when already open. The flag flips before the animation, so isExpanded
		// reports the target state while it runs. Starting from the current measured height lets
		// an expand that interrupts a collapse continue from where it stopped.
		if (isExpanded())
			return;

		isExpanded = !isExpanded;
		createExpandAnimation(getMeasuredHeight(), layoutSize, duration, interpolator);
	}

	/**
	 * collapse
	 * 
	 * @param duration
	 * @param interpolator
	 */
	public void collapse(int duration, TimeInterpolator interpolator) {

		// Mirrors expand: does nothing when closed, otherwise animates from the current height to
		// zero.
		if (!isExpanded())
			return;

		isExpanded = !isExpanded;
		createExpandAnimation(getMeasuredHeight(), COLLAPSED_POSITION, duration, interpolator);
	}

	private synchronized void createExpandAnimation(final int from, final int to, int duration, TimeInterpolator interpolator) {

		// Listeners are removed before cancel because cancel fires onAnimationEnd. Without this,
		// the old animation would overwrite isExpanded and notify the listener with a stale
		// result.
		if (currentAnimator != null) {
			currentAnimator.removeAllListeners();
			currentAnimator.cancel();
		}

		ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
		currentAnimator = valueAnimator;
		valueAnimator.setInterpolator(interpolator);
		valueAnimator.setDuration(duration);
		valueAnimator.addUpdateListener(animation -> {

			// Writes each frame's height into the existing layout params and requests a new
			// layout.
			getLayoutParams().height = (Integer) animation.getAnimatedValue();
			requestLayout();

		});
		valueAnimator.addListener(new AnimatorListenerAdapter() {

			@Override
			public synchronized void onAnimationEnd(Animator animation) {

				synchronized (LOCK) {
					super.onAnimationEnd(animation);

					// Re-derived from the direction of the animation. When from equals to, as when
					// expanding at height 0 with layoutSize 0, the flag ends false.
					isExpanded = to > from;
					onLayoutChanged();

				}

			}
		});

		valueAnimator.start();

	}

	public void onLayoutChanged() {
		if (listener != null)
			listener.onCollapsibleLayoutChanged(this, isExpanded);
	}

	public interface CollapsibleLayoutActionListener {

		public void onCollapsibleLayoutChanged(View layout, boolean isExpanded);

	}

	/**
	 * Stores the state in a Bundle written after the superclass data; the Parcel constructors read
	 * it back in the same order.
	 */
	private static class CollapsibleLayoutState extends BaseSavedState {

		private boolean expandState = false;
		private int layoutSize = 0;

		public CollapsibleLayoutState(Parcel source) {

			super(source);

			if (source == null)
				return;

			readBundle(source.readBundle(getClass().getClassLoader()));

		}

		public CollapsibleLayoutState(Parcel source, ClassLoader loader) {

			super(source, loader);

			if (source == null)
				return;

			readBundle(source.readBundle(loader));

		}

		public CollapsibleLayoutState(Parcelable superState) {
			super(superState);
		}

		private void readBundle(Bundle stateBundle) {

			if (stateBundle == null)
				return;

			expandState = stateBundle.getBoolean("expandState");
			layoutSize = stateBundle.getInt("layoutSize");

		}

		@Override
		public void writeToParcel(Parcel destination, int flags) {
			super.writeToParcel(destination, flags);

			// put value to bundle
			Bundle bundle = new Bundle();
			bundle.putBoolean("expandState", expandState);
			bundle.putInt("layoutSize", layoutSize);

			// write bundle
			destination.writeBundle(bundle);
		}

		public static final Parcelable.Creator<CollapsibleLayoutState> CREATOR = new Parcelable.Creator<CollapsibleLayoutState>() {
			public CollapsibleLayoutState createFromParcel(Parcel source) {
				return new CollapsibleLayoutState(source);
			}

			public CollapsibleLayoutState[] newArray(int size) {
				return new CollapsibleLayoutState[size];
			}
		};

	}

}
