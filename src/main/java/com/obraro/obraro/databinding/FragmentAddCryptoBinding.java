/*
 * Gives typed access to the views of the fragment_add_crypto layout. The two inflate methods build
 * the view tree from that layout and pass its root to bind. bind looks up each required child by
 * id in a fixed order and either returns a binding holding all fourteen views or throws a
 * NullPointerException naming the first id it could not find. Callers read the public final fields
 * and use getRoot as the view to display. The binding does no event wiring or data setup of its
 * own.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CryptoCustomCollapsibleWheelView;
import com.obraro.ui.custom.CustomSpinner;

/**
 * Instances are made only by bind, through the private constructor, so every public field refers
 * to a view that bind found under the same root. The fields are final, so inflating the layout
 * again means creating a new binding rather than updating this one.
 */
public final class FragmentAddCryptoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot with the narrower
   * RelativeLayout type, which is also the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountTransferContactCs;

  @NonNull
  public final AppCompatEditText addCryptoCryptoAddressEditText;

  @NonNull
  public final LinearLayout addCryptoCryptoNameContainer;

  @NonNull
  public final TextView addCryptoCryptoNameTextView;

  @NonNull
  public final AppCompatEditText addCryptoCryptoNoteEditText;

  @NonNull
  public final TextView addCryptoNextBtn;

  @NonNull
  public final AppCompatEditText addCryptoOtpEditText;

  @NonNull
  public final AppCompatEditText addCryptoPhoneNoEditText;

  /**
   * Only the view itself is held; bind sets no adapter or layout manager, so the caller must
   * attach both before any items are laid out.
   */
  @NonNull
  public final RecyclerView cryptoAgreementRecyclerView;

  /**
   * Typed as the project's own view class, so the view found for this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CryptoCustomCollapsibleWheelView cryptoCustomCollapsibleWheelView;

  @NonNull
  public final AppCompatTextView lblPhoneCountry;

  @NonNull
  public final TextView otpButton;

  @NonNull
  public final CustomSpinner phoneCountrySpinner;

  @NonNull
  public final LinearLayout phoneVerificationContainer;

  /**
   * Stores the references without checks; the non-null guarantee comes from bind, which reaches
   * this call only after every lookup returned a view.
   */
  private FragmentAddCryptoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountTransferContactCs,
      @NonNull AppCompatEditText addCryptoCryptoAddressEditText,
      @NonNull LinearLayout addCryptoCryptoNameContainer,
      @NonNull TextView addCryptoCryptoNameTextView,
      @NonNull AppCompatEditText addCryptoCryptoNoteEditText, @NonNull TextView addCryptoNextBtn,
      @NonNull AppCompatEditText addCryptoOtpEditText,
      @NonNull AppCompatEditText addCryptoPhoneNoEditText,
      @NonNull RecyclerView cryptoAgreementRecyclerView,
      @NonNull CryptoCustomCollapsibleWheelView cryptoCustomCollapsibleWheelView,
      @NonNull AppCompatTextView lblPhoneCountry, @NonNull TextView otpButton,
      @NonNull CustomSpinner phoneCountrySpinner, @NonNull LinearLayout phoneVerificationContainer) {
    this.rootView = rootView;
    this.accountTransferContactCs = accountTransferContactCs;
    this.addCryptoCryptoAddressEditText = addCryptoCryptoAddressEditText;
    this.addCryptoCryptoNameContainer = addCryptoCryptoNameContainer;
    this.addCryptoCryptoNameTextView = addCryptoCryptoNameTextView;
    this.addCryptoCryptoNoteEditText = addCryptoCryptoNoteEditText;
    this.addCryptoNextBtn = addCryptoNextBtn;
    this.addCryptoOtpEditText = addCryptoOtpEditText;
    this.addCryptoPhoneNoEditText = addCryptoPhoneNoEditText;
    this.cryptoAgreementRecyclerView = cryptoAgreementRecyclerView;
    this.cryptoCustomCollapsibleWheelView = cryptoCustomCollapsibleWheelView;
    this.lblPhoneCountry = lblPhoneCountry;
    this.otpButton = otpButton;
    this.phoneCountrySpinner = phoneCountrySpinner;
    this.phoneVerificationContainer = phoneVerificationContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call; it is the view the caller places in its
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentAddCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built for the layout's root and nothing is
    // attached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attach is
    // forced to false because inflating with attach true would return the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_add_crypto, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind wraps this same root view, so getRoot on the result returns it whether or not it was
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one inflated elsewhere. rootView must be a
   * RelativeLayout holding every required id; otherwise this throws rather than returning a
   * partial binding.
   */
  @NonNull
  public static FragmentAddCryptoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // skipping the return. Falling out of the block therefore always means a view was missing, and
    // the code after it reports which one.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if only
      // addCryptoNextBtn were absent, the five earlier lookups succeed, id is left at
      // R.id.addCryptoNextBtn, and the eight later ids are never checked.
      id = R.id.accountTransferContactCs;
      // findChildViewById is generic in its return type, so this assignment carries an implicit
      // cast to TextView; a view with this id of an unrelated class throws a ClassCastException
      // here instead of reaching the null check.
      TextView accountTransferContactCs = ViewBindings.findChildViewById(rootView, id);
      if (accountTransferContactCs == null) {
        break missingId;
      }

      id = R.id.addCryptoCryptoAddressEditText;
      AppCompatEditText addCryptoCryptoAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoCryptoAddressEditText == null) {
        break missingId;
      }

      id = R.id.addCryptoCryptoNameContainer;
      LinearLayout addCryptoCryptoNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoCryptoNameContainer == null) {
        break missingId;
      }

      id = R.id.addCryptoCryptoNameTextView;
      TextView addCryptoCryptoNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoCryptoNameTextView == null) {
        break missingId;
      }

      id = R.id.addCryptoCryptoNoteEditText;
      AppCompatEditText addCryptoCryptoNoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoCryptoNoteEditText == null) {
        break missingId;
      }

      id = R.id.addCryptoNextBtn;
      TextView addCryptoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoNextBtn == null) {
        break missingId;
      }

      id = R.id.addCryptoOtpEditText;
      AppCompatEditText addCryptoOtpEditText = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoOtpEditText == null) {
        break missingId;
      }

      id = R.id.addCryptoPhoneNoEditText;
      AppCompatEditText addCryptoPhoneNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (addCryptoPhoneNoEditText == null) {
        break missingId;
      }

      id = R.id.cryptoAgreementRecyclerView;
      RecyclerView cryptoAgreementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAgreementRecyclerView == null) {
        break missingId;
      }

      id = R.id.cryptoCustomCollapsibleWheelView;
      CryptoCustomCollapsibleWheelView cryptoCustomCollapsibleWheelView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoCustomCollapsibleWheelView == null) {
        break missingId;
      }

      id = R.id.lblPhoneCountry;
      AppCompatTextView lblPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoneCountry == null) {
        break missingId;
      }

      id = R.id.otpButton;
      TextView otpButton = ViewBindings.findChildViewById(rootView, id);
      if (otpButton == null) {
        break missingId;
      }

      id = R.id.phoneCountrySpinner;
      CustomSpinner phoneCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountrySpinner == null) {
        break missingId;
      }

      id = R.id.phoneVerificationContainer;
      LinearLayout phoneVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationContainer == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type throws
      // a ClassCastException here even when every child was found.
      return new FragmentAddCryptoBinding((RelativeLayout) rootView, accountTransferContactCs,
          addCryptoCryptoAddressEditText, addCryptoCryptoNameContainer, addCryptoCryptoNameTextView,
          addCryptoCryptoNoteEditText, addCryptoNextBtn, addCryptoOtpEditText,
          addCryptoPhoneNoEditText, cryptoAgreementRecyclerView, cryptoCustomCollapsibleWheelView,
          lblPhoneCountry, otpButton, phoneCountrySpinner, phoneVerificationContainer);
    }
    // Reached only through a break, with id naming the missing view. getResourceName turns it into
    // the package:type/entry form, for example ending in id/addCryptoNextBtn for the case traced
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception, so neither bind nor inflate declares it, and
    // the message carries the resource name so the missing view can be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
