/*
 * Shows a paged list of friend-referral records for a chosen date range, with a tab layout whose
 * first tab selects a different set of requested statuses and a shorter row layout than the other
 * tabs. The range comes either from the preset date tabs or from the collapsible date picker plus
 * the search button; each of these, and every tab selection, refreshes the list through
 * requestFriendRefLogRx. A refresh resets to page 1, raises a generation counter and replaces the
 * list when its response arrives, while scrolling near the end makes the adapter request the next
 * page, which is appended. The adapter draws its footer from a trailing null entry, whose spinner
 * and end-of-list text follow the showLoadMore and showNoMore flags. findViewByID must run before
 * anything else, because every other member reads the binding and the adapters it creates.
 */
package com.obraro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFriendRefLogsApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.DateTab;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.CustomDatePicker.DateBoundary;
import com.obraro.ui.adapter.DateTabAdapter;
import com.obraro.ui.custom.CollapsibleDatePickerSelector;
import com.kzingsdk.entity.FriendRefLog;
import com.kzingsdk.entity.GetFriendRefLogResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import timber.log.Timber;

public class FriendReferralRecordActivity extends AbsActivity {

    private ViewBinding binding;
    private ReferralDateTabAdapter referralDateTabAdapter;
    private ReferralRecordAdapter referralRecordAdapter;

    private GetFriendRefLogResult logResult;
    /**
     * Records gathered over all loaded pages; the adapter is always handed a copy, never this list
     * itself.
     */
    private ArrayList<FriendRefLog> refLogArrayList = new ArrayList<>();

    /**
     * One-based page number. A refresh resets it to 1, and each load-more raises it before the
     * request is sent and lowers it again when that request fails.
     */
    private int pagingCount = 1;

    /**
     * Raised on every refresh, so responses to requests made for an earlier list are ignored.
     */
    private int requestGeneration = 0;

    /**
     * Range sent with every request. Presets and the search button replace these by reference, so
     * they can be the very same objects as today, oneWeek or endDate.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    /**
     * Preset bounds, computed once by setDateTabList while the screen is built, so they do not
     * move if the screen stays open past midnight.
     */
    private Calendar today = Calendar.getInstance();
    private Calendar oneWeek = Calendar.getInstance();
    private Calendar twoWeek = Calendar.getInstance();
    private Calendar oneMonth = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();
    /**
     * Preset tab the date-tab adapter highlights; null means none is highlighted.
     */
    private DateTab selectedDate = null;

    @Override
    protected void findViewByID() {
        setTitle(R.string.friend_referral_record_title);
        setContentView(R.layout.activity_friend_referral_record);
        binding = new ViewBinding(this);

        binding.referralSearchButton.setOnClickListener(v -> {
            // Hides any running loading indicator first; the refresh below raises the generation,
            // so the older response will be ignored anyway.
            if(isLoading()) onFinishLoading();
            setStartDateCalendar((binding.startEndDatePicker.getStartDateCalendar()));
            setEndDateCalendar((binding.startEndDatePicker.getEndDateCalendar()));
            requestRecord(true);
        });

        // The record adapter gets refLogArrayList itself at first; later content always arrives as
        // copies through setContentList.
        referralDateTabAdapter = new ReferralDateTabAdapter(this, binding.referralDateTabRecyclerView, getReferralDateTab());
        referralRecordAdapter = new ReferralRecordAdapter(getApplicationContext(), binding.referralRecyclerView, refLogArrayList);

        // The list is still empty here, so the toolbar starts without the scroll flag.
        setupCollapsingToolbarLayout();
        setDateTabList();
        setupDatePicker();

        setupTabLayout();
    }

