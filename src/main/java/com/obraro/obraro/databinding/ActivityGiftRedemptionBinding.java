/*
 * Binds the activity_gift_redemption layout, whose root is a RelativeLayout, to four typed fields:
 * a banner image, a divider, a RecyclerView and a WebView. The inflate overloads inflate the
 * layout and then call bind. bind returns an object only when every id resolves, and throws
 * otherwise.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityGiftRedemptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView giftBannerImageView;

  @NonNull
  public final View giftDivider2;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final WebView giftWebView;

  private ActivityGiftRedemptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView giftBannerImageView, @NonNull View giftDivider2,
      @NonNull RecyclerView giftRecyclerView, @NonNull WebView giftWebView) {
    this.rootView = rootView;
    this.giftBannerImageView = giftBannerImageView;
    this.giftDivider2 = giftDivider2;
    this.giftRecyclerView = giftRecyclerView;
    this.giftWebView = giftWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftRedemptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.giftBannerImageView;
      AppCompatImageView giftBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftBannerImageView == null) {
        break missingId;
      }

      id = R.id.giftDivider2;
      // Typed as a plain View, so any view class with this id passes the check.
      View giftDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (giftDivider2 == null) {
        break missingId;
      }

      id = R.id.giftRecyclerView;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftWebView;
      WebView giftWebView = ViewBindings.findChildViewById(rootView, id);
      if (giftWebView == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, the cast throws ClassCastException before
      // the object is built.
      return new ActivityGiftRedemptionBinding((RelativeLayout) rootView, giftBannerImageView,
          giftDivider2, giftRecyclerView, giftWebView);
    }
    // Reached only through a break, so id holds the first lookup that failed. Its resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
