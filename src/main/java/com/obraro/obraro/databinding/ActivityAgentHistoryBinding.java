/*
 * Binds the activity_agent_history layout, whose root is itself the FrameLayout exposed as
 * agentHistoryFrameLayout. bind needs no child lookups: it rejects a null root, then stores that
 * same root in both fields.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraro.obraro.R;

public final class ActivityAgentHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout agentHistoryFrameLayout;

  private ActivityAgentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout agentHistoryFrameLayout) {
    this.rootView = rootView;
    this.agentHistoryFrameLayout = agentHistoryFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agent_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentHistoryBinding bind(@NonNull View rootView) {
    // With no id lookups, a null root is the only case reported as NullPointerException, here with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the exposed view, so getRoot() and agentHistoryFrameLayout return the
    // same object; a root of any other type throws ClassCastException.
    FrameLayout agentHistoryFrameLayout = (FrameLayout) rootView;

    return new ActivityAgentHistoryBinding((FrameLayout) rootView, agentHistoryFrameLayout);
  }
}
