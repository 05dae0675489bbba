/*
 * Binds the deposit amount text and QR image of the dialog_fragment_qr layout to typed fields,
 * building them through inflate then bind, and throwing from bind if either view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class DialogFragmentQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final AppCompatImageView depositQrImageView;

  private DialogFragmentQrBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositAmount, @NonNull AppCompatImageView depositQrImageView) {
    this.rootView = rootView;
    this.depositAmount = depositAmount;
    this.depositQrImageView = depositQrImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; getRoot must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is returned instead of parent; attachment,
    // when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.dialog_fragment_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentQrBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being searched, so a break reports that one; if
    // depositAmount is found but depositQrImageView is not, the message names depositQrImageView.
    missingId: {
      id = R.id.depositAmount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.depositQrImageView;
      AppCompatImageView depositQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (depositQrImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the CardView roots of the other dialogs;
      // another type fails this cast.
      return new DialogFragmentQrBinding((LinearLayout) rootView, depositAmount,
          depositQrImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