    private void setupTabLayout() {
        binding.referralTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both the requested statuses and the row view type depend on the selected tab, so
                // any selection reloads from page 1.
                requestRecord(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Clears the preset highlight, redrawing the tab strip only when something was actually
     * highlighted.
     */
    public void resetButton() {
        if (selectedDate != null) {
            selectedDate = null;
            referralDateTabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.friend_referral_record_title);
    }

    private boolean isFirstTabSelected() {
        // Tab position 0 drives both the status filter in requestFriendRefLogRx and the row view
        // type in the record adapter.
        return binding.referralTabLayout.getSelectedTabPosition() == 0;
    }

    private void setupDatePicker() {
        binding.startEndDatePicker.attachWithCollapsibleLayout(binding.customCollapsibleDatePicker);
        binding.startEndDatePicker.setmActivity(this);
        binding.startEndDatePicker.setDateBoundary(DateBoundary.TEN_YEAR);
    }

    public void setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
    }

    public void setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
    }

    public ArrayList<DateTab> getReferralDateTab() {
        // Keeps every DateTab value except ONE_MONTH, in enum order, as the preset tabs shown on
        // this screen.
        ArrayList<DateTab> referralDataTab = new ArrayList<>();
        for (DateTab dt : DateTab.values()) {
            if (!dt.equals(DateTab.ONE_MONTH)) {
                referralDataTab.add(dt);
            }
        }
        return referralDataTab;
    }

    private ArrayList<DateTab> getGiftDateTabList() {
        return new ArrayList<>(Arrays.asList(DateTab.values()));
    }

    private void setDateTabList() {
        // Sets the end to 23:59:59 of the current day so the whole of today falls inside every
        // preset range.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // Calendar is lenient, so a negative day rolls back into the previous month: on March 3 of
        // a non-leap year, day 3 - 7 = -4 becomes February 24.
        oneWeek.set(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);

        twoWeek.set(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 14, 0, 0, 0);

        // Month -1 rolls back a year the same way: in January the month index becomes December of
        // the previous year.
        oneMonth.set(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH) - 1, today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    }

    private Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    private Calendar getEndDateCalendar() {
        return endDateCalendar;
    }

    private void resetDateTypeContainer() {
        selectedDate = null;
        if (referralDateTabAdapter != null) {
            referralDateTabAdapter.notifyDataSetChanged();
        }
    }

