/*
 * Maps the views of the dialog_fragment_passbook layout onto typed fields, with the progress
 * container wrapped in its own ViewProgressBarBinding. inflate builds the tree and passes it to
 * bind. bind resolves eight children in declaration order and builds the nested binding inline,
 * then calls the private constructor. If any child is absent, bind throws instead of returning a
 * partly filled binding, and the root must be a CardView.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class DialogFragmentPassbookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView deletePassbook;

  @NonNull
  public final AppCompatTextView imageName;

  @NonNull
  public final AppCompatImageView passbookImage;

  /**
   * A nested binding built from the view with id progressContainer, so its inner views are reached
   * through this object rather than by id.
   */
  @NonNull
  public final ViewProgressBarBinding progressContainer;

  @NonNull
  public final TextView selectImageButton;

  /**
   * Group is a ConstraintLayout helper that is itself a view with an id, so it is looked up and
   * null-checked the same way as the visible widgets.
   */
  @NonNull
  public final Group selectImageGroup;

  @NonNull
  public final AppCompatTextView uploadButton;

  private DialogFragmentPassbookBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView closeButton, @NonNull AppCompatTextView deletePassbook,
      @NonNull AppCompatTextView imageName, @NonNull AppCompatImageView passbookImage,
      @NonNull ViewProgressBarBinding progressContainer, @NonNull TextView selectImageButton,
      @NonNull Group selectImageGroup, @NonNull AppCompatTextView uploadButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deletePassbook = deletePassbook;
    this.imageName = imageName;
    this.passbookImage = passbookImage;
    this.progressContainer = progressContainer;
    this.selectImageButton = selectImageButton;
    this.selectImageGroup = selectImageGroup;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; when
    // attachToParent is true the view is then added to parent by hand.
    View root = inflater.inflate(R.layout.dialog_fragment_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPassbookBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before every search, a break from this labeled block leaves id
    // holding the first view, in this order, that findChildViewById could not find.
    missingId: {
      id = R.id.closeButton;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deletePassbook;
      AppCompatTextView deletePassbook = ViewBindings.findChildViewById(rootView, id);
      if (deletePassbook == null) {
        break missingId;
      }

      id = R.id.imageName;
      AppCompatTextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.passbookImage;
      AppCompatImageView passbookImage = ViewBindings.findChildViewById(rootView, id);
      if (passbookImage == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // Typed as View here since the nested binding does its own typing; it is bound immediately,
      // before the lookups that follow.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressContainer = ViewProgressBarBinding.bind(progressContainer);

      id = R.id.selectImageButton;
      TextView selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.selectImageGroup;
      Group selectImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectImageGroup == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      AppCompatTextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; a differently typed root throws
      // ClassCastException at this cast.
      return new DialogFragmentPassbookBinding((CardView) rootView, closeButton, deletePassbook,
          imageName, passbookImage, binding_progressContainer, selectImageButton, selectImageGroup,
          uploadButton);
    }
    // Only reached by a break; the id is turned into its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
