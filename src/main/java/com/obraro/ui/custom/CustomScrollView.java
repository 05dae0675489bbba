package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll container of the login screen. A field that takes focus is scrolled into view only when
 * it is not already visible, so switching between the login and register pages does not make the
 * page jump.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        android.graphics.Rect visible = new android.graphics.Rect();
        if (focused != null && focused.getLocalVisibleRect(visible)) {
            // Already on screen: record the focus, but keep the scroll position.
            int scrollY = getScrollY();
            super.requestChildFocus(child, focused);
            scrollTo(getScrollX(), scrollY);
            return;
        }
        super.requestChildFocus(child, focused);
    }
}
