/*
 * Wraps the recover-password screen's layout in typed references. inflate builds
 * R.layout.activity_recover_password and hands its root to bind, which looks up each required
 * child by id and stops with the missing id's resource name if one is absent. The root must be a
 * RelativeLayout, and bind passes that same object to both getRoot and the public rootView field.
 * The keyboardCover child is wrapped in its own nested binding rather than kept as a plain view.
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

public final class ActivityRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ViewKeyboardcoverBinding keyboardCover;

  @NonNull
  public final FrameLayout recoverPasswordFrameLayout;

  @NonNull
  public final RelativeLayout rootView;

  private ActivityRecoverPasswordBinding(@NonNull RelativeLayout rootView_,
      @NonNull ViewKeyboardcoverBinding keyboardCover,
      @NonNull FrameLayout recoverPasswordFrameLayout, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.keyboardCover = keyboardCover;
    this.recoverPasswordFrameLayout = recoverPasswordFrameLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself and parent only
    // supplies layout params. Attaching is the separate addView step, and that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first missing view for the
    // error below.
    missingId: {
      id = R.id.keyboardCover;
      View keyboardCover = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCover == null) {
        break missingId;
      }
      ViewKeyboardcoverBinding binding_keyboardCover = ViewKeyboardcoverBinding.bind(keyboardCover);

      id = R.id.recoverPasswordFrameLayout;
      FrameLayout recoverPasswordFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoverPasswordFrameLayout == null) {
        break missingId;
      }

      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ActivityRecoverPasswordBinding((RelativeLayout) rootView, binding_keyboardCover,
          recoverPasswordFrameLayout, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
