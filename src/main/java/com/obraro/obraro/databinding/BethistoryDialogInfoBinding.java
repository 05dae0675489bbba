/*
 * Binds the bet-history info dialog layout, a RelativeLayout root with one LinearLayout and eight
 * TextViews beneath it. inflate builds R.layout.bethistory_dialog_info and hands the tree to bind.
 * bind checks all nine children in turn and either returns a binding holding them or throws,
 * naming the first absent id. The binding only exposes the views; filling the text fields and
 * responding to betHistoryDialogConfirmBtn is done by whatever code holds it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class BethistoryDialogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout rather than as a button class, so callers work with it through the View
   * and LinearLayout API.
   */
  @NonNull
  public final LinearLayout betHistoryDialogConfirmBtn;

  @NonNull
  public final TextView betHistoryDialogTitle;

  @NonNull
  public final TextView betHistoryInfoBet;

  @NonNull
  public final TextView betHistoryInfoDateTime;

  @NonNull
  public final TextView betHistoryInfoGameName;

  @NonNull
  public final TextView betHistoryInfoPayout;

  @NonNull
  public final TextView betHistoryInfoReceiptNo;

  @NonNull
  public final TextView betHistoryInfoStatus;

  @NonNull
  public final TextView betHistoryInfoWinOrLose;

  /**
   * Called only from bind, after all nine children were found; it assigns the references and
   * checks nothing.
   */
  private BethistoryDialogInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout betHistoryDialogConfirmBtn, @NonNull TextView betHistoryDialogTitle,
      @NonNull TextView betHistoryInfoBet, @NonNull TextView betHistoryInfoDateTime,
      @NonNull TextView betHistoryInfoGameName, @NonNull TextView betHistoryInfoPayout,
      @NonNull TextView betHistoryInfoReceiptNo, @NonNull TextView betHistoryInfoStatus,
      @NonNull TextView betHistoryInfoWinOrLose) {
    this.rootView = rootView;
    this.betHistoryDialogConfirmBtn = betHistoryDialogConfirmBtn;
    this.betHistoryDialogTitle = betHistoryDialogTitle;
    this.betHistoryInfoBet = betHistoryInfoBet;
    this.betHistoryInfoDateTime = betHistoryInfoDateTime;
    this.betHistoryInfoGameName = betHistoryInfoGameName;
    this.betHistoryInfoPayout = betHistoryInfoPayout;
    this.betHistoryInfoReceiptNo = betHistoryInfoReceiptNo;
    this.betHistoryInfoStatus = betHistoryInfoStatus;
    this.betHistoryInfoWinOrLose = betHistoryInfoWinOrLose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no
   * container LayoutParams and is not added anywhere.
   */
  @NonNull
  public static BethistoryDialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is inflated detached and added
   * afterwards, so bind always receives the dialog's own root rather than parent.
   */
  @NonNull
  public static BethistoryDialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bethistory_dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids; the nine lookups run one after another, and all
   * of them must succeed.
   */
  @NonNull
  public static BethistoryDialogInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.betHistoryDialogConfirmBtn;
      LinearLayout betHistoryDialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryDialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.betHistoryDialogTitle;
      TextView betHistoryDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryDialogTitle == null) {
        break missingId;
      }

      id = R.id.betHistoryInfoBet;
      TextView betHistoryInfoBet = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoBet == null) {
        break missingId;
      }

      id = R.id.betHistoryInfoDateTime;
      TextView betHistoryInfoDateTime = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoDateTime == null) {
        break missingId;
      }

      id = R.id.betHistoryInfoGameName;
      TextView betHistoryInfoGameName = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoGameName == null) {
        break missingId;
      }

      id = R.id.betHistoryInfoPayout;
      TextView betHistoryInfoPayout = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoPayout == null) {
        break missingId;
      }

      id = R.id.betHistoryInfoReceiptNo;
      TextView betHistoryInfoReceiptNo = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoReceiptNo == null) {
        break missingId;
      }

      id = R.id.betHistoryInfoStatus;
      TextView betHistoryInfoStatus = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoStatus == null) {
        break missingId;
      }

      // This is the last check: reaching the line after it means every one of the nine children
      // was found.
      id = R.id.betHistoryInfoWinOrLose;
      TextView betHistoryInfoWinOrLose = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryInfoWinOrLose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new BethistoryDialogInfoBinding((RelativeLayout) rootView, betHistoryDialogConfirmBtn,
          betHistoryDialogTitle, betHistoryInfoBet, betHistoryInfoDateTime, betHistoryInfoGameName,
          betHistoryInfoPayout, betHistoryInfoReceiptNo, betHistoryInfoStatus,
          betHistoryInfoWinOrLose);
    }
    // Example: if betHistoryInfoPayout is missing, id still holds R.id.betHistoryInfoPayout here,
    // and the message ends with id/betHistoryInfoPayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
