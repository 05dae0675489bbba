/*
 * Gives typed access to the container, icon and name views of the game platform type row layout.
 * The inflate overloads inflate the layout without attaching it, add it to the parent on request,
 * and pass the root to bind. bind takes the root as the container and finds the icon and name by
 * ID, throwing with the missing ID's name if either is absent.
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

public final class M39ViewholderMainfragmentGameplatformTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamePlatformTypeContainer;

  @NonNull
  public final AppCompatImageView gamePlatformTypeIcon;

  @NonNull
  public final TextView gamePlatformTypeName;

  private M39ViewholderMainfragmentGameplatformTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamePlatformTypeContainer,
      @NonNull AppCompatImageView gamePlatformTypeIcon,
      @NonNull TextView gamePlatformTypeName) {
    this.rootView = rootView;
    this.gamePlatformTypeContainer = gamePlatformTypeContainer;
    this.gamePlatformTypeIcon = gamePlatformTypeIcon;
    this.gamePlatformTypeName = gamePlatformTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M39ViewholderMainfragmentGameplatformTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M39ViewholderMainfragmentGameplatformTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand below; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.m39_viewholder_mainfragment_gameplatform_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M39ViewholderMainfragmentGameplatformTypeBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches only the views below the root and never returns the root itself,
    // so the container is taken by casting the root. That cast throws ClassCastException if the
    // root is not a LinearLayout; only the icon and name lookups can break out of this block.
    missingId: {
      // The root view itself is the container.
      LinearLayout gamePlatformTypeContainer = (LinearLayout) rootView;

      id = R.id.gamePlatformTypeIcon;
      AppCompatImageView gamePlatformTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformTypeIcon == null) {
        break missingId;
      }

      id = R.id.gamePlatformTypeName;
      TextView gamePlatformTypeName = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformTypeName == null) {
        break missingId;
      }

      // rootView and gamePlatformTypeContainer refer to the same LinearLayout object, so changes
      // through either field affect the same view.
      return new M39ViewholderMainfragmentGameplatformTypeBinding((LinearLayout) rootView,
          gamePlatformTypeContainer, gamePlatformTypeIcon, gamePlatformTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
