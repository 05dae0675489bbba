/*
 * Shows a VIP privilege screen as two vertical tables: one of per-level settings (withdrawal
 * limits and bonuses) and one of per-level rebate rates by game category. Both are filled from
 * parcelable lists passed in the launching Intent. findViewByID sets the layout, builds the view
 * bindings, hides empty optional sections, reads the two lists and hands each to its adapter. Each
 * adapter inserts a null entry at index 0 when content is set and maps null to a header view type,
 * so position 0 is the header and data rows start at position 1. Both adapters pick odd or even
 * row colors through isOdd, and the rate table applies the activity's fixed column-hiding flags.
 */
package com.obraro.ui.VipPriviledgeDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.CurrencyCode;
import com.obraro.object.VipRateWrapper;
import com.obraro.util.ImageUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.VipGpRate;
import com.kzingsdk.entity.VipSetting;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VipPrivilegeDetailLegacyActivity extends AbsActivity<VipPrivilegeDetailPresenter> implements VipPrivilegeDetailContract.View {
    /**
     * Intent key for the ArrayList of VipSetting parcelables read in findViewByID; the launching
     * code must put the list under this exact key.
     */
    public static final String EXTRA_VIP_SETTING = "EXTRA_VIP_SETTING";
    /**
     * Intent key for the ArrayList of VipRateWrapper parcelables that feeds the rate table.
     */
    public static final String EXTRA_VIP_RATE = "EXTRA_VIP_RATE";

    /**
     * Created in findViewByID after setContentView, so it can only be used from that point on.
     */
    private ViewBinding binding;

    /**
     * Replaced by the list read from the Intent; the empty default only holds until findViewByID
     * runs.
     */
    private ArrayList<VipSetting> vipSettingArrayList = new ArrayList<>();
    /**
     * Besides being passed to VipRateAdapter, this list is read directly by adapter position in
     * VipRateAdapter.onBindViewHolder to fetch the row whose rate getters are null-checked.
     */
    private ArrayList<VipRateWrapper> vipRateWrapperArrayList = new ArrayList<>();

    /**
     * Column flags used by VipRateAdapter for header and data rows alike. Because they are final
     * constants, the esport column is always shown and the fish and lottery columns are always
     * hidden. The chess column is never touched, so it keeps whatever visibility its view already
     * has.
     */
    private final boolean hideChess = false;
    private final boolean hideEsport = false;
    private final boolean hideFish = true;
    private final boolean hideLottery = true;
    BigDecimal accumulatedReward = BigDecimal.ZERO;

    /**
     * Screen setup hook from AbsActivity; everything this screen shows is wired here in one pass.
     */
    @Override
    protected void findViewByID() {
        setTitle(R.string.vip_privilege_detail);
        // The layout must be inflated before the ViewBinding below, since its field initializers
        // look views up as soon as it is constructed.
        setContentView(R.layout.activity_vip_privilege_detail_legacy);
        binding = new ViewBinding(this); // bind views

        // Needs binding to exist; it only inspects title texts the layout already carries, so it
        // does not depend on the lists read below.
        customTitleAndContent();

        // getParcelableArrayListExtra returns null when the key is absent, so these fields become
        // null if the caller did not supply the lists.
        vipSettingArrayList = getIntent().getParcelableArrayListExtra(EXTRA_VIP_SETTING);
        vipRateWrapperArrayList = getIntent().getParcelableArrayListExtra(EXTRA_VIP_RATE);

        // Each adapter constructor receives its RecyclerView and list; no reference to either
        // adapter is kept afterwards.
        new VipSettingAdapter(this, binding.vipPrivilegeSettingRV, vipSettingArrayList);
        new VipRateAdapter(this, binding.vipPrivilegeRateRV, vipRateWrapperArrayList);
        // The reminder is a formatted string resource whose argument is the site name taken from
        // the client info held by KZApplication.
        binding.vipActivityDetailReminder.setText(getString(R.string.vip_detail_term_reminder, KZApplication.getClientInstantInfo().getSitenameApp()));

        // Both containers are forced visible and the hint hidden, whether or not the lists hold
        // any entries.
        binding.vipDetailSettingContainer.setVisibility(View.VISIBLE);
        binding.vipTncContainer.setVisibility(View.VISIBLE);

        binding.vipPrivilegeHint.setVisibility(View.GONE);

    }

    /**
     * Sections 5 and 6 are optional: when the layout leaves a section's title text empty, its
     * number, title and content views are all set to GONE so no blank block remains. Sections 7 to
     * 9 are bound but not checked here.
     */
    private void customTitleAndContent() {
        // hide optional detail sections whose title is empty
        if (binding.vipActivityDetailTitleNo5.getText().toString().isEmpty()) {
            binding.vipActivityDetailNo5.setVisibility(View.GONE);
            binding.vipActivityDetailTitleNo5.setVisibility(View.GONE);
            binding.vipActivityDetailContentNo5.setVisibility(View.GONE);
        }
        if (binding.vipActivityDetailTitleNo6.getText().toString().isEmpty()) {
            binding.vipActivityDetailNo6.setVisibility(View.GONE);
            binding.vipActivityDetailTitleNo6.setVisibility(View.GONE);
            binding.vipActivityDetailContentNo6.setVisibility(View.GONE);
        }
    }

    @Override
    public String getActivityTitle() {
        // Uses the same string resource that findViewByID passes to setTitle, so both title paths
        // show the same text.
        return getResources().getString(R.string.vip_privilege_detail);
    }

    @Override
    public VipPrivilegeDetailPresenter createPresenter() {
        // Returns a new presenter each time it is called.
        return new VipPrivilegeDetailPresenter();
    }

    /**
     * VIEW BINDING
     */
    private class ViewBinding extends AbsViewBindings<VipPrivilegeDetailLegacyActivity> {
        /**
         * Java runs these field initializers right after super(activity) returns, so each
         * findViewById lookup happens once the AbsViewBindings constructor has finished; the
         * content view must already be set when this binding is built.
         */
        private RecyclerView vipPrivilegeRateRV = findViewById(R.id.vipPrivilegeRateRV);
        private RecyclerView vipPrivilegeSettingRV = findViewById(R.id.vipPrivilegeSettingRV);

        private TextView vipActivityDetailReminder = findViewById(R.id.vipActivityDetailReminder);

        private ConstraintLayout vipDetailSettingContainer = findViewById(R.id.vipDetailSettingContainer);
        private ConstraintLayout vipTncContainer = findViewById(R.id.vipTncContainer);

        /**
         * Number, title and content views for detail sections 5 to 9; customTitleAndContent uses
         * only the trios for sections 5 and 6.
         */
        private TextView vipActivityDetailNo5 = findViewById(R.id.vipActivityDetailNo5);
        private TextView vipActivityDetailNo6 = findViewById(R.id.vipActivityDetailNo6);
        private TextView vipActivityDetailNo7 = findViewById(R.id.vipActivityDetailNo7);
        private TextView vipActivityDetailNo8 = findViewById(R.id.vipActivityDetailNo8);
        private TextView vipActivityDetailNo9 = findViewById(R.id.vipActivityDetailNo9);

        private TextView vipActivityDetailTitleNo5 = findViewById(R.id.vipActivityDetailTitleNo5);
        private TextView vipActivityDetailTitleNo6 = findViewById(R.id.vipActivityDetailTitleNo6);
        private TextView vipActivityDetailTitleNo7 = findViewById(R.id.vipActivityDetailTitleNo7);
        private TextView vipActivityDetailTitleNo8 = findViewById(R.id.vipActivityDetailTitleNo8);
        private TextView vipActivityDetailTitleNo9 = findViewById(R.id.vipActivityDetailTitleNo9);

        private TextView vipActivityDetailContentNo5 = findViewById(R.id.vipActivityDetailContentNo5);
        private TextView vipActivityDetailContentNo6 = findViewById(R.id.vipActivityDetailContentNo6);
        private TextView vipActivityDetailContentNo7 = findViewById(R.id.vipActivityDetailContentNo7);
        private TextView vipActivityDetailContentNo8 = findViewById(R.id.vipActivityDetailContentNo8);
        private TextView vipActivityDetailContentNo9 = findViewById(R.id.vipActivityDetailContentNo9);

        private View settingHeader = findViewById(R.id.vipActivityDetailContentNo9);

        /**
         * Set to GONE in findViewByID.
         */
        private TextView vipPrivilegeHint = findViewById(R.id.vipPrivilegeHint);

        public ViewBinding(VipPrivilegeDetailLegacyActivity activity) {
            super(activity);
            // Registers the layout's progress bar as the activity's loading view; this runs after
            // all the field lookups above have completed.
            VipPrivilegeDetailLegacyActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    /**
     * Adapter for the settings table: a null entry becomes the header row, and every other
     * VipSetting becomes one VIP level row whose label is derived from its position.
     */
    private class VipSettingAdapter extends PeasyRecyclerView.VerticalList<VipSetting> {
        /**
         * Reassigned on each data-row bind, so it holds the most recently bound item, which
         * follows scroll order rather than list order.
         */
        VipSetting previousLevel = null;

        public VipSettingAdapter(Context context, @NonNull RecyclerView recyclerView, ArrayList<VipSetting> contents) {
            super(context, recyclerView, contents);
        }

        @NonNull
        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, int viewType) {
            // Header and data rows inflate the same row layout; only the holder class differs,
            // which is what onBindViewHolder uses to tell them apart.
            if (viewType == VipSettingHeaderViewHolder.VIEW_TYPE)
                return new VipSettingHeaderViewHolder(inflater.inflate(R.layout.viewholder_vip_setting_list, parent, false));
            return new VipSettingViewHolder(inflater.inflate(R.layout.viewholder_vip_setting_list, parent, false));
        }

        /**
         * Inserting null at index 0 changes the caller's list in place. For example, a list of
         * three settings becomes four entries: the header at position 0 and VIP0 to VIP2 at
         * positions 1 to 3.
         */
        @Override
        public void setContent(@NonNull ArrayList<VipSetting> contents) {
            // first row is the header
            contents.add(0, null);
            // The null must be inserted before delegating, so the stored content already has the
            // header at position 0 when getItemViewType is asked.
            super.setContent(contents);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Runs after the base setup, so any decorations that setup added are cleared.
            resetItemDecorations();
            // Keeps this list out of nested scrolling, so it does not scroll on its own within an
            // enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false); // disable nested scroll
        }

        /**
         * Theme colors are resolved on every bind. The row's position picks the odd or even
         * palette, and the holder's class then decides between writing header labels and writing
         * one level's values.
         */
        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder holder, int position, VipSetting item) {
            // set vip item text color
            int textColorPrimary = ContextCompat.getColor(context,
                    Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header_label));
            // Colors for the level column and for the value columns; each comes from the odd or
            // even theme attributes chosen below.
            int textColorAccent;
            int textColorSecondary;
            int backgroundColor;


            // alternate color for item
            if (isOdd(position)) {
                // odd rows
                backgroundColor = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd));
                textColorAccent = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_title));
                textColorSecondary = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_label));
            } else {
                // even rows
                backgroundColor = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even));
                textColorAccent = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_title));
                textColorSecondary = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_label));
            }

            // The header check must come first: VipSettingHeaderViewHolder extends
            // VipSettingViewHolder, so a header holder would also match the data-row branch.
            if (holder instanceof VipSettingHeaderViewHolder) {
                VipSettingHeaderViewHolder vipSettingHeaderHolder = (VipSettingHeaderViewHolder) holder;
                // The header uses its own theme background instead of the odd/even
                // backgroundColor.
                vipSettingHeaderHolder.vipContainer.setBackgroundColor(ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header)));

                // Only five labeled columns appear in the header; the sixth is collapsed.
                vipSettingHeaderHolder.vipSetting6.setVisibility(View.GONE);
                // Resource id 0 clears any badge a recycled holder may still show.
                vipSettingHeaderHolder.vipBadgeImageView.setImageResource(0);
                // set text color base on position
                vipSettingHeaderHolder.vipLevel.setTextColor(position == 0 ? textColorPrimary : textColorAccent);
                // The inserted header sits at position 0, so these conditions give every header
                // label textColorPrimary.
                vipSettingHeaderHolder.vipSetting1.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHeaderHolder.vipSetting2.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHeaderHolder.vipSetting3.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHeaderHolder.vipSetting4.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHeaderHolder.vipSetting5.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHeaderHolder.vipSetting6.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);

                // set header labels
                vipSettingHeaderHolder.vipSetting1.setText(R.string.vip_setting_withdrawal_count);
                vipSettingHeaderHolder.vipSetting2.setText(R.string.vip_setting_withdrawal_amount_per_day);
                vipSettingHeaderHolder.vipSetting3.setText(R.string.vip_setting_level_up_bonus);
                vipSettingHeaderHolder.vipSetting4.setText(R.string.vip_setting_bonus_per_month);
                vipSettingHeaderHolder.vipSetting5.setText(R.string.vip_setting_birthday_bonus);
                vipSettingHeaderHolder.vipSetting6.setText(R.string.vip_setting_6);

            } else if (holder instanceof VipSettingViewHolder) {
                VipSettingViewHolder vipSettingHolder = (VipSettingViewHolder) holder;

                // set text color base on position
                vipSettingHolder.vipLevel.setTextColor(position == 0 ? textColorPrimary : textColorAccent);
                // A data row's position is at least 1, so the level column gets the accent color
                // and the value columns get the secondary color for the row's parity.
                vipSettingHolder.vipSetting1.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHolder.vipSetting2.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHolder.vipSetting3.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHolder.vipSetting4.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHolder.vipSetting5.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                vipSettingHolder.vipSetting6.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);

                // "%.0f" rounds the fraction away before the trailing-zero check below; for
                // example, 12345.6 becomes "12346".
                String withdrawDailyMaxLimitStr = String.format("%.0f", item.getWithdrawDailyMaxLimit());
                // Only a trailing "000" is dropped. For example, "50000" ends in "000" at index 2,
                // so "50" is placed into the vip_detail_10thousand_amount pattern. "800" and
                // "10005" do not end in "000" and are shown unchanged.
                int index = withdrawDailyMaxLimitStr.endsWith("000") ? withdrawDailyMaxLimitStr.length() - 3 : -1;

                // shorten amounts ending in "000" with the thousand-unit label
                if (index != -1) {
                    withdrawDailyMaxLimitStr = withdrawDailyMaxLimitStr.substring(0, index);
                    // The vip_detail_10thousand_amount template receives the shortened digits as
                    // its single string argument.
                    withdrawDailyMaxLimitStr = String.format(getString(R.string.vip_detail_10thousand_amount), withdrawDailyMaxLimitStr);
                }
                // The withdrawal count is shown as a plain integer, with no grouping.
                vipSettingHolder.vipSetting1.setText(String.valueOf(item.getWithdrawTimes()));
                vipSettingHolder.vipSetting2.setText(withdrawDailyMaxLimitStr);
                // Looked up on every bind; the symbol is appended directly after each monetary
                // value below, with no space.
                String defaultCurrency = CurrencyCode.getDefaultCurrencySymbol(getApplicationContext());
                // Level-up and monthly bonuses go through the shared grouping formatter before the
                // currency symbol is appended.
                vipSettingHolder.vipSetting3.setText(String.format("%s%s", Util.getGroupFormatter().format(item.getAutoLevelReward()), defaultCurrency));
                vipSettingHolder.vipSetting4.setText(String.format("%s%s", Util.getGroupFormatter().format(item.getMonthReward()), defaultCurrency));
                // intValue drops any fraction instead of rounding, so a birthday bonus of 88.9 is
                // shown as 88 followed by the currency symbol; no grouping is applied here.
                vipSettingHolder.vipSetting5.setText(String.format("%d%s", item.getBirthReward().intValue(), defaultCurrency));
                // The header occupies position 0, so position 1 is labeled VIP0, position 2 VIP1
                // and so on; the label comes from the position, not from any field of the item.
                vipSettingHolder.vipLevel.setText(String.format("VIP%s", position - 1));

                // Data rows take the parity color chosen above, which gives alternating stripes
                // starting with the odd color at position 1.
                vipSettingHolder.vipContainer.setBackgroundColor(backgroundColor);
                // set vip badge
                vipSettingHolder.vipBadgeImageView.setImageResource(ImageUtil.getVipBadgeDrawable(position - 1, context));

                previousLevel = item;
            }
        }

        @Override
        protected int getItemViewType(int positionStart, VipSetting setting) {
            // Only a null entry becomes the header; the position argument is not consulted, so a
            // null anywhere in the list renders through the header holder.
            return setting == null ? VipSettingHeaderViewHolder.VIEW_TYPE : VipSettingViewHolder.VIEW_TYPE;
        }

        /**
         * Adds no views of its own; it exists so the header can be told apart by type while
         * reusing the same view lookups.
         */
        private class VipSettingHeaderViewHolder extends VipSettingViewHolder {
            /**
             * Must differ from VipSettingViewHolder.VIEW_TYPE, because onCreateViewHolder picks
             * the holder class by this value.
             */
            public static final int VIEW_TYPE = 2;

            public VipSettingHeaderViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the views of one settings row; vipSetting1 to vipSetting5 follow the header order:
         * withdrawal count, daily withdrawal amount, level-up bonus, monthly bonus and birthday
         * bonus.
         */
        private class VipSettingViewHolder extends PeasyViewHolder {
            public static final int VIEW_TYPE = 1;

            protected TextView vipLevel;
            protected TextView vipSetting1;
            protected TextView vipSetting2;
            protected TextView vipSetting3;
            protected TextView vipSetting4;
            protected TextView vipSetting5;
            protected TextView vipSetting6;
            protected ConstraintLayout vipContainer;
            protected ConstraintLayout vipLevelContainer;
            protected ImageView vipBadgeImageView;

            /**
             * The lookups run once per holder, so recycled holders keep these references while
             * their contents are rewritten on every bind.
             */
            public VipSettingViewHolder(@NonNull View itemView) {
                super(itemView);
                vipLevel = itemView.findViewById(R.id.vipLevel);
                vipSetting1 = itemView.findViewById(R.id.vipSetting1);
                vipSetting2 = itemView.findViewById(R.id.vipSetting2);
                vipSetting3 = itemView.findViewById(R.id.vipSetting3);
                vipSetting4 = itemView.findViewById(R.id.vipSetting4);
                vipSetting5 = itemView.findViewById(R.id.vipSetting5);
                vipSetting6 = itemView.findViewById(R.id.vipSetting6);
                vipContainer = itemView.findViewById(R.id.vipContainer);
                vipLevelContainer = itemView.findViewById(R.id.vipLevelContainer);
                vipBadgeImageView = itemView.findViewById(R.id.vipBadgeImageView);
            }
        }
    }


    /**
     * Adapter for the rebate-rate table, built like the settings table: a null first entry becomes
     * the header, and each VipRateWrapper becomes one level row showing a percentage per game
     * category.
     */
    private class VipRateAdapter extends PeasyRecyclerView.VerticalList<VipRateWrapper> {

        public VipRateAdapter(Context context, @NonNull RecyclerView recyclerView, ArrayList<VipRateWrapper> contents) {
            super(context, recyclerView, contents);
        }

        /**
         * Same in-place insertion as in the settings adapter, so both tables start with a header
         * at position 0.
         */
        @Override
        public void setContent(@NonNull ArrayList<VipRateWrapper> contents) {
            // first row is the header
            contents.add(0, null);
            super.setContent(contents);
        }

        @NonNull
        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, int viewType) {
            // Both types use the same row layout; the holder class distinguishes header from data.
            if (viewType == VipRateHeaderViewHolder.VIEW_TYPE)
                return new VipRateHeaderViewHolder(inflater.inflate(R.layout.viewholder_vip_rate_legacy_list, parent, false));
            return new VipRateViewHolder(inflater.inflate(R.layout.viewholder_vip_rate_legacy_list, parent, false));
        }

        /**
         * The bind flow mirrors the settings table: parity colors first, then header or data
         * handling. Data cells start as "-" and are replaced only for categories that have a rate.
         */
        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder holder, int position, VipRateWrapper item) {
            // set vip item text color
            int textColorPrimary = ContextCompat.getColor(context,
                    Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header_label));
            int textColorAccent;
            int textColorSecondary;
            int backgroundColor;


            // alternate color for item
            if (isOdd(position)) {
                // odd rows
                backgroundColor = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd));
                textColorAccent = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_title));
                textColorSecondary = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_label));
            } else {
                // even rows
                backgroundColor = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even));
                textColorAccent = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_title));
                textColorSecondary = ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_label));
            }
            // Checked before the data branch because VipRateHeaderViewHolder is a subclass of
            // VipRateViewHolder.
            if (holder instanceof VipRateHeaderViewHolder) {
                VipRateHeaderViewHolder viewHolder = (VipRateHeaderViewHolder) holder;
                viewHolder.vipContainer.setBackgroundColor(ContextCompat.getColor(context,
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header)));
                // Clears a badge left over from a recycled holder.
                viewHolder.vipBadgeImageView.setImageResource(0);


                // Column visibility is applied identically here and in the data branch, so header
                // labels line up with row cells. The 3D column is collapsed in both branches with
                // no flag consulted.
                if (hideChess) {
                    viewHolder.vipChess.setVisibility(View.GONE);
                }
                viewHolder.vip3D.setVisibility(View.GONE);
                viewHolder.vipESport.setVisibility(hideEsport ? View.GONE : View.VISIBLE);
                viewHolder.vipFish.setVisibility(hideFish ? View.GONE : View.VISIBLE);
                viewHolder.vipLottery.setVisibility(hideLottery ? View.GONE : View.VISIBLE);

                // set text color base on position
                viewHolder.vipLevel.setTextColor(position == 0 ? textColorPrimary : textColorAccent);
                viewHolder.vipSport.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipESport.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipLive.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipChess.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vip3D.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipGame.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipFish.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipLottery.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);

            } else if (holder instanceof VipRateViewHolder) {
                // Fetches the row again from the activity's list by adapter position; the rate
                // getters of this model decide below which cells get filled.
                VipRateWrapper model = vipRateWrapperArrayList.get(position);

                VipRateViewHolder viewHolder = (VipRateViewHolder) holder;

                if (hideChess) {
                    viewHolder.vipChess.setVisibility(View.GONE);
                }
                viewHolder.vip3D.setVisibility(View.GONE);
                viewHolder.vipESport.setVisibility(hideEsport ? View.GONE : View.VISIBLE);
                viewHolder.vipFish.setVisibility(hideFish ? View.GONE : View.VISIBLE);
                viewHolder.vipLottery.setVisibility(hideLottery ? View.GONE : View.VISIBLE);


                // set text color base on position
                viewHolder.vipLevel.setTextColor(position == 0 ? textColorPrimary : textColorAccent);
                viewHolder.vipSport.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipESport.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipLive.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipChess.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vip3D.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipGame.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipFish.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);
                viewHolder.vipLottery.setTextColor(position == 0 ? textColorPrimary : textColorSecondary);

                // Unlike the settings table, the level label comes from the item's rank level
                // rather than the position: rank level 1 shows as VIP0 and rank level 4 as VIP3.
                viewHolder.vipLevel.setText(String.format("VIP%s", item.getRankLevel() - 1));
                // setTextSize(float) is interpreted in scaled pixels; it is set on every bind, so
                // recycled holders always end up at this size.
                viewHolder.vipLevel.setTextSize(10f);
                // default to "-" when a rate is not configured
                viewHolder.vipSport.setText("-");
                // All cells are reset first, so a recycled holder never shows a previous level's
                // rate in a category this level lacks.
                viewHolder.vipESport.setText("-");
                viewHolder.vipLive.setText("-");
                viewHolder.vipChess.setText("-");
                viewHolder.vip3D.setText("-");
                viewHolder.vipGame.setText("-");
                viewHolder.vipFish.setText("-");
                viewHolder.vipLottery.setText("-");
                // stepped rates show the first ladder rate, otherwise the fixed rate
                if (model.getSportRate() != null) {
                    // A stepped rate shows only the rate of the first entry in its ladder list;
                    // otherwise getFixRate is shown. The value goes through the VIP decimal
                    // formatter and is followed by a literal percent sign, since "%%" prints one
                    // "%".
                    viewHolder.vipSport.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getSportRate().isStepped() ? ((VipGpRate.LadderRate) item.getSportRate().getLadderRateList().get(0)).getRate() : item.getSportRate().getFixRate())));
                }
                // The same pattern repeats for each remaining category; the fish and lottery cells
                // are filled even though their columns are collapsed.
                if (model.getESportRate() != null) {
                    viewHolder.vipESport.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getESportRate().isStepped() ? ((VipGpRate.LadderRate) item.getESportRate().getLadderRateList().get(0)).getRate() : item.getESportRate().getFixRate())));
                }
                if (model.getLiveRate() != null) {
                    viewHolder.vipLive.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getLiveRate().isStepped() ? ((VipGpRate.LadderRate) item.getLiveRate().getLadderRateList().get(0)).getRate() : item.getLiveRate().getFixRate())));
                }
                if (model.getChessRate() != null) {
                    viewHolder.vipChess.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getChessRate().isStepped() ? ((VipGpRate.LadderRate) item.getChessRate().getLadderRateList().get(0)).getRate() : item.getChessRate().getFixRate())));
                }
                if (model.get3DRate() != null) {
                    viewHolder.vip3D.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.get3DRate().isStepped() ? ((VipGpRate.LadderRate) item.get3DRate().getLadderRateList().get(0)).getRate() : item.get3DRate().getFixRate())));
                }
                if (model.getGameRate() != null) {
                    viewHolder.vipGame.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getGameRate().isStepped() ? ((VipGpRate.LadderRate) item.getGameRate().getLadderRateList().get(0)).getRate() : item.getGameRate().getFixRate())));
                }
                if (model.getFishRate() != null) {
                    viewHolder.vipFish.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getFishRate().isStepped() ? ((VipGpRate.LadderRate) item.getFishRate().getLadderRateList().get(0)).getRate() : item.getFishRate().getFixRate())));
                }
                if (model.getLotteryRate() != null) {
                    viewHolder.vipLottery.setText(String.format("%s%%", Util.getVIPDecimalFormatter().format(item.getLotteryRate().isStepped() ? ((VipGpRate.LadderRate) item.getLotteryRate().getLadderRateList().get(0)).getRate() : item.getLotteryRate().getFixRate())));
                }

                // The background follows the parity chosen above. The badge below is picked by
                // position minus one, not by the rank level used for the label.
                viewHolder.vipContainer.setBackgroundColor(backgroundColor);
                // set vip badge
                viewHolder.vipBadgeImageView.setImageResource(ImageUtil.getVipBadgeDrawable(position - 1, context));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            // As in the settings table, the list does not scroll on its own within an enclosing
            // scrolling parent.
            recyclerView.setNestedScrollingEnabled(false); // disable nested scroll
        }

        @Override
        protected int getItemViewType(int positionStart, VipRateWrapper item) {
            // Only null selects the header type; the position argument is not consulted.
            return item == null ? VipRateHeaderViewHolder.VIEW_TYPE : VipRateViewHolder.VIEW_TYPE;
        }

        /**
         * Holds the views of one rate row; the header reuses these lookups through
         * VipRateHeaderViewHolder.
         */
        private class VipRateViewHolder extends PeasyViewHolder {
            public static final int VIEW_TYPE = 1;

            protected TextView vipLevel;
            protected TextView vipSport;
            protected TextView vipESport;
            protected TextView vipLive;
            protected TextView vipChess;
            protected TextView vip3D;
            protected TextView vipGame;
            protected TextView vipFish;
            protected TextView vipLottery;
            protected ConstraintLayout vipContainer;
            protected ConstraintLayout vipLevelContainer;
            protected TextView vipBasketBallSport;
            protected ImageView vipBadgeImageView;

            public VipRateViewHolder(@NonNull View itemView) {
                super(itemView);
                vipLevel = itemView.findViewById(R.id.vipLevel);
                vipSport = itemView.findViewById(R.id.vipSport);
                vipESport = itemView.findViewById(R.id.vipESport);
                vipLive = itemView.findViewById(R.id.vipLive);
                vipChess = itemView.findViewById(R.id.vipChess);
                vip3D = itemView.findViewById(R.id.vip3D);
                vipGame = itemView.findViewById(R.id.vipGame);
                vipFish = itemView.findViewById(R.id.vipFish);
                vipLottery = itemView.findViewById(R.id.vipLottery);
                vipContainer = itemView.findViewById(R.id.vipContainer);
                vipLevelContainer = itemView.findViewById(R.id.vipLevelContainer);
                vipBasketBallSport = itemView.findViewById(R.id.vipBasketBallSport);
                vipBadgeImageView = itemView.findViewById(R.id.vipBadgeImageView);
            }
        }

        private class VipRateHeaderViewHolder extends VipRateViewHolder {
            /**
             * Distinct from VipRateViewHolder.VIEW_TYPE, so onCreateViewHolder can choose the
             * header holder.
             */
            public static final int VIEW_TYPE = 2;

            public VipRateHeaderViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Parity test used for row striping: positions 1 and 3 are odd, and 0 and 2 are even. Only
     * non-negative adapter positions are expected, because in Java a negative odd number has a
     * remainder of -1 and would count as even.
     */
    private boolean isOdd(int position) {
        if ((position % 2) == 1) {
            return true;
        } else {
            return false;
        }
    }
}
