/*
 * Shows a VIP privilege screen built from three parcelable lists in the launching Intent:
 * VipSetting levels, VipSettingWater per-platform values and VipSettingRuleV2 rules. findViewByID
 * reads the lists and turns the water list into rows with a synthetic header through
 * createVipRateListItem. It hides the rate table when that yields nothing, then hands each list to
 * its own PeasyRecyclerView vertical list adapter. The settings and rate adapters both put a
 * header at position 0 and color later rows by position parity through isOdd. The rules adapter
 * numbers each rule from 1. The settings table marks its header with a null element, while the
 * rate table uses a header item holding the union of platform ids.
 */
package com.obraro.ui.VipPriviledgeDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityVipPrivilegeDetailBinding;
import com.obraro.object.VipRateListItem;
import com.obraro.util.ImageUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingRuleV2;
import com.kzingsdk.entity.VipSettingWater;
import com.kzingsdk.entity.gameplatform.GamePlatformType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class VipPrivilegeDetailActivity extends AbsActivity<VipPrivilegeDetailPresenter> implements VipPrivilegeDetailContract.View {

    private ActivityVipPrivilegeDetailBinding binding;
    private ArrayList<VipSetting> vipSettingArrayList = new ArrayList<>();
    private ArrayList<VipSettingWater> vipSettingWaterArrayList = new ArrayList<>();
    private ArrayList<VipSettingRuleV2> vipSettingRuleV2ArrayList = new ArrayList<>();
    /**
     * Intent key for the VipSetting list shown in the settings table.
     */
    public static final String EXTRA_VIP_SETTING = "EXTRA_VIP_SETTING";
    /**
     * Intent key for the VipSettingWater list feeding the rate table; findViewByID calls size() on
     * it without a null check, so the launching Intent must supply it.
     */
    public static final String EXTRA_VIP_RATE = "EXTRA_VIP_RATE";
    /**
     * Intent key for the VipSettingRuleV2 list shown as the numbered rules.
     */
    public static final String EXTRA_VIP_RULE = "EXTRA_VIP_RULE";
    BigDecimal accumulatedReward = BigDecimal.ZERO;

    /**
     * Builds the whole screen in one pass: the binding is inflated and installed as content before
     * any view lookup, then the Intent lists are read and each table gets its adapter.
     */
    @Override
    protected void findViewByID() {
        setTitle(R.string.vip_privilege_detail);
        binding = ActivityVipPrivilegeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must follow setContentView, since findViewById searches the content hierarchy that was
        // just installed.
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));

        // getParcelableArrayListExtra returns null when the key is absent, and these fields take
        // that value unchanged.
        vipSettingArrayList = getIntent().getParcelableArrayListExtra(EXTRA_VIP_SETTING);
        vipSettingWaterArrayList = getIntent().getParcelableArrayListExtra(EXTRA_VIP_RATE);
        vipSettingRuleV2ArrayList = getIntent().getParcelableArrayListExtra(EXTRA_VIP_RULE);

        // Yields either an empty list or one header plus one item per level, so an empty water
        // list is the only case that hides the rate table.
        ArrayList<VipRateListItem> rateItemList = createVipRateListItem(vipSettingWaterArrayList);


        // Only the rate table depends on its data; the settings and rules containers are made
        // visible unconditionally below.
        if (rateItemList.size() > 0) {
            binding.vipPrivilegeRateRV.setVisibility(View.VISIBLE);
        } else {
            binding.vipPrivilegeRateRV.setVisibility(View.GONE);
        }

        // Each adapter is built against its RecyclerView and is not stored in a field.
        new VipSettingAdapter(this, binding.vipPrivilegeSettingRV, vipSettingArrayList);
        new VipRateAdapter(this, binding.vipPrivilegeRateRV, rateItemList);
        new VipTncAdapter(this, binding.vipTncRecyclerView, vipSettingRuleV2ArrayList);

        binding.vipDetailSettingContainer.setVisibility(View.VISIBLE);
        binding.vipTncContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Settings table: position 0 is a header row marked by a null element, and a data row at
     * position p describes level p - 1.
     */
    private class VipSettingAdapter extends PeasyRecyclerView.VerticalList<VipSetting> {

        VipSetting previousLevel = null;

        public VipSettingAdapter(Context context, RecyclerView recyclerView, ArrayList<VipSetting> dataSets) {
            super(context, recyclerView, dataSets);
        }

        /**
         * Both view types inflate the same row layout; the header differs only in how
         * onBindViewHolder fills it.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == VipSettingHeaderViewHolder.VIEW_TYPE) {
                return new VipSettingHeaderViewHolder(inflater.inflate(R.layout.viewholder_vip_setting_list, parent, false));
            }
            return new VipSettingViewHolder(inflater.inflate(R.layout.viewholder_vip_setting_list, parent, false));
        }

        /**
         * A null element is what selects the header type, so real level data must not contain null
         * entries.
         */
        @Override
        protected int getItemViewType(int position, VipSetting data) {
            if (data == null) {
                return VipSettingHeaderViewHolder.VIEW_TYPE;
            } else {
                return VipSettingViewHolder.VIEW_TYPE;
            }
        }

        /**
         * add(0, null) changes the list object passed in before the superclass receives it; each
         * call inserts one more null, so every call adds another header row.
         */
        @Override
        public void setContent(ArrayList<VipSetting> content) {
            // a null entry at the top is rendered as the header row
            content.add(0, null);
            super.setContent(content);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            super.resetItemDecorations();

            // With nested scrolling disabled, this RecyclerView does not take part in nested
            // scrolling with a parent.
            recyclerView.setNestedScrollingEnabled(false);
        }

        /**
         * Colors are resolved from theme attributes on each bind: even positions, including 0, use
         * the even set and odd positions the odd set, and position 0 takes the header label color
         * for all text.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, VipSetting data) {
            int headerColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header_label));

            int bgColor;
            int titleColor;
            int textColor;
            // Position 1, the VIP0 row, is odd, so the first data row gets the odd colors and rows
            // alternate from there.
            if (isOdd(position)) {
                bgColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd));
                titleColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_title));
                textColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_label));
            } else {
                bgColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even));
                titleColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_title));
                textColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_label));
            }

            // The header test must come first because VipSettingHeaderViewHolder extends
            // VipSettingViewHolder, so both instanceof checks pass for a header holder.
            if (holder instanceof VipSettingHeaderViewHolder) {
                VipSettingHeaderViewHolder vipSettingHeaderViewHolder = (VipSettingHeaderViewHolder) holder;
                vipSettingHeaderViewHolder.vipContainer.setBackgroundColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header)));
                // Resource id 0 leaves the ImageView without a drawable, so the header row shows
                // no badge.
                vipSettingHeaderViewHolder.vipBadgeImageView.setImageResource(0);
                vipSettingHeaderViewHolder.vipLevel.setTextColor(position == 0 ? headerColor : titleColor);
                vipSettingHeaderViewHolder.vipSetting1.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingHeaderViewHolder.vipSetting2.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingHeaderViewHolder.vipSetting3.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingHeaderViewHolder.vipSetting4.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingHeaderViewHolder.vipSetting5.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingHeaderViewHolder.vipSetting6.setTextColor(position == 0 ? headerColor : textColor);
                // The sixth column is hidden in both branches, so the label set below is never
                // shown.
                vipSettingHeaderViewHolder.vipSetting6.setVisibility(View.GONE);

                vipSettingHeaderViewHolder.vipSetting1.setText(R.string.vip_setting_withdrawal_count);
                vipSettingHeaderViewHolder.vipSetting2.setText(R.string.vip_setting_withdrawal_amount_per_day);
                vipSettingHeaderViewHolder.vipSetting3.setText(R.string.vip_setting_level_up_bonus);
                vipSettingHeaderViewHolder.vipSetting4.setText(R.string.vip_setting_bonus_per_month);
                vipSettingHeaderViewHolder.vipSetting5.setText(R.string.vip_setting_birthday_bonus);
                vipSettingHeaderViewHolder.vipSetting6.setText(R.string.vip_setting_6);
            } else if (holder instanceof VipSettingViewHolder) {
                VipSettingViewHolder vipSettingViewHolder = (VipSettingViewHolder) holder;
                // With the header at position 0, a VipSettingViewHolder is never at position 0, so
                // data rows get the title and text colors.
                vipSettingViewHolder.vipLevel.setTextColor(position == 0 ? headerColor : titleColor);
                vipSettingViewHolder.vipSetting1.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingViewHolder.vipSetting2.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingViewHolder.vipSetting3.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingViewHolder.vipSetting4.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingViewHolder.vipSetting5.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingViewHolder.vipSetting6.setTextColor(position == 0 ? headerColor : textColor);
                vipSettingViewHolder.vipSetting6.setVisibility(View.GONE);
                // Data rows shrink the level label to size 10.
                if (position != 0) {
                    vipSettingViewHolder.vipLevel.setTextSize(10);
                }
                // %.0f rounds to a whole number with no decimal part, e.g. 50000.00 becomes
                // "50000", which the check below then shortens.
                String withdrawAmount = String.format("%.0f", data.getWithdrawDailyMaxLimit());

                // Only a trailing "000" is dropped, for the thousand-unit template ("%sK"). "50000"
                // passes "50" and "1000000" passes "1000"; "500" and "10005" are shown unchanged.
                int count = withdrawAmount.endsWith("000") ? withdrawAmount.length() - 3 : -1;

                if (count != -1) {

                    withdrawAmount = String.format(getString(R.string.vip_detail_10thousand_amount), withdrawAmount.substring(0, count));
                }

                // A withdrawal count of 0 is shown as the no-limit text rather than "0"; any other
                // count is printed as its plain value.
                vipSettingViewHolder.vipSetting1.setText(data.getWithdrawTimes().intValue() == 0 ? getString(R.string.withdraw_count_no_limit) : String.valueOf(data.getWithdrawTimes()));
                vipSettingViewHolder.vipSetting2.setText(withdrawAmount);
                vipSettingViewHolder.vipSetting3.setText(Util.getGroupFormatter().format(data.getAutoLevelReward()));
                String monthReward = Util.getGroupFormatter().format(data.getMonthReward());
                // BigDecimal compareTo ignores scale, so both 0 and 0.00 print "0"; other values
                // pass through float, e.g. 88.00 shows as "88.0".
                String birthReward = (data.getBirthReward().compareTo(BigDecimal.ZERO) == 0) ?
                        "0" : String.valueOf(data.getBirthReward().floatValue());
                vipSettingViewHolder.vipSetting4.setText(monthReward);
                vipSettingViewHolder.vipSetting5.setText(birthReward);
                // The header takes position 0, so position 1 reads "VIP0" and position 4 reads
                // "VIP3"; the badge below uses the same offset.
                vipSettingViewHolder.vipLevel.setText(String.format("VIP%s", position - 1));

                vipSettingViewHolder.vipContainer.setBackgroundColor(bgColor);
                vipSettingViewHolder.vipBadgeImageView.setImageResource(ImageUtil.getVipBadgeDrawable(position - 1, context));

                previousLevel = data;
            }
        }

        /**
         * Caches the row's views once per holder; header and data rows share these fields because
         * the header subclass adds none.
         */
        private class VipSettingViewHolder extends PeasyViewHolder {
            /**
             * Differs from the header's 2, so onCreateViewHolder and getItemViewType can tell the
             * two kinds apart.
             */
            public static final int VIEW_TYPE = 1;

            protected TextView vipLevel;
            protected TextView vipSetting1;
            protected TextView vipSetting2;
            protected TextView vipSetting3;
            protected TextView vipSetting4;
            protected TextView vipSetting5;
            protected TextView vipSetting6;
            protected View vipContainer;
            protected View vipLevelContainer;
            protected ImageView vipBadgeImageView;


            public VipSettingViewHolder(View itemView) {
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

        /**
         * Its only role is its own class and VIEW_TYPE, which onBindViewHolder checks to fill the
         * row with labels instead of level data.
         */
        private class VipSettingHeaderViewHolder extends VipSettingViewHolder {
            public VipSettingHeaderViewHolder(View itemView) {
                super(itemView);
            }

            public static final int VIEW_TYPE = 2;
        }
    }

    /**
     * Rate table fed by createVipRateListItem: position 0 is the header item, and later positions
     * are levels in Intent order, each showing one column per platform id in its own map.
     */
    private class VipRateAdapter extends PeasyRecyclerView.VerticalList<VipRateListItem> {
        /**
         * Set when position 1 binds: true if the first level is named vip0 in any letter case,
         * which shifts every rank down by one for the badge. It lives on the adapter, so later
         * rows depend on position 1 having been bound first.
         */
        private boolean hasLevelZero = false;

        public VipRateAdapter(Context context, RecyclerView recyclerView, ArrayList<VipRateListItem> dataset) {
            super(context, recyclerView, dataset);
        }

        @Override
        public void setContent(ArrayList<VipRateListItem> content) {
            super.setContent(content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == VipRateHeaderViewHolder.VIEW_TYPE) {
                return new VipRateHeaderViewHolder(inflater.inflate(R.layout.viewholder_vip_rate_list, parent, false));
            }
            return new VipRateViewHolder(inflater.inflate(R.layout.viewholder_vip_rate_list, parent, false));
        }

        /**
         * Casts every holder to VipRateViewHolder; this also works for headers, since
         * VipRateHeaderViewHolder extends it.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, VipRateListItem data) {
            HashMap<Integer, String> vipWaterMap = data.getVipSettingWater().getVipWaterMap();


            VipRateViewHolder vipRateViewHolder = (VipRateViewHolder) holder;
            // A column is shown only when this item's own map contains that platform id; the
            // header item holds every id found across levels, so it shows each column that any
            // level uses.
            vipRateViewHolder.vipSport.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.SPORT.getId())) ? View.VISIBLE : View.GONE);
            vipRateViewHolder.vipESport.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.ESPORT.getId())) ? View.VISIBLE : View.GONE);
            vipRateViewHolder.vipLive.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.LIVE.getId())) ? View.VISIBLE : View.GONE);
            vipRateViewHolder.vipChess.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.CHESS.getId())) ? View.VISIBLE : View.GONE);
            vipRateViewHolder.vipGame.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.GAME.getId())) ? View.VISIBLE : View.GONE);
            vipRateViewHolder.vipFish.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.FISHING.getId())) ? View.VISIBLE : View.GONE);
            vipRateViewHolder.vipLottery.setVisibility(vipWaterMap.containsKey(Integer.valueOf(GamePlatformType.LOTTERY.getId())) ? View.VISIBLE : View.GONE);
            // The limit column is hidden for every row even though its text is filled in below.
            vipRateViewHolder.vipLimit.setVisibility(View.GONE);

            int headerColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header_label));

            int bgColor;
            int titleColor;
            int textColor;
            if (isOdd(position)) {
                bgColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd));
                titleColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_title));
                textColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_odd_label));
            } else {
                bgColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even));
                titleColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_title));
                textColor = ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_item_even_label));
            }

            // set item text colors
            vipRateViewHolder.vipLevel.setTextColor(position == 0 ? headerColor : titleColor);
            vipRateViewHolder.vipSport.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipESport.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipLive.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipChess.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipGame.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipFish.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipLottery.setTextColor(position == 0 ? headerColor : textColor);
            vipRateViewHolder.vipLimit.setTextColor(position == 0 ? headerColor : textColor);


            // Header rows get fixed labels from string resources, and the theme header background
            // replaces the parity color.
            if (holder instanceof VipRateHeaderViewHolder) {
                vipRateViewHolder.vipContainer.setBackgroundColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_vip_table_header)));

                vipRateViewHolder.vipBadgeImageView.setVisibility(View.GONE);
                vipRateViewHolder.vipLevel.setText(getString(R.string.vip_setting_level));
                vipRateViewHolder.vipLevel.setTextSize(11);
                vipRateViewHolder.vipSport.setText(getString(R.string.vip_rate_sport));
                vipRateViewHolder.vipESport.setText(getString(R.string.vip_rate_esport));
                vipRateViewHolder.vipLive.setText(getString(R.string.vip_rate_live));
                vipRateViewHolder.vipChess.setText(getString(R.string.vip_rate_chess));
                vipRateViewHolder.vipGame.setText(getString(R.string.vip_rate_game));
                vipRateViewHolder.vipFish.setText(getString(R.string.vip_rate_fish));
                vipRateViewHolder.vipLottery.setText(getString(R.string.vip_rate_lottery));
                vipRateViewHolder.vipLimit.setText(getString(R.string.vip_privilege_bonus_limit));

            } else {

                if (position == 1) {
                    hasLevelZero = data.getVipSettingWater().getName().equalsIgnoreCase("vip0");
                }

                // Example: with levels VIP0 and VIP1 ranked "1" and "2", the badges use 0 and 1;
                // without a vip0 first level, rank "1" uses badge 1. parseInt throws on a rank
                // that is not a plain integer.
                int vipLevel = Integer.parseInt(data.getVipSettingWater().getRank()) - (hasLevelZero ? 1 : 0);
                vipRateViewHolder.vipContainer.setBackgroundColor(bgColor);
                vipRateViewHolder.vipBadgeImageView.setVisibility(View.VISIBLE);
                vipRateViewHolder.vipBadgeImageView.setImageResource(ImageUtil.getVipBadgeDrawable(vipLevel, context));

                vipRateViewHolder.vipLevel.setText(data.getVipSettingWater().getName());
                vipRateViewHolder.vipLevel.setTextSize(10);

                // The empty-string default covers an id absent from this map, whose column is
                // already hidden above.
                vipRateViewHolder.vipSport.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.SPORT.getId()), ""));
                vipRateViewHolder.vipESport.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.ESPORT.getId()), ""));
                vipRateViewHolder.vipLive.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.LIVE.getId()), ""));
                vipRateViewHolder.vipChess.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.CHESS.getId()), ""));
                vipRateViewHolder.vipGame.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.GAME.getId()), ""));
                vipRateViewHolder.vipFish.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.FISHING.getId()), ""));
                vipRateViewHolder.vipLottery.setText(vipWaterMap.getOrDefault(Integer.valueOf(GamePlatformType.LOTTERY.getId()), ""));
                vipRateViewHolder.vipLimit.setText((data.getVipSettingWater().getMaxWater()));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            super.resetItemDecorations();

            recyclerView.setNestedScrollingEnabled(false);

        }

        /**
         * Chooses the header by position rather than by data, which matches createVipRateListItem
         * placing the header item first.
         */
        @Override
        protected int getItemViewType(int position, VipRateListItem data) {
            if (position == 0) {
                return VipRateHeaderViewHolder.VIEW_TYPE;
            } else {
                return VipRateViewHolder.VIEW_TYPE;
            }
        }

        /**
         * Shared by the header and data rows of the rate table; VIEW_TYPE 1 marks a data row.
         */
        private class VipRateViewHolder extends PeasyViewHolder {
            public static final int VIEW_TYPE = 1;

            protected TextView vipLevel;
            protected TextView vipSport;
            protected TextView vipESport;
            protected TextView vipLive;
            protected TextView vipChess;
            protected TextView vipGame;
            protected TextView vipFish;
            protected TextView vipLottery;
            protected TextView vipLimit;
            protected View vipContainer;
            protected View vipLevelContainer;
            protected TextView vipBasketBallSport;
            protected ImageView vipBadgeImageView;


            public VipRateViewHolder(View itemView) {
                super(itemView);
                vipLevel = itemView.findViewById(R.id.vipLevel);
                vipSport = itemView.findViewById(R.id.vipSport);
                vipESport = itemView.findViewById(R.id.vipESport);
                vipLive = itemView.findViewById(R.id.vipLive);
                vipChess = itemView.findViewById(R.id.vipChess);
                vipGame = itemView.findViewById(R.id.vipGame);
                vipFish = itemView.findViewById(R.id.vipFish);
                vipLottery = itemView.findViewById(R.id.vipLottery);
                vipLimit = itemView.findViewById(R.id.vipLimit);
                vipContainer = itemView.findViewById(R.id.vipContainer);
                vipLevelContainer = itemView.findViewById(R.id.vipLevelContainer);
                vipBasketBallSport = itemView.findViewById(R.id.vipBasketBallSport);
                vipBadgeImageView = itemView.findViewById(R.id.vipBadgeImageView);
            }
        }

        private class VipRateHeaderViewHolder extends VipRateViewHolder {
            public static final int VIEW_TYPE = 2;

            public VipRateHeaderViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Rules list: a single view type, with each rule numbered by position from 1 and followed by
     * its title and content text.
     */
    private class VipTncAdapter extends PeasyRecyclerView.VerticalList<VipSettingRuleV2> {
        public VipTncAdapter(Context context, RecyclerView recyclerView, ArrayList<VipSettingRuleV2> dataSets) {
            super(context, recyclerView, dataSets);
        }

        /**
         * Unlike the two tables, this list leaves nested scrolling at its default.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            super.resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

            // VipRateViewHolder here resolves to the class nested in this adapter, not to the rate
            // table's holder of the same name.
            return new VipRateViewHolder(inflater.inflate(R.layout.viewholder_vip_tnc_list_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, VipSettingRuleV2 data) {
            if (holder instanceof VipRateViewHolder) {
                VipRateViewHolder vipRateViewHolder = (VipRateViewHolder) holder;

                // position + 1 numbers the first rule 1 and the second 2.
                vipRateViewHolder.vipTncItemOrderTextView.setText(String.valueOf(position + 1));
                vipRateViewHolder.vipTncItemTitleTextView.setText(data.getTitle());
                vipRateViewHolder.vipTncItemContentTextView.setText(data.getContent());
            }
        }

        /**
         * A single type 0 for every row, so onCreateViewHolder ignores viewType.
         */
        @Override
        protected int getItemViewType(int position, VipSettingRuleV2 data) {
            return 0;
        }

        private class VipRateViewHolder extends PeasyViewHolder {
            TextView vipTncItemOrderTextView;
            TextView vipTncItemTitleTextView;
            TextView vipTncItemContentTextView;

            private VipRateViewHolder(View itemView) {
                super(itemView);

                vipTncItemOrderTextView = itemView.findViewById(R.id.vipTncItemOrderTextView);
                vipTncItemTitleTextView = itemView.findViewById(R.id.vipTncItemTitleTextView);
                vipTncItemContentTextView = itemView.findViewById(R.id.vipTncItemContentTextView);
            }
        }
    }

    /**
     * For non-negative positions, 1, 3 and 5 are odd; a negative input always gives false because
     * Java's % keeps the sign, e.g. -1 % 2 is -1.
     */
    private boolean isOdd(int num) {
        return num % 2 == 1;
    }

    /**
     * Returns the same string resource that findViewByID passes to setTitle.
     */
    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.vip_privilege_detail);
    }


    /**
     * Builds the rate rows: an empty input gives an empty result; otherwise the header item comes
     * first, followed by one item per level in input order, so n levels give n + 1 items. A null
     * input throws on the size() call.
     */
    public ArrayList<VipRateListItem> createVipRateListItem(ArrayList<VipSettingWater> vipSettingWaterArrayList) {
        ArrayList<VipRateListItem> vipRateListItems = new ArrayList<>();

        if (vipSettingWaterArrayList.size() == 0) {
            return vipRateListItems;
        }

        // A set, so a platform id present in several levels reaches the header once; e.g. levels
        // with {SPORT, LIVE} and {SPORT, LOTTERY} give a header with three ids.
        HashSet<Integer> gpTypeIds = new HashSet<>();
        VipRateListItem headerItem = new VipRateListItem(new VipSettingWater(), "", "");

        for (VipSettingWater vipSettingWater : vipSettingWaterArrayList) {
            gpTypeIds.addAll(vipSettingWater.getVipWaterMap().keySet());
        }

        // header row carries every platform type found in any level
        for (int id : gpTypeIds) {
            // The values stay empty because the header only needs the keys to decide column
            // visibility; its labels come from string resources.
            headerItem.getVipSettingWater().getVipWaterMap().put(id, "");
        }

        vipRateListItems.add(headerItem);

        for (VipSettingWater vipSettingWater : vipSettingWaterArrayList) {
            VipRateListItem vipRateListItem = new VipRateListItem(vipSettingWater, "", "-");
            vipRateListItems.add(vipRateListItem);
        }

        return vipRateListItems;
    }

    @Override
    public VipPrivilegeDetailPresenter createPresenter() {
        return new VipPrivilegeDetailPresenter();
    }
}
