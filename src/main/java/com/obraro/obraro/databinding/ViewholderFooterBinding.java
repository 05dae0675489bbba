/*
 * Wraps the viewholder_footer layout, whose root is a RelativeLayout and which exposes no child
 * views, so binding only needs the root. inflate builds the layout and passes the root to bind.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ViewholderFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewholderFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens afterwards, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation isn't enforced at runtime, so a null root is rejected here before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewholderFooterBinding((RelativeLayout) rootView);
  }
}
