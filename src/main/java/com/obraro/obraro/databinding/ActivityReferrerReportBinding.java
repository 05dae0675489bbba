/*
 * Binds the referrer report screen, whose layout holds one required FrameLayout under a
 * RelativeLayout root. The frame is looked up by id and stored in a final field, and binding fails
 * with a NullPointerException naming the id if it is absent.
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

public final class ActivityReferrerReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout referrerReportBindingFrameLayout;

  private ActivityReferrerReportBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout referrerReportBindingFrameLayout) {
    this.rootView = rootView;
    this.referrerReportBindingFrameLayout = referrerReportBindingFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferrerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferrerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_referrer_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferrerReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one required view there is a single break. id is already set when it is taken, so the
    // error names referrerReportBindingFrameLayout.
    missingId: {
      id = R.id.referrerReportBindingFrameLayout;
      FrameLayout referrerReportBindingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (referrerReportBindingFrameLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityReferrerReportBinding((RelativeLayout) rootView,
          referrerReportBindingFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
