/*
 * Gives typed access to a deposit info layout with a LinearLayout root and two TextViews. inflate
 * inflates without attaching and adds the root to the parent only when asked. bind looks up the
 * button text view first and then the balance label. It stops at the first one missing and throws
 * a NullPointerException naming that id.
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

public final class IncludeDepositBobipayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBobiPayBuyCoin;

  @NonNull
  public final TextView lblBobiPayBalance;

  private IncludeDepositBobipayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBobiPayBuyCoin, @NonNull TextView lblBobiPayBalance) {
    this.rootView = rootView;
    this.btnBobiPayBuyCoin = btnBobiPayBuyCoin;
    this.lblBobiPayBalance = lblBobiPayBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDepositBobipayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDepositBobipayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. With attachToParent true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.include_deposit_bobipay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDepositBobipayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks here with id left at the view that was missing, so the message
    // names the first absent view.
    missingId: {
      id = R.id.btnBobiPayBuyCoin;
      TextView btnBobiPayBuyCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnBobiPayBuyCoin == null) {
        break missingId;
      }

      id = R.id.lblBobiPayBalance;
      TextView lblBobiPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblBobiPayBalance == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new IncludeDepositBobipayInfoBinding((LinearLayout) rootView, btnBobiPayBuyCoin,
          lblBobiPayBalance);
    }
    // getResourceName converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
