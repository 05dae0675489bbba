/*
 * Binds the views of the activity_general_web_view layout, whose root is a RelativeLayout, to
 * typed final fields. Both inflate methods end in bind, and callers can also pass bind a root that
 * is already inflated. bind finds every required child by id and builds the object only when all
 * four exist; otherwise it throws, so a caller never gets a binding with a null field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomWebView;

public final class ActivityGeneralWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerWebView;

  @NonNull
  public final FloatingActionButton generalWebPageActivityCsFab;

  @NonNull
  public final AppCompatImageView generalWebPageShowActionbarButton;

  @NonNull
  public final CustomWebView generalWebPageWebview;

  /**
   * Private, so objects come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityGeneralWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerWebView,
      @NonNull FloatingActionButton generalWebPageActivityCsFab,
      @NonNull AppCompatImageView generalWebPageShowActionbarButton,
      @NonNull CustomWebView generalWebPageWebview) {
    this.rootView = rootView;
    this.containerWebView = containerWebView;
    this.generalWebPageActivityCsFab = generalWebPageActivityCsFab;
    this.generalWebPageShowActionbarButton = generalWebPageShowActionbarButton;
    this.generalWebPageWebview = generalWebPageWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but the parent is still used to
    // build its layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_general_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerWebView;
      LinearLayout containerWebView = ViewBindings.findChildViewById(rootView, id);
      if (containerWebView == null) {
        break missingId;
      }

      id = R.id.generalWebPageActivityCsFab;
      FloatingActionButton generalWebPageActivityCsFab = ViewBindings.findChildViewById(rootView, id);
      if (generalWebPageActivityCsFab == null) {
        break missingId;
      }

      id = R.id.generalWebPageShowActionbarButton;
      AppCompatImageView generalWebPageShowActionbarButton = ViewBindings.findChildViewById(rootView, id);
      if (generalWebPageShowActionbarButton == null) {
        break missingId;
      }

      id = R.id.generalWebPageWebview;
      CustomWebView generalWebPageWebview = ViewBindings.findChildViewById(rootView, id);
      if (generalWebPageWebview == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view exception below.
      return new ActivityGeneralWebViewBinding((RelativeLayout) rootView, containerWebView,
          generalWebPageActivityCsFab, generalWebPageShowActionbarButton, generalWebPageWebview);
    }
    // getResourceName gives the id in package:type/name form. The message therefore names the
    // first view, in check order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
