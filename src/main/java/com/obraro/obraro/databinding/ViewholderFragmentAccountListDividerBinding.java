/*
 * Wraps the viewholder_fragment_account_list_divider layout, which binds nothing but its
 * LinearLayout root. The inflate overloads build the layout and route the root through bind, which
 * checks it for null and casts it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderFragmentAccountListDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewholderFragmentAccountListDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFragmentAccountListDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFragmentAccountListDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the optional addView below does the attach and fails on
    // a null parent.
    View root = inflater.inflate(R.layout.viewholder_fragment_account_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFragmentAccountListDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ViewholderFragmentAccountListDividerBinding((LinearLayout) rootView);
  }
}
