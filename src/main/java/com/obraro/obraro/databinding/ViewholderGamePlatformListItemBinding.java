/*
 * Binds the viewholder_game_platform_list_item layout, a LinearLayout root with one required text
 * view for the platform name. inflate builds the layout and passes the root to bind, which looks
 * up the name by ID and throws, naming it, when it is absent. gameContainer is the root itself, so
 * it and getRoot return the same object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderGamePlatformListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameContainer;

  @NonNull
  public final TextView gamePlatformName;

  private ViewholderGamePlatformListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameContainer, @NonNull TextView gamePlatformName) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.gamePlatformName = gamePlatformName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGamePlatformListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGamePlatformListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the attach happens afterwards on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGamePlatformListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not lookup, so only the text view can make bind fail with
      // NullPointerException; a root of another type throws ClassCastException instead.
      LinearLayout gameContainer = (LinearLayout) rootView;

      id = R.id.gamePlatformName;
      TextView gamePlatformName = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformName == null) {
        break missingId;
      }

      return new ViewholderGamePlatformListItemBinding((LinearLayout) rootView, gameContainer,
          gamePlatformName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
