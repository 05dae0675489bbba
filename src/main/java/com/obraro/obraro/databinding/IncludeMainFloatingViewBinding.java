/*
 * Gives typed access to the main floating view, a RelativeLayout root holding two included
 * layouts. bind finds each include by id and wraps it with that include's own binding class. Bind
 * failures in the nested classes come from their own bind methods. inflate inflates unattached and
 * adds the root to the parent only when asked.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class IncludeMainFloatingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two nested bindings are fixed at bind time, so their views are reached through these
   * fields, not looked up again.
   */
  @NonNull
  public final IncludeMiniGameFloatingBinding miniGameLayout;

  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  private IncludeMainFloatingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeMiniGameFloatingBinding miniGameLayout,
      @NonNull ViewProgressBarBinding progressBarContainer) {
    this.rootView = rootView;
    this.miniGameLayout = miniGameLayout;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainFloatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainFloatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.include_main_floating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainFloatingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing include breaks out of this block with id still holding its id, which the error
    // message then names.
    missingId: {
      id = R.id.miniGameLayout;
      View miniGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (miniGameLayout == null) {
        break missingId;
      }
      // The mini game include is fully bound before the progress bar include is looked up. A fault
      // inside it throws from its bind, so the second lookup never runs.
      IncludeMiniGameFloatingBinding binding_miniGameLayout = IncludeMiniGameFloatingBinding.bind(miniGameLayout);

      id = R.id.progressBarContainer;
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // Bound by the include's own class, so the check for required views inside it happens there.
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new IncludeMainFloatingViewBinding((RelativeLayout) rootView, binding_miniGameLayout,
          binding_progressBarContainer);
    }
    // Reached only after a break, with id set to the include that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
