/*
 * Binds the game screen's layout: a RelativeLayout root holding a frame container and an included
 * keyboard-cover section. bind finds both by id. It wraps the found keyboard-cover view in its own
 * ViewKeyboardcoverBinding, so callers reach that section's children through a nested holder.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout gameFrameLayout;

  /**
   * A nested holder, not a view; its root is the view found under the keyboardCoverContainer id.
   */
  @NonNull
  public final ViewKeyboardcoverBinding keyboardCoverContainer;

  private ActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout gameFrameLayout,
      @NonNull ViewKeyboardcoverBinding keyboardCoverContainer) {
    this.rootView = rootView;
    this.gameFrameLayout = gameFrameLayout;
    this.keyboardCoverContainer = keyboardCoverContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.gameFrameLayout;
      FrameLayout gameFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameFrameLayout == null) {
        break missingId;
      }

      id = R.id.keyboardCoverContainer;
      // Looked up as a plain View, because it only serves as the root handed to the nested bind
      // below.
      View keyboardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCoverContainer == null) {
        break missingId;
      }
      // Runs the included layout's own bind after this class's own null check has passed; any
      // exception it throws passes straight out of this method.
      ViewKeyboardcoverBinding binding_keyboardCoverContainer = ViewKeyboardcoverBinding.bind(keyboardCoverContainer);

      // Assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityGameBinding((RelativeLayout) rootView, gameFrameLayout,
          binding_keyboardCoverContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
