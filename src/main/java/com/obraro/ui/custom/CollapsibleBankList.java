/*
 * Implements a slide-up bank card picker that sits over the screen: a dimming overlay plus a
 * collapsible panel holding a vertical list of PlayerBankCard rows. Callers load cards with
 * updateData, open the panel with expand and close it with collapse. The inner adapter reads the
 * enclosing view's selected card and selectedId to decide highlighting and the add-button label. A
 * null entry in the list stands for an "add card" row, and taps are passed to the registered
 * listener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.ui.custom.DividerItemDecoration;
import com.obraro.util.Util;
import com.kzingsdk.entity.PlayerBankCard;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CollapsibleBankList extends RelativeLayout implements View.OnClickListener {

    /**
     * The collapsible panel itself; its expand/collapse state is what isExpanded reports.
     */
    private CustomCollapsibleLayout collapsibleDepositContainer;
    /**
     * Full-screen layer shown only while the panel is open; a tap on it closes the panel.
     */
    private FrameLayout collapsibleWindowOverlay;
    private LinearLayout collapsibleDepositContentContainer;
    private BankListAdapter bankListAdapter;
    private TextView popupTitle;
    private Context context;
    /**
     * The card shown as selected; rows whose player bank id equals this card's id get the
     * highlight color and status icon.
     */
    private PlayerBankCard playerBankCard;
    private CollapsibleBankList.OnCollapsibleBankListClickClickListener onCollapsibleBankListClickClickListener;
    /**
     * Empty string means "use the default title resource", see getTitle.
     */
    private String title = "";
    /**
     * Chooses the add-card row's label: 2 and 6 pick their own strings, any other value picks the
     * bank label.
     */
    private int selectedId = 0;

    public CollapsibleBankList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleBankList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleBankList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Called from initiateView, where title still holds its "" initializer, so the first title
     * shown is always the default resource. setTitle later writes its text directly, without this
     * fallback.
     */
    private String getTitle() {
        if (title.equals("")) return context.getString(R.string.withdraw_activity_select_playerbankcard);
        else return title;
    }

    public void setTitle(String title) {
        this.title = title;
        popupTitle.setText(title);
    }

    /**
     * The layout must be inflated before any findViewById lookup below. If no inflater is
     * returned, every view field stays null; isExpanded then returns false and expand/collapse do
     * nothing.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = (TextView) findViewById(R.id.popupWindowTitle);
        popupTitle.setText(getTitle());
        popupTitle.setTypeface(null, Typeface.NORMAL);

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        findViewById(R.id.searchContainer).setVisibility(GONE);

        collapsibleDepositContentContainer = (LinearLayout) findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = (FrameLayout) findViewById(R.id.collapsibleWindowOverlay);

        // Giving the content container a click listener makes it clickable, so taps inside the
        // panel are consumed here and do not reach the overlay behind it; onClick has no case for
        // it, so they do nothing.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        bankListAdapter = new BankListAdapter(context, (RecyclerView) findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());
        // Starts closed; the panel only appears after expand.
        collapsibleDepositContainer.collapse(true);
        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View v) {
        // Both the overlay and the cancel button close the panel; other ids fall through
        // unhandled.
        Intent redirectActivityIntent = new Intent();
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
     * The context must be an Activity or the cast throws. The height is divided by 10 before
     * multiplying, so a 1925-pixel screen gives 192 * 6 = 1152 pixels, the same as 1920.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams collapsibleDepositParams = (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        collapsibleDepositParams.height = (int) ((height / 10) * 6);
        collapsibleDepositContentContainer.setLayoutParams(collapsibleDepositParams);
    }

    public void updateData(ArrayList<PlayerBankCard> playerBankCards) {
        updateData(playerBankCards, false, 0);
    }

    /**
     * When isAddCardAvailable is true, a null is appended to the passed list itself, so that list
     * grows by one and its last entry becomes the add-card row (view type 1).
     */
    public void updateData(ArrayList<PlayerBankCard> playerBankCards, Boolean isAddCardAvailable, int selectedId) {
        this.selectedId = selectedId;
        if (bankListAdapter != null) {
            if (isAddCardAvailable) {
                playerBankCards.add(null);
            }
            bankListAdapter.setContent(playerBankCards);
            bankListAdapter.notifyDataSetChanged();
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null)
            return collapsibleDepositContainer.isExpanded();
        else
            return false;
    }

    /**
     * Sets the selection before refreshing so rows rebind with the new highlight, then opens the
     * panel.
     */
    public void expand(PlayerBankCard playerBankCard) {
        this.playerBankCard = playerBankCard;
        bankListAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {

        if (collapsibleDepositContainer != null) {
            // The overlay and expansion are posted to the container's queue, so they run after the
            // current UI-thread work finishes rather than inside this call.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Unlike expand, this acts at once, not through post.
     */
    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsiblePlatformAccountClickListener(CollapsibleBankList.OnCollapsibleBankListClickClickListener onCollapsibleBankListClickClickListener) {
        this.onCollapsibleBankListClickClickListener = onCollapsibleBankListClickClickListener;
    }

    private class BankListAdapter extends PeasyRecyclerView.VerticalList<PlayerBankCard> {

        private BankListAdapter(Context context, RecyclerView recyclerView, ArrayList<PlayerBankCard> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            // viewType comes from getItemViewType: 1 for a null item (add-card row), 0 for a card.
            if (viewType == 1) {
                return new AddCardViewHolder(inflater.inflate(R.layout.viewholder_add_card, viewGroup, false));
            } else {
                return new PlayerBankCardViewHolder(inflater.inflate(R.layout.viewholder_withdrawal_bank_list, viewGroup, false));
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, PlayerBankCard bankItem) {
            if (peasyViewHolder instanceof PlayerBankCardViewHolder) {
                PlayerBankCardViewHolder playerBankCardViewHolder = (PlayerBankCardViewHolder) peasyViewHolder;
                if (bankItem != null) {
                    playerBankCardViewHolder.gameTextView.setVisibility(VISIBLE);
                    // Text is the bank name followed by the masked number, e.g. "Bank A
                    // (*****7890)".
                    playerBankCardViewHolder.gameTextView.setText(bankItem.getBankName() + getMaskedBankCardNumber(bankItem));
                    if (playerBankCard != null && playerBankCard.getPlayerBankId().equals(bankItem.getPlayerBankId())) {
                        playerBankCardViewHolder.gameStatusImageView.setVisibility(VISIBLE);
                        playerBankCardViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                        playerBankCardViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));
                    } else {
                        playerBankCardViewHolder.gameStatusImageView.setVisibility(GONE);
                        playerBankCardViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                        playerBankCardViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color))));
                    }

                    // An empty image URL falls back to a currency icon built from the bank name,
                    // loaded with bank card options; otherwise the card's own URL is used with
                    // game platform options.
                    if (bankItem.getBankImageUrl().isEmpty()) {
                        ImageLoader.getInstance().displayImage(getCryptoImage(bankItem.getBankName()), playerBankCardViewHolder.gameImageView, ImageLoaderOptions.forBankCard());
                    } else {
                        ImageLoader.getInstance().displayImage(bankItem.getBankImageUrl(), playerBankCardViewHolder.gameImageView, ImageLoaderOptions.forGamePlatform());
                    }
                } else {
                    playerBankCardViewHolder.gameTextView.setVisibility(GONE);
                    playerBankCardViewHolder.gameImageView.setVisibility(GONE);
                    playerBankCardViewHolder.gameStatusImageView.setVisibility(GONE);
                }
            } else if (peasyViewHolder instanceof AddCardViewHolder) {
                AddCardViewHolder addCardViewHolder = (AddCardViewHolder) peasyViewHolder;
                int resId;
                // selectedId is whatever the last updateData call passed; updateData(list) resets
                // it to 0, which yields the bank label.
                if (selectedId == 2) {
                    resId = R.string.withdraw_add_crypto_btn;
                } else if (selectedId == 6) {
                    resId = R.string.withdraw_add_ewallet_btn;
                } else {
                    resId = R.string.withdraw_add_bank_btn;
                }
                addCardViewHolder.addCardButton.setText(resId);
            }
        }

        /**
         * Only the part before the first hyphen is kept and lowercased, so "ABC-XYZ" becomes
         * ".../images/mobile/currency/abc.png" and "ABC" the same; the domain comes from the
         * application's client info.
         */
        private String getCryptoImage(String bankName) {
            String iconUrl;

            if (bankName.contains("-")) {
                // USDT-TRC20
                iconUrl = KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + bankName.toLowerCase().split("-")[0] + ".png";
            } else {
                iconUrl = KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + bankName.toLowerCase() + ".png";
            }

            return iconUrl;
        }

        /**
         * Keeps the last four characters: "1234567890" gives " (*****7890)", while a number
         * shorter than four, such as "123", is shown whole as " (*****123)".
         */
        private String getMaskedBankCardNumber(PlayerBankCard bankCard) {
            String cardNumber = "";
            if (bankCard.getCardNumber().length() >= 4) {
                cardNumber = bankCard.getCardNumber().substring(bankCard.getCardNumber().length() - 4);
            } else {
                cardNumber = bankCard.getCardNumber();
            }

            return " (*****" + cardNumber + ")";
        }

        @Override
        public void onItemClick(View v, int id, int position, PlayerBankCard bankItem, PeasyViewHolder holder) {
            // The tapped item becomes the selection even when it is the null add-card row, which
            // clears any highlight.
            playerBankCard = bankItem;
            notifyDataSetChanged();
            // With no listener set, the tap only changes the highlight and the panel stays open.
            if (onCollapsibleBankListClickClickListener != null) {
                if (playerBankCard != null) {
                    onCollapsibleBankListClickClickListener.onBankListClick(bankItem);
                    // Only a card tap closes the panel; the add-card row leaves it open for the
                    // listener to act on.
                    collapse();
                } else {
                    onCollapsibleBankListClickClickListener.onAddCardButtonClicked();
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Nested scrolling is turned off for the list.
            enableNestedScroll(false);
            resetItemDecorations();
            // Exactly one divider decoration is added here after the reset call.
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        protected int getItemViewType(int position, PlayerBankCard bankItem) {
            if (bankItem == null) {
                return 1;
            } else {
                return 0;
            }

        }

        private class PlayerBankCardViewHolder extends PeasyViewHolder {

            private TextView gameTextView;
            private ImageView gameStatusImageView;
            private ImageView gameImageView;

            private PlayerBankCardViewHolder(View v) {
                super(v);
                this.gameTextView = (TextView) v.findViewById(R.id.gameTextView);
                this.gameStatusImageView = (ImageView) v.findViewById(R.id.gameStatusImageView);
                this.gameImageView = (ImageView) v.findViewById(R.id.gameImageView);
            }
        }

        private class AddCardViewHolder extends PeasyViewHolder {

            private TextView addCardButton;

            public AddCardViewHolder(View v) {
                super(v);
                this.addCardButton = (TextView) v.findViewById(R.id.addCardButton);
            }
        }
    }

    /**
     * Callback for list taps: onBankListClick receives the tapped card, onAddCardButtonClicked
     * fires for the null row.
     */
    public interface OnCollapsibleBankListClickClickListener {
        void onBankListClick(PlayerBankCard bankItem);

        void onAddCardButtonClicked();
    }
}
