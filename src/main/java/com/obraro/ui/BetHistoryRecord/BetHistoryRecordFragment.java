/*
 * Shows a player's bet history for one game platform over a date range, and lets the player switch
 * wallet currency. onViewCreated builds three drop-down panels (platform grid, wallet grid,
 * date-type grid with custom start/end pickers), sets today's range and sends the first request
 * through the presenter. The presenter answers in getKZSdkBetHistoriesApiResponse or
 * getKZSdkBetHistoriesApiThrowable. These either replace the accumulated list (refresh) or append
 * new bets to it (load more), then redraw the summary totals and the list adapter. Scrolling near
 * the end of the list asks for the next page by moving offset forward by pagingRequest. The two
 * range calendars, selectedGamePlatform and offset are shared by every handler and are read when
 * each request is built.
 */
package com.obraro.ui.BetHistoryRecord;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentBetHistoryRecordBinding;
import com.obraro.object.BetHistoriesInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.TrxBetHistories;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.NewDatePicker;
import com.obraro.ui.CustomDatePicker.TimePicker;
import com.obraro.ui.custom.HistoryFilter;
import com.obraro.util.Util;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.HistoryListCurrencySummary;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * Acts as the view of the bet-history contract and as the listener for three pickers. The start
 * date picker reports through onDateSelected, the end date picker through onNewDateSelected, and
 * the start time picker through onTimeSelected.
 */
public class BetHistoryRecordFragment extends AbsFragment<BetHistoryRecordPresenter> implements BetHistoryRecordContract.View, DatePicker.OnDateSelectedListener, NewDatePicker.OnDateSelectedListener, TimePicker.OnTimeSelectedListener {
    /**
     * Created in findViewById. Every handler and adapter dereferences it, so none of them may run
     * before the view is inflated.
     */
    private FragmentBetHistoryRecordBinding binding;

    /**
     * Created in onViewCreated before the first request, because the response handler calls
     * setContentList on it.
     */
    private BetHistoryRecordAdapter betHistoryRecordAdapter;

    /** Start date of filtering. */
    private final Calendar startDateCalendar = Calendar.getInstance();

    /** End date of filtering. */
    private final Calendar endDateCalendar = Calendar.getInstance();

    /**
     * Starts as TODAY to match the range set by initCalendar. The date-type click compares against
     * it to decide whether the recorded child's selected state is flipped.
     */
    private HistoryFilter.DateType selectedDate = HistoryFilter.DateType.TODAY;

    /**
     * Its gpid goes into every request. It starts as the first filtered platform and is replaced
     * by position when a platform grid item is clicked.
     */
    private KZGamePlatform selectedGamePlatform;

    /**
     * Indexed by grid position in BetHistoryGamePlatformAdapter. Its order must therefore match
     * the display-name list built in initRecyclerView, which comes from the same filter call.
     */
    private ArrayList<KZGamePlatform> gamePlatformArrayList = new ArrayList<>();

    /**
     * All bets shown so far. A refresh replaces it and a load-more page appends to it. Visibility
     * of the summary and the empty view is decided from it.
     */
    private ArrayList<TrxBetHistories> historyListItemList = new ArrayList<>();

    /**
     * Shared by item binding in the list adapter. The response handler uses its own local instance
     * with the same pattern: always two decimals, e.g. 5 becomes "5.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    // Last opened selection and its container, used for the arrow animation
    View previousContainer;
    /**
     * Set when a selection's arrow is turned open and cleared when it is turned closed, so
     * arrowAnimation can reset the previous arrow when another selection is opened.
     */
    TextView previousView;

    /**
     * Page size sent with every request. It is also the step offset moves by for each page loaded
     * or rolled back.
     */
    private final int pagingRequest = 20;
    /**
     * Starts at 1 and is reset to 1 on refresh. Each load-more advances it by pagingRequest,
     * giving 1, 21, 41 and so on. A failed load-more steps it back by pagingRequest.
     */
    private int offset = 1;

    /**
     * Pattern includes the time of day, so the date text fields show the full timestamp.
     * Constructed with only a pattern, it uses the device's default locale and time zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Gives just the time part of the same calendars for the time text fields.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * -1 means no child index is recorded. resetButton and the date-type click touch the child at
     * this index only when it is not -1.
     */
    private int dateTypeLastIndexOfMyView = -1;

    /**
     * Filled in by setupStartEndDates from today plus mMonthRange months; the time fields keep the
     * values from getInstance.
     */
    private Calendar minDateCalendar = Calendar.getInstance();
    /**
     * Filled in by setupStartEndDates with the start calendar's date when the custom range is
     * opened.
     */
    private Calendar maxDateCalendar = Calendar.getInstance();
    /**
     * Months added to today to form minDateCalendar. At 0, the minimum date is today's date.
     */
    private int mMonthRange = 0;

    public BetHistoryRecordFragment() {
        // Required empty public constructor
    }

