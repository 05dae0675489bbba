/*
 * Hosts a collapsible popup that lists deposit payment methods and reports the one the user taps.
 * initiateView inflates the popup layout, makes the cancel button and overlay collapse it, builds
 * the inner PaymentListAdapter on the recycler view, starts collapsed and sizes the content panel
 * to 80% of screen height. Callers fill rows with updateData, open the popup with expand and close
 * it with collapse. The adapter's index field decides which row shows the status mark; onItemClick
 * moves it, stores the choice in basePaymentMethod, then notifies the listener and collapses.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.util.Util;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CollapsiblePaymentList extends RelativeLayout implements View.OnClickListener{
    private Context context;
    private TextView popupTitle;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private LinearLayout collapsibleDepositContentContainer;
    private FrameLayout collapsibleWindowOverlay;
    /**
     * Created once in initiateView and stays null if no inflater was found, which is why
     * updateData checks it.
     */
    private PaymentListAdapter paymentListAdapter;
    /**
     * Only called from onItemClick; while it is null a tap moves the mark but leaves the popup
     * open.
     */
    private OnCollapsiblePaymentListClickListener onCollapsiblePaymentListClickListener;
    /**
     * Set by expand(BasePaymentMethod) and by a row tap.
     */
    private BasePaymentMethod basePaymentMethod;

    public CollapsiblePaymentList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsiblePaymentList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsiblePaymentList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Every constructor ends here, so all three build the same view tree; the early return on a
     * null inflater leaves every view field null, which the null checks in isExpanded, expand and
     * collapse allow for.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        inflater.inflate(R.layout.customview_deposit_popup_window, this);

        // find views
        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.deposit_third_party_title));
        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // Registering a listener makes the content panel clickable, so taps inside it land in
        // onClick, match no case and do nothing, while taps on the overlay close the popup.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // The adapter starts with an empty list; rows appear only after updateData.
        paymentListAdapter = new PaymentListAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        // make sure the collapsible container starts collapsed
        collapsibleDepositContainer.collapse(true);
        // Requires the context to be an Activity, because resizeCollapsibleLayout casts it to read
        // the window's display metrics.
        resizeCollapsibleLayout();

        findViewById(R.id.searchContainer).setVisibility(View.GONE);

    }

    /**
     * Only the cancel button and the overlay close the popup; any other registered view falls
     * through the switch unchanged.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.collapsibleDepositCancelButton:
            case R.id.collapsibleWindowOverlay: {
                collapse();
                break;
            }
        }
    }

    /**
     * The content container's layout params are cast to RelativeLayout.LayoutParams, so its parent
     * in the inflated layout has to be a RelativeLayout.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)collapsibleDepositContentContainer.getLayoutParams();
        // Integer division runs first, so the remainder is dropped before multiplying: a
        // 1925-pixel display gives 1925 / 10 = 192, then 192 * 8 = 1536.
        layoutParams.height = displayHeight / 10 * 8;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the rows and resets the mark to the first row, since index goes back to 0 before
     * setContent.
     */
    public void updateData(ArrayList<BasePaymentMethod> paymentMethodList) {
        if (paymentListAdapter != null) {
            paymentListAdapter.index = 0;
            paymentListAdapter.setContent(paymentMethodList);
        }
    }

    public boolean isExpanded() {
        return collapsibleDepositContainer != null ? collapsibleDepositContainer.isExpanded() : false;
    }

    /**
     * Stores the given method, rebinds the rows, then opens the popup; the status mark still
     * follows the adapter's index, not this argument.
     */
    public void expand(BasePaymentMethod method) {
        basePaymentMethod = method;
        paymentListAdapter.notifyDataSetChanged();
        expand();
    }

    /**
     * Posted to the container so the overlay and the expand animation run on the UI thread after
     * the work already queued for this view.
     */
    public void expand() {
        if (collapsibleDepositContainer != null) {
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Unlike expand this runs at once, hiding the overlay before animating the container shut.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePaymentListClickListener(OnCollapsiblePaymentListClickListener onCollapsiblePaymentListClickListener) {
        this.onCollapsiblePaymentListClickListener = onCollapsiblePaymentListClickListener;
    }

    private class PaymentListAdapter extends PeasyRecyclerView.VerticalList<BasePaymentMethod> {
        /**
         * Position of the marked row; a tap sets it and updateData resets it to 0.
         */
        int index = 0;
        private PaymentListAdapter(Context context, RecyclerView parent, ArrayList<BasePaymentMethod> paymentListArrayList) {
            super(context, parent, paymentListArrayList);
        }

        /**
         * A single row type, so onCreateViewHolder can ignore the type argument.
         */
        @Override
        protected int getItemViewType(int position, BasePaymentMethod object) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new PaymentListAdapter.PaymentListViewHolder(layoutInflater.inflate(R.layout.viewholder_payment_list, viewGroup, false));
        }

        /**
         * Only AtmPayment and ThirdPartyPayment get text and an image; the name is uppercased by
         * Util and the image URL is the client's resource domain with the method's image path
         * appended.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, BasePaymentMethod basePaymentMethod) {
            if (peasyViewHolder instanceof PaymentListAdapter.PaymentListViewHolder) {
                PaymentListAdapter.PaymentListViewHolder viewHolder = (PaymentListAdapter.PaymentListViewHolder) peasyViewHolder;
                if (basePaymentMethod instanceof AtmPayment) {
                    AtmPayment atmPayment = (AtmPayment) basePaymentMethod;
                    viewHolder.paymentListTextView.setText(Util.convertV42TextToUppercase(atmPayment.getPaymentName()));
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + basePaymentMethod.getImage(), viewHolder.paymentListImageView);
                } else if (basePaymentMethod instanceof ThirdPartyPayment) {
                    ThirdPartyPayment instantPayment = (ThirdPartyPayment) basePaymentMethod;
                    viewHolder.paymentListTextView.setText(Util.convertV42TextToUppercase(instantPayment.getPaymentName()));
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + basePaymentMethod.getImage(), viewHolder.paymentListImageView);
                }
                // Each rebind compares with index: after a tap on position 2, notifyDataSetChanged
                // rebinds every row and only row 2 shows the status image.
                viewHolder.paymentListStatusImageView.setVisibility(index == position ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Order matters: the index and the chosen method are stored and the rows are redrawn
         * before the listener hears of the choice and the popup collapses.
         */
        @Override
        public void onItemClick(View view, int clickedIndex, int position, BasePaymentMethod basePaymentMethod, PeasyViewHolder peasyViewHolder) {
            index = position;
            CollapsiblePaymentList.this.basePaymentMethod = basePaymentMethod;
            notifyDataSetChanged();
            if (onCollapsiblePaymentListClickListener != null) {
                onCollapsiblePaymentListClickListener.onPaymentListClicked(basePaymentMethod);
                collapse();
            }
        }

        /**
         * Nested scrolling is turned off for the list, and resetItemDecorations runs before the
         * divider is added so the list has this divider and nothing stacked from earlier
         * configuration.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            resetItemDecorations();
            recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(getContext(), 0, 0));
        }

        /**
         * Looks up the row views once per inflated row so binding does not search the tree again.
         */
        private class PaymentListViewHolder extends PeasyViewHolder {
            private ImageView paymentListImageView, paymentListStatusImageView;
            private TextView paymentListTextView;
            private ImageView recommendedIcon;

            private PaymentListViewHolder(View itemView) {
                super(itemView);
                paymentListImageView = itemView.findViewById(R.id.paymentListImageView);
                paymentListTextView = itemView.findViewById(R.id.paymentListTextView);
                paymentListStatusImageView = itemView.findViewById(R.id.paymentListStatusImageView);
                recommendedIcon = itemView.findViewById(R.id.recommendedIcon);
            }
        }
    }

    /**
     * Receives the method picked by a row tap, just before the popup collapses.
     */
    public interface OnCollapsiblePaymentListClickListener {
        void onPaymentListClicked(BasePaymentMethod paymentMethod);
    }
}
