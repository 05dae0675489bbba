/*
 * Binds the settings screen. inflate builds R.layout.activity_setting under a LinearLayout root,
 * and bind resolves a log-out TextView and a RecyclerView by id into final fields. If one is
 * absent, bind throws a NullPointerException with the resource name of the first one missing.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonLogOut;

  @NonNull
  public final RecyclerView settingNewRecyclerView;

  /**
   * Reachable only through bind, after both lookups have succeeded.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonLogOut,
      @NonNull RecyclerView settingNewRecyclerView) {
    this.rootView = rootView;
    this.buttonLogOut = buttonLogOut;
    this.settingNewRecyclerView = settingNewRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the layout root. addView attaches it afterwards
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // buttonLogOut is checked first, so if both views are missing the error names only
    // buttonLogOut.
    missingId: {
      id = R.id.buttonLogOut;
      TextView buttonLogOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.settingNewRecyclerView;
      RecyclerView settingNewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingNewRecyclerView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is of another type.
      return new ActivitySettingBinding((LinearLayout) rootView, buttonLogOut,
          settingNewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
