/*
 * Wraps the popup_agent_list layout: a LinearLayout root holding one ListView, agentListView,
 * which bind finds by id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class PopupAgentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference to the list; nothing here sets its adapter or items.
   */
  @NonNull
  public final ListView agentListView;

  private PopupAgentListBinding(@NonNull LinearLayout rootView, @NonNull ListView agentListView) {
    this.rootView = rootView;
    this.agentListView = agentListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popup_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAgentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // There is a single lookup, so any failure names R.id.agentListView in the thrown message.
    missingId: {
      id = R.id.agentListView;
      ListView agentListView = ViewBindings.findChildViewById(rootView, id);
      if (agentListView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new PopupAgentListBinding((LinearLayout) rootView, agentListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
