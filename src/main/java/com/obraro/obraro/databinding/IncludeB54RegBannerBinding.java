/*
 * Gives typed access to the reg banner layout, a LinearLayout root that holds one ViewPager.
 * inflate always inflates without attaching and then adds the root to the parent itself when
 * asked. bind finds the pager and throws a NullPointerException naming the id when it is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;

public final class IncludeB54RegBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vpBanners;

  private IncludeB54RegBannerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vpBanners) {
    this.rootView = rootView;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeB54RegBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeB54RegBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, not the parent, which bind needs.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_b54_reg_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeB54RegBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing id, so
    // one error path serves each lookup.
    missingId: {
      id = R.id.vpBanners;
      ViewPager vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException.
      return new IncludeB54RegBannerBinding((LinearLayout) rootView, vpBanners);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
