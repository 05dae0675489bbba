/*
 * Binds the views of the dialog_fragment_important_message layout to typed fields, so callers do
 * not repeat id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds the eight required children by id and passes them to the private constructor. A tree
 * missing any of them makes bind throw, so a returned binding never holds a null field, and the
 * layout root must be a CardView.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;

public final class DialogFragmentImportantMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than as a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closeDialog;

  @NonNull
  public final ViewPager messageViewPager;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView previous;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleBg;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final TextView toMessageCenter;

  private DialogFragmentImportantMessageBinding(@NonNull CardView rootView,
      @NonNull TextView closeDialog, @NonNull ViewPager messageViewPager,
      @NonNull AppCompatImageView next, @NonNull AppCompatImageView previous,
      @NonNull TextView title, @NonNull LinearLayout titleBg, @NonNull AppCompatImageView titleIcon,
      @NonNull TextView toMessageCenter) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.messageViewPager = messageViewPager;
    this.next = next;
    this.previous = previous;
    this.title = title;
    this.titleBg = titleBg;
    this.titleIcon = titleIcon;
    this.toMessageCenter = toMessageCenter;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentImportantMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentImportantMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // and not the parent, while a non-null parent still supplies layout params; attachment then
    // happens by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_important_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentImportantMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order; e.g. if closeDialog is found but messageViewPager is not, the message names
    // messageViewPager.
    missingId: {
      id = R.id.closeDialog;
      TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.messageViewPager;
      ViewPager messageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messageViewPager == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      AppCompatImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBg;
      LinearLayout titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.toMessageCenter;
      TextView toMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (toMessageCenter == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CardView; any other root type fails here with
      // ClassCastException, after every child was found.
      return new DialogFragmentImportantMessageBinding((CardView) rootView, closeDialog,
          messageViewPager, next, previous, title, titleBg, titleIcon, toMessageCenter);
    }
    // Reached only through a break; converts the numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
