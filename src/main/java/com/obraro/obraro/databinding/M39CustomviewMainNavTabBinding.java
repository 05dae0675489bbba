/*
 * Gives typed access to the container, image and title views of the nav tab layout. The inflate
 * overloads inflate the layout without attaching it, add it to the parent on request, and pass the
 * root to bind. bind finds the three views by ID in order and throws, naming the missing ID, if
 * any of them is absent, so a returned binding always has all three set.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class M39CustomviewMainNavTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout navContainer;

  @NonNull
  public final AppCompatImageView navImg;

  @NonNull
  public final TextView navTitleTv;

  private M39CustomviewMainNavTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout navContainer, @NonNull AppCompatImageView navImg,
      @NonNull TextView navTitleTv) {
    this.rootView = rootView;
    this.navContainer = navContainer;
    this.navImg = navImg;
    this.navTitleTv = navTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M39CustomviewMainNavTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M39CustomviewMainNavTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m39_customview_main_nav_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M39CustomviewMainNavTabBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and lands on the throw, with id
    // still holding the failed lookup. For example, if navImg is absent, navContainer has already
    // been found, navTitleTv is never searched, and the message names navImg.
    missingId: {
      id = R.id.navContainer;
      LinearLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.navImg;
      AppCompatImageView navImg = ViewBindings.findChildViewById(rootView, id);
      if (navImg == null) {
        break missingId;
      }

      id = R.id.navTitleTv;
      TextView navTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (navTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new M39CustomviewMainNavTabBinding((RelativeLayout) rootView, navContainer, navImg,
          navTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
