/*
 * Shows a referral overview for a date range: three summary totals plus a table of referred
 * players. findViewByID builds the views, sets the range from the account's registration date to
 * today, and sends the first request. The presenter passes the result or error back to
 * getKZSdkGetReferralOverviewApiResponse or getKZSdkGetReferralOverviewApiThrowable on the main
 * thread. The date-type grid, the start/end picker and the request builder all use
 * startDateCalendar and endDateCalendar, so a TODAY or LAST_30_DAYS click rewrites both calendars,
 * updates the picker and reloads. The table adapter is rebuilt for each response, with a blank
 * item first that binds as the column-title row.
 */
package com.obraro.ui.referralOverview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetReferralOverviewApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityReferralOverviewBinding;
import com.obraro.ui.CustomDatePicker.DateBoundary;
import com.obraro.util.Util;
import com.kzingsdk.entity.ReferralListItem;
import com.kzingsdk.entity.ReferralOverviewData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ReferralOverviewActivity extends AbsActivity<ReferralOverviewPresenter> implements ReferralOverviewContract.View {
    //==============================Variables======================================================
    private ActivityReferralOverviewBinding binding;
    /**
     * Replaced by a new instance on every successful response rather than updated in place.
     */
    private ReferralOverviewListAdapter referralOverviewListAdapter;
    private ReferrerOverviewDateTypeAdapter referrerOverviewDateTypeAdapter;
    /**
     * Holds the list from the last response, including the inserted header item when that list was
     * not empty.
     */
    private ArrayList<ReferralListItem> referralListItem;

    /**
     * The date type last chosen in the grid; it starts as CUSTOMIZE, matching the grid's initial
     * highlight at index 2.
     */
    private DateType selectedDate;
    /**
     * These two calendars are the range sent with every request; initCalendar, onDateSelected and
     * resetButtonForReferralOverviewActivity mutate or replace them.
     */
    private Calendar startDateCalendar, endDateCalendar;

    //==============================Override=======================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before the base onCreate runs, because findViewByID is not called from this
        // class and calls initCalendar, which calls set on these objects.
        startDateCalendar = Calendar.getInstance();
        endDateCalendar = Calendar.getInstance();
        selectedDate = DateType.CUSTOMIZE;
        referralListItem = new ArrayList<>();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void findViewByID() {
        // The order below matters: the calendars are filled before setupDatePicker hands them to
        // the picker, and the request is sent last so it uses that range.
        binding = ActivityReferralOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(findViewById(R.id.progressBar));
        initCalendar();
        initDateTypeContainer();
        initReferralOverviewListAdapter();
        setupDatePicker();
        requestGetReferralOverviewRx(true);
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_referral_overview_title);
    }

    @Override
    public ReferralOverviewPresenter createPresenter() {
        return new ReferralOverviewPresenter();
    }

    //==============================Private Methods================================================
    private ArrayList<DateType> getDateTypeList() {
        // Returns a fresh list in declaration order (TODAY, LAST_30_DAYS, CUSTOMIZE), so grid
        // position 2 is CUSTOMIZE.
        return new ArrayList<>(Arrays.asList(DateType.values()));
    }

    private void initDateTypeContainer() {
        // Building a new adapter also resets its highlighted position to its initial value of 2.
        referrerOverviewDateTypeAdapter = new ReferrerOverviewDateTypeAdapter(ReferralOverviewActivity.this, binding.rvDateSelection, getDateTypeList());
    }

    private void initReferralOverviewListAdapter() {
        // Starts empty; the first response replaces this adapter with one holding real rows.
        referralOverviewListAdapter = new ReferralOverviewListAdapter(ReferralOverviewActivity.this, binding.rvReferralOverviewList, new ArrayList<>());

    }

    /**
     * Public reset entry point: switches back to CUSTOMIZE, rebuilds the grid so its highlight
     * returns to CUSTOMIZE, reads the range currently held by the picker, and reloads.
     */
    public void resetButtonForReferralOverviewActivity() {
        if (selectedDate != null) {
            selectedDate = DateType.CUSTOMIZE;
            initDateTypeContainer();
            // The fields now point to the calendar objects the picker returns, so later TODAY or
            // LAST_30_DAYS clicks write into those objects.
            startDateCalendar = binding.startEndDatePicker.getStartDateCalendar();
            endDateCalendar = binding.startEndDatePicker.getEndDateCalendar();
            requestGetReferralOverviewRx(true);
        }
    }

    /**
     * Sets the default range: start is the registration date and end is today.
     */
    private void initCalendar() {
        Calendar dateTimeNow = Calendar.getInstance();
        Calendar regDate = Calendar.getInstance();

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // Defaults to now, so in guest mode, or when the registration date fails to parse, the
        // range starts today.
        Date regDateShort = new Date();

        if (!KZApplication.inGuestMode()) {
            String regDateString = KZApplication.getMainPageInfo().getRegDate();
            try {
                // Expects only a date such as "yyyy-MM-dd"; any other shape throws ParseException
                // and is only logged.
                regDateShort = dateFormatter.parse(regDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        regDate.setTime(regDateShort);
        // set(year, month, day) changes only the date fields and keeps the time of day the
        // calendar already had.
        startDateCalendar.set(regDate.get(Calendar.YEAR), regDate.get(Calendar.MONTH), regDate.get(Calendar.DAY_OF_MONTH));
        endDateCalendar.set(dateTimeNow.get(Calendar.YEAR), dateTimeNow.get(Calendar.MONTH), dateTimeNow.get(Calendar.DAY_OF_MONTH));
    }

    private void setupDatePicker() {
        // Must run after initCalendar; the picker is given the same calendar objects this activity
        // later mutates.
        binding.startEndDatePicker.attachWithCollapsibleLayout(binding.customCollapsibleDatePicker, true);
        binding.startEndDatePicker.setmActivity(this);
        binding.startEndDatePicker.setDateBoundary(DateBoundary.TEN_YEAR);
        binding.startEndDatePicker.setStartEndDateCalendar(startDateCalendar, endDateCalendar);
    }

    //==============================API============================================================
    private void requestGetReferralOverviewRx(boolean showLoading) {
        Timber.d("REQUEST GET REFERRAL OVERVIEW : %s", showLoading);
        // When showLoading is true, onLoading here is balanced by onFinishLoading in both response
        // callbacks.
        if (showLoading)
            onLoading();

        GetKZSdkGetReferralOverviewApi getKZSdkGetReferralOverviewApi = new GetKZSdkGetReferralOverviewApi(this);
        getKZSdkGetReferralOverviewApi.setStartDateCalendar(startDateCalendar)
                .setEndDateCalendar(endDateCalendar);

        // Hands the request to the presenter, which subscribes and routes the outcome to one of
        // the two callbacks below.
        getmPresenter().getKZSdkGetReferralOverviewApi(this,getKZSdkGetReferralOverviewApi);
    }

    //==============================Etc============================================================
    public enum DateType {
        /**
         * Each constant stores the string resource for its grid label; the grid uses declaration
         * order as position.
         */
        TODAY(R.string.history_date_today),
        LAST_30_DAYS(R.string.history_date_30_days),
        CUSTOMIZE(R.string.customize);

        public int resId;

        DateType(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Writes the range for a preset type into the shared calendars; it does not update the picker
     * or send a request.
     */
    private void onDateSelected(DateType date) {


        Calendar dateTimeNow = Calendar.getInstance();
        switch (date) {
            case TODAY:
                // Start and end both become today's date, each keeping its existing time of day.
                startDateCalendar.set(dateTimeNow.get(Calendar.YEAR), dateTimeNow.get(Calendar.MONTH), dateTimeNow.get(Calendar.DAY_OF_MONTH));
                endDateCalendar.set(dateTimeNow.get(Calendar.YEAR), dateTimeNow.get(Calendar.MONTH), dateTimeNow.get(Calendar.DAY_OF_MONTH));
                break;
            case LAST_30_DAYS:
                startDateCalendar.set(dateTimeNow.get(Calendar.YEAR), dateTimeNow.get(Calendar.MONTH), dateTimeNow.get(Calendar.DAY_OF_MONTH));
                // add rolls back across month and year limits; for example, day 10 of a month
                // becomes day 10 or 11 of the previous month, depending on its length.
                startDateCalendar.add(Calendar.DAY_OF_MONTH, -30);
                endDateCalendar.set(dateTimeNow.get(Calendar.YEAR), dateTimeNow.get(Calendar.MONTH), dateTimeNow.get(Calendar.DAY_OF_MONTH));
                break;
            case CUSTOMIZE:
                // CUSTOMIZE leaves the calendars unchanged; its range comes from the picker.
                break;
            default:
                break;

        }
    }

    @Override
    public void getKZSdkGetReferralOverviewApiResponse(ReferralOverviewData data) {
        // Empty and non-empty lists take different paths: empty shows the empty-result view,
        // non-empty gets a header row.
        referralListItem = data.getRefList();

        // Header row: an item without a player name is bound as the column titles
        if (!referralListItem.isEmpty()) {
            // Inserted only when there are rows, so an empty result shows no title row.
            referralListItem.add(0, new ReferralListItem());
        }
        referralOverviewListAdapter = new ReferralOverviewListAdapter(ReferralOverviewActivity.this, binding.rvReferralOverviewList, referralListItem);
        // The three summary fields are filled on each response no matter whether the list is
        // empty.
        binding.tvTotalFriendInvite.setText(data.getRefSummary().getTotalReferred());
        binding.tvNumberFriendInviteToday.setText(data.getRefSummary().getTodayReferred());
        binding.tvRewardEarned.setText(data.getRefSummary().getTotalRewarded());
        // These two visibility settings are mutually exclusive: either the empty-result view or
        // the table is shown.
        binding.llEmptyResult.setVisibility(data.getRefList().isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvReferralOverviewList.setVisibility(data.getRefList().isEmpty() ? View.GONE : View.VISIBLE);

        // Ends the loading state started by requestGetReferralOverviewRx.
        onFinishLoading();
    }

    @Override
    public void getKZSdkGetReferralOverviewApiThrowable(String item, Throwable throwable) {
        // On error the result is only logged; the summary, table and range keep their previous
        // values.
        Timber.d(item + "::" + throwable.getMessage());
        onFinishLoading();
    }

    //==============================Adapter========================================================
    private class ReferrerOverviewDateTypeAdapter extends PeasyRecyclerView.BasicGrid<DateType> {
        /**
         * Grid index that gets the selected style in onBindViewHolder; 2 is CUSTOMIZE, the initial
         * selection.
         */
        int datePosition = 2;

        private ReferrerOverviewDateTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<DateType> dataList) {
            // Span count 3 puts all three date types on one row.
            super(context, recyclerView, dataList, 3);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DateViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        @Override
        public void onItemClick(View view, int position, int gridPosition, DateType data, PeasyViewHolder holder) {
            super.onItemClick(view, position, gridPosition, data, holder);
            // Stores the clicked index so the next bind highlights it; notifyDataSetChanged below
            // rebinds every cell so the old highlight is cleared.
            this.datePosition = gridPosition;
            selectedDate = data;
            binding.rvDateSelection.getChildAt(datePosition).setSelected(true);
            // Choosing CUSTOMIZE only moves the highlight and sends no request; the other types
            // compute a range, show it in the picker and reload.
            if (data != DateType.CUSTOMIZE) {
                onDateSelected(selectedDate);
                // Keeps the picker in step with the range just written by onDateSelected, so it
                // shows the dates being requested.
                binding.startEndDatePicker.setStartEndDateCalendar(startDateCalendar, endDateCalendar);
                requestGetReferralOverviewRx(true);
            }
            notifyDataSetChanged();

        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, DateType data) {
            if (viewHolder instanceof DateViewHolder) {
                DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
                // Each cell takes a quarter of the screen width after 46dp is subtracted; for
                // example, a 1080px screen at density 3 gives (1080 - 138) / 4 = 235px.
                int itemWidth = (Util.getScreenWidth(getContext()) - Util.dpToPx(46)) / 4;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));
                dateViewHolder.gameContainer.setLayoutParams(layoutParams);
                dateViewHolder.gamePlatformName.setText(ReferralOverviewActivity.this.getResources().getString(data.getResId()));
                // Background and text color are chosen with the same position == datePosition
                // test, so the highlighted cell is always drawn consistently.
                dateViewHolder.gameContainer.setBackgroundResource(position == datePosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                dateViewHolder.gamePlatformName.setTextColor(
                        position == datePosition
                                ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color))
                                : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int position, DateType data) {
            // All date cells use one layout and one view type.
            return 0;
        }

        private class DateViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;
            private LinearLayout gameContainer;

            public DateViewHolder(View itemView) {
                super(itemView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gameContainer = itemView.findViewById(R.id.gameContainer);
            }
        }
    }

    private class ReferralOverviewListAdapter extends PeasyRecyclerView.VerticalList<ReferralListItem> {
        private ReferralOverviewListAdapter(Context context, RecyclerView recyclerView, ArrayList<ReferralListItem> dataList) {
            super(context, recyclerView, dataList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ItemViewHolder(inflater.inflate(R.layout.viewholder_referral_overview_list_item, parent, false));
        }

        @Override
        public void onItemClick(View view, int position, int realPosition, ReferralListItem data, PeasyViewHolder holder) {
            super.onItemClick(view, position, realPosition, data, holder);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, ReferralListItem data) {
            // Header and data rows both use ItemViewHolder, so this check passes for both view
            // types.
            if (viewHolder.isInstance(ItemViewHolder.class)) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                if (data != null) {
                    // A null player name marks the inserted header item; getItemViewType uses the
                    // same test, so header views and data views are never swapped.
                    if (data.getPlayerName() == null) {
                        // The header row gets the selected-filter theme colors for all five column
                        // backgrounds and texts.
                        itemViewHolder.referralOverviewListPlayerIdContainer.setBackgroundColor(
                                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_bg_color)));
                        itemViewHolder.referralOverviewListRegisteredTimeContainer.setBackgroundColor(
                                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_bg_color)));
                        itemViewHolder.referralOverviewListTotalDepositContainer.setBackgroundColor(
                                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_bg_color)));
                        itemViewHolder.referralOverviewListTotalValidBetAmtContainer.setBackgroundColor(
                                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_bg_color)));
                        itemViewHolder.referralOverviewListTotalRewardContainer.setBackgroundColor(
                                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_bg_color)));
                        itemViewHolder.tvPlayerId.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)));
                        itemViewHolder.tvRegisterTime.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)));
                        itemViewHolder.tvTotalDeposit.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)));
                        itemViewHolder.tvTotalValidBetAmt.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)));
                        itemViewHolder.tvTotalReward.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)));
                        itemViewHolder.tvPlayerId.setText(ReferralOverviewActivity.this.getString(R.string.referral_player_account));
                        itemViewHolder.tvRegisterTime.setText(ReferralOverviewActivity.this.getString(R.string.referral_player_register_time));
                        itemViewHolder.tvTotalDeposit.setText(ReferralOverviewActivity.this.getString(R.string.referral_player_total_deposit_amount));
                        itemViewHolder.tvTotalValidBetAmt.setText(ReferralOverviewActivity.this.getString(R.string.referral_player_total_valid_bet_amount));
                        itemViewHolder.tvTotalReward.setText(ReferralOverviewActivity.this.getString(R.string.referral_player_received_rewards));

                    } else {
                        // Created on every bind; the newline in the pattern puts the date and the
                        // time on separate lines in the cell.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat =
                                new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
                        Date temp;
                        // Registration date arrives in seconds; append "000" to get milliseconds
                        temp = new Date(Long.parseLong(data.getRegDate() + "000"));
                        itemViewHolder.tvPlayerId.setText(data.getPlayerName());
                        itemViewHolder.tvRegisterTime.setText(simpleDateFormat.format(temp));
                        // Amounts are shown exactly as the item gives them, with no formatting.
                        itemViewHolder.tvTotalDeposit.setText(data.getTotalDeposit());
                        itemViewHolder.tvTotalValidBetAmt.setText(data.getTotalValidBetAmt());
                        itemViewHolder.tvTotalReward.setText(data.getTotalReward());
                    }
                }
            }
        }

        /**
         * Header and data rows share one layout and differ only in the binding. The header gets
         * its own view type so its styled view is never reused for a data row.
         */
        @Override
        protected int getItemViewType(int position, ReferralListItem data) {
            return data != null && data.getPlayerName() == null ? 1 : 0;
        }

        /**
         * Each of the five columns has a container, which is colored only for the header, and a
         * text view, which gets either the title or the player value.
         */
        private class ItemViewHolder extends PeasyContentViewHolder {
            private final LinearLayout referralOverviewListPlayerIdContainer,
                    referralOverviewListRegisteredTimeContainer,
                    referralOverviewListTotalDepositContainer,
                    referralOverviewListTotalValidBetAmtContainer,
                    referralOverviewListTotalRewardContainer;
            private final TextView tvPlayerId, tvRegisterTime, tvTotalDeposit, tvTotalValidBetAmt, tvTotalReward;

            public ItemViewHolder(View itemView) {
                super(itemView);
                referralOverviewListPlayerIdContainer = itemView.findViewById(R.id.referralOverviewListPlayerIdContainer);
                referralOverviewListRegisteredTimeContainer = itemView.findViewById(R.id.referralOverviewListRegisteredTimeContainer);
                referralOverviewListTotalDepositContainer = itemView.findViewById(R.id.referralOverviewListTotalDepositContainer);
                referralOverviewListTotalValidBetAmtContainer = itemView.findViewById(R.id.referralOverviewListTotalValidBetAmtContainer);
                referralOverviewListTotalRewardContainer = itemView.findViewById(R.id.referralOverviewListTotalRewardContainer);
                tvPlayerId = itemView.findViewById(R.id.tvPlayerId);
                tvRegisterTime = itemView.findViewById(R.id.tvRegisterTime);
                tvTotalDeposit = itemView.findViewById(R.id.tvTotalDeposit);
                tvTotalValidBetAmt = itemView.findViewById(R.id.tvTotalValidBetAmt);
                tvTotalReward = itemView.findViewById(R.id.tvTotalReward);
            }
        }
    }
}
