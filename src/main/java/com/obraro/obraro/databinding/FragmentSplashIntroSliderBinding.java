/*
 * Binds the three required views of the fragment_splash_intro_slider layout to fields under a
 * ConstraintLayout root. The inflate methods inflate the layout and pass its root to bind, which
 * finds each child by ID in order and throws naming the first one missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;

public final class FragmentSplashIntroSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashIntroImageView;

  @NonNull
  public final LinearLayout splashIntroIndicator;

  @NonNull
  public final ViewPager splashIntroViewPager;

  private FragmentSplashIntroSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashIntroImageView,
      @NonNull LinearLayout splashIntroIndicator,
      @NonNull ViewPager splashIntroViewPager) {
    this.rootView = rootView;
    this.splashIntroImageView = splashIntroImageView;
    this.splashIntroIndicator = splashIntroIndicator;
    this.splashIntroViewPager = splashIntroViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching is done by hand so that bind
    // receives the layout's root rather than parent, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashIntroSliderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor to the exception, with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.splashIntroImageView;
      AppCompatImageView splashIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashIntroImageView == null) {
        break missingId;
      }

      id = R.id.splashIntroIndicator;
      LinearLayout splashIntroIndicator = ViewBindings.findChildViewById(rootView, id);
      if (splashIntroIndicator == null) {
        break missingId;
      }

      id = R.id.splashIntroViewPager;
      ViewPager splashIntroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (splashIntroViewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a root of another class fails this cast only after
      // all three lookups have passed.
      return new FragmentSplashIntroSliderBinding((ConstraintLayout) rootView,
          splashIntroImageView, splashIntroIndicator, splashIntroViewPager);
    }
    // For example, a layout with no view carrying splashIntroViewPager produces a message ending
    // in id/splashIntroViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
