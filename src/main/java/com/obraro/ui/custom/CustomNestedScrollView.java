package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll container of the custom-brown home page. Children taking focus (for example a banner
 * pager or a list that refreshes) do not scroll the page; only the user and explicit
 * scrollTo/smoothScrollTo calls (the footer's back-to-top button) move it.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Skips NestedScrollView's scroll-to-focused-child.
    }
}
