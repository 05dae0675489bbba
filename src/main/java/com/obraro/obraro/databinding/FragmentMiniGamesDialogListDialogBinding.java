/*
 * Binds the mini-games dialog list layout, whose root is a ConstraintLayout: inflate builds
 * R.layout.fragment_mini_games_dialog_list_dialog and hands the root to bind. bind finds the
 * cancel button, two divider images, the recycler view and the title below the root. The root
 * itself also fills the list field, so list and getRoot() return the same object, and a missing
 * child makes bind throw with that id's resource name.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentMiniGamesDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageView dividerLine;

  @NonNull
  public final AppCompatImageView dividerLine2;

  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final RecyclerView miniGamesRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only assigns; it relies on bind having found every view, and dividerLine and dividerLine2
   * share a type, so their order in the call matters.
   */
  private FragmentMiniGamesDialogListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageView dividerLine,
      @NonNull AppCompatImageView dividerLine2, @NonNull ConstraintLayout list,
      @NonNull RecyclerView miniGamesRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dividerLine = dividerLine;
    this.dividerLine2 = dividerLine2;
    this.list = list;
    this.miniGamesRv = miniGamesRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniGamesDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the new root for bind; parent is added to only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentMiniGamesDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mini_games_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiniGamesDialogListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the id of the current lookup, so after a break it names the first missing view;
    // with both dividers absent, only dividerLine is reported.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      AppCompatImageView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dividerLine2;
      AppCompatImageView dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      // The root is taken as list directly because the child search does not look at the root
      // itself; the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.miniGamesRv;
      RecyclerView miniGamesRv = ViewBindings.findChildViewById(rootView, id);
      if (miniGamesRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentMiniGamesDialogListDialogBinding((ConstraintLayout) rootView, btnCancel,
          dividerLine, dividerLine2, list, miniGamesRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
