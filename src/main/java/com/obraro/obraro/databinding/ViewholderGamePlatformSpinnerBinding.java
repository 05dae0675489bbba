/*
 * Binds the viewholder_game_platform_spinner layout, a LinearLayout root holding an image and a
 * text view. The inflate overloads build the layout and send its root to bind. bind requires both
 * children, image first, and throws naming the first missing ID. gamePlatformContainer is the root
 * itself, the same object getRoot returns.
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

public final class ViewholderGamePlatformSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gamePlatformContainer;

  @NonNull
  public final AppCompatImageView gamePlatformImageView;

  @NonNull
  public final TextView gamePlatformTextView;

  private ViewholderGamePlatformSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gamePlatformContainer,
      @NonNull AppCompatImageView gamePlatformImageView, @NonNull TextView gamePlatformTextView) {
    this.rootView = rootView;
    this.gamePlatformContainer = gamePlatformContainer;
    this.gamePlatformImageView = gamePlatformImageView;
    this.gamePlatformTextView = gamePlatformTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGamePlatformSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGamePlatformSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation so bind gets the layout root; the optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_game_platform_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGamePlatformSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds that lookup's ID; if the image is present but the text
    // view is not, the thrown message names gamePlatformTextView.
    missingId: {
      // The root serves as the container, cast rather than found, so it never triggers the
      // missing-view path.
      LinearLayout gamePlatformContainer = (LinearLayout) rootView;

      id = R.id.gamePlatformImageView;
      AppCompatImageView gamePlatformImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformImageView == null) {
        break missingId;
      }

      id = R.id.gamePlatformTextView;
      TextView gamePlatformTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformTextView == null) {
        break missingId;
      }

      return new ViewholderGamePlatformSpinnerBinding((LinearLayout) rootView,
          gamePlatformContainer, gamePlatformImageView, gamePlatformTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
