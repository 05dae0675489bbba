/*
 * Wraps a layout rooted at a LinearLayout that contains a nested LinearLayout background plus an
 * image view and a text view. inflate builds the tree, adds it to a parent only on request, and
 * passes the root to bind. bind resolves the three views in order and throws with the name of the
 * first ID it cannot find.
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

public final class ViewholderDepositPaymentListGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout paymentListBackground;

  @NonNull
  public final AppCompatImageView paymentListImageView;

  @NonNull
  public final TextView paymentListTextView;

  private ViewholderDepositPaymentListGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paymentListBackground, @NonNull AppCompatImageView paymentListImageView,
      @NonNull TextView paymentListTextView) {
    this.rootView = rootView;
    this.paymentListBackground = paymentListBackground;
    this.paymentListImageView = paymentListImageView;
    this.paymentListTextView = paymentListTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDepositPaymentListGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDepositPaymentListGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that parent only supplies layout params. Attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_deposit_payment_list_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDepositPaymentListGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss. If paymentListImageView is absent, the text view is never
    // searched and id stays R.id.paymentListImageView.
    missingId: {
      id = R.id.paymentListBackground;
      LinearLayout paymentListBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentListBackground == null) {
        break missingId;
      }

      id = R.id.paymentListImageView;
      AppCompatImageView paymentListImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentListImageView == null) {
        break missingId;
      }

      id = R.id.paymentListTextView;
      TextView paymentListTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentListTextView == null) {
        break missingId;
      }

      // The root, not paymentListBackground, is cast to LinearLayout and becomes getRoot's value.
      return new ViewholderDepositPaymentListGridBinding((LinearLayout) rootView,
          paymentListBackground, paymentListImageView, paymentListTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
