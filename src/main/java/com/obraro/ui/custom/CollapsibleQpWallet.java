/*
 * Hosts a collapsible popup that lists QpWallet entries and reports the one the user picks.
 * initiateView inflates the same popup layout as the payment list, hides its search area, wires
 * the cancel button and overlay to collapse, builds WalletListAdapter and sizes the content panel
 * to 60% of screen height. The selected wallet lives in the qpWallet field; binding compares each
 * row's id with it to choose text colour and the check mark, and a row tap replaces it, redraws,
 * notifies the listener and collapses. Callers fill rows with updateData and open or close the
 * popup with expand and collapse.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import com.obraro.obraro.R;
import com.obraro.util.Util;
import com.kzingsdk.entity.QpWallet;

import java.util.ArrayList;

public class CollapsibleQpWallet extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private TextView popupTitle;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private LinearLayout collapsibleDepositContentContainer;
    private FrameLayout collapsibleWindowOverlay;
    private WalletListAdapter adapter;
    /**
     * Empty means no custom title, and getTitle then falls back to the string resource.
     */
    private String title = "";

    private OnQpWalletSelectedListener onQpWalletSelectedListener;
    /**
     * The selected wallet; rows are matched to it by id, so a wallet with the same id keeps its
     * mark after updateData swaps the list.
     */
    private QpWallet qpWallet;

    public CollapsibleQpWallet(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleQpWallet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleQpWallet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Field initializers have run by the time the constructor calls initiateView, so title is
     * still empty there and the resource title is shown at first.
     */
    private String getTitle() {
        if (title.equals("")) {
            return getContext().getString(R.string.qp_pg_title);
        } else {
            return title;
        }
    }

    /**
     * Writes the text straight to the view, so passing an empty string shows a blank title rather
     * than the resource fallback.
     */
    public void setTitle(String title) {
        this.title = title;
        popupTitle.setText(title);
    }

    /**
     * Every constructor ends here; a null inflater leaves all view fields null, which the later
     * null checks allow for.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        inflater.inflate(R.layout.customview_deposit_popup_window, this);

        // find views
        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(getTitle());
        popupTitle.setTypeface(null, Typeface.NORMAL);
        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        findViewById(R.id.searchContainer).setVisibility(View.GONE);
        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // A click listener makes the content panel clickable, so taps inside it reach onClick,
        // match no case and are consumed without closing the popup.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // The list starts empty until updateData is called.
        adapter = new WalletListAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        // make sure the collapsible container starts collapsed
        collapsibleDepositContainer.collapse(true);
        // Needs an Activity context, since the height comes from the Activity window's display
        // metrics.
        resizeCollapsibleLayout();

    }

    /**
     * Only the cancel button and the overlay close the popup; other views fall through the switch.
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

    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)collapsibleDepositContentContainer.getLayoutParams();
        // Integer division happens first: a 1920-pixel display gives 1920 / 10 = 192, then 192 * 6
        // = 1152.
        layoutParams.height = displayHeight / 10 * 6;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the rows and redraws them; the selection in qpWallet is kept, not reset.
     */
    public void updateData(ArrayList<QpWallet> wallets) {
        if (adapter != null) {
            adapter.setContent(wallets);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isExpanded() {
        return collapsibleDepositContainer != null ? collapsibleDepositContainer.isExpanded() : false;
    }

    /**
     * Sets the selection before rebinding so the matching row is marked when the popup opens.
     */
    public void expand(QpWallet wallet) {
        qpWallet = wallet;
        adapter.notifyDataSetChanged();
        expand();
    }

    /**
     * Posted so the overlay and expand animation run on the UI thread after the work already
     * queued for the container.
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
     * Runs immediately, hiding the overlay before animating the container closed.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnQpWalletSelectedListener(OnQpWalletSelectedListener onQpWalletSelectedListener) {
        this.onQpWalletSelectedListener = onQpWalletSelectedListener;
    }

    private class WalletListAdapter extends PeasyRecyclerView.VerticalList<QpWallet> {

        private WalletListAdapter(Context context, RecyclerView parent, ArrayList<QpWallet> qpWalletArrayList) {
            super(context, parent, qpWalletArrayList);
        }

        @Override
        protected int getItemViewType(int position, QpWallet object) {
            return 0;
        }

        /**
         * Rows reuse the withdrawal bank row layout; only its text and status views are shown.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new QpWalletViewHolder(layoutInflater.inflate(R.layout.viewholder_withdrawal_bank_list, viewGroup, false));
        }

        /**
         * A row whose wallet matches the selected id gets the label colour and a visible check
         * tinted the same; any other row gets the hint colour and no check; a null entry hides all
         * three views.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, QpWallet qpWallet) {
            if (peasyViewHolder instanceof QpWalletViewHolder) {
                QpWalletViewHolder viewHolder = (QpWalletViewHolder) peasyViewHolder;
                if (qpWallet != null) {
                    viewHolder.gameTextView.setVisibility(VISIBLE);
                    viewHolder.gameImageView.setVisibility(GONE);
                    viewHolder.gameTextView.setText(qpWallet.getPtName());
                    // Compares ids rather than objects, so a new wallet instance with the selected
                    // id is still marked.
                    if (CollapsibleQpWallet.this.qpWallet != null && CollapsibleQpWallet.this.qpWallet.getId().equals(qpWallet.getId())) {
                        viewHolder.gameStatusImageView.setVisibility(VISIBLE);
                        viewHolder.gameTextView.setTextColor(CollapsibleQpWallet.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                        viewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(CollapsibleQpWallet.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));
                    } else {
                        viewHolder.gameStatusImageView.setVisibility(GONE);
                        viewHolder.gameTextView.setTextColor(CollapsibleQpWallet.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                        viewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(CollapsibleQpWallet.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color))));
                    }
                } else {
                    viewHolder.gameTextView.setVisibility(GONE);
                    viewHolder.gameImageView.setVisibility(GONE);
                    viewHolder.gameStatusImageView.setVisibility(GONE);
                }
            }
        }

        /**
         * Stores the tapped wallet and redraws first so the mark moves, then notifies the listener
         * and collapses; without a listener the popup stays open.
         */
        @Override
        public void onItemClick(View view, int clickedIndex, int position, QpWallet qpWallet, PeasyViewHolder peasyViewHolder) {
            CollapsibleQpWallet.this.qpWallet = qpWallet;
            notifyDataSetChanged();
            if (onQpWalletSelectedListener != null) {
                onQpWalletSelectedListener.onQpWalletSelected(qpWallet);
                collapse();
            }
        }

        /**
         * Turns off nested scrolling and adds a divider each time the library configures the
         * recycler view.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(getContext(), 0, 0));
        }

        /**
         * Caches the row's text, icon and status views; gameImageView is always hidden when
         * binding.
         */
        private class QpWalletViewHolder extends PeasyViewHolder {
            private ImageView gameImageView, gameStatusImageView;
            private TextView gameTextView;

            private QpWalletViewHolder(View itemView) {
                super(itemView);
                gameTextView = itemView.findViewById(R.id.gameTextView);
                gameStatusImageView = itemView.findViewById(R.id.gameStatusImageView);
                gameImageView = itemView.findViewById(R.id.gameImageView);
            }
        }
    }

    /**
     * Receives the wallet picked by a row tap, just before the popup collapses.
     */
    public interface OnQpWalletSelectedListener {
        void onQpWalletSelected(QpWallet qpWallet);
    }
}
