/*
 * Gives typed, direct access to the 26 named views of the main fragment layout. These include the
 * guest and logged-in bottom bars, the banner pager with its indicator and error image, the game
 * platform list and the scroll containers. The inflate overloads inflate the layout without
 * attaching it, add it to the parent on request, and pass the root to bind. bind looks up every
 * view by ID in field order and builds the binding only if all of them are found; otherwise it
 * throws naming the first missing ID, so every public field of a returned binding is non-null.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomNestedScrollView;
import com.obraro.ui.custom.M39CustomInfinViewPager;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator;

public final class M39FragmentMainBinding implements ViewBinding {
  /**
   * The inflated layout's root, handed back by getRoot; bind casts it but never looks it up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final ConstraintLayout bottomNavBar;

  @NonNull
  public final LinearLayout gpNavMenuContainer;

  @NonNull
  public final LinearLayout mainActivityAccountTransferButton;

  /**
   * bind requires both the guest and the logged-in bottom bars, so the layout must contain both at
   * the same time; bind itself does not choose between them.
   */
  @NonNull
  public final LinearLayout mainActivityBottomNavBarGuest;

  @NonNull
  public final LinearLayout mainActivityBottomNavBarLoggedIn;

  @NonNull
  public final LinearLayout mainActivityBottomNavLogin;

  @NonNull
  public final TextView mainActivityBottomNavLoginText;

  @NonNull
  public final LinearLayout mainActivityBottomNavRegister;

  @NonNull
  public final TextView mainActivityBottomNavRegisterText;

  @NonNull
  public final LinearLayout mainActivityDepositButton;

  @NonNull
  public final LinearLayout mainActivityWithdrawButton;

  @NonNull
  public final TextView mainFragmentAnnouncementTextview;

  /**
   * Declared with the project's own pager type; if the layout puts a different class under this
   * ID, bind fails with ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public final M39CustomInfinViewPager mainFragmentBanner;

  @NonNull
  public final FrameLayout mainFragmentBannerContainer;

  @NonNull
  public final AppCompatImageView mainFragmentBannerError;

  /**
   * The indicator type comes from the external loop view pager library imported above, and the
   * same cast rule applies to its lookup.
   */
  @NonNull
  public final ViewPagerLoopIndicator mainFragmentBannerIndicator;

  @NonNull
  public final RecyclerView mainFragmentGamePlatformContainer;

  @NonNull
  public final LinearLayout mainFragmentScrollContainer;

  @NonNull
  public final CustomNestedScrollView mainFragmentScrollViewContainer;

  /**
   * Like the bottom bars, the guest login and logged-in containers must both exist for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout mainGuestLoginContainer;

  @NonNull
  public final LinearLayout mainLoggedInContainer;

  @NonNull
  public final LinearLayout mainTabContainer;

  @NonNull
  public final TextView mainUsernameBalanceTv;

  @NonNull
  public final TextView mainUsernameTv;

  @NonNull
  public final AppCompatImageView walletHelpCenterBtn;

  /**
   * Private, so instances come only from bind, which passes the cast root plus 26 views already
   * checked for null.
   */
  private M39FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountBalance,
      @NonNull ConstraintLayout bottomNavBar, @NonNull LinearLayout gpNavMenuContainer,
      @NonNull LinearLayout mainActivityAccountTransferButton,
      @NonNull LinearLayout mainActivityBottomNavBarGuest,
      @NonNull LinearLayout mainActivityBottomNavBarLoggedIn,
      @NonNull LinearLayout mainActivityBottomNavLogin,
      @NonNull TextView mainActivityBottomNavLoginText,
      @NonNull LinearLayout mainActivityBottomNavRegister,
      @NonNull TextView mainActivityBottomNavRegisterText,
      @NonNull LinearLayout mainActivityDepositButton,
      @NonNull LinearLayout mainActivityWithdrawButton,
      @NonNull TextView mainFragmentAnnouncementTextview,
      @NonNull M39CustomInfinViewPager mainFragmentBanner,
      @NonNull FrameLayout mainFragmentBannerContainer,
      @NonNull AppCompatImageView mainFragmentBannerError,
      @NonNull ViewPagerLoopIndicator mainFragmentBannerIndicator,
      @NonNull RecyclerView mainFragmentGamePlatformContainer,
      @NonNull LinearLayout mainFragmentScrollContainer,
      @NonNull CustomNestedScrollView mainFragmentScrollViewContainer,
      @NonNull LinearLayout mainGuestLoginContainer, @NonNull LinearLayout mainLoggedInContainer,
      @NonNull LinearLayout mainTabContainer, @NonNull TextView mainUsernameBalanceTv,
      @NonNull TextView mainUsernameTv, @NonNull AppCompatImageView walletHelpCenterBtn) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.bottomNavBar = bottomNavBar;
    this.gpNavMenuContainer = gpNavMenuContainer;
    this.mainActivityAccountTransferButton = mainActivityAccountTransferButton;
    this.mainActivityBottomNavBarGuest = mainActivityBottomNavBarGuest;
    this.mainActivityBottomNavBarLoggedIn = mainActivityBottomNavBarLoggedIn;
    this.mainActivityBottomNavLogin = mainActivityBottomNavLogin;
    this.mainActivityBottomNavLoginText = mainActivityBottomNavLoginText;
    this.mainActivityBottomNavRegister = mainActivityBottomNavRegister;
    this.mainActivityBottomNavRegisterText = mainActivityBottomNavRegisterText;
    this.mainActivityDepositButton = mainActivityDepositButton;
    this.mainActivityWithdrawButton = mainActivityWithdrawButton;
    this.mainFragmentAnnouncementTextview = mainFragmentAnnouncementTextview;
    this.mainFragmentBanner = mainFragmentBanner;
    this.mainFragmentBannerContainer = mainFragmentBannerContainer;
    this.mainFragmentBannerError = mainFragmentBannerError;
    this.mainFragmentBannerIndicator = mainFragmentBannerIndicator;
    this.mainFragmentGamePlatformContainer = mainFragmentGamePlatformContainer;
    this.mainFragmentScrollContainer = mainFragmentScrollContainer;
    this.mainFragmentScrollViewContainer = mainFragmentScrollViewContainer;
    this.mainGuestLoginContainer = mainGuestLoginContainer;
    this.mainLoggedInContainer = mainLoggedInContainer;
    this.mainTabContainer = mainTabContainer;
    this.mainUsernameBalanceTv = mainUsernameBalanceTv;
    this.mainUsernameTv = mainUsernameTv;
    this.walletHelpCenterBtn = walletHelpCenterBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M39FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params until it is later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M39FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand below, so bind
    // receives the layout's own root, while a non-null parent still supplies layout params. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.m39_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M39FragmentMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds exactly the ID that was not found.
    int id;
    // Each break skips the constructor call and lands on the code after this block. Lookups run in
    // field order and stop at the first miss: if mainFragmentBanner is absent, the 13 lookups
    // before it have succeeded, the 12 after it never run, and the message names
    // mainFragmentBanner.
    missingId: {
      id = R.id.accountBalance;
      // findChildViewById returns null when no view below the root has this ID. Its generic result
      // is cast to the variable's type at this assignment, so a view of another class throws
      // ClassCastException here instead of breaking out.
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.bottomNavBar;
      ConstraintLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.gpNavMenuContainer;
      LinearLayout gpNavMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpNavMenuContainer == null) {
        break missingId;
      }

      id = R.id.mainActivityAccountTransferButton;
      // Each following step repeats the same pattern of setting the ID, looking it up and breaking
      // on null; only the ID and the expected view class change.
      LinearLayout mainActivityAccountTransferButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAccountTransferButton == null) {
        break missingId;
      }

      id = R.id.mainActivityBottomNavBarGuest;
      LinearLayout mainActivityBottomNavBarGuest = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNavBarGuest == null) {
        break missingId;
      }

      id = R.id.mainActivityBottomNavBarLoggedIn;
      LinearLayout mainActivityBottomNavBarLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNavBarLoggedIn == null) {
        break missingId;
      }

      id = R.id.mainActivityBottomNavLogin;
      LinearLayout mainActivityBottomNavLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNavLogin == null) {
        break missingId;
      }

      id = R.id.mainActivityBottomNavLoginText;
      TextView mainActivityBottomNavLoginText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNavLoginText == null) {
        break missingId;
      }

      id = R.id.mainActivityBottomNavRegister;
      LinearLayout mainActivityBottomNavRegister = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNavRegister == null) {
        break missingId;
      }

      id = R.id.mainActivityBottomNavRegisterText;
      TextView mainActivityBottomNavRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityBottomNavRegisterText == null) {
        break missingId;
      }

      id = R.id.mainActivityDepositButton;
      // The deposit and withdraw buttons are required like every other view, and bind attaches no
      // listeners to them.
      LinearLayout mainActivityDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityDepositButton == null) {
        break missingId;
      }

      id = R.id.mainActivityWithdrawButton;
      LinearLayout mainActivityWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityWithdrawButton == null) {
        break missingId;
      }

      id = R.id.mainFragmentAnnouncementTextview;
      TextView mainFragmentAnnouncementTextview = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentAnnouncementTextview == null) {
        break missingId;
      }

      id = R.id.mainFragmentBanner;
      // Checked against M39CustomInfinViewPager, so a view under this ID that is neither this
      // pager nor a subclass of it fails the cast.
      M39CustomInfinViewPager mainFragmentBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentBanner == null) {
        break missingId;
      }

      id = R.id.mainFragmentBannerContainer;
      FrameLayout mainFragmentBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentBannerContainer == null) {
        break missingId;
      }

      id = R.id.mainFragmentBannerError;
      AppCompatImageView mainFragmentBannerError = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentBannerError == null) {
        break missingId;
      }

      id = R.id.mainFragmentBannerIndicator;
      ViewPagerLoopIndicator mainFragmentBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentBannerIndicator == null) {
        break missingId;
      }

      id = R.id.mainFragmentGamePlatformContainer;
      // The list is found like any other view; bind sets neither an adapter nor a layout manager
      // on it.
      RecyclerView mainFragmentGamePlatformContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentGamePlatformContainer == null) {
        break missingId;
      }

      id = R.id.mainFragmentScrollContainer;
      LinearLayout mainFragmentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentScrollContainer == null) {
        break missingId;
      }

      id = R.id.mainFragmentScrollViewContainer;
      // Looked up as CustomNestedScrollView, so the layout must use that class or a subclass of it
      // under this ID.
      CustomNestedScrollView mainFragmentScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentScrollViewContainer == null) {
        break missingId;
      }

      id = R.id.mainGuestLoginContainer;
      LinearLayout mainGuestLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestLoginContainer == null) {
        break missingId;
      }

      id = R.id.mainLoggedInContainer;
      LinearLayout mainLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLoggedInContainer == null) {
        break missingId;
      }

      id = R.id.mainTabContainer;
      LinearLayout mainTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContainer == null) {
        break missingId;
      }

      id = R.id.mainUsernameBalanceTv;
      // Both username views are only looked up here; bind writes no text into them.
      TextView mainUsernameBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (mainUsernameBalanceTv == null) {
        break missingId;
      }

      id = R.id.mainUsernameTv;
      TextView mainUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainUsernameTv == null) {
        break missingId;
      }

      id = R.id.walletHelpCenterBtn;
      // The last of the 26 lookups. A miss here still discards every view found above, since
      // nothing is stored until the constructor runs.
      AppCompatImageView walletHelpCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletHelpCenterBtn == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast to RelativeLayout throws
      // ClassCastException if the layout's root is another type.
      return new M39FragmentMainBinding((RelativeLayout) rootView, accountBalance, bottomNavBar,
          gpNavMenuContainer, mainActivityAccountTransferButton, mainActivityBottomNavBarGuest,
          mainActivityBottomNavBarLoggedIn, mainActivityBottomNavLogin,
          mainActivityBottomNavLoginText, mainActivityBottomNavRegister,
          mainActivityBottomNavRegisterText, mainActivityDepositButton, mainActivityWithdrawButton,
          mainFragmentAnnouncementTextview, mainFragmentBanner, mainFragmentBannerContainer,
          mainFragmentBannerError, mainFragmentBannerIndicator, mainFragmentGamePlatformContainer,
          mainFragmentScrollContainer, mainFragmentScrollViewContainer, mainGuestLoginContainer,
          mainLoggedInContainer, mainTabContainer, mainUsernameBalanceTv, mainUsernameTv,
          walletHelpCenterBtn);
    }
    // Yields a message like "Missing required view with ID:
    // com.obraro.obraro:id/walletHelpCenterBtn".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means callers either get every field set or
    // no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
