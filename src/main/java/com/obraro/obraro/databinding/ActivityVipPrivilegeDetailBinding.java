/*
 * Gives typed access to the views of the layout activity_vip_privilege_detail: two LinearLayouts
 * and three RecyclerViews beneath a LinearLayout root. Either inflate overload builds the view
 * tree and passes its root to bind. bind searches for each required child by id in a fixed order
 * and throws on the first one it cannot find. Only bind calls the private constructor, so any
 * instance holds a non-null view in every field.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityVipPrivilegeDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, reachable only through getRoot; it is typed as LinearLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vipDetailSettingContainer;

  @NonNull
  public final RecyclerView vipPrivilegeRateRV;

  @NonNull
  public final RecyclerView vipPrivilegeSettingRV;

  @NonNull
  public final LinearLayout vipTncContainer;

  @NonNull
  public final RecyclerView vipTncRecyclerView;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned a
   * view.
   */
  private ActivityVipPrivilegeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vipDetailSettingContainer, @NonNull RecyclerView vipPrivilegeRateRV,
      @NonNull RecyclerView vipPrivilegeSettingRV, @NonNull LinearLayout vipTncContainer,
      @NonNull RecyclerView vipTncRecyclerView) {
    this.rootView = rootView;
    this.vipDetailSettingContainer = vipDetailSettingContainer;
    this.vipPrivilegeRateRV = vipPrivilegeRateRV;
    this.vipPrivilegeSettingRV = vipPrivilegeSettingRV;
    this.vipTncContainer = vipTncContainer;
    this.vipTncRecyclerView = vipTncRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // happens below through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_vip_privilege_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPrivilegeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it still names the missing view. For example,
    // if vipPrivilegeRateRV is absent, the block exits there, vipPrivilegeSettingRV and the later
    // views are never searched, and the message names vipPrivilegeRateRV.
    missingId: {
      id = R.id.vipDetailSettingContainer;
      LinearLayout vipDetailSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailSettingContainer == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeRateRV;
      RecyclerView vipPrivilegeRateRV = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeRateRV == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeSettingRV;
      RecyclerView vipPrivilegeSettingRV = ViewBindings.findChildViewById(rootView, id);
      if (vipPrivilegeSettingRV == null) {
        break missingId;
      }

      id = R.id.vipTncContainer;
      LinearLayout vipTncContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipTncContainer == null) {
        break missingId;
      }

      id = R.id.vipTncRecyclerView;
      RecyclerView vipTncRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipTncRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new ActivityVipPrivilegeDetailBinding((LinearLayout) rootView,
          vipDetailSettingContainer, vipPrivilegeRateRV, vipPrivilegeSettingRV, vipTncContainer,
          vipTncRecyclerView);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
