/*
 * Turns the layout R.layout.activity_bonus_return, whose root is a RelativeLayout, into one object
 * that holds typed references to 33 of its child views, found by ID, so callers reach them without
 * looking them up again. A caller gets an instance only through inflate or bind. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves every ID in a fixed
 * order, then either builds the binding or throws on the first view it cannot find. After that,
 * the instance holds only final references to views that already exist, so it never looks anything
 * up again and lives as long as the inflated tree.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.NewDatePicker;
import com.obraro.ui.CustomDatePicker.TimePicker;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The constructor is private, so bind is the only place an instance is made. Implementing
 * ViewBinding lets generic code fetch the root through getRoot without knowing this class.
 */
public final class ActivityBonusReturnBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to RelativeLayout, not a child found by ID. It stays
     * private and is exposed through getRoot with the narrower type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bonusReturnBtnContainer;

    @NonNull
    public final LinearLayout bonusReturnCancelBtn;

    @NonNull
    public final AppCompatImageView bonusReturnEmptyImageView;

    @NonNull
    public final LinearLayout bonusReturnEmptyRecord;

    @NonNull
    public final TextView bonusReturnEmptyTextView;

    /**
     * bonusReturnRecyclerView, dateTypeContainer and recordSelectionBonusTypeList are all
     * RecyclerViews. Each shows no items until the caller gives it a layout manager and an
     * adapter.
     */
    @NonNull
    public final RecyclerView bonusReturnRecyclerView;

    @NonNull
    public final LinearLayout bonusReturnSearchBtn;

    @NonNull
    public final LinearLayout collapsingToolbarLayout;

    /**
     * Three picker classes are bound here: customDatePicker is a DatePicker, customEndDatePicker
     * is a NewDatePicker, and customEndTimePicker and startDateTimePicker are TimePickers. Code
     * that sets them up must use each field's own type.
     */
    @NonNull
    public final DatePicker customDatePicker;

    @NonNull
    public final NewDatePicker customEndDatePicker;

    /**
     * The two ExpandableLayout fields come from the net.cachapa expandablelayout library, not from
     * the Android framework widgets.
     */
    @NonNull
    public final ExpandableLayout customEndDatePickerContainer;

    @NonNull
    public final TimePicker customEndTimePicker;

    @NonNull
    public final ExpandableLayout customStartDatePickerContainer;

    @NonNull
    public final RecyclerView dateTypeContainer;

    @NonNull
    public final RelativeLayout endDateContainer;

    @NonNull
    public final AppCompatTextView endDateText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final RecyclerView recordSelectionBonusTypeList;

    @NonNull
    public final LinearLayout recordSelectionContainer;

    @NonNull
    public final LinearLayout recordSelectionGamePlatform;

    @NonNull
    public final LinearLayout recordSelectionLayout;

    @NonNull
    public final TextView recordTypeHint;

    @NonNull
    public final AppCompatTextView selectAll;

    @NonNull
    public final AppCompatTextView selectCustomize;

    @NonNull
    public final TextView selectEndTimeText;

    @NonNull
    public final TextView selectTimeText;

    /**
     * Bound as a plain View, so without a cast only base View members, such as visibility or click
     * listeners, are available.
     */
    @NonNull
    public final View shadyView;

    @NonNull
    public final RelativeLayout startDateContainer;

    @NonNull
    public final AppCompatTextView startDateText;

    @NonNull
    public final TimePicker startDateTimePicker;

    @NonNull
    public final LinearLayout startEndDateContainer;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final RelativeLayout topSelectionContainer;

    /**
     * Only stores references and does no null checks of its own. It relies on bind having rejected
     * every missing view before it is called.
     */
    private ActivityBonusReturnBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bonusReturnBtnContainer,
            @NonNull LinearLayout bonusReturnCancelBtn,
            @NonNull AppCompatImageView bonusReturnEmptyImageView,
            @NonNull LinearLayout bonusReturnEmptyRecord,
            @NonNull TextView bonusReturnEmptyTextView,
            @NonNull RecyclerView bonusReturnRecyclerView,
            @NonNull LinearLayout bonusReturnSearchBtn,
            @NonNull LinearLayout collapsingToolbarLayout,
            @NonNull DatePicker customDatePicker,
            @NonNull NewDatePicker customEndDatePicker,
            @NonNull ExpandableLayout customEndDatePickerContainer,
            @NonNull TimePicker customEndTimePicker,
            @NonNull ExpandableLayout customStartDatePickerContainer,
            @NonNull RecyclerView dateTypeContainer,
            @NonNull RelativeLayout endDateContainer,
            @NonNull AppCompatTextView endDateText,
            @NonNull TextView endTimeText,
            @NonNull RecyclerView recordSelectionBonusTypeList,
            @NonNull LinearLayout recordSelectionContainer,
            @NonNull LinearLayout recordSelectionGamePlatform,
            @NonNull LinearLayout recordSelectionLayout,
            @NonNull TextView recordTypeHint,
            @NonNull AppCompatTextView selectAll,
            @NonNull AppCompatTextView selectCustomize,
            @NonNull TextView selectEndTimeText,
            @NonNull TextView selectTimeText,
            @NonNull View shadyView,
            @NonNull RelativeLayout startDateContainer,
            @NonNull AppCompatTextView startDateText,
            @NonNull TimePicker startDateTimePicker,
            @NonNull LinearLayout startEndDateContainer,
            @NonNull TextView startTimeText,
            @NonNull RelativeLayout topSelectionContainer) {
        this.rootView = rootView;
        this.bonusReturnBtnContainer = bonusReturnBtnContainer;
        this.bonusReturnCancelBtn = bonusReturnCancelBtn;
        this.bonusReturnEmptyImageView = bonusReturnEmptyImageView;
        this.bonusReturnEmptyRecord = bonusReturnEmptyRecord;
        this.bonusReturnEmptyTextView = bonusReturnEmptyTextView;
        this.bonusReturnRecyclerView = bonusReturnRecyclerView;
        this.bonusReturnSearchBtn = bonusReturnSearchBtn;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.customDatePicker = customDatePicker;
        this.customEndDatePicker = customEndDatePicker;
        this.customEndDatePickerContainer = customEndDatePickerContainer;
        this.customEndTimePicker = customEndTimePicker;
        this.customStartDatePickerContainer = customStartDatePickerContainer;
        this.dateTypeContainer = dateTypeContainer;
        this.endDateContainer = endDateContainer;
        this.endDateText = endDateText;
        this.endTimeText = endTimeText;
        this.recordSelectionBonusTypeList = recordSelectionBonusTypeList;
        this.recordSelectionContainer = recordSelectionContainer;
        this.recordSelectionGamePlatform = recordSelectionGamePlatform;
        this.recordSelectionLayout = recordSelectionLayout;
        this.recordTypeHint = recordTypeHint;
        this.selectAll = selectAll;
        this.selectCustomize = selectCustomize;
        this.selectEndTimeText = selectEndTimeText;
        this.selectTimeText = selectTimeText;
        this.shadyView = shadyView;
        this.startDateContainer = startDateContainer;
        this.startDateText = startDateText;
        this.startDateTimePicker = startDateTimePicker;
        this.startEndDateContainer = startEndDateContainer;
        this.startTimeText = startTimeText;
        this.topSelectionContainer = topSelectionContainer;
    }

    /**
     * Returns the top of the inflated tree, the view a caller puts on screen, for example through
     * setContentView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment. With no parent, the layout params declared on the
     * layout's root element are not applied when it is inflated.
     */
    @NonNull
    public static ActivityBonusReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout params and the
     * inflater returns the layout's own root, not the parent. The root is then attached by hand.
     * Passing true with a null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static ActivityBonusReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bonus_return, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. If a view is missing, the exception is thrown even
        // though the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree built from this layout, whether from inflate or inflated elsewhere. Lookups
     * search the descendants of rootView through ViewBindings.findChildViewById. rootView must be
     * a RelativeLayout, or the cast in the final return throws ClassCastException.
     */
    @NonNull
    public static ActivityBonusReturnBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the failing ID.
        // Only when every lookup succeeds does control reach the return inside it, so the code
        // after the block runs only on failure.
        missingId: {
            // Lookups run in alphabetical order of ID name, so when several views are missing, the
            // first in that order is the one reported. For example, if both bonusReturnCancelBtn
            // and shadyView are absent, the message names bonusReturnCancelBtn.
            id = R.id.bonusReturnBtnContainer;
            LinearLayout bonusReturnBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnBtnContainer == null) {
                break missingId;
            }

            id = R.id.bonusReturnCancelBtn;
            LinearLayout bonusReturnCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnCancelBtn == null) {
                break missingId;
            }

            id = R.id.bonusReturnEmptyImageView;
            AppCompatImageView bonusReturnEmptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnEmptyImageView == null) {
                break missingId;
            }

            id = R.id.bonusReturnEmptyRecord;
            LinearLayout bonusReturnEmptyRecord = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnEmptyRecord == null) {
                break missingId;
            }

            id = R.id.bonusReturnEmptyTextView;
            TextView bonusReturnEmptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnEmptyTextView == null) {
                break missingId;
            }

            id = R.id.bonusReturnRecyclerView;
            RecyclerView bonusReturnRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnRecyclerView == null) {
                break missingId;
            }

            id = R.id.bonusReturnSearchBtn;
            LinearLayout bonusReturnSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (bonusReturnSearchBtn == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            LinearLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.customDatePicker;
            // The generic result of findChildViewById is cast to the declared local type at this
            // assignment. If the view with this ID is some other class, a ClassCastException is
            // thrown here, not the missing-view error.
            DatePicker customDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (customDatePicker == null) {
                break missingId;
            }

            id = R.id.customEndDatePicker;
            NewDatePicker customEndDatePicker = ViewBindings.findChildViewById(rootView, id);
            if (customEndDatePicker == null) {
                break missingId;
            }

            id = R.id.customEndDatePickerContainer;
            ExpandableLayout customEndDatePickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (customEndDatePickerContainer == null) {
                break missingId;
            }

            id = R.id.customEndTimePicker;
            TimePicker customEndTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (customEndTimePicker == null) {
                break missingId;
            }

            id = R.id.customStartDatePickerContainer;
            ExpandableLayout customStartDatePickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (customStartDatePickerContainer == null) {
                break missingId;
            }

            id = R.id.dateTypeContainer;
            RecyclerView dateTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateTypeContainer == null) {
                break missingId;
            }

            id = R.id.endDateContainer;
            RelativeLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (endDateContainer == null) {
                break missingId;
            }

            id = R.id.endDateText;
            AppCompatTextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.endTimeText;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.recordSelectionBonusTypeList;
            RecyclerView recordSelectionBonusTypeList = ViewBindings.findChildViewById(rootView, id);
            if (recordSelectionBonusTypeList == null) {
                break missingId;
            }

            id = R.id.recordSelectionContainer;
            LinearLayout recordSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (recordSelectionContainer == null) {
                break missingId;
            }

            id = R.id.recordSelectionGamePlatform;
            LinearLayout recordSelectionGamePlatform = ViewBindings.findChildViewById(rootView, id);
            if (recordSelectionGamePlatform == null) {
                break missingId;
            }

            id = R.id.recordSelectionLayout;
            LinearLayout recordSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordSelectionLayout == null) {
                break missingId;
            }

            id = R.id.recordTypeHint;
            TextView recordTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (recordTypeHint == null) {
                break missingId;
            }

            id = R.id.selectAll;
            AppCompatTextView selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.selectCustomize;
            AppCompatTextView selectCustomize = ViewBindings.findChildViewById(rootView, id);
            if (selectCustomize == null) {
                break missingId;
            }

            id = R.id.selectEndTimeText;
            TextView selectEndTimeText = ViewBindings.findChildViewById(rootView, id);
            if (selectEndTimeText == null) {
                break missingId;
            }

            id = R.id.selectTimeText;
            TextView selectTimeText = ViewBindings.findChildViewById(rootView, id);
            if (selectTimeText == null) {
                break missingId;
            }

            id = R.id.shadyView;
            // Declared as View, so a view of any class with this ID passes. Only its absence makes
            // the lookup fail.
            View shadyView = ViewBindings.findChildViewById(rootView, id);
            if (shadyView == null) {
                break missingId;
            }

            id = R.id.startDateContainer;
            RelativeLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (startDateContainer == null) {
                break missingId;
            }

            id = R.id.startDateText;
            AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.startDateTimePicker;
            TimePicker startDateTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (startDateTimePicker == null) {
                break missingId;
            }

            id = R.id.startEndDateContainer;
            LinearLayout startEndDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (startEndDateContainer == null) {
                break missingId;
            }

            id = R.id.startTimeText;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.topSelectionContainer;
            // Last lookup. Reaching the return below means all 33 IDs resolved.
            RelativeLayout topSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (topSelectionContainer == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as the LinearLayout and TextView runs, so a swap would still
            // compile and bind the wrong view to a field.
            return new ActivityBonusReturnBinding((RelativeLayout) rootView, bonusReturnBtnContainer,
                    bonusReturnCancelBtn, bonusReturnEmptyImageView, bonusReturnEmptyRecord,
                    bonusReturnEmptyTextView, bonusReturnRecyclerView, bonusReturnSearchBtn,
                    collapsingToolbarLayout, customDatePicker, customEndDatePicker,
                    customEndDatePickerContainer, customEndTimePicker,
                    customStartDatePickerContainer, dateTypeContainer, endDateContainer, endDateText,
                    endTimeText, recordSelectionBonusTypeList, recordSelectionContainer,
                    recordSelectionGamePlatform, recordSelectionLayout, recordTypeHint, selectAll,
                    selectCustomize, selectEndTimeText, selectTimeText, shadyView,
                    startDateContainer, startDateText, startDateTimePicker, startEndDateContainer,
                    startTimeText, topSelectionContainer);
        }
        // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
        // message. For example, a missing topSelectionContainer gives a name ending in
        // id/topSelectionContainer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers cannot catch a narrower type for this case.
        // It reaches the caller of bind, or of inflate, unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
