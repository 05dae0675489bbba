/*
 * Connects the dropdownview_member_agent layout to code: either inflate overload builds the view
 * tree and passes its root to bind. bind looks up the single required TextView and wraps it
 * together with the LinearLayout root, or throws if that view is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class DropdownviewMemberAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberAgentName;

  private DropdownviewMemberAgentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberAgentName) {
    this.rootView = rootView;
    this.memberAgentName = memberAgentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownviewMemberAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownviewMemberAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the inflated root
    // itself is returned; it is then added by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dropdownview_member_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownviewMemberAgentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.memberAgentName;
      TextView memberAgentName = ViewBindings.findChildViewById(rootView, id);
      if (memberAgentName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new DropdownviewMemberAgentBinding((LinearLayout) rootView, memberAgentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
