/*
 * Binds one viewholder_referrer_report_list_item layout with a LinearLayout root, pairing each of
 * five TextViews with a LinearLayout container that has its own id. inflate builds the tree and
 * calls bind. bind may also be handed an existing view, and it alone calls the private
 * constructor, once every lookup has returned a view. The fields are final references set once at
 * construction, and no other state is kept.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderReferrerReportListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as LinearLayout rather than the plain View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referralReportListCurrency;

  /**
   * Each container is bound separately from its TextView, so changing a container, for example its
   * visibility, does not go through the text field.
   */
  @NonNull
  public final LinearLayout referralReportListCurrencyContainer;

  @NonNull
  public final TextView referralReportListGamePlatform;

  @NonNull
  public final LinearLayout referralReportListGamePlatformContainer;

  @NonNull
  public final TextView referralReportListReferrer;

  @NonNull
  public final LinearLayout referralReportListReferrerContainer;

  @NonNull
  public final TextView referralReportListRegisteredTime;

  @NonNull
  public final LinearLayout referralReportListRegisteredTimeContainer;

  @NonNull
  public final TextView referralReportListValidBet;

  @NonNull
  public final LinearLayout referralReportListValidBetContainer;

  private ViewholderReferrerReportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView referralReportListCurrency,
      @NonNull LinearLayout referralReportListCurrencyContainer,
      @NonNull TextView referralReportListGamePlatform,
      @NonNull LinearLayout referralReportListGamePlatformContainer,
      @NonNull TextView referralReportListReferrer,
      @NonNull LinearLayout referralReportListReferrerContainer,
      @NonNull TextView referralReportListRegisteredTime,
      @NonNull LinearLayout referralReportListRegisteredTimeContainer,
      @NonNull TextView referralReportListValidBet,
      @NonNull LinearLayout referralReportListValidBetContainer) {
    this.rootView = rootView;
    this.referralReportListCurrency = referralReportListCurrency;
    this.referralReportListCurrencyContainer = referralReportListCurrencyContainer;
    this.referralReportListGamePlatform = referralReportListGamePlatform;
    this.referralReportListGamePlatformContainer = referralReportListGamePlatformContainer;
    this.referralReportListReferrer = referralReportListReferrer;
    this.referralReportListReferrerContainer = referralReportListReferrerContainer;
    this.referralReportListRegisteredTime = referralReportListRegisteredTime;
    this.referralReportListRegisteredTimeContainer = referralReportListRegisteredTimeContainer;
    this.referralReportListValidBet = referralReportListValidBet;
    this.referralReportListValidBetContainer = referralReportListValidBetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams; the caller supplies them when adding the view.
   */
  @NonNull
  public static ViewholderReferrerReportListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderReferrerReportListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the root rather than the
    // parent while the parent still shapes its LayoutParams; the add happens just below.
    View root = inflater.inflate(R.layout.viewholder_referrer_report_list_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderReferrerReportListItemBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The ten lookups run in the order listed, alternating a TextView with its container; the
    // first null breaks out, so only that id is reported and the views found before it are
    // dropped.
    missingId: {
      id = R.id.referralReportListCurrency;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result takes the declared local type.
      TextView referralReportListCurrency = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListCurrency == null) {
        break missingId;
      }

      id = R.id.referralReportListCurrencyContainer;
      LinearLayout referralReportListCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListCurrencyContainer == null) {
        break missingId;
      }

      id = R.id.referralReportListGamePlatform;
      TextView referralReportListGamePlatform = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListGamePlatform == null) {
        break missingId;
      }

      id = R.id.referralReportListGamePlatformContainer;
      LinearLayout referralReportListGamePlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListGamePlatformContainer == null) {
        break missingId;
      }

      id = R.id.referralReportListReferrer;
      TextView referralReportListReferrer = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListReferrer == null) {
        break missingId;
      }

      id = R.id.referralReportListReferrerContainer;
      LinearLayout referralReportListReferrerContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListReferrerContainer == null) {
        break missingId;
      }

      id = R.id.referralReportListRegisteredTime;
      TextView referralReportListRegisteredTime = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListRegisteredTime == null) {
        break missingId;
      }

      id = R.id.referralReportListRegisteredTimeContainer;
      LinearLayout referralReportListRegisteredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListRegisteredTimeContainer == null) {
        break missingId;
      }

      id = R.id.referralReportListValidBet;
      TextView referralReportListValidBet = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListValidBet == null) {
        break missingId;
      }

      id = R.id.referralReportListValidBetContainer;
      LinearLayout referralReportListValidBetContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralReportListValidBetContainer == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast needs the root element to
      // be a LinearLayout and otherwise throws ClassCastException.
      return new ViewholderReferrerReportListItemBinding((LinearLayout) rootView,
          referralReportListCurrency, referralReportListCurrencyContainer,
          referralReportListGamePlatform, referralReportListGamePlatformContainer,
          referralReportListReferrer, referralReportListReferrerContainer,
          referralReportListRegisteredTime, referralReportListRegisteredTimeContainer,
          referralReportListValidBet, referralReportListValidBetContainer);
    }
    // getResourceName maps the numeric id to its package:type/entry name, for example one ending
    // in id/referralReportListValidBetContainer if that container is missing, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
