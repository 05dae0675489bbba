/*
 * Shows a filterable history list of either gift-redemption records or bonus records for a date
 * range, and pages the bonus records as the user scrolls. findViewByID builds the UI, sets the
 * range to today 00:00:00–23:59:59 and requests the first load; after that, the type grid, the
 * date-preset grid and the custom pickers change selectedBonusType, startDateCalendar and
 * endDateCalendar, then call requestRecord. requestRecord sends BONUS to the paged bonus API,
 * using pagingCount as the offset, and every other type to the gift history API. Results are
 * copied into BonusReturnListAdapter, which adds a null footer entry and asks for the next bonus
 * page when the list nears its end. The adapter's showLoadMore, showNoMore and loadFailed flags
 * and the activity's pagingCount must stay in step across those calls.
 */
package com.obraro.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkBonusApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGiftHistoryApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityBonusReturnBinding;
import com.obraro.object.BonusReturnInfo;
import com.obraro.object.DateTab;
import com.obraro.object.TrxGiftHistories;
import com.obraro.object.game.KZSerializable;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.NewDatePicker;
import com.obraro.ui.CustomDatePicker.TimePicker;
import com.obraro.ui.custom.DateTimeView;
import com.obraro.ui.custom.HistoryFilter;
import com.obraro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * The three picker listener interfaces share this object: DatePicker callbacks set the start day,
 * NewDatePicker callbacks set the end day, and TimePicker callbacks set the time of whichever
 * side's picker container is expanded.
 */
public class BonusReturnListActivity extends AbsActivity implements SwipeRefreshLayout.OnRefreshListener, DatePicker.OnDateSelectedListener, NewDatePicker.OnDateSelectedListener, TimePicker.OnTimeSelectedListener {

    //region Fields

    private ActivityBonusReturnBinding binding;
    /**
     * Holds every bonus row loaded so far for the current type and range. A first-page response
     * replaces it and later pages are appended, and the adapter always gets a copy rather than
     * this list.
     */
    private ArrayList<BonusReturnInfo> bonusReturnListItemList = new ArrayList<>();
    /**
     * Replaced whole by each gift-history response; no paging is applied to gift records.
     */
    private ArrayList<TrxGiftHistories> giftListItemList = new ArrayList<>();
    private BonusReturnListAdapter bonusReturnListAdapter;
    /**
     * Starts as REWARD, so the first request from findViewByID goes to the gift history API,
     * because requestRecord calls the bonus API only for BONUS.
     */
    private BonusType selectedBonusType= BonusType.REWARD;
    /**
     * Offset of the bonus page being requested. It is reset to 0 for a first load and grows by
     * PAGE_COUNT for each further page, so the offsets are 0, 20, 40. A failed page rolls it back
     * so that the retry asks for the same offset.
     */
    private int pagingCount = 0;

    /**
     * The range sent with every request. Presets, pickers and setupStartEndDates change these
     * objects in place with set(), and the getters hand out the same instances rather than copies.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    private Calendar today = Calendar.getInstance();
    private Calendar oneWeek = Calendar.getInstance();
    private Calendar twoWeek = Calendar.getInstance();
    private Calendar oneMonth = Calendar.getInstance();
    private Calendar endDate = Calendar.getInstance();

    /**
     * Last preset picked from the date grid. It starts as TODAY to match the range that
     * initCalendar sets.
     */
    private HistoryFilter.DateType selectedDate = HistoryFilter.DateType.TODAY;

    private int dateTypeLastIndexOfMyView = -1;

    /**
     * The date labels show the full timestamp with this pattern, while the time labels use
     * timeFormat and show only hours, minutes and seconds.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private Calendar minDateCalendar = Calendar.getInstance();
    private Calendar maxDateCalendar = Calendar.getInstance();

    /**
     * Number of months added to the current date to get minDateCalendar in setupStartEndDates. At
     * 0, the minimum date is today's date.
     */
    private int mMonthRange = 0;

    /**
     * These remember the filter label whose arrow was last turned open, and its dropdown, so that
     * opening a different dropdown turns the old arrow back. arrowAnimation clears both once that
     * dropdown is closed through its own label.
     */
    View previousContainer;
    TextView previousView;
    //endregion
    private enum BonusType {
        /**
         * Each constant carries the string resource used for its chip in the type grid and for the
         * selectAll label. Declaration order sets the grid order, so REWARD sits at position 0,
         * which the type adapter highlights at start.
         */
        REWARD(R.string.bonus_type_reward),
        BONUS(R.string.bonus_type_bonus);

        final int stringId;

        BonusType(int stringId) {
            this.stringId = stringId;
        }

        public int getStringId() {
            return stringId;
        }
    }

//region Override Methods

@Override
public String getActivityTitle() {
    return getResources().getString(R.string.user_directory_bonus_title);
}

