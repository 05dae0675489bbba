/*
 * Holds typed references to every required view of the login layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each view by id under that root, wraps two included sub-layouts in
 * their own binding types, and passes everything to the private constructor. The fields are final
 * and set once, so a binding never changes which views it points to. If the layout lacks any
 * listed id, bind throws instead of returning a partly filled binding.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.custom.CustomScrollView;
import com.obraro.ui.custom.CustomViewPager;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot typed as RelativeLayout; bind only succeeds when the
   * root really is a RelativeLayout, because it casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView clientLogo;

  @NonNull
  public final AppCompatImageView csButton;

  @NonNull
  public final CustomCollapsibleDatePicker customCollapsibleDatePicker;

  /**
   * Holds the binding of an included sub-layout rather than a bare view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ViewKeyboardcoverBinding keyboardCoverContainer;

  @NonNull
  public final AppCompatImageView loginActivityBackgroundImageView;

  @NonNull
  public final VideoView loginActivityBackgroundVideoView;

  @NonNull
  public final CustomScrollView loginActivityScrollView;

  @NonNull
  public final TabLayout loginActivityTabLayout;

  @NonNull
  public final LinearLayout loginActivityTopContainer;

  @NonNull
  public final CustomViewPager loginActivityViewPager;

  /**
   * Points at the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * Also a nested binding for an included sub-layout, built from the view found under the
   * progressBarContainer id.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final LinearLayout sponsorshipContainer;

  @NonNull
  public final LinearLayout textBelowLogoContainer;

  @NonNull
  public final TextView textBelowLogoTextview;

  @NonNull
  public final TextView textSponsor;

  /**
   * Private, so instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView clientLogo, @NonNull AppCompatImageView csButton,
      @NonNull CustomCollapsibleDatePicker customCollapsibleDatePicker,
      @NonNull ViewKeyboardcoverBinding keyboardCoverContainer,
      @NonNull AppCompatImageView loginActivityBackgroundImageView,
      @NonNull VideoView loginActivityBackgroundVideoView,
      @NonNull CustomScrollView loginActivityScrollView, @NonNull TabLayout loginActivityTabLayout,
      @NonNull LinearLayout loginActivityTopContainer,
      @NonNull CustomViewPager loginActivityViewPager, @NonNull RelativeLayout parent,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull LinearLayout sponsorshipContainer, @NonNull LinearLayout textBelowLogoContainer,
      @NonNull TextView textBelowLogoTextview, @NonNull TextView textSponsor) {
    this.rootView = rootView;
    this.clientLogo = clientLogo;
    this.csButton = csButton;
    this.customCollapsibleDatePicker = customCollapsibleDatePicker;
    this.keyboardCoverContainer = keyboardCoverContainer;
    this.loginActivityBackgroundImageView = loginActivityBackgroundImageView;
    this.loginActivityBackgroundVideoView = loginActivityBackgroundVideoView;
    this.loginActivityScrollView = loginActivityScrollView;
    this.loginActivityTabLayout = loginActivityTabLayout;
    this.loginActivityTopContainer = loginActivityTopContainer;
    this.loginActivityViewPager = loginActivityViewPager;
    this.parent = parent;
    this.progressBarContainer = progressBarContainer;
    this.sponsorshipContainer = sponsorshipContainer;
    this.textBelowLogoContainer = textBelowLogoContainer;
    this.textBelowLogoTextview = textBelowLogoTextview;
    this.textSponsor = textSponsor;
  }

  /**
   * Narrows the ViewBinding return type to the layout's actual root class, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the parent only supplies layout params; attaching
   * is done separately with addView. When attachToParent is true, parent must not be null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts below fail with ClassCastException. A full
   * pass returns from inside the labelled block, so the code after the block runs only when a
   * lookup came back null.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clientLogo;
      AppCompatImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.csButton;
      AppCompatImageView csButton = ViewBindings.findChildViewById(rootView, id);
      if (csButton == null) {
        break missingId;
      }

      id = R.id.customCollapsibleDatePicker;
      CustomCollapsibleDatePicker customCollapsibleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customCollapsibleDatePicker == null) {
        break missingId;
      }

      // The include's root is found here first, then handed to the nested binding's own bind,
      // which checks that sub-layout's inner views and can fail by itself.
      id = R.id.keyboardCoverContainer;
      View keyboardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCoverContainer == null) {
        break missingId;
      }
      ViewKeyboardcoverBinding binding_keyboardCoverContainer = ViewKeyboardcoverBinding.bind(keyboardCoverContainer);

      id = R.id.loginActivityBackgroundImageView;
      AppCompatImageView loginActivityBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.loginActivityBackgroundVideoView;
      VideoView loginActivityBackgroundVideoView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityBackgroundVideoView == null) {
        break missingId;
      }

      id = R.id.loginActivityScrollView;
      CustomScrollView loginActivityScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityScrollView == null) {
        break missingId;
      }

      id = R.id.loginActivityTabLayout;
      TabLayout loginActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.loginActivityTopContainer;
      LinearLayout loginActivityTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityTopContainer == null) {
        break missingId;
      }

      id = R.id.loginActivityViewPager;
      CustomViewPager loginActivityViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityViewPager == null) {
        break missingId;
      }

      // The root is taken by casting instead of by lookup, since the lookup searches beneath the
      // root; no null check is needed for it.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progressBarContainer;
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.sponsorshipContainer;
      LinearLayout sponsorshipContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorshipContainer == null) {
        break missingId;
      }

      id = R.id.textBelowLogoContainer;
      LinearLayout textBelowLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (textBelowLogoContainer == null) {
        break missingId;
      }

      id = R.id.textBelowLogoTextview;
      TextView textBelowLogoTextview = ViewBindings.findChildViewById(rootView, id);
      if (textBelowLogoTextview == null) {
        break missingId;
      }

      id = R.id.textSponsor;
      TextView textSponsor = ViewBindings.findChildViewById(rootView, id);
      if (textSponsor == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null.
      return new ActivityLoginBinding((RelativeLayout) rootView, clientLogo, csButton,
          customCollapsibleDatePicker, binding_keyboardCoverContainer,
          loginActivityBackgroundImageView, loginActivityBackgroundVideoView,
          loginActivityScrollView, loginActivityTabLayout, loginActivityTopContainer,
          loginActivityViewPager, parent, binding_progressBarContainer, sponsorshipContainer,
          textBelowLogoContainer, textBelowLogoTextview, textSponsor);
    }
    // id still holds the last id that was tried. For example, if clientLogo is found but csButton
    // is not, id is R.id.csButton and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced; the
    // message names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
