/*
 * Gives typed access to the views of the main content layout, which is rooted at a LinearLayout.
 * inflate builds the layout from R.layout.include_main_content_view and then calls bind. bind
 * looks up each required view under the root and either returns a binding whose final fields hold
 * those views or throws, naming the first id it could not find. The constructor is private, so
 * instances come only from bind, and a binding holds the views it found and nothing else.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.obraro.ui.custom.CustomInfinViewPager;
import com.obraro.ui.custom.CustomWebView;
import com.obraro.ui.custom.ViewPagerLoopIndicator;
import com.obraro.ui.custom.b54.B54HomepageFooterView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the view
 * tree it was bound to; a newly inflated tree needs a new binding.
 */
public final class IncludeMainContentViewBinding implements ViewBinding {
  /**
   * Same object as llMainContent: bind casts the root view to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView announcementImage;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final ProgressBar balanceProgress;

  @NonNull
  public final AppCompatTextView collectBalanceButton;

  @NonNull
  public final RecyclerView gamePlatformRecyclerView;

  @NonNull
  public final RecyclerView gamePlatformRecyclerViewV2;

  @NonNull
  public final RecyclerView gamePlatformTypeRecyclerView;

  @NonNull
  public final LinearLayout gpContainer;

  @NonNull
  public final LinearLayout gpContainerV2;

  @NonNull
  public final LinearLayout gpLayout;

  @NonNull
  public final LinearLayout gpLayoutV2;

  @NonNull
  public final LinearLayout gpNavMenuContainer;

  @NonNull
  public final B54HomepageFooterView homepageFooter;

  /**
   * Taken from the root itself rather than looked up by id, because ViewBindings.findChildViewById
   * searches only the root's children.
   */
  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final CustomInfinViewPager mainFragmentBanner;

  @NonNull
  public final FrameLayout mainFragmentBannerContainer;

  @NonNull
  public final AppCompatImageView mainFragmentBannerError;

  @NonNull
  public final ViewPagerLoopIndicator mainFragmentBannerIndicator;

  @NonNull
  public final LinearLayout mainFragmentScrollContainer;

  @NonNull
  public final LinearLayout mainGuestButtonContainer;

  @NonNull
  public final LinearLayout mainGuestLoginContainer;

  @NonNull
  public final RelativeLayout mainGuestLoginContainerLogin;

  @NonNull
  public final RelativeLayout mainGuestLoginContainerRegister;

  @NonNull
  public final AppCompatTextView mainGuestLoginText;

  @NonNull
  public final LinearLayout mainGuestP21LoginContainer;

  @NonNull
  public final AppCompatTextView mainGuestP21LoginText;

  @NonNull
  public final LinearLayout mainLeftTabContainer;

  @NonNull
  public final LinearLayout mainLoggedInContainer;

  @NonNull
  public final LinearLayout mainTabContainer;

  @NonNull
  public final AppCompatTextView mainUsernameBalanceTv;

  @NonNull
  public final AppCompatTextView mainUsernameTv;

  @NonNull
  public final AppCompatImageView mainVipIcon;

  @NonNull
  public final CustomWebView marqueeAnnouncementWebView;

  @NonNull
  public final AppCompatImageView refreshBtn;

  @NonNull
  public final AppCompatTextView textLogin;

  @NonNull
  public final AppCompatTextView textRegister;

  @NonNull
  public final AppCompatImageView walletHelpCenterBtn;

