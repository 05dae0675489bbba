/*
 * Shows a bottom popup that lists game platform accounts by name, highlights the account whose id
 * matches the current choice, and reports the account a user taps. Callers fill it with
 * updateData, open it with expand (optionally passing the current account) and close it with
 * collapse; the overlay and the cancel button also close it. The adapter keeps the full list in
 * gamePlatformAccounts. A text watcher on the search field runs a Filter over that list and
 * publishes the matches as the shown content, leaving the full list in place. The content area is
 * sized at construction to six tenths of the screen height.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;

public class CollapsibleManualTransfer extends RelativeLayout implements View.OnClickListener {

    private CustomCollapsibleLayout collapsibleDepositContainer;
    private FrameLayout collapsibleWindowOverlay;
    private LinearLayout collapsibleDepositContentContainer;

    private GameAccountAdapter gameAccountAdapter;

    /**
     * Current choice. Rows whose getGpAccountId equals this account's id are highlighted. Set by
     * expand(GamePlatformAccount) and by a row tap.
     */
    private GamePlatformAccount GamePlatformAccount;
    private Context context;
    private TextView popupTitle;

    private OnCollapsiblePlatformAccountClickListener onCollapsiblePlatformAccountClickListener;

    public CollapsibleManualTransfer(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleManualTransfer(Context context, AttributeSet attrs){
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleManualTransfer(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * All constructors use this. It inflates the popup layout, sets the title, wires the cancel
     * button and overlay clicks, creates an adapter over an empty list, starts collapsed, sizes
     * the content, hides the search container and attaches the filter watcher. When no inflater is
     * available it returns early with the view fields left null.
     */
    private void initiateView(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null){
            return;
        }
        layoutInflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.choose_wallet_title));

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer =  findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        AppCompatEditText bankSearchText = findViewById(R.id.bankSearchText);

        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        gameAccountAdapter = new GameAccountAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        collapsibleDepositContainer.collapse(true);

        resizeCollapsibleLayout();

        findViewById(R.id.searchContainer).setVisibility(View.GONE);

        // Each edit refilters using the whole current text. An empty text restores the full list,
        // so clearing the field shows every account again.
        bankSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (gameAccountAdapter != null){
                    gameAccountAdapter.getFilter().filter(editable.toString());
                }
            }
        });
    }

    /**
     * The cancel button and the overlay share one branch. Clicks on the content container match no
     * case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collapsibleDepositCancelButton:
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
        }

    }

    /**
     * Content height is six tenths of the display height, computed in integer steps: a 1920 px
     * display gives 1920 / 10 = 192, then 192 * 6 = 1152 px. The cast means the context must be an
     * Activity.
     */
    private void resizeCollapsibleLayout(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)collapsibleDepositContentContainer.getLayoutParams();
        layoutParams.height = height / 10 * 6;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Goes through setContentList so the full list the filter reads is replaced as well. Calling
     * setContent alone would leave the filter searching the previous list.
     */
    public void updateData(ArrayList<GamePlatformAccount> content){
        if (gameAccountAdapter != null){
            gameAccountAdapter.setContentList(content);
        }
    }

    public boolean isExpanded(){
        return collapsibleDepositContainer != null && collapsibleDepositContainer.isExpanded();
    }

    /**
     * Stores the account to highlight, rebinds rows, then opens. Null clears the highlight.
     */
    public void expand(GamePlatformAccount gamePlatformAccount){
        this.GamePlatformAccount = gamePlatformAccount;
        gameAccountAdapter.notifyDataSetChanged();
        expand();
    }

    /**
     * The overlay and the expansion are posted to run later on the UI thread. A collapse issued
     * before the runnable runs is undone when it does.
     */
    public void expand() {
        if (this.collapsibleDepositContainer != null) {
            this.collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Acts immediately, unlike expand.
     */
    public void collapse(){
        if (this.collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            this.collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePlatformAccountClickListener(OnCollapsiblePlatformAccountClickListener listener) {
        this.onCollapsiblePlatformAccountClickListener = listener;
    }

    public interface OnCollapsiblePlatformAccountClickListener {
        void onGamePlatformAccountClick(GamePlatformAccount account);
    }

    /**
     * Holds two lists. One is the library's shown content, which every filter result replaces. The
     * other is gamePlatformAccounts, the full list set by setContentList, which each filter pass
     * reads.
     */
    private class GameAccountAdapter extends PeasyRecyclerView.VerticalList<GamePlatformAccount> implements Filterable {
        /**
         * Full, unfiltered list. setContentList stores the caller's list object itself, so later
         * changes to that list are seen by the next filter pass.
         */
        private ArrayList<GamePlatformAccount> gamePlatformAccounts = new ArrayList<>();

        private GameAccountAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> content) {
            super(context, recyclerView, content);
        }

        private void setContentList(ArrayList<GamePlatformAccount> content) {
            gamePlatformAccounts = content;
            super.setContent(content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_game_account, parent, false);
            return new GamePlatformAccountViewHolder(view);
        }

        /**
         * Shows the account's getGpName. The row whose gpAccountId equals the current choice's id
         * gets the status icon and the label color attribute. Other rows hide the icon and use the
         * hint color. A null account hides both its text and its icon.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder,int position, GamePlatformAccount dto) {
            if (holder instanceof GamePlatformAccountViewHolder){
                GamePlatformAccountViewHolder itemViewHolder = (GamePlatformAccountViewHolder) holder;

                if (dto != null) {
                    itemViewHolder.gameTextView.setVisibility(View.VISIBLE);
                    itemViewHolder.gameTextView.setText(dto.getGpName());

                    if (GamePlatformAccount != null && GamePlatformAccount.getGpAccountId().equals(dto.getGpAccountId())) {
                        itemViewHolder.gameStatusImageView.setVisibility(View.VISIBLE);

                        itemViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                        itemViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));

                    } else {
                        itemViewHolder.gameStatusImageView.setVisibility(View.GONE);

                        itemViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                        itemViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color))));
                    }
                } else {
                    itemViewHolder.gameTextView.setVisibility(View.GONE);
                    itemViewHolder.gameStatusImageView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Built on the first getFilter call and reused after that.
         */
        private Filter filter;

        /**
         * Returns the same Filter instance on every call after the first.
         */
        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                // Android runs this step on a worker thread. Matching is a case-insensitive
                // substring test on getGpName: "sp" keeps "Sports" and "Spin" and drops "Poker".
                // Null entries are skipped while matching, but an empty text copies the whole
                // list, nulls included.
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                        String filterString = constraint.toString();
                        ArrayList<GamePlatformAccount> filterList = new ArrayList<>();

                    if (!TextUtils.isEmpty(filterString)) {
                        for (GamePlatformAccount gamePlatformAccount : gamePlatformAccounts) {
                            if (gamePlatformAccount != null && gamePlatformAccount.getGpName().toLowerCase().contains(filterString.toLowerCase())){
                                filterList.add(gamePlatformAccount);
                            }
                        }
                    }else {
                        filterList.clear();
                        filterList.addAll(gamePlatformAccounts);
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filterList;
                    return filterResults;
                }

                // Runs on the UI thread. It shows the matches through setContent only, so
                // gamePlatformAccounts stays whole for the next pass.
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<GamePlatformAccount> arrayList = (ArrayList<GamePlatformAccount>) results.values;
                    setContent(arrayList);
                }
            };
            return filter;
        }

        /**
         * Moves the highlight to the tapped account and redraws. The listener is told and the
         * popup closed only when a listener is set. Otherwise the popup stays open with the new
         * highlight.
         */
        @Override
        public void onItemClick(View v, int position, int viewType, GamePlatformAccount dto, PeasyViewHolder holder) {
            GamePlatformAccount = dto;
            notifyDataSetChanged();

            if (onCollapsiblePlatformAccountClickListener != null) {
                onCollapsiblePlatformAccountClickListener.onGamePlatformAccountClick(dto);
                collapse();
            }
        }

        /**
         * After the default setup, this turns off nested scrolling and adds row dividers.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(getContext(), 0, 0));
        }

        /**
         * Every account row uses the single view type 0, matching the one holder built in
         * onCreateViewHolder.
         */
        @Override
        protected int getItemViewType(int position, GamePlatformAccount contentType) {
            return 0;
        }

        private class GamePlatformAccountViewHolder extends PeasyViewHolder {
            private TextView gameTextView;
            private ImageView gameStatusImageView;

            private GamePlatformAccountViewHolder(View itemView) {
                super(itemView);
                gameTextView = itemView.findViewById(R.id.gameTextView);
                gameStatusImageView = itemView.findViewById(R.id.gameStatusImageView);
            }
        }
    }

}
