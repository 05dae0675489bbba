/*
 * Binds the activity_add_bank_card layout, whose RelativeLayout root contains one required
 * FrameLayout, addBankCardFrameLayout. inflate always hands off to bind, which finds the frame by
 * id and either builds the binding or throws NullPointerException naming the missing id.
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

public final class ActivityAddBankCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addBankCardFrameLayout;

  private ActivityAddBankCardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addBankCardFrameLayout) {
    this.rootView = rootView;
    this.addBankCardFrameLayout = addBankCardFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView carries out attachToParent, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With only one lookup, the error path can only report R.id.addBankCardFrameLayout.
    missingId: {
      id = R.id.addBankCardFrameLayout;
      FrameLayout addBankCardFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardFrameLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityAddBankCardBinding((RelativeLayout) rootView, addBankCardFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
