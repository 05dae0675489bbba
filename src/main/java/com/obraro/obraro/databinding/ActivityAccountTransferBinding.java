/*
 * Holds typed references to the activity_account_transfer layout's RelativeLayout root, its
 * CustomViewPager and its TabLayout. Callers either inflate the layout with inflate, which always
 * ends in bind, or call bind on a root that is already inflated. bind resolves each child by id
 * and builds the instance only when both are found; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomViewPager;

public final class ActivityAccountTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomViewPager accounTransferViewPager;

  @NonNull
  public final TabLayout accountTransferTabMenu;

  private ActivityAccountTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewPager accounTransferViewPager,
      @NonNull TabLayout accountTransferTabMenu) {
    this.rootView = rootView;
    this.accounTransferViewPager = accounTransferViewPager;
    this.accountTransferTabMenu = accountTransferTabMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params; the
    // addView below does the attaching, and with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_account_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below, and success returns from inside the block.
    // Lookups run in field order, so if both views are absent the error names
    // accounTransferViewPager.
    missingId: {
      id = R.id.accounTransferViewPager;
      CustomViewPager accounTransferViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accounTransferViewPager == null) {
        break missingId;
      }

      id = R.id.accountTransferTabMenu;
      TabLayout accountTransferTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountTransferTabMenu == null) {
        break missingId;
      }

      return new ActivityAccountTransferBinding((RelativeLayout) rootView, accounTransferViewPager,
          accountTransferTabMenu);
    }
    // getResourceName returns the full name; for example, a missing tab menu gives a message
    // ending in ":id/accountTransferTabMenu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
