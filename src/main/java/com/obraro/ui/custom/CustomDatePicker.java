/*
 * Provides a collapsible date-range selector: a 4-column grid of preset ranges plus a custom panel
 * with start and end date pickers and optional time pickers. The two Calendar fields are the
 * shared state. The picker listeners write into them as the user picks, and updateStartEndCalendar
 * rewrites them from the selected DateType whenever a range is submitted or read. Picking a preset
 * submits at once through the action listener. Picking CUSTOM reveals the pickers and waits for
 * the submit button, which first runs the optional validation. Date pickers use 1-based months
 * while Calendar uses 0-based months, so every crossing adds or subtracts one.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.CustomviewCustomDatePickerBinding;
import com.obraro.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CustomDatePicker extends LinearLayout {
	/**
	 * Live range handed to listeners and getters; callers receive these same instances, not
	 * copies.
	 */
	private final Calendar startDateCalendar = Calendar.getInstance();
	private final Calendar endDateCalendar = Calendar.getInstance();
	private CustomviewCustomDatePickerBinding binding;
	private CustomDatePickerAdapter datePickerAdapter;
	private DatePickerActionListener datePickerActionListener;
	private DatePickerValidation datePickerValidation;
	/**
	 * Read from the first styled attribute, defaulting to true; decides whether expand shows the
	 * dimming overlay.
	 */
	private boolean needOverlay;
	/**
	 * Null until a type is chosen, so no grid cell starts highlighted.
	 */
	private DateType selectedDateType;
	private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	/**
	 * Pairs each of the two section toggles with the panel it opens, for accordion behaviour.
	 */
	private HashMap<LinearLayout, CustomCollapsibleLayout> collapsibleLayoutHashMap;
	/**
	 * Accumulates every list passed to setDateTypeArrayList; the grid itself is fed separately.
	 */
	private ArrayList<DateType> dateTypeArrayList = new ArrayList<>();
	private boolean enableTimePicker = false;
	/**
	 * Scratch calendars built only for validation, holding the picked dates at midnight with no
	 * time part.
	 */
	private final Calendar tempStartCalendar = Calendar.getInstance();
	private final Calendar tempEndCalendar = Calendar.getInstance();
	/**
	 * When true, choosing a date in either picker copies it to the other, forcing a single-day
	 * range.
	 */
	private boolean isAutoAdjustStartEndCalendar = false;
	
	public CustomDatePicker(Context context) {
		this(context, null);
	}
	
	public CustomDatePicker(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public CustomDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}
	
	public CustomDatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomDatePicker);
		// recycle must follow the read because TypedArray instances are pooled.
		needOverlay = a.getBoolean(0, true);
		a.recycle();
		initView();
	}
	
	private void initView() {
		binding = CustomviewCustomDatePickerBinding.inflate(LayoutInflater.from(getContext()), this, true);
		collapsibleLayoutHashMap = new HashMap<LinearLayout, CustomCollapsibleLayout>() {{
			put(binding.datePickerStartDateToggle, binding.datePickerStartDateLayout);
			put(binding.datePickerEndDateToggle, binding.datePickerEndDateLayout);
		}};
		
		binding.datePickerStartDateToggle.setOnClickListener(view -> onToggleClicked((ViewGroup) view));
		binding.datePickerEndDateToggle.setOnClickListener(view -> onToggleClicked((ViewGroup) view));
		
		// The grid starts with all seven DateType values until setDateTypeArrayList replaces them.
		datePickerAdapter = new CustomDatePickerAdapter(getContext(), binding.customDatePickerRecyclerView, new ArrayList<>(Arrays.asList(DateType.values())));
		// Submit does nothing without a listener. With one, failed validation returns early,
		// leaving the panel open so the user can correct the dates.
		binding.datePickerActionSubmit.setOnClickListener(view -> {
			if (datePickerActionListener != null) {
				// Picker month 3 becomes Calendar month 2 (March) here.
				tempStartCalendar.set(binding.startDateDatePicker.getYear(), binding.startDateDatePicker.getMonth() - 1, binding.startDateDatePicker.getDay(), 0, 0, 0);
				tempEndCalendar.set(binding.endDateDatePicker.getYear(), binding.endDateDatePicker.getMonth() - 1, binding.endDateDatePicker.getDay(), 0, 0, 0);
				if (datePickerValidation != null) {
					if (!datePickerValidation.verifyDate(tempStartCalendar, tempEndCalendar)) {
						return;
					}
				}
				
				// Refreshes the shared calendars from the selected type before handing them out,
				// so a CUSTOM range reflects the pickers' current values.
				updateStartEndCalendar(selectedDateType);
				datePickerActionListener.onSubmitClicked(startDateCalendar, endDateCalendar);
				collapse(binding.datePickerExpandButton);
			}
		});
		
		binding.datePickerExpandButton.setOnClickListener(view -> {
			if (binding.customDatePickerLayout.getVisibility() == View.VISIBLE) {
				collapse(view);
			} else {
				expand(view);
			}
		});
		
		binding.datePickerActionCancel.setOnClickListener(view -> {
			collapse(binding.datePickerExpandButton);
		});
		
		// Order matters: the pickers must be initialised before the labels are formatted from the
		// calendars.
		initStartEndDatePicker();
		updateSelectedDate();
		setEnableTimePicker(enableTimePicker);
	}
	
	private void initStartEndDatePicker() {
		Calendar.getInstance();
		Calendar currentTime = Calendar.getInstance();
		// Both pickers cap selection at the current moment, so future dates cannot be chosen.
		binding.startDateDatePicker.setMaxDate(currentTime.getTimeInMillis());
		binding.endDateDatePicker.setMaxDate(currentTime.getTimeInMillis());
		
		startDateCalendar.set(this.startDateCalendar.get(Calendar.YEAR), this.startDateCalendar.get(Calendar.MONTH), this.startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		// The end is taken from the start calendar's date, giving an initial range of today
		// 00:00:00 to 23:59:59.
		endDateCalendar.set(this.startDateCalendar.get(Calendar.YEAR), this.startDateCalendar.get(Calendar.MONTH), this.startDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
		
		binding.startDateDatePicker.setOnDateSelectedListener((year, month, dayOfMonth) -> {
			// Setting only year, month and day leaves the hour, minute and second chosen earlier
			// on the time picker intact.
			startDateCalendar.set(year, month - 1, dayOfMonth);
			if (isAutoAdjustStartEndCalendar) {
				endDateCalendar.set(year, month - 1, dayOfMonth);
				binding.endDateDatePicker.setDate(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH) + 1, endDateCalendar.get(Calendar.DAY_OF_MONTH));
			}
			updateSelectedDate();
		});
		
		binding.endDateDatePicker.setOnDateSelectedListener((year, month, dayOfMonth) -> {
			endDateCalendar.set(year, month - 1, dayOfMonth);
			if (isAutoAdjustStartEndCalendar) {
				startDateCalendar.set(year, month - 1, dayOfMonth);
				binding.startDateDatePicker.setDate(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH) + 1, startDateCalendar.get(Calendar.DAY_OF_MONTH));
			}
			updateSelectedDate();
		});
		
		binding.startDateTimePicker.setOnTimeSelectedListener((hour, minute, second) -> {
			// Re-sets the existing date with the new time so only the time-of-day changes.
			startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH),
					hour, minute, second);
			updateSelectedDate();
		});
		
		binding.endDateTimePicker.setOnTimeSelectedListener((hour, minute, second) -> {
			endDateCalendar.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DAY_OF_MONTH),
					hour, minute, second);
			updateSelectedDate();
		});
		
		// Pushes the initial calendars into the widgets, converting the 0-based Calendar month
		// back to the picker's 1-based month.
		binding.startDateDatePicker.setDate(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH) + 1, startDateCalendar.get(Calendar.DAY_OF_MONTH));
		binding.endDateDatePicker.setDate(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH) + 1, endDateCalendar.get(Calendar.DAY_OF_MONTH));
		binding.startDateTimePicker.setTime(startDateCalendar.get(Calendar.HOUR_OF_DAY), startDateCalendar.get(Calendar.MINUTE), startDateCalendar.get(Calendar.SECOND));
		binding.endDateTimePicker.setTime(endDateCalendar.get(Calendar.HOUR_OF_DAY), endDateCalendar.get(Calendar.MINUTE), endDateCalendar.get(Calendar.SECOND));
	}
	
	/**
	 * Only toggles visibility; the label format switches on the next updateSelectedDate call, and
	 * CUSTOM ranges start keeping times.
	 */
	public void setEnableTimePicker(boolean enableTimePicker) {
		this.enableTimePicker = enableTimePicker;
		binding.startTimePickerContainer.setVisibility(enableTimePicker ? View.VISIBLE : View.GONE);
		binding.endTimePickerContainer.setVisibility(enableTimePicker ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * The custom panel reopens only when CUSTOM is the current selection, so reopening after a
	 * preset shows just the grid.
	 */
	private void expand(View view) {
		binding.customDatePickerLayout.setVisibility(View.VISIBLE);
		binding.customDatePickerOverlay.setVisibility(this.needOverlay ? View.VISIBLE : View.GONE);
		if (selectedDateType != null && selectedDateType == DateType.CUSTOM) {
			binding.datePickerCustomDateLayout.setVisibility(View.VISIBLE);
		} else {
			binding.datePickerCustomDateLayout.setVisibility(View.GONE);
		}
		
		view.setSelected(true);
	}
	
	private void collapse(View view) {
		binding.customDatePickerLayout.setVisibility(View.GONE);
		binding.customDatePickerOverlay.setVisibility(View.GONE);
		view.setSelected(false);
	}
	
	/**
	 * Recomputes from the selected type on every call, so a preset such as TODAY moves forward if
	 * read on a later day.
	 */
	public Calendar getStartDateCalendar() {
		updateStartEndCalendar(selectedDateType);
		return startDateCalendar;
	}
	
	public Calendar getEndDateCalendar() {
		updateStartEndCalendar(selectedDateType);
		return endDateCalendar;
	}
	
	public void setAutoAdjustStartEndCalendar(boolean autoAdjust) {
		isAutoAdjustStartEndCalendar = autoAdjust;
	}
	
	/**
	 * The adapter receives the passed list, not the accumulated field, so the grid shows exactly
	 * the types from the latest call.
	 */
	public void setDateTypeArrayList(ArrayList<DateType> dateTypeArrayList) {
		this.dateTypeArrayList.addAll(dateTypeArrayList);
		if (datePickerAdapter != null) {
			datePickerAdapter.setContent(dateTypeArrayList);
		}
	}
	
	public void setDatePickerValidation(DatePickerValidation datePickerValidation) {
		this.datePickerValidation = datePickerValidation;
	}
	
	private void updateStartEndCalendar(DateType dateType) {
		Calendar currentTime = Calendar.getInstance();
		// Lenient Calendar rolls out-of-range fields over. Yesterday on March 1 gives day 0, which
		// becomes the last day of February. ONE_MONTH in January gives month -1, which becomes
		// December of the previous year. ONE_MONTH steps back with add(), which keeps the day
		// within the shorter month. These set calls do not touch MILLISECOND.
		switch (dateType) {
			// The worked examples below assume today is the 10th of the month.
			case TODAY:
				startDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
				endDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
				break;
			case YESTERDAY:
				startDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
				endDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) - 1, 23, 59, 59);
				break;
			// On the 10th, the range runs from the 3rd at 00:00:00 to the 10th at 23:59:59,
			// covering eight calendar days.
			case ONE_WEEK:
				startDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH) - 7, 0, 0, 0);
				endDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
				break;
			case ONE_MONTH:
				// The end is set before currentTime is moved back a month, because the same
				// Calendar object supplies both ends.
				endDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
				currentTime.add(Calendar.MONTH, -1);
				startDateCalendar.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH), currentTime.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
				break;
			case THIS_MONTH: {
				// Only the date parts of the returned calendars are used; the times are forced to
				// the start and end of the day.
				Calendar startCalendar = DateUtil.getBeginDayOfMonth();
				Calendar endCalendar = DateUtil.getEndDayOfMonth();
				startDateCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
				endDateCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
				break;
			}
			case LAST_MONTH: {
				Calendar startCalendar = DateUtil.getBeginDayOfLastMonth();
				Calendar endCalendar = DateUtil.getEndDayOfLastMonth();
				startDateCalendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
				endDateCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
				break;
			}
			case CUSTOM:
				// Custom ranges read the date pickers directly. Without the time picker they
				// span whole days; with it the picked times are kept.
				if (enableTimePicker) {
					// The three-argument set keeps the times already written by the time-picker
					// listeners.
					startDateCalendar.set(binding.startDateDatePicker.getYear(), binding.startDateDatePicker.getMonth() - 1, binding.startDateDatePicker.getDay());
					endDateCalendar.set(binding.endDateDatePicker.getYear(), binding.endDateDatePicker.getMonth() - 1, binding.endDateDatePicker.getDay());
					break;
				}
				startDateCalendar.set(binding.startDateDatePicker.getYear(), binding.startDateDatePicker.getMonth() - 1, binding.startDateDatePicker.getDay(), 0, 0, 0);
				endDateCalendar.set(binding.endDateDatePicker.getYear(), binding.endDateDatePicker.getMonth() - 1, binding.endDateDatePicker.getDay(), 23, 59, 59);

				break;
		}
	}
	
	public void setDatePickerActionListener(DatePickerActionListener listener) {
		this.datePickerActionListener = listener;
	}
	
	public DateType getSelectedDateType() {
		return selectedDateType;
	}
	
	public void setSelectedDateType(DateType selectedDateType) {
		this.selectedDateType = selectedDateType;
		// Shows the range's string resource on the expand button as the current choice.
		binding.datePickerExpandButton.setText(selectedDateType.getTitle());
	}
	
	private void updateSelectedDate() {
		// With the time picker on, the date labels include the time, for example 2000-01-01
		// 00:00:00 instead of 2000-01-01.
		binding.datePickerStartDateLabel.setText((enableTimePicker ? dateTimeFormat : dateFormat).format(startDateCalendar.getTime()));
		binding.datePickerEndDateLabel.setText((enableTimePicker ? dateTimeFormat : dateFormat).format(endDateCalendar.getTime()));
		binding.datePickerStartTimeLabel.setText(timeFormat.format(startDateCalendar.getTime()));
		binding.datePickerEndTimeLabel.setText(timeFormat.format(endDateCalendar.getTime()));
	}
	
	/**
	 * Accordion logic over both entries: tapping an open section closes it, tapping a closed one
	 * opens it, and the other section is always closed.
	 */
	private void onToggleClicked(ViewGroup view) {
		for (Map.Entry<LinearLayout, CustomCollapsibleLayout> entry : collapsibleLayoutHashMap.entrySet()) {
			LinearLayout toggleLayout = entry.getKey();
			CustomCollapsibleLayout collapsibleLayout = entry.getValue();
			
			if (toggleLayout.equals(view) && collapsibleLayout.isExpanded()) {
				collapseToggle(toggleLayout, collapsibleLayout);
			} else if (toggleLayout.equals(view)) {
				expandToggle(toggleLayout, collapsibleLayout);
			} else {
				collapseToggle(toggleLayout, collapsibleLayout);
			}
		}
	}
	
	private void expandToggle(ViewGroup toggleLayout, CustomCollapsibleLayout collapsibleLayout) {
		updateToggleState(toggleLayout, true);
		collapsibleLayout.expand(false);
	}
	
	private void collapseToggle(ViewGroup toggleLayout, CustomCollapsibleLayout collapsibleLayout) {
		updateToggleState(toggleLayout, false);
		collapsibleLayout.collapse(false);
	}
	
	/**
	 * Only ImageView children receive the selected state; other children of the toggle are left
	 * alone.
	 */
	private void updateToggleState(ViewGroup toggleLayout, boolean isActivated) {
		for (int i = 0; i < toggleLayout.getChildCount(); i++) {
			if (toggleLayout.getChildAt(i) instanceof ImageView) {
				toggleLayout.getChildAt(i).setSelected(isActivated);
			}
		}
	}
	
	public View getCustomDateLayout() {
		return binding.datePickerCustomDateLayout;
	}
	
	public interface DatePickerActionListener {
		void onSubmitClicked(Calendar startDateCalendar, Calendar endDateCalendar);
	}
	
	public interface DatePickerValidation {
		boolean verifyDate(Calendar startDateCalendar, Calendar endDateCalendar);
	}
	
	/**
	 * Each preset range with the string resource ID used as its label.
	 */
	public enum DateType {
		TODAY(R.string.custom_date_picker_today),
		YESTERDAY(R.string.custom_date_picker_yesterday),
		ONE_WEEK(R.string.custom_date_picker_week),
		ONE_MONTH(R.string.custom_date_picker_month),
		THIS_MONTH(R.string.history_date_this_month),
		LAST_MONTH(R.string.history_date_last_month),
		CUSTOM(R.string.custom_date_picker_custom);
		
		private final int title;
		
		DateType(int title) {
			this.title = title;
		}
		
		public int getTitle() {
			return title;
		}
	}
	
	private class CustomDatePickerAdapter extends PeasyRecyclerView.BasicGrid<DateType> {
		private static final int COLUMN_SIZE = 4;
		
		public CustomDatePickerAdapter(Context context, RecyclerView recyclerView, ArrayList<DateType> contents) {
			super(context, recyclerView, contents, COLUMN_SIZE);
		}
		
		@Override
		protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
			View view = inflater.inflate(R.layout.viewholder_custom_date_picker, parent, false);
			return new DatePickerViewHolder(view);
		}
		
		@Override
		protected void onBindViewHolder(Context context, PeasyViewHolder holder, int section, DateType content) {
			// The selected state on the text view lets its selector drawable highlight the chosen
			// range.
			if (holder instanceof DatePickerViewHolder) {
				DatePickerViewHolder datePickerViewHolder = (DatePickerViewHolder) holder;
				datePickerViewHolder.dateTextView.setText(content.getTitle());
				datePickerViewHolder.dateTextView.setSelected(content.equals(selectedDateType));
			}
		}
		
		@Override
		public void onItemClick(View view, int section, int position, DateType content, PeasyViewHolder holder) {
			setSelectedDateType(content);
			notifyDataSetChanged();
			
			if (content.equals(DateType.CUSTOM)) {
				binding.datePickerCustomDateLayout.setVisibility(View.VISIBLE);
			} else {
				binding.datePickerCustomDateLayout.setVisibility(View.GONE);
				if (datePickerActionListener != null) {
					// The getters recompute the range from the newly selected type before it is
					// passed on.
					datePickerActionListener.onSubmitClicked(getStartDateCalendar(), getEndDateCalendar());
					collapse(binding.datePickerExpandButton);
				}
			}
		}
		
		@Override
		protected void configureRecyclerView(RecyclerView recyclerView) {
			super.configureRecyclerView(recyclerView);
			
			resetItemDecorations();
			recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override
				public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
					int itemPosition = CustomDatePickerAdapter.this.getChildAdapterPosition(view);
					// Spacing on the right of every item except the last in each row
					if ((itemPosition + 1) % COLUMN_SIZE != 0) {
						outRect.right = (int) (parent.getMeasuredWidth() * 0.1 / COLUMN_SIZE);
					}
				}
			});
		}
		
		@Override
		protected int getItemViewType(int section, DateType content) {
			// All cells share one layout, so a single view type is enough.
			return 0;
		}
		
		private class DatePickerViewHolder extends PeasyViewHolder {
			private final TextView dateTextView;
			
			public DatePickerViewHolder(View view) {
				super(view);
				dateTextView = view.findViewById(R.id.dateTextView);
			}
		}
	}
}
