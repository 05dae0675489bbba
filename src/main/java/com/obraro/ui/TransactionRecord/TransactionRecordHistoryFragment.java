/*
 * Lists the user's deposit, withdrawal or transfer records for a chosen date range, loading them
 * one page at a time through the presenter into a vertical list that ends in a footer row. Three
 * small grids act as filter panels for record type, preset date range and wallet. Picking a type
 * or a preset rewrites the shared start and end calendars and asks for the first page again. Each
 * request method reads selectedType, pagingCount and the two calendars, and the presenter's
 * response callbacks write the per-type lists and the success total. Scrolling near the end of the
 * list asks for the next page, and a failure callback moves the offset back.
 */
package com.obraro.ui.TransactionRecord;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawRecordsApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentTransactionRecordHistoryBinding;
import com.obraro.object.BonusReturnInfo;
import com.obraro.object.TrxDeposit;
import com.obraro.object.TrxTransfer;
import com.obraro.object.TrxWithdraw;
import com.obraro.object.game.KZSerializable;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.NewDatePicker;
import com.obraro.ui.CustomDatePicker.TimePicker;
import com.obraro.ui.custom.HistoryFilter;
import com.obraro.util.Util;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.GetDepositRecordResult;
import com.kzingsdk.entity.GetWithdrawRecordResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Serves as the view side of TransactionRecordPresenter, reached through getmPresenter(), and also
 * listens to the start date picker, the end date picker and the shared time picker callback.
 */
