/*
 * Binds the promotion fragment layout, whose root is a RelativeLayout, to typed references for an
 * empty-state text view, a recycler view and a tab layout. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind resolves the three children by ID and only then
 * calls the private constructor, so a returned binding never holds a null field. A missing child
 * stops binding with a NullPointerException that names the resource.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;

public final class FragmentPromotionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityListEmptyView;

  @NonNull
  public final RecyclerView activityListRecyclerView;

  @NonNull
  public final TabLayout activityListTypeTabLayout;

  private FragmentPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityListEmptyView,
      @NonNull RecyclerView activityListRecyclerView,
      @NonNull TabLayout activityListTypeTabLayout) {
    this.rootView = rootView;
    this.activityListEmptyView = activityListEmptyView;
    this.activityListRecyclerView = activityListRecyclerView;
    this.activityListTypeTabLayout = activityListTypeTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    // Attaching by hand instead of through the inflater keeps the returned root as the layout's
    // own view rather than the parent, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activityListEmptyView;
      TextView activityListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (activityListEmptyView == null) {
        break missingId;
      }

      id = R.id.activityListRecyclerView;
      RecyclerView activityListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityListRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityListTypeTabLayout;
      TabLayout activityListTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityListTypeTabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a RelativeLayout,
      // even if all three children were found.
      return new FragmentPromotionBinding((RelativeLayout) rootView, activityListEmptyView,
          activityListRecyclerView, activityListTypeTabLayout);
    }
    // Reached only by break, with id holding the first ID whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
