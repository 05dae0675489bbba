/*
 * Shows a player's referral report for a chosen time range. Two shared Calendars hold the range:
 * preset date-type buttons set them, and so do custom date and time pickers. Each request sends
 * them, with the player's currency, to the presenter, which answers through the contract
 * callbacks. Before the vertical list renders the response, an empty header entry is put at the
 * front and a null footer entry at the end. The filter panel slides open and shut, and an arrow
 * drawable on the selector label follows its state. onViewCreated sets up views and calendars
 * before the first request, so that request covers today.
 */
package com.obraro.ui.ReferrerReport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerReferralReportApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentReferrerReportBinding;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.NewDatePicker;
import com.obraro.ui.CustomDatePicker.TimePicker;
import com.obraro.ui.custom.HistoryFilter;
import com.obraro.util.Util;
import com.kzingsdk.entity.GetPlayerReferralReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class ReferrerReportFragment extends AbsFragment<ReferrerReportPresenter> implements ReferrerReportContract.View,
        DatePicker.OnDateSelectedListener,
        NewDatePicker.OnDateSelectedListener,
        TimePicker.OnTimeSelectedListener {

    /**
     * Start and end of the report range. Picker callbacks, preset buttons and setupStartEndDates
     * write to them, and requestGetPlayerReferralReportRx reads them.
     */
    private final Calendar startDateCalendar = Calendar.getInstance();
    private final Calendar endDateCalendar = Calendar.getInstance();
    private FragmentReferrerReportBinding binding;
    /**
     * Last preset picked from the grid. It starts at TODAY to match the range initCalendar sets,
     * so picking TODAY again is not treated as a change.
     */
    private HistoryFilter.DateType selectedDate = HistoryFilter.DateType.TODAY;
    private ReferrerReportAdapter referrerReportAdapter;
    private ArrayList<GetPlayerReferralReport> referralReportList = new ArrayList<>();
    /**
     * Used for the start and end date labels. The pattern includes the time of day, so the date
     * text shows a full timestamp.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Index of a date-type grid child to toggle or deselect; -1 means none is recorded, and the
     * code using it skips that case.
     */
    private int dateTypeLastIndexOfMyView = -1;
    private Calendar minDateCalendar = Calendar.getInstance();
    private Calendar maxDateCalendar = Calendar.getInstance();
    /**
     * Number of months added to the current date when setupStartEndDates fills minDateCalendar.
     */
    private int mMonthRange = 0;
    /**
     * The last label whose arrow was turned open, with the panel it opened. arrowAnimation uses
     * them to turn that arrow back when a different label is tapped.
     */
    View previousContainer;
    TextView previousView;

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        // The incoming month is taken as 1-based and shifted to Calendar's zero-based months, so 3
        // becomes index 2. This set overload changes only year, month and day, so the chosen time
        // of day is kept.
        startDateCalendar.set(year, month - 1, dayOfMonth);
        updateStartDateToggle();
    }

    @Override
    public void onNewDateSelected(int year, int month, int dayOfMonth) {
        endDateCalendar.set(year, month - 1, dayOfMonth);
        updateEndDateToggle();
    }

    @Override
    public void onTimeSelected(int hour, int minute, int second) {
        // One time picker callback serves both ends: if the start picker panel is open the time
        // goes to the start, otherwise to the end. The date fields are read back so only hour,
        // minute and second change.
        if (binding.customStartDatePickerContainer.isExpanded()) {
            startDateCalendar.set(startDateCalendar.get(Calendar.YEAR),
                    startDateCalendar.get(Calendar.MONTH),
                    startDateCalendar.get(Calendar.DAY_OF_MONTH),
                    hour,
                    minute,
                    second);
            updateStartDateToggle();
        } else {
            endDateCalendar.set(endDateCalendar.get(Calendar.YEAR),
                    endDateCalendar.get(Calendar.MONTH),
                    endDateCalendar.get(Calendar.DAY_OF_MONTH),
                    hour,
                    minute,
                    second);
            updateEndDateToggle();
        }
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToParent false because the base class receives the root view as a
        // return value and attaches it itself.
        binding = FragmentReferrerReportBinding.inflate(inflater, container, false);
        setLoadingView(binding.progressBarContainer.progressBar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the calendars must be set before the first request so it asks for today's
        // range. The list adapter is built after the request is issued, and the response callback
        // writes into it.
        initNewUi();
        initCalendar();
        initDateTypeContainer();
        multiThemeSupport();
        requestGetPlayerReferralReportRx(true);
        referrerReportAdapter = new ReferrerReportAdapter(getContext(), binding.referralReportRecordRecyclerView, new ArrayList<>());
        setupListeners();
    }

    private void containerAnimation(View v) {
        Timber.d("Height >>> " + v.getHeight());
        // A visible panel slides up by its own height while fading out, and is set to GONE only
        // when the animation ends. A hidden panel slides back to translation 0 from that offset
        // while fading in.
        if (v.getVisibility() == View.VISIBLE) {
            v.animate()
                    .translationY(0 - v.getHeight())
                    .alpha(0.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The top bar loses its themed background while the panel closes, and
                            // gets it back in the opening branch.
                            binding.topSelectionContainer.setBackgroundResource(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            v.setVisibility(View.GONE);
                            binding.shadyView.setVisibility(View.GONE);
                        }
                    });
        } else {
            v.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            binding.topSelectionContainer.setBackgroundResource(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main));
                            // Visibility is switched on at animation start, not at the end,
                            // because a GONE view would not show the slide and fade.
                            v.setVisibility(View.VISIBLE);
                            binding.shadyView.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
    }

    private void arrowAnimation(TextView textView, View v) {
        // Drawable levels run from 0 to 10000. When a different label is tapped, the previous
        // label's arrow is animated based on its own panel's state, so two arrows never both look
        // open.
        if (previousView != textView && previousView != null) {
            for (Drawable drawable : previousView.getCompoundDrawables()) {
                if (drawable != null) {
                    if (previousContainer.getVisibility() == View.VISIBLE){
                        ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    } else {
                        ObjectAnimator.ofInt(drawable, "level", 0, 10000).start();
                    }
                }
            }
        }

        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // The visibility check runs before containerAnimation changes anything, so it
                // reflects the state being left. A visible panel animates the arrow down to level
                // 0, a hidden one up to 10000. Only the opening case records the label and panel
                // for later.
                if (v.getVisibility() == View.VISIBLE){
                    ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                } else {
                    ObjectAnimator.ofInt(drawable, "level", 0, 10000).start();
                    previousView = textView;
                    previousContainer = v;
                }
            }
        }
    }

    private void initNewUi() {
        binding.startDateContainer.setOnClickListener(v -> {
            // If the picker is open, this click is about to close it, so the label text is
            // refreshed with the time chosen.
            if (binding.customStartDatePickerContainer.isExpanded()) {
                updateStartDateToggle();
            }

            binding.customStartDatePickerContainer.toggle();
        });

        binding.endDateContainer.setOnClickListener(v -> {
            if (binding.customEndDatePickerContainer.isExpanded()) {
                updateEndDateToggle();
            }

            binding.customEndDatePickerContainer.toggle();
        });

        binding.selectCustomize.setOnClickListener(view -> {
            // The arrow is animated first because it reads the panel's visibility before
            // containerAnimation toggles it.
            arrowAnimation(binding.selectCustomize, binding.collapsingToolbarLayout);
            binding.recordSelectionWallet.setVisibility(View.GONE);
            containerAnimation(binding.collapsingToolbarLayout);
        });
    }

    private void multiThemeSupport() {
        // The empty-state image comes from a theme attribute, so it follows the active theme.
        binding.noDataImg.setImageResource(Util.getResIdFromAttributesV2(getContext(), R.attr.drawable_img_empty_record));
    }

    private void initDateTypeContainer() {
        // Builds the grid of preset date buttons. The instance is not kept in a field; its click
        // handler talks back to this fragment through the outer-class members it uses.
        new ReferrerReportDateTypeAdapter(context,
                binding.dateTypeContainer,
                HistoryFilter.getHistoryFilterDates(4));
    }

    private void setupStartEndDates() {
        Calendar now = Calendar.getInstance();

        // With mMonthRange at 0, minDateCalendar is today. A negative value would move it that
        // many months back.
        now.add(Calendar.MONTH, mMonthRange);

        minDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        maxDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));

        // The custom range starts as a single day: midnight through 23:59:59 of the current start
        // date. For example, after LAST_14_DAYS the end moves back to the 14-days-ago day as well.
        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        // Both date pickers and both time pickers report to this fragment. The listener overloads
        // and the expanded check in onTimeSelected decide which calendar each value updates.
        binding.customDatePicker.setOnDateSelectedListener(this);
        binding.customEndDatePicker.setOnDateSelectedListener(this);
        binding.startEndDateContainer.setVisibility(View.VISIBLE);
        binding.referrerReportBtnContainer.setVisibility(View.VISIBLE);
        binding.startDateTimePicker.setOnTimeSelectedListener(this);
        binding.customEndTimePicker.setOnTimeSelectedListener(this);
    }

    public void resetButton() {
        // -1 means no grid child is recorded, so there is nothing to deselect.
        if (dateTypeLastIndexOfMyView != -1) {
            binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(false);
        }
    }

    private void setupListeners() {
        binding.referrerReportSearchBtn.setOnClickListener(v -> {
            // Searching always labels the selector as customize, because the range now comes from
            // the pickers, not a preset.
            binding.selectCustomize.setText(getString(HistoryFilter.DateType.CUSTOMIZE.getResId()));
            requestGetPlayerReferralReportRx(true);
        });

        binding.referrerReportCancelBtn.setOnClickListener(v -> {
            // Cancel only closes the panel. The calendars keep whatever the pickers last set.
            containerAnimation(binding.collapsingToolbarLayout);
        });
    }

    private String getStartDate() {
        Date d = startDateCalendar.getTime();
        return dateFormat.format(d);
    }

    private String getEndDate() {
        Date d = endDateCalendar.getTime();
        return dateFormat.format(d);
    }

    private String getStartTime() {
        Date d = startDateCalendar.getTime();
        return timeFormat.format(d);
    }

    private String getEndTime() {
        Date d = endDateCalendar.getTime();
        return timeFormat.format(d);
    }

    private void initCalendar() {
        Calendar now = Calendar.getInstance();
        // Today from 00:00:00 to 23:59:59, matching the initial TODAY selection.
        startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        updateDateToggle();
        // Sets the end time picker to the same 23:59:59 as endDateCalendar so the two agree before
        // the user touches them.
        binding.customEndTimePicker.setTime(23, 59, 59);
    }

    /**
     * Each preset sets start to 00:00:00 and end to 23:59:59. Day and month offsets can go below
     * range, and a lenient Calendar carries them into the previous month or year. For example, on
     * the 3rd, THIS_WEEK's day 3 - 7 = -4 resolves to a day near the end of the previous month.
     */
    private void onDateSelected(HistoryFilter.DateType dateType) {
        Calendar now = Calendar.getInstance();

        switch (dateType) {
            case TODAY:
                startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_WEEK:
                // Starts seven days back and ends today, so the range spans eight calendar days.
                startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);
                endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case YESTERDAY:
                startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
                break;
            case LAST_14_DAYS:
                startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) - 14, 0, 0, 0);
                endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_MONTH:
                startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1, 0, 0, 0);
                endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case LAST_MONTH:
                // In January the month index 0 - 1 = -1 resolves to December of the previous year.
                // The end's day comes from startDateCalendar after it has moved to last month, so
                // the range ends on that month's real last day: 28, 29, 30 or 31.
                startDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
                endDateCalendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) - 1, startDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
        }
    }

    /**
     * Refreshes the labels from the calendars. The calendars are the source of truth; the labels
     * are never read back.
     */
    private void updateDateToggle() {
        updateStartDateToggle();
        updateEndDateToggle();
    }

    private void updateStartDateToggle() {
        binding.startDateText.setText(getStartDate());
        binding.startTimeText.setText(getStartTime());
    }

    private void updateEndDateToggle() {
        binding.endDateText.setText(getEndDate());
        binding.endTimeText.setText(getEndTime());
    }

    private void requestGetPlayerReferralReportRx(boolean showLoading) {

        Timber.d("REQUEST GET HISTORY : %s", showLoading);

        // The loading view is shown only when asked. Both the success and the error callback call
        // onFinishLoading to close it.
        if (showLoading) onLoading();

        GetKZSdkGetPlayerReferralReportApi api = new GetKZSdkGetPlayerReferralReportApi(getContext());

        // The API object captures the current start and end calendars and the player's currency
        // from the application's main page info.
        api.setStartDateCalendar(startDateCalendar)
                .setEndDateCalendar(endDateCalendar)
                .setCurrency(KZApplication.getMainPageInfo().getPlayerCurrency());

        // The presenter runs the call and reports back through
        // getKZSdkGetPlayerReferralReportApiResponse or
        // getKZSdkGetPlayerReferralReportApiThrowable.
        getmPresenter().getKZSdkGetPlayerReferralReportApi(getContext(), api, showLoading);
    }

    @Override
    public ReferrerReportPresenter createPresenter() {
        return new ReferrerReportPresenter();
    }

    @Override
    public void getKZSdkGetPlayerReferralReportApiResponse(ArrayList<GetPlayerReferralReport> playerReferralReports) {
        // The list is cloned so the header insert does not change the list the presenter passed
        // in.
        referralReportList = (ArrayList<GetPlayerReferralReport>) playerReferralReports.clone();
        // An entry without a player name is rendered as the header row
        referralReportList.add(0, new GetPlayerReferralReport());
        // The empty state is judged on the list as received, so a response with only the added
        // header still shows the no-data view.
        binding.referralReportEmptyResult.setVisibility(playerReferralReports.isEmpty() ? View.VISIBLE : View.GONE);
        binding.referralReportSelectionLabel.setVisibility(playerReferralReports.isEmpty() ? View.GONE : View.VISIBLE);
        // No load-more spinner, and the no-more-records text is on. This also stops loadData from
        // changing showLoadMore from here on.
        referrerReportAdapter.setContentList(false, referralReportList, true);
        onFinishLoading();
    }

    @Override
    public void getKZSdkGetPlayerReferralReportApiThrowable(String tag, Throwable t) {
        // On failure the list and empty state are left as they were; only the loading view is
        // closed.
        Timber.d(tag + "::" + t.getMessage());
        onFinishLoading();
    }

    private class ReferrerReportAdapter extends PeasyRecyclerView.VerticalList<GetPlayerReferralReport> {

        /**
         * showLoadMore controls the footer spinner; showNoMore controls the footer's no-more text
         * and blocks loadData.
         */
        private boolean showLoadMore = false;
        private boolean showNoMore = false;

        private ReferrerReportAdapter(Context context, RecyclerView targetView, ArrayList<GetPlayerReferralReport> contentList) {
            super(context, targetView, contentList);
        }

        private void setContentList(boolean showLoadMore, ArrayList<GetPlayerReferralReport> contentList, boolean showNoMore) {
            // Works on a copy so the caller's list is not changed. A null is appended as the
            // footer marker, but only to a non-empty list. For example, 3 reports plus the header
            // give 5 items: header, 3 rows, null.
            ArrayList<GetPlayerReferralReport> tempContentList = new ArrayList<>(contentList);

            if (!tempContentList.isEmpty()) {
                tempContentList.add(null);
            }
            super.setContent(tempContentList);
            // The flags are set after setContent, and onBindViewHolder reads them when the footer
            // is bound.
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == ItemViewHolder.VIEWTYPE_CONTENT) {
                return new ItemViewHolder(inflater.inflate(R.layout.viewholder_referrer_report_list_item, parent, false));
            } else {
                return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
            }
        }

        @Override
        protected int getItemViewType(int position, GetPlayerReferralReport item) {
            // Null is the footer marker added by setContentList. Every other entry, the header
            // included, uses the content layout.
            return item != null ? ItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        public void onItemClick(View view, int itemTag, int adapterPosition, GetPlayerReferralReport content, PeasyViewHolder holder) {
            super.onItemClick(view, itemTag, adapterPosition, content, holder);

        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, GetPlayerReferralReport content) {
            if (holder.isInstance(ItemViewHolder.class)) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                if (content != null) {
                    // A null player name marks the header entry inserted by the response callback.
                    // It gets a tinted background and the column titles instead of data.
                    if (content.getPlayerName() == null) {
                        itemViewHolder.referralReportListReferrerContainer.setBackgroundColor(getResources().getColor(R.color.color_D9C4AE));
                        itemViewHolder.referralReportListRegisteredTimeContainer.setBackgroundColor(getResources().getColor(R.color.color_D9C4AE));
                        itemViewHolder.referralReportListCurrencyContainer.setBackgroundColor(getResources().getColor(R.color.color_D9C4AE));
                        itemViewHolder.referralReportListGamePlatformContainer.setBackgroundColor(getResources().getColor(R.color.color_D9C4AE));
                        itemViewHolder.referralReportListValidBetContainer.setBackgroundColor(getResources().getColor(R.color.color_D9C4AE));
                        itemViewHolder.referralReportListReferrer.setText(getString(R.string.player_referral_referrer));
                        itemViewHolder.referralReportListRegisteredTime.setText(getString(R.string.player_referral_registered_time));
                        itemViewHolder.referralReportListCurrency.setText(getString(R.string.player_referral_currency));
                        itemViewHolder.referralReportListGamePlatform.setText(getString(R.string.player_referral_gameplatform));
                        itemViewHolder.referralReportListValidBet.setText(getString(R.string.player_referral_valid_bet));
                    } else {
                        // Data rows set white backgrounds explicitly because recycled holders may
                        // have shown the tinted header before.
                        itemViewHolder.referralReportListReferrerContainer.setBackgroundColor(Color.WHITE);
                        itemViewHolder.referralReportListRegisteredTimeContainer.setBackgroundColor(Color.WHITE);
                        itemViewHolder.referralReportListCurrencyContainer.setBackgroundColor(Color.WHITE);
                        itemViewHolder.referralReportListGamePlatformContainer.setBackgroundColor(Color.WHITE);
                        itemViewHolder.referralReportListValidBetContainer.setBackgroundColor(Color.WHITE);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss");
                        // The registration date is taken as seconds: appending "000" turns it into
                        // milliseconds for Date. For example, "1700" becomes 1700000 ms. The
                        // pattern puts date and time on two lines.
                        Date resultdate = new Date(Long.parseLong(content.getRegDate() + "000"));
                        itemViewHolder.referralReportListReferrer.setText(content.getPlayerName());
                        itemViewHolder.referralReportListRegisteredTime.setText(sdf.format(resultdate));
                        itemViewHolder.referralReportListCurrency.setText(content.getCurrency());
                        itemViewHolder.referralReportListGamePlatform.setText(content.getGpName());
                        itemViewHolder.referralReportListValidBet.setText(Util.getDecimalFormatter().format(content.getBetAmt()));
                    }
                }
            }
            if (holder.isInstance(ProgressViewHolder.class)) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                // The footer shows either a spinner or the no-more text, depending on the flags
                // set by setContentList and loadData.
                progressViewHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                progressViewHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onViewScrolled(RecyclerView targetView, int dx, int dy) {
            Timber.d("ON SCROLL");
            // Fires when the last visible position is within five of the end. For example, with 20
            // items and position 15 visible, 20 <= 20 triggers it. The showLoadMore check stops
            // repeated triggers while a load is shown.
            if (getItemCount() <= getLastVisibleItemPosition() + 5) {
                if (!showLoadMore) {
                    loadData();
                }
            }
        }

        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            // Does nothing once showNoMore is true. Otherwise it flips the spinner flag and posts
            // the refresh to the RecyclerView's queue, because notifying changes during a scroll
            // callback is not allowed by RecyclerView.
            if (!showNoMore) {
                showLoadMore = !showLoadMore;
                ReferrerReportAdapter adapter = this;
                getRecyclerView().post(adapter::notifyDataSetChanged);
            }
        }

        /**
         * Holds the five report columns; each column has a container for the background and a
         * TextView for the text.
         */
        private class ItemViewHolder extends PeasyContentViewHolder {

            private final LinearLayout referralReportListReferrerContainer;
            private final LinearLayout referralReportListRegisteredTimeContainer;
            private final LinearLayout referralReportListCurrencyContainer;
            private final LinearLayout referralReportListGamePlatformContainer;
            private final LinearLayout referralReportListValidBetContainer;
            private final TextView referralReportListReferrer;
            private final TextView referralReportListRegisteredTime;
            private final TextView referralReportListCurrency;
            private final TextView referralReportListGamePlatform;
            private final TextView referralReportListValidBet;

            public ItemViewHolder(View itemView) {
                super(itemView);

                referralReportListReferrerContainer = itemView.findViewById(R.id.referralReportListReferrerContainer);
                referralReportListRegisteredTimeContainer = itemView.findViewById(R.id.referralReportListRegisteredTimeContainer);
                referralReportListCurrencyContainer = itemView.findViewById(R.id.referralReportListCurrencyContainer);
                referralReportListGamePlatformContainer = itemView.findViewById(R.id.referralReportListGamePlatformContainer);
                referralReportListValidBetContainer = itemView.findViewById(R.id.referralReportListValidBetContainer);

                referralReportListReferrer = itemView.findViewById(R.id.referralReportListReferrer);
                referralReportListRegisteredTime = itemView.findViewById(R.id.referralReportListRegisteredTime);
                referralReportListCurrency = itemView.findViewById(R.id.referralReportListCurrency);
                referralReportListGamePlatform = itemView.findViewById(R.id.referralReportListGamePlatform);
                referralReportListValidBet = itemView.findViewById(R.id.referralReportListValidBet);
            }
        }

        private class ProgressViewHolder extends PeasyFooterViewHolder {

            ProgressBar pbLoadMore;
            TextView tvLoadMore;

            ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                // The text is set once here. onBindViewHolder only decides whether it is visible.
                tvLoadMore.setText(getString(R.string.history_list_no_more_record));
            }
        }

    }

    private class ReferrerReportDateTypeAdapter extends PeasyRecyclerView.BasicGrid<HistoryFilter.DateType> {
        /**
         * Adapter position of the highlighted date button. It starts at 0, so the first option is
         * highlighted until another is tapped.
         */
        int datePosition = 0;

        private ReferrerReportDateTypeAdapter(Context context, RecyclerView targetView, ArrayList<HistoryFilter.DateType> contentList) {
            // The trailing 4 is the number of grid columns, which matches the divisor in the width
            // calculation of onBindViewHolder.
            super(context, targetView, contentList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DateViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        @Override
        protected int getItemViewType(int position, HistoryFilter.DateType item) {
            return 0;
        }

        @Override
        protected void configureRecyclerView(RecyclerView targetView) {
            super.configureRecyclerView(targetView);
            resetItemDecorations();
        }

        @Override
        public void onItemClick(View view, int itemTag, int adapterPosition, HistoryFilter.DateType content, PeasyViewHolder holder) {
            super.onItemClick(view, itemTag, adapterPosition, content, holder);

            // Records the tapped position for highlighting before any branch, so CUSTOMIZE is
            // highlighted too.
            datePosition = adapterPosition;

            if (content.equals(HistoryFilter.DateType.CUSTOMIZE)) {
                // CUSTOMIZE only opens the custom start and end pickers. No request is sent until
                // the search button is pressed.
                setupStartEndDates();
            } else {
                binding.startEndDateContainer.setVisibility(View.GONE);
                binding.referrerReportBtnContainer.setVisibility(View.GONE);

                // The recorded grid child is toggled only when the preset actually changes, and
                // only if an index was recorded.
                if (!selectedDate.equals(content)) {
                    if (dateTypeLastIndexOfMyView != -1) {
                        binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(!binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).isSelected());
                    }
                }

                selectedDate = content;
                // The calendars are set before the request, because the request reads them.
                onDateSelected(selectedDate);
                binding.selectCustomize.setText(getResources().getString(selectedDate.getResId()));
                requestGetPlayerReferralReportRx(true);
                containerAnimation(binding.collapsingToolbarLayout);
            }

            // Rebinds every button so the highlight moves to datePosition.
            notifyDataSetChanged();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, HistoryFilter.DateType content) {
            if (holder instanceof DateViewHolder) {
                DateViewHolder gamePlatformViewHolder = (DateViewHolder) holder;
                // Each button takes a quarter of the screen width minus 46dp. For example, 1080px
                // at density 3: (1080 - 138) / 4 = 235px after integer division. Each button also
                // gets a 5dp left and bottom margin.
                int gridWidth = (Util.getScreenWidth(getContext()) - Util.dpToPx(46)) / 4;
                int TOP = 0, LEFT = Util.dpToPx(5);
                int BOTTOM = Util.dpToPx(5), RIGHT = 0;
                LinearLayout.LayoutParams gameNameContainerParam = new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                gameNameContainerParam.setMargins(LEFT, TOP, RIGHT, BOTTOM);
                gamePlatformViewHolder.gameContainer.setLayoutParams(gameNameContainerParam);
                gamePlatformViewHolder.gamePlatformName.setText(getResources().getString(content.getResId()));
                // Background and text color both depend on datePosition, and the colors come from
                // theme attributes.
                gamePlatformViewHolder.gameContainer.setBackgroundResource(position == datePosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                gamePlatformViewHolder.gamePlatformName.setTextColor(position == datePosition ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        /**
         * Reuses the game-platform list item layout. Its gameContainer holds the button frame and
         * its gamePlatformName shows the date-type label.
         */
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
}
