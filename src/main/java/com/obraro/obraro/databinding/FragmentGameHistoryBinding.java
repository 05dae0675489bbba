/*
 * Wraps a view tree inflated directly into a caller-supplied parent, keeping only a root reference
 * and no child views. inflate adds the fragment_game_history content to parent and then binds
 * parent itself, so getRoot returns the container that was passed in rather than a new view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

import java.util.Objects;

public final class FragmentGameHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentGameHistoryBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches to parent, and its return value is not kept because
    // parent serves as the root.
    inflater.inflate(R.layout.fragment_game_history, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentGameHistoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGameHistoryBinding(rootView);
  }
}
