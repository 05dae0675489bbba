/*
 * Binds the activity_account_wallet_password layout: four AppCompatEditText fields, three
 * LinearLayout containers and the RelativeLayout root, all resolved by id in bind. Both inflate
 * overloads end in bind, which looks up the seven children in a fixed order. If any is absent, it
 * throws NullPointerException naming the first one missing; otherwise it builds one instance
 * holding every reference. The root is stored twice: privately for getRoot and publicly as
 * rootView.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityAccountWalletPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor is called only from bind, which passes the same cast root
   * for this field and the public rootView field, so both always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final AppCompatEditText accountWalletAccPasswordEditText;

  @NonNull
  public final AppCompatEditText accountWalletConfirmPasswordEditText;

  @NonNull
  public final AppCompatEditText accountWalletCurrentPasswordEditText;

  @NonNull
  public final AppCompatEditText accountWalletNewPasswordEditText;

  @NonNull
  public final LinearLayout accountWalletSubmitBtn;

  @NonNull
  public final LinearLayout currentAccPassword;

  @NonNull
  public final LinearLayout currentWalletPassword;

  /**
   * Same object as rootView_, exposed publicly.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ActivityAccountWalletPasswordBinding(@NonNull RelativeLayout rootView_,
      @NonNull AppCompatEditText accountWalletAccPasswordEditText,
      @NonNull AppCompatEditText accountWalletConfirmPasswordEditText,
      @NonNull AppCompatEditText accountWalletCurrentPasswordEditText,
      @NonNull AppCompatEditText accountWalletNewPasswordEditText,
      @NonNull LinearLayout accountWalletSubmitBtn, @NonNull LinearLayout currentAccPassword,
      @NonNull LinearLayout currentWalletPassword, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.accountWalletAccPasswordEditText = accountWalletAccPasswordEditText;
    this.accountWalletConfirmPasswordEditText = accountWalletConfirmPasswordEditText;
    this.accountWalletCurrentPasswordEditText = accountWalletCurrentPasswordEditText;
    this.accountWalletNewPasswordEditText = accountWalletNewPasswordEditText;
    this.accountWalletSubmitBtn = accountWalletSubmitBtn;
    this.currentAccPassword = currentAccPassword;
    this.currentWalletPassword = currentWalletPassword;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAccountWalletPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountWalletPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params. The addView below does the attaching, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_wallet_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountWalletPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null result at any of the seven lookups leaves the block with id still set to that lookup.
    // For example, a missing submit button leaves id as R.id.accountWalletSubmitBtn, and the views
    // after it in the order are never looked up.
    missingId: {
      id = R.id.accountWalletAccPasswordEditText;
      AppCompatEditText accountWalletAccPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountWalletAccPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletConfirmPasswordEditText;
      AppCompatEditText accountWalletConfirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountWalletConfirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletCurrentPasswordEditText;
      AppCompatEditText accountWalletCurrentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountWalletCurrentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletNewPasswordEditText;
      AppCompatEditText accountWalletNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountWalletNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.accountWalletSubmitBtn;
      LinearLayout accountWalletSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountWalletSubmitBtn == null) {
        break missingId;
      }

      id = R.id.currentAccPassword;
      LinearLayout currentAccPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentAccPassword == null) {
        break missingId;
      }

      id = R.id.currentWalletPassword;
      LinearLayout currentWalletPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentWalletPassword == null) {
        break missingId;
      }

      // The root is cast again for the public rootView field; a root that is not a RelativeLayout
      // throws ClassCastException here, after every lookup has succeeded.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ActivityAccountWalletPasswordBinding((RelativeLayout) rootView,
          accountWalletAccPasswordEditText, accountWalletConfirmPasswordEditText,
          accountWalletCurrentPasswordEditText, accountWalletNewPasswordEditText,
          accountWalletSubmitBtn, currentAccPassword, currentWalletPassword, rootView1);
    }
    // Reached only through break, so the message names exactly one view: the first missing one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
