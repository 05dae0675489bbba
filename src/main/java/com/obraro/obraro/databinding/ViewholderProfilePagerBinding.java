/*
 * Wraps a layout rooted at a LinearLayout that holds one RecyclerView, profileImageRV. inflate
 * builds the tree, attaches it only on request, and passes the root to bind, which finds the
 * RecyclerView by ID or throws with its resource name.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderProfilePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView profileImageRV;

  private ViewholderProfilePagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView profileImageRV) {
    this.rootView = rootView;
    this.profileImageRV = profileImageRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderProfilePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderProfilePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that parent only supplies layout params. addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_profile_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderProfilePagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.profileImageRV;
      // Found among rootView's descendants; the layout's view with this ID must be a RecyclerView
      // or the assignment throws ClassCastException.
      RecyclerView profileImageRV = ViewBindings.findChildViewById(rootView, id);
      if (profileImageRV == null) {
        break missingId;
      }

      return new ViewholderProfilePagerBinding((LinearLayout) rootView, profileImageRV);
    }
    // Only the profileImageRV lookup can fail, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
