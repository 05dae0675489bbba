/*
 * Binds the view_progress_bar layout: a RelativeLayout root holding a WebView, customProgressBar,
 * and a ProgressBar, progressBar. bind finds the WebView first, then the ProgressBar, and throws
 * naming the first one that is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as WebView, not as a progress widget. The lookup casts to WebView, so the layout must
   * declare that view class under R.id.customProgressBar.
   */
  @NonNull
  public final WebView customProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  private ViewProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView customProgressBar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customProgressBar = customProgressBar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, it must be non-null.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // If both views are missing, only customProgressBar is reported, because the lookups stop at
    // the first failure.
    missingId: {
      id = R.id.customProgressBar;
      WebView customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new ViewProgressBarBinding((RelativeLayout) rootView, customProgressBar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
