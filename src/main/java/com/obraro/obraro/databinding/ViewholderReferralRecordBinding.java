/*
 * Holds typed references into one viewholder_referral_record layout whose root is a CardView:
 * twelve TextViews and one ConstraintLayout Group. inflate creates the tree and delegates to bind,
 * which finds each view by id and fails on the first one that is absent. Only after every lookup
 * succeeds does bind call the private constructor. Every field is final and set once, so the
 * references stay tied to the view they were bound from.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderReferralRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; bind casts the root view to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView refereeAccount;

  @NonNull
  public final TextView refereeAccountLabel;

  @NonNull
  public final TextView refereeBonusAmount;

  @NonNull
  public final TextView refereeBonusAmountLabel;

  @NonNull
  public final TextView refereeBonusStatus;

  @NonNull
  public final TextView refereeBonusStatusLabel;

  @NonNull
  public final TextView refereeDepositAmount;

  @NonNull
  public final TextView refereeDepositAmountLabel;

  @NonNull
  public final TextView refereeDepositDate;

  @NonNull
  public final TextView refereeDepositDateLabel;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility or elevation
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group refereeProcessingGroup;

  @NonNull
  public final TextView refereeRegDate;

  @NonNull
  public final TextView refereeRegDateLabel;

  private ViewholderReferralRecordBinding(@NonNull CardView rootView,
      @NonNull TextView refereeAccount, @NonNull TextView refereeAccountLabel,
      @NonNull TextView refereeBonusAmount, @NonNull TextView refereeBonusAmountLabel,
      @NonNull TextView refereeBonusStatus, @NonNull TextView refereeBonusStatusLabel,
      @NonNull TextView refereeDepositAmount, @NonNull TextView refereeDepositAmountLabel,
      @NonNull TextView refereeDepositDate, @NonNull TextView refereeDepositDateLabel,
      @NonNull Group refereeProcessingGroup, @NonNull TextView refereeRegDate,
      @NonNull TextView refereeRegDateLabel) {
    this.rootView = rootView;
    this.refereeAccount = refereeAccount;
    this.refereeAccountLabel = refereeAccountLabel;
    this.refereeBonusAmount = refereeBonusAmount;
    this.refereeBonusAmountLabel = refereeBonusAmountLabel;
    this.refereeBonusStatus = refereeBonusStatus;
    this.refereeBonusStatusLabel = refereeBonusStatusLabel;
    this.refereeDepositAmount = refereeDepositAmount;
    this.refereeDepositAmountLabel = refereeDepositAmountLabel;
    this.refereeDepositDate = refereeDepositDate;
    this.refereeDepositDateLabel = refereeDepositDateLabel;
    this.refereeProcessingGroup = refereeProcessingGroup;
    this.refereeRegDate = refereeRegDate;
    this.refereeRegDateLabel = refereeRegDateLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderReferralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReferralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself instead of the parent,
    // while the parent still supplies LayoutParams; the following branch does the add when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_referral_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReferralRecordBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up; after a break it names the missing view used in the message
    // below.
    int id;
    // Thirteen lookups run in a fixed order; the first null leaves the labeled block, so only that
    // view is reported even when several are absent, and the views found earlier are dropped.
    missingId: {
      id = R.id.refereeAccount;
      TextView refereeAccount = ViewBindings.findChildViewById(rootView, id);
      if (refereeAccount == null) {
        break missingId;
      }

      id = R.id.refereeAccountLabel;
      TextView refereeAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refereeAccountLabel == null) {
        break missingId;
      }

      id = R.id.refereeBonusAmount;
      TextView refereeBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (refereeBonusAmount == null) {
        break missingId;
      }

      id = R.id.refereeBonusAmountLabel;
      TextView refereeBonusAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refereeBonusAmountLabel == null) {
        break missingId;
      }

      id = R.id.refereeBonusStatus;
      TextView refereeBonusStatus = ViewBindings.findChildViewById(rootView, id);
      if (refereeBonusStatus == null) {
        break missingId;
      }

      id = R.id.refereeBonusStatusLabel;
      TextView refereeBonusStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (refereeBonusStatusLabel == null) {
        break missingId;
      }

      id = R.id.refereeDepositAmount;
      TextView refereeDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (refereeDepositAmount == null) {
        break missingId;
      }

      id = R.id.refereeDepositAmountLabel;
      TextView refereeDepositAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refereeDepositAmountLabel == null) {
        break missingId;
      }

      id = R.id.refereeDepositDate;
      TextView refereeDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (refereeDepositDate == null) {
        break missingId;
      }

      id = R.id.refereeDepositDateLabel;
      TextView refereeDepositDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (refereeDepositDateLabel == null) {
        break missingId;
      }

      id = R.id.refereeProcessingGroup;
      // A Group is a View placed in the hierarchy, so the same child search finds it as it finds
      // any TextView.
      Group refereeProcessingGroup = ViewBindings.findChildViewById(rootView, id);
      if (refereeProcessingGroup == null) {
        break missingId;
      }

      id = R.id.refereeRegDate;
      TextView refereeRegDate = ViewBindings.findChildViewById(rootView, id);
      if (refereeRegDate == null) {
        break missingId;
      }

      id = R.id.refereeRegDateLabel;
      TextView refereeRegDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (refereeRegDateLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a CardView fails on
      // this cast with a ClassCastException.
      return new ViewholderReferralRecordBinding((CardView) rootView, refereeAccount,
          refereeAccountLabel, refereeBonusAmount, refereeBonusAmountLabel, refereeBonusStatus,
          refereeBonusStatusLabel, refereeDepositAmount, refereeDepositAmountLabel,
          refereeDepositDate, refereeDepositDateLabel, refereeProcessingGroup, refereeRegDate,
          refereeRegDateLabel);
    }
    // getResourceName gives the readable package:type/entry form of the id, for example one ending
    // in id/refereeBonusStatus when that view is absent, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
