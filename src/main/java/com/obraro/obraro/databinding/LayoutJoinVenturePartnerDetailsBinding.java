/*
 * Wraps a layout rooted at a LinearLayout with one button, giving typed access to it after
 * inflating. Both inflate overloads end in bind, which looks the button up by ID and throws with
 * its resource name if it is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class LayoutJoinVenturePartnerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnJoinNowAndEarn;

  private LayoutJoinVenturePartnerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnJoinNowAndEarn) {
    this.rootView = rootView;
    this.btnJoinNowAndEarn = btnJoinNowAndEarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinVenturePartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinVenturePartnerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params while this method
    // decides attachment itself. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.layout_join_venture_partner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinVenturePartnerDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnJoinNowAndEarn;
      AppCompatButton btnJoinNowAndEarn = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinNowAndEarn == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new LayoutJoinVenturePartnerDetailsBinding((LinearLayout) rootView, btnJoinNowAndEarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
