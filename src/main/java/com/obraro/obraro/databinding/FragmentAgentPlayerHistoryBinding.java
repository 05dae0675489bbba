/*
 * Gives typed access to the fragment_agent_player_history layout: a date picker, a list, and an
 * included progress-bar layout wrapped in its own ViewProgressBarBinding. inflate builds the tree
 * and passes its root to bind. bind looks up the three ids in order, binds the included layout,
 * and either returns the combined binding or throws a NullPointerException naming the missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomDatePicker;

public final class FragmentAgentPlayerHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDatePicker downLineDatePicker;

  @NonNull
  public final RecyclerView downLineRecyclerView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by the include id
   * and wraps it, so its child views are reached through this object.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  private FragmentAgentPlayerHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDatePicker downLineDatePicker, @NonNull RecyclerView downLineRecyclerView,
      @NonNull ViewProgressBarBinding progressBarContainer) {
    this.rootView = rootView;
    this.downLineDatePicker = downLineDatePicker;
    this.downLineRecyclerView = downLineRecyclerView;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentPlayerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root is returned; it is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agent_player_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentPlayerHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.downLineDatePicker;
      CustomDatePicker downLineDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (downLineDatePicker == null) {
        break missingId;
      }

      id = R.id.downLineRecyclerView;
      RecyclerView downLineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downLineRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // Looked up as a plain View because the include's root is handed straight to
      // ViewProgressBarBinding.bind, which does its own lookups inside that subtree.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      // The root must be a RelativeLayout for this cast; the nested binding is passed in place of
      // the raw included view.
      return new FragmentAgentPlayerHistoryBinding((RelativeLayout) rootView, downLineDatePicker,
          downLineRecyclerView, binding_progressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
