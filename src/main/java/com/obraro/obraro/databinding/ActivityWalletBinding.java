/*
 * Holds direct references to the views of the wallet screen layout so callers need no repeated id
 * lookups. Either inflate overload builds the view tree from R.layout.activity_wallet and hands it
 * to bind. bind finds each required child by id in a fixed order and passes them, together with
 * the root, to the private constructor. Every reference is final, and getRoot returns the same
 * RelativeLayout that walletNestedScrollView holds. If any expected child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The top of the inflated tree; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowDownwards;

  @NonNull
  public final RelativeLayout betHistoryContent;

  @NonNull
  public final RelativeLayout betHistoryTitleBar;

  @NonNull
  public final RelativeLayout expandRecyclerviewButton;

  @NonNull
  public final RecyclerView gamePlatformRv;

  @NonNull
  public final AppCompatImageView linkToBetHistory;

  @NonNull
  public final TextView mainAccountBalance;

  @NonNull
  public final TextView mainAccountBalanceTitle;

  @NonNull
  public final ProgressBar mainAccountLoadingBar;

  @NonNull
  public final LinearLayout oneClickButtonContainer;

  @NonNull
  public final TextView oneClickRecyclingButton;

  @NonNull
  public final LinearLayout recyclerViewContent;

  @NonNull
  public final AppCompatImageView refreshWalletBalance;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final TextView textViewCheckMore;

  @NonNull
  public final LinearLayout topContentLayout;

  @NonNull
  public final LinearLayout topNavigationContainer;

  @NonNull
  public final RecyclerView walletBetHistoryRecordRecyclerView;

  @NonNull
  public final AppCompatTextView walletDetailsTitle;

  /**
   * This is not a child but the root itself: bind casts rootView into both this field and
   * rootView, so the two always refer to the same object.
   */
  @NonNull
  public final RelativeLayout walletNestedScrollView;

  /**
   * Only bind calls this, after checking that every argument is non-null; the constructor stores
   * the references and does no lookups or checks of its own.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowDownwards, @NonNull RelativeLayout betHistoryContent,
      @NonNull RelativeLayout betHistoryTitleBar, @NonNull RelativeLayout expandRecyclerviewButton,
      @NonNull RecyclerView gamePlatformRv, @NonNull AppCompatImageView linkToBetHistory,
      @NonNull TextView mainAccountBalance, @NonNull TextView mainAccountBalanceTitle,
      @NonNull ProgressBar mainAccountLoadingBar, @NonNull LinearLayout oneClickButtonContainer,
      @NonNull TextView oneClickRecyclingButton, @NonNull LinearLayout recyclerViewContent,
      @NonNull AppCompatImageView refreshWalletBalance, @NonNull TextView textNoResult,
      @NonNull TextView textViewCheckMore, @NonNull LinearLayout topContentLayout,
      @NonNull LinearLayout topNavigationContainer,
      @NonNull RecyclerView walletBetHistoryRecordRecyclerView,
      @NonNull AppCompatTextView walletDetailsTitle,
      @NonNull RelativeLayout walletNestedScrollView) {
    this.rootView = rootView;
    this.arrowDownwards = arrowDownwards;
    this.betHistoryContent = betHistoryContent;
    this.betHistoryTitleBar = betHistoryTitleBar;
    this.expandRecyclerviewButton = expandRecyclerviewButton;
    this.gamePlatformRv = gamePlatformRv;
    this.linkToBetHistory = linkToBetHistory;
    this.mainAccountBalance = mainAccountBalance;
    this.mainAccountBalanceTitle = mainAccountBalanceTitle;
    this.mainAccountLoadingBar = mainAccountLoadingBar;
    this.oneClickButtonContainer = oneClickButtonContainer;
    this.oneClickRecyclingButton = oneClickRecyclingButton;
    this.recyclerViewContent = recyclerViewContent;
    this.refreshWalletBalance = refreshWalletBalance;
    this.textNoResult = textNoResult;
    this.textViewCheckMore = textViewCheckMore;
    this.topContentLayout = topContentLayout;
    this.topNavigationContainer = topNavigationContainer;
    this.walletBetHistoryRecordRecyclerView = walletBetHistoryRecordRecyclerView;
    this.walletDetailsTitle = walletDetailsTitle;
    this.walletNestedScrollView = walletNestedScrollView;
  }

  /**
   * Returns the stored root; the return type is narrowed from View to RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not turned into
   * LayoutParams and the view is left detached; the caller must add getRoot() itself.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly; a null parent with true ends in a NullPointerException.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build LayoutParams suited to that
    // parent without adding the view; the attach, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Attaching after inflation keeps root as the layout's own top view, which bind needs;
    // inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Each lookup runs in declaration order and
   * searches below the root, and the first null stops the search, so at most one missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_downwards;
      AppCompatImageView arrowDownwards = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownwards == null) {
        break missingId;
      }

      // Example: if the layout has arrow_downwards but lacks betHistoryContent, id holds
      // R.id.betHistoryContent when the break runs, and none of the later lookups are made.
      id = R.id.betHistoryContent;
      RelativeLayout betHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryContent == null) {
        break missingId;
      }

      id = R.id.betHistoryTitleBar;
      RelativeLayout betHistoryTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryTitleBar == null) {
        break missingId;
      }

      id = R.id.expand_recyclerview_button;
      RelativeLayout expandRecyclerviewButton = ViewBindings.findChildViewById(rootView, id);
      if (expandRecyclerviewButton == null) {
        break missingId;
      }

      id = R.id.gamePlatformRv;
      RecyclerView gamePlatformRv = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformRv == null) {
        break missingId;
      }

      id = R.id.linkToBetHistory;
      AppCompatImageView linkToBetHistory = ViewBindings.findChildViewById(rootView, id);
      if (linkToBetHistory == null) {
        break missingId;
      }

      id = R.id.mainAccountBalance;
      TextView mainAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountBalance == null) {
        break missingId;
      }

      id = R.id.mainAccountBalanceTitle;
      TextView mainAccountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.mainAccountLoadingBar;
      ProgressBar mainAccountLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountLoadingBar == null) {
        break missingId;
      }

      id = R.id.oneClickButtonContainer;
      LinearLayout oneClickButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneClickButtonContainer == null) {
        break missingId;
      }

      id = R.id.oneClickRecyclingButton;
      TextView oneClickRecyclingButton = ViewBindings.findChildViewById(rootView, id);
      if (oneClickRecyclingButton == null) {
        break missingId;
      }

      id = R.id.recyclerViewContent;
      LinearLayout recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      id = R.id.refreshWalletBalance;
      AppCompatImageView refreshWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (refreshWalletBalance == null) {
        break missingId;
      }

      id = R.id.textNoResult;
      TextView textNoResult = ViewBindings.findChildViewById(rootView, id);
      if (textNoResult == null) {
        break missingId;
      }

      id = R.id.textViewCheckMore;
      TextView textViewCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckMore == null) {
        break missingId;
      }

      id = R.id.topContentLayout;
      LinearLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.topNavigationContainer;
      LinearLayout topNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationContainer == null) {
        break missingId;
      }

      id = R.id.walletBetHistoryRecordRecyclerView;
      RecyclerView walletBetHistoryRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletBetHistoryRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.wallet_details_title;
      AppCompatTextView walletDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletDetailsTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only below the root, so the root is taken by a direct
      // cast instead; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout walletNestedScrollView = (RelativeLayout) rootView;

      // This line is reached only when all nineteen lookups succeeded, so every field of the new
      // binding is non-null.
      return new ActivityWalletBinding((RelativeLayout) rootView, arrowDownwards, betHistoryContent,
          betHistoryTitleBar, expandRecyclerviewButton, gamePlatformRv, linkToBetHistory,
          mainAccountBalance, mainAccountBalanceTitle, mainAccountLoadingBar,
          oneClickButtonContainer, oneClickRecyclingButton, recyclerViewContent,
          refreshWalletBalance, textNoResult, textViewCheckMore, topContentLayout,
          topNavigationContainer, walletBetHistoryRecordRecyclerView, walletDetailsTitle,
          walletNestedScrollView);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example one ending in id/betHistoryContent, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind receive it without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
