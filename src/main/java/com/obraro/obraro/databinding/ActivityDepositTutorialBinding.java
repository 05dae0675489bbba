/*
 * Binds layout activity_deposit_tutorial, whose RelativeLayout root is also exposed as the field
 * parent, together with one WebView child found by id. inflate builds the tree and defers to bind,
 * which throws if webView is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityDepositTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so this field and getRoot() return
   * the same object. It is unrelated to the parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final WebView webView;

  private ActivityDepositTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.parent = parent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_deposit_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositTutorialBinding bind(@NonNull View rootView) {
    // This cast comes before the lookup, so a root that is not a RelativeLayout fails with a
    // ClassCastException even when webView exists.
    RelativeLayout parent = (RelativeLayout) rootView;

    int id = R.id.webView;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityDepositTutorialBinding((RelativeLayout) rootView, parent, webView);
  }
}