    /**
     * The picker's month is treated as 1-based and converted to Calendar's 0-based month: a picker
     * month of 3 becomes Calendar.MARCH, which is 2. The three-field set leaves hour, minute and
     * second unchanged, so an already chosen start time survives a date change.
     */
    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        startDateCalendar.set(year, month - 1, dayOfMonth);
        updateStartDateToggle();
    }

    /**
     * Same 1-based to 0-based month conversion as the start date, applied to the end calendar. The
     * end time of day is kept.
     */
    @Override
    public void onNewDateSelected(int year, int month, int dayOfMonth) {
        endDateCalendar.set(year, month - 1, dayOfMonth);
        updateEndDateToggle();
    }

    @Override
    public void onTimeSelected(int hours, int minutes, int seconds) {
        // The start time picker reports here; the end time picker has its own listener. An
        // expanded start picker means the time belongs to the start; otherwise it goes to the end.
        if (binding.customStartDatePickerContainer.isExpanded()) {
            // Rewrites the current date fields of the start calendar so that only its time of day
            // changes.
            startDateCalendar.set(startDateCalendar.get(Calendar.YEAR),
                    startDateCalendar.get(Calendar.MONTH),
                    startDateCalendar.get(Calendar.DAY_OF_MONTH),
                    hours, minutes, seconds);
            updateStartDateToggle();
        } else {
            // Same as the start branch but on the end calendar. This runs whenever the start
            // picker container is collapsed.
            endDateCalendar.set(endDateCalendar.get(Calendar.YEAR),
                    endDateCalendar.get(Calendar.MONTH),
                    endDateCalendar.get(Calendar.DAY_OF_MONTH),
                    hours, minutes, seconds);
            updateEndDateToggle();
        }
    }

    /**
     * Inflates without attaching, and returns the root for the fragment to attach. The progress
     * bar is handed to the base class as its loading view before any request is made.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentBetHistoryRecordBinding.inflate(inflater, container, false);
        setLoadingView(binding.progressBarContainer.progressBar);
        return binding.getRoot();
    }

    /**
     * Order matters. The panels and calendars are set up before the list adapter is created, and
     * the adapter exists before the first request, whose response calls it. get(0) needs the
     * filtered platform list to hold at least one entry. The null check below only covers a null
     * first element.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initNewUi();

        // SET RECYCLERVIEW
        initRecyclerView();

        // Setup Calendar
        initCalendar();

        // Uses the same filter call as initRecyclerView, so a grid position selects the matching
        // platform here.
        gamePlatformArrayList = KZGameUtil.filterGamePlatformContainer(loadGamePlatformContainerList(), getContext());

        // Setup Date Type Container
        initDateTypeContainer();

        multiThemeSupport();

        // Starts empty. The first rows arrive through setContentList when the first response comes
        // in.
        betHistoryRecordAdapter = new BetHistoryRecordAdapter(getContext(), binding.betHistoryRecordRecyclerView, new ArrayList<>());

        selectedGamePlatform = gamePlatformArrayList.get(0);

        setupListeners();


        if (selectedGamePlatform != null) {
            // First load is a refresh: offset is reset to 1 and the loading view is shown.
            requestGetHistoryListRx(selectedGamePlatform.getGpid(), true);
        }
    }

    /**
     * Toggles a drop-down panel by its current visibility. A visible panel slides up by its own
     * height and fades out over 300 ms, then becomes GONE. A hidden panel becomes visible at the
     * start of the animation and slides back to translation 0 with full alpha. A panel hidden by
     * this method keeps its raised, transparent state while GONE, which the opening branch
     * animates back from. A panel set GONE directly elsewhere reappears at once.
     */
    private void containerAnimation(View view) {
        Timber.d("Height >>> " + view.getHeight());
        if (view.getVisibility() == View.VISIBLE) {
            view.animate()
                    .translationY(0 - view.getHeight())
                    .alpha(0)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The top bar loses its background as soon as a panel starts closing.
                            binding.topSelectionContainer.setBackgroundResource(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The dimming overlay is removed only after the slide-out finishes, so
                            // it covers the list during the whole animation.
                            view.setVisibility(View.GONE);
                            binding.shadyView.setVisibility(View.GONE);
                        }
                    });
        } else {
            view.animate()
                    .translationY(0)
                    .alpha(1)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The themed main background is applied to the top bar as a panel
                            // starts opening, together with the panel and the dimming overlay.
                            binding.topSelectionContainer.setBackgroundResource(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main));
                            view.setVisibility(View.VISIBLE);
                            binding.shadyView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
        }
    }

    /**
     * Turns the compound-drawable arrow of a selection by animating drawable level between 0 and
     * 10000. It must run before containerAnimation, because it reads the container's visibility
     * before that changes: visible means the panel is about to close.
     */
    private void arrowAnimation(TextView view, View viewContainer) {
        // Animate the arrow of the previously opened selection
        if (previousView != view && previousView != null) {
            for (Drawable drawable : previousView.getCompoundDrawables()) {
                if (drawable != null) {
                    if (previousContainer.getVisibility() == View.VISIBLE) {
                        ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    } else {
                        ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    }
                }
            }
        }
        // For the clicked selection: if its panel is about to close, the arrow goes back to level
        // 0 and nothing is remembered. Otherwise the arrow goes to 10000 and this selection
        // becomes the one to reset later.
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                // Reverse view animation if not selected
                if (viewContainer.getVisibility() == View.VISIBLE) {
                    ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    previousView = null;
                    previousContainer = null;
                } else {
                    ObjectAnimator.ofInt(drawable, "level", 0, 10000).start();
                    previousView = view;
                    previousContainer = viewContainer;
                }
            }
        }
    }

    private void initNewUi() {
        // The date and time text fields are refreshed only when this click collapses an expanded
        // picker, so they show what was picked while it was open.
        binding.startDateContainer.setOnClickListener(v -> {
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

        binding.selectAll.setOnClickListener(v -> {
            // Each of the three selections first hides the other two panels instantly, then
            // toggles its own panel with the slide animation.
            arrowAnimation(binding.selectAll, binding.recordSelectionGamePlatform);
            binding.recordSelectionWallet.setVisibility(View.GONE);
            binding.collapsingToolbarLayout.setVisibility(View.GONE);
            containerAnimation(binding.recordSelectionGamePlatform);
        });

        binding.selectWallet.setOnClickListener(v -> {
            arrowAnimation(binding.selectWallet, binding.recordSelectionWallet);
            binding.recordSelectionGamePlatform.setVisibility(View.GONE);
            binding.collapsingToolbarLayout.setVisibility(View.GONE);
            containerAnimation(binding.recordSelectionWallet);
        });

        // The wallet selection is offered only when currency switching is allowed.
        binding.selectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE : View.GONE);

        binding.selectCustomize.setOnClickListener(v -> {
            arrowAnimation(binding.selectCustomize, binding.collapsingToolbarLayout);
            binding.recordSelectionWallet.setVisibility(View.GONE);
            binding.recordSelectionGamePlatform.setVisibility(View.GONE);
            containerAnimation(binding.collapsingToolbarLayout);
        });
    }

    private void multiThemeSupport() {
        // The empty-result image is resolved from a theme attribute, so it follows the active
        // theme.
        binding.noDataImg.setImageResource(Util.getResIdFromAttributesV2(getContext(), R.attr.drawable_img_empty_bet_record));
    }

    private void initDateTypeContainer() {
        // The adapter is not kept in a field. All later work goes through its click and bind
        // callbacks.
        new BetHistoryDateTypeAdapter(context, binding.dateTypeContainer, HistoryFilter.getHistoryFilterDates(2));
    }

    /**
     * Runs when the CUSTOMIZE date type is picked. It shrinks the current range to a single day:
     * the start's date from 00:00:00 to 23:59:59. For example, after LAST_MONTH set Feb 1 to Feb
     * 28, the range becomes Feb 1 00:00:00 to Feb 1 23:59:59. It then shows the picker and button
     * rows and registers the picker listeners again, each time this type is clicked.
     */
    private void setupStartEndDates() {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.MONTH, mMonthRange);

        minDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH));
        // Takes the date of the start calendar before the start calendar is reset below.
        maxDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));
        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // The end date is copied from the start date, not kept from the previous range.
        endDateCalendar.set(startDateCalendar.get(Calendar.YEAR),
                startDateCalendar.get(Calendar.MONTH),
                startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        updateDateToggle();
        // The same object listens to both date pickers. They use separate callback methods, so
        // start and end dates stay apart.
        binding.customDatePicker.setOnDateSelectedListener(this);
        binding.customEndDatePicker.setOnDateSelectedListener(this);

        binding.startEndDateContainer.setVisibility(View.VISIBLE);
        binding.betHistoryBtnContainer.setVisibility(View.VISIBLE);

        binding.startDateTimePicker.setOnTimeSelectedListener(this);
        // The end time picker has its own listener, which always writes to the end calendar
        // whatever is expanded.
        binding.customEndTimePicker.setOnTimeSelectedListener((hours, minutes, seconds) -> {
            endDateCalendar.set(endDateCalendar.get(Calendar.YEAR),
                    endDateCalendar.get(Calendar.MONTH),
                    endDateCalendar.get(Calendar.DAY_OF_MONTH),
                    hours, minutes, seconds);
            updateEndDateToggle();
        });
    }

    /**
     * Clears the selected state of the recorded date-type child, if one is recorded.
     */
    public void resetButton(){
        if (dateTypeLastIndexOfMyView != -1){
            binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(false);
        }
    }

    private void setupListeners() {
        // Search sets the date-type label to the customize text and requests a fresh first page
        // with the range as edited in the pickers.
        binding.betHistorySearchBtn.setOnClickListener(v -> {
            binding.selectCustomize.setText(getString(HistoryFilter.DateType.CUSTOMIZE.getResId()));
            requestGetHistoryListRx(selectedGamePlatform.getGpid(), true);
        });

        // Cancel toggles the date panel, which closes it while it is open. The range stays as
        // edited.
        binding.betHistoryCancelBtn.setOnClickListener(v -> containerAnimation(binding.collapsingToolbarLayout));
    }

    /**
     * Formats with the full date-and-time pattern, so the start date field also carries the time.
     */
    private String getStartDate() {
        Date startDateTime = startDateCalendar.getTime();
        return dateFormat.format(startDateTime);
    }

    private String getEndDate() {
        Date endDateTime = endDateCalendar.getTime();
        return dateFormat.format(endDateTime);
    }

    private String getStartTime() {
        Date startDateTime = startDateCalendar.getTime();
        return timeFormat.format(startDateTime);
    }

    private String getEndTime() {
        Date endDateTime = endDateCalendar.getTime();
        return timeFormat.format(endDateTime);
    }

    /**
     * Maps each platform to its display name, in the same order, one entry per platform. This is
     * what lets a grid position index gamePlatformArrayList.
     */
    private ArrayList<String> displayGamePlatformArrayList(ArrayList<KZGamePlatform> kzGamePlatformArrayList) {
        ArrayList<String> displayGamePlatformArrayList = new ArrayList<>();
        for (KZGamePlatform kzGamePlatform : kzGamePlatformArrayList) {
            displayGamePlatformArrayList.add(kzGamePlatform.getDisplayName());
        }

        return displayGamePlatformArrayList;
    }

    private void initRecyclerView() {
        // The platform grid shows display names from the same filtered list that onViewCreated
        // stores.
        new BetHistoryGamePlatformAdapter(context, binding.recordSelectionGamePlatformList, displayGamePlatformArrayList(KZGameUtil.filterGamePlatformContainer(loadGamePlatformContainerList(), getContext())));
        // The wallet grid lists the currency balances from the application's main page info.
        new BetHistoryWalletAdapter(context, binding.recordSelectionWalletList, KZApplication.getMainPageInfo().getCurrencyBalanceList());

    }

    // Setup Calendar
    private void initCalendar() {
        Calendar currentCalendar = Calendar.getInstance();
        // Default date range is from 00:00:00 to 23:59:59 today.
        startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        // Today's from to date
        updateDateToggle();

        // The end time picker starts at 23:59:59 to match the default end of day set above.
        binding.customEndTimePicker.setTime(23, 59, 59);
    }

    /**
     * Sets both calendars for a preset range, counting from the current time. Out-of-range fields
     * rely on Calendar's default lenient normalization. On March 5 of a non-leap year,
     * LAST_14_DAYS sets day -9 of March, which becomes Feb 19. On the 1st of a month, YESTERDAY's
     * day 0 becomes the last day of the previous month. In January, LAST_MONTH's month -1 becomes
     * December of the previous year. Any type not listed, such as CUSTOMIZE, leaves both calendars
     * as they are.
     */
    private void onDateSelected(HistoryFilter.DateType dateType) {
        Calendar currentCalendar = Calendar.getInstance();

        switch (dateType) {
            case LAST_MONTH:
                startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
                // The end day is the actual length of the start calendar's month, which was just
                // set to last month. On March 10 of a non-leap year this gives Feb 1 00:00:00 to
                // Feb 28 23:59:59.
                endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH) - 1, startDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_MONTH:
                startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), 1, 0, 0, 0);
                endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case LAST_14_DAYS:
                startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH) - 14, 0, 0, 0);
                endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case YESTERDAY:
                startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
                break;
            case THIS_WEEK:
                // Covers the seven days before today through the end of today, not a calendar week
                // aligned to a weekday.
                startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);
                endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case TODAY:
                startDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                endDateCalendar.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
        }
    }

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

    /**
     * Moves offset before sending: a refresh resets it to 1, and a load-more adds pagingRequest.
     * The presenter passes isRefresh back to the response or failure callback, which decides
     * whether the list is replaced or appended to.
     */
    private void requestGetHistoryListRx(String gpId, boolean isRefresh) {
        Timber.d("REQUEST GET HISTORY : %s", isRefresh);

        if (isRefresh) {
            offset = 1;
        } else {
            offset += pagingRequest;
        }

        // Show loading only during refresh
        if (isRefresh) {
            onLoading();
        }

        // Every request carries the current range calendars, the given platform id, the current
        // offset, the fixed page size and the player currency read at call time.
        GetKZSdkBetHistoriesApi getKZSdkBetHistoriesApi = new GetKZSdkBetHistoriesApi(getContext());
        getKZSdkBetHistoriesApi
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar)
                .setParamGpId(gpId)
                .setOffset(offset)
                .setParamPage(pagingRequest)
                .setParamCurrency(KZApplication.getMainPageInfo().getPlayerCurrency());

        getmPresenter().getKZSdkBetHistoriesApi(getContext(), getKZSdkBetHistoriesApi, isRefresh);
    }

    @Override
    public BetHistoryRecordPresenter createPresenter() {
        return new BetHistoryRecordPresenter();
    }

    /**
     * Handles one page. An empty or null item list counts as no more data, which shows the
     * end-of-list footer and stops further load-more. A load-more page with nothing new leaves the
     * list untouched.
     */
    @Override
    public void getKZSdkBetHistoriesApiResponse(BetHistoriesInfo betHistoriesInfo, boolean isRefresh) {
        // Block load more if there are no more contents
        boolean noMore = betHistoriesInfo.getBetItems() == null || betHistoriesInfo.getBetItems().isEmpty();

        // If first time call
        if (isRefresh) {
            // A refresh uses the response's own list object when it has items, and a new empty
            // list otherwise.
            Timber.d("FIRST TIME CALL");
            // New List
            historyListItemList = noMore ? new ArrayList<>() : betHistoriesInfo.getBetItems();
        } else if (!noMore) {
            Timber.d("FILTER LIST");
            // Append only bets that are not listed yet
            for (TrxBetHistories trx : betHistoriesInfo.getBetItems()) {
                boolean trxExist = false;

                // Linear scan by bet number. With bets A and B listed and a page of B and C, only
                // C is appended. The cost grows with list size times page size.
                for (TrxBetHistories existTrx : historyListItemList) {
                    if (trx.getBetNo().equals(existTrx.getBetNo())) {
                        trxExist = true;
                        break;
                    }
                }

                if (!trxExist) {
                    // Add unique to list
                    historyListItemList.add(trx);
                }
            }
        }

        double totalWin = 0;
        double totalBetAmt = 0;
        double totalValidBetAmt = 0;

        String win;
        String betAmt;
        String validBetAmt;

        // Local instance shadowing the field, with the same two-decimal pattern.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        // With no per-currency summary, the top-level totals are used. Thousands separators are
        // stripped before parsing, so "1,234.5" becomes 1234.5 and is shown as "1234.50". A
        // positive win gets a "+" prefix; a negative one already carries its minus sign.
        if (betHistoriesInfo.getCurrencySummaryMap().isEmpty()) {
            totalWin = Double.parseDouble(betHistoriesInfo.getTotalWin().replaceAll(",",""));
            totalBetAmt = Double.parseDouble(betHistoriesInfo.getTotalBetAmt().replaceAll(",",""));
            totalValidBetAmt = Double.parseDouble(betHistoriesInfo.getTotalValidBetAmt().replaceAll(",",""));

            win = decimalFormat.format(totalWin);
            if (totalWin > 0) {
                win = "+" + win;
            }

            betAmt = decimalFormat.format(totalBetAmt);
            validBetAmt = decimalFormat.format(totalValidBetAmt);
        } else {
            // Defaults kept when the summary map has no entry for the player currency.
            win = "0.00";
            betAmt = "0.00";
            validBetAmt = "0.00";

            // The summary is looked up by the player currency from the main page info, the same
            // currency sent with the request.
            HistoryListCurrencySummary historyListCurrencySummary = betHistoriesInfo.getCurrencySummaryMap().get(KZApplication.getMainPageInfo().getPlayerCurrency());
            if (historyListCurrencySummary != null) {

                // Here an empty string counts as zero before parsing, unlike the top-level totals.
                totalWin = historyListCurrencySummary.getWin().isEmpty() ? 0 : Double.parseDouble(historyListCurrencySummary.getWin().replaceAll(",",""));
                totalBetAmt = historyListCurrencySummary.getBetAmt().isEmpty() ? 0 : Double.parseDouble(historyListCurrencySummary.getBetAmt().replaceAll(",",""));
                totalValidBetAmt  = historyListCurrencySummary.getValidAmt().isEmpty() ? 0 : Double.parseDouble(historyListCurrencySummary.getValidAmt().replaceAll(",",""));

                win = decimalFormat.format(totalWin);
                betAmt = decimalFormat.format(totalBetAmt);
                validBetAmt = decimalFormat.format(totalValidBetAmt);

                if (totalWin > 0) {
                    win = "+" + win;
                }
            }
        }

        binding.historyPageTotalWinTextView.setText(win);
        binding.historyPageTotalBetTextView.setText(betAmt);
        binding.historyPageTotalValidBetTextView.setText(validBetAmt);

        // Visibility follows the whole accumulated list, not just this page. A load-more that
        // returns nothing keeps the summary shown.
        binding.betHistoryBetSummary.setVisibility(historyListItemList.isEmpty() ? View.GONE : View.VISIBLE);

        binding.betHistoryEmptyResult.setVisibility(historyListItemList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.betHistorySelectionLabel.setVisibility(!historyListItemList.isEmpty() ? View.VISIBLE : View.GONE);

        // Load more
        betHistoryRecordAdapter.setContentList(false, historyListItemList, noMore);

        // Called for both refresh and load-more responses, though only a refresh showed the
        // loading view.
        onFinishLoading();
    }

    @Override
    public void getKZSdkBetHistoriesApiThrowable(String status, Throwable t) {
        Timber.d(status + "::" + t.getMessage());
        // On failure the list is left as it is; the loading indicator and any pending load-more
        // are cleared.
        if (betHistoryRecordAdapter.showLoadMore) {
            // Undoes the offset step of the failed load-more. Offset 21 goes back to 1, so the
            // next load-more asks for 21 again. Failures of a refresh do not touch offset, since
            // the next refresh resets it anyway.
            offset -= pagingRequest;
            betHistoryRecordAdapter.showLoadMore = false;
            betHistoryRecordAdapter.loadFailed = true;
            // A redraw makes the footer drop its spinner, because showLoadMore is now false.
            betHistoryRecordAdapter.notifyDataSetChanged();
        }
        onFinishLoading();
    }

    /**
     * The wallet label shows the new currency code. The wallet panel is toggled, which closes it
     * while it is open.
     */
    @Override
    public void switchCurrencySuccess(CurrencyBalance selectedCurrencyBalance) {
        binding.selectWallet.setText(selectedCurrencyBalance.getCurrency());
        containerAnimation(binding.recordSelectionWallet);
    }

    @Override
    public void switchCurrencyThrowable(Throwable e) {
        // Only logs and clears the loading view. The wallet grid keeps the position highlighted at
        // click time.
        Timber.d(e.getMessage());
        onFinishLoading();
    }

    /**
     * Vertical list of bets with one trailing null element that stands for the footer.
     * showLoadMore is true while a next page is pending and shows the spinner. showNoMore shows
     * the end-of-list text and stops further loading.
     */
    private class BetHistoryRecordAdapter extends PeasyRecyclerView.VerticalList<TrxBetHistories> {
        private boolean showLoadMore = false;
        private boolean showNoMore = false;
        // Set by a failed page: only a scroll by the user asks for it again, not a layout pass.
        private boolean loadFailed = false;

        private BetHistoryRecordAdapter(Context context, RecyclerView recyclerView, ArrayList<TrxBetHistories> elements) {
            super(context, recyclerView, elements);
        }

        /**
         * Copies the given list so that adding the null footer never changes the fragment's own
         * list. The footer is added only when there is at least one bet: three bets give four
         * rows, with the footer at position 3. Every call resets loadFailed, so scrolling can load
         * again after a success.
         */
        private void setContentList(boolean showLoadMore, ArrayList<TrxBetHistories> trxBetHistoriesArrayList, boolean showNoMore) {
            ArrayList<TrxBetHistories> dataSet = new ArrayList<>(trxBetHistoriesArrayList);
            // Load more
            if (!dataSet.isEmpty()) {
                dataSet.add(null);
            }

            super.setContent(dataSet);

            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
            this.loadFailed = false;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            // Any type other than content gets the footer layout.
            if (viewType == ItemViewHolder.VIEWTYPE_CONTENT) {
                return new ItemViewHolder(layoutInflater.inflate(R.layout.viewholder_bet_history_list_item, viewGroup, false));
            } else {
                return new ProgressViewHolder(layoutInflater.inflate(R.layout.viewholder_load_more_footer, viewGroup, false));
            }
        }

        @Override
        protected int getItemViewType(int position, TrxBetHistories element) {
            // The null footer element is the only row of footer type.
            return element != null ? ItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        public void onItemClick(View view, int section, int position, TrxBetHistories element, PeasyViewHolder viewHolder) {
            super.onItemClick(view, section, position, element, viewHolder);
            // Opens the detail dialog for the tapped bet.
            BetHistoryRecordDialog.getInstance()
                    .setContent(element)
                    .show(getFragmentManager(), "dialog");
        }

        /**
         * Binds a bet row or the footer, depending on the holder's type.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, TrxBetHistories element) {
            if (viewHolder.isInstance(ItemViewHolder.class) && element != null) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

                itemViewHolder.historyListNumber.setText(element.getBetNo());
                itemViewHolder.historyListName.setText(element.getGpType());
                itemViewHolder.historyListDateTimeView.setText(element.getBetTime());

                Drawable background = null;
                // Settle ids "1", "2" and "3" pick the success, failed and pending backgrounds and
                // show the settle name. Any other id sets a null background and leaves the label
                // text as it is.
                switch (element.getSettleId()) {
                    case "1":
                        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_status_success);
                        itemViewHolder.historyListTypeText.setText(element.getSettleName());
                        break;
                    case "2":
                        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_status_failed);
                        itemViewHolder.historyListTypeText.setText(element.getSettleName());
                        break;
                    case "3":
                        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_status_pending);
                        itemViewHolder.historyListTypeText.setText(element.getSettleName());
                        break;

                }
                itemViewHolder.historyListTypeContainer.setBackground(background);

                // Thousands separators are removed before parsing. Amounts are then shown with two
                // decimals, e.g. "1,200" becomes "1200.00".
                double amt = Double.parseDouble(element.getBetAmt().replaceAll(",", ""));
                double win = Double.parseDouble(element.getWin().replaceAll(",", ""));

                itemViewHolder.historyListAmount.setText(decimalFormat.format(amt));
                // Only a positive win gets a "+" prefix. Zero shows "0.00", and a negative win
                // keeps the format's own minus sign.
                if (win > 0) {
                    itemViewHolder.historyListWin.setText("+" + decimalFormat.format(win));
                } else if (win == 0) {
                    itemViewHolder.historyListWin.setText(decimalFormat.format(win));
                } else {
                    itemViewHolder.historyListWin.setText(decimalFormat.format(win));
                }

                if (!TextUtils.isEmpty(element.getGpImage())) {
                    // Every occurrence of "normal" in the image URL is replaced with "smallest"
                    // before loading. An empty URL loads nothing.
                    String gpImageUrl = element.getGpImage().replace("normal", "smallest");
                    ImageLoader.getInstance().displayImage(gpImageUrl, itemViewHolder.historyListImage, ImageLoaderOptions.forGamePlatform());
                }

            }

            // The footer shows the spinner while a page is pending and the end text once a page
            // came back empty. Both can be hidden, which leaves a blank footer.
            if (viewHolder.isInstance(ProgressViewHolder.class)) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                // Progress
                progressViewHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);

                // No More
                progressViewHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Adds a decoration after resetItemDecorations. Every row gets 10 dp side margins. The
         * first and last rows get no top margin, and all others get a 10 dp top margin.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int index = getChildAdapterPosition(view);
                    int margin = Util.dpToPx(10);
                    // Check for first or last item
                    if (index == 0 || index == getLastItemIndex()) {
                        // Set left and right margin
                        outRect.set(margin, 0, margin, 0);
                    } else {
                        // Set left, top and right margin
                        outRect.set(margin, margin, margin, 0);
                    }
                }
            });
        }

        /**
         * Asks for the next page when the item count is no more than the last visible position
         * plus 5. With 20 bets plus the footer (21 rows), this triggers once position 16 is
         * visible. It is skipped while a page is pending. After a failure, only a real scroll (dy
         * not 0) triggers it.
         */
        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            if (getItemCount() <= getLastVisibleItemPosition() + 5 && !showLoadMore && (dy != 0 || !loadFailed)) {
                loadData();
            }
        }

        /**
         * Does nothing once the end has been reached. The caller only calls it while showLoadMore
         * is false, so the flip turns the spinner on. The redraw is posted, because RecyclerView
         * does not allow adapter changes while it is scrolling. Any exception from building the
         * request is caught and printed.
         */
        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                showLoadMore = !showLoadMore;
                BetHistoryRecordAdapter adapter = this;
                getRecyclerView().post(adapter::notifyDataSetChanged);

                try {
                    requestGetHistoryListRx(selectedGamePlatform.getGpid(), false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Holds the views of one bet row, looked up by id once per inflated row.
         */
        private class ItemViewHolder extends PeasyContentViewHolder {
            private TextView historyListNumber;
            private ImageView historyListImage;
            private TextView historyListName;
            private TextView historyListDateTimeView;
            private View historyListTypeContainer;
            private ImageView historyListTypeIcon;
            private TextView historyListTypeText;
            private TextView historyListAmount;
            private TextView historyListWin;

            public ItemViewHolder(View view) {
                super(view);
                historyListNumber = view.findViewById(R.id.historyListNumber);
                historyListImage = view.findViewById(R.id.historyListImage);
                historyListName = view.findViewById(R.id.historyListName);
                historyListDateTimeView = view.findViewById(R.id.historyListDateTextView);
                historyListTypeContainer = view.findViewById(R.id.historyListTypeContainer);
                historyListTypeIcon = view.findViewById(R.id.historyListTypeIcon);
                historyListTypeText = view.findViewById(R.id.historyListTypeText);
                historyListAmount = view.findViewById(R.id.historyListAmount);
                historyListWin = view.findViewById(R.id.historyListWin);
            }
        }

        /**
         * The end-of-list text is set once when the footer is created. Binding only changes the
         * visibility of it and of the spinner.
         */
        private class ProgressViewHolder extends PeasyFooterViewHolder {
            ProgressBar pbLoadMore;
            TextView tvLoadMore;

            ProgressViewHolder(View v) {
                super(v);
                pbLoadMore = v.findViewById(R.id.pbLoadMore);
                tvLoadMore = v.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(getString(R.string.history_list_no_more_record));
            }
        }
    }

    /**
     * Four-column grid of platform display names. currentPosition marks the highlighted one. A
     * click selects the platform at the same index, moves the highlight, closes the panel, shows
     * the name on the selection label and requests a fresh first page.
     */
    private class BetHistoryGamePlatformAdapter extends PeasyRecyclerView.BasicGrid<String> {
        int currentPosition = 0;

        private BetHistoryGamePlatformAdapter(Context context, RecyclerView recyclerView, ArrayList<String> elements) {
            super(context, recyclerView, elements, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new GameViewHolder(layoutInflater.inflate(R.layout.viewholder_game_platform_list_item, viewGroup, false));
        }

        @Override
        public void onItemClick(View view, int section, int position, String element, PeasyViewHolder viewHolder) {
            super.onItemClick(view, section, position, element, viewHolder);
            currentPosition = position;
            selectedGamePlatform = gamePlatformArrayList.get(position);
            notifyDataSetChanged();
            containerAnimation(binding.recordSelectionGamePlatform);
            binding.selectAll.setText(element);
            requestGetHistoryListRx(selectedGamePlatform.getGpid(), true);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, String element) {
            if (viewHolder instanceof GameViewHolder) {
                GameViewHolder gameViewHolder = (GameViewHolder) viewHolder;

                // Each cell is a quarter of the screen width less 46 dp, in whole pixels. A 360 px
                // wide screen at density 1 gives (360 - 46) / 4 = 78 px, plus a 5 dp left and
                // bottom margin per cell.
                int itemWidth = (Util.getScreenWidth(getContext()) - Util.dpToPx(46)) / 4;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));
                gameViewHolder.gameContainer.setLayoutParams(layoutParams);

                gameViewHolder.gamePlatformName.setText(element);
                gameViewHolder.gameContainer.setBackgroundResource(position == currentPosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                gameViewHolder.gamePlatformName.setTextColor(position == currentPosition ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));

            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Single view type for every cell.
         */
        @Override
        protected int getItemViewType(int position, String element) {
            return 0;
        }

        private class GameViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;
            private LinearLayout gameContainer;

            public GameViewHolder(View view) {
                super(view);
                gamePlatformName = view.findViewById(R.id.gamePlatformName);
                gameContainer = view.findViewById(R.id.gameContainer);
            }
        }
    }

    /**
     * Four-column grid of date presets, with datePosition highlighted. CUSTOMIZE only opens the
     * start/end pickers and waits for the search button. Any other preset hides the pickers,
     * recomputes the range, updates the label, requests a fresh first page and closes the panel.
     * The highlight moves in both cases.
     */
    private class BetHistoryDateTypeAdapter extends PeasyRecyclerView.BasicGrid<HistoryFilter.DateType> {
        int datePosition = 0;

        private BetHistoryDateTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<HistoryFilter.DateType> elements) {
            super(context, recyclerView, elements, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new DateViewHolder(layoutInflater.inflate(R.layout.viewholder_game_platform_list_item, viewGroup, false));
        }

        @Override
        public void onItemClick(View view, int section, int position, HistoryFilter.DateType element, PeasyViewHolder viewHolder) {
            super.onItemClick(view, section, position, element, viewHolder);
            datePosition = position;
            if (element.equals(HistoryFilter.DateType.CUSTOMIZE)) {
                setupStartEndDates();
            } else {
                binding.startEndDateContainer.setVisibility(View.GONE);
                binding.betHistoryBtnContainer.setVisibility(View.GONE);

                // Flips the recorded child's selected state only when a different preset is picked
                // and a child index is recorded.
                if (!selectedDate.equals(element) && dateTypeLastIndexOfMyView != -1) {
                    binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(!binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).isSelected());
                }
                selectedDate = element;
                onDateSelected(selectedDate);
                binding.selectCustomize.setText(BetHistoryRecordFragment.this.getResources().getString(selectedDate.getResId()));
                requestGetHistoryListRx(selectedGamePlatform.getGpid(), true);
                containerAnimation(binding.collapsingToolbarLayout);
            }

            notifyDataSetChanged();

        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, HistoryFilter.DateType element) {
            if (viewHolder instanceof DateViewHolder) {
                DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;

                int itemWidth = (Util.getScreenWidth(getContext()) - Util.dpToPx(46)) / 4;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));
                dateViewHolder.gameContainer.setLayoutParams(layoutParams);

                // Cell text comes from the preset's string resource, in the fragment's resources.
                dateViewHolder.gamePlatformName.setText(BetHistoryRecordFragment.this.getResources().getString(element.getResId()));
                dateViewHolder.gameContainer.setBackgroundResource(position == datePosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                dateViewHolder.gamePlatformName.setTextColor(position == datePosition ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int position, HistoryFilter.DateType element) {
            return 0;
        }

        private class DateViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;
            private LinearLayout gameContainer;

            public DateViewHolder(View view) {
                super(view);
                gamePlatformName = view.findViewById(R.id.gamePlatformName);
                gameContainer = view.findViewById(R.id.gameContainer);
            }
        }
    }

    /**
     * Four-column grid of wallet currencies. A click moves the highlight at once and asks the
     * presenter to switch currency. The outcome arrives in switchCurrencySuccess or
     * switchCurrencyThrowable.
     */
    private class BetHistoryWalletAdapter extends PeasyRecyclerView.BasicGrid<CurrencyBalance> {
        int walletPosition = 0;

        private BetHistoryWalletAdapter(Context context, RecyclerView recyclerView, ArrayList<CurrencyBalance> elements) {
            super(context, recyclerView, elements, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new WalletViewHolder(layoutInflater.inflate(R.layout.viewholder_game_platform_list_item, viewGroup, false));
        }

        @Override
        public void onItemClick(View view, int section, int position, CurrencyBalance element, PeasyViewHolder viewHolder) {
            super.onItemClick(view, section, position, element, viewHolder);
            walletPosition = position;
            getmPresenter().switchCurrency(BetHistoryRecordFragment.this.context, element);
            notifyDataSetChanged();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, CurrencyBalance element) {
            if (viewHolder instanceof WalletViewHolder) {
                WalletViewHolder walletViewHolder = (WalletViewHolder) viewHolder;

                int itemWidth = (Util.getScreenWidth(getContext()) - Util.dpToPx(46)) / 4;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));
                walletViewHolder.gameContainer.setLayoutParams(layoutParams);

                // Crypto currencies show only their code. Others show the symbol, a space and the
                // code, e.g. "$" and "USD" give "$ USD".
                String displayName = element.isCrypto() ? element.getCurrency() : (element.getSymbol() + " " + element.getCurrency());
                walletViewHolder.gamePlatformName.setText(displayName);
                walletViewHolder.gameContainer.setBackgroundResource(position == walletPosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                walletViewHolder.gamePlatformName.setTextColor(position == walletPosition ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int position, CurrencyBalance element) {
            return 0;
        }

        /**
         * Reuses the platform cell layout, so it looks up the same two views by id.
         */
        private class WalletViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;
            private LinearLayout gameContainer;

            public WalletViewHolder(View view) {
                super(view);
                gamePlatformName = view.findViewById(R.id.gamePlatformName);
                gameContainer = view.findViewById(R.id.gameContainer);
            }
        }
    }

}
