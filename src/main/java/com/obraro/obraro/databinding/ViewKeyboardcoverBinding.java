/*
 * Wraps the view_keyboardcover layout, whose root is its only bound view: bind does no id lookup,
 * and keyboardCover is the root itself.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewKeyboardcoverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final View keyboardCover;

  private ViewKeyboardcoverBinding(@NonNull View rootView, @NonNull View keyboardCover) {
    this.rootView = rootView;
    this.keyboardCover = keyboardCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardcoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardcoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_keyboardcover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardcoverBinding bind(@NonNull View rootView) {
    // An explicit check, because no lookup would otherwise touch rootView. A null root fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, since no cast is made.
    View keyboardCover = rootView;

    return new ViewKeyboardcoverBinding(rootView, keyboardCover);
  }
}