  /**
   * Private, so bind is the only way to create a binding. The parameter order must match the
   * argument list in bind's return. Many neighbouring parameters share a type, so a swap would
   * still compile but point fields at the wrong views.
   */
  private IncludeMainContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView announcementImage, @NonNull TextView announcementText,
      @NonNull ProgressBar balanceProgress, @NonNull AppCompatTextView collectBalanceButton,
      @NonNull RecyclerView gamePlatformRecyclerView,
      @NonNull RecyclerView gamePlatformRecyclerViewV2,
      @NonNull RecyclerView gamePlatformTypeRecyclerView, @NonNull LinearLayout gpContainer,
      @NonNull LinearLayout gpContainerV2, @NonNull LinearLayout gpLayout,
      @NonNull LinearLayout gpLayoutV2, @NonNull LinearLayout gpNavMenuContainer,
      @NonNull B54HomepageFooterView homepageFooter, @NonNull LinearLayout llMainContent,
      @NonNull LinearLayout llTabContainer, @NonNull CustomInfinViewPager mainFragmentBanner,
      @NonNull FrameLayout mainFragmentBannerContainer,
      @NonNull AppCompatImageView mainFragmentBannerError,
      @NonNull ViewPagerLoopIndicator mainFragmentBannerIndicator,
      @NonNull LinearLayout mainFragmentScrollContainer,
      @NonNull LinearLayout mainGuestButtonContainer,
      @NonNull LinearLayout mainGuestLoginContainer,
      @NonNull RelativeLayout mainGuestLoginContainerLogin,
      @NonNull RelativeLayout mainGuestLoginContainerRegister,
      @NonNull AppCompatTextView mainGuestLoginText, @NonNull LinearLayout mainGuestP21LoginContainer,
      @NonNull AppCompatTextView mainGuestP21LoginText,
      @NonNull LinearLayout mainLeftTabContainer, @NonNull LinearLayout mainLoggedInContainer,
      @NonNull LinearLayout mainTabContainer, @NonNull AppCompatTextView mainUsernameBalanceTv,
      @NonNull AppCompatTextView mainUsernameTv, @NonNull AppCompatImageView mainVipIcon,
      @NonNull CustomWebView marqueeAnnouncementWebView, @NonNull AppCompatImageView refreshBtn,
      @NonNull AppCompatTextView textLogin, @NonNull AppCompatTextView textRegister,
      @NonNull AppCompatImageView walletHelpCenterBtn) {
    this.rootView = rootView;
    this.announcementImage = announcementImage;
    this.announcementText = announcementText;
    this.balanceProgress = balanceProgress;
    this.collectBalanceButton = collectBalanceButton;
    this.gamePlatformRecyclerView = gamePlatformRecyclerView;
    this.gamePlatformRecyclerViewV2 = gamePlatformRecyclerViewV2;
    this.gamePlatformTypeRecyclerView = gamePlatformTypeRecyclerView;
    this.gpContainer = gpContainer;
    this.gpContainerV2 = gpContainerV2;
    this.gpLayout = gpLayout;
    this.gpLayoutV2 = gpLayoutV2;
    this.gpNavMenuContainer = gpNavMenuContainer;
    this.homepageFooter = homepageFooter;
    this.llMainContent = llMainContent;
    this.llTabContainer = llTabContainer;
    this.mainFragmentBanner = mainFragmentBanner;
    this.mainFragmentBannerContainer = mainFragmentBannerContainer;
    this.mainFragmentBannerError = mainFragmentBannerError;
    this.mainFragmentBannerIndicator = mainFragmentBannerIndicator;
    this.mainFragmentScrollContainer = mainFragmentScrollContainer;
    this.mainGuestButtonContainer = mainGuestButtonContainer;
    this.mainGuestLoginContainer = mainGuestLoginContainer;
    this.mainGuestLoginContainerLogin = mainGuestLoginContainerLogin;
    this.mainGuestLoginContainerRegister = mainGuestLoginContainerRegister;
    this.mainGuestLoginText = mainGuestLoginText;
    this.mainGuestP21LoginContainer = mainGuestP21LoginContainer;
    this.mainGuestP21LoginText = mainGuestP21LoginText;
    this.mainLeftTabContainer = mainLeftTabContainer;
    this.mainLoggedInContainer = mainLoggedInContainer;
    this.mainTabContainer = mainTabContainer;
    this.mainUsernameBalanceTv = mainUsernameBalanceTv;
    this.mainUsernameTv = mainUsernameTv;
    this.mainVipIcon = mainVipIcon;
    this.marqueeAnnouncementWebView = marqueeAnnouncementWebView;
    this.refreshBtn = refreshBtn;
    this.textLogin = textLogin;
    this.textRegister = textRegister;
    this.walletHelpCenterBtn = walletHelpCenterBtn;
  }

  /**
   * Returns the LinearLayout passed to bind, for the caller to add to a parent or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static IncludeMainContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root. Attaching is done below by hand so that bind still receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_main_content_view, parent, false);
    // When attaching, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be this layout's LinearLayout root: the lookups search its children, and
   * it is cast for both rootView and llMainContent. Views are checked in a fixed order and the
   * first missing one ends the search, so a later missing view is reported only after the earlier
   * ones are present.
   */
  @NonNull
  public static IncludeMainContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw below it, with id still holding the
    // missing id. Control never falls off the end, because the block's last statement returns.
    missingId: {
      id = R.id.announcementImage;
      // findChildViewById returns null when no child of the root or its descendants has this id.
      // Its generic result is cast to the declared type, so a view with the right id but a
      // different class throws ClassCastException here rather than the missing-id error.
      AppCompatImageView announcementImage = ViewBindings.findChildViewById(rootView, id);
      if (announcementImage == null) {
        break missingId;
      }

      id = R.id.announcementText;
      TextView announcementText = ViewBindings.findChildViewById(rootView, id);
      if (announcementText == null) {
        break missingId;
      }

      id = R.id.balanceProgress;
      ProgressBar balanceProgress = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgress == null) {
        break missingId;
      }

      id = R.id.collectBalanceButton;
      AppCompatTextView collectBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (collectBalanceButton == null) {
        break missingId;
      }

      // All three RecyclerViews are required; a layout lacking any one of them fails here, so bind
      // never returns a binding with a null list.
      id = R.id.gamePlatformRecyclerView;
      RecyclerView gamePlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformRecyclerView == null) {
        break missingId;
      }

      id = R.id.gamePlatformRecyclerViewV2;
      RecyclerView gamePlatformRecyclerViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformRecyclerViewV2 == null) {
        break missingId;
      }

      id = R.id.gamePlatformTypeRecyclerView;
      RecyclerView gamePlatformTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.gpContainer;
      LinearLayout gpContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpContainer == null) {
        break missingId;
      }

      id = R.id.gpContainerV2;
      LinearLayout gpContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (gpContainerV2 == null) {
        break missingId;
      }

      id = R.id.gpLayout;
      LinearLayout gpLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpLayout == null) {
        break missingId;
      }

      id = R.id.gpLayoutV2;
      LinearLayout gpLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (gpLayoutV2 == null) {
        break missingId;
      }

      id = R.id.gpNavMenuContainer;
      LinearLayout gpNavMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpNavMenuContainer == null) {
        break missingId;
      }

      id = R.id.homepageFooter;
      B54HomepageFooterView homepageFooter = ViewBindings.findChildViewById(rootView, id);
      if (homepageFooter == null) {
        break missingId;
      }

      // Must be a cast, not a lookup, since the root is not among its own children. A root that is
      // not a LinearLayout throws ClassCastException here instead of the missing-id error.
      LinearLayout llMainContent = (LinearLayout) rootView;

      id = R.id.llTabContainer;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.mainFragmentBanner;
      CustomInfinViewPager mainFragmentBanner = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.mainFragmentScrollContainer;
      LinearLayout mainFragmentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentScrollContainer == null) {
        break missingId;
      }

      id = R.id.mainGuestButtonContainer;
      LinearLayout mainGuestButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestButtonContainer == null) {
        break missingId;
      }

      id = R.id.mainGuestLoginContainer;
      LinearLayout mainGuestLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestLoginContainer == null) {
        break missingId;
      }

      id = R.id.mainGuestLoginContainerLogin;
      RelativeLayout mainGuestLoginContainerLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestLoginContainerLogin == null) {
        break missingId;
      }

      id = R.id.mainGuestLoginContainerRegister;
      RelativeLayout mainGuestLoginContainerRegister = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestLoginContainerRegister == null) {
        break missingId;
      }

      id = R.id.mainGuestLoginText;
      AppCompatTextView mainGuestLoginText = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestLoginText == null) {
        break missingId;
      }

      id = R.id.mainGuestP21LoginContainer;
      LinearLayout mainGuestP21LoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestP21LoginContainer == null) {
        break missingId;
      }

      id = R.id.mainGuestP21LoginText;
      AppCompatTextView mainGuestP21LoginText = ViewBindings.findChildViewById(rootView, id);
      if (mainGuestP21LoginText == null) {
        break missingId;
      }

      id = R.id.mainLeftTabContainer;
      LinearLayout mainLeftTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainLeftTabContainer == null) {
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
      AppCompatTextView mainUsernameBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (mainUsernameBalanceTv == null) {
        break missingId;
      }

      id = R.id.mainUsernameTv;
      AppCompatTextView mainUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainUsernameTv == null) {
        break missingId;
      }

      id = R.id.mainVipIcon;
      AppCompatImageView mainVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainVipIcon == null) {
        break missingId;
      }

      id = R.id.marqueeAnnouncementWebView;
      CustomWebView marqueeAnnouncementWebView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeAnnouncementWebView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      AppCompatImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.textLogin;
      AppCompatTextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textRegister;
      AppCompatTextView textRegister = ViewBindings.findChildViewById(rootView, id);
      if (textRegister == null) {
        break missingId;
      }

      // Last required lookup. Construction starts only after it succeeds, so no binding ever
      // exists with some fields unset.
      id = R.id.walletHelpCenterBtn;
      AppCompatImageView walletHelpCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletHelpCenterBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments are in the constructor's
      // parameter order, with the root passed twice: once as rootView and once as llMainContent.
      return new IncludeMainContentViewBinding((LinearLayout) rootView, announcementImage,
          announcementText, balanceProgress, collectBalanceButton, gamePlatformRecyclerView,
          gamePlatformRecyclerViewV2, gamePlatformTypeRecyclerView, gpContainer, gpContainerV2,
          gpLayout, gpLayoutV2, gpNavMenuContainer, homepageFooter, llMainContent, llTabContainer,
          mainFragmentBanner, mainFragmentBannerContainer, mainFragmentBannerError,
          mainFragmentBannerIndicator, mainFragmentScrollContainer, mainGuestButtonContainer,
          mainGuestLoginContainer, mainGuestLoginContainerLogin, mainGuestLoginContainerRegister,
          mainGuestLoginText, mainGuestP21LoginContainer, mainGuestP21LoginText, mainLeftTabContainer,
          mainLoggedInContainer, mainTabContainer, mainUsernameBalanceTv, mainUsernameTv,
          mainVipIcon, marqueeAnnouncementWebView, refreshBtn, textLogin, textRegister,
          walletHelpCenterBtn);
    }
    // Reached only through a break, so id names the first view that was not found. For example, if
    // refreshBtn is absent, every earlier lookup succeeds, id is left at R.id.refreshBtn, and the
    // message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a missing view must catch
    // that type; bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
