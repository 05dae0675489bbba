/*
 * View binding for the bet tutorial layout. bind() looks up the WebView and its LinearLayout
 * container by id, fails with the first missing id's resource name, and casts the root to
 * RelativeLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityBetTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView betTutorialWebView;

  @NonNull
  public final LinearLayout containerWebView;

  private ActivityBetTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView betTutorialWebView, @NonNull LinearLayout containerWebView) {
    this.rootView = rootView;
    this.betTutorialWebView = betTutorialWebView;
    this.containerWebView = containerWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; returning the inflated root rather than the parent
    // is what lets bind() receive this layout's root.
    View root = inflater.inflate(R.layout.activity_bet_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The WebView is checked first, so when both views are missing the message names
      // betTutorialWebView.
      id = R.id.betTutorialWebView;
      WebView betTutorialWebView = ViewBindings.findChildViewById(rootView, id);
      if (betTutorialWebView == null) {
        break missingId;
      }

      id = R.id.containerWebView;
      LinearLayout containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      return new ActivityBetTutorialBinding((RelativeLayout) rootView, betTutorialWebView,
          containerWebView);
    }
    // id still holds the value set before the failed lookup, so it names exactly the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
