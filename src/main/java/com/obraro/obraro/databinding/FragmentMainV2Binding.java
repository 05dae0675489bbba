/*
 * Holds direct, typed references to the views of the fragment_main_v2 layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new root to bind, or pass an already inflated root straight to bind.
 * bind resolves every required ID beneath the root in a fixed order, stopping at the first one
 * that is absent and reporting it by resource name. Only when all lookups succeed does it call the
 * private constructor, so every instance carries a complete set of non-null references, including
 * a nested ViewProgressBarBinding for the progressBarContainer subtree.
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

/**
 * Instances are immutable: every field is final and assigned once in the constructor, so a binding
 * stays tied to the view tree it was built from, and inflating the layout again needs a new
 * binding.
 */
public final class FragmentMainV2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its type is RelativeLayout because bind casts the
   * given root to that class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView announcementImage;

  @NonNull
  public final TextView announcementText;

  @NonNull
  public final ProgressBar balanceProgress;

  @NonNull
  public final RecyclerView gamePlatformRecyclerView;

  @NonNull
  public final LinearLayout gpContainer;

  @NonNull
  public final LinearLayout gpLayout;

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
  public final RelativeLayout mainFragmentScrollViewContainer;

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

  /**
   * Unlike the other fields this holds a binding, not a view: it wraps the view with ID
   * progressBarContainer and gives typed access to that subtree's children.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final AppCompatImageView refreshBtn;

  @NonNull
  public final AppCompatTextView textLogin;

  @NonNull
  public final AppCompatTextView textRegister;

  @NonNull
  public final AppCompatImageView walletHelpCenterBtn;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed a null check; the parameter order matches the call in bind and must be kept in
   * step with it when views are added or removed.
   */
  private FragmentMainV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView announcementImage, @NonNull TextView announcementText,
      @NonNull ProgressBar balanceProgress, @NonNull RecyclerView gamePlatformRecyclerView,
      @NonNull LinearLayout gpContainer, @NonNull LinearLayout gpLayout,
      @NonNull LinearLayout llMainContent, @NonNull LinearLayout llTabContainer,
      @NonNull CustomInfinViewPager mainFragmentBanner,
      @NonNull FrameLayout mainFragmentBannerContainer,
      @NonNull AppCompatImageView mainFragmentBannerError,
      @NonNull ViewPagerLoopIndicator mainFragmentBannerIndicator,
      @NonNull LinearLayout mainFragmentScrollContainer,
      @NonNull RelativeLayout mainFragmentScrollViewContainer,
      @NonNull LinearLayout mainGuestButtonContainer,
      @NonNull LinearLayout mainGuestLoginContainer,
      @NonNull RelativeLayout mainGuestLoginContainerLogin,
      @NonNull RelativeLayout mainGuestLoginContainerRegister,
      @NonNull AppCompatTextView mainGuestLoginText,
      @NonNull LinearLayout mainGuestP21LoginContainer,
      @NonNull AppCompatTextView mainGuestP21LoginText,
      @NonNull LinearLayout mainLeftTabContainer, @NonNull LinearLayout mainLoggedInContainer,
      @NonNull LinearLayout mainTabContainer, @NonNull AppCompatTextView mainUsernameBalanceTv,
      @NonNull AppCompatTextView mainUsernameTv, @NonNull AppCompatImageView mainVipIcon,
      @NonNull CustomWebView marqueeAnnouncementWebView,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull AppCompatImageView refreshBtn, @NonNull AppCompatTextView textLogin,
      @NonNull AppCompatTextView textRegister, @NonNull AppCompatImageView walletHelpCenterBtn) {
    this.rootView = rootView;
    this.announcementImage = announcementImage;
    this.announcementText = announcementText;
    this.balanceProgress = balanceProgress;
    this.gamePlatformRecyclerView = gamePlatformRecyclerView;
    this.gpContainer = gpContainer;
    this.gpLayout = gpLayout;
    this.llMainContent = llMainContent;
    this.llTabContainer = llTabContainer;
    this.mainFragmentBanner = mainFragmentBanner;
    this.mainFragmentBannerContainer = mainFragmentBannerContainer;
    this.mainFragmentBannerError = mainFragmentBannerError;
    this.mainFragmentBannerIndicator = mainFragmentBannerIndicator;
    this.mainFragmentScrollContainer = mainFragmentScrollContainer;
    this.mainFragmentScrollViewContainer = mainFragmentScrollViewContainer;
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
    this.progressBarContainer = progressBarContainer;
    this.refreshBtn = refreshBtn;
    this.textLogin = textLogin;
    this.textRegister = textRegister;
    this.walletHelpCenterBtn = walletHelpCenterBtn;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so a caller such as a fragment
   * returning its content view gets the layout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the result is detached, and because no parent is
   * supplied the inflater cannot build layout params from the root's layout_ attributes, so
   * whoever later adds the view must supply them.
   */
  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never used for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, because inflate with attach set to
    // true returns the parent rather than the new root, and bind must receive the layout's own
    // root; passing the parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_main_v2, parent, false);
    // When true, the root is added with the layout params just built from parent, so callers
    // passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, such as a fragment's view, and it must be a
   * RelativeLayout since the final step casts it. Each lookup searches below rootView by ID; a
   * view found with the right ID but an incompatible class fails with ClassCastException at the
   * assignment rather than taking the missing-ID path.
   */
  @NonNull
  public static FragmentMainV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it still names the ID that was just looked
    // for; the message after the block relies on this.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below; falling
    // off the end is impossible because the block finishes with a return.
    missingId: {
      id = R.id.announcementImage;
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

      id = R.id.gamePlatformRecyclerView;
      RecyclerView gamePlatformRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformRecyclerView == null) {
        break missingId;
      }

      id = R.id.gpContainer;
      LinearLayout gpContainer = ViewBindings.findChildViewById(rootView, id);
      if (gpContainer == null) {
        break missingId;
      }

      id = R.id.gpLayout;
      LinearLayout gpLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpLayout == null) {
        break missingId;
      }

      id = R.id.llMainContent;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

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

      id = R.id.mainFragmentScrollViewContainer;
      RelativeLayout mainFragmentScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentScrollViewContainer == null) {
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

      id = R.id.progressBarContainer;
      // Fetched as a plain View because only the container is needed here; the nested binding
      // below does the lookups for that subtree's children.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so the nested binding's own lookups happen before
      // refreshBtn, textLogin, textRegister and walletHelpCenterBtn are checked, and whatever it
      // does on a missing child happens first.
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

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

      id = R.id.walletHelpCenterBtn;
      AppCompatImageView walletHelpCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletHelpCenterBtn == null) {
        break missingId;
      }

      // Reached only once every ID resolved. This cast is the one place rootView's class is
      // checked, so a root of another ViewGroup type throws ClassCastException here even though
      // all children were found; the nested binding, not the raw View, is passed for
      // progressBarContainer.
      return new FragmentMainV2Binding((RelativeLayout) rootView, announcementImage,
          announcementText, balanceProgress, gamePlatformRecyclerView, gpContainer, gpLayout,
          llMainContent, llTabContainer, mainFragmentBanner, mainFragmentBannerContainer,
          mainFragmentBannerError, mainFragmentBannerIndicator, mainFragmentScrollContainer,
          mainFragmentScrollViewContainer, mainGuestButtonContainer, mainGuestLoginContainer,
          mainGuestLoginContainerLogin, mainGuestLoginContainerRegister, mainGuestLoginText,
          mainGuestP21LoginContainer, mainGuestP21LoginText, mainLeftTabContainer,
          mainLoggedInContainer, mainTabContainer, mainUsernameBalanceTv, mainUsernameTv,
          mainVipIcon, marqueeAnnouncementWebView, binding_progressBarContainer, refreshBtn,
          textLogin, textRegister, walletHelpCenterBtn);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing refreshBtn
    // yields a message ending in id/refreshBtn instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field, matching the
    // @NonNull promise on every public reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
