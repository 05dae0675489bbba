/*
 * Ties the fragment_add_bank_card_step_two layout to 39 typed public fields plus a private root.
 * Either inflate overload builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it; otherwise it hands all found
 * views to the private constructor. The progressBarContainer entry is wrapped in its own
 * ViewProgressBarBinding rather than kept as a plain view. Every field is final, so an instance
 * never changes after bind returns it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;
import com.obraro.ui.custom.BankCustomCollapsibleWheelView;
import com.obraro.ui.custom.CountyCustomCollapsibleWheelView;
import com.obraro.ui.custom.CustomSpinner;
import com.obraro.ui.custom.ProvinceCustomCollapsibleWheelView;

public final class FragmentAddBankCardStepTwoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it receives to RelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is filled from the view with the matching R.id. The generic lookup result is
   * cast to the field's type on assignment, so a different widget class at that id fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout accountInfoContainer;

  @NonNull
  public final AppCompatEditText accountInfoEditText;

  @NonNull
  public final TextView accountInfoLabel;

  @NonNull
  public final TextView accountTransferContactCs;

  @NonNull
  public final TextView addBankCardHint;

  @NonNull
  public final LinearLayout addBankCardNameContainer;

  /**
   * A material library TextInputLayout, not an EditText. Text must be read from the edit field it
   * wraps, such as addBankCardStepFourPhoneNoEditText, rather than from this container.
   */
  @NonNull
  public final TextInputLayout addBankCardPhoneNoInputLayout;

  @NonNull
  public final LinearLayout addBankCardStepFourOtpButton;

  @NonNull
  public final AppCompatEditText addBankCardStepFourOtpEditText;

  @NonNull
  public final AppCompatEditText addBankCardStepFourPhoneNoEditText;

  @NonNull
  public final AppCompatEditText addBankCardStepThreeBankAddressEditText;

  @NonNull
  public final LinearLayout addBankCardStepThreeBankCardAddressHintContainer;

  @NonNull
  public final LinearLayout addBankCardStepTwoBankCardContainer;

  @NonNull
  public final TextView addBankCardStepTwoBankCardNameTextView;

  @NonNull
  public final AppCompatEditText addBankCardStepTwoCardNoEditText;

  @NonNull
  public final LinearLayout addBankCardStepTwoCountyContainer;

  @NonNull
  public final TextView addBankCardStepTwoCountyTextView;

  @NonNull
  public final AppCompatEditText addBankCardStepTwoIFSCEditText;

  /**
   * A ScrollView, so it may host only one direct child; the containers it scrolls are reached
   * through their own fields, not through this one.
   */
  @NonNull
  public final ScrollView addBankCardStepTwoMainContainer;

  @NonNull
  public final LinearLayout addBankCardStepTwoNextBtn;

  @NonNull
  public final LinearLayout addBankCardStepTwoProvinceContainer;

  @NonNull
  public final TextView addBankCardStepTwoProvinceTextView;

  @NonNull
  public final AppCompatEditText addBankCardStepTwoRealNameEditText;

  @NonNull
  public final LinearLayout addBankCardStepTwoRemarkContainer;

  @NonNull
  public final AppCompatEditText addBankCardStepTwoRemarkEditText;

  @NonNull
  public final LinearLayout bankCardNumberContainer;

  /**
   * Unlike most containers here, this is a ConstraintLayout, so children placed in it depend on
   * constraints for their position rather than on order.
   */
  @NonNull
  public final ConstraintLayout bankPassbookContainer;

  @NonNull
  public final AppCompatTextView bankPassbookImageName;

  @NonNull
  public final TextView bankPassbookLabel;

  @NonNull
  public final CountyCustomCollapsibleWheelView countyCustomCollapsibleWheelView;

  /**
   * The id is customCollapsibleWheelView, while the declared type is
   * BankCustomCollapsibleWheelView. Code that needs the bank wheel uses this field, since no other
   * field has that type.
   */
  @NonNull
  public final BankCustomCollapsibleWheelView customCollapsibleWheelView;

  @NonNull
  public final LinearLayout ifscContainer;

  @NonNull
  public final AppCompatTextView lblPhoneCountry;

  /**
   * A CustomSpinner from com.obraro.ui.custom. Its selection handling belongs to that class, not
   * to this binding.
   */
  @NonNull
  public final CustomSpinner phoneCountrySpinner;

  @NonNull
  public final LinearLayout phoneVerificationContainer;

  /**
   * Holds a nested binding, not a View. The included layout's root and children are reached
   * through this object, which bind builds from the view found at R.id.progressBarContainer.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final ProvinceCustomCollapsibleWheelView provinceCustomCollapsibleWheelView;

  @NonNull
  public final AppCompatTextView selectBankPassbookButton;

  @NonNull
  public final TextView tvTextAddBankCardStepFourOtpButton;

  /**
   * Only bind calls this, after all 39 lookups have succeeded, so no field is ever null. Arguments
   * must arrive in this exact order. Many parameters share a type, with nine AppCompatEditText
   * among them, so swapping two would still compile but would silently cross the fields.
   */
  private FragmentAddBankCardStepTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountInfoContainer, @NonNull AppCompatEditText accountInfoEditText,
      @NonNull TextView accountInfoLabel, @NonNull TextView accountTransferContactCs,
      @NonNull TextView addBankCardHint, @NonNull LinearLayout addBankCardNameContainer,
      @NonNull TextInputLayout addBankCardPhoneNoInputLayout,
      @NonNull LinearLayout addBankCardStepFourOtpButton,
      @NonNull AppCompatEditText addBankCardStepFourOtpEditText,
      @NonNull AppCompatEditText addBankCardStepFourPhoneNoEditText,
      @NonNull AppCompatEditText addBankCardStepThreeBankAddressEditText,
      @NonNull LinearLayout addBankCardStepThreeBankCardAddressHintContainer,
      @NonNull LinearLayout addBankCardStepTwoBankCardContainer,
      @NonNull TextView addBankCardStepTwoBankCardNameTextView,
      @NonNull AppCompatEditText addBankCardStepTwoCardNoEditText,
      @NonNull LinearLayout addBankCardStepTwoCountyContainer,
      @NonNull TextView addBankCardStepTwoCountyTextView,
      @NonNull AppCompatEditText addBankCardStepTwoIFSCEditText,
      @NonNull ScrollView addBankCardStepTwoMainContainer,
      @NonNull LinearLayout addBankCardStepTwoNextBtn,
      @NonNull LinearLayout addBankCardStepTwoProvinceContainer,
      @NonNull TextView addBankCardStepTwoProvinceTextView,
      @NonNull AppCompatEditText addBankCardStepTwoRealNameEditText,
      @NonNull LinearLayout addBankCardStepTwoRemarkContainer,
      @NonNull AppCompatEditText addBankCardStepTwoRemarkEditText,
      @NonNull LinearLayout bankCardNumberContainer,
      @NonNull ConstraintLayout bankPassbookContainer,
      @NonNull AppCompatTextView bankPassbookImageName, @NonNull TextView bankPassbookLabel,
      @NonNull CountyCustomCollapsibleWheelView countyCustomCollapsibleWheelView,
      @NonNull BankCustomCollapsibleWheelView customCollapsibleWheelView,
      @NonNull LinearLayout ifscContainer, @NonNull AppCompatTextView lblPhoneCountry,
      @NonNull CustomSpinner phoneCountrySpinner,
      @NonNull LinearLayout phoneVerificationContainer,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull ProvinceCustomCollapsibleWheelView provinceCustomCollapsibleWheelView,
      @NonNull AppCompatTextView selectBankPassbookButton,
      @NonNull TextView tvTextAddBankCardStepFourOtpButton) {
    this.rootView = rootView;
    this.accountInfoContainer = accountInfoContainer;
    this.accountInfoEditText = accountInfoEditText;
    this.accountInfoLabel = accountInfoLabel;
    this.accountTransferContactCs = accountTransferContactCs;
    this.addBankCardHint = addBankCardHint;
    this.addBankCardNameContainer = addBankCardNameContainer;
    this.addBankCardPhoneNoInputLayout = addBankCardPhoneNoInputLayout;
    this.addBankCardStepFourOtpButton = addBankCardStepFourOtpButton;
    this.addBankCardStepFourOtpEditText = addBankCardStepFourOtpEditText;
    this.addBankCardStepFourPhoneNoEditText = addBankCardStepFourPhoneNoEditText;
    this.addBankCardStepThreeBankAddressEditText = addBankCardStepThreeBankAddressEditText;
    this.addBankCardStepThreeBankCardAddressHintContainer = addBankCardStepThreeBankCardAddressHintContainer;
    this.addBankCardStepTwoBankCardContainer = addBankCardStepTwoBankCardContainer;
    this.addBankCardStepTwoBankCardNameTextView = addBankCardStepTwoBankCardNameTextView;
    this.addBankCardStepTwoCardNoEditText = addBankCardStepTwoCardNoEditText;
    this.addBankCardStepTwoCountyContainer = addBankCardStepTwoCountyContainer;
    this.addBankCardStepTwoCountyTextView = addBankCardStepTwoCountyTextView;
    this.addBankCardStepTwoIFSCEditText = addBankCardStepTwoIFSCEditText;
    this.addBankCardStepTwoMainContainer = addBankCardStepTwoMainContainer;
    this.addBankCardStepTwoNextBtn = addBankCardStepTwoNextBtn;
    this.addBankCardStepTwoProvinceContainer = addBankCardStepTwoProvinceContainer;
    this.addBankCardStepTwoProvinceTextView = addBankCardStepTwoProvinceTextView;
    this.addBankCardStepTwoRealNameEditText = addBankCardStepTwoRealNameEditText;
    this.addBankCardStepTwoRemarkContainer = addBankCardStepTwoRemarkContainer;
    this.addBankCardStepTwoRemarkEditText = addBankCardStepTwoRemarkEditText;
    this.bankCardNumberContainer = bankCardNumberContainer;
    this.bankPassbookContainer = bankPassbookContainer;
    this.bankPassbookImageName = bankPassbookImageName;
    this.bankPassbookLabel = bankPassbookLabel;
    this.countyCustomCollapsibleWheelView = countyCustomCollapsibleWheelView;
    this.customCollapsibleWheelView = customCollapsibleWheelView;
    this.ifscContainer = ifscContainer;
    this.lblPhoneCountry = lblPhoneCountry;
    this.phoneCountrySpinner = phoneCountrySpinner;
    this.phoneVerificationContainer = phoneVerificationContainer;
    this.progressBarContainer = progressBarContainer;
    this.provinceCustomCollapsibleWheelView = provinceCustomCollapsibleWheelView;
    this.selectBankPassbookButton = selectBankPassbookButton;
    this.tvTextAddBankCardStepFourOtpButton = tvTextAddBankCardStepFourOtpButton;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout. The object returned is the same
   * one bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params until something adds it to a
   * container.
   */
  @NonNull
  public static FragmentAddBankCardStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBankCardStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false still lets parent generate the root's layout params,
    // and the inflated root, not the parent, is returned. It is then attached by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_add_bank_card_step_two, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: only the first id in lookup order whose view cannot be found is reported. For
   * example, with both accountInfoLabel and ifscContainer absent, the message names
   * accountInfoLabel, because it is checked third and ifscContainer thirty-second.
   */
  @NonNull
  public static FragmentAddBankCardStepTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in alphabetical order of the id names. Adding a view means adding its
      // lookup in that order, a field, and a constructor argument, all in step.
      id = R.id.accountInfoContainer;
      // findChildViewById searches the views under rootView and returns null when no match exists.
      // That null is what each check below turns into a break.
      LinearLayout accountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.accountInfoEditText;
      AppCompatEditText accountInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoEditText == null) {
        break missingId;
      }

      id = R.id.accountInfoLabel;
      TextView accountInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLabel == null) {
        break missingId;
      }

      id = R.id.accountTransferContactCs;
      TextView accountTransferContactCs = ViewBindings.findChildViewById(rootView, id);
      if (accountTransferContactCs == null) {
        break missingId;
      }

      id = R.id.addBankCardHint;
      TextView addBankCardHint = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardHint == null) {
        break missingId;
      }

      id = R.id.addBankCardNameContainer;
      LinearLayout addBankCardNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardNameContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardPhoneNoInputLayout;
      // Found like the rest by id alone. The EditText nested inside this layout is resolved by its
      // own lookup further on, not through this one.
      TextInputLayout addBankCardPhoneNoInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardPhoneNoInputLayout == null) {
        break missingId;
      }

      id = R.id.addBankCardStepFourOtpButton;
      LinearLayout addBankCardStepFourOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepFourOtpButton == null) {
        break missingId;
      }

      id = R.id.addBankCardStepFourOtpEditText;
      AppCompatEditText addBankCardStepFourOtpEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepFourOtpEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardStepFourPhoneNoEditText;
      AppCompatEditText addBankCardStepFourPhoneNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepFourPhoneNoEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardStepThreeBankAddressEditText;
      AppCompatEditText addBankCardStepThreeBankAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepThreeBankAddressEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardStepThreeBankCardAddressHintContainer;
      LinearLayout addBankCardStepThreeBankCardAddressHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepThreeBankCardAddressHintContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoBankCardContainer;
      LinearLayout addBankCardStepTwoBankCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoBankCardContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoBankCardNameTextView;
      TextView addBankCardStepTwoBankCardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoBankCardNameTextView == null) {
        break missingId;
      }

      // If this lookup fails, id still holds R.id.addBankCardStepTwoCardNoEditText at the break,
      // and the fourteen views already found above are dropped with no binding built.
      id = R.id.addBankCardStepTwoCardNoEditText;
      AppCompatEditText addBankCardStepTwoCardNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoCardNoEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoCountyContainer;
      LinearLayout addBankCardStepTwoCountyContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoCountyContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoCountyTextView;
      TextView addBankCardStepTwoCountyTextView = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoCountyTextView == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoIFSCEditText;
      AppCompatEditText addBankCardStepTwoIFSCEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoIFSCEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoMainContainer;
      // The declared type must match the layout's element. Here it is a ScrollView, not a
      // LinearLayout like the neighbouring containers.
      ScrollView addBankCardStepTwoMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoMainContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoNextBtn;
      LinearLayout addBankCardStepTwoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoNextBtn == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoProvinceContainer;
      LinearLayout addBankCardStepTwoProvinceContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoProvinceContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoProvinceTextView;
      TextView addBankCardStepTwoProvinceTextView = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoProvinceTextView == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoRealNameEditText;
      AppCompatEditText addBankCardStepTwoRealNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoRealNameEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoRemarkContainer;
      LinearLayout addBankCardStepTwoRemarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoRemarkContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardStepTwoRemarkEditText;
      AppCompatEditText addBankCardStepTwoRemarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardStepTwoRemarkEditText == null) {
        break missingId;
      }

      id = R.id.bankCardNumberContainer;
      LinearLayout bankCardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNumberContainer == null) {
        break missingId;
      }

      id = R.id.bankPassbookContainer;
      // Looked up as a ConstraintLayout. A container of any other class at this id gives
      // ClassCastException, not the missing-view message.
      ConstraintLayout bankPassbookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankPassbookContainer == null) {
        break missingId;
      }

      id = R.id.bankPassbookImageName;
      AppCompatTextView bankPassbookImageName = ViewBindings.findChildViewById(rootView, id);
      if (bankPassbookImageName == null) {
        break missingId;
      }

      id = R.id.bankPassbookLabel;
      TextView bankPassbookLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankPassbookLabel == null) {
        break missingId;
      }

      id = R.id.countyCustomCollapsibleWheelView;
      CountyCustomCollapsibleWheelView countyCustomCollapsibleWheelView = ViewBindings.findChildViewById(rootView, id);
      if (countyCustomCollapsibleWheelView == null) {
        break missingId;
      }

      id = R.id.customCollapsibleWheelView;
      // The id carries no bank prefix, but the value is assigned to a
      // BankCustomCollapsibleWheelView, so the layout must declare that class at this id.
      BankCustomCollapsibleWheelView customCollapsibleWheelView = ViewBindings.findChildViewById(rootView, id);
      if (customCollapsibleWheelView == null) {
        break missingId;
      }

      id = R.id.ifscContainer;
      LinearLayout ifscContainer = ViewBindings.findChildViewById(rootView, id);
      if (ifscContainer == null) {
        break missingId;
      }

      id = R.id.lblPhoneCountry;
      AppCompatTextView lblPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoneCountry == null) {
        break missingId;
      }

      id = R.id.phoneCountrySpinner;
      // The CustomSpinner class must be the one declared in the layout at this id; a subclass is
      // accepted, but a plain Spinner fails the cast.
      CustomSpinner phoneCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountrySpinner == null) {
        break missingId;
      }

      id = R.id.phoneVerificationContainer;
      LinearLayout phoneVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationContainer == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // Kept as a plain View, because its children are resolved by the nested binding on the next
      // line rather than here.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so ViewProgressBarBinding.bind never
      // receives null from this method. The binding is made before the three lookups that follow.
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.provinceCustomCollapsibleWheelView;
      ProvinceCustomCollapsibleWheelView provinceCustomCollapsibleWheelView = ViewBindings.findChildViewById(rootView, id);
      if (provinceCustomCollapsibleWheelView == null) {
        break missingId;
      }

      id = R.id.selectBankPassbookButton;
      AppCompatTextView selectBankPassbookButton = ViewBindings.findChildViewById(rootView, id);
      if (selectBankPassbookButton == null) {
        break missingId;
      }

      id = R.id.tvTextAddBankCardStepFourOtpButton;
      // The thirty-ninth and last lookup. Passing it is what allows the constructor call below to
      // run.
      TextView tvTextAddBankCardStepFourOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAddBankCardStepFourOtpButton == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The RelativeLayout cast throws
      // ClassCastException if rootView is of another type, even though all children were found.
      return new FragmentAddBankCardStepTwoBinding((RelativeLayout) rootView, accountInfoContainer,
          accountInfoEditText, accountInfoLabel, accountTransferContactCs, addBankCardHint,
          addBankCardNameContainer, addBankCardPhoneNoInputLayout, addBankCardStepFourOtpButton,
          addBankCardStepFourOtpEditText, addBankCardStepFourPhoneNoEditText,
          addBankCardStepThreeBankAddressEditText,
          addBankCardStepThreeBankCardAddressHintContainer, addBankCardStepTwoBankCardContainer,
          addBankCardStepTwoBankCardNameTextView, addBankCardStepTwoCardNoEditText,
          addBankCardStepTwoCountyContainer, addBankCardStepTwoCountyTextView,
          addBankCardStepTwoIFSCEditText, addBankCardStepTwoMainContainer,
          addBankCardStepTwoNextBtn, addBankCardStepTwoProvinceContainer,
          addBankCardStepTwoProvinceTextView, addBankCardStepTwoRealNameEditText,
          addBankCardStepTwoRemarkContainer, addBankCardStepTwoRemarkEditText, bankCardNumberContainer,
          bankPassbookContainer, bankPassbookImageName, bankPassbookLabel,
          countyCustomCollapsibleWheelView, customCollapsibleWheelView, ifscContainer,
          lblPhoneCountry, phoneCountrySpinner, phoneVerificationContainer,
          binding_progressBarContainer, provinceCustomCollapsibleWheelView, selectBankPassbookButton,
          tvTextAddBankCardStepFourOtpButton);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry. For
    // example, if only the last lookup failed, the name ends in
    // id/tvTextAddBankCardStepFourOtpButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no try block. No partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
