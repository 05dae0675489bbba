/*
 * Gives typed access to the views of the layout custom_action_bar_with_button: an ImageButton,
 * three TextViews, two AppCompatImageViews and two LinearLayouts. Either inflate overload builds
 * the view tree and passes its root to bind. bind searches for seven child ids in a fixed order
 * and throws on the first one it cannot find. The container field is never searched for; bind
 * fills it with the root itself, so customActionBarWithBtnContainer and getRoot() return the same
 * object. Only bind calls the private constructor, and it requires the root to be a LinearLayout.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class CustomActionBarWithButtonBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout because bind casts the root to that class;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customActionBarWithBtnBG;

  @NonNull
  public final ImageButton customActionBarWithBtnBackButton;

  /**
   * Always the same object as rootView, because bind passes the cast root for both arguments
   * rather than searching for a child.
   */
  @NonNull
  public final LinearLayout customActionBarWithBtnContainer;

  @NonNull
  public final AppCompatImageView customActionBarWithBtnMessage;

  @NonNull
  public final TextView customActionBarWithBtnMessageCount;

  @NonNull
  public final AppCompatImageView customActionBarWithBtnSetup;

  @NonNull
  public final TextView customActionBarWithBtnSubmit;

  @NonNull
  public final TextView customActionBarWithBtnTitle;

  /**
   * Private, so instances come only from bind, after each searched view has been found.
   */
  private CustomActionBarWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customActionBarWithBtnBG,
      @NonNull ImageButton customActionBarWithBtnBackButton,
      @NonNull LinearLayout customActionBarWithBtnContainer,
      @NonNull AppCompatImageView customActionBarWithBtnMessage,
      @NonNull TextView customActionBarWithBtnMessageCount,
      @NonNull AppCompatImageView customActionBarWithBtnSetup,
      @NonNull TextView customActionBarWithBtnSubmit, @NonNull TextView customActionBarWithBtnTitle) {
    this.rootView = rootView;
    this.customActionBarWithBtnBG = customActionBarWithBtnBG;
    this.customActionBarWithBtnBackButton = customActionBarWithBtnBackButton;
    this.customActionBarWithBtnContainer = customActionBarWithBtnContainer;
    this.customActionBarWithBtnMessage = customActionBarWithBtnMessage;
    this.customActionBarWithBtnMessageCount = customActionBarWithBtnMessageCount;
    this.customActionBarWithBtnSetup = customActionBarWithBtnSetup;
    this.customActionBarWithBtnSubmit = customActionBarWithBtnSubmit;
    this.customActionBarWithBtnTitle = customActionBarWithBtnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_action_bar_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarWithButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // customActionBarWithBtnSetup is absent, the block exits there, Submit and Title are never
    // searched, and the message names customActionBarWithBtnSetup.
    missingId: {
      id = R.id.customActionBarWithBtnBG;
      LinearLayout customActionBarWithBtnBG = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnBG == null) {
        break missingId;
      }

      id = R.id.customActionBarWithBtnBackButton;
      ImageButton customActionBarWithBtnBackButton = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnBackButton == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root needs no particular id to fill this field,
      // and a child carrying R.id.customActionBarWithBtnContainer would not be used. A root that
      // is not a LinearLayout throws ClassCastException here, not the missing-view exception.
      LinearLayout customActionBarWithBtnContainer = (LinearLayout) rootView;

      id = R.id.customActionBarWithBtnMessage;
      AppCompatImageView customActionBarWithBtnMessage = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnMessage == null) {
        break missingId;
      }

      id = R.id.customActionBarWithBtnMessageCount;
      TextView customActionBarWithBtnMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnMessageCount == null) {
        break missingId;
      }

      id = R.id.customActionBarWithBtnSetup;
      AppCompatImageView customActionBarWithBtnSetup = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnSetup == null) {
        break missingId;
      }

      id = R.id.customActionBarWithBtnSubmit;
      TextView customActionBarWithBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnSubmit == null) {
        break missingId;
      }

      id = R.id.customActionBarWithBtnTitle;
      TextView customActionBarWithBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithBtnTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as the container field.
      return new CustomActionBarWithButtonBinding((LinearLayout) rootView, customActionBarWithBtnBG,
          customActionBarWithBtnBackButton, customActionBarWithBtnContainer,
          customActionBarWithBtnMessage, customActionBarWithBtnMessageCount,
          customActionBarWithBtnSetup, customActionBarWithBtnSubmit, customActionBarWithBtnTitle);
    }
    // Reached only through a break; the numeric id becomes its resource name so the message shows
    // which of the seven searched views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
