/*
 * Holds typed references to the required views of the main layout. inflate builds the layout and
 * passes its root to bind. bind looks up seven views by id under that root, takes mainLayout from
 * the root itself, and gives them all to the private constructor. The fields are final and set
 * once. If any looked-up id is absent, bind throws rather than return a binding with gaps.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ballImg;

  @NonNull
  public final RelativeLayout changeThemeBtn;

  @NonNull
  public final RelativeLayout floatingWindowPanel;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TabLayout mainTabPageIndicator;

  @NonNull
  public final CustomViewPager mainViewPager;

  @NonNull
  public final RedPocketPanel redPocketPanel;

  @NonNull
  public final AppCompatImageView telegramBtn;

  /**
   * Private, so a binding exists only after bind has confirmed every view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ballImg, @NonNull RelativeLayout changeThemeBtn,
      @NonNull RelativeLayout floatingWindowPanel, @NonNull RelativeLayout mainLayout,
      @NonNull TabLayout mainTabPageIndicator, @NonNull CustomViewPager mainViewPager,
      @NonNull RedPocketPanel redPocketPanel, @NonNull AppCompatImageView telegramBtn) {
    this.rootView = rootView;
    this.ballImg = ballImg;
    this.changeThemeBtn = changeThemeBtn;
    this.floatingWindowPanel = floatingWindowPanel;
    this.mainLayout = mainLayout;
    this.mainTabPageIndicator = mainTabPageIndicator;
    this.mainViewPager = mainViewPager;
    this.redPocketPanel = redPocketPanel;
    this.telegramBtn = telegramBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only lends layout params; when attachToParent
   * is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout for the casts to succeed. Lookups run in field order, and
   * the code after the labelled block runs only on a failed lookup.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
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

      // Cast rather than looked up, because the lookup searches beneath the root, not the root
      // itself.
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

      id = R.id.redPocketPanel;
      RedPocketPanel redPocketPanel = ViewBindings.findChildViewById(rootView, id);
      if (redPocketPanel == null) {
        break missingId;
      }

      id = R.id.telegramBtn;
      AppCompatImageView telegramBtn = ViewBindings.findChildViewById(rootView, id);
      if (telegramBtn == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityMainBinding((RelativeLayout) rootView, ballImg, changeThemeBtn,
          floatingWindowPanel, mainLayout, mainTabPageIndicator, mainViewPager, redPocketPanel,
          telegramBtn);
    }
    // Example: if every view but telegramBtn is present, id ends as R.id.telegramBtn and that id's
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
