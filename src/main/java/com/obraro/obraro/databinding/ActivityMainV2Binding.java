/*
 * Holds typed references to the required views of the activity_main_v2 layout. inflate builds the
 * layout and passes its root to bind. bind looks up seven ids under that root, wraps the
 * progressBarContainer include in its own binding, takes mainLayout from the root itself, and
 * passes all of these to the private constructor. The fields are final and set once. If any
 * looked-up id is missing, bind throws instead of returning.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomViewPager;
import com.obraro.ui.custom.RedPocketPanel;

public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ballImg;

  @NonNull
  public final RelativeLayout changeThemeBtn;

  @NonNull
  public final RelativeLayout floatingWindowPanel;

  /**
   * Refers to the same object as rootView, since bind sets it by casting the root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TabLayout mainTabPageIndicator;

  @NonNull
  public final CustomViewPager mainViewPager;

  /**
   * A nested binding for an included sub-layout rather than a plain view; its inner views are
   * reached through it.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final RedPocketPanel redPocketPanel;

  /**
   * Private; instances come only from bind, after each view has been confirmed non-null.
   */
  private ActivityMainV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ballImg, @NonNull RelativeLayout changeThemeBtn,
      @NonNull RelativeLayout floatingWindowPanel, @NonNull RelativeLayout mainLayout,
      @NonNull TabLayout mainTabPageIndicator, @NonNull CustomViewPager mainViewPager,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull RedPocketPanel redPocketPanel) {
    this.rootView = rootView;
    this.ballImg = ballImg;
    this.changeThemeBtn = changeThemeBtn;
    this.floatingWindowPanel = floatingWindowPanel;
    this.mainLayout = mainLayout;
    this.mainTabPageIndicator = mainTabPageIndicator;
    this.mainViewPager = mainViewPager;
    this.progressBarContainer = progressBarContainer;
    this.redPocketPanel = redPocketPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true, parent
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the casts fail. Views are checked in field order, and
   * only the first missing one is reported.
   */
  @NonNull
  public static ActivityMainV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ballImg;
      AppCompatImageView ballImg = ViewBindings.findChildViewById(rootView, id);
      if (ballImg == null) {
        break missingId;
      }

      id = R.id.changeThemeBtn;
      RelativeLayout changeThemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeBtn == null) {
        break missingId;
      }

      id = R.id.floatingWindowPanel;
      RelativeLayout floatingWindowPanel = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowPanel == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, since the lookup searches beneath the root.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mainTabPageIndicator;
      TabLayout mainTabPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainTabPageIndicator == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      CustomViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // The nested bind checks the include's own inner views and can throw for them independently
      // of this method.
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.redPocketPanel;
      RedPocketPanel redPocketPanel = ViewBindings.findChildViewById(rootView, id);
      if (redPocketPanel == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so no argument is null.
      return new ActivityMainV2Binding((RelativeLayout) rootView, ballImg, changeThemeBtn,
          floatingWindowPanel, mainLayout, mainTabPageIndicator, mainViewPager,
          binding_progressBarContainer, redPocketPanel);
    }
    // Example: if mainViewPager is missing, the lookups stop there with id equal to
    // R.id.mainViewPager, and progressBarContainer and redPocketPanel are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
