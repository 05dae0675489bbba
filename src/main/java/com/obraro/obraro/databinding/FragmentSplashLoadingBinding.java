/*
 * Binds the fragment_splash_loading layout's views to typed fields under a ConstraintLayout root,
 * one of which is the root itself. Callers use inflate, which inflates the layout and hands its
 * root to bind, or call bind on a root they already hold. bind resolves twelve children by ID in a
 * fixed order, takes the root itself as splashScreenLayout without a lookup, and either returns a
 * complete instance or throws naming the first missing ID.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentSplashLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView centerImage;

  @NonNull
  public final AppCompatImageView domainName;

  @NonNull
  public final TextView domainText;

  @NonNull
  public final ImageView iconIPRestricted;

  @NonNull
  public final LinearLayout kzProgressContainer;

  @NonNull
  public final TextView loadingPageMessageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final AppCompatImageView splashScreenBg;

  /**
   * Refers to the same object as rootView, since bind assigns the root view to both; changes made
   * through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout splashScreenLayout;

  @NonNull
  public final AppCompatImageView splashScreenLogo;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the call in bind; several adjacent parameters share
   * AppCompatImageView, TextView, LinearLayout or ConstraintLayout types, so a swapped argument
   * would still compile.
   */
  private FragmentSplashLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView centerImage, @NonNull AppCompatImageView domainName,
      @NonNull TextView domainText, @NonNull ImageView iconIPRestricted,
      @NonNull LinearLayout kzProgressContainer, @NonNull TextView loadingPageMessageTextView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarContainer,
      @NonNull ConstraintLayout progressContainer, @NonNull AppCompatImageView splashScreenBg,
      @NonNull ConstraintLayout splashScreenLayout,
      @NonNull AppCompatImageView splashScreenLogo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.domainName = domainName;
    this.domainText = domainText;
    this.iconIPRestricted = iconIPRestricted;
    this.kzProgressContainer = kzProgressContainer;
    this.loadingPageMessageTextView = loadingPageMessageTextView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.progressContainer = progressContainer;
    this.splashScreenBg = splashScreenBg;
    this.splashScreenLayout = splashScreenLayout;
    this.splashScreenLogo = splashScreenLogo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only, and the view is added by hand when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here to the exception, with id still set to the ID that failed.
    missingId: {
      id = R.id.centerImage;
      AppCompatImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.domainName;
      AppCompatImageView domainName = ViewBindings.findChildViewById(rootView, id);
      if (domainName == null) {
        break missingId;
      }

      id = R.id.domainText;
      TextView domainText = ViewBindings.findChildViewById(rootView, id);
      if (domainText == null) {
        break missingId;
      }

      id = R.id.iconIPRestricted;
      ImageView iconIPRestricted = ViewBindings.findChildViewById(rootView, id);
      if (iconIPRestricted == null) {
        break missingId;
      }

      id = R.id.kzProgressContainer;
      LinearLayout kzProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (kzProgressContainer == null) {
        break missingId;
      }

      id = R.id.loadingPageMessageTextView;
      TextView loadingPageMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingPageMessageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.splashScreenBg;
      AppCompatImageView splashScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenBg == null) {
        break missingId;
      }

      // This field is the root itself; since findChildViewById searches only below rootView, it is
      // taken by a cast rather than a lookup, and id is left unchanged because nothing here can
      // return null; a root that is not a ConstraintLayout fails at this cast, before
      // splashScreenLogo and webView are checked.
      ConstraintLayout splashScreenLayout = (ConstraintLayout) rootView;

      id = R.id.splashScreenLogo;
      AppCompatImageView splashScreenLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenLogo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root reaches the instance twice, as rootView and as splashScreenLayout, and both
      // arguments are the same ConstraintLayout.
      return new FragmentSplashLoadingBinding((ConstraintLayout) rootView, centerImage, domainName,
          domainText, iconIPRestricted, kzProgressContainer, loadingPageMessageTextView,
          progressBar, progressBarContainer, progressContainer, splashScreenBg, splashScreenLayout,
          splashScreenLogo, webView);
    }
    // The message names the failing ID's entry, for example ending in id/webView when the layout
    // lacks that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
