/*
 * Implements a slide-up picker for deposit form field options: a dimming overlay plus a
 * collapsible panel listing each option's display text. Callers fill it with updateData and open
 * it with expand. A tap on a row stores that option, forwards it to the registered listener and
 * closes the panel. The overlay and the cancel button also close it.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.ui.custom.DividerItemDecoration;
import com.kzingsdk.entity.deposit.DepositFormField;

import java.util.ArrayList;

public class CollapsibleCustomList extends RelativeLayout implements View.OnClickListener {

    private CustomCollapsibleLayout collapsibleDepositContainer;
    private FrameLayout collapsibleWindowOverlay;
    private LinearLayout collapsibleDepositContentContainer;
    private CustomListAdapter customListAdapter;
    private TextView popupTitle;
    private Context context;
    /**
     * The option last passed to expand or tapped in the list.
     */
    private DepositFormField.DepositFormFieldOption data;
    private OnCollapsibleCustomListClickListener onCollapsibleCustomListClickListener;

    public CollapsibleCustomList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleCustomList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleCustomList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * The layout must be inflated before the lookups below. A missing inflater leaves all view
     * fields null, after which expand, collapse and isExpanded do nothing or return false. Unlike
     * the title text, no title is set here.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = (TextView) findViewById(R.id.popupWindowTitle);
        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer = (LinearLayout) findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = (FrameLayout) findViewById(R.id.collapsibleWindowOverlay);

        // The click listener makes the content container clickable, so taps inside the panel stop
        // there instead of reaching the overlay; onClick ignores its id.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        customListAdapter = new CustomListAdapter(context, (RecyclerView) findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());
        // Starts closed until expand is called.
        collapsibleDepositContainer.collapse(true);
        resizeCollapsibleLayout();
        findViewById(R.id.searchContainer).setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        Intent redirectActivityIntent = new Intent();
        // Overlay and cancel taps both close the panel.
        switch (v.getId()) {
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
            case R.id.collapsibleDepositCancelButton:
                collapse();
                break;
        }
    }

    /**
     * Requires an Activity context for the cast. The panel takes eight tenths of the screen
     * height, with the division first: 1920 gives 192 * 8 = 1536 pixels.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams collapsibleDepositParams = (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        collapsibleDepositParams.height = (int) ((height / 10) * 8);
        collapsibleDepositContentContainer.setLayoutParams(collapsibleDepositParams);
    }

    public void updateData(ArrayList<DepositFormField.DepositFormFieldOption> fieldOptions) {
        if (customListAdapter != null) {
            // The new list is handed to the adapter; this method itself makes no
            // notifyDataSetChanged call.
            customListAdapter.setContent(fieldOptions);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null)
            return collapsibleDepositContainer.isExpanded();
        else
            return false;
    }

    /**
     * Stores the option and rebinds the rows, then opens the panel.
     */
    public void expand(DepositFormField.DepositFormFieldOption data) {
        this.data = data;
        customListAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {

        if (collapsibleDepositContainer != null) {
            // Deferred with post, so showing the overlay and expanding run after the current
            // UI-thread work.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Runs immediately, hiding the overlay and closing the panel.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsibleCustomListClickListener(OnCollapsibleCustomListClickListener onCollapsibleCustomListClickListener) {
        this.onCollapsibleCustomListClickListener = onCollapsibleCustomListClickListener;
    }

    private class CustomListAdapter extends PeasyRecyclerView.VerticalList<DepositFormField.DepositFormFieldOption> {

        private CustomListAdapter(Context context, RecyclerView recyclerView, ArrayList<DepositFormField.DepositFormFieldOption> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            // Every row uses the payment list layout; getItemViewType always returns 0.
            return new CustomListViewHolder(inflater.inflate(R.layout.viewholder_payment_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, DepositFormField.DepositFormFieldOption fieldOption) {
            if (peasyViewHolder instanceof CustomListViewHolder) {
                CustomListViewHolder customListViewHolder = (CustomListViewHolder) peasyViewHolder;
                if (fieldOption != null) {
                    customListViewHolder.paymentListTextView.setText(fieldOption.getDisplay());
                    // The option's value is kept as the text view's tag, next to the display text.
                    customListViewHolder.paymentListTextView.setTag(fieldOption.getValue());
                } else {
                    // A null option clears both text and tag, so a recycled row shows nothing from
                    // its previous option.
                    customListViewHolder.paymentListTextView.setText((String) null);
                    customListViewHolder.paymentListTextView.setTag(null);
                }
                // The status icon is hidden on every row, so no row is marked as selected.
                customListViewHolder.paymentListStatusImageView.setVisibility(GONE);
            }
        }

        @Override
        public void onItemClick(View v, int id, int position, DepositFormField.DepositFormFieldOption fieldOption, PeasyViewHolder holder) {
            data = fieldOption;
            notifyDataSetChanged();
            // The panel closes only when a listener is registered; without one the tap just
            // updates the stored option.
            if (onCollapsibleCustomListClickListener != null) {
                onCollapsibleCustomListClickListener.onCustomListClicked(fieldOption);
                collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Nested scrolling is disabled and one divider decoration is added.
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        protected int getItemViewType(int position, DepositFormField.DepositFormFieldOption fieldOption) {
            return 0;
        }

        private class CustomListViewHolder extends PeasyViewHolder {

            private ImageView paymentListImageView;
            private TextView paymentListTextView;
            private ImageView paymentListStatusImageView;

            private CustomListViewHolder(View v) {
                super(v);
                this.paymentListImageView = (ImageView) v.findViewById(R.id.paymentListImageView);
                this.paymentListTextView = (TextView) v.findViewById(R.id.paymentListTextView);
                this.paymentListStatusImageView = (ImageView) v.findViewById(R.id.paymentListStatusImageView);
            }
        }
    }

    /**
     * Callback that receives the option tapped in the list.
     */
    public interface OnCollapsibleCustomListClickListener {
        void onCustomListClicked(DepositFormField.DepositFormFieldOption fieldOption);
    }
}
