/*
 * Gives typed access to the eight child views of the fragment_announcement_dialog layout, under a
 * RelativeLayout root. inflate creates the view tree and hands its root to bind. bind looks up
 * each id in a set order and returns a binding only when all eight are present; otherwise it
 * throws with the resource name of the first missing one. The binding stores views only and sets
 * no text, visibility or listeners.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Built only through bind, so a caller holding an instance can use every field without null
 * checks.
 */
public final class FragmentAnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout announcementContainer;

  /**
   * Declared as AppCompatTextView, so the view found for this id must be that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout marqueeAnnouncementContainer;

  @NonNull
  public final TextView title;

  /**
   * This is a LinearLayout rather than a button widget, so any click listener is set on this
   * container view.
   */
  @NonNull
  public final LinearLayout viewAllButton;

  private FragmentAnnouncementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout announcementContainer, @NonNull AppCompatTextView cancelButton,
      @NonNull AppCompatImageView closeBtn, @NonNull TextView contentTv,
      @NonNull TextView descriptionTv, @NonNull LinearLayout marqueeAnnouncementContainer,
      @NonNull TextView title, @NonNull LinearLayout viewAllButton) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.cancelButton = cancelButton;
    this.closeBtn = closeBtn;
    this.contentTv = contentTv;
    this.descriptionTv = descriptionTv;
    this.marqueeAnnouncementContainer = marqueeAnnouncementContainer;
    this.title = title;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back. When attachToParent is true
    // it is added to the parent afterward, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks here with id still naming the view just tried. For example, if
    // closeBtn is absent, the first two lookups pass, the break leaves id as R.id.closeBtn, and
    // contentTv onward are never checked.
    missingId: {
      id = R.id.announcementContainer;
      LinearLayout announcementContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.marqueeAnnouncementContainer;
      LinearLayout marqueeAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeAnnouncementContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      LinearLayout viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout for the cast; reached only when all eight lookups
      // succeeded.
      return new FragmentAnnouncementDialogBinding((RelativeLayout) rootView, announcementContainer,
          cancelButton, closeBtn, contentTv, descriptionTv, marqueeAnnouncementContainer, title,
          viewAllButton);
    }
    // Only reached via a break; the message ends with the missing view's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
