/*
 * Binds the FAQ screen's layout, a LinearLayout root holding a list and a contact text view.
 * inflate loads activity_faqs, and bind checks that both children exist before building the
 * holder.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityFaqsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final TextView helpCenterContactUs;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ActivityFaqsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView faqRecyclerView,
      @NonNull TextView helpCenterContactUs) {
    this.rootView = rootView;
    this.faqRecyclerView = faqRecyclerView;
    this.helpCenterContactUs = helpCenterContactUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind gets the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If faqRecyclerView is absent, the break fires with id still set to it. helpCenterContactUs
    // is then never searched, and the error names the list.
    missingId: {
      id = R.id.faqRecyclerView;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.helpCenterContactUs;
      TextView helpCenterContactUs = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterContactUs == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new ActivityFaqsBinding((LinearLayout) rootView, faqRecyclerView, helpCenterContactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