    /**
     * The picker reports months starting at 1, while Calendar counts from 0, so month 3 becomes
     * Calendar.MONTH 2 (March). This set() call changes only the year, month and day, so the hour,
     * minute and second already chosen stay as they were.
     */
    @Override
    public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        startDateCalendar.set(year, monthOfYear - 1, dayOfMonth);
        updateStartDateToggle();
    }
    @Override
    public void onNewDateSelected(int year, int monthOfYear, int dayOfMonth) {
        // Same conversion as the start date: subtract 1 from the picker's 1-based month. The end
        // time of day is kept.
        endDateCalendar.set(year, monthOfYear - 1, dayOfMonth);
        updateEndDateToggle();
    }

    @Override
    public void onTimeSelected(int hourOfDay, int minute, int second) {
        // Both time pickers report here, so the expanded state of the start picker container
        // decides which calendar takes the new time. In either branch the year, month and day are
        // read back and kept unchanged.
        if (binding.customStartDatePickerContainer.isExpanded()) {
            startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
            updateStartDateToggle();
        }
        else {
            endDateCalendar.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
            updateEndDateToggle();
        }
    }

    @Override
    protected void findViewByID() {
        // The binding must exist before any other step, because every init method below reads
        // views through it.
        binding = ActivityBonusReturnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLoadingView((ProgressBar) findViewById(R.id.progressBar));

        initListener();

        // initCalendar must run before the first request so that the range is set.
        // initRecyclerView must also run before it, because the request callbacks write into
        // bonusReturnListAdapter.
        initNewUi();

        initCalendar();

        initRecyclerView();

        setDateTabList();

        // The first load uses today's range with the default REWARD type, so it fetches gift
        // history.
        requestRecord(true, getStartDateCalendar(), getEndDateCalendar());
    }
//endregion


