/*
 * Gives typed access to the viewholder_recommend_game_list layout: three image views and a game
 * name text under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * resolves the four children by id and returns a binding only when all exist, otherwise throwing
 * with the name of the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderRecommendGameListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addImageView;

  @NonNull
  public final AppCompatImageView gameCloseIcon;

  @NonNull
  public final AppCompatImageView gameNameIcon;

  @NonNull
  public final AppCompatTextView recommendedGameName;

  private ViewholderRecommendGameListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addImageView, @NonNull AppCompatImageView gameCloseIcon,
      @NonNull AppCompatImageView gameNameIcon,
      @NonNull AppCompatTextView recommendedGameName) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.gameCloseIcon = gameCloseIcon;
    this.gameNameIcon = gameNameIcon;
    this.recommendedGameName = recommendedGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRecommendGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRecommendGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. So attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.viewholder_recommend_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRecommendGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order addImageView, gameCloseIcon, gameNameIcon, recommendedGameName. If
    // gameNameIcon were missing, two lookups succeed, id stays R.id.gameNameIcon, and the name
    // text is not searched.
    missingId: {
      id = R.id.addImageView;
      AppCompatImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.gameCloseIcon;
      AppCompatImageView gameCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameCloseIcon == null) {
        break missingId;
      }

      id = R.id.gameNameIcon;
      AppCompatImageView gameNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameNameIcon == null) {
        break missingId;
      }

      id = R.id.recommendedGameName;
      AppCompatTextView recommendedGameName = ViewBindings.findChildViewById(rootView, id);
      if (recommendedGameName == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ViewholderRecommendGameListBinding((RelativeLayout) rootView, addImageView,
          gameCloseIcon, gameNameIcon, recommendedGameName);
    }
    // The numeric id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
