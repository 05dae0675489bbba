/*
 * Turns the popup content dialog layout into typed view references. inflate builds the view tree
 * with a LayoutInflater, attaches it to the parent only when asked, and hands the root to bind.
 * bind looks up each required child by id and builds the binding only when every one is found; the
 * first missing child ends with a NullPointerException naming its resource id. The fields are
 * final, so each instance keeps the same views for its whole life.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentMobilePopupContentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat cancelBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerInnerOne;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView title;

  private FragmentMobilePopupContentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat cancelBtn, @NonNull LinearLayout container,
      @NonNull LinearLayout containerInnerOne, @NonNull TextView descriptionTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.containerInnerOne = containerInnerOne;
    this.descriptionTv = descriptionTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobilePopupContentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobilePopupContentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root, which bind needs;
    // attaching with the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mobile_popup_content_dialog, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobilePopupContentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayoutCompat cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerInnerOne;
      LinearLayout containerInnerOne = ViewBindings.findChildViewById(rootView, id);
      if (containerInnerOne == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException.
      return new FragmentMobilePopupContentDialogBinding((RelativeLayout) rootView, cancelBtn,
          container, containerInnerOne, descriptionTv, title);
    }
    // id still holds the last lookup attempted, so if only title is absent the message names the
    // resource for R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
