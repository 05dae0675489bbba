/*
 * Gives typed access to the fragment_bet_history_record layout and its 36 bound members. These
 * cover search and cancel buttons, three totals, an empty-result area, the record list, platform
 * and wallet selection lists, start and end date and time pickers inside expandable containers,
 * and an included progress-bar layout held as a ViewProgressBarBinding. inflate builds the tree
 * and hands its root to bind. bind checks all 36 ids in alphabetical order of field name and
 * returns a binding only when every one is present; otherwise it throws, naming the first one
 * missing. The class only holds references; expanding containers, filling lists and setting totals
 * are done by whoever uses the binding.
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
 * Instances come only from bind, so each of the 36 fields refers to a view or nested binding found
 * under one root. The fields are final, so a new view tree needs a new binding.
 */
public final class FragmentBetHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout betHistoryBetSummary;

  @NonNull
  public final LinearLayout betHistoryBtnContainer;

  @NonNull
  public final TextView betHistoryCancelBtn;

  @NonNull
  public final LinearLayout betHistoryEmptyResult;

  @NonNull
  public final RecyclerView betHistoryRecordRecyclerView;

  @NonNull
  public final TextView betHistorySearchBtn;

  @NonNull
  public final TextView betHistorySelectionLabel;

  @NonNull
  public final LinearLayout collapsingToolbarLayout;

  /**
   * The date and time picker fields use the project's DatePicker, NewDatePicker and TimePicker
   * classes imported above, not the android.widget classes with the same simple names. The views
   * under these ids must be those classes or subclasses.
   */
  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final NewDatePicker customEndDatePicker;

  /**
   * The binding only holds the imported ExpandableLayout; expanding or collapsing it is left to
   * the caller.
   */
  @NonNull
  public final ExpandableLayout customEndDatePickerContainer;

  @NonNull
  public final TimePicker customEndTimePicker;

  @NonNull
  public final ExpandableLayout customStartDatePickerContainer;

  /**
   * A RecyclerView despite the Container name, so, like the other lists here, it needs an adapter
   * and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView dateTypeContainer;

  @NonNull
  public final RelativeLayout endDateContainer;

  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final TextView endTimeText;

  /**
   * The three totals are plain TextViews; the binding sets no text, so they show whatever the
   * layout declares until the caller fills them.
   */
  @NonNull
  public final TextView historyPageTotalBetTextView;

  @NonNull
  public final TextView historyPageTotalValidBetTextView;

  @NonNull
  public final TextView historyPageTotalWinTextView;

  @NonNull
  public final AppCompatImageView noDataImg;

  /**
   * Nested binding of the included progress-bar layout; its own views are reached through this
   * object.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final LinearLayout recordSelectionGamePlatform;

  @NonNull
  public final RecyclerView recordSelectionGamePlatformList;

  @NonNull
  public final LinearLayout recordSelectionWallet;

  @NonNull
  public final RecyclerView recordSelectionWalletList;

  /**
   * selectAll, selectCustomize and selectWallet are AppCompatTextView fields, so the views under
   * those ids must be AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView selectAll;

  @NonNull
  public final AppCompatTextView selectCustomize;

  @NonNull
  public final AppCompatTextView selectWallet;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup and only its absence
   * can make bind fail here.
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
   * Takes the 36 references in the same alphabetical order that bind passes them. Many arguments
   * share a type, so two swapped same-typed arguments would still compile; this order must be kept
   * in step with bind.
   */
  private FragmentBetHistoryRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout betHistoryBetSummary, @NonNull LinearLayout betHistoryBtnContainer,
      @NonNull TextView betHistoryCancelBtn, @NonNull LinearLayout betHistoryEmptyResult,
      @NonNull RecyclerView betHistoryRecordRecyclerView, @NonNull TextView betHistorySearchBtn,
      @NonNull TextView betHistorySelectionLabel, @NonNull LinearLayout collapsingToolbarLayout,
      @NonNull DatePicker customDatePicker, @NonNull NewDatePicker customEndDatePicker,
      @NonNull ExpandableLayout customEndDatePickerContainer,
      @NonNull TimePicker customEndTimePicker,
      @NonNull ExpandableLayout customStartDatePickerContainer,
      @NonNull RecyclerView dateTypeContainer, @NonNull RelativeLayout endDateContainer,
      @NonNull AppCompatTextView endDateText, @NonNull TextView endTimeText,
      @NonNull TextView historyPageTotalBetTextView,
      @NonNull TextView historyPageTotalValidBetTextView,
      @NonNull TextView historyPageTotalWinTextView, @NonNull AppCompatImageView noDataImg,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull LinearLayout recordSelectionGamePlatform,
      @NonNull RecyclerView recordSelectionGamePlatformList,
      @NonNull LinearLayout recordSelectionWallet, @NonNull RecyclerView recordSelectionWalletList,
      @NonNull AppCompatTextView selectAll, @NonNull AppCompatTextView selectCustomize,
      @NonNull AppCompatTextView selectWallet, @NonNull View shadyView,
      @NonNull RelativeLayout startDateContainer, @NonNull AppCompatTextView startDateText,
      @NonNull TimePicker startDateTimePicker, @NonNull LinearLayout startEndDateContainer,
      @NonNull TextView startTimeText, @NonNull RelativeLayout topSelectionContainer) {
    this.rootView = rootView;
    this.betHistoryBetSummary = betHistoryBetSummary;
    this.betHistoryBtnContainer = betHistoryBtnContainer;
    this.betHistoryCancelBtn = betHistoryCancelBtn;
    this.betHistoryEmptyResult = betHistoryEmptyResult;
    this.betHistoryRecordRecyclerView = betHistoryRecordRecyclerView;
    this.betHistorySearchBtn = betHistorySearchBtn;
    this.betHistorySelectionLabel = betHistorySelectionLabel;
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
    this.historyPageTotalBetTextView = historyPageTotalBetTextView;
    this.historyPageTotalValidBetTextView = historyPageTotalValidBetTextView;
    this.historyPageTotalWinTextView = historyPageTotalWinTextView;
    this.noDataImg = noDataImg;
    this.progressBarContainer = progressBarContainer;
    this.recordSelectionGamePlatform = recordSelectionGamePlatform;
    this.recordSelectionGamePlatformList = recordSelectionGamePlatformList;
    this.recordSelectionWallet = recordSelectionWallet;
    this.recordSelectionWalletList = recordSelectionWalletList;
    this.selectAll = selectAll;
    this.selectCustomize = selectCustomize;
    this.selectWallet = selectWallet;
    this.shadyView = shadyView;
    this.startDateContainer = startDateContainer;
    this.startDateText = startDateText;
    this.startDateTimePicker = startDateTimePicker;
    this.startEndDateContainer = startEndDateContainer;
    this.startTimeText = startTimeText;
    this.topSelectionContainer = topSelectionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance on every call, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentBetHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no LayoutParams are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned, not the parent; the parent, when
    // given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bet_history_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a RelativeLayout with all 36 ids beneath it; a tree lacking any one of
   * them cannot be bound and makes this throw.
   */
  @NonNull
  public static FragmentBetHistoryRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The only other exit is the return at the end, so reaching the code after the block always
    // means a view was missing.
    missingId: {
      // Lookups stop at the first miss. For example, if the layout lacked both endDateText and
      // noDataImg, the fifteen lookups before endDateText succeed, the break leaves id as
      // R.id.endDateText, and noDataImg is never checked, so only endDateText is reported.
      id = R.id.betHistoryBetSummary;
      LinearLayout betHistoryBetSummary = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryBetSummary == null) {
        break missingId;
      }

      id = R.id.betHistoryBtnContainer;
      LinearLayout betHistoryBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryBtnContainer == null) {
        break missingId;
      }

      id = R.id.betHistoryCancelBtn;
      TextView betHistoryCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryCancelBtn == null) {
        break missingId;
      }

      id = R.id.betHistoryEmptyResult;
      LinearLayout betHistoryEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryEmptyResult == null) {
        break missingId;
      }

      id = R.id.betHistoryRecordRecyclerView;
      RecyclerView betHistoryRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.betHistorySearchBtn;
      TextView betHistorySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (betHistorySearchBtn == null) {
        break missingId;
      }

      id = R.id.betHistorySelectionLabel;
      TextView betHistorySelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (betHistorySelectionLabel == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      LinearLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.customDatePicker;
      // The generic return of findChildViewById is cast to DatePicker on assignment, so a view of
      // another class under this id throws a ClassCastException instead of taking the null branch.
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

      id = R.id.historyPageTotalBetTextView;
      TextView historyPageTotalBetTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyPageTotalBetTextView == null) {
        break missingId;
      }

      id = R.id.historyPageTotalValidBetTextView;
      TextView historyPageTotalValidBetTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyPageTotalValidBetTextView == null) {
        break missingId;
      }

      id = R.id.historyPageTotalWinTextView;
      TextView historyPageTotalWinTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyPageTotalWinTextView == null) {
        break missingId;
      }

      id = R.id.noDataImg;
      AppCompatImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // Found as a plain View and then wrapped by ViewProgressBarBinding.bind, which does its own
      // lookups inside the included subtree; this happens before the remaining fourteen ids are
      // checked.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.recordSelectionGamePlatform;
      LinearLayout recordSelectionGamePlatform = ViewBindings.findChildViewById(rootView, id);
      if (recordSelectionGamePlatform == null) {
        break missingId;
      }

      id = R.id.recordSelectionGamePlatformList;
      RecyclerView recordSelectionGamePlatformList = ViewBindings.findChildViewById(rootView, id);
      if (recordSelectionGamePlatformList == null) {
        break missingId;
      }

      id = R.id.recordSelectionWallet;
      LinearLayout recordSelectionWallet = ViewBindings.findChildViewById(rootView, id);
      if (recordSelectionWallet == null) {
        break missingId;
      }

      id = R.id.recordSelectionWalletList;
      RecyclerView recordSelectionWalletList = ViewBindings.findChildViewById(rootView, id);
      if (recordSelectionWalletList == null) {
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

      id = R.id.selectWallet;
      AppCompatTextView selectWallet = ViewBindings.findChildViewById(rootView, id);
      if (selectWallet == null) {
        break missingId;
      }

      id = R.id.shadyView;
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
      RelativeLayout topSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (topSelectionContainer == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the cast needs a RelativeLayout root, and the
      // argument order must match the constructor's.
      return new FragmentBetHistoryRecordBinding((RelativeLayout) rootView, betHistoryBetSummary,
          betHistoryBtnContainer, betHistoryCancelBtn, betHistoryEmptyResult,
          betHistoryRecordRecyclerView, betHistorySearchBtn, betHistorySelectionLabel,
          collapsingToolbarLayout, customDatePicker, customEndDatePicker,
          customEndDatePickerContainer, customEndTimePicker, customStartDatePickerContainer,
          dateTypeContainer, endDateContainer, endDateText, endTimeText,
          historyPageTotalBetTextView, historyPageTotalValidBetTextView,
          historyPageTotalWinTextView, noDataImg, binding_progressBarContainer,
          recordSelectionGamePlatform, recordSelectionGamePlatformList, recordSelectionWallet,
          recordSelectionWalletList, selectAll, selectCustomize, selectWallet, shadyView,
          startDateContainer, startDateText, startDateTimePicker, startEndDateContainer,
          startTimeText, topSelectionContainer);
    }
    // id is the first missing one in checking order; getResourceName gives its package:type/entry
    // name, for example ending in id/endDateText in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so the inflate methods pass it on to their caller without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
