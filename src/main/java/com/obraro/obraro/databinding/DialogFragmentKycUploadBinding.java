/*
 * Gives typed access to the views of the dialog_fragment_kyc_upload layout, including a nested
 * ViewProgressBarBinding for the progress container. inflate creates the tree and passes it to
 * bind. bind looks up nine children in a fixed order, wraps the progress container in its own
 * binding as soon as it is found, and then calls the private constructor. A missing child stops
 * binding with an exception that names it, so instances never hold null fields.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class DialogFragmentKycUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final AppCompatTextView imageName;

  @NonNull
  public final LinearLayout lyRemark;

  /**
   * Holds a child binding rather than a raw view; the view found under R.id.progressContainer is
   * handed to ViewProgressBarBinding.bind to build it.
   */
  @NonNull
  public final ViewProgressBarBinding progressContainer;

  @NonNull
  public final TextView selectImageButton;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView uploadButton;

  private DialogFragmentKycUploadBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView closeButton, @NonNull EditText etRemark,
      @NonNull AppCompatTextView imageName, @NonNull LinearLayout lyRemark,
      @NonNull ViewProgressBarBinding progressContainer, @NonNull TextView selectImageButton,
      @NonNull TextView tvMandatory, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView uploadButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.etRemark = etRemark;
    this.imageName = imageName;
    this.lyRemark = lyRemark;
    this.progressContainer = progressContainer;
    this.selectImageButton = selectImageButton;
    this.tvMandatory = tvMandatory;
    this.tvRemark = tvRemark;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentKycUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentKycUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the dialog's CardView root and not the
    // parent; the parent, when given, only informs layout params before the manual addView.
    View root = inflater.inflate(R.layout.dialog_fragment_kyc_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentKycUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a check breaks out of this block it still holds the id
    // of the view that was not found, which the code after the block reports.
    missingId: {
      id = R.id.closeButton;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.imageName;
      AppCompatTextView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.lyRemark;
      LinearLayout lyRemark = ViewBindings.findChildViewById(rootView, id);
      if (lyRemark == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // Fetched as a plain View because only the nested binding needs its concrete type; the
      // nested binding is built right after the null check, before the remaining lookups run.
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

      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      AppCompatTextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Casting the root to CardView assumes the layout's top element has that type; a different
      // root throws ClassCastException even when all children exist.
      return new DialogFragmentKycUploadBinding((CardView) rootView, closeButton, etRemark,
          imageName, lyRemark, binding_progressContainer, selectImageButton, tvMandatory, tvRemark,
          uploadButton);
    }
    // Only reachable via break; the resource name makes the exception identify which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
