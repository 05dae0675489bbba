/*
 * Binds the red-pocket layout, rooted at a FrameLayout, to typed references for three parallel
 * groups of views plus one shared linear layout and two plain views. The groups share base names
 * and differ only by suffix (none, R19, T09). Each group has a RelativeLayout container, a cancel
 * image, a pocket image, a wording image and a text view. inflate builds the tree and passes the
 * root to bind, which resolves all eighteen children by ID and only then constructs the binding,
 * so no field is ever null. Because every child is required, a layout that drops any one variant
 * fails in bind.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentRedPocketBinding implements ViewBinding {
  /**
   * Returned by getRoot; because it is typed as FrameLayout, bind needs a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView cancelHongPaoDialog;

  @NonNull
  public final AppCompatImageView cancelHongPaoDialogR19;

  @NonNull
  public final AppCompatImageView cancelHongPaoDialogT09;

  /**
   * Containers for the unsuffixed, R19 and T09 groups; the lookups in bind search the whole tree
   * below the root, so where a group's views sit relative to their container does not affect
   * binding.
   */
  @NonNull
  public final RelativeLayout containerDefault;

  @NonNull
  public final RelativeLayout containerR19;

  @NonNull
  public final RelativeLayout containerT09;

  /**
   * A single layout with no suffixed counterparts, unlike the fields around it.
   */
  @NonNull
  public final LinearLayout hongPaoLinearLayout;

  @NonNull
  public final TextView hongPaoTextView;

  @NonNull
  public final TextView hongPaoTextViewR19;

  @NonNull
  public final TextView hongPaoTextViewT09;

  @NonNull
  public final AppCompatImageView redPocket;

  @NonNull
  public final AppCompatImageView redPocketR19;

  @NonNull
  public final AppCompatImageView redPocketT09;

  @NonNull
  public final AppCompatImageView redPocketWording;

  @NonNull
  public final AppCompatImageView redPocketWordingR19;

  @NonNull
  public final AppCompatImageView redPocketWordingT09;

  /**
   * There are two plain View fields, unsuffixed and T09, with no R19 counterpart, so the R19 group
   * is bound with one fewer view.
   */
  @NonNull
  public final View viewDummy;

  @NonNull
  public final View viewDummyT09;

  /**
   * Takes the root followed by the eighteen children in field order; bind must pass them in that
   * same order, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentRedPocketBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView cancelHongPaoDialog,
      @NonNull AppCompatImageView cancelHongPaoDialogR19,
      @NonNull AppCompatImageView cancelHongPaoDialogT09,
      @NonNull RelativeLayout containerDefault, @NonNull RelativeLayout containerR19,
      @NonNull RelativeLayout containerT09, @NonNull LinearLayout hongPaoLinearLayout,
      @NonNull TextView hongPaoTextView, @NonNull TextView hongPaoTextViewR19,
      @NonNull TextView hongPaoTextViewT09, @NonNull AppCompatImageView redPocket,
      @NonNull AppCompatImageView redPocketR19, @NonNull AppCompatImageView redPocketT09,
      @NonNull AppCompatImageView redPocketWording,
      @NonNull AppCompatImageView redPocketWordingR19,
      @NonNull AppCompatImageView redPocketWordingT09, @NonNull View viewDummy,
      @NonNull View viewDummyT09) {
    this.rootView = rootView;
    this.cancelHongPaoDialog = cancelHongPaoDialog;
    this.cancelHongPaoDialogR19 = cancelHongPaoDialogR19;
    this.cancelHongPaoDialogT09 = cancelHongPaoDialogT09;
    this.containerDefault = containerDefault;
    this.containerR19 = containerR19;
    this.containerT09 = containerT09;
    this.hongPaoLinearLayout = hongPaoLinearLayout;
    this.hongPaoTextView = hongPaoTextView;
    this.hongPaoTextViewR19 = hongPaoTextViewR19;
    this.hongPaoTextViewT09 = hongPaoTextViewT09;
    this.redPocket = redPocket;
    this.redPocketR19 = redPocketR19;
    this.redPocketT09 = redPocketT09;
    this.redPocketWording = redPocketWording;
    this.redPocketWordingR19 = redPocketWordingR19;
    this.redPocketWordingT09 = redPocketWordingT09;
    this.viewDummy = viewDummy;
    this.viewDummyT09 = viewDummyT09;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own FrameLayout; attaching it
    // by hand afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_red_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPocketBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and the first null ends the block with id still set. For example,
    // if containerR19 and viewDummy were both absent, the message would name containerR19, since
    // it is checked fifth and viewDummy seventeenth.
    missingId: {
      id = R.id.cancelHongPaoDialog;
      AppCompatImageView cancelHongPaoDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelHongPaoDialog == null) {
        break missingId;
      }

      id = R.id.cancelHongPaoDialogR19;
      AppCompatImageView cancelHongPaoDialogR19 = ViewBindings.findChildViewById(rootView, id);
      if (cancelHongPaoDialogR19 == null) {
        break missingId;
      }

      id = R.id.cancelHongPaoDialogT09;
      AppCompatImageView cancelHongPaoDialogT09 = ViewBindings.findChildViewById(rootView, id);
      if (cancelHongPaoDialogT09 == null) {
        break missingId;
      }

      id = R.id.containerDefault;
      RelativeLayout containerDefault = ViewBindings.findChildViewById(rootView, id);
      if (containerDefault == null) {
        break missingId;
      }

      id = R.id.containerR19;
      RelativeLayout containerR19 = ViewBindings.findChildViewById(rootView, id);
      if (containerR19 == null) {
        break missingId;
      }

      id = R.id.containerT09;
      RelativeLayout containerT09 = ViewBindings.findChildViewById(rootView, id);
      if (containerT09 == null) {
        break missingId;
      }

      id = R.id.hongPaoLinearLayout;
      LinearLayout hongPaoLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hongPaoLinearLayout == null) {
        break missingId;
      }

      id = R.id.hongPaoTextView;
      TextView hongPaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (hongPaoTextView == null) {
        break missingId;
      }

      id = R.id.hongPaoTextViewR19;
      TextView hongPaoTextViewR19 = ViewBindings.findChildViewById(rootView, id);
      if (hongPaoTextViewR19 == null) {
        break missingId;
      }

      id = R.id.hongPaoTextViewT09;
      TextView hongPaoTextViewT09 = ViewBindings.findChildViewById(rootView, id);
      if (hongPaoTextViewT09 == null) {
        break missingId;
      }

      id = R.id.redPocket;
      AppCompatImageView redPocket = ViewBindings.findChildViewById(rootView, id);
      if (redPocket == null) {
        break missingId;
      }

      id = R.id.redPocketR19;
      AppCompatImageView redPocketR19 = ViewBindings.findChildViewById(rootView, id);
      if (redPocketR19 == null) {
        break missingId;
      }

      id = R.id.redPocketT09;
      AppCompatImageView redPocketT09 = ViewBindings.findChildViewById(rootView, id);
      if (redPocketT09 == null) {
        break missingId;
      }

      id = R.id.redPocketWording;
      AppCompatImageView redPocketWording = ViewBindings.findChildViewById(rootView, id);
      if (redPocketWording == null) {
        break missingId;
      }

      id = R.id.redPocketWordingR19;
      AppCompatImageView redPocketWordingR19 = ViewBindings.findChildViewById(rootView, id);
      if (redPocketWordingR19 == null) {
        break missingId;
      }

      id = R.id.redPocketWordingT09;
      AppCompatImageView redPocketWordingT09 = ViewBindings.findChildViewById(rootView, id);
      if (redPocketWordingT09 == null) {
        break missingId;
      }

      id = R.id.viewDummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      id = R.id.viewDummyT09;
      View viewDummyT09 = ViewBindings.findChildViewById(rootView, id);
      if (viewDummyT09 == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type throws ClassCastException
      // only after all eighteen lookups succeed.
      return new FragmentRedPocketBinding((FrameLayout) rootView, cancelHongPaoDialog,
          cancelHongPaoDialogR19, cancelHongPaoDialogT09, containerDefault, containerR19,
          containerT09, hongPaoLinearLayout, hongPaoTextView, hongPaoTextViewR19,
          hongPaoTextViewT09, redPocket, redPocketR19, redPocketT09, redPocketWording,
          redPocketWordingR19, redPocketWordingT09, viewDummy, viewDummyT09);
    }
    // getResourceName renders the ID as package:type/entry, so the message ends in the missing
    // view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