//region Private Methods

    private void initListener(){

        // Search button for the custom range: it labels the customize filter as CUSTOMIZE and
        // reloads from the first page with the picked start and end. The panel is not closed here.
        binding.bonusReturnSearchBtn.setOnClickListener(v->{
            binding.selectCustomize.setText(getString(HistoryFilter.DateType.CUSTOMIZE.getResId()));
            requestRecord(true, getStartDateCalendar(), getEndDateCalendar());
        });

        // containerAnimation toggles the panel, so pressing cancel while it is shown slides it
        // away without changing the range.
        binding.bonusReturnCancelBtn.setOnClickListener(v -> containerAnimation(binding.collapsingToolbarLayout));

    }

    /**
     * Builds a preset range from the current time. Day arithmetic relies on Calendar's lenient
     * set(), which rolls out-of-range days into the previous month. For example, with today on day
     * 3, THIS_WEEK sets day -4, which becomes a day near the end of the last month. CUSTOMIZE and
     * any other value match no case and leave both calendars unchanged.
     */
    private void onDateSelected(HistoryFilter.DateType type){
        Calendar newCalendar = Calendar.getInstance();
        switch (type){
            case TODAY:
                startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_WEEK:
                // THIS_WEEK counts back 7 days from today rather than to a week start. With today
                // on day 10, the range runs from day 3 00:00:00 to day 10 23:59:59.
                startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);
                endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case YESTERDAY:
                startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
                break;
            case LAST_14_DAYS:
                startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH) - 14, 0, 0, 0);
                endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case THIS_MONTH:
                // THIS_MONTH runs from the 1st of the current month at 00:00:00 to today at
                // 23:59:59.
                startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), 1, 0, 0, 0);
                endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
            case LAST_MONTH:
                startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH)- 1, 1, 0, 0, 0);
                // The end day comes from startDateCalendar, which was just moved to the previous
                // month, so the start must be set first. If the current month is March, the range
                // is 1 to 28 or 29 February. In January, month -1 rolls over to December of the
                // prior year, and the end day is 31.
                endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH)- 1, startDateCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
                break;
        }

    }

    private void updateDateToggle() {
        updateStartDateToggle();
        updateEndDateToggle();
    }

    private void updateStartDateToggle() {
        // The date text gets the full "yyyy-MM-dd HH:mm:ss" timestamp and the time text only the
        // time part, both taken from the same calendar.
        binding.startDateText.setText(getStartDate());
        binding.startTimeText.setText(getStartTime());
    }

    private void updateEndDateToggle() {
        binding.endDateText.setText(getEndDate());
        binding.endTimeText.setText(getEndTime());
    }

    private ArrayList<BonusType> getBonusTypes(){
        // A new mutable list of all types in declaration order, which fixes each type's grid
        // position.
        return new ArrayList<>(Arrays.asList(BonusType.values()));
    }

    private void initRecyclerView() {

        // The two grid adapters are built only for their effect on the views they are given and
        // are kept in no field. Only the list adapter is stored, because the request callbacks
        // feed it.
        new BonusReturnBonusTypeAdapter(this, binding.recordSelectionBonusTypeList, getBonusTypes());

        new BonusReturnDateTypeAdapter(this,
                binding.dateTypeContainer, HistoryFilter.getHistoryFilterDates(1));

        // Starts with giftListItemList, which is still empty at this point. Content arrives later
        // through setGiftList or setContentList.
        bonusReturnListAdapter = new BonusReturnListAdapter(getApplicationContext(), binding.bonusReturnRecyclerView, giftListItemList);

    }
    /**
     * Sets the range to today from 00:00:00 to 23:59:59, matching the TODAY default in
     * selectedDate. The end time picker is set to 23:59:59 so that what it shows agrees with
     * endDateCalendar.
     */
    private void initCalendar() {
        Calendar newCalendar = Calendar.getInstance();
        startDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        updateDateToggle();
        binding.customEndTimePicker.setTime(23, 59, 59);
    }
    private String getStartDate() {
        Date date = startDateCalendar.getTime();
        return dateFormat.format(date);
    }

    private String getEndDate() {
        Date date = endDateCalendar.getTime();
        return dateFormat.format(date);
    }

    private String getStartTime() {
        Date date = startDateCalendar.getTime();
        return timeFormat.format(date);
    }

    private String getEndTime() {
        Date date = endDateCalendar.getTime();
        return timeFormat.format(date);
    }
    /**
     * Toggles a dropdown container by its current visibility. A visible one slides up by its own
     * height and fades out over 300 ms, then becomes GONE. A hidden one slides back to translation
     * 0 and fades in. A new listener is attached on each call, so callbacks from an earlier
     * direction do not run again on the next animation.
     */
    private void containerAnimation(View v) {

        Timber.d("Height >>> " + v.getHeight());

        if (v.getVisibility() == View.VISIBLE) {
            v.animate()
                    .translationY(0 - v.getHeight())
                    .alpha(0.0f)
                    .setDuration(300)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // Resource id 0 removes the background of the top selection bar while
                            // the dropdown hides.
                            binding.topSelectionContainer.setBackgroundResource(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The view becomes GONE only after the fade has finished; setting it
                            // earlier would cut the animation off.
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
                            binding.topSelectionContainer.setBackgroundResource(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main));
                            // The view has to be made VISIBLE at the start of the animation, or
                            // the slide and fade-in would animate a view that is not drawn.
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

    /**
     * Turns the arrow on a filter label by animating its compound drawables' level between 0 and
     * 10000, the standard drawable level range. It reads containerObj's visibility before
     * containerAnimation changes it: a visible container means it is about to close, so the arrow
     * goes back to 0 and the memory is cleared. Otherwise the arrow goes to 10000 and this label
     * is remembered.
     */
    private void arrowAnimation(TextView tObj, View containerObj){


        // A different label's arrow that was left open is turned back first, because the click
        // handlers hide its dropdown at the same time.
        if(previousView != tObj && previousView!=null){

            for (Drawable drawable : previousView.getCompoundDrawables()) {
                if (drawable != null) {
                    if(previousContainer.getVisibility() == View.VISIBLE) {
                        ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    }
                    else{
                        ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    }
                }
            }
        }

        for (Drawable drawable : tObj.getCompoundDrawables()) {
            if (drawable != null) {
                if(containerObj.getVisibility() == View.VISIBLE) {
                    ObjectAnimator.ofInt(drawable, "level", 10000, 0).start();
                    previousView = null;
                    previousContainer = null;
                }
                else{
                    ObjectAnimator.ofInt(drawable, "level", 0, 10000).start();
                    previousView = tObj;
                    previousContainer = containerObj;

                }
            }
        }

    }
    /**
     * Tapping a date or time container toggles its expandable picker. When it collapses, the
     * labels are refreshed first to show the picked value. The two filter labels each hide the
     * other dropdown at once, without animation, so at most one of those two dropdowns is shown.
     */
    private void initNewUi(){
        binding.startDateContainer.setOnClickListener(v -> {
            if(binding.customStartDatePickerContainer.isExpanded()) {
                updateStartDateToggle();
            }
            binding.customStartDatePickerContainer.toggle();
        });
        binding.endDateContainer.setOnClickListener(v -> {
            if(binding.customEndDatePickerContainer.isExpanded()) {
                updateEndDateToggle();
            }
            binding.customEndDatePickerContainer.toggle();
        });

        binding.selectAll.setOnClickListener(v->{
            // arrowAnimation has to run before containerAnimation, since it decides the arrow
            // direction from the container's visibility before the toggle.
            arrowAnimation(binding.selectAll, binding.recordSelectionGamePlatform);
            binding.collapsingToolbarLayout.setVisibility(View.GONE);
            containerAnimation(binding.recordSelectionGamePlatform);
        });
        binding.selectCustomize.setOnClickListener(v->{

            arrowAnimation(binding.selectCustomize, binding.collapsingToolbarLayout);
            binding.recordSelectionGamePlatform.setVisibility(View.GONE);
            containerAnimation(binding.collapsingToolbarLayout);

        });
    }

    /**
     * Replaces the range object. Later presets and pickers change the given instance in place with
     * set(), so the caller's Calendar changes too.
     */
    public void setEndDateCalendar(Calendar hi){
        endDateCalendar = hi;
    }
    public void setStartDateCalendar(Calendar hi){
        startDateCalendar = hi;
    }
    private ArrayList<DateTab> getGiftDateTabList(){
        return new ArrayList<>(Arrays.asList(com.obraro.object.DateTab.values()));
    }
    /**
     * Computes anchors from the current day: endDate at 23:59:59, today at 00:00:00, and 7 days,
     * 14 days and one month back at 00:00:00. Lenient Calendar normalisation handles the rollover:
     * with today on day 5, oneWeek's day -2 becomes the 28th of a 30-day previous month.
     */
    private void setDateTabList(){
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        oneWeek.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)-7, 0, 0, 0);
        twoWeek.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)-14, 0, 0, 0);
        oneMonth.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH)-1, today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    }

