/*
 * Presents a collapsible bank-picking window over a dimming overlay. It lists BankCard entries
 * with a name and an image, and a search box narrows the list as the user types. Callers supply
 * the list through updateData and open the window with expand, optionally preselecting a card; a
 * registered OnCollapsibleBankClickListener receives the tapped card, and the window then
 * collapses. The selected card lives in bankCard, which the outer view and the inner adapter
 * share, and every row bind compares against it by bank name to decide the highlight. Searching
 * runs through AdapterFilter, which reads the list last passed to updateData on each search, so
 * clearing the query brings back the full list.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.ui.custom.DividerItemDecoration;
import com.obraro.util.Util;
import com.kzingsdk.entity.BankCard;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BankCustomCollapsibleWheelView extends RelativeLayout implements View.OnClickListener {

    private OnCollapsibleBankClickListener onCollapsibleBankClickListener;

    private CustomCollapsibleLayout collapsibleDepositContainer; //Window parent
    private LinearLayout collapsibleDepositContentContainer; //Window container
    private LinearLayout searchContainer;

    private FrameLayout collapsibleWindowOverlay; // Background dimmer overlay layout

    private TextView popupTitle;

    private BankAdapter bankAdapter;
    private EditText bankSearchText;
    /**
     * Source list from the last updateData call. The filter reads it on every search and
     * setMainSelection indexes into it. It is never replaced by filter results, so it stays the
     * unfiltered list even while the adapter shows a filtered one.
     */
    private ArrayList<BankCard> addBankCardStepTwoBankCardList;
    private Context context;

    /**
     * Currently selected card. Rows are highlighted when their bank name equals this card's bank
     * name, and null highlights none.
     */
    private BankCard bankCard;

    public BankCustomCollapsibleWheelView(Context context) {
        super(context);
        initiateView(context);
    }

    public BankCustomCollapsibleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public BankCustomCollapsibleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * All constructors share this setup. It inflates the popup layout into this view, wires the
     * cancel, overlay and content clicks, hooks the search box to the filter, starts collapsed and
     * sizes the content to half the screen height. If no inflater service is found it returns
     * early and leaves every view field null.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return;
        }

        layoutInflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.add_bankcard_select_bank));
        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        searchContainer = findViewById(R.id.searchContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // The content container gets a listener as well. Its id falls to onClick's default branch,
        // so a tap there is consumed without collapsing the window.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.collapsibleDepositRecyclerView);
        // The adapter starts empty, and rows appear only after updateData supplies a list.
        bankAdapter = new BankAdapter(context, recyclerView, new ArrayList<BankCard>());

        bankSearchText = findViewById(R.id.bankSearchText);
        bankSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged passes the whole current text, so each keystroke re-filters
                // from the full source list rather than from the previous result.
                if (bankAdapter != null) {
                    bankAdapter.getFilter().filter(s.toString());
                }
            }
        });
        searchContainer.setVisibility(VISIBLE);

        //initialise layout to be collapsed
        collapsibleDepositContainer.collapse(true);

        // Needs the context to be an Activity, because resizeCollapsibleLayout casts it to reach
        // the window manager.
        resizeCollapsibleLayout();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Both the overlay and the cancel button collapse the window; any other id, such as the
        // content container, is ignored.
        switch (v.getId()) {
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;

            case R.id.collapsibleDepositCancelButton:
                collapse();
                break;

            default:
        }
    }

    /**
     * Resize PopupWindow to take up 50% of screen lower area by default
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int DeviceHeight = displayMetrics.heightPixels;
        // The content container's parent must be a RelativeLayout, or this cast throws.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        // Integer division drops the remainder before the multiply. For example, a 1925-pixel-tall
        // display gives (1925 / 10) * 5 = 192 * 5 = 960 pixels.
        param.height = ((DeviceHeight / 10) * 5);
        collapsibleDepositContentContainer.setLayoutParams(param);
    }


    /**
     * Stores the list as the filter's source and shows it in full. Any text already in the search
     * box is not reapplied to the new list. Nothing happens if the adapter was never built because
     * inflation was skipped.
     */
    public void updateData(ArrayList<BankCard> addBankCardStepTwoBankCardList) {
        if (bankAdapter != null) {
            this.addBankCardStepTwoBankCardList = addBankCardStepTwoBankCardList;
            bankAdapter.setContent(addBankCardStepTwoBankCardList);
        }
    }

    public boolean isExpanded() {
        return collapsibleDepositContainer != null && collapsibleDepositContainer.isExpanded();
    }

    /**
     * position indexes the source list from updateData, not the possibly filtered rows on screen,
     * so updateData must have been called first.
     */
    public void setMainSelection(int position) {
        if (bankAdapter != null) {
            bankCard = addBankCardStepTwoBankCardList.get(position);
            bankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the given card as the selection, where null clears the highlight, redraws the rows and
     * then opens the window.
     */
    public void expand(BankCard bankCard) {
        this.bankCard = bankCard;
        bankAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if(collapsibleDepositContainer != null) {
            // Posting runs the overlay and the expansion later on the UI thread instead of at
            // once. collapse, by contrast, acts immediately.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    public void collapse() {
        if(collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }


    public void setOnCollapsibleBankClickListener(OnCollapsibleBankClickListener onCollapsibleBankClickListener) {
        this.onCollapsibleBankClickListener = onCollapsibleBankClickListener;
    }

    /**
     * Receives the card the user tapped. Programmatic selection through expand or setMainSelection
     * does not call it.
     */
    public interface OnCollapsibleBankClickListener {
        void onBankSelected(BankCard bankCard);
    }

    /**
     * A non-static inner class, so it can read and set the outer view's bankCard, listener and
     * source list.
     */
    private class BankAdapter extends PeasyRecyclerView.VerticalList<BankCard> implements Filterable {

        private BankAdapter(Context context, RecyclerView agentRecyclerView, ArrayList<BankCard> bankCardList) {
            super(context, agentRecyclerView, bankCardList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Rows reuse the viewholder_game_account layout. Its text, status and image views
            // carry the bank name, the selection marker and the bank image.
            View view = inflater.inflate(R.layout.viewholder_game_account, parent, false);
            return new BankViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int section, BankCard record) {
            if (holder instanceof BankViewHolder) {
                final BankViewHolder bankViewHolder = (BankViewHolder) holder;
                if (record != null) {
                    bankViewHolder.gameTextView.setVisibility(VISIBLE);
                    bankViewHolder.gameTextView.setText(record.getBankName());

                    bankViewHolder.gameImageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(record.getBankImageUrl(), bankViewHolder.gameImageView, ImageLoaderOptions.forGamePlatform());

                    // Matching is by bank name, so two cards with the same bank name are both
                    // highlighted.
                    if (bankCard != null && bankCard.getBankName().equals(record.getBankName())) {
                        bankViewHolder.gameStatusImageView.setVisibility(View.VISIBLE);
                        // Selected rows show the marker, and both the marker and the text get the
                        // label colour. Other rows hide the marker and use the hint colour. Both
                        // branches set the text colour, so a recycled holder does not keep a stale
                        // one.
                        bankViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));
                        bankViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                    } else {
                        bankViewHolder.gameStatusImageView.setVisibility(View.GONE);
                        bankViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                    }
                } else {
                    // A null entry blanks all three views instead of leaving stale content in a
                    // recycled holder.
                    bankViewHolder.gameTextView.setVisibility(GONE);
                    bankViewHolder.gameImageView.setVisibility(GONE);
                    bankViewHolder.gameStatusImageView.setVisibility(GONE);
                }
            }
        }

        @Override
        public void onItemClick(View view, int section, int relativePosition, final BankCard record, PeasyViewHolder holder) {
            // The selection updates and redraws even without a listener, but the callback and the
            // collapse happen only when a listener is set.
            bankCard = record;
            notifyDataSetChanged();
            if(onCollapsibleBankClickListener != null) {
                onCollapsibleBankClickListener.onBankSelected(record);
                collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        protected int getItemViewType(int section, BankCard record) {
            // Every row shares one view type, so one holder layout serves all rows.
            return 0;
        }

        private AdapterFilter adapterFilter;

        @Override
        public Filter getFilter() {
            // One filter is reused so a newer query replaces a pending one; each search still
            // reads the current source list afresh.
            if (adapterFilter == null) {
                adapterFilter = new AdapterFilter();
            }
            return adapterFilter;
        }

        private class BankViewHolder extends PeasyViewHolder {
            private TextView gameTextView;
            private ImageView gameStatusImageView;
            private ImageView gameImageView;

            private BankViewHolder(View itemView) {
                super(itemView);
                this.gameTextView = itemView.findViewById(R.id.gameTextView);
                this.gameStatusImageView = itemView.findViewById(R.id.gameStatusImageView);
                this.gameImageView = itemView.findViewById(R.id.gameImageView);
            }
        }
        private class AdapterFilter extends Filter {
            /**
             * Reassigned at the start of every search rather than kept as a snapshot between
             * searches.
             */
            private List<BankCard> originalData;

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter worker thread. An empty query hands back the source list
                // itself. Otherwise a new list collects the cards whose toString() contains the
                // query, ignoring case; for example, the query "AB" matches a card whose text
                // includes "ab".
                List<BankCard> filteredData = new ArrayList<>();
                originalData = addBankCardStepTwoBankCardList;


                String filterString = constraint.toString();

                if (TextUtils.isEmpty(filterString)) {
                    filteredData = originalData;
                } else {
                    for (BankCard bankCard : originalData) {
                        String data = bankCard.toString();
                        if (data.toLowerCase().contains(filterString.toLowerCase())) {
                            filteredData.add(bankCard);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredData;
                return results;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread, and the adapter now shows the result list. The cast holds
                // because both branches produce an ArrayList. addBankCardStepTwoBankCardList is
                // left as it was for the next search.
                bankAdapter.setContent((ArrayList<BankCard>) results.values);
                bankAdapter.notifyDataSetChanged();
            }

        }
    }
}
