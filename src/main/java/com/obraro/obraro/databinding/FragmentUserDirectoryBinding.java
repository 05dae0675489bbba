/*
 * Gives typed, non-null access to the views of the fragment_user_directory layout, whose root is a
 * RelativeLayout. The inflate overloads turn the layout into a view tree and hand it to bind, and
 * bind is the only place instances are built. It finds each required child by id in a fixed order,
 * and the first absent view ends the search and raises an exception that names its resource. The
 * nested action bar container is exposed as its own binding object rather than as a View. Every
 * field is final, so after construction the binding is a fixed set of references into the tree it
 * was built from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds one reference per required view; instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentUserDirectoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private so callers reach it only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the nested action bar layout, not a View; bind builds it from the view whose id
   * is customActionBarWithButtonContainer, so that layout's children are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final CustomActionBarWithButtonBinding customActionBarWithButtonContainer;

  @NonNull
  public final AppCompatImageView editProfileImage;

  @NonNull
  public final LinearLayout identityLayout;

  /**
   * The five ll fields are LinearLayoutCompat containers, and each has a matching
   * AppCompatTextView field further down (deposit, luxury gift, transfer, VIP, withdrawal); bind
   * looks up both sets separately, each by its own id.
   */
  @NonNull
  public final LinearLayoutCompat llUserDirectoryDeposit;

  @NonNull
  public final LinearLayoutCompat llUserDirectoryLuxuryGift;

  @NonNull
  public final LinearLayoutCompat llUserDirectoryTransfer;

  @NonNull
  public final LinearLayoutCompat llUserDirectoryVip;

  @NonNull
  public final LinearLayoutCompat llUserDirectoryWithdrawal;

  @NonNull
  public final LinearLayout topNavigationContainer;

  @NonNull
  public final TextView userDirectoryCsContactTv;

  @NonNull
  public final AppCompatTextView userDirectoryDeposit;

  @NonNull
  public final AppCompatTextView userDirectoryListHeaderAccountName;

  @NonNull
  public final AppCompatTextView userDirectoryLuxuryGift;

  @NonNull
  public final TextView userDirectoryMoney;

  @NonNull
  public final RoundedImageView userDirectoryProfile;

  /**
   * The only list view in the binding; this class sets no adapter on it, so code that uses the
   * binding must attach one before any items can show.
   */
  @NonNull
  public final RecyclerView userDirectoryRvPart1;

  @NonNull
  public final AppCompatTextView userDirectoryTransfer;

  @NonNull
  public final LinearLayout userDirectoryUserInfoContainer;

  @NonNull
  public final TextView userDirectoryUsername;

  @NonNull
  public final AppCompatTextView userDirectoryVip;

  @NonNull
  public final AppCompatImageView userDirectoryVipImageView;

  @NonNull
  public final AppCompatTextView userDirectoryWithdrawal;

  private FragmentUserDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarWithButtonBinding customActionBarWithButtonContainer,
      @NonNull AppCompatImageView editProfileImage, @NonNull LinearLayout identityLayout,
      @NonNull LinearLayoutCompat llUserDirectoryDeposit,
      @NonNull LinearLayoutCompat llUserDirectoryLuxuryGift,
      @NonNull LinearLayoutCompat llUserDirectoryTransfer,
      @NonNull LinearLayoutCompat llUserDirectoryVip,
      @NonNull LinearLayoutCompat llUserDirectoryWithdrawal,
      @NonNull LinearLayout topNavigationContainer, @NonNull TextView userDirectoryCsContactTv,
      @NonNull AppCompatTextView userDirectoryDeposit,
      @NonNull AppCompatTextView userDirectoryListHeaderAccountName,
      @NonNull AppCompatTextView userDirectoryLuxuryGift,
      @NonNull TextView userDirectoryMoney, @NonNull RoundedImageView userDirectoryProfile,
      @NonNull RecyclerView userDirectoryRvPart1, @NonNull AppCompatTextView userDirectoryTransfer,
      @NonNull LinearLayout userDirectoryUserInfoContainer,
      @NonNull TextView userDirectoryUsername, @NonNull AppCompatTextView userDirectoryVip,
      @NonNull AppCompatImageView userDirectoryVipImageView,
      @NonNull AppCompatTextView userDirectoryWithdrawal) {
    this.rootView = rootView;
    this.customActionBarWithButtonContainer = customActionBarWithButtonContainer;
    this.editProfileImage = editProfileImage;
    this.identityLayout = identityLayout;
    this.llUserDirectoryDeposit = llUserDirectoryDeposit;
    this.llUserDirectoryLuxuryGift = llUserDirectoryLuxuryGift;
    this.llUserDirectoryTransfer = llUserDirectoryTransfer;
    this.llUserDirectoryVip = llUserDirectoryVip;
    this.llUserDirectoryWithdrawal = llUserDirectoryWithdrawal;
    this.topNavigationContainer = topNavigationContainer;
    this.userDirectoryCsContactTv = userDirectoryCsContactTv;
    this.userDirectoryDeposit = userDirectoryDeposit;
    this.userDirectoryListHeaderAccountName = userDirectoryListHeaderAccountName;
    this.userDirectoryLuxuryGift = userDirectoryLuxuryGift;
    this.userDirectoryMoney = userDirectoryMoney;
    this.userDirectoryProfile = userDirectoryProfile;
    this.userDirectoryRvPart1 = userDirectoryRvPart1;
    this.userDirectoryTransfer = userDirectoryTransfer;
    this.userDirectoryUserInfoContainer = userDirectoryUserInfoContainer;
    this.userDirectoryUsername = userDirectoryUsername;
    this.userDirectoryVip = userDirectoryVip;
    this.userDirectoryVipImageView = userDirectoryVipImageView;
    this.userDirectoryWithdrawal = userDirectoryWithdrawal;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view goes into a known parent.
   */
  @NonNull
  public static FragmentUserDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout_ attributes; attaching is always false here and done by hand below, so the inflater
    // returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_user_directory, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDirectoryBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a lookup fails and the block is left, id still
    // holds the id of the view that was missing.
    int id;
    // Breaking out of this labelled block is the single failure path; reaching the return inside
    // it means every required view was found.
    missingId: {
      id = R.id.customActionBarWithButtonContainer;
      // Searches the descendants of rootView for the id; a null result means the inflated layout
      // lacks that view.
      View customActionBarWithButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithButtonContainer == null) {
        break missingId;
      }
      // The container view is wrapped in the nested layout's own binding as soon as it is found,
      // ahead of the remaining lookups.
      CustomActionBarWithButtonBinding binding_customActionBarWithButtonContainer = CustomActionBarWithButtonBinding.bind(customActionBarWithButtonContainer);

      id = R.id.editProfileImage;
      AppCompatImageView editProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImage == null) {
        break missingId;
      }

      id = R.id.identityLayout;
      LinearLayout identityLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.llUserDirectoryDeposit;
      LinearLayoutCompat llUserDirectoryDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llUserDirectoryDeposit == null) {
        break missingId;
      }

      id = R.id.llUserDirectoryLuxuryGift;
      LinearLayoutCompat llUserDirectoryLuxuryGift = ViewBindings.findChildViewById(rootView, id);
      if (llUserDirectoryLuxuryGift == null) {
        break missingId;
      }

      id = R.id.llUserDirectoryTransfer;
      LinearLayoutCompat llUserDirectoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llUserDirectoryTransfer == null) {
        break missingId;
      }

      id = R.id.llUserDirectoryVip;
      LinearLayoutCompat llUserDirectoryVip = ViewBindings.findChildViewById(rootView, id);
      if (llUserDirectoryVip == null) {
        break missingId;
      }

      id = R.id.llUserDirectoryWithdrawal;
      LinearLayoutCompat llUserDirectoryWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llUserDirectoryWithdrawal == null) {
        break missingId;
      }

      id = R.id.topNavigationContainer;
      LinearLayout topNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationContainer == null) {
        break missingId;
      }

      id = R.id.userDirectoryCsContactTv;
      TextView userDirectoryCsContactTv = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryCsContactTv == null) {
        break missingId;
      }

      id = R.id.userDirectoryDeposit;
      AppCompatTextView userDirectoryDeposit = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryDeposit == null) {
        break missingId;
      }

      id = R.id.userDirectoryListHeaderAccountName;
      AppCompatTextView userDirectoryListHeaderAccountName = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryListHeaderAccountName == null) {
        break missingId;
      }

      id = R.id.userDirectoryLuxuryGift;
      AppCompatTextView userDirectoryLuxuryGift = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryLuxuryGift == null) {
        break missingId;
      }

      id = R.id.userDirectoryMoney;
      TextView userDirectoryMoney = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryMoney == null) {
        break missingId;
      }

      id = R.id.userDirectoryProfile;
      RoundedImageView userDirectoryProfile = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryProfile == null) {
        break missingId;
      }

      id = R.id.userDirectoryRvPart1;
      RecyclerView userDirectoryRvPart1 = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryRvPart1 == null) {
        break missingId;
      }

      id = R.id.userDirectoryTransfer;
      AppCompatTextView userDirectoryTransfer = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryTransfer == null) {
        break missingId;
      }

      id = R.id.userDirectoryUserInfoContainer;
      LinearLayout userDirectoryUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.userDirectoryUsername;
      TextView userDirectoryUsername = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryUsername == null) {
        break missingId;
      }

      id = R.id.userDirectoryVip;
      AppCompatTextView userDirectoryVip = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryVip == null) {
        break missingId;
      }

      id = R.id.userDirectoryVipImageView;
      AppCompatImageView userDirectoryVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryVipImageView == null) {
        break missingId;
      }

      id = R.id.userDirectoryWithdrawal;
      AppCompatTextView userDirectoryWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryWithdrawal == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException even when every child id is present.
      return new FragmentUserDirectoryBinding((RelativeLayout) rootView,
          binding_customActionBarWithButtonContainer, editProfileImage, identityLayout,
          llUserDirectoryDeposit, llUserDirectoryLuxuryGift, llUserDirectoryTransfer, llUserDirectoryVip,
          llUserDirectoryWithdrawal, topNavigationContainer, userDirectoryCsContactTv,
          userDirectoryDeposit, userDirectoryListHeaderAccountName, userDirectoryLuxuryGift,
          userDirectoryMoney, userDirectoryProfile, userDirectoryRvPart1, userDirectoryTransfer,
          userDirectoryUserInfoContainer, userDirectoryUsername, userDirectoryVip,
          userDirectoryVipImageView, userDirectoryWithdrawal);
    }
    // Example: if only userDirectoryMoney were absent, the block breaks with id equal to
    // R.id.userDirectoryMoney, getResourceName turns that id into a name of the form
    // package:id/userDirectoryMoney, and the exception message ends with that name. Views later in
    // the order are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