//endregion

//region Getter
private Calendar getStartDateCalendar() {
    // Returns the live object, not a copy, so a request receives the same instance that later UI
    // changes modify.
    return startDateCalendar;
}

private Calendar getEndDateCalendar() {
    return endDateCalendar;
}
//endregion


//region Implemented Methods

@Override
public void onRefresh() {
    // Reloads from the first page for the current type and range.
    requestRecord(true, getStartDateCalendar(), getEndDateCalendar());
}

//endregion

    private void requestRecord(boolean isFirstTime, Calendar startDate, Calendar endDate) {
        // BONUS goes to the paged bonus API with isFirstTime passed on. Every other type goes to
        // the gift history API, which ignores isFirstTime and always replaces the whole list.
        if (selectedBonusType.equals(BonusType.BONUS)) {
            requestGetBonusListRx(isFirstTime, startDate, endDate);
        } else {
            requestGiftRecordListRx(startDate, endDate);
        }
    }

    private void requestGiftRecordListRx(Calendar startDate, Calendar endDate) {
        // onLoading runs when the subscription starts. Both the error callback and the third,
        // completion callback call onFinishLoading. On error the list on screen is left unchanged.
        addDisposable(new GetKZSdkGiftHistoryApi(this)
                .setStartDateCalendar(startDate)
                .setEndDateCalendar(endDate)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(giftListItemList -> {

                            // The lambda parameter shares the field's name, so "this." is needed
                            // here to store the response in the field.
                            this.giftListItemList = giftListItemList;

                            showEmptyRecordLayout(giftListItemList.isEmpty());

                            // The adapter gets showNoMore true, so the footer shows the no-more
                            // text and loadData never asks for another gift page.
                            bonusReturnListAdapter.setGiftList(false, new ArrayList<>(this.giftListItemList), true);
                        },
                        throwable -> onFinishLoading(),
                        this::onFinishLoading));
    }

    /**
     * Requests one page of bonus records. A first load starts at offset 0 and replaces the list,
     * while a later load appends the next PAGE_COUNT rows. Results are observed on the main thread
     * because the callbacks update views.
     */
    private void requestGetBonusListRx(boolean isFirstTime, Calendar startDate, Calendar endDate){
        Timber.d("REQUEST GET BONUS : "+isFirstTime);

        final int PAGE_COUNT = 20;

        // Only a first load shows the screen-level progress bar. A later page shows the spinner in
        // the list footer instead.
        if(isFirstTime) onLoading();

        // The offset is worked out before the request is built. For example, a first load uses 0,
        // and two scroll loads after it use 20 and then 40.
        pagingCount = !isFirstTime ? pagingCount + PAGE_COUNT : 0;

        GetKZSdkBonusApi api = new GetKZSdkBonusApi(this);
        // Every load asks for PAGE_COUNT rows.
        api.setParamPageCount(PAGE_COUNT);
        api.setParamOffSet(pagingCount);
        api.setParamStartDateCalendar(startDate);
        api.setParamEndDateCalendar(endDate);

        addDisposable(api.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bonusReturnInfoListResponse -> {
                    ArrayList<BonusReturnInfo> tmpBonusReturnInfoList = new ArrayList<>(bonusReturnInfoListResponse);

                    // A page shorter than PAGE_COUNT marks the end. For example, 13 rows gives
                    // isNoMore true, while exactly 20 rows leaves paging open, and a further
                    // request that returns 0 rows then ends it.
                    boolean isNoMore = tmpBonusReturnInfoList.isEmpty() || tmpBonusReturnInfoList.size() < PAGE_COUNT ;

                    if (isFirstTime) {
                        Timber.d("FIRST TIME CALL");

                        // A first load drops rows from any earlier type or range.
                        bonusReturnListItemList = tmpBonusReturnInfoList;

                    } else {
                        Timber.d("FILTER MORE LIST");

                        bonusReturnListItemList.addAll(tmpBonusReturnInfoList);
                    }

                    // The empty view appears only when a first load returns nothing. An empty
                    // later page keeps the rows already shown visible.
                    showEmptyRecordLayout(tmpBonusReturnInfoList.isEmpty() && isFirstTime);

                    // showLoadMore false removes the footer spinner, and isNoMore decides whether
                    // the footer switches to the no-more text.
                    bonusReturnListAdapter.setContentList(false, new ArrayList<>(bonusReturnListItemList), isNoMore);

                } , throwable -> {
                    // A failed first load leaves the list as it is. For a later page, the offset
                    // is rolled back so the retry asks for the same rows, and the footer spinner
                    // is cleared. loadFailed is set after setContentList because setContentList
                    // resets it to false.
                    onFinishLoading();
                    if (!isFirstTime) {
                        pagingCount -= PAGE_COUNT;
                        bonusReturnListAdapter.setContentList(false, new ArrayList<>(bonusReturnListItemList), false);
                        bonusReturnListAdapter.loadFailed = true;
                    }
                },
                        this::onFinishLoading));
    }

    /**
     * Shows or hides the empty-record view and sets its message.
     */
    private void showEmptyRecordLayout(boolean isVisible) {
        binding.bonusReturnEmptyTextView.setText(selectedBonusType.equals(BonusType.BONUS) ? R.string.bonus_return_empty_message : R.string.bonus_return_empty_message);
        binding.bonusReturnEmptyRecord.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Grid of date presets. datePosition is the index drawn as selected, and it starts at 0, the
     * first preset.
     */
    private class BonusReturnDateTypeAdapter extends PeasyRecyclerView.BasicGrid<HistoryFilter.DateType> {

        int datePosition = 0;

        private BonusReturnDateTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<HistoryFilter.DateType> items) {
            // The 4 passed to the base class matches the division by 4 used for item width in
            // onBindViewHolder.
            super(context, recyclerView, items, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DateViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            // Item decorations are cleared after the base setup, so spacing between chips comes
            // from the margins set in onBindViewHolder.
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, HistoryFilter.DateType item) {
            if (viewHolder instanceof DateViewHolder) {
                DateViewHolder holder = (DateViewHolder) viewHolder;

                int dpToPx5 = Util.dpToPx(5);

                // Each chip is a quarter of the screen width after 46dp is taken off. For example,
                // with a 360-pixel width and 46dp equal to 46 pixels, (360 − 46) / 4 = 78 after
                // integer division. A 5dp left and bottom margin follows.
                int itemWidth = (Util.getScreenWidth(getActivity()) - Util.dpToPx(46)) / 4;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.setMargins(dpToPx5, 0, 0, dpToPx5);
                holder.gameContainer.setLayoutParams(params);


                holder.gamePlatformName.setText(getResources().getString(item.getResId()));
                // The background and text colour come from theme attributes and depend on whether
                // this position equals datePosition. notifyDataSetChanged in onItemClick redraws
                // every chip so that only one looks selected.
                holder.gameContainer.setBackgroundResource(position == datePosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                holder.gamePlatformName.setTextColor(position == datePosition ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected int getItemViewType(int position, HistoryFilter.DateType item) {
            // All chips share one layout, so there is a single view type.
            return 0;
        }

        @Override
        public void onItemClick(View itemView, int position, int datePosition, HistoryFilter.DateType item, PeasyViewHolder viewHolder) {
            super.onItemClick(itemView, position, datePosition, item, viewHolder);

            // Stores the position reported by the base click handler as the highlighted chip.
            this.datePosition = datePosition;

            if (item.equals(HistoryFilter.DateType.CUSTOMIZE)) {
                // CUSTOMIZE only opens the start and end pickers; the request waits for the search
                // button.
                setupStartEndDates();
            } else {
                binding.startEndDateContainer.setVisibility(View.GONE);
                binding.bonusReturnBtnContainer.setVisibility(View.GONE);

                if (!selectedDate.equals((item)) ) {

                    if (dateTypeLastIndexOfMyView != -1) {
                        binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).setSelected(!binding.dateTypeContainer.getChildAt(dateTypeLastIndexOfMyView).isSelected());
                    }

                }
                selectedDate = item;

                // The calendars must be updated before requestRecord reads them through the
                // getters.
                onDateSelected(selectedDate);

                binding.selectCustomize.setText(getResources().getString(selectedDate.getResId()));

                requestRecord(true,getStartDateCalendar(),getEndDateCalendar());

                // Toggles collapsingToolbarLayout, the container that selectCustomize opens, so it
                // closes after a preset is picked.
                containerAnimation(binding.collapsingToolbarLayout);
            }

            notifyDataSetChanged();
        }

        /**
         * Reuses the game-platform item layout for a date chip.
         */
        private class DateViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;

            private LinearLayout gameContainer;

            public DateViewHolder(View view) {
                super(view);

                gamePlatformName = (TextView) view.findViewById(R.id.gamePlatformName);
                gameContainer = (LinearLayout) view.findViewById(R.id.gameContainer);
            }
        }
    }


    /**
     * Prepares the custom range. minDateCalendar becomes today plus mMonthRange months, and
     * maxDateCalendar becomes the start day; both are set as dates only, so their earlier time
     * fields remain. The range then becomes the single start day from 00:00:00 to 23:59:59, and
     * the old end date is dropped. For example, after LAST_14_DAYS the range becomes the day 14
     * days ago. The date and time listeners are registered here and nowhere else in this class.
     */
    private void setupStartEndDates() {
        Calendar minDateCalendar1 = Calendar.getInstance();
        minDateCalendar1.add(Calendar.MONTH, mMonthRange);
        minDateCalendar.set(minDateCalendar1.get(Calendar.YEAR), minDateCalendar1.get(Calendar.MONTH), minDateCalendar1.get(Calendar.DAY_OF_MONTH));

        maxDateCalendar.set(startDateCalendar.get(Calendar.YEAR),startDateCalendar.get(Calendar.MONTH),startDateCalendar.get(Calendar.DAY_OF_MONTH));

        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR),startDateCalendar.get(Calendar.MONTH),startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        endDateCalendar.set(startDateCalendar.get(Calendar.YEAR),startDateCalendar.get(Calendar.MONTH),startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        binding.customDatePicker.setOnDateSelectedListener(this);
        binding.customEndDatePicker.setOnDateSelectedListener(this);

        binding.startEndDateContainer.setVisibility(View.VISIBLE);
        binding.bonusReturnBtnContainer.setVisibility(View.VISIBLE);

        binding.startDateTimePicker.setOnTimeSelectedListener(this);
        binding.customEndTimePicker.setOnTimeSelectedListener(this);
    }

    /**
     * Grid of bonus types. currentPosition is the highlighted chip and starts at 0, which is
     * REWARD and matches the default in selectedBonusType.
     */
    private class BonusReturnBonusTypeAdapter extends PeasyRecyclerView.BasicGrid<BonusType> {

        int currentPosition = 0;

        private BonusReturnBonusTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<BonusType> items) {
            super(context, recyclerView, items, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new GameViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
        }

        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, BonusType item) {
            if (viewHolder instanceof GameViewHolder) {
                GameViewHolder holder = (GameViewHolder) viewHolder;

                int dpToPx5 = Util.dpToPx(5);

                int itemWidth = (Util.getScreenWidth(getActivity()) - Util.dpToPx(46)) / 4;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                params.setMargins(dpToPx5, 0, 0, dpToPx5);
                holder.gameContainer.setLayoutParams(params);


                holder.gamePlatformName.setText(getResources().getString(item.getStringId()));
                holder.gameContainer.setBackgroundResource(position == currentPosition ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
                holder.gamePlatformName.setTextColor(position == currentPosition ? ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_selected_text_color)) : ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_filter_text_color)));
            }
        }

        @Override
        protected int getItemViewType(int position, BonusType item) {
            return 0;
        }

        @Override
        public void onItemClick(View itemView, int position, int currentPosition, BonusType item, PeasyViewHolder viewHolder) {
            super.onItemClick(itemView, position, currentPosition, item, viewHolder);
            this.currentPosition = currentPosition;
            // selectedBonusType must change before requestRecord so that the dispatch picks the
            // matching API. A switch to BONUS then starts paging again at offset 0.
            selectedBonusType = item;
            notifyDataSetChanged();
            // Closes the type dropdown that selectAll opened.
            containerAnimation(binding.recordSelectionGamePlatform);

            binding.selectAll.setText(getResources().getString(item.stringId));
            requestRecord(true,getStartDateCalendar(),getEndDateCalendar());
        }

        private class GameViewHolder extends PeasyContentViewHolder {
            private TextView gamePlatformName;

            private LinearLayout gameContainer;

            public GameViewHolder(View view) {
                super(view);

                gamePlatformName = (TextView) view.findViewById(R.id.gamePlatformName);
                gameContainer = (LinearLayout) view.findViewById(R.id.gameContainer);
            }
        }
    }

    //region Adapters

    private class BonusReturnListAdapter extends PeasyRecyclerView.VerticalList<KZSerializable> {

        /**
         * showLoadMore is true while a scroll-triggered page is in flight; it shows the footer
         * spinner and also blocks further scroll loads. showNoMore means the end has been reached:
         * the footer shows its text and loadData does nothing.
         */
        private boolean showLoadMore = false;
        private boolean showNoMore = false;
        // Set by a failed page: only a scroll by the user asks for it again, not a layout pass.
        private boolean loadFailed = false;

        /**
         * The list is raw because it holds both bonus and gift records, as well as the null footer
         * entry.
         */
        private BonusReturnListAdapter(Context context, RecyclerView recyclerView, ArrayList items) {
            super(context, recyclerView, items);
        }

        /**
         * Copies the given rows and appends a null footer only when there are rows, so an empty
         * result has no footer. All three flags are reset here, including loadFailed, which is why
         * the error path sets loadFailed after this call.
         */
        private void setContentList(boolean showLoadMore, ArrayList<BonusReturnInfo> items, boolean showNoMore){
            ArrayList<KZSerializable> tmpList = new ArrayList<>(items);

            // a trailing null entry is shown as the footer
            if(!tmpList.isEmpty()) tmpList.add(null);

            super.setContent(tmpList);

            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
            this.loadFailed = false;
        }

        /**
         * Same copy and footer handling as setContentList, but loadFailed is left as it was.
         */
        private void setGiftList(boolean showLoadMore, ArrayList<TrxGiftHistories> items, boolean showNoMore){
            ArrayList<KZSerializable> tmpList = new ArrayList<>(items);

            if(!tmpList.isEmpty()) tmpList.add(null);

            super.setContent(tmpList);

            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // VIEWTYPE_CONTENT is tested before 0, so gift rows, which have type 0, get a
            // GiftViewHolder only while that constant is not 0. Any other type gets the load-more
            // footer.
            return viewType == ItemViewHolder.VIEWTYPE_CONTENT ? new ItemViewHolder(inflater.inflate(R.layout.viewholder_bonus_return_list_item, parent, false)) : viewType == 0 ?
                    new GiftViewHolder(inflater.inflate(R.layout.viewholder_gift_record_list_item, parent, false)) : new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, KZSerializable item) {
            if (viewHolder.isInstance(ItemViewHolder.class)) {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                BonusReturnInfo itemInfo = (BonusReturnInfo) item;

                if (itemInfo != null) {
                    // An empty amount counts as 0. A non-empty text that is not a number makes
                    // Double.parseDouble throw NumberFormatException.
                    double amount = TextUtils.isEmpty(itemInfo.getAmount()) ? 0d : Double.parseDouble(itemInfo.getAmount());

                    holder.bonusReturnListDateTimeView.setDateString(itemInfo.getCreated());

                    // A platform value of "-" is shown as the main-account label.
                    String gpNameText = itemInfo.getGp().equals("-") ? getString(R.string.bonus_return_main_account) : itemInfo.getGp();

                    holder.bonusReturnActName.setText(itemInfo.getActName());
                    holder.bonusReturnListName.setText(gpNameText);
                    holder.bonusReturnListType.setText(itemInfo.getType());
                    // The status text is set to the success string for every bonus row.
                    holder.bonusReturnListstatus.setText(R.string.bonus_transaction_success);

                    if (amount > 0) {
                        // Positive amounts get a "+" prefix, so "12.5" is shown as "+12.5". Zero
                        // and negative amounts are shown as received.
                        holder.bonusReturnListAmount.setText("+" + itemInfo.getAmount());
                        holder.bonusReturnListAmount.setTextColor(Util.getResColor(context, R.color.color_00A6F0));
                    } else {
                        if (amount < 0) {
                            holder.bonusReturnListAmount.setText(itemInfo.getAmount());
                            holder.bonusReturnListAmount.setTextColor(Util.getResColor(context, R.color.color_00A6F0));
                        } else {
                            holder.bonusReturnListAmount.setText(itemInfo.getAmount());
                            holder.bonusReturnListAmount.setTextColor(Util.getResColor(context, R.color.color_00A6F0));
                        }
                    }
                }
            }
            else if (viewHolder.isInstance(GiftViewHolder.class)) {
                SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                GiftViewHolder holder = (GiftViewHolder) viewHolder;
                TrxGiftHistories giftItemInfo = (TrxGiftHistories) item;

                holder.giftListActivityName.setText(giftItemInfo.getActName());
                holder.giftListNumber.setText(giftItemInfo.getCourierNo());

                // The created value is taken as seconds and multiplied by 1000 to give the
                // milliseconds that DateFormat.format expects for a Number.
                String formatedDate = String.valueOf(data.format(Long.valueOf(giftItemInfo.getCreated()*1000L)));

                holder.giftListDate.setText(formatedDate);


                // Maps the five redeem status codes to their labels. A code outside these five
                // sets no text in this method.
                switch (giftItemInfo.getPlayerRedeemStatus()){
                    case "0":
                        holder.giftListStatus.setText(R.string.gift_redemption_in_progress);
                        break;
                    case "1":
                        holder.giftListStatus.setText(R.string.gift_redemption_ready_to_deliver);
                        break;
                    case "2":
                        holder.giftListStatus.setText(R.string.gift_redemption_delivered) ;
                        break;
                    case "-1":
                        holder.giftListStatus.setText(R.string.gift_redemption_failed);
                        break;
                    case "100":
                        holder.giftListStatus.setText(R.string.gift_redemption_received);
                        break;
                }
            }
            // A separate if, not an else branch: footer rows reach here with a null item. The
            // footer shows the spinner, the no-more text or neither, depending on the two flags.
            if(viewHolder.isInstance(ProgressViewHolder.class)) {
                ProgressViewHolder loadMoreHolder = (ProgressViewHolder) viewHolder;

                Timber.d("LOAD PROGRESS :"+showLoadMore);
                Timber.d("SHOW NO MORE : " + showNoMore);

                loadMoreHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                loadMoreHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getItemViewType(int position, KZSerializable item) {
            // A null entry means the footer. A TrxGiftHistories row gets type 0, and every other
            // non-null row gets the bonus content type.
            return item != null ? item instanceof TrxGiftHistories ? 0 : ItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dxUnconsumed, int dyUnconsumed) {
            Timber.d("ON SCROLL");

            // A load starts when the last visible position is within 5 of the item count and no
            // load is in flight. For example, with 21 items (20 rows plus the footer), a last
            // visible position of 16 gives 21 ≤ 21 and triggers it.
            if (getItemCount() <= (getLastVisibleItemPosition() + 5) && !showLoadMore && (dyUnconsumed != 0 || !loadFailed)) {
                loadData();
            }
        }

        private void loadData() {
            Timber.d("LOAD DATA " + showNoMore);

            // When the end has been reached, nothing is requested and the flags stay as they are.
            if (!showNoMore) {
                // This runs only when showLoadMore was false, so the flip sets it to true and
                // shows the footer spinner.
                showLoadMore = !showLoadMore;

                // The refresh is posted rather than called directly, because RecyclerView rejects
                // adapter change notifications made while it is scrolling or computing a layout,
                // and this runs from a scroll callback.
                getRecyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });

                // isFirstTime false makes a bonus request add the next page at the offset after
                // the current one.
                requestRecord(false, getStartDateCalendar(), getEndDateCalendar());
            }
        }

        /**
         * Holds the views of one bonus row. The item view is disabled, so the row is display-only.
         */
        private class ItemViewHolder extends PeasyContentViewHolder {

            private LinearLayout bonusReturnContainer;
            private TextView bonusReturnListName;
            private TextView bonusReturnListType;
            private TextView bonusReturnListstatus;
            private TextView bonusReturnListAmount;
            private TextView bonusReturnActName;
            private LinearLayout bonusReturnActNameContainer;
            private DateTimeView bonusReturnListDateTimeView;

            private ItemViewHolder(View itemView) {
                super(itemView);
                bonusReturnContainer = (LinearLayout) itemView.findViewById(R.id.bonusReturnContainer);
                bonusReturnListName = (TextView) itemView.findViewById(R.id.bonusReturnListName);
                bonusReturnListType = (TextView) itemView.findViewById(R.id.bonusReturnListType);
                bonusReturnListstatus = (TextView) itemView.findViewById(R.id.bonusReturnListstatus);
                bonusReturnListAmount = (TextView) itemView.findViewById(R.id.bonusReturnListAmount);
                bonusReturnActName = (TextView) itemView.findViewById(R.id.bonusReturnActName);
                bonusReturnActNameContainer = (LinearLayout) itemView.findViewById(R.id.bonusReturnActNameContainer);
                bonusReturnListDateTimeView = (DateTimeView) itemView.findViewById(R.id.bonusReturnListDateTimeView);

                itemView.setEnabled(false);
            }



        }

        /**
         * Holds the views of one gift row; getItemViewType gives these rows type 0.
         */
        private class GiftViewHolder extends PeasyViewHolder {

            private static final int VIEWTYPE_CONTENT = 0;
            TextView giftListActivityName;
            TextView giftListStatus;
            TextView giftListNumber;
            TextView giftListDate;
            ConstraintLayout giftRecordContainer;
            private GiftViewHolder(View itemView) {
                super(itemView);
                giftListActivityName =  itemView.findViewById(R.id.giftListActivityName);
                giftListStatus =  itemView.findViewById(R.id.giftListStatus);
                giftListNumber =  itemView.findViewById(R.id.giftListNumber);
                giftListDate =  itemView.findViewById(R.id.giftListDate);
                giftRecordContainer =  itemView.findViewById(R.id.giftRecordContainer);

            }
        }

        /**
         * Footer row. Its no-more text is fixed when the holder is built, and onBindViewHolder
         * only switches the visibility of the spinner and the text.
         */
        private class ProgressViewHolder extends PeasyFooterViewHolder {

            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View itemView) {
                super(itemView);

                pbLoadMore = (ProgressBar) itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = (TextView) itemView.findViewById(R.id.tvLoadMore);

                tvLoadMore.setText(R.string.util_no_more_record);

            }
        }
    }

    //endregion
}
