/*
 * Shows a start-date and end-date pair as yyyy-MM-dd toggles and keeps them in step with an
 * attached collapsible date picker. Construction inflates the layout, sets both dates to the
 * creation day (midnight to 23:59:59) and wires the toggles. The toggles do nothing until
 * attachWithCollapsibleLayout is called, since it hands the picker these calendars and installs
 * the selection callback. A toggle click records which end is being edited and opens the picker.
 * The callback checks the pick against a one-month span unless in referral-overview mode, keeps
 * start no later than end, refreshes the labels and calls the host activity set by setmActivity.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.CustomDatePicker.DateBoundary;
import com.obraro.ui.FriendReferralRecordActivity;
import com.obraro.ui.referralOverview.ReferralOverviewActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CollapsibleDatePickerSelector extends RelativeLayout {

    private CustomCollapsibleDatePicker customCollapsibleDatePicker;
    private TraceOnDateSelectedListener traceOnDateSelectedListener;

    private LinearLayout startDateToggle;
    private LinearLayout endDateToggle;
    private TextView startDateTextView;
    private TextView endDateTextView;
    private ImageView startDateImage;
    private ImageView endDateImage;

    /**
     * Read once at construction; every "today" value (initial range, defaults, the 30-day floor)
     * takes its date from here, so they stay tied to the creation day.
     */
    private Calendar tempDateCalendar = Calendar.getInstance();

    /**
     * Reassigned in the selection callback to whatever the picker's setters and getters return, so
     * the object held here can change; callers of the getters should re-read rather than keep a
     * reference.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    private DateBoundary dateBoundary = DateBoundary.ONE_MONTH;

    /**
     * Set true on attach and false on a toggle click; the value at click time is what reaches
     * expandEndlessDatePicker.
     */
    private boolean isOnDateFromDatePicker = false;
    /**
     * Null until a toggle is clicked or setDatePickerType is called; the selection callback reads
     * it to decide which end a pick replaces.
     */
    private DatePickerType datePickerType;
    private FragmentActivity mActivity;

    public CollapsibleDatePickerSelector(Context context) {
        super(context);
        onCreate(context);
    }

    public CollapsibleDatePickerSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CollapsibleDatePickerSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public CollapsibleDatePickerSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context);
    }


    /**
     * Host for the reset callbacks, which do nothing while this is unset. It is cast to
     * FriendReferralRecordActivity or ReferralOverviewActivity depending on the attach mode, so it
     * must match that mode.
     */
    public void setmActivity(FragmentActivity activity){mActivity = activity;}

    public FragmentActivity getmActivity() {
        return mActivity;
    }

    public void setTraceOnDateSelectedListener(TraceOnDateSelectedListener traceOnDateSelectedListener){
        this.traceOnDateSelectedListener = traceOnDateSelectedListener;
    }

    public void setDatePickerType(DatePickerType datePickerType){
        this.datePickerType = datePickerType;
    }

    public DatePickerType getDatePickerType(){
        return this.datePickerType;
    }

    private void onCreate(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater, nothing is inflated and the date setup and listeners below are skipped
        // as well.
        if (inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_collapsible_date_picker_selector, this);

        startDateToggle = (LinearLayout) findViewById(R.id.startDateToggle);
        endDateToggle = (LinearLayout) findViewById(R.id.endDateToggle);
        startDateTextView = (TextView) findViewById(R.id.startDateTextView);
        endDateTextView = (TextView) findViewById(R.id.endDateTextView);
        startDateImage = (ImageView)findViewById(R.id.startDateImage);
        endDateImage = (ImageView)findViewById(R.id.endDateImage);

        // The context is cast to Activity here, so this view must be created with an Activity
        // context.
        String titleOfActivity = ((Activity)context).getTitle().toString();
        String title = getResources().getString(R.string.collapsible_DatePickerSelector_bet);
        String title2 = getResources().getString(R.string.collapsible_DatePickerSelector_transaction);
        String title3 = getResources().getString(R.string.user_directory_bonus_title);

        if( titleOfActivity.equals(title) ){
            getResources().getString(R.string.collapsible_DatePickerSelector_bet);
        }
        else if( titleOfActivity.equals( title2 ) ){
            getResources().getString(R.string.collapsible_DatePickerSelector_transaction);
        }
        else if( titleOfActivity.equals( title3 ) ){
            getResources().getString(R.string.user_directory_bonus_title);
        }


        // Dates must be set before updateToggle formats them into the labels.
        setupStartEndDates();

        setupDatePickerSelector();

        updateToggle();

    }


    private void setupStartEndDates(){

        // Calendar.set with these six fields keeps the milliseconds already held, so start is
        // midnight plus the creation-time milliseconds and end is 23:59:59 plus the same.
        startDateCalendar.set(tempDateCalendar.get(Calendar.YEAR), tempDateCalendar.get(Calendar.MONTH), tempDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(tempDateCalendar.get(Calendar.YEAR), tempDateCalendar.get(Calendar.MONTH), tempDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

    }

    private void updateToggle(){
        // Only the date part is shown, so the time of day each calendar carries never appears in
        // the labels.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDateTextView.setText( simpleDateFormat.format(startDateCalendar.getTime()) );
        endDateTextView.setText( simpleDateFormat.format(endDateCalendar.getTime()) );
    }

    public void attachWithCollapsibleLayout(final CustomCollapsibleDatePicker customCollapsibleDatePicker){
        attachWithCollapsibleLayout(customCollapsibleDatePicker,false);
    }

    /**
     * isReferralOverview turns off the one-month span check and chooses which host method runs
     * after a pick; the one-argument form passes false.
     */
    public void attachWithCollapsibleLayout(final CustomCollapsibleDatePicker customCollapsibleDatePicker, Boolean isReferralOverview){
        if( customCollapsibleDatePicker == null ){
            return;
        }

        isOnDateFromDatePicker = true;
        this.customCollapsibleDatePicker = customCollapsibleDatePicker;
        // The picker gets this view's current calendars before any selection, so it opens on the
        // range the labels show.
        customCollapsibleDatePicker.setStartDateCalendar(startDateCalendar);
        this.customCollapsibleDatePicker.setEndDateCalendar(endDateCalendar);

        customCollapsibleDatePicker.setOnDateSelectedListener(selectedCalendar -> {
            if( datePickerType.equals(DatePickerType.START_DATE) ){

                if(!isReferralOverview) {
                    // isStartDateValid returns true when the pick lies more than one month before
                    // the current end; that case shows the message and leaves both dates
                    // unchanged.
                    if (isStartDateValid(selectedCalendar)) {
                        Toast.makeText(getContext(), getResources().getString(R.string.bet_history_record_activity2_record_more_than_30days), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                this.startDateCalendar = this.customCollapsibleDatePicker.setStartDateCalendar(selectedCalendar);
                // Keeps start not after end: a start later than the current end pulls the end to
                // the start's value, e.g. with the end on day 10 and a new start on day 12, both
                // end up on day 12.
                if( this.startDateCalendar.getTimeInMillis() > this.customCollapsibleDatePicker.getEndDateCalendar().getTimeInMillis() ){
                    this.endDateCalendar = this.customCollapsibleDatePicker.setEndDateCalendar(this.startDateCalendar);
                }
                else {
                    this.endDateCalendar = this.customCollapsibleDatePicker.getEndDateCalendar();
                }
            }
            else {

                if(!isReferralOverview) {
                    // Mirror of the start check: true means the pick falls after one month past
                    // the current start's 23:59:59, so it is refused.
                    if (isEndDateValid(selectedCalendar)) {
                        Toast.makeText(getContext(), getResources().getString(R.string.bet_history_record_activity2_record_more_than_30days), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                this.endDateCalendar = this.customCollapsibleDatePicker.setEndDateCalendar(selectedCalendar);
                // An end earlier than the current start moves the start down to the end's value.
                if( this.endDateCalendar.getTimeInMillis() < this.customCollapsibleDatePicker.getStartDateCalendar().getTimeInMillis() ){
                    this.startDateCalendar = this.customCollapsibleDatePicker.setStartDateCalendar(this.endDateCalendar) ;
                }
                else {
                    this.startDateCalendar = this.customCollapsibleDatePicker.getStartDateCalendar();
                }
            }
            updateToggle();

            // The host method chosen follows the same flag that skipped or applied the span check.
            if(isReferralOverview) {
                resetButtonForReferralOverviewActivity();
            }
            else{
                resetButton();
            }

        });

    }

    private void resetButton() {
        if( getmActivity() == null ){
            return;
        }
        ((FriendReferralRecordActivity)getmActivity()).resetButton();
    }

    private void resetButtonForReferralOverviewActivity(){
        if( getmActivity() == null ){
            return;
        }
        ((ReferralOverviewActivity)getmActivity()).resetButtonForReferralOverviewActivity();
    }

    /**
     * Builds midnight of the end date's day and steps back one calendar month, with Calendar.add
     * clamping the day (an end on day 31 with a 30-day previous month gives day 30). Returns true
     * when the pick is strictly before that point, e.g. end on day 15 and pick on day 14 of the
     * previous month.
     */
    private boolean isStartDateValid(Calendar selectedCalendar){
        Calendar boundaryStartDate = Calendar.getInstance();
        boundaryStartDate.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        boundaryStartDate.add(Calendar.MONTH,-1);
        return selectedCalendar.before(boundaryStartDate);
    }

    /**
     * Builds 23:59:59 on the start date's day, moves it one month ahead and returns true when the
     * pick is strictly after it; with the start on day 15, any pick after day 15 of the next month
     * returns true.
     */
    private boolean isEndDateValid(Calendar selectedCalendar){
        Calendar boundaryEndDate = Calendar.getInstance();
        boundaryEndDate.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        boundaryEndDate.add(Calendar.MONTH,1);
        return selectedCalendar.after(boundaryEndDate);
    }

    private void setupDatePickerSelector(){

        startDateToggle.setOnClickListener(v -> {
            // Clicks before attachWithCollapsibleLayout are ignored because the picker is still
            // null.
            if( customCollapsibleDatePicker != null  ){
                isOnDateFromDatePicker = false;
                datePickerType = DatePickerType.START_DATE;
                setDatePickerType(datePickerType);
                // The picker opens on its own start calendar, not on this view's field.
                customCollapsibleDatePicker.expandEndlessDatePicker(isOnDateFromDatePicker,customCollapsibleDatePicker.getStartDateCalendar());
            }
        });


        endDateToggle.setOnClickListener(v -> {
            if( customCollapsibleDatePicker != null  ){
                isOnDateFromDatePicker = false;
                datePickerType = DatePickerType.END_DATE;
                setDatePickerType(datePickerType);
                customCollapsibleDatePicker.expandEndlessDatePicker(isOnDateFromDatePicker,customCollapsibleDatePicker.getEndDateCalendar());
            }
        });


    }

    /**
     * Only year, month and day are copied into the fields, so each keeps its existing time of day
     * (midnight for start, 23:59:59 for end after setup). The picker receives the caller's
     * calendars as passed, and it must already be attached.
     */
    public void setStartEndDateCalendar(Calendar startDateCalendar,Calendar endDateCalendar){
        this.startDateCalendar.set(startDateCalendar.get(Calendar.YEAR),startDateCalendar.get(Calendar.MONTH),startDateCalendar.get(Calendar.DAY_OF_MONTH));
        this.endDateCalendar.set(endDateCalendar.get(Calendar.YEAR),endDateCalendar.get(Calendar.MONTH),endDateCalendar.get(Calendar.DAY_OF_MONTH));

        customCollapsibleDatePicker.setStartDateCalendar(startDateCalendar);
        customCollapsibleDatePicker.setEndDateCalendar(endDateCalendar);
        updateToggle();
    }

    public Calendar getStartDateCalendar(){
        return this.startDateCalendar;
    }

    public Calendar getEndDateCalendar(){
        return this.endDateCalendar;
    }

    /**
     * The boundary is stored even with no picker attached, but the range check below runs only
     * when a picker is present.
     */
    public void setDateBoundary(DateBoundary dateBoundary){

        this.dateBoundary = dateBoundary;
        if( customCollapsibleDatePicker != null ){
            switch (dateBoundary){

                case ONE_MONTH:
                    // Reset to the defaults when either date lies more than 30 days back
                    Calendar minDateBoundary = Calendar.getInstance();
                    minDateBoundary.clear();
                    minDateBoundary.set(tempDateCalendar.get(Calendar.YEAR), tempDateCalendar.get(Calendar.MONTH), tempDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    // clear() zeroes the milliseconds first, so the floor is exactly midnight 30
                    // days before the creation day. A start 31 days back falls before it and
                    // triggers the reset; one exactly 30 days back does not, because before() is
                    // strict.
                    minDateBoundary.add(Calendar.DAY_OF_MONTH,-30);

                    if( startDateCalendar.before(minDateBoundary) || endDateCalendar.before(minDateBoundary) ){
                        // Both ends are reset together, even when only one of them was too old.
                        setDefaultStartEndDates();
                        customCollapsibleDatePicker.setStartDateCalendar(getDefaultStartDate());
                        customCollapsibleDatePicker.setEndDateCalendar(getDefaultEndDate());
                        updateToggle();
                    }

                    break;
            }
        }

    }

    private void setDefaultStartEndDates(){
        // Copies by time value, so the fields keep their own objects instead of sharing the
        // freshly built calendars.
        startDateCalendar.setTimeInMillis(getDefaultStartDate().getTimeInMillis());
        endDateCalendar.setTimeInMillis(getDefaultEndDate().getTimeInMillis());
    }

    private Calendar getDefaultStartDate(){
        Calendar startDate = Calendar.getInstance();
        // Day minus 7 relies on the lenient Calendar to roll into the previous month: creation on
        // day 3 with a 30-day previous month gives day 26.
        startDate.set(tempDateCalendar.get(Calendar.YEAR), tempDateCalendar.get(Calendar.MONTH), tempDateCalendar.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);
        return startDate;
    }

    private Calendar getDefaultEndDate(){
        Calendar endDate = Calendar.getInstance();
        // End of the creation day, so the default span is the seven days before it plus the
        // creation day itself.
        endDate.set(tempDateCalendar.get(Calendar.YEAR), tempDateCalendar.get(Calendar.MONTH),tempDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return endDate;
    }

    /**
     * Tells the selection callback whether a pick replaces the start or the end.
     */
    public enum DatePickerType {
        START_DATE,
        END_DATE
    }

    public interface TraceOnDateSelectedListener{
        void onDateSelected(Calendar selectedCalendar, DatePickerType datePickerType);
    }


}
