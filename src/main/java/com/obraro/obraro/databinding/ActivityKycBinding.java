/*
 * Binds the activity_kyc layout, whose root is a ConstraintLayout, to five typed fields: a Group,
 * two text views, a RecyclerView and a select-image text view. Both inflate overloads inflate the
 * layout and delegate to bind. bind looks up each required id in turn and throws with the id's
 * resource name if one is absent. Layout ids use underscores, such as attachment_group and
 * file_name_textview, while the fields use camelCase names such as attachmentGroup.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityKycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references rather
   * than holding them as children. Here it is just another required id.
   */
  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView fileNameTextview;

  @NonNull
  public final RecyclerView kycRecordRecyclerview;

  /**
   * Typed as a TextView although it is named as a button. Click handling, if any, is attached to
   * this TextView by the holder.
   */
  @NonNull
  public final TextView selectImageButton;

  private ActivityKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachmentGroup, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView fileNameTextview, @NonNull RecyclerView kycRecordRecyclerview,
      @NonNull TextView selectImageButton) {
    this.rootView = rootView;
    this.attachmentGroup = attachmentGroup;
    this.description = description;
    this.fileNameTextview = fileNameTextview;
    this.kycRecordRecyclerview = kycRecordRecyclerview;
    this.selectImageButton = selectImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachment_group;
      // The first id checked. If it is absent, the exception names attachment_group even when
      // later ids are missing too.
      Group attachmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (attachmentGroup == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.file_name_textview;
      AppCompatTextView fileNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextview == null) {
        break missingId;
      }

      id = R.id.kyc_record_recyclerview;
      RecyclerView kycRecordRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (kycRecordRecyclerview == null) {
        break missingId;
      }

      id = R.id.selectImageButton;
      TextView selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, the cast throws ClassCastException instead
      // of the missing-view exception.
      return new ActivityKycBinding((ConstraintLayout) rootView, attachmentGroup, description,
          fileNameTextview, kycRecordRecyclerview, selectImageButton);
    }
    // Runs only after a break, with id set to the failed lookup; getResourceName yields its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