    private void setupCollapsingToolbarLayout() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.referralCollapsingToolbarLayout.getLayoutParams();
        // The toolbar scrolls away only when more than 3 records are shown; with 3 or fewer the
        // flags are 0, so it stays fixed.
        params.setScrollFlags(refLogArrayList.size() > 3 ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL : 0);
        binding.referralCollapsingToolbarLayout.setLayoutParams(params);
    }

    private void requestRecord(boolean isRefresh) {
        // Single entry point for loading: true starts over from page 1, false asks for the next
        // page.
        requestFriendRefLogRx(isRefresh);
    }

    /**
     * Date-tab strip whose highlight is read from the activity's selectedDate rather than kept in
     * the adapter.
     */
    private class ReferralDateTabAdapter extends DateTabAdapter {

        private ReferralDateTabAdapter(Context context, RecyclerView recyclerView, ArrayList<DateTab> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected DateTab getSelectedDate() {
            return selectedDate;
        }

        @Override
        public void onItemClick(View view, int localPosition, int adapterPosition, DateTab data, PeasyViewHolder viewHolder) {
            // Each case stores the preset as the request range, mirrors it into the picker so both
            // show the same dates, then refreshes.
            selectedDate = data;
            notifyDataSetChanged();

            switch (data) {
                case TODAY:
                    setStartDateCalendar(today);
                    setEndDateCalendar(endDate);
                    binding.startEndDatePicker.setStartEndDateCalendar(today, endDate);
                    requestRecord(true);
                    break;

                case ONE_WEEK:
                    setStartDateCalendar(oneWeek);
                    setEndDateCalendar(endDate);
                    binding.startEndDatePicker.setStartEndDateCalendar(oneWeek, endDate);
                    requestRecord(true);
                    break;

                case TWO_WEEK:
                    setStartDateCalendar(twoWeek);
                    setEndDateCalendar(endDate);
                    binding.startEndDatePicker.setStartEndDateCalendar(twoWeek, endDate);
                    requestRecord(true);
                    break;

                case ONE_MONTH:
                    setStartDateCalendar(oneMonth);
                    setEndDateCalendar(endDate);
                    binding.startEndDatePicker.setStartEndDateCalendar(oneMonth, endDate);
                    requestRecord(true);
                    break;
            }
        }
    }

    /**
     * Record list whose footer is a trailing null entry; showLoadMore also serves as the guard
     * against starting a second page request while one is pending.
     */
    private class ReferralRecordAdapter extends PeasyRecyclerView.VerticalList<FriendRefLog> {

        private boolean showLoadMore = false;
        private boolean showNoMore = false;
        // Set by a failed page: only a scroll by the user asks for it again, not a layout pass.
        private boolean loadFailed = false;

        private ReferralRecordAdapter(Context context, RecyclerView recyclerView, ArrayList<FriendRefLog> contentList) {
            super(context, recyclerView, contentList);
        }

        private void setContentList(boolean isShowLoadProgress, ArrayList<FriendRefLog> refLogList, boolean isShowReachEnd) {
            // Works on a copy, so appending the footer placeholder never touches the caller's
            // list.
            ArrayList<FriendRefLog> tempRefLogList = new ArrayList<>(refLogList);
            // A trailing null entry is rendered as the load-more footer
            if (!tempRefLogList.isEmpty()) tempRefLogList.add(null);
            super.setContent(tempRefLogList);
            this.showLoadMore = isShowLoadProgress;
            this.showNoMore = isShowReachEnd;
            // Fresh content clears an earlier page failure, so the next layout pass may trigger
            // loading again.
            this.loadFailed = false;
        }

        @Override
        protected int getItemViewType(int position, FriendRefLog data) {
            // The view type is chosen at bind time from the current tab, so rows switch layout as
            // soon as the tab changes and the list is redrawn.
            if (data == null) {
                return ProgressViewHolder.VIEW_TYPE;
            } else {
                if (isFirstTabSelected()) {
                    return ReferralRecordProcessVH.VIEW_TYPE;
                } else {
                    return ReferralRecordViewHolder.VIEW_TYPE;
                }
            }
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == ReferralRecordViewHolder.VIEW_TYPE) {
                View view = inflater.inflate(R.layout.viewholder_referral_record, parent, false);
                return new ReferralRecordViewHolder(view);
            } else if (viewType == ReferralRecordProcessVH.VIEW_TYPE) {
                View view = inflater.inflate(R.layout.viewholder_referral_record, parent, false);
                return new ReferralRecordProcessVH(view);
            } else {
                View view = inflater.inflate(R.layout.viewholder_load_more_footer, parent, false);
                return new ProgressViewHolder(view);
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, FriendRefLog content) {

            // The subclass check must come first: ReferralRecordProcessVH extends
            // ReferralRecordViewHolder, so the second branch would also match it.
            if (viewHolder instanceof ReferralRecordProcessVH) {
                ReferralRecordProcessVH refVH = (ReferralRecordProcessVH) viewHolder;

                refVH.refereeAccount.setText(content.getPlayerName());
                refVH.refereeRegDate.setText(content.getRegDate());

            } else if (viewHolder instanceof ReferralRecordViewHolder) {
                ReferralRecordViewHolder refereeVH = (ReferralRecordViewHolder) viewHolder;

                refereeVH.refereeAccount.setText(content.getPlayerName());
                refereeVH.refereeRegDate.setText(content.getRegDate());

                refereeVH.refereeDepositDate.setText(content.getFirstSaveTime());
                refereeVH.refereeDepositAmount.setText(content.getFirstSaveAmount());
                refereeVH.refereeBonusAmount.setText(content.getBonusAmount());
                refereeVH.refereeBonusStatus.setText(content.getProcessStatus());

                // Four process-status texts each pick a rounded background; any other text leaves
                // the background the row already had.
                switch (content.getProcessStatus()) {
                    case "审核中":
                        refereeVH.refereeBonusStatus.setBackground(getResources().getDrawable(R.drawable.bg_rounded_status_pending));
                        break;
                    case "未达标":
                        refereeVH.refereeBonusStatus.setBackground(getResources().getDrawable(R.drawable.bg_rounded_status_failed));
                        break;
                    case "已领取":
                        refereeVH.refereeBonusStatus.setBackground(getResources().getDrawable(R.drawable.bg_rounded_status_success));
                        break;
                    case "拒绝":
                        refereeVH.refereeBonusStatus.setBackground(getResources().getDrawable(R.drawable.bg_rounded_status_failed));
                        break;
                }

            } else {
                // Everything else is the footer; with both flags false it shows neither the
                // spinner nor the end-of-list text.
                ProgressViewHolder footer = (ProgressViewHolder) viewHolder;
                Timber.d("LOAD PROGRESS :" + showLoadMore);
                Timber.d("SHOW NO MORE : " + showNoMore);
                footer.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                footer.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);

            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            super.resetItemDecorations();
        }

        @Override
        public void onViewScrolled(RecyclerView view, int dx, int dy) {
            Timber.d("ON SCROLL");
            // Loads when the last visible row is within 5 of the end: with 20 items (footer
            // included) and position 15 visible, 20 <= 15 + 5 holds.
            if (getItemCount() <= getLastVisibleItemPosition() + 5) {
                // A pending request (showLoadMore true) blocks a second one; after a failure only
                // movement with dy != 0 retries.
                if (!showLoadMore && (dy != 0 || !loadFailed)) {
                    loadData();
                }
            }
        }

        private void loadData() {
            Timber.d("LOAD DATA " + showNoMore);
            // Once a page came back empty, showNoMore stays true and stops paging until new
            // content resets it.
            if(!showNoMore) {
                // Reached only while showLoadMore is false, so this toggle turns the spinner on.
                showLoadMore = !showLoadMore;
                // Posted because this runs from a scroll callback, where RecyclerView rejects
                // change notifications made while it is scrolling or computing layout.
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                requestRecord(false);
            }
        }

        protected class ReferralRecordViewHolder extends PeasyContentViewHolder {
            /**
             * The three VIEW_TYPE values must stay distinct, since onCreateViewHolder dispatches
             * on them.
             */
            public static final int VIEW_TYPE = 0;

            protected TextView refereeAccount, refereeRegDate, refereeDepositDate, refereeDepositAmount, refereeBonusAmount, refereeBonusStatus;
            protected Group refereeProcessingGroup;

            protected ReferralRecordViewHolder(View v) {
                super(v);
                refereeAccount = v.findViewById(R.id.refereeAccount);
                refereeRegDate = v.findViewById(R.id.refereeRegDate);
                refereeDepositDate = v.findViewById(R.id.refereeDepositDate);
                refereeDepositAmount = v.findViewById(R.id.refereeDepositAmount);
                refereeBonusAmount = v.findViewById(R.id.refereeBonusAmount);
                refereeBonusStatus = v.findViewById(R.id.refereeBonusStatus);
                refereeProcessingGroup = v.findViewById(R.id.refereeProcessingGroup);
                // Full rows show the processing group (deposit and bonus fields); the first-tab
                // subclass hides it again.
                refereeProcessingGroup.setVisibility(View.VISIBLE);
            }
        }

        protected class ReferralRecordProcessVH extends ReferralRecordViewHolder {
            public static final int VIEW_TYPE = 1;

            protected ReferralRecordProcessVH(View v) {
                super(v);
                refereeProcessingGroup.setVisibility(View.GONE);
            }
        }

        private class ProgressViewHolder extends PeasyFooterViewHolder {
            public static final int VIEW_TYPE = 2;
            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View v) {
                super(v);
                pbLoadMore = v.findViewById(R.id.pbLoadMore);
                tvLoadMore = v.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(R.string.util_no_more_record);
            }
        }
    }

    private class ViewBinding extends AbsViewBindings<FriendReferralRecordActivity> {
        private TabLayout referralTabLayout;
        private CollapsibleDatePickerSelector startEndDatePicker;
        private RecyclerView referralDateTabRecyclerView;
        private LinearLayout referralSearchButton;
        private RecyclerView referralRecyclerView;
        private LinearLayout referralEmptyRecord;
        private CustomCollapsibleDatePicker customCollapsibleDatePicker;
        private CollapsingToolbarLayout referralCollapsingToolbarLayout;
        private ImageView referralEmptyImageView;

        public ViewBinding(FriendReferralRecordActivity activity) {
            super(activity);
            referralTabLayout = (TabLayout) findViewById(R.id.referralTabLayout);
            startEndDatePicker = (CollapsibleDatePickerSelector) findViewById(R.id.startEndDatePicker);
            referralDateTabRecyclerView = (RecyclerView) findViewById(R.id.referralDateTabRecyclerView);
            referralSearchButton = (LinearLayout) findViewById(R.id.referralSearchButton);
            referralRecyclerView = (RecyclerView) findViewById(R.id.referralRecyclerView);
            referralEmptyRecord = (LinearLayout) findViewById(R.id.referralEmptyRecord);
            customCollapsibleDatePicker = (CustomCollapsibleDatePicker) findViewById(R.id.customCollapsibleDatePicker);
            referralCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.referralCollapsingToolbarLayout);
            referralEmptyImageView = (ImageView) findViewById(R.id.referralEmptyImageView);

            // Registers the progress bar as the activity's loading view, shown by onLoading and
            // hidden by onFinishLoading.
            FriendReferralRecordActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    private void requestFriendRefLogRx(boolean isRefresh) {
        // A refresh restarts at page 1 and raises the generation; a load-more only advances the
        // page, keeping the generation so its response is still accepted.
        if (isRefresh) {
            pagingCount = 1;
            requestGeneration++;
            onLoading();
        } else {
            pagingCount++;
        }
        // Captured per request so the callbacks can tell whether a refresh has happened since this
        // request was sent.
        final int generation = requestGeneration;

        GetKZSdkGetFriendRefLogsApi api = new GetKZSdkGetFriendRefLogsApi(this)
                .setStartDateCalendar(startDateCalendar)
                .setEndDateCalendar(endDateCalendar)
                .setPage(pagingCount);

        // The first tab asks for statuses 0, 2 and 100, every other tab for status 1.
        if (isFirstTabSelected()) {
            api.setStatus(0).setStatus(2).setStatus(100);
        } else {
            api.setStatus(1);
        }

        addDisposable(api.execute()
                .subscribe(result -> {
                    // Drops responses from before the latest refresh, so an old page is never
                    // appended to a newer list.
                    if (generation != requestGeneration) return;
                    logResult = result;
                    ArrayList<FriendRefLog> refLogList = new ArrayList<>(logResult.getFriendRefLogList());
                    // A page with no records marks the end; its footer then shows the end-of-list
                    // text and loadData stops requesting.
                    boolean reachedEnd = refLogList.isEmpty() || refLogList.size() < 1;
                    // Refresh starts over, further pages are appended to what is already shown
                    if (isRefresh) refLogArrayList.clear();
                    refLogArrayList.addAll(refLogList);
                    // The empty layout appears only when a refresh itself returned nothing, never
                    // for an empty later page.
                    showEmptyRecordLayout(refLogList.isEmpty() && isRefresh);
                    // Passing false hides the spinner; the adapter receives a copy of the
                    // accumulated records plus the end flag.
                    referralRecordAdapter.setContentList(false, new ArrayList<>(refLogArrayList), reachedEnd);
                    setupCollapsingToolbarLayout();
                }, error -> {
                    // Only a current load-more failure is rolled back: the page number returns,
                    // the spinner hides and loadFailed waits for a real scroll. A failed refresh
                    // keeps the list already shown.
                    if (!isRefresh && generation == requestGeneration) {
                        pagingCount--;
                        referralRecordAdapter.showLoadMore = false;
                        referralRecordAdapter.loadFailed = true;
                        referralRecordAdapter.notifyDataSetChanged();
                    }
                    onFinishLoading();
                }, () -> {
                    // Completion also hides the loading indicator, including for responses ignored
                    // by the generation check.
                    onFinishLoading();
                }));
    }

    private void showEmptyRecordLayout(boolean isShow) {
        binding.referralEmptyRecord.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