public class TransactionRecordHistoryFragment extends AbsFragment<TransactionRecordPresenter>
        implements TransactionRecordContract.View,
        DatePicker.OnDateSelectedListener, NewDatePicker.OnDateSelectedListener,
        TimePicker.OnTimeSelectedListener {

    /**
     * Set in findViewById and set to null in onDestroy; every view read or write in this class
     * goes through it, so it must only be used between those two calls.
     */
    private FragmentTransactionRecordHistoryBinding binding;
    private TransactionRecordAdapter transactionRecordAdapter;
    /**
     * Start of the query range. It is passed as it stands into every record request, so a change
     * from a picker or a preset only takes effect when the next request is built.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    /**
     * End of the query range, paired with startDateCalendar. initCalendar and the presets put it
     * at 23:59:59 so that the whole last day is included.
     */
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Chooses which record API requestGetRecordsRx calls and which list filterResponseList merges
     * into. It is also the view type of record rows, and it lets a late next-page response for an
     * older type be dropped.
     */
    private TransactionType selectedType = TransactionType.DEPOSIT;
    /**
     * Last preset applied from the date grid. It starts as TODAY, which matches the range
     * initCalendar sets up.
     */
    private HistoryFilter.DateType selectedDate = HistoryFilter.DateType.TODAY;

    /**
     * Loaded records for each type as the fragment sees them. The list adapter keeps its own
     * copies, each with a trailing null footer entry.
     */
    private ArrayList<TrxDeposit> depositList = new ArrayList<>();
    private ArrayList<TrxWithdraw> withdrawList = new ArrayList<>();
    private ArrayList<TrxTransfer> transferList = new ArrayList<>();
    private ArrayList<BonusReturnInfo> bonusReturnListItemList = new ArrayList<>();
    /**
     * Offset of the page most recently asked for: 0 for a first page, then 20, 40 and so on for
     * each next page. A failed next page takes it back one step.
     */
    private int pagingCount = 0;

    /**
     * Page size sent with every request. It is also the test for the last page: a response with
     * fewer than 20 rows sets showNoMore.
     */
    final int pagingRequest = 20;
    /**
     * Success total shown above the list. A first page replaces it, and each next page adds its
     * own amount to it.
     */
    private BigDecimal totalSuccessAmount = BigDecimal.ZERO;

    /**
     * Used both to show the start and end texts and to parse each record's created string in the
     * list adapter. A created string that doesn't follow this pattern ends up as an empty date and
     * time cell.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Time-only pattern for the start and end time texts.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Arrow label of the filter panel that arrowAnimation last opened, or null when none is open.
     */
    TextView previousView;
    /**
     * Panel that belongs to previousView. arrowAnimation reads it to judge whether that panel is
     * still showing.
     */
    View previousContainer;
    /**
     * Index of a child in dateTypeContainer whose selected state is flipped. The value -1 means no
     * index, and both users of this field do nothing when it holds -1.
     */
    private int dateTypeLastIndexOfMyView = -1;
    /**
     * Two-decimal pattern for amounts, so "1500" is shown as "1500.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Lower and upper bounds worked out by setupStartEndDates for the custom range.
     */
    private Calendar minDateCalendar = Calendar.getInstance();
    private Calendar maxDateCalendar = Calendar.getInstance();
    /**
     * Month offset added to today's date to get minDateCalendar. At 0 the lower bound is today.
     */
    private int mMonthRange = 0;

    /**
     * The arguments bundle is empty; the class takes no creation parameters.
     */
    public static TransactionRecordHistoryFragment newInstance() {
        Bundle args = new Bundle();
        TransactionRecordHistoryFragment fragment = new TransactionRecordHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TransactionRecordPresenter createPresenter() {
        return new TransactionRecordPresenter();
    }

    /**
     * Builds the whole view. The loading view is registered first so that any onLoading call can
     * find it. initCalendar runs after the views exist because it writes to the date and time
     * texts. The first load is left to onViewCreated.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTransactionRecordHistoryBinding.inflate(inflater, container, false);
        setLoadingView(binding.getRoot().findViewById(R.id.progressBar));

        initNewUi();
        initRecyclerView();
        initCalendar();
        initListener();

        multiThemeSupport();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the layout is built, using the default DEPOSIT type and today's
        // full-day range, and shows the loading view.
        requestGetRecordsRx(true);
    }

    private void multiThemeSupport() {
        // Takes the empty-state image from the current theme attribute, so each theme can supply
        // its own picture.
        binding.noDataImg.setImageResource(Util.getResIdFromAttributesV2(getContext(), R.attr.drawable_img_empty_record));
    }

    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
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
        if (binding.customStartDatePickerContainer.isExpanded()) {
            startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DATE), hour, minute, second);
            updateStartDateToggle();
        } else {
            endDateCalendar.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DATE), hour, minute, second);
            updateEndDateToggle();
        }
    }

    /**
     * Declaration order sets the order of the type grid. The ordinal also becomes the list's row
     * view type, from 0 to 2.
     */
    public enum TransactionType {
        DEPOSIT(R.string.history_type_deposit),
        TRANSFER(R.string.history_type_transfer),
        WITHDRAW(R.string.history_type_withdraw),
        ;

        public int resId;

        TransactionType(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Returns a fresh mutable list, because the grid takes an ArrayList and Arrays.asList on its
     * own is fixed-size.
     */
    private ArrayList<TransactionType> getTransactionTypes() {
        return new ArrayList<>(Arrays.asList(TransactionType.values()));
    }

    /**
     * The three filter adapters are handed their RecyclerViews and are not kept in fields. The
     * wallet grid shows the currency balances from the main page info held by KZApplication.
     */
    private void initRecyclerView() {

        new TransactionHistoryGamePlatformAdapter(context, binding.recordSelectionGamePlatformList, getTransactionTypes());
        new TransactionHistoryDateTypeAdapter(context, binding.dateTypeContainer, HistoryFilter.getHistoryFilterDates(3));
        new TransactionHistoryWalletAdapter(context, binding.recordSelectionWalletList, KZApplication.getMainPageInfo().getCurrencyBalanceList());

        // The record list starts with no rows and is filled by the response callbacks through its
        // set...List methods.
        transactionRecordAdapter = new TransactionRecordAdapter(getContext(), binding.transactionRecordRecyclerView, new ArrayList<>());
    }

    /**
     * Start as "yyyy-MM-dd HH:mm:ss". The same text is shown in startDateText, and the time part
     * again in startTimeText.
     */
    private String getStartDate() {
        Date date = startDateCalendar.getTime();
        return dateFormat.format(date);
    }

    /**
     * End as a full date-time string for endDateText.
     */
    private String getEndDate() {
        Date date = endDateCalendar.getTime();
        return dateFormat.format(date);
    }

    /**
     * Time part of the start only, for startTimeText.
     */
    private String getStartTime() {
        Date date = startDateCalendar.getTime();
        return timeFormat.format(date);
    }

    /**
     * Time part of the end only, for endTimeText.
     */
    private String getEndTime() {
        Date date = endDateCalendar.getTime();
        return timeFormat.format(date);
    }

    /**
     * Toggles a filter panel. A visible panel slides up by its own height while fading to alpha 0,
     * and it becomes GONE together with the shade view only when the animation ends. A hidden
     * panel is made visible together with the shade at the start, then slides back to 0 and alpha
     * 1. Calling it twice therefore opens and then closes. The top bar background is cleared while
     * closing and set to the theme's main background while opening.
     */
    private void containerAnimation(View view) {
        Timber.d("Height >>> " + view.getHeight());
        if (view.getVisibility() == View.VISIBLE) {
            view.animate().translationY(0 - view.getHeight()).alpha(0).setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            binding.topSelectionContainer.setBackgroundResource(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The panel is hidden only at the end, so the slide-up can still be
                            // seen.
                            view.setVisibility(View.GONE);
                            binding.shadyView.setVisibility(View.GONE);
                        }
                    });
        } else {
            view.animate()
                    .translationY(0).alpha(1)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            binding.topSelectionContainer.setBackgroundResource(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main));
                            // It has to be visible before it moves, or the slide-down would not
                            // show.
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
     * Keeps at most one filter arrow open. Drawable levels run from 0 to 10000, and here 10000
     * marks an open panel and 0 a closed one. If a different arrow was open before, it is turned
     * back first.
     */
    private void arrowAnimation(TextView tvArrow, View previousContainer) {
        // Only an arrow that belongs to a different panel is turned back. Pressing the same arrow
        // again goes straight to the toggle below.
        if (previousView != tvArrow) {
            if (previousView != null) {
                for (Drawable drawables : previousView.getCompoundDrawables()) {
                    if (drawables != null) {
                        if (this.previousContainer.getVisibility() == View.VISIBLE) {
                            ObjectAnimator.ofInt(drawables, "level", 10000, 0).start();
                        } else {
                            ObjectAnimator.ofInt(drawables, "level", 10000, 0).start();
                        }
                    }
                }
            }
        }
        // Panel visibility is read before the caller runs containerAnimation, so VISIBLE means
        // this press closes the panel: the arrow goes from level 10000 to 0 and the tracking is
        // cleared. Otherwise the arrow rotates open and this arrow and panel are recorded.
        for (Drawable drawable : tvArrow.getCompoundDrawables()) {
            if (drawable != null) {
                if (previousContainer.getVisibility() == View.VISIBLE) {
                    ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    previousView = null;
                    this.previousContainer = null;
                } else {
                    ObjectAnimator.ofInt(drawable, "level", 0, 10000).start();
                    previousView = tvArrow;
                    this.previousContainer = previousContainer;
                }
            }

        }
    }

    /**
     * Wires the tap handlers for the date containers and the three filter buttons.
     */
    private void initNewUi() {

        binding.startDateContainer.setOnClickListener(v -> {
            // Expanded is checked before toggle, so the texts are refreshed exactly when a picker
            // closes and show the chosen values.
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

        // In each filter button handler the arrow goes first, so it reads the panel's state before
        // the toggle. The other two panels are then hidden at once without animation, and only
        // this panel is animated. That keeps at most one panel open.
        binding.selectAll.setOnClickListener(v -> {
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

        // The wallet filter appears only when switching currency is allowed. When it is hidden,
        // its panel can't be opened from here.
        binding.selectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE : View.GONE);

        binding.selectCustomize.setOnClickListener(v -> {
            arrowAnimation(binding.selectCustomize, binding.collapsingToolbarLayout);
            binding.recordSelectionWallet.setVisibility(View.GONE);
            binding.recordSelectionGamePlatform.setVisibility(View.GONE);
            containerAnimation(binding.collapsingToolbarLayout);
        });
    }

    /**
     * Deselects the date grid child stored in dateTypeLastIndexOfMyView. At -1 it does nothing.
     */
    public void resetButton() {
        if (dateTypeLastIndexOfMyView != -1) {
            binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(false);
        }
    }

    /**
     * Search labels the date button with the CUSTOMIZE text and asks for a first page with
     * whatever the two calendars hold now. The panel is left as it is. Cancel only toggles the
     * panel and leaves the calendar edits in place.
     */
    private void initListener() {
        binding.transactionHistorySearchBtn.setOnClickListener(v -> {
            binding.selectCustomize.setText(getString(HistoryFilter.DateType.CUSTOMIZE.getResId()));
            requestGetRecordsRx(true);
        });

        binding.transactionHistoryCancelBtn.setOnClickListener(v -> containerAnimation(binding.collapsingToolbarLayout));
    }

    /**
     * Sets up the default range as today from 00:00:00 to 23:59:59 and shows it. The end time
     * picker is set to 23:59:59 to match endDateCalendar, so opening it doesn't display a
     * different time.
     */
    private void initCalendar() {
        Calendar today = Calendar.getInstance();
        startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        updateDateToggle();
        binding.customEndTimePicker.setTime(23, 59, 59);
    }

    /**
     * Turns a preset into start and end calendars. Calendar is lenient by default, so day values
     * of zero or below roll back into the previous month: on the 3rd, a day of 3 - 7 = -4 resolves
     * to the day seven days before the 3rd. Only the calendars change here; the start and end
     * texts are not refreshed by this method.
     */
    private void onDateSelected(HistoryFilter.DateType dateType) {
        Calendar today = Calendar.getInstance();
        switch (dateType) {
            case TODAY:
                startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_WEEK:
                // Starts seven days before today, so together with today the range covers eight
                // calendar days.
                startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);
                endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case YESTERDAY:
                // Both ends fall on yesterday, from its first to its last second.
                startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
                break;
            case LAST_14_DAYS:
                // Starts fourteen days before today and ends at the close of today.
                startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 14, 0, 0, 0);
                endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_MONTH:
                // Starts on the 1st of the current month and ends at the close of today.
                startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1, 0, 0, 0);
                endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case LAST_MONTH:
                // In January the month becomes -1, which lenient Calendar resolves to December of
                // the year before.
                startDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) - 1, 1, 0, 0, 0);
                // startDateCalendar already points to last month here, so getActualMaximum returns
                // that month's length. If last month was February in a non-leap year the end is
                // the 28th at 23:59:59. That is why the start is set first.
                endDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) - 1, startDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            // CUSTOMIZE and any other value leave both calendars as they were.
            default:
                break;
        }
    }

    /**
     * Refreshes the start and end texts from the calendars.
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

    /**
     * Routes to the request for selectedType. A first page shows the full loading view. A next
     * page shows only the footer spinner, which loadData has already turned on. All three requests
     * share pagingCount.
     */
    private void requestGetRecordsRx(boolean isFirstTime) {
        switch (selectedType) {
            case DEPOSIT:
                if (isFirstTime) {
                    onLoading();
                }
                requestGetDepositRecordRx(isFirstTime);
                break;
            case WITHDRAW:
                if (isFirstTime) {
                    onLoading();
                }
                requestGetWithdrawRecordRx(isFirstTime);
                break;
            case TRANSFER:
                if (isFirstTime) {
                    onLoading();
                }
                requestGetTransferRecordRx(isFirstTime);
                break;
        }
    }

    /**
     * For a next page the offset grows by pagingRequest before the call, so successive pages are
     * asked for at 20, 40, 60. A first page always starts again at 0, whatever the earlier offset
     * was. isFirstTime is handed to the presenter, and the response callbacks take a flag of the
     * same name that chooses between replacing and merging.
     */
    private void requestGetDepositRecordRx(boolean isFirstTime) {
        Timber.d("REQUEST GET DEPOSIT : %s", isFirstTime);
        if (!isFirstTime) {
            pagingCount = pagingCount + pagingRequest;
        }
        pagingCount = isFirstTime ? 0 : pagingCount;

        GetKZSdkDepositRecordsApi req = new GetKZSdkDepositRecordsApi(getContext())
                .setParamPageCount(pagingRequest)
                .setParamOffSet(pagingCount)
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar);

        getmPresenter().getKZSdkDepositRecordsApi(getContext(), req, isFirstTime);
    }

    /**
     * Same paging rule as the deposit request, for withdrawal records.
     */
    private void requestGetWithdrawRecordRx(boolean isFirstTime) {
        Timber.d("REQUEST GET WITHDRAW : %s", isFirstTime);
        if (!isFirstTime) {
            pagingCount = pagingCount + pagingRequest;
        }
        pagingCount = isFirstTime ? 0 : pagingCount;

        GetKZSdkWithdrawRecordsApi req = new GetKZSdkWithdrawRecordsApi(getContext());
        req.setParamPageCount(pagingRequest)
                .setParamOffSet(pagingCount)
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar);

        getmPresenter().getKZSdkWithdrawRecordsApi(getContext(), req, isFirstTime);
    }

    /**
     * Same paging rule as the deposit request, for transfer records.
     */
    private void requestGetTransferRecordRx(boolean isFirstTime) {
        Timber.d("REQUEST GET TRANSFER : %s", isFirstTime);
        if (!isFirstTime) {
            pagingCount = pagingCount + pagingRequest;
        }
        pagingCount = isFirstTime ? 0 : pagingCount;

        GetKZSdkTransferRecordsApi req = new GetKZSdkTransferRecordsApi(getContext());
        req.setParamPageCount(pagingRequest)
                .setParamOffSet(pagingCount)
                .setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar);

        getmPresenter().getKZSdkTransferRecordsApi(getContext(), req, isFirstTime);
    }

    /**
     * Merges a next page into the fragment list for selectedType only. The other two arguments are
     * ignored, so callers pass null for them. A record counts as already loaded when both its dno
     * and its created strings contain those of a loaded record. Each incoming record is checked
     * against the whole list, and new records are appended in response order.
     */
    private void filterResponseList(ArrayList<TrxDeposit> trxDeposits, ArrayList<TrxWithdraw> trxWithdraws, ArrayList<TrxTransfer> trxTransfers) {

        switch (selectedType) {
            case DEPOSIT:

                for (TrxDeposit responseDeposit : trxDeposits) {
                    boolean isExist = false;
                    for (TrxDeposit trxDeposit : depositList) {
                        if (responseDeposit.getDno().contains(trxDeposit.getDno())
                                && responseDeposit.getCreated().contains(trxDeposit.getCreated())) {
                            isExist = true;
                        }
                    }

                    if (!isExist) {
                        depositList.add(responseDeposit);
                    }
                }

                break;
            case WITHDRAW:

                for (TrxWithdraw responseWithdraw : trxWithdraws) {
                    boolean isExist = false;
                    for (TrxWithdraw trxWithdraw : withdrawList) {
                        if (responseWithdraw.getDno().contains(trxWithdraw.getDno())
                                && responseWithdraw.getCreated().contains(trxWithdraw.getCreated())) {
                            isExist = true;
                        }
                    }

                    if (!isExist) {
                        withdrawList.add(responseWithdraw);
                    }
                }

                break;
            case TRANSFER:

                for (TrxTransfer responseTransfer : trxTransfers) {
                    boolean isExist = false;
                    for (TrxTransfer trxTransfer : transferList) {
                        if (responseTransfer.getDno().contains(trxTransfer.getDno())
                                && responseTransfer.getCreated().contains(trxTransfer.getCreated())) {
                            isExist = true;
                        }
                    }

                    if (!isExist) {
                        transferList.add(responseTransfer);
                    }
                }

                break;
            default:
                break;
        }
    }


    /**
     * showNoMore is true when the page is empty or short: 20 rows gives false and 13 rows gives
     * true. A first page replaces the list and the total. A next page is dropped if the type
     * changed while it was loading; otherwise its amount is added to the total and its records are
     * merged. The adapter gets false for showLoadMore so the footer spinner hides.
     */
    @Override
    public void getKZSdkDepositRecordsApiResponse(GetDepositRecordResult result, boolean isFirstTime) {
        ArrayList<TrxDeposit> tempArray = TrxDeposit.asList(result.getDepositRecordList());
        boolean showNoMore = tempArray.isEmpty() || tempArray.size() < pagingRequest;
        // This local shadows the field of the same name, which is why the field is written through
        // this.
        BigDecimal totalSuccessAmount = result.getSuccessAmount();

        if (isFirstTime) {
            Timber.d("FIRST TIME CALL");
            depositList = tempArray;
            this.totalSuccessAmount = totalSuccessAmount;
        } else {
            Timber.d("FILTER MORE LIST");
            // Drops a next page whose type is no longer selected, so another type's rows never
            // enter this list or the total.
            if (selectedType != TransactionType.DEPOSIT) {
                return;
            }
            this.totalSuccessAmount = this.totalSuccessAmount.add(totalSuccessAmount);
            filterResponseList(tempArray, null, null);
        }
        binding.transactionRecordEmptyContainer.setVisibility(depositList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setText(getString(R.string.transaction_record_no_data));
        binding.transactionSuccessAmount.setVisibility(View.VISIBLE);
        // The BigDecimal total is formatted into the deposit success string.
        binding.transactionSuccessAmount.setText(getResources().getString(R.string.transaction_deposit_success_amount, this.totalSuccessAmount));
        transactionRecordAdapter.setDepositList(depositList, false, showNoMore);
        onFinishLoading();
    }

    /**
     * A failure ends the loading view. The list and the total stay as they were. A failed next
     * page also turns off the footer spinner and moves pagingCount back so the page can be asked
     * for again.
     */
    @Override
    public void getKZSdkDepositRecordsApiThrowable(String thisApiName, Throwable throwable) {
        Timber.d(thisApiName + "::" + throwable.getMessage());
        // showLoadMore is true only while a next page is being loaded, so a failed first page
        // skips the rollback.
        if (transactionRecordAdapter.showLoadMore) {
            // Takes back the step that the request method added. Math.max keeps it at 0 or above,
            // so 40 becomes 20 and 0 stays 0.
            pagingCount = Math.max(0, pagingCount - pagingRequest);
            transactionRecordAdapter.showLoadMore = false;
            transactionRecordAdapter.loadFailed = true;
            transactionRecordAdapter.notifyDataSetChanged();
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkWithdrawRecordsApiResponse(@NonNull GetWithdrawRecordResult result, boolean isFirstTime) {
        ArrayList<TrxWithdraw> tempArray = TrxWithdraw.asList(result.getWithdrawRecords());
        BigDecimal totalSuccessAmount = result.getSuccessAmount();
        boolean showNoMore = tempArray.isEmpty() || tempArray.size() < pagingRequest;

        if (isFirstTime) {
            Timber.d("FIRST TIME CALL");
            withdrawList = tempArray;
            this.totalSuccessAmount = totalSuccessAmount;
        } else {
            Timber.d("FILTER MORE LIST");
            // Drops a next page if the type was switched away from WITHDRAW while it loaded.
            if (selectedType != TransactionType.WITHDRAW) {
                return;
            }
            this.totalSuccessAmount = this.totalSuccessAmount.add(totalSuccessAmount);
            filterResponseList(null, tempArray, null);
        }
        binding.transactionSuccessAmount.setVisibility(View.VISIBLE);
        binding.transactionSuccessAmount.setText(getResources().getString(R.string.transaction_withdraw_success_amount, this.totalSuccessAmount));
        binding.transactionRecordEmptyContainer.setVisibility(withdrawList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setText(getString(R.string.transaction_record_no_data));
        transactionRecordAdapter.setWithdrawList(withdrawList, false, showNoMore);
        onFinishLoading();
    }

    @Override
    public void getKZSdkWithdrawRecordsApiThrowable(String thisApiName, Throwable throwable) {
        // Shares the deposit failure handling, because the paging offset and the footer state are
        // common to all three types.
        getKZSdkDepositRecordsApiThrowable(thisApiName, throwable);
    }

    @Override
    public void getKZSdkTransferRecordsApiResponse(@NonNull ArrayList<TrxTransfer> records, boolean isFirstTime) {
        boolean showNoMore = records.isEmpty() || records.size() < pagingRequest;

        if (isFirstTime) {
            Timber.d("FIRST TIME CALL");
            transferList = records;
        } else {
            Timber.d("FILTER MORE LIST");
            // Drops a next page if the type was switched away from TRANSFER while it loaded.
            if (selectedType != TransactionType.TRANSFER) {
                return;
            }
            filterResponseList(null, null, records);
        }
        binding.transactionSuccessAmount.setVisibility(View.GONE);
        binding.transactionRecordEmptyContainer.setVisibility(transferList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.transactionRecordEmptyResult.setText(getString(R.string.transaction_record_no_data));
        transactionRecordAdapter.setTransferList(transferList, false, showNoMore);
        onFinishLoading();
    }

    @Override
    public void getKZSdkTransferRecordsApiThrowable(String thisApiName, Throwable throwable) {
        // Shares the deposit failure handling.
        getKZSdkDepositRecordsApiThrowable(thisApiName, throwable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Four-column grid for the record type filter. currentPosition marks the highlighted cell and
     * starts on the first type, DEPOSIT, which matches the default selectedType.
     */
    private class TransactionHistoryGamePlatformAdapter extends PeasyRecyclerView.BasicGrid<TransactionType> {

        int currentPosition = 0;

        private TransactionHistoryGamePlatformAdapter(@NonNull Context context, @Nullable RecyclerView recyclerView, @Nullable ArrayList<TransactionType> items) {
            super(context, recyclerView, items, 4);
        }

        @Override
        public void onItemClick(View view, int position, int dataPosition, TransactionType item, PeasyViewHolder holder) {
            super.onItemClick(view, position, dataPosition, item, holder);
            // The highlight moves and selectedType changes before the request, so the new request
            // and its rows use the new type. The panel then closes, the button shows the type name
            // and a first page is loaded.
            currentPosition = dataPosition;
            selectedType = item;
            notifyDataSetChanged();

            containerAnimation(binding.recordSelectionGamePlatform);
            binding.selectAll.setText(getResources().getString(item.resId));
            requestGetRecordsRx(true);
        }

        @Override
        protected int getItemViewType(int position, TransactionType item) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new GameViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, TransactionType item) {
            if (holder instanceof GameViewHolder) {
                GameViewHolder gameViewHolder = (GameViewHolder) holder;

                // Cell width is the screen width less 16+12+18 dp, split four ways with integer
                // division. If dpToPx(46) returns 138 on a 1080-pixel screen, each cell is (1080 -
                // 138) / 4 = 235 pixels wide.
                int resWidth = Util.getScreenWidth(getContext()) - Util.dpToPx(16 + 12 + 18);
                int finalWidth = (resWidth / 4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A left and bottom margin of 5 dp spaces the cells.
                params.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));

                gameViewHolder.gameContainer.setLayoutParams(params);

                gameViewHolder.gamePlatformName.setText(getResources().getString(item.resId));

                // The selected cell gets the selected background and text colour from the theme,
                // and the others get the plain ones.
                gameViewHolder.gameContainer.setBackgroundResource((position == currentPosition) ?
                        R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);

                gameViewHolder.gamePlatformName.setTextColor((position == currentPosition) ?
                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) :
                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }


        /**
         * Holds the name label and container of the shared grid item layout, which all three
         * filter grids inflate.
         */
        private class GameViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;
            private LinearLayout gameContainer;

            public GameViewHolder(View itemView) {
                super(itemView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gameContainer = itemView.findViewById(R.id.gameContainer);
            }
        }
    }

    /**
     * Four-column grid of date presets from HistoryFilter. datePosition holds the highlighted
     * cell.
     */
    private class TransactionHistoryDateTypeAdapter extends PeasyRecyclerView.BasicGrid<HistoryFilter.DateType> {

        int datePosition = 0;

        private TransactionHistoryDateTypeAdapter(@NonNull Context context, @Nullable RecyclerView recyclerView, @Nullable ArrayList<HistoryFilter.DateType> items) {
            super(context, recyclerView, items, 4);
        }

        @Override
        public void onItemClick(View view, int position, int dataPosition, HistoryFilter.DateType item, PeasyViewHolder holder) {
            super.onItemClick(view, position, dataPosition, item, holder);
            datePosition = dataPosition;

            // CUSTOMIZE only opens the custom start and end section and loads nothing until search
            // is pressed. Any other preset hides that section, applies the range, relabels the
            // button, loads a first page and closes the panel.
            if (item.equals(HistoryFilter.DateType.CUSTOMIZE)) {
                setupStartEndDates();
            } else {
                binding.startEndDateContainer.setVisibility(View.GONE);
                binding.transactionHistoryBtnContainer.setVisibility(View.GONE);

                // Flips the stored child's selected state only when the preset really changes and
                // an index is stored.
                if (!selectedDate.equals(item) && dateTypeLastIndexOfMyView != -1) {
                    binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(!binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).isSelected());
                }
                selectedDate = item;
                onDateSelected(selectedDate);
                binding.selectCustomize.setText(getResources().getString(selectedDate.getResId()));
                requestGetRecordsRx(true);
                containerAnimation(binding.collapsingToolbarLayout);
            }

            // Redraws so the highlight follows datePosition.
            notifyDataSetChanged();
        }

        @Override
        protected int getItemViewType(int position, HistoryFilter.DateType item) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DateViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, HistoryFilter.DateType item) {
            if (holder instanceof DateViewHolder) {
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                // Uses the same four-way width split as the type grid.
                int resWidth = Util.getScreenWidth(getContext()) - Util.dpToPx(16 + 12 + 18);
                int finalWidth = (resWidth / 4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));

                dateViewHolder.gameContainer.setLayoutParams(params);

                dateViewHolder.gamePlatformName.setText(getResources().getString(item.getResId()));

                dateViewHolder.gameContainer.setBackgroundResource((position == datePosition) ?
                        R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);

                dateViewHolder.gamePlatformName.setTextColor((position == datePosition) ?
                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) :
                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Same shared layout fields as the type grid holder.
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

    /**
     * Four-column grid of the user's currency wallets. A tap asks the presenter to switch
     * currency. The highlight moves at once, before switchCurrencySuccess or
     * switchCurrencyThrowable arrives.
     */
    private class TransactionHistoryWalletAdapter extends PeasyRecyclerView.BasicGrid<CurrencyBalance> {

        int walletPosition = 0;

        private TransactionHistoryWalletAdapter(@NonNull Context context, @Nullable RecyclerView recyclerView, @Nullable ArrayList<CurrencyBalance> items) {
            super(context, recyclerView, items, 4);
        }

        @Override
        public void onItemClick(View view, int position, int dataPosition, CurrencyBalance item, PeasyViewHolder holder) {
            super.onItemClick(view, position, dataPosition, item, holder);
            walletPosition = dataPosition;

            getmPresenter().switchCurrency(TransactionRecordHistoryFragment.this.context, item);
            notifyDataSetChanged();
        }

        @Override
        protected int getItemViewType(int position, CurrencyBalance item) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new WalletViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, CurrencyBalance item) {
            if (holder instanceof WalletViewHolder) {
                WalletViewHolder walletViewHolder = (WalletViewHolder) holder;

                // Uses the same four-way width split as the other grids.
                int resWidth = Util.getScreenWidth(getContext()) - Util.dpToPx(16 + 12 + 18);
                int finalWidth = (resWidth / 4);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(finalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(Util.dpToPx(5), 0, 0, Util.dpToPx(5));

                walletViewHolder.gameContainer.setLayoutParams(params);
                // Crypto wallets show only the currency code. Others prefix the symbol, so a
                // symbol "$" with currency "USD" reads "$ USD".
                String currencyName = item.isCrypto() ? item.getCurrency() : item.getSymbol() + " " + item.getCurrency();
                walletViewHolder.gamePlatformName.setText(currencyName);
                walletViewHolder.gameContainer.setBackgroundResource((position == walletPosition) ?
                        R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);

                walletViewHolder.gamePlatformName.setTextColor((position == walletPosition) ?
                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) :
                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }


        /**
         * Same shared layout fields as the other grid holders.
         */
        private class WalletViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;
            private LinearLayout gameContainer;

            public WalletViewHolder(View itemView) {
                super(itemView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gameContainer = itemView.findViewById(R.id.gameContainer);
            }
        }

    }

    /**
     * One list serves all record types. Its content is a copy of the fragment list with a trailing
     * null, and that null becomes the footer row. showLoadMore shows the footer spinner and
     * showNoMore shows the "no more" text.
     */
    private class TransactionRecordAdapter extends PeasyRecyclerView.VerticalList<KZSerializable> {
        private boolean showLoadMore = false;
        private boolean showNoMore = false;
        // Set by a failed page: only a scroll by the user asks for it again, not a layout pass.
        private boolean loadFailed = false;
        private ArrayList<TrxDeposit> depositList = new ArrayList<>();
        private ArrayList<TrxWithdraw> withdrawList = new ArrayList<>();
        private ArrayList<TrxTransfer> transferList = new ArrayList<>();
        private ArrayList<BonusReturnInfo> bonusList = new ArrayList<>();

        private void setDepositList(ArrayList<TrxDeposit> depositList, boolean showLoadMore, boolean showNoMore) {
            // Copies the list so that later merges into the fragment's list don't change what is
            // shown until this method is called again.
            this.depositList = new ArrayList<>(depositList);
            if (!this.depositList.isEmpty()) {
                // The null footer is added only to a non-empty list. An empty result has no footer
                // row, and the empty container is shown instead.
                this.depositList.add(null);
            }
            // Hands the base class its own copy of the list, with the footer already in it.
            super.setContent(new ArrayList<>(this.depositList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * Same footer pattern as setDepositList, for withdrawal rows.
         */
        private void setWithdrawList(ArrayList<TrxWithdraw> withdrawList, boolean showLoadMore, boolean showNoMore) {
            this.withdrawList = new ArrayList<>(withdrawList);
            if (!this.withdrawList.isEmpty()) {
                this.withdrawList.add(null);
            }
            super.setContent(new ArrayList<>(this.withdrawList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * Same footer pattern as setDepositList, for transfer rows.
         */
        private void setTransferList(ArrayList<TrxTransfer> transferList, boolean showLoadMore, boolean showNoMore) {
            this.transferList = new ArrayList<>(transferList);
            if (!this.transferList.isEmpty()) {
                this.transferList.add(null);
            }
            super.setContent(new ArrayList<>(this.transferList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        /**
         * Same footer pattern as setDepositList, for BonusReturnInfo rows.
         */
        private void setBonusList(ArrayList<BonusReturnInfo> bonusList, boolean showLoadMore, boolean showNoMore) {
            this.bonusList = new ArrayList<>(bonusList);
            if (!this.bonusList.isEmpty()) {
                this.bonusList.add(null);
            }
            super.setContent(new ArrayList<>(this.bonusList));
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        private TransactionRecordAdapter(Context context, @Nullable RecyclerView recyclerView, @Nullable ArrayList<KZSerializable> items) {
            super(context, recyclerView, items);
        }

        @Override
        protected int getItemViewType(int position, KZSerializable item) {
            // A null entry is the footer. Any other row takes the ordinal of the current type,
            // from 0 to 2, so the view type follows selectedType and not the item's class.
            return (getItem(position) == null) ? ProgressViewHolder.VIEWTYPE_FOOTER : selectedType.ordinal();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Every non-footer view type inflates the same record layout. Anything else becomes
            // the load-more footer.
            if (viewType != ProgressViewHolder.VIEWTYPE_FOOTER) {
                switch (selectedType) {
                    case DEPOSIT:
                    case WITHDRAW:
                    case TRANSFER:
                        return new TransactionRecordViewHolder(inflater.inflate(R.layout.viewholder_transaction_record_item_list2, parent, false));
                }
            }
            return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
        }

        /**
         * Parses a created string with the fragment's full pattern and prints it again with the
         * given pattern in the default locale. The callers pass "yyyy-MM-dd" and "HH:mm:ss" to
         * split one timestamp into a date cell and a time cell. A string that can't be parsed
         * gives "".
         */
        private String dateTimeFormat(String format, String data) {
            Date date = null;
            try {
                date = dateFormat.parse(data);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
                return simpleDateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();

                return "";
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, KZSerializable item) {
            // Record rows are filled according to the item's runtime class. Footer rows skip this
            // branch and are handled by the check further down.
            if (holder instanceof TransactionRecordViewHolder) {
                TransactionRecordViewHolder recordViewHolder = (TransactionRecordViewHolder) holder;
                if (item instanceof TrxDeposit) {
                    TrxDeposit trxDeposit = (TrxDeposit) item;

                    // TRX TYPE
                    recordViewHolder.transactionType.setText(Util.convertV42TextToUppercase(trxDeposit.getTransType()));

                    // TRX DATE
                    recordViewHolder.transactionDate.setText(dateTimeFormat("yyyy-MM-dd", trxDeposit.getCreated()));

                    // TRX TIME
                    recordViewHolder.transactionTime.setText(dateTimeFormat("HH:mm:ss", trxDeposit.getCreated()));

                    // TRX AMOUNT
                    recordViewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(trxDeposit.getRequestAmount())));

                    //TRX STATUS/TYPE TEXT
                    recordViewHolder.transactionTypeText.setGravity(Gravity.CENTER);

                    // TRX IMAGE VIEW
                    recordViewHolder.transactionImageView.setImageDrawable(Util.getAttrsDrawable(context, R.attr.drawable_img_trx_record_deposit));

                    // Each listed deposit status code sets the uppercased status string as the
                    // label. The request amount must be a numeric string, since it goes through
                    // Double.parseDouble above.
                    String status = Util.convertV42TextToUppercase(trxDeposit.getStatus());
                    switch (trxDeposit.getStatusCode()) {
                        case DEPOSIT_AWAIT:
                        case DEPOSIT_PROCESS:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                        case DEPOSIT_FAIL:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                        case DEPOSIT_SUCCESS:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                    }
                } else if (item instanceof TrxWithdraw) {
                    // If the bank name is empty, the withdraw title string is shown in its place.
                    // Otherwise the uppercased bank name is shown.
                    TrxWithdraw trxWithdraw = (TrxWithdraw) item;

                    // TYPE / BANK NAME
                    recordViewHolder.transactionType.setText(TextUtils.isEmpty(trxWithdraw.getBankName()) ?
                            getString(R.string.main_fragment_withdraw) : Util.convertV42TextToUppercase(trxWithdraw.getBankName()));

                    // TRX DATE
                    recordViewHolder.transactionDate.setText(dateTimeFormat("yyyy-MM-dd", trxWithdraw.getCreated()));

                    // TRX TIME
                    recordViewHolder.transactionTime.setText(dateTimeFormat("HH:mm:ss", trxWithdraw.getCreated()));

                    // TRX IMAGE VIEW
                    recordViewHolder.transactionImageView.setImageDrawable(Util.getAttrsDrawable(context, R.attr.drawable_img_trx_record_withdrawal));

                    // TRX AMOUNT
                    recordViewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(trxWithdraw.getRequestAmount())));

                    // Each listed withdrawal status code sets the uppercased status string as the
                    // label.
                    String status = Util.convertV42TextToUppercase(trxWithdraw.getStatus());
                    switch (trxWithdraw.getStatusCode()) {
                        case WITHDRAW_AWAIT:
                        case WITHDRAW_PROCESS:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                        case WITHDRAW_CANCELED:
                        case WITHDRAW_FAIL:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                        case WITHDRAW_SUCCESS:
                        case WITHDRAW_COMPLETE:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                    }
                } else if (item instanceof TrxTransfer) {
                    // The title reads "<out> - <in>" in upper case: a transfer from A to B shows
                    // "A - B".
                    TrxTransfer trxTransfer = (TrxTransfer) item;

                    // TYPE / FROM - TO
                    String outGpName = trxTransfer.getOutGpName();
                    String inGpName = trxTransfer.getInGpName();
                    recordViewHolder.transactionType.setText(Util.convertV42TextToUppercase(outGpName + " - " + inGpName));

                    // TRX DATE
                    recordViewHolder.transactionDate.setText(trxTransfer.getCreated());

                    // TRX DATE
                    recordViewHolder.transactionDate.setText(dateTimeFormat("yyyy-MM-dd", trxTransfer.getCreated()));

                    // TRX TIME
                    recordViewHolder.transactionTime.setText(dateTimeFormat("HH:mm:ss", trxTransfer.getCreated()));

                    // TRX IMAGE VIEW
                    recordViewHolder.transactionImageView.setImageDrawable(Util.getAttrsDrawable(context, R.attr.drawable_img_trx_record_transaction));

                    // TRX AMOUNT
                    recordViewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(trxTransfer.getTransAmount())));

                    // The transfer label comes from getFinalResult, not from a status field. Each
                    // listed code shows that string.
                    String status = Util.convertV42TextToUppercase(trxTransfer.getFinalResult());
                    switch (trxTransfer.getStatusCode()) {
                        case STATUS_PENDING:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                        case STATUS_SUCCESS:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                        case STATUS_FAIL:
                            recordViewHolder.transactionTypeText.setText(status);
                            break;
                    }
                } else if (item instanceof BonusReturnInfo) {
                    // Bonus rows always show the fixed success string as their status.
                    BonusReturnInfo bonusReturnInfo = (BonusReturnInfo) item;

                    // TYPE / BONUS
                    recordViewHolder.transactionType.setText(Util.convertV42TextToUppercase(bonusReturnInfo.getType()));

                    // TRX DATE
                    recordViewHolder.transactionDate.setText(dateTimeFormat("yyyy-MM-dd", bonusReturnInfo.getCreated()));

                    // TRX TIME
                    recordViewHolder.transactionTime.setText(dateTimeFormat("HH:mm:ss", bonusReturnInfo.getCreated()));

                    // TRX AMOUNT
                    recordViewHolder.transactionRequestAmount.setText(decimalFormat.format(Double.parseDouble(bonusReturnInfo.getAmount())));

                    //TRX STATUS/TYPE TEXT
                    recordViewHolder.transactionTypeText.setText(R.string.history_record_success);

                }
            }

            // The footer shows the spinner while a next page is loading and the "no more" text
            // after a short page. Both are hidden after a failed page.
            if (holder.isInstance(ProgressViewHolder.class)) {
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                progressViewHolder.pbLoadMore.setVisibility((showLoadMore) ? View.VISIBLE : View.GONE);
                progressViewHolder.tvLoadMore.setVisibility((showNoMore) ? View.VISIBLE : View.GONE);

            }

        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            super.resetItemDecorations();
        }

        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            if (getItemCount() > getLastVisibleItemPosition() + 5) {
                return;
            }
            if (showLoadMore || loadFailed && dy == 0) {
                return;
            }

            loadData();
        }

        /**
         * Does nothing once the last page has arrived. Otherwise it turns the spinner on, clears
         * the failure flag and asks for the next page.
         */
        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                // onViewScrolled only gets here while showLoadMore is false, so this turns the
                // spinner on.
                showLoadMore = !showLoadMore;
                loadFailed = false;
                // The redraw is posted because RecyclerView does not allow adapter changes while
                // it is computing a layout or scrolling, and this runs from inside a scroll
                // callback.
                getRecyclerView().post(() -> TransactionRecordAdapter.this.notifyDataSetChanged());
                requestGetRecordsRx(false);
            }
        }

        @Override
        public void onItemClick(View view, int position, int dataPosition, KZSerializable item, PeasyViewHolder holder) {
            // Only record rows respond to taps. The item is handed to the host activity, so this
            // screen must be hosted by TransactionRecordActivity or the cast fails.
            if (holder instanceof TransactionRecordViewHolder) {
                ((TransactionRecordActivity) getActivity()).loadFragment(item);
            }
        }

        /**
         * Footer row. Its text is fixed to the "no more records" string, and onBindViewHolder
         * chooses what is visible.
         */
        private class ProgressViewHolder extends PeasyFooterViewHolder {
            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(R.string.util_no_more_record);
            }
        }

        /**
         * Looks up the record item views once per holder so that binding only sets their content.
         */
        private class TransactionRecordViewHolder extends PeasyViewHolder {
            private TextView transactionType, transactionDate, transactionTime
                    , transactionRequestAmount, transactionTypeText;
            private ImageView transactionImageView, transactionDateImage, transactionTimeImage;

            private TransactionRecordViewHolder(View itemView) {
                super(itemView);
                transactionType = itemView.findViewById(R.id.transactionType);
                transactionDate = itemView.findViewById(R.id.transactionDate);
                transactionTime = itemView.findViewById(R.id.transactionTime);
                transactionRequestAmount = itemView.findViewById(R.id.transactionRequestAmount);
                transactionTypeText = itemView.findViewById(R.id.transactionTypeText);
                transactionImageView = itemView.findViewById(R.id.transactionImageView);
                transactionDateImage = itemView.findViewById(R.id.transactionDateImage);
                transactionTimeImage = itemView.findViewById(R.id.transactionTimeImage);
            }
        }
    }

    /**
     * Sets up the custom range. minDateCalendar is today plus mMonthRange months, and
     * maxDateCalendar is the day the current start falls on. The start is moved to 00:00:00 of its
     * own day and the end to 23:59:59 of that same day, so the custom range begins as a single
     * full day. After LAST_14_DAYS, for example, it becomes the day fourteen days ago. The start
     * is set first because the end copies its date.
     */
    private void setupStartEndDates() {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.MONTH, mMonthRange);
        minDateCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        maxDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH));
        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        // Listeners are attached each time CUSTOMIZE is picked, and the date section and search
        // buttons are shown.
        binding.customDatePicker.setOnDateSelectedListener(this);
        binding.customEndDatePicker.setOnDateSelectedListener(this);
        binding.startEndDateContainer.setVisibility(View.VISIBLE);
        binding.transactionHistoryBtnContainer.setVisibility(View.VISIBLE);

        binding.startDateTimePicker.setOnTimeSelectedListener(this);
        binding.customEndTimePicker.setOnTimeSelectedListener(this);
    }

    @Override
    public void switchCurrencySuccess(CurrencyBalance currencyBalance) {
        binding.selectWallet.setText(currencyBalance.getCurrency());
        containerAnimation(binding.recordSelectionWallet);
    }

    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        Timber.d(throwable.getMessage());
        onFinishLoading();
    }

    /**
     * The remaining contract callbacks have empty bodies, so their results change nothing on this
     * screen.
     */
    @Override
    public void getBankCardListRxResponse(WithdrawInfo withdrawInfo) {
    }

    @Override
    public void getBankCardListRxThrowable(Throwable throwable) {
    }

    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
    }

    @Override
    public void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts) {
    }

    @Override
    public void getGamePlatformAccountListRxThrowable(Throwable throwable) {
    }

    @Override
    public void getKZSdkBonusApiResponse(ArrayList<BonusReturnInfo> bonusReturns, boolean isFirstTime) {
    }

    @Override
    public void getKZSdkBonusApiThrowable(String thisApiName, Throwable throwable) {
    }
}
