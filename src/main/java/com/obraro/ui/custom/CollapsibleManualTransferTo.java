/*
 * Shows a bottom-sheet style picker of game platform accounts, with a dimming overlay, a cancel
 * button, a highlighted current choice and a case-insensitive name filter. The caller fills the
 * list through updateData, opens the panel with expand (optionally passing the account to
 * highlight) and gets the pick through OnCollapsiblePlatformAccountClickListener. The inner
 * adapter and the outer view share the selected account field: the outer view sets it on expand,
 * the adapter sets it on item click, and both rebind rows so the highlight follows. Tapping a row
 * reports it and closes the panel when a listener is set; the overlay or cancel button only closes
 * it.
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
import com.obraro.ui.custom.DividerItemDecoration;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;

public class CollapsibleManualTransferTo extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private OnCollapsiblePlatformAccountClickListener onCollapsiblePlatformAccountClickListener;
    private LinearLayout collapsibleDepositContentContainer;
    private FrameLayout collapsibleWindowOverlay;
    /**
     * Currently selected account; rows whose account id equals this one's are drawn highlighted.
     * Null means nothing is highlighted.
     */
    private GamePlatformAccount gamePlatformAccount;
    private AppCompatEditText bankSearchText;
    private GameAccountAdapter gameAccountAdapter;
    private TextView popupTitle;

    public CollapsibleManualTransferTo(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleManualTransferTo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleManualTransferTo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Shared by all constructors; if no inflater is available it returns before any child view is
     * looked up, leaving the view fields null, which the null checks in the public methods allow
     * for.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        inflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.choose_wallet_title));

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);
        bankSearchText = findViewById(R.id.bankSearchText);
        // Registering the content container makes it clickable, and since onClick has no case for
        // its id, taps on it do nothing.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // Starts empty; rows appear only once updateData hands over a list.
        gameAccountAdapter = new GameAccountAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        // The panel starts closed so nothing shows until expand is called.
        collapsibleDepositContainer.collapse(true);
        resizeCollapsibleLayout();

        // The search row is hidden, but the watcher below stays attached, so any text placed in
        // the field still filters the list.
        findViewById(R.id.searchContainer).setVisibility(View.GONE);
        bankSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (gameAccountAdapter != null) {
                    // Each edit reruns the filter on the whole text, not on the change, so
                    // deleting characters widens the results again.
                    gameAccountAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }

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
     * Fixes the panel at about six tenths of the screen height. Integer division runs first, so a
     * 1925 px screen gives 1925 / 10 = 192, times 6 = 1152 px. The context must be an Activity for
     * the window manager cast.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        int deviceHeight = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        layoutParams.height = deviceHeight / 10 * 6;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces both the shown rows and the full list the filter searches.
     */
    public void updateData(ArrayList<GamePlatformAccount> content) {
        if (gameAccountAdapter != null) {
            gameAccountAdapter.setContentList(content);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }

        return false;
    }

    /**
     * Stores the account to highlight and rebinds the rows before opening, so the right row is
     * marked when the panel shows.
     */
    public void expand(GamePlatformAccount gamePlatformAccount) {
        this.gamePlatformAccount = gamePlatformAccount;
        gameAccountAdapter.notifyDataSetChanged();

        expand();
    }

    public void expand() {
        if (collapsibleDepositContainer != null) {
            // Posted to the container's message queue, so the overlay and animation run on a later
            // pass of the UI thread rather than in this call.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Acts at once, unlike expand, hiding the overlay in the same call.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePlatformAccountClickListener(OnCollapsiblePlatformAccountClickListener onCollapsiblePlatformAccountClickListener) {
        this.onCollapsiblePlatformAccountClickListener = onCollapsiblePlatformAccountClickListener;
    }

    private class GameAccountAdapter extends PeasyRecyclerView.VerticalList<GamePlatformAccount> implements Filterable {

        /**
         * Full, unfiltered list; the filter always searches this one, while setContent only
         * changes what is shown.
         */
        private ArrayList<GamePlatformAccount> gamePlatformAccounts = new ArrayList<>();


        private GameAccountAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> gamePlatformAccounts) {
            super(context, recyclerView, gamePlatformAccounts);
        }

        private void setContentList(ArrayList<GamePlatformAccount> gamePlatformAccounts) {
            this.gamePlatformAccounts = gamePlatformAccounts;
            super.setContent(gamePlatformAccounts);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            return new GamePlatformAccountViewHolder(inflater.inflate(R.layout.viewholder_game_account, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, GamePlatformAccount gamePlatformAccount) {
            if (holder instanceof GamePlatformAccountViewHolder) {
                GamePlatformAccountViewHolder gamePlatformAccountViewHolder = (GamePlatformAccountViewHolder) holder;

                // A null entry hides both the label and the status icon, leaving an empty row.
                if (gamePlatformAccount != null) {
                    gamePlatformAccountViewHolder.gameTextView.setVisibility(View.VISIBLE);
                    gamePlatformAccountViewHolder.gameTextView.setText(gamePlatformAccount.getGpName());

                    // Highlight is decided by account id, so a different instance with the same id
                    // still counts as selected. Selected rows show the status icon tinted with the
                    // label color; others hide the icon and use the hint color.
                    if (CollapsibleManualTransferTo.this.gamePlatformAccount != null && CollapsibleManualTransferTo.this.gamePlatformAccount.getGpAccountId().equals(gamePlatformAccount.getGpAccountId())) {
                        gamePlatformAccountViewHolder.gameStatusImageView.setVisibility(View.VISIBLE);
                        gamePlatformAccountViewHolder.gameTextView.setTextColor(CollapsibleManualTransferTo.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                        gamePlatformAccountViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(CollapsibleManualTransferTo.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));
                    } else {
                        gamePlatformAccountViewHolder.gameTextView.setTextColor(CollapsibleManualTransferTo.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                        gamePlatformAccountViewHolder.gameStatusImageView.setVisibility(View.GONE);
                        gamePlatformAccountViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(CollapsibleManualTransferTo.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color))));
                    }
                } else {
                    gamePlatformAccountViewHolder.gameTextView.setVisibility(View.GONE);
                    gamePlatformAccountViewHolder.gameStatusImageView.setVisibility(View.GONE);
                }
            }
        }

        private Filter filter;

        @Override
        public Filter getFilter() {
            // Created on first request and reused afterwards, so each search goes through the same
            // Filter instance.
            if (filter == null) filter = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String query = constraint.toString();
                    ArrayList<GamePlatformAccount> filteredList = new ArrayList<>();

                    if (!TextUtils.isEmpty(query)) {
                        for (GamePlatformAccount gamePlatformAccount : gamePlatformAccounts) {
                            if (gamePlatformAccount != null && (gamePlatformAccount.getGpName().toLowerCase().contains(query.toLowerCase()))) {
                                filteredList.add(gamePlatformAccount);
                            }
                        }
                    } else {
                        // An empty query shows a fresh copy of the full list, so clearing the
                        // search restores every row.
                        filteredList.clear();
                        filteredList.addAll(gamePlatformAccounts);
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;

                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<GamePlatformAccount> bankEntities = (ArrayList<GamePlatformAccount>) results.values;
                    // Only the shown rows change; gamePlatformAccounts keeps the full list for the
                    // next query.
                    setContent(bankEntities);
                }
            };
            return filter;
        }

        @Override
        public void onItemClick(View view, int groupPosition, int childPosition, GamePlatformAccount gamePlatformAccount, PeasyViewHolder viewHolder) {
            // The selection is updated and rows rebound even when no listener is set.
            CollapsibleManualTransferTo.this.gamePlatformAccount = gamePlatformAccount;

            notifyDataSetChanged();

            // Without a listener the tap only moves the highlight and the panel stays open.
            if (onCollapsiblePlatformAccountClickListener != null) {
                onCollapsiblePlatformAccountClickListener.onGamePlatformToAccountClick(gamePlatformAccount);
                CollapsibleManualTransferTo.this.collapse();
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // With nested scrolling off, the list scrolls on its own inside the fixed-height
            // panel.
            enableNestedScroll(false);

            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        protected int getItemViewType(int groupPosition, GamePlatformAccount gamePlatformAccount) {
            // Every row uses the one view type, built by onCreateViewHolder.
            return 0;
        }

        /**
         * Holds the label and status icon looked up once when the row view is created, so binding
         * only sets their values.
         */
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

    /**
     * Receives the account the user tapped; the panel collapses right after this call returns.
     */
    public interface OnCollapsiblePlatformAccountClickListener {
        void onGamePlatformToAccountClick(GamePlatformAccount gamePlatformAccount);
    }
}
