/*
 * Wraps a layout rooted at a LinearLayout with five text views: fileDateTime, fileDeleteBtn,
 * fileName, fileStatus and remark. inflate builds the tree, attaches it only if asked, and hands
 * the root to bind. bind looks up all five IDs in order and builds the binding only when each is
 * found.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderMemberKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileDateTime;

  /**
   * Declared as a TextView, so the layout's view with this ID must be a TextView or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView fileDeleteBtn;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileStatus;

  @NonNull
  public final TextView remark;

  private ViewholderMemberKycBinding(@NonNull LinearLayout rootView, @NonNull TextView fileDateTime,
      @NonNull TextView fileDeleteBtn, @NonNull TextView fileName, @NonNull TextView fileStatus,
      @NonNull TextView remark) {
    this.rootView = rootView;
    this.fileDateTime = fileDateTime;
    this.fileDeleteBtn = fileDeleteBtn;
    this.fileName = fileName;
    this.fileStatus = fileStatus;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMemberKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMemberKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that parent can supply layout params. addView below attaches, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_member_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMemberKycBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search runs in declaration order and stops at the first null. For example, with
    // fileDateTime and fileDeleteBtn found but fileName missing, id is R.id.fileName, and
    // fileStatus and remark are never looked up.
    missingId: {
      id = R.id.fileDateTime;
      TextView fileDateTime = ViewBindings.findChildViewById(rootView, id);
      if (fileDateTime == null) {
        break missingId;
      }

      id = R.id.fileDeleteBtn;
      TextView fileDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteBtn == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileStatus;
      TextView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      return new ViewholderMemberKycBinding((LinearLayout) rootView, fileDateTime, fileDeleteBtn,
          fileName, fileStatus, remark);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
