/*
 * Wraps the fragment_transaction_record_history layout in a typed object holding thirty-two
 * required child views plus the RelativeLayout root. inflate turns the layout resource into a view
 * tree and passes its root to bind; callers with an existing root call bind directly. bind looks
 * up every id in alphabetical order of the id names and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first missing id. A view of the
 * wrong class at an id instead fails with ClassCastException at its lookup.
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

public final class FragmentTransactionRecordHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to RelativeLayout, so the layout's top view
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout; if the view at this id is of another class, its assignment in bind
   * throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final LinearLayout collapsingToolbarLayout;

  /**
   * This is the DatePicker from com.obraro.ui.CustomDatePicker, not android.widget.DatePicker; the
   * same holds for NewDatePicker and both TimePicker fields.
   */
  @NonNull
  public final DatePicker customDatePicker;

  @NonNull
  public final NewDatePicker customEndDatePicker;

  /**
   * ExpandableLayout comes from the net.cachapa expandablelayout library; two fields have this
   * type, customEndDatePickerContainer and customStartDatePickerContainer.
   */
  @NonNull
  public final ExpandableLayout customEndDatePickerContainer;

  @NonNull
  public final TimePicker customEndTimePicker;

  @NonNull
  public final ExpandableLayout customStartDatePickerContainer;

  /**
   * A RecyclerView despite its name. recordSelectionGamePlatformList, recordSelectionWalletList
   * and transactionRecordRecyclerView are the other three fields of this type.
   */
  @NonNull
  public final RecyclerView dateTypeContainer;

  @NonNull
  public final RelativeLayout endDateContainer;

  /**
   * An AppCompatTextView, whereas endTimeText below is a plain TextView; a TextView field accepts
   * an AppCompatTextView, but not the reverse.
   */
  @NonNull
  public final AppCompatTextView endDateText;

  @NonNull
  public final TextView endTimeText;

  /**
   * Declared as AppCompatImageView, so the view at this id must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView noDataImg;

  @NonNull
  public final LinearLayout recordSelectionGamePlatform;

  @NonNull
  public final RecyclerView recordSelectionGamePlatformList;

  @NonNull
  public final LinearLayout recordSelectionWallet;

  @NonNull
  public final RecyclerView recordSelectionWalletList;

  @NonNull
  public final AppCompatTextView selectAll;

  @NonNull
  public final AppCompatTextView selectCustomize;

  @NonNull
  public final AppCompatTextView selectWallet;

  /**
   * Declared as plain View, so a view of any class at this id satisfies bind; it must still exist.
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

  /**
   * One of three RelativeLayout children, with startDateContainer and endDateContainer, besides
   * the RelativeLayout root.
   */
  @NonNull
  public final RelativeLayout topSelectionContainer;

  @NonNull
  public final LinearLayout transactionHistoryBtnContainer;

  @NonNull
  public final TextView transactionHistoryCancelBtn;

  @NonNull
  public final TextView transactionHistorySearchBtn;

  @NonNull
  public final LinearLayout transactionRecordEmptyContainer;

  @NonNull
  public final TextView transactionRecordEmptyResult;

  @NonNull
  public final RecyclerView transactionRecordRecyclerView;

  @NonNull
  public final TextView transactionSuccessAmount;

  /**
   * Private, and called only from bind once all thirty-two lookups have returned views. Parameters
   * are positional and many share a type; for example, six are TextView and five
   * AppCompatTextView. Swapping two arguments of the same type in the call still compiles but
   * points fields at the wrong views.
   */
  private FragmentTransactionRecordHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout collapsingToolbarLayout, @NonNull DatePicker customDatePicker,
      @NonNull NewDatePicker customEndDatePicker,
      @NonNull ExpandableLayout customEndDatePickerContainer,
      @NonNull TimePicker customEndTimePicker,
      @NonNull ExpandableLayout customStartDatePickerContainer,
      @NonNull RecyclerView dateTypeContainer, @NonNull RelativeLayout endDateContainer,
      @NonNull AppCompatTextView endDateText, @NonNull TextView endTimeText,
      @NonNull AppCompatImageView noDataImg, @NonNull LinearLayout recordSelectionGamePlatform,
      @NonNull RecyclerView recordSelectionGamePlatformList,
      @NonNull LinearLayout recordSelectionWallet, @NonNull RecyclerView recordSelectionWalletList,
      @NonNull AppCompatTextView selectAll, @NonNull AppCompatTextView selectCustomize,
      @NonNull AppCompatTextView selectWallet, @NonNull View shadyView,
      @NonNull RelativeLayout startDateContainer, @NonNull AppCompatTextView startDateText,
      @NonNull TimePicker startDateTimePicker, @NonNull LinearLayout startEndDateContainer,
      @NonNull TextView startTimeText, @NonNull RelativeLayout topSelectionContainer,
      @NonNull LinearLayout transactionHistoryBtnContainer,
      @NonNull TextView transactionHistoryCancelBtn, @NonNull TextView transactionHistorySearchBtn,
      @NonNull LinearLayout transactionRecordEmptyContainer,
      @NonNull TextView transactionRecordEmptyResult,
      @NonNull RecyclerView transactionRecordRecyclerView,
      @NonNull TextView transactionSuccessAmount) {
    // Assignments mirror the parameter list one to one; the fields are final, so the binding never
    // points at other views after construction.
    this.rootView = rootView;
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
    this.noDataImg = noDataImg;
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
    this.transactionHistoryBtnContainer = transactionHistoryBtnContainer;
    this.transactionHistoryCancelBtn = transactionHistoryCancelBtn;
    this.transactionHistorySearchBtn = transactionHistorySearchBtn;
    this.transactionRecordEmptyContainer = transactionRecordEmptyContainer;
    this.transactionRecordEmptyResult = transactionRecordEmptyResult;
    this.transactionRecordRecyclerView = transactionRecordRecyclerView;
    this.transactionSuccessAmount = transactionSuccessAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout that bind received, so it is also the view inflate may have
    // added to the parent.
    return rootView;
  }

  @NonNull
  public static FragmentTransactionRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so no container sets the root's layout params; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_transaction_record_history, parent, false);
    // When attaching, parent must be non-null, since it receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated copy of fragment_transaction_record_history. Each lookup ends in a break
   * on null and the ids run alphabetically, so a layout lacking several views fails on the
   * alphabetically first one.
   */
  @NonNull
  public static FragmentTransactionRecordHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves this labelled block straight for the error path; id lives outside it
    // so the failing id survives the break.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      // findChildViewById returns null when no view under rootView has this id; that null, not an
      // exception, drives the break.
      LinearLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.customDatePicker;
      // The lookup's result is cast to the local type, so a view of another class here throws
      // ClassCastException, which bypasses the missing-id message.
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

      id = R.id.noDataImg;
      AppCompatImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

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

      id = R.id.transactionHistoryBtnContainer;
      LinearLayout transactionHistoryBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryBtnContainer == null) {
        break missingId;
      }

      id = R.id.transactionHistoryCancelBtn;
      TextView transactionHistoryCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryCancelBtn == null) {
        break missingId;
      }

      id = R.id.transactionHistorySearchBtn;
      TextView transactionHistorySearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistorySearchBtn == null) {
        break missingId;
      }

      id = R.id.transactionRecordEmptyContainer;
      LinearLayout transactionRecordEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordEmptyContainer == null) {
        break missingId;
      }

      id = R.id.transactionRecordEmptyResult;
      TextView transactionRecordEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordEmptyResult == null) {
        break missingId;
      }

      id = R.id.transactionRecordRecyclerView;
      RecyclerView transactionRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.transactionSuccessAmount;
      TextView transactionSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionSuccessAmount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // rootView is cast only here, after all lookups pass.
      return new FragmentTransactionRecordHistoryBinding((RelativeLayout) rootView,
          collapsingToolbarLayout, customDatePicker, customEndDatePicker,
          customEndDatePickerContainer, customEndTimePicker, customStartDatePickerContainer,
          dateTypeContainer, endDateContainer, endDateText, endTimeText, noDataImg,
          recordSelectionGamePlatform, recordSelectionGamePlatformList, recordSelectionWallet,
          recordSelectionWalletList, selectAll, selectCustomize, selectWallet, shadyView,
          startDateContainer, startDateText, startDateTimePicker, startEndDateContainer,
          startTimeText, topSelectionContainer, transactionHistoryBtnContainer,
          transactionHistoryCancelBtn, transactionHistorySearchBtn, transactionRecordEmptyContainer,
          transactionRecordEmptyResult, transactionRecordRecyclerView, transactionSuccessAmount);
    }
    // Example: if shadyView were absent, id would still equal R.id.shadyView when the block is
    // left. getResourceName would yield <package>:id/shadyView, and the exception message would
    // end with that name. Lookups after shadyView never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
