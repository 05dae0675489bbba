/*
 * Gives typed access to the fragment_agent_team_history layout: a text input, a date picker, a
 * list, a search button, and an included progress-bar layout held as a ViewProgressBarBinding.
 * inflate creates the tree and hands its root to bind. bind checks every id, binds the included
 * layout, and returns the binding, or throws a NullPointerException naming the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomDatePicker;

/**
 * Built only through bind, so every field is non-null for the life of the instance and refers to a
 * view under the same root.
 */
public final class FragmentAgentTeamHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as the included layout's own binding, so the progress views are reached through it rather
   * than as direct fields here.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final AppCompatEditText teamDownLineAgentNameEditText;

  @NonNull
  public final CustomDatePicker teamDownLineDatePicker;

  /**
   * Only the view is stored; no adapter or layout manager is set here, so the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView teamDownLineRecyclerView;

  @NonNull
  public final TextView teamDownLineSearchButton;

  private FragmentAgentTeamHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull AppCompatEditText teamDownLineAgentNameEditText,
      @NonNull CustomDatePicker teamDownLineDatePicker,
      @NonNull RecyclerView teamDownLineRecyclerView, @NonNull TextView teamDownLineSearchButton) {
    this.rootView = rootView;
    this.progressBarContainer = progressBarContainer;
    this.teamDownLineAgentNameEditText = teamDownLineAgentNameEditText;
    this.teamDownLineDatePicker = teamDownLineDatePicker;
    this.teamDownLineRecyclerView = teamDownLineRecyclerView;
    this.teamDownLineSearchButton = teamDownLineSearchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentTeamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentTeamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back, not the parent.
    View root = inflater.inflate(R.layout.fragment_agent_team_history, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentTeamHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The include is checked and bound first, so ViewProgressBarBinding.bind runs before the
      // other four ids are checked. If one of those is then missing, that nested binding is
      // dropped and the throw below runs.
      id = R.id.progressBarContainer;
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.teamDownLineAgentNameEditText;
      AppCompatEditText teamDownLineAgentNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (teamDownLineAgentNameEditText == null) {
        break missingId;
      }

      id = R.id.teamDownLineDatePicker;
      CustomDatePicker teamDownLineDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (teamDownLineDatePicker == null) {
        break missingId;
      }

      id = R.id.teamDownLineRecyclerView;
      RecyclerView teamDownLineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamDownLineRecyclerView == null) {
        break missingId;
      }

      id = R.id.teamDownLineSearchButton;
      TextView teamDownLineSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (teamDownLineSearchButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the argument order must match the private
      // constructor, which stores each reference unchanged.
      return new FragmentAgentTeamHistoryBinding((RelativeLayout) rootView,
          binding_progressBarContainer, teamDownLineAgentNameEditText, teamDownLineDatePicker,
          teamDownLineRecyclerView, teamDownLineSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
