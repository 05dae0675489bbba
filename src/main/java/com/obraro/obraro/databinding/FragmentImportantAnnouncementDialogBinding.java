/*
 * Gives typed access to the views of the fragment_important_announcement_dialog layout. Both
 * inflate overloads inflate without attaching, optionally add the root to parent, and pass it to
 * bind. bind resolves six views by id in field order, cancelButton through viewAllButton, and on
 * the first absent one throws a NullPointerException carrying that id's resource name. Otherwise
 * the private constructor stores the views, with the root cast to RelativeLayout. Fields are final
 * and set once, so a binding's references never change.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentImportantAnnouncementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerInnerTwo;

  @NonNull
  public final ScrollView scrollViewContainerInnerTwo;

  @NonNull
  public final CheckBox tickChkBox;

  @NonNull
  public final LinearLayout viewAllButton;

  /**
   * Called only from bind, after every lookup succeeded, so each argument is non-null.
   */
  private FragmentImportantAnnouncementDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cancelButton, @NonNull LinearLayout container,
      @NonNull LinearLayout containerInnerTwo, @NonNull ScrollView scrollViewContainerInnerTwo,
      @NonNull CheckBox tickChkBox, @NonNull LinearLayout viewAllButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.containerInnerTwo = containerInnerTwo;
    this.scrollViewContainerInnerTwo = scrollViewContainerInnerTwo;
    this.tickChkBox = tickChkBox;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportantAnnouncementDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the call returns the layout root; layout params still come
   * from parent when it is non-null. Passing attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentImportantAnnouncementDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_important_announcement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportantAnnouncementDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If both container and tickChkBox are missing, the message
      // names container, the earlier one.
      id = R.id.cancelButton;
      LinearLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerInnerTwo;
      LinearLayout containerInnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (containerInnerTwo == null) {
        break missingId;
      }

      id = R.id.scrollViewContainerInnerTwo;
      ScrollView scrollViewContainerInnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainerInnerTwo == null) {
        break missingId;
      }

      id = R.id.tickChkBox;
      CheckBox tickChkBox = ViewBindings.findChildViewById(rootView, id);
      if (tickChkBox == null) {
        break missingId;
      }

      id = R.id.viewAllButton;
      LinearLayout viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root class throws
      // ClassCastException here, even when all six children were found.
      return new FragmentImportantAnnouncementDialogBinding((RelativeLayout) rootView, cancelButton,
          container, containerInnerTwo, scrollViewContainerInnerTwo, tickChkBox, viewAllButton);
    }
    // For example, a missing cancelButton gives "Missing required view with ID:
    // com.obraro.obraro:id/cancelButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
