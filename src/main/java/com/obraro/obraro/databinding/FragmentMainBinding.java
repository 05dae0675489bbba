/*
 * Binds the fragment_main layout, whose two included sub-layouts get their own binding objects
 * instead of plain views. bind finds each include by ID and passes the found view to the nested
 * binding's bind, which checks that sub-layout's own views. It then finds the scroll container and
 * returns a binding that owns both nested bindings.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding created from the included view, so its inner views are reached through this
   * object's fields.
   */
  @NonNull
  public final IncludeMainContentViewBinding mainContentView;

  @NonNull
  public final IncludeMainFloatingViewBinding mainFloatingView;

  @NonNull
  public final RelativeLayout mainFragmentScrollViewContainer;

  private FragmentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeMainContentViewBinding mainContentView,
      @NonNull IncludeMainFloatingViewBinding mainFloatingView,
      @NonNull RelativeLayout mainFragmentScrollViewContainer) {
    this.rootView = rootView;
    this.mainContentView = mainContentView;
    this.mainFloatingView = mainFloatingView;
    this.mainFragmentScrollViewContainer = mainFragmentScrollViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainContentView;
      View mainContentView = ViewBindings.findChildViewById(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup; if the included layout lacks one of its own
      // required views, it throws its own exception, and mainFloatingView is never looked up.
      IncludeMainContentViewBinding binding_mainContentView = IncludeMainContentViewBinding.bind(mainContentView);

      id = R.id.mainFloatingView;
      View mainFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatingView == null) {
        break missingId;
      }
      // Same pattern for the second include: it must be found, and it must pass its own bind,
      // before the container lookup runs.
      IncludeMainFloatingViewBinding binding_mainFloatingView = IncludeMainFloatingViewBinding.bind(mainFloatingView);

      id = R.id.mainFragmentScrollViewContainer;
      RelativeLayout mainFragmentScrollViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentScrollViewContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after both includes and the
      // container were found.
      return new FragmentMainBinding((RelativeLayout) rootView, binding_mainContentView,
          binding_mainFloatingView, mainFragmentScrollViewContainer);
    }
    // id still names the first include or container that was absent, so the message points at that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
