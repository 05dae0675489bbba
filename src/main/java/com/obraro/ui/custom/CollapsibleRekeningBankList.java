/*
 * Shows a slide-up panel over a full-screen overlay that lists the player's bank cards with masked
 * numbers and lets the user pick one. Callers fill the list with updateData, then open the panel
 * with expand, optionally passing the card to pre-mark as selected. The selected card is kept in
 * the outer field data, which the inner adapter reads when it binds each row to show or hide the
 * check mark. A row click stores the new selection, rebinds the list, reports the card to the
 * registered listener and closes the panel. Tapping the overlay or the cancel button closes it
 * without changing the selection.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.kzingsdk.entity.PlayerBankCard;

import java.util.ArrayList;

public class CollapsibleRekeningBankList extends RelativeLayout implements View.OnClickListener {

    private CustomCollapsibleLayout collapsibleDepositContainer;
    private LinearLayout collapsibleDepositContentContainer;
    private Context context;
    private RekeningBankListAdapter customListAdapter;
    /**
     * When this is null, a row click only moves the check mark and the panel stays open.
     */
    private OnCollapsibleRekeningBankListClickListener onCollapsibleRekeningBankListClickListener;
    private FrameLayout collapsibleWindowOverlay;
    private TextView popupTitle;

    /**
     * The currently selected card, or null for none. It is written by expand(PlayerBankCard) and
     * by row clicks, and read by the adapter while binding rows.
     */
    private PlayerBankCard data;

    public CollapsibleRekeningBankList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleRekeningBankList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleRekeningBankList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * If no inflater is available this returns before any view is looked up, so every field stays
     * null; the null checks in isExpanded, expand() and collapse cover that case. The panel is
     * collapsed here so the view starts hidden.
     */
    private void initiateView(Context context) {
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return;
        }

        layoutInflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);
        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        collapsibleDepositContentContainer = ((LinearLayout) findViewById(R.id.collapsibleDepositContentContainer));
        collapsibleDepositContainer = ((CustomCollapsibleLayout) findViewById(R.id.collapsibleDepositContainer));
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // Setting a listener makes the content container clickable, so taps inside the panel are
        // consumed there; the switch below has no case for it, so they do nothing.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        customListAdapter = new RekeningBankListAdapter(context, (RecyclerView) findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        collapsibleDepositContainer.collapse(true);
        resizeCollapsibleLayout();

        findViewById(R.id.searchContainer).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
            case R.id.collapsibleDepositCancelButton: {
                collapse();
                break;
            }
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The container's
     * layout params must be RelativeLayout.LayoutParams for the cast below to hold.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams lp = (LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        // Integer division runs first, so a 1920-pixel-high display gives (1920 / 10) * 8 = 1536
        // pixels, and a 1925-pixel display gives the same value.
        lp.height = ((height / 10) * 8);
        collapsibleDepositContentContainer.setLayoutParams(lp);
    }

    /**
     * Replaces the list content but leaves the selection unchanged. A null entry in the list is
     * shown as the footer row.
     */
    public void updateData(ArrayList<PlayerBankCard> playerBankCardList) {
        if (customListAdapter != null) {
            customListAdapter.setContent(playerBankCardList);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }
        return false;
    }

    /**
     * Stores the selection before rebinding, so the rows opened next already show the check mark
     * on this card.
     */
    public void expand(PlayerBankCard data) {
        this.data = data;
        customListAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if (collapsibleDepositContainer != null) {
            // The overlay and the expand animation are posted to the view's message queue and run
            // later on the UI thread, not inside this call. collapse, by contrast, takes effect at
            // once.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsibleRekeningBankListClickListener(OnCollapsibleRekeningBankListClickListener onCollapsibleRekeningBankListClickListener) {
        this.onCollapsibleRekeningBankListClickListener = onCollapsibleRekeningBankListClickListener;
    }

    public interface OnCollapsibleRekeningBankListClickListener {
        void onPlayerBankCardListClicked(PlayerBankCard playerBankCard);
    }

    /**
     * Appends the last four characters of the card number to a fixed mask. For example,
     * "1234567890" gives "**** **** **** ***7890". A number shorter than four characters is
     * appended whole, so "12" gives "**** **** **** ***12".
     */
    private String getMaskedBankCardNumber(PlayerBankCard playerBankCard) {
        int lastFourDigit = 4;
        return "**** **** **** ***" + (playerBankCard.getCardNumber().length() >= lastFourDigit ? playerBankCard.getCardNumber().substring(playerBankCard.getCardNumber().length() - lastFourDigit) : playerBankCard.getCardNumber());
    }

    private class RekeningBankListAdapter extends PeasyRecyclerView.VerticalList<PlayerBankCard> {

        private RekeningBankListAdapter(Context context, @NonNull RecyclerView recyclerView, ArrayList<PlayerBankCard> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            // View type 1 comes from getItemViewType for a null entry and gets the footer layout.
            // Every other row gets the bank-card layout.
            if (viewType == 1) {
                return new PlayerBankCardFooterViewHolder(inflater.inflate(R.layout.viewholder_bank_list_footer, parent, false));
            }
            return new PlayerBankCardListViewHolder(inflater.inflate(R.layout.viewholder_deposit_bank_list, parent, false));

        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, @Nullable PlayerBankCard data) {
            // Footer holders get no binding. Only card rows are filled in here, and a card row
            // always has a non-null entry, because null entries become footers.
            if (holder instanceof PlayerBankCardListViewHolder) {
                PlayerBankCardListViewHolder viewHolder = (PlayerBankCardListViewHolder) holder;

                viewHolder.paymentListTextView.setText(data.getBankName() + CollapsibleRekeningBankList.this.getMaskedBankCardNumber(data));
                // The text view's tag holds the bank code rather than the displayed text.
                viewHolder.paymentListTextView.setTag(data.getBankCode());
                PlayerBankCard selected = CollapsibleRekeningBankList.this.data;
                // A row counts as selected when it is the same entry by equals, or when its card
                // number matches. TextUtils.equals also treats two null numbers as equal.
                boolean isSelected = selected != null && (selected.equals(data) || TextUtils.equals(selected.getCardNumber(), data.getCardNumber()));
                viewHolder.paymentListStatusImageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onItemClick(View view, int action, int position, @Nullable PlayerBankCard data, PeasyViewHolder holder) {
            // notifyDataSetChanged rebinds every row, so the check mark moves from the old row to
            // the new one.
            CollapsibleRekeningBankList.this.data = data;
            notifyDataSetChanged();
            if (onCollapsibleRekeningBankListClickListener != null) {
                onCollapsibleRekeningBankListClickListener.onPlayerBankCardListClicked(data);
                CollapsibleRekeningBankList.this.collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Null entries act as footer markers. This is how updateData can append a footer: by
         * adding a null to the list.
         */
        @Override
        protected int getItemViewType(int position, @Nullable PlayerBankCard data) {
            // A null entry is rendered as the footer row
            if (data == null)
                return 1;
            return 0;
        }

        private class PlayerBankCardListViewHolder extends PeasyViewHolder {
            private ImageView paymentListImageView;
            private TextView paymentListTextView;
            private ImageView paymentListStatusImageView;

            private PlayerBankCardListViewHolder(View itemView) {
                super(itemView);
                paymentListImageView = itemView.findViewById(R.id.paymentListImageView);
                paymentListTextView = itemView.findViewById(R.id.paymentListTextView);
                paymentListStatusImageView = itemView.findViewById(R.id.paymentListStatusImageView);
            }

        }

        private class PlayerBankCardFooterViewHolder extends PeasyViewHolder {

            private PlayerBankCardFooterViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
