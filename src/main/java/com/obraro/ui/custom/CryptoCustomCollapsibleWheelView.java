/*
 * Shows a pick list of crypto types inside a collapsible panel, with a dimming overlay, a search
 * box and a titled header. The host supplies the items through updateData and opens the panel with
 * expand, optionally marking the current choice. It learns of a tapped row through
 * OnCollapsibleCryptoClickListener. The inner CryptoAdapter binds rows and filters them by name:
 * its filter reads the outer cryptoTypeList, and the outer cryptoType field decides which row is
 * highlighted. Opening and closing are delegated to CustomCollapsibleLayout, with the overlay
 * shown on expand and hidden on collapse.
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
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.CryptoType;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CryptoCustomCollapsibleWheelView extends RelativeLayout
        implements View.OnClickListener {

    private Context context;

    private TextView popupTitle;
    private LinearLayout collapsibleDepositContentContainer;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    private LinearLayout searchContainer;
    private FrameLayout collapsibleWindowOverlay;

    private OnCollapsibleCryptoClickListener onCollapsibleCryptoClickListener;
    /**
     * Current selection, set by expand(CryptoType) or by a row tap. onBindViewHolder compares it
     * by name to highlight one row; null highlights none.
     */
    private CryptoType cryptoType;
    private EditText bankSearchText;
    /**
     * Full, unfiltered list last passed to updateData. The search filter always reads from this
     * list, not from what the adapter currently shows, so each query searches every item.
     */
    private ArrayList<CryptoType> cryptoTypeList;

    private CryptoAdapter cryptoAdapter;


    public CryptoCustomCollapsibleWheelView(Context context) {
        super(context);
        initiateView(context);

    }

    public CryptoCustomCollapsibleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);

    }

    public CryptoCustomCollapsibleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);

    }

    /**
     * Shared by all three constructors. The context must be an Activity, because
     * resizeCollapsibleLayout casts it to read the screen size.
     */
    private void initiateView(Context context) {

        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater nothing is inflated, and every view and the adapter stay null, which
        // is why later methods check for null.
        if (layoutInflater == null)
            return;

        layoutInflater.inflate(R.layout.customview_deposit_popup_window, this);
        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.util_please_select));
        View cancelIcon = findViewById(R.id.collapsibleDepositCancelButton);
        cancelIcon.setOnClickListener(this);

        collapsibleDepositContentContainer =
                findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        searchContainer = findViewById(R.id.searchContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // Listening on the content container makes it clickable, so taps inside the panel are
        // consumed here and pass through onClick without action.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        // Starts empty; rows arrive through updateData.
        cryptoAdapter = new CryptoAdapter(context,

                findViewById(R.id.collapsibleDepositRecyclerView),
                new ArrayList<>());
        bankSearchText = findViewById(R.id.bankSearchText);
        bankSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit reruns the name filter with the full text typed so far.
            @Override
            public void afterTextChanged(Editable s) {
                if (cryptoAdapter != null)
                    cryptoAdapter.getFilter().filter(s.toString());
            }
        });

        searchContainer.setVisibility(VISIBLE);
        // Starts the panel closed. CustomCollapsibleLayout begins with its flag set to expanded,
        // so this call flips the flag and animates toward zero height.
        collapsibleDepositContainer.collapse(true);

        resizeCollapsibleLayout();

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.collapsibleDepositCancelButton:
                collapse();
                break;

            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
        }

    }

    /**
     * Fixes the content height at four tenths of the screen height. The division happens first in
     * integer math, so 1925 px gives 192 * 4 = 768 px, the same as 1920 px. The cast requires the
     * container's layout params to be RelativeLayout params.
     */
    private void resizeCollapsibleLayout() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        layoutParams.height = screenHeight / 10 * 4;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Ignored when inflation failed. The list becomes the filter's source and is shown as is,
     * replacing any filtered view; the current search text is not reapplied.
     */
    public void updateData(ArrayList<CryptoType> cryptoTypeList) {
        if (cryptoAdapter != null) {
            this.cryptoTypeList = cryptoTypeList;
            cryptoAdapter.setContent(cryptoTypeList);
        }

    }

    /**
     * Returns false when inflation failed.
     */
    public boolean isExpanded() {
        if (collapsibleDepositContainer != null)
            return collapsibleDepositContainer.isExpanded();

        return false;
    }

    /**
     * Records the row to highlight and rebinds all rows before opening, so the mark is in place
     * when the panel appears.
     */
    public void expand(CryptoType selectedCryptoType) {
        this.cryptoType = selectedCryptoType;
        this.cryptoAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {


        if (collapsibleDepositContainer != null) {

            // Posted so that showing the overlay and starting the animation run after pending
            // layout, when the container's measured heights are current.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(VISIBLE);
                collapsibleDepositContainer.expand(true);

            });

        }
    }

    /**
     * Runs at once rather than posted; the overlay is hidden before the close animation starts.
     */
    public void collapse() {

        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleDepositContainer.collapse(true);
        }

    }

    public void setOnCollapsibleCryptoClickListener(OnCollapsibleCryptoClickListener onCollapsibleCryptoClickListener) {
        this.onCollapsibleCryptoClickListener = onCollapsibleCryptoClickListener;
    }

    /**
     * Called with the tapped item; the panel closes right after.
     */
    public interface OnCollapsibleCryptoClickListener {
        public void onCryptoSelected(CryptoType selectedCryptoType);
    }

    private class CryptoAdapter extends PeasyRecyclerView.VerticalList<CryptoType>
            implements Filterable {

        private CryptoAdapter(Context context,
                              RecyclerView recyclerView,
                              ArrayList<CryptoType> arrayList) {
            super(context, recyclerView, arrayList);
        }

        @Override
        protected int getItemViewType(int position, CryptoType cryptoType) {
            // A single row type serves every item.
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater,
                                                     ViewGroup viewGroup,
                                                     int viewType) {
            return new CryptoViewHolder(
                    layoutInflater.inflate(R.layout.viewholder_game_account, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context,
                                        PeasyViewHolder peasyViewHolder,
                                        int position,
                                        CryptoType cryptoType) {

            if (peasyViewHolder instanceof CryptoViewHolder) {

                CryptoViewHolder cryptoViewHolder = (CryptoViewHolder) peasyViewHolder;

                // A null item hides the name, the icon and the status image, leaving a blank row.
                if (cryptoType != null) {

                    cryptoViewHolder.gameTextView.setVisibility(VISIBLE);
                    cryptoViewHolder.gameTextView.setText(cryptoType.getName());

                    cryptoViewHolder.gameImageView.setVisibility(VISIBLE);
                    // The icon URL is built from the item name by getCryptoImage.
                    ImageLoader.getInstance().displayImage(getCryptoImage(cryptoType.getName()), cryptoViewHolder.gameImageView, ImageLoaderOptions.forBankCard());

                    // highlight the currently selected crypto type
                    if (CryptoCustomCollapsibleWheelView.this.cryptoType != null &&
                            CryptoCustomCollapsibleWheelView.this.cryptoType.getName().equals(cryptoType.getName())) {
                        // The match is by name, not by object identity, so an item with the same
                        // name from a fresh list is still marked. Both the status image tint and
                        // the label take the label text colour, resolved from the theme attribute.
                        cryptoViewHolder.gameStatusImageView.setVisibility(VISIBLE);
                        cryptoViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(CryptoCustomCollapsibleWheelView.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));
                        cryptoViewHolder.gameTextView.setTextColor(CryptoCustomCollapsibleWheelView.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                    } else {
                        // Unselected rows hide the status image and use the hint text colour.
                        cryptoViewHolder.gameStatusImageView.setVisibility(GONE);
                        cryptoViewHolder.gameTextView.setTextColor(CryptoCustomCollapsibleWheelView.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                    }


                } else {
                    cryptoViewHolder.gameTextView.setVisibility(View.GONE);
                    cryptoViewHolder.gameImageView.setVisibility(View.GONE);
                    cryptoViewHolder.gameStatusImageView.setVisibility(View.GONE);
                }


            }

        }

        /**
         * Builds the resource domain plus /images/mobile/currency/ plus the lowercased name plus
         * .png, keeping only the part before the first hyphen. For "ABC-XYZ" the file is abc.png,
         * and for "Abc" it is also abc.png.
         */
        private String getCryptoImage(String cryptoType) {
            if (cryptoType.contains("-"))
                return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + cryptoType.toLowerCase().split("-")[0] + ".png";
            else
                return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + cryptoType.toLowerCase() + ".png";
        }

        /**
         * Stores the choice and rebinds so the highlight moves at once. The listener is told and
         * the panel closed only when a listener is set; otherwise the panel stays open showing the
         * new mark.
         */
        @Override
        public void onItemClick(View view, int position, int actualPosition,
                                CryptoType cryptoType,
                                PeasyViewHolder peasyViewHolder) {

            CryptoCustomCollapsibleWheelView.this.cryptoType = cryptoType;

            notifyDataSetChanged();

            if (onCollapsibleCryptoClickListener != null) {
                onCollapsibleCryptoClickListener.onCryptoSelected(cryptoType);
                collapse();
            }

        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(
                    getContext(),
                    0,
                    0
            ));
        }

        /**
         * Created lazily by getFilter and kept for the adapter's lifetime.
         */
        private Filter adapterFilter;

        /**
         * One filter is reused for every call, so each edit from the text watcher replaces any
         * search still pending and results publish in order.
         */
        @Override
        public Filter getFilter() {
            if (adapterFilter == null)
                adapterFilter = new CryptoAdapter.AdapterFilter();
            return adapterFilter;
        }

        private class AdapterFilter extends Filter {

            private List<CryptoType> originalData;

            /**
             * Runs off the main thread, as Filter arranges. Matching is a case-insensitive
             * substring test on the name: typing "bc" keeps "ABC" and "xbc".
             */
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<CryptoType> filterList = new ArrayList<>();
                originalData = cryptoTypeList;
                String filterPattern = constraint.toString().toLowerCase();

                if (TextUtils.isEmpty(filterPattern)) {
                    // An empty query returns the source list itself, not a copy, so the adapter
                    // then shows cryptoTypeList directly.
                    filterList = originalData;
                } else {
                    for (CryptoType cryptoType : originalData) {
                        if (cryptoType.getName().toString().toLowerCase().contains(filterPattern)) {
                            filterList.add(cryptoType);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filterList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, and the result list replaces the adapter content. The
                // cast holds because performFiltering stores either cryptoTypeList or a new
                // ArrayList here.
                cryptoAdapter.setContent((ArrayList<CryptoType>) results.values);
                cryptoAdapter.notifyDataSetChanged();
            }

        }

        /**
         * Holds the name label, the status image shown only on the selected row, and the currency
         * icon from viewholder_game_account.
         */
        private class CryptoViewHolder extends PeasyViewHolder {

            private TextView gameTextView;
            private ImageView gameStatusImageView;
            private ImageView gameImageView;

            private CryptoViewHolder(View itemView) {
                super(itemView);
                gameTextView = itemView.findViewById(R.id.gameTextView);
                gameStatusImageView = itemView.findViewById(R.id.gameStatusImageView);
                gameImageView = itemView.findViewById(R.id.gameImageView);

            }
        }

    }
}
