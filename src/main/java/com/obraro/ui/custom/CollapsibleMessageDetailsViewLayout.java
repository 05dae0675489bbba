/*
 * Shows a sliding panel for a message's details with a dimming overlay, a cancel button and a
 * delete button. The overlay and cancel button close the panel here, while delete is only
 * forwarded to OnItemClickActionListener, leaving the caller to act and close it. expand posts the
 * opening to the container's queue, and collapse hides the overlay and closes at once.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.R;

public class CollapsibleMessageDetailsViewLayout extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private CustomCollapsibleLayout collapsibleLayoutContainer;
    private LinearLayout collapsibleContentContainer;
    private RecyclerView collapsibleRecyclerView;
    private FrameLayout collapsibleWindowOverlay;
    OnItemClickActionListener onItemClickActionListener;

    public CollapsibleMessageDetailsViewLayout(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleMessageDetailsViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleMessageDetailsViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Shared by all constructors; if no inflater is available it returns early and the view fields
     * stay null, which the null checks in isExpanded, expand and collapse allow for.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_collapsible_messagelist_detail, this);
        findViewById(R.id.messageListCancelButton).setOnClickListener(this);
        findViewById(R.id.messageListDeleteButton).setOnClickListener(this);
        collapsibleContentContainer = findViewById(R.id.collapsibleContentContainer);
        collapsibleLayoutContainer = findViewById(R.id.collapsibleLayoutContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleOverlay);
        collapsibleWindowOverlay.setOnClickListener(this);
        // Starts closed, with false passed here rather than the true used when expand and collapse
        // animate.
        collapsibleLayoutContainer.collapse(false);
        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View v) {
        // Delete does not collapse the panel; the listener must be set before the delete button is
        // tapped, as it is called without a null check.
        switch (v.getId()) {
            case R.id.collapsibleOverlay:
            case R.id.messageListCancelButton:
                collapse();
                break;
            case R.id.messageListDeleteButton:
                onItemClickActionListener.deleteAction();
                break;
        }
    }

    /**
     * The context must be an Activity for the window manager cast, so this view can only be built
     * inside an Activity.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int deviceHeight = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) collapsibleContentContainer.getLayoutParams();
        collapsibleContentContainer.setLayoutParams(layoutParams);
    }

    public RecyclerView getCollapsibleRecyclerView() {
        return collapsibleRecyclerView;
    }

    public boolean isExpanded() {
        if (collapsibleLayoutContainer != null) {
            return collapsibleLayoutContainer.isExpanded();
        }

        // Also false when inflation was skipped and there is no container.
        return false;
    }

    public void expand() {
        if (collapsibleLayoutContainer != null) {
            // Posted to the container's message queue, so showing the overlay and expanding happen
            // on a later pass of the UI thread.
            collapsibleLayoutContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleLayoutContainer.expand(true);
            });
        }
    }

    public void collapse() {
        if (collapsibleLayoutContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleLayoutContainer.collapse(true);
        }
    }

    public interface OnItemClickActionListener {
        void deleteAction();
    }

    public void setOnItemClickActionListener(OnItemClickActionListener onItemClickActionListener) {
        this.onItemClickActionListener = onItemClickActionListener;
    }
}
