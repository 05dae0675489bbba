/*
 * Wraps a WebView so that every touch first goes through a GestureDetector, which sorts
 * single-finger flings into four swipe directions. A fling counts only if it starts in the top 40%
 * of the first height the view was given, and its direction comes from the angle between the down
 * point and the up point. The listener is notified only while swipe detection is enabled and a
 * listener is set, but a fling that is recognized consumes the touch either way.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.util.Pair;

public class CustomWebView extends WebView {

    private GestureDetector gestureDetector = null;
    private CustomWebviewGestureListener gestureListener;
    private boolean detectSwipeGesture = false;
    /**
     * Width and height from the first onSizeChanged; later resizes never replace it, so inArea
     * always measures against the first height.
     */
    private Pair<Integer,Integer> fullMeasurement = null;

    public CustomWebView(Context context) {
        super(context);
        onCreated();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreated();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreated();
    }

    private void onCreated() {
        gestureDetector = new GestureDetector(getContext(), new CustomGestureDetector(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Pair<Integer, Integer> currentMeasurement = new Pair<>(w , h);
        this.fullMeasurement = this.fullMeasurement == null ? currentMeasurement : this.fullMeasurement;
    }

    private Pair<Integer, Integer> getFullMeasurement () {
        return this.fullMeasurement;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector handles the event, such as the up event of a recognized fling, the
        // WebView's own touch handling is skipped for it.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void enableSwipeDetector () {
        this.detectSwipeGesture = true;
    }

    public void disableSwipeDetector () {
        this.detectSwipeGesture = false;
    }

    public void setGestureListener(CustomWebviewGestureListener customWebviewGestureListener) {
        this.gestureListener = customWebviewGestureListener;
    }

    private class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {
        private WebView webView;

        private CustomGestureDetector(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null || e2 == null) {
                return false;
            } else if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                return false;
            } else {
                try {
                    if (detect(CustomWebviewGesture.SWIPE_LEFT, 100, 800, e1, e2, velocityX, velocityY)) {
                        if (detectSwipeGesture && gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_LEFT);
                        }
                        return true;
                    } else if (detect(CustomWebviewGesture.SWIPE_RIGHT, 100, 800, e1, e2, velocityX, velocityY)) {
                        if (detectSwipeGesture && gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_RIGHT);
                        }
                        return true;
                    } else if (detect(CustomWebviewGesture.SWIPE_UP, 100, 800, e1, e2, velocityX, velocityY)) {
                        if (detectSwipeGesture && gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_UP);
                        }
                        return true;
                    } else if (detect(CustomWebviewGesture.SWIPE_DOWN, 100, 800, e1, e2, velocityX, velocityY)) {
                        if (detectSwipeGesture && gestureListener != null) {
                            gestureListener.onFling(webView, CustomWebviewGesture.SWIPE_DOWN);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    // An exception thrown by the listener is logged, and the fling still counts as
                    // handled.
                    Log.e("CustomWebView", "Gesture listener failed while handling a fling", e);
                    return true;
                }
            }
            return false;
        }

        /**
         * Each direction needs the fling to start in the top area and to have an angle in its
         * band: left 135–225, right 0–45 or 315–360, up 45–135, down 225–315 degrees.
         */
        private boolean detect(CustomWebviewGesture gesture, long threshold_velocity, long threshold_distance, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            switch (gesture) {
                case SWIPE_LEFT:
                    result = inArea(0.4, e1, e2) && (inRange(135, 180, e1, e2) || inRange(180, 225, e1, e2));
                    break;
                case SWIPE_RIGHT:
                    result = inArea(0.4, e1, e2) && (inRange(0, 45, e1, e2) || inRange(315, 360, e1, e2));
                    break;
                case SWIPE_UP:
                    result = inArea(0.4, e1, e2) && inRange(45, 135, e1, e2);
                    break;
                case SWIPE_DOWN:
                    result = inArea(0.4, e1, e2) && inRange(225, 315, e1, e2);
                    break;
            }
            return result;
        }

        public boolean inRange (float angle1, float angle2, MotionEvent e1, MotionEvent e2) {
            float swipeLeft = e1.getX();
            float swipeTop = e1.getY();
            float swipeRight = e2.getX();
            float swipeBot = e2.getY();
            // The y difference is reversed because screen y grows downward, so an upward drag
            // gives a positive angle.
            double radAngle = Math.atan2(swipeTop - swipeBot, swipeRight - swipeLeft);
            // Shifts the -180..180 result into 0..360. Example: a drag from (100,200) to (400,200)
            // gives 0 degrees, which is right; a drag from (100,500) to (100,200) gives 90
            // degrees, which is up.
            double degree = ((radAngle + Math.PI) * 180 / Math.PI + 180) % 360;
            return degree >= angle1 && degree < angle2;
        }

        public boolean inArea(double areaRatio, MotionEvent e1, MotionEvent e2) {
            // Until a size has been recorded, every start point is accepted.
            Pair<Integer, Integer> fullMeasurement = getFullMeasurement();
            boolean result = true;
            if (fullMeasurement != null) {
                float swipeTop = e1.getY();
                areaRatio = Math.min(Math.max(areaRatio, 0.0), 1.0);
                double topPoint = 0.0;
                // Example: with a first height of 1000 and a ratio of 0.4, only flings that start
                // at y in [0, 400) pass.
                double bottomPoint = fullMeasurement.second * areaRatio;
                result = swipeTop >= topPoint && swipeTop < bottomPoint;
            }
            return result;
        }

    }

    public interface CustomWebviewGestureListener {
        void onFling(WebView view, CustomWebviewGesture gesture);
    }

    public enum CustomWebviewGesture {
        SWIPE_UP,
        SWIPE_DOWN,
        SWIPE_LEFT,
        SWIPE_RIGHT
    }

}
