/*
 * Binds the viewholder_fragment_group_game_tab_item layout: an icon and a name under a
 * LinearLayout root. The inflate overloads build the layout and hand its root to bind. bind looks
 * up both children by ID in order, icon first, and throws naming the first one absent. The root
 * also serves as groupGameTabContainer, so that field and getRoot hold the same object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderFragmentGroupGameTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView gameFragmentTabIcon;

  @NonNull
  public final TextView gameFragmentTabName;

  @NonNull
  public final LinearLayout groupGameTabContainer;

  private ViewholderFragmentGroupGameTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView gameFragmentTabIcon, @NonNull TextView gameFragmentTabName,
      @NonNull LinearLayout groupGameTabContainer) {
    this.rootView = rootView;
    this.gameFragmentTabIcon = gameFragmentTabIcon;
    this.gameFragmentTabName = gameFragmentTabName;
    this.groupGameTabContainer = groupGameTabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFragmentGroupGameTabItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFragmentGroupGameTabItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the layout's own root, not the parent, is returned
    // and bound; the requested attach is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_fragment_group_game_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFragmentGroupGameTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so breaking out lets the code below report it; if the icon is
    // found but the name is not, the message names gameFragmentTabName.
    missingId: {
      id = R.id.gameFragmentTabIcon;
      AppCompatImageView gameFragmentTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentTabIcon == null) {
        break missingId;
      }

      id = R.id.gameFragmentTabName;
      TextView gameFragmentTabName = ViewBindings.findChildViewById(rootView, id);
      if (gameFragmentTabName == null) {
        break missingId;
      }

      // The root is the container, taken by cast, so no lookup can fail for it.
      LinearLayout groupGameTabContainer = (LinearLayout) rootView;

      return new ViewholderFragmentGroupGameTabItemBinding((LinearLayout) rootView,
          gameFragmentTabIcon, gameFragmentTabName, groupGameTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
