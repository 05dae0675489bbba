/*
 * Wraps the activity_withdraw layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree from R.layout.activity_withdraw, can attach it
 * to a parent, and then hands the root to bind. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor, which stores each one in a final public
 * field. Two of the entries are included layouts; they are wrapped in their own binding types
 * instead of being kept as bare views. The first lookup that comes back null ends bind with a
 * NullPointerException naming that resource, so a binding either has every field filled or is
 * never created.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CollapsibleBankList;
import com.obraro.ui.custom.CollapsibleQpWallet;
import com.obraro.ui.custom.CustomCollapsibleWheelView;
import com.obraro.ui.custom.CustomCollapsibleWheelView2;
import com.obraro.ui.custom.CustomSpinner;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is fixed to RelativeLayout by the cast
   * in bind, so the layout's top element must be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.LinearLayoutForWater. Unlike the other fields, its name starts with a capital
   * letter, matching that id exactly.
   */
  @NonNull
  public final LinearLayout LinearLayoutForWater;

  @NonNull
  public final AppCompatEditText accountNameEditText;

  @NonNull
  public final LinearLayout addBankCardButtonContainer;

  @NonNull
  public final LinearLayout addBankCardContainer;

  /**
   * This is a TextView, while most of the other submit entries in this class are LinearLayouts, so
   * text can be set on it directly, but the others would need a child view for that.
   */
  @NonNull
  public final TextView addTransactionSubmitButton;

  @NonNull
  public final LinearLayout bankAddressContainer;

  @NonNull
  public final AppCompatEditText bankAddressEditText;

  @NonNull
  public final LinearLayout bankAddressSubmitButton;

  @NonNull
  public final LinearLayout bankContainer;

  @NonNull
  public final LinearLayout bankNoContainer;

  @NonNull
  public final AppCompatEditText bankNumberEditText;

  /**
   * Typed as CollapsibleBankList itself, not as a plain View, so callers can use that class's own
   * methods on it without casting.
   */
  @NonNull
  public final CollapsibleBankList collapsibleBankList;

  @NonNull
  public final CollapsibleQpWallet collapsibleQpWallet;

  @NonNull
  public final RelativeLayout cryptoConversion;

  /**
   * Found under the underscored id R.id.crypto_reminder_1. The same holds for the two fields that
   * follow, so search the layout for the underscored form, not for the field name.
   */
  @NonNull
  public final TextView cryptoReminder1;

  @NonNull
  public final TextView cryptoReminder2;

  @NonNull
  public final TextView cryptoReminder3;

  /**
   * Holds a ViewKeyboardcoverBinding built over the included view, not the view itself, so that
   * part of the screen is reached through this nested binding.
   */
  @NonNull
  public final ViewKeyboardcoverBinding keyboardCoverContainer;

  @NonNull
  public final AppCompatTextView lblPhoneCountry;

  @NonNull
  public final LinearLayout llWithdrawAmount;

  /**
   * Found by the same required lookup as the other fields, so the layout must contain this
   * ProgressBar even if the screen hides it most of the time.
   */
  @NonNull
  public final ProgressBar mainAccountLoadingBar;

  @NonNull
  public final TextView moneyCurrencyActualAmountTv;

  @NonNull
  public final TextView moneyCurrencyTv;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final RelativeLayout otherWithdrawContentLayout;

  /**
   * Typed as CustomSpinner, so any view found under R.id.phoneCountrySpinner must be that class or
   * a subclass, or the lookup in bind throws.
   */
  @NonNull
  public final CustomSpinner phoneCountrySpinner;

  @NonNull
  public final AppCompatEditText phoneNumberEditText;

  @NonNull
  public final LinearLayout phoneVerificationContainer;

  @NonNull
  public final AppCompatTextView phoneVerifyCodeButton;

  @NonNull
  public final AppCompatEditText phoneVerifyCodeEditText;

  @NonNull
  public final AppCompatEditText qpAccountEditText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so a visibility
   * set directly on one of those views can be overridden when the group's visibility changes.
   */
  @NonNull
  public final Group qpAccountGroup;

  @NonNull
  public final AppCompatTextView qpAccountLabel;

  @NonNull
  public final AppCompatTextView quickPay;

  @NonNull
  public final ConstraintLayout quickPayContainer;

  @NonNull
  public final AppCompatTextView quickPayLabel;

  @NonNull
  public final LinearLayout recyclerViewSubmitButton;

  @NonNull
  public final LinearLayout requiredRealNameBlockContainer;

  /**
   * One of three separate RecyclerView fields, along with withdrawRecyclerView and
   * withdrawSelectionList. Each has its own id, so configuring one of them leaves the other two
   * untouched.
   */
  @NonNull
  public final RecyclerView rvWithdrawalAmount;

  @NonNull
  public final LinearLayout stepOne;

  @NonNull
  public final LinearLayout stepOneNameContainer;

  @NonNull
  public final AppCompatEditText stepOneNameEditText;

  @NonNull
  public final LinearLayout stepOneSubmitButton;

  @NonNull
  public final LinearLayout stepZero;

  @NonNull
  public final LinearLayout stepZeroSubmitButton;

  @NonNull
  public final LinearLayout submitContainer;

  @NonNull
  public final TextView textViewCustomerSupport;

  /**
   * Despite its name, this is a LinearLayout, and bind casts it as one, so a plain TextView under
   * that id would fail the lookup with a ClassCastException.
   */
  @NonNull
  public final LinearLayout textViewMore;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final LinearLayout topWithdrawContentLayout;

  @NonNull
  public final TextView tvChooseYourBank;

  /**
   * Found under the mixed-case id R.id.user_withdraw_gotoCS_bottom. The next three fields use the
   * same pattern, with a _2 suffix or a container suffix.
   */
  @NonNull
  public final TextView userWithdrawGotoCSBottom;

  @NonNull
  public final TextView userWithdrawGotoCSBottom2;

  @NonNull
  public final LinearLayout userWithdrawGotoCSContainer;

  @NonNull
  public final LinearLayout userWithdrawGotoCSContainer2;

  /**
   * Holds a ViewholderWaterWagerBinding over the included view, not the view itself, like
   * keyboardCoverContainer.
   */
  @NonNull
  public final ViewholderWaterWagerBinding waterContainer;

  /**
   * Found under R.id.withdrawActivity_Email_Phone_Verification_Reminder_textview. That id mixes
   * capital letters and underscores, so it differs in form from this field name.
   */
  @NonNull
  public final TextView withdrawActivityEmailPhoneVerificationReminderTextview;

  @NonNull
  public final AppCompatEditText withdrawAmountEditText;

  @NonNull
  public final AppCompatImageView withdrawBankCardImage;

  @NonNull
  public final TextView withdrawBankCardLabel;

  @NonNull
  public final TextView withdrawBankCardName;

  /**
   * A CustomCollapsibleWheelView, while withdrawBankSelector below is a
   * CustomCollapsibleWheelView2. These are different classes, so the two fields cannot be swapped
   * in calling code.
   */
  @NonNull
  public final CustomCollapsibleWheelView withdrawBankCardSelector;

  @NonNull
  public final CustomCollapsibleWheelView2 withdrawBankSelector;

  @NonNull
  public final AppCompatImageView withdrawCreateBankInfoBImg;

  @NonNull
  public final AppCompatTextView withdrawCreateBankInfoBName;

  @NonNull
  public final LinearLayout withdrawCreateBankInfoContent;

  @NonNull
  public final LinearLayout withdrawCreateBankInfoContentAddress;

  @NonNull
  public final TextView withdrawMainBalance;

  @NonNull
  public final AppCompatImageView withdrawMainBalanceImage;

  @NonNull
  public final TextView withdrawMainBalanceTitle;

  @NonNull
  public final TextView withdrawNewCryptoSelectWallet;

  @NonNull
  public final LinearLayout withdrawOnProcessingContainer;

  @NonNull
  public final LinearLayout withdrawPasswordContainer;

  @NonNull
  public final TextView withdrawProcessingMessageRow1;

  @NonNull
  public final TextView withdrawProcessingMessageRow2;

  @NonNull
  public final RecyclerView withdrawRecyclerView;

  @NonNull
  public final LinearLayout withdrawRecyclerViewContent;

  @NonNull
  public final AppCompatImageView withdrawRefreshBalanceButton;

  @NonNull
  public final LinearLayout withdrawSelectBankCardContainer;

  @NonNull
  public final RecyclerView withdrawSelectionList;

  /**
   * Distinct from withdrawalSubmitButton further down, which comes from
   * R.id.withdrawal_submit_button. The two names differ only by "al", but they refer to separate
   * views.
   */
  @NonNull
  public final LinearLayout withdrawSubmitButton;

  @NonNull
  public final TextView withdrawTitle;

  @NonNull
  public final AppCompatEditText withdrawWdPasswordEditText;

  /**
   * Found under R.id.withdrawal_actual_amount, while the withdrawalActualAmountLayout field that
   * follows uses a camelCase id. The underscored form must be used when searching the layout for
   * this one.
   */
  @NonNull
  public final TextView withdrawalActualAmount;

  @NonNull
  public final LinearLayout withdrawalActualAmountLayout;

  @NonNull
  public final LinearLayout withdrawalAmountContainer;

  /**
   * A ScrollView accepts only one direct child, so any content added inside it has to go into that
   * child, not beside it.
   */
  @NonNull
  public final ScrollView withdrawalContainer;

  @NonNull
  public final TextView withdrawalFeeTextView;

  @NonNull
  public final LinearLayout withdrawalInnerContainer;

  @NonNull
  public final TextView withdrawalLimitTextView;

  @NonNull
  public final TextView withdrawalOneClickRecyclingButton;

  @NonNull
  public final AppCompatImageView withdrawalProcessingImage;

  @NonNull
  public final LinearLayout withdrawalSubmitButton;

  /**
   * Private, so within this class bind is the only way to get an instance. Many parameters share a
   * type (LinearLayout, TextView), so two same-typed arguments swapped in bind's call would still
   * compile but would wire each field to the wrong view. Parameter order must match that call
   * exactly.
   */
  private ActivityWithdrawBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutForWater, @NonNull AppCompatEditText accountNameEditText,
      @NonNull LinearLayout addBankCardButtonContainer, @NonNull LinearLayout addBankCardContainer,
      @NonNull TextView addTransactionSubmitButton, @NonNull LinearLayout bankAddressContainer,
      @NonNull AppCompatEditText bankAddressEditText,
      @NonNull LinearLayout bankAddressSubmitButton, @NonNull LinearLayout bankContainer,
      @NonNull LinearLayout bankNoContainer, @NonNull AppCompatEditText bankNumberEditText,
      @NonNull CollapsibleBankList collapsibleBankList,
      @NonNull CollapsibleQpWallet collapsibleQpWallet,
      @NonNull RelativeLayout cryptoConversion, @NonNull TextView cryptoReminder1,
      @NonNull TextView cryptoReminder2, @NonNull TextView cryptoReminder3,
      @NonNull ViewKeyboardcoverBinding keyboardCoverContainer,
      @NonNull AppCompatTextView lblPhoneCountry, @NonNull LinearLayout llWithdrawAmount,
      @NonNull ProgressBar mainAccountLoadingBar, @NonNull TextView moneyCurrencyActualAmountTv,
      @NonNull TextView moneyCurrencyTv, @NonNull LinearLayout nameContainer,
      @NonNull RelativeLayout otherWithdrawContentLayout,
      @NonNull CustomSpinner phoneCountrySpinner, @NonNull AppCompatEditText phoneNumberEditText,
      @NonNull LinearLayout phoneVerificationContainer,
      @NonNull AppCompatTextView phoneVerifyCodeButton,
      @NonNull AppCompatEditText phoneVerifyCodeEditText,
      @NonNull AppCompatEditText qpAccountEditText, @NonNull Group qpAccountGroup,
      @NonNull AppCompatTextView qpAccountLabel, @NonNull AppCompatTextView quickPay,
      @NonNull ConstraintLayout quickPayContainer, @NonNull AppCompatTextView quickPayLabel,
      @NonNull LinearLayout recyclerViewSubmitButton,
      @NonNull LinearLayout requiredRealNameBlockContainer,
      @NonNull RecyclerView rvWithdrawalAmount, @NonNull LinearLayout stepOne,
      @NonNull LinearLayout stepOneNameContainer, @NonNull AppCompatEditText stepOneNameEditText,
      @NonNull LinearLayout stepOneSubmitButton, @NonNull LinearLayout stepZero,
      @NonNull LinearLayout stepZeroSubmitButton, @NonNull LinearLayout submitContainer,
      @NonNull TextView textViewCustomerSupport, @NonNull LinearLayout textViewMore,
      @NonNull AppCompatTextView textViewTitle, @NonNull LinearLayout topWithdrawContentLayout,
      @NonNull TextView tvChooseYourBank, @NonNull TextView userWithdrawGotoCSBottom,
      @NonNull TextView userWithdrawGotoCSBottom2,
      @NonNull LinearLayout userWithdrawGotoCSContainer,
      @NonNull LinearLayout userWithdrawGotoCSContainer2,
      @NonNull ViewholderWaterWagerBinding waterContainer,
      @NonNull TextView withdrawActivityEmailPhoneVerificationReminderTextview,
      @NonNull AppCompatEditText withdrawAmountEditText,
      @NonNull AppCompatImageView withdrawBankCardImage,
      @NonNull TextView withdrawBankCardLabel, @NonNull TextView withdrawBankCardName,
      @NonNull CustomCollapsibleWheelView withdrawBankCardSelector,
      @NonNull CustomCollapsibleWheelView2 withdrawBankSelector,
      @NonNull AppCompatImageView withdrawCreateBankInfoBImg,
      @NonNull AppCompatTextView withdrawCreateBankInfoBName,
      @NonNull LinearLayout withdrawCreateBankInfoContent,
      @NonNull LinearLayout withdrawCreateBankInfoContentAddress,
      @NonNull TextView withdrawMainBalance, @NonNull AppCompatImageView withdrawMainBalanceImage,
      @NonNull TextView withdrawMainBalanceTitle,
      @NonNull TextView withdrawNewCryptoSelectWallet,
      @NonNull LinearLayout withdrawOnProcessingContainer,
      @NonNull LinearLayout withdrawPasswordContainer,
      @NonNull TextView withdrawProcessingMessageRow1,
      @NonNull TextView withdrawProcessingMessageRow2,
      @NonNull RecyclerView withdrawRecyclerView,
      @NonNull LinearLayout withdrawRecyclerViewContent,
      @NonNull AppCompatImageView withdrawRefreshBalanceButton,
      @NonNull LinearLayout withdrawSelectBankCardContainer,
      @NonNull RecyclerView withdrawSelectionList, @NonNull LinearLayout withdrawSubmitButton,
      @NonNull TextView withdrawTitle, @NonNull AppCompatEditText withdrawWdPasswordEditText,
      @NonNull TextView withdrawalActualAmount, @NonNull LinearLayout withdrawalActualAmountLayout,
      @NonNull LinearLayout withdrawalAmountContainer, @NonNull ScrollView withdrawalContainer,
      @NonNull TextView withdrawalFeeTextView, @NonNull LinearLayout withdrawalInnerContainer,
      @NonNull TextView withdrawalLimitTextView,
      @NonNull TextView withdrawalOneClickRecyclingButton,
      @NonNull AppCompatImageView withdrawalProcessingImage,
      @NonNull LinearLayout withdrawalSubmitButton) {
    // Each parameter is stored in the field of the same name with no checks. Non-null values are
    // guaranteed only because bind returns early on any null.
    this.rootView = rootView;
    this.LinearLayoutForWater = LinearLayoutForWater;
    this.accountNameEditText = accountNameEditText;
    this.addBankCardButtonContainer = addBankCardButtonContainer;
    this.addBankCardContainer = addBankCardContainer;
    this.addTransactionSubmitButton = addTransactionSubmitButton;
    this.bankAddressContainer = bankAddressContainer;
    this.bankAddressEditText = bankAddressEditText;
    this.bankAddressSubmitButton = bankAddressSubmitButton;
    this.bankContainer = bankContainer;
    this.bankNoContainer = bankNoContainer;
    this.bankNumberEditText = bankNumberEditText;
    this.collapsibleBankList = collapsibleBankList;
    this.collapsibleQpWallet = collapsibleQpWallet;
    this.cryptoConversion = cryptoConversion;
    this.cryptoReminder1 = cryptoReminder1;
    this.cryptoReminder2 = cryptoReminder2;
    this.cryptoReminder3 = cryptoReminder3;
    this.keyboardCoverContainer = keyboardCoverContainer;
    this.lblPhoneCountry = lblPhoneCountry;
    this.llWithdrawAmount = llWithdrawAmount;
    this.mainAccountLoadingBar = mainAccountLoadingBar;
    this.moneyCurrencyActualAmountTv = moneyCurrencyActualAmountTv;
    this.moneyCurrencyTv = moneyCurrencyTv;
    this.nameContainer = nameContainer;
    this.otherWithdrawContentLayout = otherWithdrawContentLayout;
    this.phoneCountrySpinner = phoneCountrySpinner;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneVerificationContainer = phoneVerificationContainer;
    this.phoneVerifyCodeButton = phoneVerifyCodeButton;
    this.phoneVerifyCodeEditText = phoneVerifyCodeEditText;
    this.qpAccountEditText = qpAccountEditText;
    this.qpAccountGroup = qpAccountGroup;
    this.qpAccountLabel = qpAccountLabel;
    this.quickPay = quickPay;
    this.quickPayContainer = quickPayContainer;
    this.quickPayLabel = quickPayLabel;
    this.recyclerViewSubmitButton = recyclerViewSubmitButton;
    this.requiredRealNameBlockContainer = requiredRealNameBlockContainer;
    this.rvWithdrawalAmount = rvWithdrawalAmount;
    this.stepOne = stepOne;
    this.stepOneNameContainer = stepOneNameContainer;
    this.stepOneNameEditText = stepOneNameEditText;
    this.stepOneSubmitButton = stepOneSubmitButton;
    this.stepZero = stepZero;
    this.stepZeroSubmitButton = stepZeroSubmitButton;
    this.submitContainer = submitContainer;
    this.textViewCustomerSupport = textViewCustomerSupport;
    this.textViewMore = textViewMore;
    this.textViewTitle = textViewTitle;
    this.topWithdrawContentLayout = topWithdrawContentLayout;
    this.tvChooseYourBank = tvChooseYourBank;
    this.userWithdrawGotoCSBottom = userWithdrawGotoCSBottom;
    this.userWithdrawGotoCSBottom2 = userWithdrawGotoCSBottom2;
    this.userWithdrawGotoCSContainer = userWithdrawGotoCSContainer;
    this.userWithdrawGotoCSContainer2 = userWithdrawGotoCSContainer2;
    this.waterContainer = waterContainer;
    this.withdrawActivityEmailPhoneVerificationReminderTextview = withdrawActivityEmailPhoneVerificationReminderTextview;
    this.withdrawAmountEditText = withdrawAmountEditText;
    this.withdrawBankCardImage = withdrawBankCardImage;
    this.withdrawBankCardLabel = withdrawBankCardLabel;
    this.withdrawBankCardName = withdrawBankCardName;
    this.withdrawBankCardSelector = withdrawBankCardSelector;
    this.withdrawBankSelector = withdrawBankSelector;
    this.withdrawCreateBankInfoBImg = withdrawCreateBankInfoBImg;
    this.withdrawCreateBankInfoBName = withdrawCreateBankInfoBName;
    this.withdrawCreateBankInfoContent = withdrawCreateBankInfoContent;
    this.withdrawCreateBankInfoContentAddress = withdrawCreateBankInfoContentAddress;
    this.withdrawMainBalance = withdrawMainBalance;
    this.withdrawMainBalanceImage = withdrawMainBalanceImage;
    this.withdrawMainBalanceTitle = withdrawMainBalanceTitle;
    this.withdrawNewCryptoSelectWallet = withdrawNewCryptoSelectWallet;
    this.withdrawOnProcessingContainer = withdrawOnProcessingContainer;
    this.withdrawPasswordContainer = withdrawPasswordContainer;
    this.withdrawProcessingMessageRow1 = withdrawProcessingMessageRow1;
    this.withdrawProcessingMessageRow2 = withdrawProcessingMessageRow2;
    this.withdrawRecyclerView = withdrawRecyclerView;
    this.withdrawRecyclerViewContent = withdrawRecyclerViewContent;
    this.withdrawRefreshBalanceButton = withdrawRefreshBalanceButton;
    this.withdrawSelectBankCardContainer = withdrawSelectBankCardContainer;
    this.withdrawSelectionList = withdrawSelectionList;
    this.withdrawSubmitButton = withdrawSubmitButton;
    this.withdrawTitle = withdrawTitle;
    this.withdrawWdPasswordEditText = withdrawWdPasswordEditText;
    this.withdrawalActualAmount = withdrawalActualAmount;
    this.withdrawalActualAmountLayout = withdrawalActualAmountLayout;
    this.withdrawalAmountContainer = withdrawalAmountContainer;
    this.withdrawalContainer = withdrawalContainer;
    this.withdrawalFeeTextView = withdrawalFeeTextView;
    this.withdrawalInnerContainer = withdrawalInnerContainer;
    this.withdrawalLimitTextView = withdrawalLimitTextView;
    this.withdrawalOneClickRecyclingButton = withdrawalOneClickRecyclingButton;
    this.withdrawalProcessingImage = withdrawalProcessingImage;
    this.withdrawalSubmitButton = withdrawalSubmitButton;
  }

  /**
   * Required by the ViewBinding interface. It returns the same RelativeLayout that was passed to
   * bind, not a copy and not a parent it was attached to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from for the root's
   * layout_ attributes. The returned tree is not attached anywhere, and the caller must place the
   * root itself.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent for layout params and decide separately whether the new root is
   * added to it.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. With attaching on,
    // inflate returns the parent instead of the layout root, and bind needs the layout root.
    // Passing the parent still lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root stays added to the parent even
    // though no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids under a RelativeLayout root, not only one built by
   * inflate. If rootView is not a ViewGroup, findChildViewById finds nothing, and the first lookup
   * fails with R.id.LinearLayoutForWater named.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    LinearLayout LinearLayoutForWater;
    AppCompatEditText accountNameEditText;
    LinearLayout addBankCardButtonContainer;
    LinearLayout addBankCardContainer;
    TextView addTransactionSubmitButton;
    LinearLayout bankAddressContainer;
    AppCompatEditText bankAddressEditText;
    LinearLayout bankAddressSubmitButton;
    LinearLayout bankContainer;
    LinearLayout bankNoContainer;
    AppCompatEditText bankNumberEditText;
    CollapsibleBankList collapsibleBankList;
    CollapsibleQpWallet collapsibleQpWallet;
    RelativeLayout cryptoConversion;
    TextView cryptoReminder1;
    TextView cryptoReminder2;
    TextView cryptoReminder3;
    View keyboardCoverContainer;
    // Holds the id of the lookup in progress. After a break it still holds the id that came back
    // null, and the code after the block reads that value to build the error message.
    int id;
    // Every failed check breaks out of this labelled block to the throw at its end. The successful
    // path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.LinearLayoutForWater;
      // findChildViewById searches the children of rootView, each one depth-first, but never
      // rootView itself, and returns null when nothing matches. If an id appears twice, the first
      // match in child order wins. The result is cast to the variable's type, so a view of another
      // class under this id throws a ClassCastException here instead of returning null.
      LinearLayoutForWater = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutForWater == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first null. If several views are missing,
      // only the earliest one in this sequence is reported.
      id = R.id.accountNameEditText;
      accountNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEditText == null) {
        break missingId;
      }

      id = R.id.addBankCardButtonContainer;
      addBankCardButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardButtonContainer == null) {
        break missingId;
      }

      id = R.id.addBankCardContainer;
      addBankCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardContainer == null) {
        break missingId;
      }

      id = R.id.addTransactionSubmitButton;
      addTransactionSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (addTransactionSubmitButton == null) {
        break missingId;
      }

      id = R.id.bankAddressContainer;
      bankAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressContainer == null) {
        break missingId;
      }

      id = R.id.bankAddressEditText;
      bankAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressEditText == null) {
        break missingId;
      }

      id = R.id.bankAddressSubmitButton;
      bankAddressSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressSubmitButton == null) {
        break missingId;
      }

      id = R.id.bankContainer;
      bankContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankContainer == null) {
        break missingId;
      }

      id = R.id.bankNoContainer;
      bankNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankNoContainer == null) {
        break missingId;
      }

      id = R.id.bankNumberEditText;
      bankNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankNumberEditText == null) {
        break missingId;
      }

      id = R.id.collapsibleBankList;
      collapsibleBankList = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleBankList == null) {
        break missingId;
      }

      id = R.id.collapsibleQpWallet;
      collapsibleQpWallet = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleQpWallet == null) {
        break missingId;
      }

      id = R.id.cryptoConversion;
      cryptoConversion = ViewBindings.findChildViewById(rootView, id);
      if (cryptoConversion == null) {
        break missingId;
      }

      // The id is the underscored crypto_reminder_1, while the local and the field use the
      // camelCase cryptoReminder1.
      id = R.id.crypto_reminder_1;
      cryptoReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoReminder1 == null) {
        break missingId;
      }

      id = R.id.crypto_reminder_2;
      cryptoReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoReminder2 == null) {
        break missingId;
      }

      id = R.id.crypto_reminder_3;
      cryptoReminder3 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoReminder3 == null) {
        break missingId;
      }

      // Found as a plain View because it is only used as the root for the nested binding below,
      // never stored as a view here.
      id = R.id.keyboardCoverContainer;
      keyboardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCoverContainer == null) {
        break missingId;
      }
      // Builds the nested binding from the view just found. Anything this call throws propagates
      // straight out of bind and does not go through the missingId handling below.
      ViewKeyboardcoverBinding binding_keyboardCoverContainer = ViewKeyboardcoverBinding.bind(keyboardCoverContainer);

      // From here on, each local is declared at its lookup. That is enough because each one is
      // read only by the constructor call at the end of this same block.
      id = R.id.lblPhoneCountry;
      AppCompatTextView lblPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblPhoneCountry == null) {
        break missingId;
      }

      id = R.id.llWithdrawAmount;
      LinearLayout llWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.mainAccountLoadingBar;
      ProgressBar mainAccountLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountLoadingBar == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyActualAmountTv;
      TextView moneyCurrencyActualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyActualAmountTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyTv;
      TextView moneyCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyTv == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.otherWithdrawContentLayout;
      RelativeLayout otherWithdrawContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherWithdrawContentLayout == null) {
        break missingId;
      }

      id = R.id.phoneCountrySpinner;
      CustomSpinner phoneCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneCountrySpinner == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      AppCompatEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneVerificationContainer;
      LinearLayout phoneVerificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationContainer == null) {
        break missingId;
      }

      id = R.id.phoneVerifyCodeButton;
      AppCompatTextView phoneVerifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeButton == null) {
        break missingId;
      }

      id = R.id.phoneVerifyCodeEditText;
      AppCompatEditText phoneVerifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeEditText == null) {
        break missingId;
      }

      id = R.id.qpAccountEditText;
      AppCompatEditText qpAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (qpAccountEditText == null) {
        break missingId;
      }

      // A Group is a View subclass in ConstraintLayout, so it is found by the same lookup as
      // ordinary views, even though it draws nothing itself.
      id = R.id.qpAccountGroup;
      Group qpAccountGroup = ViewBindings.findChildViewById(rootView, id);
      if (qpAccountGroup == null) {
        break missingId;
      }

      id = R.id.qpAccountLabel;
      AppCompatTextView qpAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (qpAccountLabel == null) {
        break missingId;
      }

      id = R.id.quickPay;
      AppCompatTextView quickPay = ViewBindings.findChildViewById(rootView, id);
      if (quickPay == null) {
        break missingId;
      }

      id = R.id.quickPayContainer;
      ConstraintLayout quickPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickPayContainer == null) {
        break missingId;
      }

      id = R.id.quickPayLabel;
      AppCompatTextView quickPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickPayLabel == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubmitButton;
      LinearLayout recyclerViewSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubmitButton == null) {
        break missingId;
      }

      id = R.id.requiredRealNameBlockContainer;
      LinearLayout requiredRealNameBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (requiredRealNameBlockContainer == null) {
        break missingId;
      }

      id = R.id.rvWithdrawalAmount;
      // Stored without any adapter or layout manager. A RecyclerView shows no items until one of
      // each is set on it elsewhere.
      RecyclerView rvWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.stepOne;
      LinearLayout stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }

      id = R.id.stepOneNameContainer;
      LinearLayout stepOneNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepOneNameContainer == null) {
        break missingId;
      }

      id = R.id.stepOneNameEditText;
      AppCompatEditText stepOneNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneNameEditText == null) {
        break missingId;
      }

      id = R.id.stepOneSubmitButton;
      LinearLayout stepOneSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (stepOneSubmitButton == null) {
        break missingId;
      }

      id = R.id.stepZero;
      LinearLayout stepZero = ViewBindings.findChildViewById(rootView, id);
      if (stepZero == null) {
        break missingId;
      }

      id = R.id.stepZeroSubmitButton;
      LinearLayout stepZeroSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (stepZeroSubmitButton == null) {
        break missingId;
      }

      id = R.id.submitContainer;
      LinearLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.textViewCustomerSupport;
      TextView textViewCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerSupport == null) {
        break missingId;
      }

      // Requires a LinearLayout under R.id.textViewMore, as the field's type demands, even though
      // its name suggests a TextView.
      id = R.id.textViewMore;
      LinearLayout textViewMore = ViewBindings.findChildViewById(rootView, id);
      if (textViewMore == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.topWithdrawContentLayout;
      LinearLayout topWithdrawContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topWithdrawContentLayout == null) {
        break missingId;
      }

      id = R.id.tvChooseYourBank;
      TextView tvChooseYourBank = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseYourBank == null) {
        break missingId;
      }

      // From here to the container with the _2 suffix, the ids mix lowercase, underscores and the
      // capitals "CS". Their field names are the camelCase forms, for example
      // userWithdrawGotoCSBottom2 for user_withdraw_gotoCS_bottom_2.
      id = R.id.user_withdraw_gotoCS_bottom;
      TextView userWithdrawGotoCSBottom = ViewBindings.findChildViewById(rootView, id);
      if (userWithdrawGotoCSBottom == null) {
        break missingId;
      }

      id = R.id.user_withdraw_gotoCS_bottom_2;
      TextView userWithdrawGotoCSBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (userWithdrawGotoCSBottom2 == null) {
        break missingId;
      }

      id = R.id.user_withdraw_gotoCS_container;
      LinearLayout userWithdrawGotoCSContainer = ViewBindings.findChildViewById(rootView, id);
      if (userWithdrawGotoCSContainer == null) {
        break missingId;
      }

      id = R.id.user_withdraw_gotoCS_container_2;
      LinearLayout userWithdrawGotoCSContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (userWithdrawGotoCSContainer2 == null) {
        break missingId;
      }

      id = R.id.waterContainer;
      // Like keyboardCoverContainer, this is kept as a plain View only long enough to build the
      // nested binding on the next line.
      View waterContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterContainer == null) {
        break missingId;
      }
      // An exception from this nested bind also escapes directly, not through the missingId path.
      // The stored field is the binding, not the view.
      ViewholderWaterWagerBinding binding_waterContainer = ViewholderWaterWagerBinding.bind(waterContainer);

      id = R.id.withdrawActivity_Email_Phone_Verification_Reminder_textview;
      TextView withdrawActivityEmailPhoneVerificationReminderTextview = ViewBindings.findChildViewById(rootView, id);
      if (withdrawActivityEmailPhoneVerificationReminderTextview == null) {
        break missingId;
      }

      id = R.id.withdrawAmountEditText;
      AppCompatEditText withdrawAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountEditText == null) {
        break missingId;
      }

      id = R.id.withdrawBankCardImage;
      AppCompatImageView withdrawBankCardImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankCardImage == null) {
        break missingId;
      }

      id = R.id.withdrawBankCardLabel;
      TextView withdrawBankCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankCardLabel == null) {
        break missingId;
      }

      id = R.id.withdrawBankCardName;
      TextView withdrawBankCardName = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankCardName == null) {
        break missingId;
      }

      id = R.id.withdrawBankCardSelector;
      // The assignment casts to CustomCollapsibleWheelView. If R.id.withdrawBankCardSelector were
      // a CustomCollapsibleWheelView2 in the layout, this would throw a ClassCastException, and
      // the same holds in reverse for the next lookup.
      CustomCollapsibleWheelView withdrawBankCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankCardSelector == null) {
        break missingId;
      }

      id = R.id.withdrawBankSelector;
      CustomCollapsibleWheelView2 withdrawBankSelector = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankSelector == null) {
        break missingId;
      }

      id = R.id.withdrawCreateBankInfoBImg;
      AppCompatImageView withdrawCreateBankInfoBImg = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCreateBankInfoBImg == null) {
        break missingId;
      }

      id = R.id.withdrawCreateBankInfoBName;
      AppCompatTextView withdrawCreateBankInfoBName = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCreateBankInfoBName == null) {
        break missingId;
      }

      id = R.id.withdrawCreateBankInfoContent;
      LinearLayout withdrawCreateBankInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCreateBankInfoContent == null) {
        break missingId;
      }

      id = R.id.withdrawCreateBankInfoContentAddress;
      LinearLayout withdrawCreateBankInfoContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCreateBankInfoContentAddress == null) {
        break missingId;
      }

      id = R.id.withdrawMainBalance;
      TextView withdrawMainBalance = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMainBalance == null) {
        break missingId;
      }

      id = R.id.withdrawMainBalanceImage;
      AppCompatImageView withdrawMainBalanceImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMainBalanceImage == null) {
        break missingId;
      }

      id = R.id.withdrawMainBalanceTitle;
      TextView withdrawMainBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMainBalanceTitle == null) {
        break missingId;
      }

      id = R.id.withdrawNewCryptoSelectWallet;
      TextView withdrawNewCryptoSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (withdrawNewCryptoSelectWallet == null) {
        break missingId;
      }

      id = R.id.withdrawOnProcessingContainer;
      LinearLayout withdrawOnProcessingContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawOnProcessingContainer == null) {
        break missingId;
      }

      id = R.id.withdrawPasswordContainer;
      LinearLayout withdrawPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPasswordContainer == null) {
        break missingId;
      }

      id = R.id.withdrawProcessingMessageRow1;
      TextView withdrawProcessingMessageRow1 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawProcessingMessageRow1 == null) {
        break missingId;
      }

      id = R.id.withdrawProcessingMessageRow2;
      TextView withdrawProcessingMessageRow2 = ViewBindings.findChildViewById(rootView, id);
      if (withdrawProcessingMessageRow2 == null) {
        break missingId;
      }

      id = R.id.withdrawRecyclerView;
      RecyclerView withdrawRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecyclerView == null) {
        break missingId;
      }

      id = R.id.withdrawRecyclerViewContent;
      LinearLayout withdrawRecyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecyclerViewContent == null) {
        break missingId;
      }

      id = R.id.withdrawRefreshBalanceButton;
      AppCompatImageView withdrawRefreshBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRefreshBalanceButton == null) {
        break missingId;
      }

      id = R.id.withdrawSelectBankCardContainer;
      LinearLayout withdrawSelectBankCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSelectBankCardContainer == null) {
        break missingId;
      }

      id = R.id.withdrawSelectionList;
      RecyclerView withdrawSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSelectionList == null) {
        break missingId;
      }

      // This is R.id.withdrawSubmitButton. The similar R.id.withdrawal_submit_button is looked up
      // last and stored in a different field.
      id = R.id.withdrawSubmitButton;
      LinearLayout withdrawSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSubmitButton == null) {
        break missingId;
      }

      id = R.id.withdrawTitle;
      TextView withdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTitle == null) {
        break missingId;
      }

      id = R.id.withdrawWdPasswordEditText;
      AppCompatEditText withdrawWdPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawWdPasswordEditText == null) {
        break missingId;
      }

      // Underscored id, unlike the camelCase withdrawalActualAmountLayout looked up just after it.
      id = R.id.withdrawal_actual_amount;
      TextView withdrawalActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalActualAmount == null) {
        break missingId;
      }

      id = R.id.withdrawalActualAmountLayout;
      LinearLayout withdrawalActualAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalActualAmountLayout == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_container;
      LinearLayout withdrawalAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalContainer;
      // Requires a ScrollView. A NestedScrollView is not a subclass of ScrollView, so swapping one
      // in under this id would fail the cast.
      ScrollView withdrawalContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalFeeTextView;
      TextView withdrawalFeeTextView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalFeeTextView == null) {
        break missingId;
      }

      id = R.id.withdrawalInnerContainer;
      LinearLayout withdrawalInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalInnerContainer == null) {
        break missingId;
      }

      id = R.id.withdrawalLimitTextView;
      TextView withdrawalLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLimitTextView == null) {
        break missingId;
      }

      id = R.id.withdrawalOneClickRecyclingButton;
      TextView withdrawalOneClickRecyclingButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalOneClickRecyclingButton == null) {
        break missingId;
      }

      id = R.id.withdrawalProcessingImage;
      AppCompatImageView withdrawalProcessingImage = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalProcessingImage == null) {
        break missingId;
      }

      id = R.id.withdrawal_submit_button;
      LinearLayout withdrawalSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalSubmitButton == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The two nested bindings are passed in
      // place of their views, and the argument order must match the constructor's parameter list
      // one for one.
      return new ActivityWithdrawBinding((RelativeLayout) rootView, LinearLayoutForWater,
          accountNameEditText, addBankCardButtonContainer, addBankCardContainer,
          addTransactionSubmitButton, bankAddressContainer, bankAddressEditText,
          bankAddressSubmitButton, bankContainer, bankNoContainer, bankNumberEditText,
          collapsibleBankList, collapsibleQpWallet, cryptoConversion, cryptoReminder1,
          cryptoReminder2, cryptoReminder3, binding_keyboardCoverContainer, lblPhoneCountry,
          llWithdrawAmount, mainAccountLoadingBar, moneyCurrencyActualAmountTv, moneyCurrencyTv,
          nameContainer, otherWithdrawContentLayout, phoneCountrySpinner, phoneNumberEditText,
          phoneVerificationContainer, phoneVerifyCodeButton, phoneVerifyCodeEditText,
          qpAccountEditText, qpAccountGroup, qpAccountLabel, quickPay, quickPayContainer,
          quickPayLabel, recyclerViewSubmitButton, requiredRealNameBlockContainer, rvWithdrawalAmount,
          stepOne, stepOneNameContainer, stepOneNameEditText, stepOneSubmitButton, stepZero,
          stepZeroSubmitButton, submitContainer, textViewCustomerSupport, textViewMore,
          textViewTitle, topWithdrawContentLayout, tvChooseYourBank, userWithdrawGotoCSBottom,
          userWithdrawGotoCSBottom2, userWithdrawGotoCSContainer, userWithdrawGotoCSContainer2,
          binding_waterContainer, withdrawActivityEmailPhoneVerificationReminderTextview,
          withdrawAmountEditText, withdrawBankCardImage, withdrawBankCardLabel,
          withdrawBankCardName, withdrawBankCardSelector, withdrawBankSelector,
          withdrawCreateBankInfoBImg, withdrawCreateBankInfoBName, withdrawCreateBankInfoContent,
          withdrawCreateBankInfoContentAddress, withdrawMainBalance, withdrawMainBalanceImage,
          withdrawMainBalanceTitle, withdrawNewCryptoSelectWallet, withdrawOnProcessingContainer,
          withdrawPasswordContainer, withdrawProcessingMessageRow1, withdrawProcessingMessageRow2,
          withdrawRecyclerView, withdrawRecyclerViewContent, withdrawRefreshBalanceButton,
          withdrawSelectBankCardContainer, withdrawSelectionList, withdrawSubmitButton,
          withdrawTitle, withdrawWdPasswordEditText, withdrawalActualAmount,
          withdrawalActualAmountLayout, withdrawalAmountContainer, withdrawalContainer,
          withdrawalFeeTextView, withdrawalInnerContainer, withdrawalLimitTextView,
          withdrawalOneClickRecyclingButton, withdrawalProcessingImage, withdrawalSubmitButton);
    }
    // Reached only through a break. For example, if both stepOne and withdrawTitle were absent,
    // stepOne is checked earlier in the sequence, so id holds R.id.stepOne and that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form "com.obraro.obraro:id/stepOne", so the
    // missing layout entry can be found without decoding the integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
