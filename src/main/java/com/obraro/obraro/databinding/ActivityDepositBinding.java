/*
 * Holds typed, final references to the views of the activity_deposit layout, so callers can reach
 * them without their own lookups. Control enters through one of the two inflate methods, which
 * build the view tree, or directly through bind when a tree already exists. Both paths end in
 * bind, which looks up each required child by resource id in a fixed order and then passes every
 * reference to the private constructor in one call. Three children are wrapped in their own
 * binding classes instead of being stored as views. Once built, an instance only hands out
 * references; it keeps no other state and does no further lookups.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsibleList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;

/**
 * Silences every compiler warning for the whole class, so any new warning caused by a change here
 * will not show up in the build output.
 */
@SuppressWarnings("all")
public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the very view that was given to bind, cast to
   * RelativeLayout, and it is the same object as the public parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout USDTDepositAmountContainer;

  /**
   * Field names mostly follow the layout ids, with snake_case turned into camelCase; the declared
   * type is the class that bind expects to find at that id. Every field is final, but the views it
   * points to stay mutable, and holding this binding keeps the whole view tree reachable.
   */
  @NonNull
  public final TextView accountAddressClipper;

  /**
   * Filled from R.id.accountAddressClipper_Extra. The underscore and capital in the id disappear
   * from the field name, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final TextView accountAddressClipperExtra;

  @NonNull
  public final TextView accountNameClipper;

  @NonNull
  public final TextView accountNameClipperExtra;

  @NonNull
  public final TextView accountNumberClipper;

  @NonNull
  public final TextView accountNumberClipperExtra;

  /**
   * Comes from R.id.atm_account. The similar-looking atmAccount1, atmAccountExtra and
   * atmAccountLayout each come from their own distinct ids, not from this one.
   */
  @NonNull
  public final TextView atmAccount;

  /**
   * Comes from R.id.atm_account_1, so the trailing 1 mirrors the id itself. It is a separate view
   * from atmAccount.
   */
  @NonNull
  public final TextView atmAccount1;

  @NonNull
  public final TextView atmAccount1Copy;

  @NonNull
  public final LinearLayout atmAccount1Layout;

  @NonNull
  public final TextView atmAccount1Title;

  @NonNull
  public final TextView atmAccountExtra;

  @NonNull
  public final LinearLayout atmAccountLayout;

  @NonNull
  public final TextView atmAddress;

  @NonNull
  public final TextView atmAddressExtra;

  @NonNull
  public final TextView atmAddressTitle;

  @NonNull
  public final TextView atmDepositActualAmount;

  @NonNull
  public final LinearLayout atmDepositActualAmountLayout;

  @NonNull
  public final TextView atmDepositActualAmountText;

  /**
   * Typed as AppCompatEditText, so the view at R.id.atm_deposit_amount must be that class or a
   * subclass. A plain EditText there would fail the implicit cast in bind with ClassCastException,
   * not with the missing-view exception.
   */
  @NonNull
  public final AppCompatEditText atmDepositAmount;

  @NonNull
  public final LinearLayout atmDepositDetails;

  @NonNull
  public final AppCompatEditText atmDepositorName;

  @NonNull
  public final LinearLayout atmDepositorNameContainer;

  @NonNull
  public final TextView atmDepositorNameText;

  @NonNull
  public final TextView atmFeremark;

  @NonNull
  public final TextView atmFeremarkClipper;

  @NonNull
  public final TextView atmFeremarkClipperExtra;

  @NonNull
  public final LinearLayout atmFeremarkContainer;

  @NonNull
  public final TextView atmFeremarkExtra;

  @NonNull
  public final LinearLayout atmFeremarkExtraContainer;

  @NonNull
  public final TextView atmFeremarkTitle;

  @NonNull
  public final TextView atmName;

  @NonNull
  public final TextView atmNameExtra;

  @NonNull
  public final TextView atmNameTitle;

  @NonNull
  public final LinearLayout atmPaymentAttachmentContainer;

  @NonNull
  public final LinearLayout atmPaymentQrContainer;

  @NonNull
  public final AppCompatImageView atmPaymentQrImageView;

  @NonNull
  public final TextView atmQrText;

  /**
   * Only the RecyclerView reference is held. Nothing in this class sets an adapter or layout
   * manager on it, or on any other RecyclerView field.
   */
  @NonNull
  public final RecyclerView atmQuickAmountRV;

  @NonNull
  public final AppCompatEditText atmTransactionNote;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final AppCompatImageView attachmentPreviewImageView;

  /**
   * Comes from R.id.cardview_bg and is typed as CardView, so the layout must use that class or a
   * subclass at that id.
   */
  @NonNull
  public final CardView cardviewBg;

  /**
   * This and the next five fields are custom view classes. bind only checks that each is present
   * and of the declared class; it calls no method on them, so any setup they need happens
   * elsewhere.
   */
  @NonNull
  public final CollapsibleCustomList collapsibleCustomListSelector;

  @NonNull
  public final CollapsibleList collapsibleList;

  @NonNull
  public final CollapsiblePaymentBank collapsiblePaymentBankSelector;

  @NonNull
  public final CollapsiblePaymentGroup collapsiblePaymentGroupSelector;

  @NonNull
  public final CollapsiblePaymentList collapsiblePaymentListSelector;

  @NonNull
  public final CollapsibleRekeningBankList collapsibleRekeningBankListSelector;

  @NonNull
  public final TextView cryptoAddressClipper;

  @NonNull
  public final TextView cryptoAmountClipper;

  @NonNull
  public final TextView cryptoAtmAddress;

  @NonNull
  public final TextView cryptoAtmAmount;

  @NonNull
  public final TextView cryptoAtmAmountText;

  @NonNull
  public final LinearLayout cryptoAtmPaymentQrContainer;

  @NonNull
  public final AppCompatImageView cryptoAtmPaymentQrImageView;

  @NonNull
  public final TextView cryptoAttachmentName;

  @NonNull
  public final AppCompatImageView cryptoAttachmentPreviewImageView;

  @NonNull
  public final TextView cryptoFileChooserButton;

  @NonNull
  public final AppCompatImageView cryptoImage;

  @NonNull
  public final TextView cryptoName;

  /**
   * Comes from R.id.crypto_name, while cryptoName above comes from R.id.cryptoName. The two ids
   * differ only in style, so this field carries a 1 to stay distinct. Swapping the ids in the
   * layout would silently point code at the other TextView.
   */
  @NonNull
  public final TextView cryptoName1;

  @NonNull
  public final TextView cryptoNameText;

  @NonNull
  public final TextView cryptoQRText;

  @NonNull
  public final TextView cryptoReminder1;

  @NonNull
  public final TextView cryptoReminder2;

  /**
   * Unlike its neighbours cryptoText2 and cryptoText3, this is declared as AppCompatTextView. Its
   * layout view must therefore be that class, while the other two accept any TextView.
   */
  @NonNull
  public final AppCompatTextView cryptoText1;

  @NonNull
  public final TextView cryptoText2;

  @NonNull
  public final TextView cryptoText3;

  @NonNull
  public final TextView cryptoTradeCenter;

  @NonNull
  public final TextView cryptoTradeCenterClipper;

  @NonNull
  public final LinearLayout cryptoTradeCenterContainer;

  @NonNull
  public final LinearLayout cryptoTypeAttachmentContainer;

  /**
   * A custom date picker class, held as-is. bind neither configures it nor reads from it.
   */
  @NonNull
  public final CryptoCollapsibleDatePicker customCollapsibleDatePicker;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final TextView datePickerSelector;

  @NonNull
  public final TextView depositAmountNotice;

  @NonNull
  public final TextView depositAmountRemark;

  @NonNull
  public final RecyclerView depositAnnouncementRecyclerView;

  @NonNull
  public final LinearLayout depositAtmContainer;

  @NonNull
  public final LinearLayout depositAtmTransactionNoteContainer;

  /**
   * This, depositCryptoSecondPage and depositNewCryptoContainer are all NestedScrollView. The ids
   * must point at scroll views, not at the LinearLayouts that the other container fields use.
   */
  @NonNull
  public final NestedScrollView depositContainer;

  @NonNull
  public final LinearLayout depositCryptoContainer;

  @NonNull
  public final NestedScrollView depositCryptoSecondPage;

  @NonNull
  public final Button depositCryptoSubmitBtn;

  @NonNull
  public final TextView depositDescFooter;

  @NonNull
  public final TextView depositDescTextView;

  @NonNull
  public final LinearLayout depositExtraUserInfoContainer;

  @NonNull
  public final Button depositFailedButton;

  @NonNull
  public final LinearLayout depositMainContainer;

  @NonNull
  public final LinearLayout depositNewCryptoAgreement;

  @NonNull
  public final RecyclerView depositNewCryptoAgreementTypes;

  @NonNull
  public final NestedScrollView depositNewCryptoContainer;

  @NonNull
  public final TextView depositNewCryptoCopyAddress;

  @NonNull
  public final TextView depositNewCryptoCryptoAddress;

  @NonNull
  public final AppCompatImageView depositNewCryptoCryptoImage;

  @NonNull
  public final TextView depositNewCryptoCryptoName;

  @NonNull
  public final LinearLayout depositNewCryptoDescriptionContainer;

  @NonNull
  public final LinearLayout depositNewCryptoMainContainer;

  @NonNull
  public final LinearLayout depositNewCryptoQRContainer;

  @NonNull
  public final AppCompatImageView depositNewCryptoQRImage;

  @NonNull
  public final TextView depositNewCryptoReminder;

  @NonNull
  public final TextView depositNewCryptoSelectWallet;

  @NonNull
  public final TextView depositNewCryptoTitle;

  @NonNull
  public final TextView depositNewNormalSelectWallet;

  @NonNull
  public final LinearLayout depositOriginalUserInfoContainer;

  @NonNull
  public final AppCompatImageView depositPaymentListImage;

  @NonNull
  public final AppCompatTextView depositPaymentListName;

  @NonNull
  public final RecyclerView depositPaymentListRecycleView;

  @NonNull
  public final LinearLayout depositPaymentListRecycleViewSelector;

  @NonNull
  public final LinearLayout depositPaymentListSelector;

  /**
   * Declared as RelativeLayout, unlike most container fields, which are LinearLayout. Changing the
   * layout element's class requires changing this type as well.
   */
  @NonNull
  public final RelativeLayout depositPrepaidCardOption;

  @NonNull
  public final LinearLayout depositProcessingContainer;

  @NonNull
  public final AppCompatImageView depositProcessingImage;

  @NonNull
  public final TextView depositProcessingText;

  @NonNull
  public final TextView depositProcessingText2;

  @NonNull
  public final TextView depositRateHint;

  @NonNull
  public final RecyclerView depositRecyclerView;

  @NonNull
  public final TextView depositReminderBeforeNote;

  /**
   * Declared as ConstraintLayout, so the layout element at R.id.depositReminderContainer must be
   * that class.
   */
  @NonNull
  public final ConstraintLayout depositReminderContainer;

  @NonNull
  public final TextView depositReminderDetail0;

  @NonNull
  public final TextView depositReminderDetail1;

  @NonNull
  public final TextView depositReminderDetail2;

  @NonNull
  public final TextView depositReminderDetail3;

  @NonNull
  public final TextView depositReminderTitle;

  @NonNull
  public final LinearLayout depositSubContainer;

  @NonNull
  public final Button depositSubmitBtn;

  @NonNull
  public final Button depositSuccessButton;

  @NonNull
  public final AppCompatTextView depositThirdPartyName;

  @NonNull
  public final LinearLayout depositThirdPartySelector;

  @NonNull
  public final LinearLayout depositThirdPartySelectorContainer;

  @NonNull
  public final LinearLayout depositUSDTAgreementSelector;

  @NonNull
  public final RecyclerView depositUSDTAgreements;

  @NonNull
  public final RecyclerView depositUSDTTypes;

  @NonNull
  public final LinearLayout depositUSDTTypesSelector;

  /**
   * Declared as plain View, so any view class at R.id.dividerLine passes the type check in bind.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView fileChooserButton;

  @NonNull
  public final RecyclerView fixAmountList;

  /**
   * Holds a binding, not a view. bind finds the view at R.id.iclBobipay, hands it to this field's
   * binding class and keeps only the result, so the raw view is not stored in this class.
   */
  @NonNull
  public final IncludeDepositBobipayInfoBinding iclBobipay;

  @NonNull
  public final TextView moneyCurrencyATMTv;

  @NonNull
  public final TextView moneyCurrencyDepositActualAmountTv;

  @NonNull
  public final TextView moneyCurrencyPhoneDepositTv;

  @NonNull
  public final TextView moneyCurrencyThirdPartDepositTv;

  @NonNull
  public final TextView moneyCurrencyThirdPartyTv;

  @NonNull
  public final TextView moneyCurrencyTv;

  @NonNull
  public final TextView moneyCurrencyUSDTTv;

  @NonNull
  public final TextView offlineDepositContent;

  @NonNull
  public final LinearLayout offlineDepositLayout;

  @NonNull
  public final TextView offlineDepositTitle;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it is the same object that
   * getRoot returns. It has no link to the ViewGroup passed to inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final AppCompatImageView paymentImageAtm;

  @NonNull
  public final TextView paymentNameAtm;

  @NonNull
  public final TextView phoneAttachmentName;

  @NonNull
  public final AppCompatImageView phoneAttachmentPreviewImageView;

  @NonNull
  public final TextView phoneDepositActualAmount;

  @NonNull
  public final LinearLayout phoneDepositActualAmountLayout;

  @NonNull
  public final TextView phoneDepositActualAmountText;

  @NonNull
  public final AppCompatEditText phoneDepositAmount;

  @NonNull
  public final LinearLayout phoneDepositAmountContainer;

  @NonNull
  public final LinearLayout phoneDepositContainer;

  @NonNull
  public final LinearLayout phoneDepositDetails;

  @NonNull
  public final AppCompatImageView phoneDepositImage;

  @NonNull
  public final AppCompatTextView phoneDepositName;

  @NonNull
  public final AppCompatEditText phoneDepositNumber;

  @NonNull
  public final TextView phoneDepositNumberText;

  @NonNull
  public final LinearLayout phoneDepositRekeningSelector;

  @NonNull
  public final LinearLayout phoneDepositSelector;

  @NonNull
  public final TextView phoneDepositTextView;

  @NonNull
  public final TextView phoneFileChooserButton;

  @NonNull
  public final RecyclerView phoneFixAmountList;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberClipper;

  @NonNull
  public final LinearLayout phonePaymentGateway;

  @NonNull
  public final AppCompatTextView phoneRekeningName;

  @NonNull
  public final AppCompatEditText prepaidCardEditText;

  @NonNull
  public final TextView prepaidCardLabel;

  @NonNull
  public final TextView prepaidCardTitle;

  @NonNull
  public final LinearLayout processingButtonContainer;

  /**
   * Another nested binding. It is built from the view at R.id.progressBarContainer, and the view
   * itself is not kept as a field.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final LinearLayout rekeningBankLayout;

  @NonNull
  public final AppCompatTextView selectPaymentTypeTitle;

  @NonNull
  public final AppCompatEditText serialDepositNumber;

  @NonNull
  public final TextView serialDepositNumberText;

  @NonNull
  public final LinearLayout serialNumberLayout;

  @NonNull
  public final TextView textViewCryptoCustomerSupport;

  @NonNull
  public final TextView textViewCustomerSupport;

  @NonNull
  public final TextView textViewDownloadGoPay;

  @NonNull
  public final TextView textViewPennyDesc;

  @NonNull
  public final LinearLayout thirdPartyCryptoContainer;

  /**
   * Nested binding built from the view at R.id.thirdPartyCryptoLayout. Reach the inner views
   * through this binding, not through fields of this class.
   */
  @NonNull
  public final LayoutThirdPartyCryptoBinding thirdPartyCryptoLayout;

  @NonNull
  public final AppCompatTextView thirdPartyCryptoSelector;

  @NonNull
  public final LinearLayout thirdPartyCustomField;

  @NonNull
  public final TextView thirdPartyDepositActualAmount;

  @NonNull
  public final LinearLayout thirdPartyDepositActualAmountLayout;

  /**
   * Plain View, like dividerLine and understandCryptoLinkDivider, so any view class at its id is
   * accepted.
   */
  @NonNull
  public final View thirdPartyDepositActualAmountSeparator;

  @NonNull
  public final TextView thirdPartyDepositActualAmountText;

  @NonNull
  public final LinearLayout thirdPartyDepositAmountContainer;

  @NonNull
  public final AppCompatEditText thirdPartyDepositAmountEditText;

  /**
   * Comes from R.id.thirdPartyDepositAmount_Tips. Its container comes from
   * R.id.thirdPartyDepositAmount_Tips_Container; both lose their underscores in the field names.
   */
  @NonNull
  public final TextView thirdPartyDepositAmountTips;

  @NonNull
  public final LinearLayout thirdPartyDepositAmountTipsContainer;

  @NonNull
  public final LinearLayout thirdPartyDepositDetails;

  @NonNull
  public final LinearLayout thirdPartyDepositOption;

  @NonNull
  public final AppCompatEditText thirdPartyDepositorName;

  @NonNull
  public final LinearLayout thirdPartyDepositorNameContainer;

  @NonNull
  public final RecyclerView thirdPartyQuickAmountRV;

  /**
   * Comes from R.id.understand_crypto_link and is a ConstraintLayout. usdtUnderstandCryptoLink at
   * the end is a separate LinearLayout with a separate id.
   */
  @NonNull
  public final ConstraintLayout understandCryptoLink;

  @NonNull
  public final AppCompatImageView understandCryptoLinkArrow;

  @NonNull
  public final View understandCryptoLinkDivider;

  @NonNull
  public final TextView understandCryptoLinkLbl;

  @NonNull
  public final LinearLayout usdtDatePickerContainer;

  @NonNull
  public final TextView usdtDatePickerSelector;

  @NonNull
  public final AppCompatEditText usdtDepositAmount;

  @NonNull
  public final TextView usdtDepositAmountText;

  @NonNull
  public final LinearLayout usdtDepositDetails;

  @NonNull
  public final AppCompatEditText usdtDepositNote;

  @NonNull
  public final TextView usdtDepositNoteText;

  @NonNull
  public final LinearLayout usdtUnderstandCryptoLink;

  private ActivityDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout USDTDepositAmountContainer, @NonNull TextView accountAddressClipper,
      @NonNull TextView accountAddressClipperExtra, @NonNull TextView accountNameClipper,
      @NonNull TextView accountNameClipperExtra, @NonNull TextView accountNumberClipper,
      @NonNull TextView accountNumberClipperExtra, @NonNull TextView atmAccount,
      @NonNull TextView atmAccount1, @NonNull TextView atmAccount1Copy,
      @NonNull LinearLayout atmAccount1Layout, @NonNull TextView atmAccount1Title,
      @NonNull TextView atmAccountExtra, @NonNull LinearLayout atmAccountLayout,
      @NonNull TextView atmAddress, @NonNull TextView atmAddressExtra,
      @NonNull TextView atmAddressTitle, @NonNull TextView atmDepositActualAmount,
      @NonNull LinearLayout atmDepositActualAmountLayout,
      @NonNull TextView atmDepositActualAmountText, @NonNull AppCompatEditText atmDepositAmount,
      @NonNull LinearLayout atmDepositDetails, @NonNull AppCompatEditText atmDepositorName,
      @NonNull LinearLayout atmDepositorNameContainer, @NonNull TextView atmDepositorNameText,
      @NonNull TextView atmFeremark, @NonNull TextView atmFeremarkClipper,
      @NonNull TextView atmFeremarkClipperExtra, @NonNull LinearLayout atmFeremarkContainer,
      @NonNull TextView atmFeremarkExtra, @NonNull LinearLayout atmFeremarkExtraContainer,
      @NonNull TextView atmFeremarkTitle, @NonNull TextView atmName,
      @NonNull TextView atmNameExtra, @NonNull TextView atmNameTitle,
      @NonNull LinearLayout atmPaymentAttachmentContainer,
      @NonNull LinearLayout atmPaymentQrContainer,
      @NonNull AppCompatImageView atmPaymentQrImageView, @NonNull TextView atmQrText,
      @NonNull RecyclerView atmQuickAmountRV, @NonNull AppCompatEditText atmTransactionNote,
      @NonNull TextView attachmentName, @NonNull AppCompatImageView attachmentPreviewImageView,
      @NonNull CardView cardviewBg,
      @NonNull CollapsibleCustomList collapsibleCustomListSelector,
      @NonNull CollapsibleList collapsibleList,
      @NonNull CollapsiblePaymentBank collapsiblePaymentBankSelector,
      @NonNull CollapsiblePaymentGroup collapsiblePaymentGroupSelector,
      @NonNull CollapsiblePaymentList collapsiblePaymentListSelector,
      @NonNull CollapsibleRekeningBankList collapsibleRekeningBankListSelector,
      @NonNull TextView cryptoAddressClipper, @NonNull TextView cryptoAmountClipper,
      @NonNull TextView cryptoAtmAddress, @NonNull TextView cryptoAtmAmount,
      @NonNull TextView cryptoAtmAmountText,
      @NonNull LinearLayout cryptoAtmPaymentQrContainer,
      @NonNull AppCompatImageView cryptoAtmPaymentQrImageView,
      @NonNull TextView cryptoAttachmentName,
      @NonNull AppCompatImageView cryptoAttachmentPreviewImageView,
      @NonNull TextView cryptoFileChooserButton, @NonNull AppCompatImageView cryptoImage,
      @NonNull TextView cryptoName, @NonNull TextView cryptoName1,
      @NonNull TextView cryptoNameText, @NonNull TextView cryptoQRText,
      @NonNull TextView cryptoReminder1, @NonNull TextView cryptoReminder2,
      @NonNull AppCompatTextView cryptoText1, @NonNull TextView cryptoText2,
      @NonNull TextView cryptoText3, @NonNull TextView cryptoTradeCenter,
      @NonNull TextView cryptoTradeCenterClipper,
      @NonNull LinearLayout cryptoTradeCenterContainer,
      @NonNull LinearLayout cryptoTypeAttachmentContainer,
      @NonNull CryptoCollapsibleDatePicker customCollapsibleDatePicker,
      @NonNull LinearLayout datePickerContainer, @NonNull TextView datePickerSelector,
      @NonNull TextView depositAmountNotice, @NonNull TextView depositAmountRemark,
      @NonNull RecyclerView depositAnnouncementRecyclerView,
      @NonNull LinearLayout depositAtmContainer,
      @NonNull LinearLayout depositAtmTransactionNoteContainer,
      @NonNull NestedScrollView depositContainer,
      @NonNull LinearLayout depositCryptoContainer,
      @NonNull NestedScrollView depositCryptoSecondPage, @NonNull Button depositCryptoSubmitBtn,
      @NonNull TextView depositDescFooter, @NonNull TextView depositDescTextView,
      @NonNull LinearLayout depositExtraUserInfoContainer, @NonNull Button depositFailedButton,
      @NonNull LinearLayout depositMainContainer,
      @NonNull LinearLayout depositNewCryptoAgreement,
      @NonNull RecyclerView depositNewCryptoAgreementTypes,
      @NonNull NestedScrollView depositNewCryptoContainer,
      @NonNull TextView depositNewCryptoCopyAddress,
      @NonNull TextView depositNewCryptoCryptoAddress,
      @NonNull AppCompatImageView depositNewCryptoCryptoImage,
      @NonNull TextView depositNewCryptoCryptoName,
      @NonNull LinearLayout depositNewCryptoDescriptionContainer,
      @NonNull LinearLayout depositNewCryptoMainContainer,
      @NonNull LinearLayout depositNewCryptoQRContainer,
      @NonNull AppCompatImageView depositNewCryptoQRImage,
      @NonNull TextView depositNewCryptoReminder,
      @NonNull TextView depositNewCryptoSelectWallet,
      @NonNull TextView depositNewCryptoTitle,
      @NonNull TextView depositNewNormalSelectWallet,
      @NonNull LinearLayout depositOriginalUserInfoContainer,
      @NonNull AppCompatImageView depositPaymentListImage,
      @NonNull AppCompatTextView depositPaymentListName,
      @NonNull RecyclerView depositPaymentListRecycleView,
      @NonNull LinearLayout depositPaymentListRecycleViewSelector,
      @NonNull LinearLayout depositPaymentListSelector,
      @NonNull RelativeLayout depositPrepaidCardOption,
      @NonNull LinearLayout depositProcessingContainer,
      @NonNull AppCompatImageView depositProcessingImage, @NonNull TextView depositProcessingText,
      @NonNull TextView depositProcessingText2, @NonNull TextView depositRateHint,
      @NonNull RecyclerView depositRecyclerView, @NonNull TextView depositReminderBeforeNote,
      @NonNull ConstraintLayout depositReminderContainer,
      @NonNull TextView depositReminderDetail0, @NonNull TextView depositReminderDetail1,
      @NonNull TextView depositReminderDetail2, @NonNull TextView depositReminderDetail3,
      @NonNull TextView depositReminderTitle, @NonNull LinearLayout depositSubContainer,
      @NonNull Button depositSubmitBtn, @NonNull Button depositSuccessButton,
      @NonNull AppCompatTextView depositThirdPartyName,
      @NonNull LinearLayout depositThirdPartySelector,
      @NonNull LinearLayout depositThirdPartySelectorContainer,
      @NonNull LinearLayout depositUSDTAgreementSelector,
      @NonNull RecyclerView depositUSDTAgreements, @NonNull RecyclerView depositUSDTTypes,
      @NonNull LinearLayout depositUSDTTypesSelector, @NonNull View dividerLine,
      @NonNull TextView fileChooserButton, @NonNull RecyclerView fixAmountList,
      @NonNull IncludeDepositBobipayInfoBinding iclBobipay,
      @NonNull TextView moneyCurrencyATMTv, @NonNull TextView moneyCurrencyDepositActualAmountTv,
      @NonNull TextView moneyCurrencyPhoneDepositTv,
      @NonNull TextView moneyCurrencyThirdPartDepositTv,
      @NonNull TextView moneyCurrencyThirdPartyTv, @NonNull TextView moneyCurrencyTv,
      @NonNull TextView moneyCurrencyUSDTTv, @NonNull TextView offlineDepositContent,
      @NonNull LinearLayout offlineDepositLayout, @NonNull TextView offlineDepositTitle,
      @NonNull RelativeLayout parent, @NonNull AppCompatImageView paymentImageAtm,
      @NonNull TextView paymentNameAtm, @NonNull TextView phoneAttachmentName,
      @NonNull AppCompatImageView phoneAttachmentPreviewImageView,
      @NonNull TextView phoneDepositActualAmount,
      @NonNull LinearLayout phoneDepositActualAmountLayout,
      @NonNull TextView phoneDepositActualAmountText, @NonNull AppCompatEditText phoneDepositAmount,
      @NonNull LinearLayout phoneDepositAmountContainer,
      @NonNull LinearLayout phoneDepositContainer, @NonNull LinearLayout phoneDepositDetails,
      @NonNull AppCompatImageView phoneDepositImage, @NonNull AppCompatTextView phoneDepositName,
      @NonNull AppCompatEditText phoneDepositNumber, @NonNull TextView phoneDepositNumberText,
      @NonNull LinearLayout phoneDepositRekeningSelector,
      @NonNull LinearLayout phoneDepositSelector, @NonNull TextView phoneDepositTextView,
      @NonNull TextView phoneFileChooserButton, @NonNull RecyclerView phoneFixAmountList,
      @NonNull TextView phoneNumber, @NonNull TextView phoneNumberClipper,
      @NonNull LinearLayout phonePaymentGateway, @NonNull AppCompatTextView phoneRekeningName,
      @NonNull AppCompatEditText prepaidCardEditText, @NonNull TextView prepaidCardLabel,
      @NonNull TextView prepaidCardTitle, @NonNull LinearLayout processingButtonContainer,
      @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull LinearLayout rekeningBankLayout, @NonNull AppCompatTextView selectPaymentTypeTitle,
      @NonNull AppCompatEditText serialDepositNumber,
      @NonNull TextView serialDepositNumberText, @NonNull LinearLayout serialNumberLayout,
      @NonNull TextView textViewCryptoCustomerSupport,
      @NonNull TextView textViewCustomerSupport, @NonNull TextView textViewDownloadGoPay,
      @NonNull TextView textViewPennyDesc, @NonNull LinearLayout thirdPartyCryptoContainer,
      @NonNull LayoutThirdPartyCryptoBinding thirdPartyCryptoLayout,
      @NonNull AppCompatTextView thirdPartyCryptoSelector,
      @NonNull LinearLayout thirdPartyCustomField, @NonNull TextView thirdPartyDepositActualAmount,
      @NonNull LinearLayout thirdPartyDepositActualAmountLayout,
      @NonNull View thirdPartyDepositActualAmountSeparator,
      @NonNull TextView thirdPartyDepositActualAmountText,
      @NonNull LinearLayout thirdPartyDepositAmountContainer,
      @NonNull AppCompatEditText thirdPartyDepositAmountEditText,
      @NonNull TextView thirdPartyDepositAmountTips,
      @NonNull LinearLayout thirdPartyDepositAmountTipsContainer,
      @NonNull LinearLayout thirdPartyDepositDetails,
      @NonNull LinearLayout thirdPartyDepositOption,
      @NonNull AppCompatEditText thirdPartyDepositorName,
      @NonNull LinearLayout thirdPartyDepositorNameContainer,
      @NonNull RecyclerView thirdPartyQuickAmountRV,
      @NonNull ConstraintLayout understandCryptoLink,
      @NonNull AppCompatImageView understandCryptoLinkArrow,
      @NonNull View understandCryptoLinkDivider, @NonNull TextView understandCryptoLinkLbl,
      @NonNull LinearLayout usdtDatePickerContainer, @NonNull TextView usdtDatePickerSelector,
      @NonNull AppCompatEditText usdtDepositAmount, @NonNull TextView usdtDepositAmountText,
      @NonNull LinearLayout usdtDepositDetails, @NonNull AppCompatEditText usdtDepositNote,
      @NonNull TextView usdtDepositNoteText, @NonNull LinearLayout usdtUnderstandCryptoLink) {
    // The constructor is the only place each final field can be set. The assignments follow
    // parameter order and have no dependence on one another.
    this.rootView = rootView;
    this.USDTDepositAmountContainer = USDTDepositAmountContainer;
    this.accountAddressClipper = accountAddressClipper;
    this.accountAddressClipperExtra = accountAddressClipperExtra;
    this.accountNameClipper = accountNameClipper;
    this.accountNameClipperExtra = accountNameClipperExtra;
    this.accountNumberClipper = accountNumberClipper;
    this.accountNumberClipperExtra = accountNumberClipperExtra;
    this.atmAccount = atmAccount;
    this.atmAccount1 = atmAccount1;
    this.atmAccount1Copy = atmAccount1Copy;
    this.atmAccount1Layout = atmAccount1Layout;
    this.atmAccount1Title = atmAccount1Title;
    this.atmAccountExtra = atmAccountExtra;
    this.atmAccountLayout = atmAccountLayout;
    this.atmAddress = atmAddress;
    this.atmAddressExtra = atmAddressExtra;
    this.atmAddressTitle = atmAddressTitle;
    this.atmDepositActualAmount = atmDepositActualAmount;
    this.atmDepositActualAmountLayout = atmDepositActualAmountLayout;
    this.atmDepositActualAmountText = atmDepositActualAmountText;
    this.atmDepositAmount = atmDepositAmount;
    this.atmDepositDetails = atmDepositDetails;
    this.atmDepositorName = atmDepositorName;
    this.atmDepositorNameContainer = atmDepositorNameContainer;
    this.atmDepositorNameText = atmDepositorNameText;
    this.atmFeremark = atmFeremark;
    this.atmFeremarkClipper = atmFeremarkClipper;
    this.atmFeremarkClipperExtra = atmFeremarkClipperExtra;
    this.atmFeremarkContainer = atmFeremarkContainer;
    this.atmFeremarkExtra = atmFeremarkExtra;
    this.atmFeremarkExtraContainer = atmFeremarkExtraContainer;
    this.atmFeremarkTitle = atmFeremarkTitle;
    this.atmName = atmName;
    this.atmNameExtra = atmNameExtra;
    this.atmNameTitle = atmNameTitle;
    this.atmPaymentAttachmentContainer = atmPaymentAttachmentContainer;
    this.atmPaymentQrContainer = atmPaymentQrContainer;
    this.atmPaymentQrImageView = atmPaymentQrImageView;
    this.atmQrText = atmQrText;
    this.atmQuickAmountRV = atmQuickAmountRV;
    this.atmTransactionNote = atmTransactionNote;
    this.attachmentName = attachmentName;
    this.attachmentPreviewImageView = attachmentPreviewImageView;
    this.cardviewBg = cardviewBg;
    this.collapsibleCustomListSelector = collapsibleCustomListSelector;
    this.collapsibleList = collapsibleList;
    this.collapsiblePaymentBankSelector = collapsiblePaymentBankSelector;
    this.collapsiblePaymentGroupSelector = collapsiblePaymentGroupSelector;
    this.collapsiblePaymentListSelector = collapsiblePaymentListSelector;
    this.collapsibleRekeningBankListSelector = collapsibleRekeningBankListSelector;
    this.cryptoAddressClipper = cryptoAddressClipper;
    this.cryptoAmountClipper = cryptoAmountClipper;
    this.cryptoAtmAddress = cryptoAtmAddress;
    this.cryptoAtmAmount = cryptoAtmAmount;
    this.cryptoAtmAmountText = cryptoAtmAmountText;
    this.cryptoAtmPaymentQrContainer = cryptoAtmPaymentQrContainer;
    this.cryptoAtmPaymentQrImageView = cryptoAtmPaymentQrImageView;
    this.cryptoAttachmentName = cryptoAttachmentName;
    this.cryptoAttachmentPreviewImageView = cryptoAttachmentPreviewImageView;
    this.cryptoFileChooserButton = cryptoFileChooserButton;
    this.cryptoImage = cryptoImage;
    this.cryptoName = cryptoName;
    this.cryptoName1 = cryptoName1;
    this.cryptoNameText = cryptoNameText;
    this.cryptoQRText = cryptoQRText;
    this.cryptoReminder1 = cryptoReminder1;
    this.cryptoReminder2 = cryptoReminder2;
    this.cryptoText1 = cryptoText1;
    this.cryptoText2 = cryptoText2;
    this.cryptoText3 = cryptoText3;
    this.cryptoTradeCenter = cryptoTradeCenter;
    this.cryptoTradeCenterClipper = cryptoTradeCenterClipper;
    this.cryptoTradeCenterContainer = cryptoTradeCenterContainer;
    this.cryptoTypeAttachmentContainer = cryptoTypeAttachmentContainer;
    this.customCollapsibleDatePicker = customCollapsibleDatePicker;
    this.datePickerContainer = datePickerContainer;
    this.datePickerSelector = datePickerSelector;
    this.depositAmountNotice = depositAmountNotice;
    this.depositAmountRemark = depositAmountRemark;
    this.depositAnnouncementRecyclerView = depositAnnouncementRecyclerView;
    this.depositAtmContainer = depositAtmContainer;
    this.depositAtmTransactionNoteContainer = depositAtmTransactionNoteContainer;
    this.depositContainer = depositContainer;
    this.depositCryptoContainer = depositCryptoContainer;
    this.depositCryptoSecondPage = depositCryptoSecondPage;
    this.depositCryptoSubmitBtn = depositCryptoSubmitBtn;
    this.depositDescFooter = depositDescFooter;
    this.depositDescTextView = depositDescTextView;
    this.depositExtraUserInfoContainer = depositExtraUserInfoContainer;
    this.depositFailedButton = depositFailedButton;
    this.depositMainContainer = depositMainContainer;
    this.depositNewCryptoAgreement = depositNewCryptoAgreement;
    this.depositNewCryptoAgreementTypes = depositNewCryptoAgreementTypes;
    this.depositNewCryptoContainer = depositNewCryptoContainer;
    this.depositNewCryptoCopyAddress = depositNewCryptoCopyAddress;
    this.depositNewCryptoCryptoAddress = depositNewCryptoCryptoAddress;
    this.depositNewCryptoCryptoImage = depositNewCryptoCryptoImage;
    this.depositNewCryptoCryptoName = depositNewCryptoCryptoName;
    this.depositNewCryptoDescriptionContainer = depositNewCryptoDescriptionContainer;
    this.depositNewCryptoMainContainer = depositNewCryptoMainContainer;
    this.depositNewCryptoQRContainer = depositNewCryptoQRContainer;
    this.depositNewCryptoQRImage = depositNewCryptoQRImage;
    this.depositNewCryptoReminder = depositNewCryptoReminder;
    this.depositNewCryptoSelectWallet = depositNewCryptoSelectWallet;
    this.depositNewCryptoTitle = depositNewCryptoTitle;
    this.depositNewNormalSelectWallet = depositNewNormalSelectWallet;
    this.depositOriginalUserInfoContainer = depositOriginalUserInfoContainer;
    this.depositPaymentListImage = depositPaymentListImage;
    this.depositPaymentListName = depositPaymentListName;
    this.depositPaymentListRecycleView = depositPaymentListRecycleView;
    this.depositPaymentListRecycleViewSelector = depositPaymentListRecycleViewSelector;
    this.depositPaymentListSelector = depositPaymentListSelector;
    this.depositPrepaidCardOption = depositPrepaidCardOption;
    this.depositProcessingContainer = depositProcessingContainer;
    this.depositProcessingImage = depositProcessingImage;
    this.depositProcessingText = depositProcessingText;
    this.depositProcessingText2 = depositProcessingText2;
    this.depositRateHint = depositRateHint;
    this.depositRecyclerView = depositRecyclerView;
    this.depositReminderBeforeNote = depositReminderBeforeNote;
    this.depositReminderContainer = depositReminderContainer;
    this.depositReminderDetail0 = depositReminderDetail0;
    this.depositReminderDetail1 = depositReminderDetail1;
    this.depositReminderDetail2 = depositReminderDetail2;
    this.depositReminderDetail3 = depositReminderDetail3;
    this.depositReminderTitle = depositReminderTitle;
    this.depositSubContainer = depositSubContainer;
    this.depositSubmitBtn = depositSubmitBtn;
    this.depositSuccessButton = depositSuccessButton;
    this.depositThirdPartyName = depositThirdPartyName;
    this.depositThirdPartySelector = depositThirdPartySelector;
    this.depositThirdPartySelectorContainer = depositThirdPartySelectorContainer;
    this.depositUSDTAgreementSelector = depositUSDTAgreementSelector;
    this.depositUSDTAgreements = depositUSDTAgreements;
    this.depositUSDTTypes = depositUSDTTypes;
    this.depositUSDTTypesSelector = depositUSDTTypesSelector;
    this.dividerLine = dividerLine;
    this.fileChooserButton = fileChooserButton;
    this.fixAmountList = fixAmountList;
    // Stores the nested binding made in bind, not the included view.
    this.iclBobipay = iclBobipay;
    this.moneyCurrencyATMTv = moneyCurrencyATMTv;
    this.moneyCurrencyDepositActualAmountTv = moneyCurrencyDepositActualAmountTv;
    this.moneyCurrencyPhoneDepositTv = moneyCurrencyPhoneDepositTv;
    this.moneyCurrencyThirdPartDepositTv = moneyCurrencyThirdPartDepositTv;
    this.moneyCurrencyThirdPartyTv = moneyCurrencyThirdPartyTv;
    this.moneyCurrencyTv = moneyCurrencyTv;
    this.moneyCurrencyUSDTTv = moneyCurrencyUSDTTv;
    this.offlineDepositContent = offlineDepositContent;
    this.offlineDepositLayout = offlineDepositLayout;
    this.offlineDepositTitle = offlineDepositTitle;
    // Receives the root view a second time, so rootView and parent end up holding the same object.
    this.parent = parent;
    this.paymentImageAtm = paymentImageAtm;
    this.paymentNameAtm = paymentNameAtm;
    this.phoneAttachmentName = phoneAttachmentName;
    this.phoneAttachmentPreviewImageView = phoneAttachmentPreviewImageView;
    this.phoneDepositActualAmount = phoneDepositActualAmount;
    this.phoneDepositActualAmountLayout = phoneDepositActualAmountLayout;
    this.phoneDepositActualAmountText = phoneDepositActualAmountText;
    this.phoneDepositAmount = phoneDepositAmount;
    this.phoneDepositAmountContainer = phoneDepositAmountContainer;
    this.phoneDepositContainer = phoneDepositContainer;
    this.phoneDepositDetails = phoneDepositDetails;
    this.phoneDepositImage = phoneDepositImage;
    this.phoneDepositName = phoneDepositName;
    this.phoneDepositNumber = phoneDepositNumber;
    this.phoneDepositNumberText = phoneDepositNumberText;
    this.phoneDepositRekeningSelector = phoneDepositRekeningSelector;
    this.phoneDepositSelector = phoneDepositSelector;
    this.phoneDepositTextView = phoneDepositTextView;
    this.phoneFileChooserButton = phoneFileChooserButton;
    this.phoneFixAmountList = phoneFixAmountList;
    this.phoneNumber = phoneNumber;
    this.phoneNumberClipper = phoneNumberClipper;
    this.phonePaymentGateway = phonePaymentGateway;
    this.phoneRekeningName = phoneRekeningName;
    this.prepaidCardEditText = prepaidCardEditText;
    this.prepaidCardLabel = prepaidCardLabel;
    this.prepaidCardTitle = prepaidCardTitle;
    this.processingButtonContainer = processingButtonContainer;
    // Like iclBobipay and thirdPartyCryptoLayout, this receives a binding object built in bind,
    // not a view.
    this.progressBarContainer = progressBarContainer;
    this.rekeningBankLayout = rekeningBankLayout;
    this.selectPaymentTypeTitle = selectPaymentTypeTitle;
    this.serialDepositNumber = serialDepositNumber;
    this.serialDepositNumberText = serialDepositNumberText;
    this.serialNumberLayout = serialNumberLayout;
    this.textViewCryptoCustomerSupport = textViewCryptoCustomerSupport;
    this.textViewCustomerSupport = textViewCustomerSupport;
    this.textViewDownloadGoPay = textViewDownloadGoPay;
    this.textViewPennyDesc = textViewPennyDesc;
    this.thirdPartyCryptoContainer = thirdPartyCryptoContainer;
    this.thirdPartyCryptoLayout = thirdPartyCryptoLayout;
    this.thirdPartyCryptoSelector = thirdPartyCryptoSelector;
    this.thirdPartyCustomField = thirdPartyCustomField;
    this.thirdPartyDepositActualAmount = thirdPartyDepositActualAmount;
    this.thirdPartyDepositActualAmountLayout = thirdPartyDepositActualAmountLayout;
    this.thirdPartyDepositActualAmountSeparator = thirdPartyDepositActualAmountSeparator;
    this.thirdPartyDepositActualAmountText = thirdPartyDepositActualAmountText;
    this.thirdPartyDepositAmountContainer = thirdPartyDepositAmountContainer;
    this.thirdPartyDepositAmountEditText = thirdPartyDepositAmountEditText;
    this.thirdPartyDepositAmountTips = thirdPartyDepositAmountTips;
    this.thirdPartyDepositAmountTipsContainer = thirdPartyDepositAmountTipsContainer;
    this.thirdPartyDepositDetails = thirdPartyDepositDetails;
    this.thirdPartyDepositOption = thirdPartyDepositOption;
    this.thirdPartyDepositorName = thirdPartyDepositorName;
    this.thirdPartyDepositorNameContainer = thirdPartyDepositorNameContainer;
    this.thirdPartyQuickAmountRV = thirdPartyQuickAmountRV;
    this.understandCryptoLink = understandCryptoLink;
    this.understandCryptoLinkArrow = understandCryptoLinkArrow;
    this.understandCryptoLinkDivider = understandCryptoLinkDivider;
    this.understandCryptoLinkLbl = understandCryptoLinkLbl;
    this.usdtDatePickerContainer = usdtDatePickerContainer;
    this.usdtDatePickerSelector = usdtDatePickerSelector;
    this.usdtDepositAmount = usdtDepositAmount;
    this.usdtDepositAmountText = usdtDepositAmountText;
    this.usdtDepositDetails = usdtDepositDetails;
    this.usdtDepositNote = usdtDepositNote;
    this.usdtDepositNoteText = usdtDepositNoteText;
    this.usdtUnderstandCryptoLink = usdtUnderstandCryptoLink;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * the concrete type without a cast. The value is the view bind was given; it is never looked up
   * again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach getRoot() itself. With no
   * container, the inflater creates no layout params from the layout_ attributes on the layout's
   * root element.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true and a null parent, the call
   * reaches parent.addView and throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is wanted. With false, inflate
    // returns the inflated layout root, which bind needs, whereas true would return parent
    // instead. A non-null parent still lets the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs. If bind then throws for a missing view, the
      // inflated tree is already a child of parent.
      parent.addView(root);
    }
    // Any view missing from activity_deposit surfaces here as the exception thrown by bind, not
    // during inflation itself.
    return bind(root);
  }

  /**
   * Accepts any existing tree, not only one from inflate. The root must be a RelativeLayout, and
   * every id below must resolve under it to a view of the declared class. A wrong root class
   * throws ClassCastException at the parent cast, and a wrong child class throws it at that
   * child's assignment. A missing child ends the labelled block, and a full success costs one
   * descendant search per id.
   */
  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id still
    // names the view that failed. The compiler accepts reading id after the block because every
    // break follows such an assignment. The block's only normal exit is the return at its end, so
    // code after the block runs only after a break.
    missingId: {
      id = R.id.USDTDepositAmountContainer;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, but
      // not rootView itself, and returns null when no descendant has the id. The returned type is
      // inferred from the local variable it is assigned to, which is where a class mismatch would
      // throw.
      LinearLayout USDTDepositAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (USDTDepositAmountContainer == null) {
        // Stops at the first missing view and skips every later lookup. A layout missing several
        // views therefore reports only the earliest one in this order.
        break missingId;
      }

      id = R.id.accountAddressClipper;
      TextView accountAddressClipper = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressClipper == null) {
        break missingId;
      }

      // The id keeps its underscore, accountAddressClipper_Extra. Renaming the id in the layout
      // without changing this reference breaks the build, because the R.id field would no longer
      // exist.
      id = R.id.accountAddressClipper_Extra;
      TextView accountAddressClipperExtra = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressClipperExtra == null) {
        break missingId;
      }

      id = R.id.accountNameClipper;
      TextView accountNameClipper = ViewBindings.findChildViewById(rootView, id);
      if (accountNameClipper == null) {
        break missingId;
      }

      id = R.id.accountNameClipper_Extra;
      TextView accountNameClipperExtra = ViewBindings.findChildViewById(rootView, id);
      if (accountNameClipperExtra == null) {
        break missingId;
      }

      id = R.id.accountNumberClipper;
      TextView accountNumberClipper = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberClipper == null) {
        break missingId;
      }

      id = R.id.accountNumberClipper_Extra;
      TextView accountNumberClipperExtra = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberClipperExtra == null) {
        break missingId;
      }

      id = R.id.atm_account;
      TextView atmAccount = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount == null) {
        break missingId;
      }

      // atm_account_1 and atm_account are different ids. Merging them in the layout would make one
      // of these two lookups fail, or return the same view under two fields if the names were
      // aliased.
      id = R.id.atm_account_1;
      TextView atmAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount1 == null) {
        break missingId;
      }

      id = R.id.atm_account_1_copy;
      TextView atmAccount1Copy = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount1Copy == null) {
        break missingId;
      }

      id = R.id.atm_account_1_layout;
      LinearLayout atmAccount1Layout = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount1Layout == null) {
        break missingId;
      }

      id = R.id.atm_account_1_title;
      TextView atmAccount1Title = ViewBindings.findChildViewById(rootView, id);
      if (atmAccount1Title == null) {
        break missingId;
      }

      id = R.id.atm_account_Extra;
      TextView atmAccountExtra = ViewBindings.findChildViewById(rootView, id);
      if (atmAccountExtra == null) {
        break missingId;
      }

      id = R.id.atm_account_layout;
      LinearLayout atmAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmAccountLayout == null) {
        break missingId;
      }

      // Worked case: the layout holds every id checked so far but not R.id.atm_address. The
      // fourteen earlier lookups succeed, this one returns null, and id still holds
      // R.id.atm_address. The thrown message then ends with the resource name of atm_address.
      id = R.id.atm_address;
      TextView atmAddress = ViewBindings.findChildViewById(rootView, id);
      if (atmAddress == null) {
        break missingId;
      }

      id = R.id.atm_address_Extra;
      TextView atmAddressExtra = ViewBindings.findChildViewById(rootView, id);
      if (atmAddressExtra == null) {
        break missingId;
      }

      id = R.id.atm_address_title;
      TextView atmAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (atmAddressTitle == null) {
        break missingId;
      }

      id = R.id.atm_deposit_actual_amount;
      TextView atmDepositActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositActualAmount == null) {
        break missingId;
      }

      id = R.id.atm_deposit_actual_amount_layout;
      LinearLayout atmDepositActualAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositActualAmountLayout == null) {
        break missingId;
      }

      id = R.id.atm_deposit_actual_amount_text;
      TextView atmDepositActualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositActualAmountText == null) {
        break missingId;
      }

      // Found as AppCompatEditText. If the layout declares a plain EditText here, this assignment
      // throws ClassCastException, because the null check only covers absence.
      id = R.id.atm_deposit_amount;
      AppCompatEditText atmDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositAmount == null) {
        break missingId;
      }

      id = R.id.atm_deposit_details;
      LinearLayout atmDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositDetails == null) {
        break missingId;
      }

      id = R.id.atm_depositor_name;
      AppCompatEditText atmDepositorName = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositorName == null) {
        break missingId;
      }

      id = R.id.atm_depositor_name_container;
      LinearLayout atmDepositorNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositorNameContainer == null) {
        break missingId;
      }

      id = R.id.atm_depositor_name_text;
      TextView atmDepositorNameText = ViewBindings.findChildViewById(rootView, id);
      if (atmDepositorNameText == null) {
        break missingId;
      }

      id = R.id.atmFeremark;
      TextView atmFeremark = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremark == null) {
        break missingId;
      }

      id = R.id.atmFeremarkClipper;
      TextView atmFeremarkClipper = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremarkClipper == null) {
        break missingId;
      }

      id = R.id.atmFeremarkClipperExtra;
      TextView atmFeremarkClipperExtra = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremarkClipperExtra == null) {
        break missingId;
      }

      id = R.id.atmFeremarkContainer;
      LinearLayout atmFeremarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremarkContainer == null) {
        break missingId;
      }

      id = R.id.atmFeremarkExtra;
      TextView atmFeremarkExtra = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremarkExtra == null) {
        break missingId;
      }

      id = R.id.atmFeremarkExtraContainer;
      LinearLayout atmFeremarkExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremarkExtraContainer == null) {
        break missingId;
      }

      id = R.id.atmFeremarkTitle;
      TextView atmFeremarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (atmFeremarkTitle == null) {
        break missingId;
      }

      id = R.id.atm_name;
      TextView atmName = ViewBindings.findChildViewById(rootView, id);
      if (atmName == null) {
        break missingId;
      }

      id = R.id.atm_name_extra;
      TextView atmNameExtra = ViewBindings.findChildViewById(rootView, id);
      if (atmNameExtra == null) {
        break missingId;
      }

      id = R.id.atm_name_title;
      TextView atmNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (atmNameTitle == null) {
        break missingId;
      }

      id = R.id.atmPaymentAttachmentContainer;
      LinearLayout atmPaymentAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (atmPaymentAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.atmPaymentQrContainer;
      LinearLayout atmPaymentQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (atmPaymentQrContainer == null) {
        break missingId;
      }

      id = R.id.atmPaymentQrImageView;
      AppCompatImageView atmPaymentQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (atmPaymentQrImageView == null) {
        break missingId;
      }

      id = R.id.atmQrText;
      TextView atmQrText = ViewBindings.findChildViewById(rootView, id);
      if (atmQrText == null) {
        break missingId;
      }

      id = R.id.atmQuickAmountRV;
      RecyclerView atmQuickAmountRV = ViewBindings.findChildViewById(rootView, id);
      if (atmQuickAmountRV == null) {
        break missingId;
      }

      id = R.id.atm_transaction_note;
      AppCompatEditText atmTransactionNote = ViewBindings.findChildViewById(rootView, id);
      if (atmTransactionNote == null) {
        break missingId;
      }

      id = R.id.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachmentPreviewImageView;
      AppCompatImageView attachmentPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewImageView == null) {
        break missingId;
      }

      // Snake-case id cardview_bg maps to the camelCase local cardviewBg; the class must be
      // CardView or a subclass.
      id = R.id.cardview_bg;
      CardView cardviewBg = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBg == null) {
        break missingId;
      }

      // The layout must declare CollapsibleCustomList, or a subclass, at this id. A layout using a
      // different view class here fails with ClassCastException on this line.
      id = R.id.collapsibleCustomListSelector;
      CollapsibleCustomList collapsibleCustomListSelector = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleCustomListSelector == null) {
        break missingId;
      }

      id = R.id.collapsibleList;
      CollapsibleList collapsibleList = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleList == null) {
        break missingId;
      }

      id = R.id.collapsiblePaymentBankSelector;
      CollapsiblePaymentBank collapsiblePaymentBankSelector = ViewBindings.findChildViewById(rootView, id);
      if (collapsiblePaymentBankSelector == null) {
        break missingId;
      }

      id = R.id.collapsiblePaymentGroupSelector;
      CollapsiblePaymentGroup collapsiblePaymentGroupSelector = ViewBindings.findChildViewById(rootView, id);
      if (collapsiblePaymentGroupSelector == null) {
        break missingId;
      }

      id = R.id.collapsiblePaymentListSelector;
      CollapsiblePaymentList collapsiblePaymentListSelector = ViewBindings.findChildViewById(rootView, id);
      if (collapsiblePaymentListSelector == null) {
        break missingId;
      }

      // Same rule as the other custom selectors: bind only requires the view to exist with this
      // class; it does not touch the view beyond the lookup.
      id = R.id.collapsibleRekeningBankListSelector;
      CollapsibleRekeningBankList collapsibleRekeningBankListSelector = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleRekeningBankListSelector == null) {
        break missingId;
      }

      id = R.id.cryptoAddressClipper;
      TextView cryptoAddressClipper = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAddressClipper == null) {
        break missingId;
      }

      id = R.id.cryptoAmountClipper;
      TextView cryptoAmountClipper = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAmountClipper == null) {
        break missingId;
      }

      id = R.id.crypto_atm_address;
      TextView cryptoAtmAddress = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAtmAddress == null) {
        break missingId;
      }

      id = R.id.crypto_atm_amount;
      TextView cryptoAtmAmount = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAtmAmount == null) {
        break missingId;
      }

      id = R.id.crypto_atm_amount_text;
      TextView cryptoAtmAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAtmAmountText == null) {
        break missingId;
      }

      id = R.id.cryptoAtmPaymentQrContainer;
      LinearLayout cryptoAtmPaymentQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAtmPaymentQrContainer == null) {
        break missingId;
      }

      id = R.id.cryptoAtmPaymentQrImageView;
      AppCompatImageView cryptoAtmPaymentQrImageView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAtmPaymentQrImageView == null) {
        break missingId;
      }

      id = R.id.cryptoAttachmentName;
      TextView cryptoAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAttachmentName == null) {
        break missingId;
      }

      id = R.id.cryptoAttachmentPreviewImageView;
      AppCompatImageView cryptoAttachmentPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (cryptoAttachmentPreviewImageView == null) {
        break missingId;
      }

      id = R.id.cryptoFileChooserButton;
      TextView cryptoFileChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (cryptoFileChooserButton == null) {
        break missingId;
      }

      id = R.id.cryptoImage;
      AppCompatImageView cryptoImage = ViewBindings.findChildViewById(rootView, id);
      if (cryptoImage == null) {
        break missingId;
      }

      // Looks up R.id.cryptoName for the field cryptoName. The next lookup uses the different id
      // crypto_name and fills cryptoName1.
      id = R.id.cryptoName;
      TextView cryptoName = ViewBindings.findChildViewById(rootView, id);
      if (cryptoName == null) {
        break missingId;
      }

      // Second, separate id with a similar name. Both must exist in the layout, or bind fails on
      // whichever is missing first.
      id = R.id.crypto_name;
      TextView cryptoName1 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoName1 == null) {
        break missingId;
      }

      id = R.id.crypto_name_text;
      TextView cryptoNameText = ViewBindings.findChildViewById(rootView, id);
      if (cryptoNameText == null) {
        break missingId;
      }

      id = R.id.cryptoQRText;
      TextView cryptoQRText = ViewBindings.findChildViewById(rootView, id);
      if (cryptoQRText == null) {
        break missingId;
      }

      id = R.id.crypto_reminder_1;
      TextView cryptoReminder1 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoReminder1 == null) {
        break missingId;
      }

      id = R.id.crypto_reminder_2;
      TextView cryptoReminder2 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoReminder2 == null) {
        break missingId;
      }

      // Requires AppCompatTextView, while cryptoText2 and cryptoText3 below accept any TextView.
      id = R.id.cryptoText1;
      AppCompatTextView cryptoText1 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoText1 == null) {
        break missingId;
      }

      id = R.id.cryptoText2;
      TextView cryptoText2 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoText2 == null) {
        break missingId;
      }

      id = R.id.cryptoText3;
      TextView cryptoText3 = ViewBindings.findChildViewById(rootView, id);
      if (cryptoText3 == null) {
        break missingId;
      }

      id = R.id.crypto_trade_center;
      TextView cryptoTradeCenter = ViewBindings.findChildViewById(rootView, id);
      if (cryptoTradeCenter == null) {
        break missingId;
      }

      id = R.id.cryptoTradeCenterClipper;
      TextView cryptoTradeCenterClipper = ViewBindings.findChildViewById(rootView, id);
      if (cryptoTradeCenterClipper == null) {
        break missingId;
      }

      id = R.id.crypto_trade_center_container;
      LinearLayout cryptoTradeCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (cryptoTradeCenterContainer == null) {
        break missingId;
      }

      id = R.id.cryptoTypeAttachmentContainer;
      LinearLayout cryptoTypeAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cryptoTypeAttachmentContainer == null) {
        break missingId;
      }

      // The date picker must be the exact custom class or a subclass; bind calls no method on it.
      id = R.id.customCollapsibleDatePicker;
      CryptoCollapsibleDatePicker customCollapsibleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customCollapsibleDatePicker == null) {
        break missingId;
      }

      id = R.id.datePickerContainer;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.datePickerSelector;
      TextView datePickerSelector = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSelector == null) {
        break missingId;
      }

      id = R.id.deposit_amount_notice;
      TextView depositAmountNotice = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountNotice == null) {
        break missingId;
      }

      id = R.id.deposit_amount_remark;
      TextView depositAmountRemark = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountRemark == null) {
        break missingId;
      }

      id = R.id.depositAnnouncementRecyclerView;
      RecyclerView depositAnnouncementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositAnnouncementRecyclerView == null) {
        break missingId;
      }

      id = R.id.depositAtmContainer;
      LinearLayout depositAtmContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositAtmContainer == null) {
        break missingId;
      }

      id = R.id.depositAtmTransactionNoteContainer;
      LinearLayout depositAtmTransactionNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositAtmTransactionNoteContainer == null) {
        break missingId;
      }

      // Requires a NestedScrollView. A layout that switches this element to a plain ScrollView
      // would throw ClassCastException here, since the two classes do not extend each other.
      id = R.id.depositContainer;
      NestedScrollView depositContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositContainer == null) {
        break missingId;
      }

      id = R.id.depositCryptoContainer;
      LinearLayout depositCryptoContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositCryptoContainer == null) {
        break missingId;
      }

      id = R.id.depositCryptoSecondPage;
      NestedScrollView depositCryptoSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (depositCryptoSecondPage == null) {
        break missingId;
      }

      // Any Button subclass at R.id.deposit_crypto_submit_btn passes, because the local is typed
      // Button.
      id = R.id.deposit_crypto_submit_btn;
      Button depositCryptoSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositCryptoSubmitBtn == null) {
        break missingId;
      }

      id = R.id.depositDescFooter;
      TextView depositDescFooter = ViewBindings.findChildViewById(rootView, id);
      if (depositDescFooter == null) {
        break missingId;
      }

      id = R.id.depositDescTextView;
      TextView depositDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositDescTextView == null) {
        break missingId;
      }

      id = R.id.depositExtraUserInfoContainer;
      LinearLayout depositExtraUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositExtraUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.depositFailedButton;
      Button depositFailedButton = ViewBindings.findChildViewById(rootView, id);
      if (depositFailedButton == null) {
        break missingId;
      }

      id = R.id.depositMainContainer;
      LinearLayout depositMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositMainContainer == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoAgreement;
      LinearLayout depositNewCryptoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoAgreement == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoAgreementTypes;
      RecyclerView depositNewCryptoAgreementTypes = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoAgreementTypes == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoContainer;
      NestedScrollView depositNewCryptoContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoContainer == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoCopyAddress;
      TextView depositNewCryptoCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoCopyAddress == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoCryptoAddress;
      TextView depositNewCryptoCryptoAddress = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoCryptoAddress == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoCryptoImage;
      AppCompatImageView depositNewCryptoCryptoImage = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoCryptoImage == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoCryptoName;
      TextView depositNewCryptoCryptoName = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoCryptoName == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoDescriptionContainer;
      LinearLayout depositNewCryptoDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoMainContainer;
      LinearLayout depositNewCryptoMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoMainContainer == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoQRContainer;
      LinearLayout depositNewCryptoQRContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoQRContainer == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoQRImage;
      AppCompatImageView depositNewCryptoQRImage = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoQRImage == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoReminder;
      TextView depositNewCryptoReminder = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoReminder == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoSelectWallet;
      TextView depositNewCryptoSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoSelectWallet == null) {
        break missingId;
      }

      id = R.id.depositNewCryptoTitle;
      TextView depositNewCryptoTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositNewCryptoTitle == null) {
        break missingId;
      }

      id = R.id.depositNewNormalSelectWallet;
      TextView depositNewNormalSelectWallet = ViewBindings.findChildViewById(rootView, id);
      if (depositNewNormalSelectWallet == null) {
        break missingId;
      }

      id = R.id.depositOriginalUserInfoContainer;
      LinearLayout depositOriginalUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositOriginalUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.depositPaymentListImage;
      AppCompatImageView depositPaymentListImage = ViewBindings.findChildViewById(rootView, id);
      if (depositPaymentListImage == null) {
        break missingId;
      }

      id = R.id.depositPaymentListName;
      AppCompatTextView depositPaymentListName = ViewBindings.findChildViewById(rootView, id);
      if (depositPaymentListName == null) {
        break missingId;
      }

      id = R.id.depositPaymentListRecycleView;
      RecyclerView depositPaymentListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (depositPaymentListRecycleView == null) {
        break missingId;
      }

      id = R.id.depositPaymentListRecycleViewSelector;
      LinearLayout depositPaymentListRecycleViewSelector = ViewBindings.findChildViewById(rootView, id);
      if (depositPaymentListRecycleViewSelector == null) {
        break missingId;
      }

      id = R.id.depositPaymentListSelector;
      LinearLayout depositPaymentListSelector = ViewBindings.findChildViewById(rootView, id);
      if (depositPaymentListSelector == null) {
        break missingId;
      }

      id = R.id.depositPrepaidCardOption;
      RelativeLayout depositPrepaidCardOption = ViewBindings.findChildViewById(rootView, id);
      if (depositPrepaidCardOption == null) {
        break missingId;
      }

      id = R.id.depositProcessingContainer;
      LinearLayout depositProcessingContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositProcessingContainer == null) {
        break missingId;
      }

      id = R.id.depositProcessingImage;
      AppCompatImageView depositProcessingImage = ViewBindings.findChildViewById(rootView, id);
      if (depositProcessingImage == null) {
        break missingId;
      }

      id = R.id.depositProcessingText;
      TextView depositProcessingText = ViewBindings.findChildViewById(rootView, id);
      if (depositProcessingText == null) {
        break missingId;
      }

      id = R.id.depositProcessingText2;
      TextView depositProcessingText2 = ViewBindings.findChildViewById(rootView, id);
      if (depositProcessingText2 == null) {
        break missingId;
      }

      id = R.id.depositRateHint;
      TextView depositRateHint = ViewBindings.findChildViewById(rootView, id);
      if (depositRateHint == null) {
        break missingId;
      }

      id = R.id.depositRecyclerView;
      RecyclerView depositRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositRecyclerView == null) {
        break missingId;
      }

      id = R.id.depositReminderBeforeNote;
      TextView depositReminderBeforeNote = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderBeforeNote == null) {
        break missingId;
      }

      // Requires a ConstraintLayout at R.id.depositReminderContainer.
      id = R.id.depositReminderContainer;
      ConstraintLayout depositReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderContainer == null) {
        break missingId;
      }

      id = R.id.depositReminderDetail0;
      TextView depositReminderDetail0 = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderDetail0 == null) {
        break missingId;
      }

      id = R.id.depositReminderDetail1;
      TextView depositReminderDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderDetail1 == null) {
        break missingId;
      }

      id = R.id.depositReminderDetail2;
      TextView depositReminderDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderDetail2 == null) {
        break missingId;
      }

      id = R.id.depositReminderDetail3;
      TextView depositReminderDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderDetail3 == null) {
        break missingId;
      }

      id = R.id.depositReminderTitle;
      TextView depositReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositReminderTitle == null) {
        break missingId;
      }

      id = R.id.depositSubContainer;
      LinearLayout depositSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositSubContainer == null) {
        break missingId;
      }

      id = R.id.deposit_submit_btn;
      Button depositSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositSubmitBtn == null) {
        break missingId;
      }

      id = R.id.depositSuccessButton;
      Button depositSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (depositSuccessButton == null) {
        break missingId;
      }

      id = R.id.depositThirdPartyName;
      AppCompatTextView depositThirdPartyName = ViewBindings.findChildViewById(rootView, id);
      if (depositThirdPartyName == null) {
        break missingId;
      }

      id = R.id.depositThirdPartySelector;
      LinearLayout depositThirdPartySelector = ViewBindings.findChildViewById(rootView, id);
      if (depositThirdPartySelector == null) {
        break missingId;
      }

      id = R.id.depositThirdPartySelectorContainer;
      LinearLayout depositThirdPartySelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (depositThirdPartySelectorContainer == null) {
        break missingId;
      }

      id = R.id.depositUSDTAgreementSelector;
      LinearLayout depositUSDTAgreementSelector = ViewBindings.findChildViewById(rootView, id);
      if (depositUSDTAgreementSelector == null) {
        break missingId;
      }

      id = R.id.depositUSDTAgreements;
      RecyclerView depositUSDTAgreements = ViewBindings.findChildViewById(rootView, id);
      if (depositUSDTAgreements == null) {
        break missingId;
      }

      id = R.id.depositUSDTTypes;
      RecyclerView depositUSDTTypes = ViewBindings.findChildViewById(rootView, id);
      if (depositUSDTTypes == null) {
        break missingId;
      }

      id = R.id.depositUSDTTypesSelector;
      LinearLayout depositUSDTTypesSelector = ViewBindings.findChildViewById(rootView, id);
      if (depositUSDTTypesSelector == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup can fail only when the id is absent, never on class.
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fileChooserButton;
      TextView fileChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (fileChooserButton == null) {
        break missingId;
      }

      id = R.id.fixAmountList;
      RecyclerView fixAmountList = ViewBindings.findChildViewById(rootView, id);
      if (fixAmountList == null) {
        break missingId;
      }

      id = R.id.iclBobipay;
      // Looked up as a plain View, so any class passes here; the nested binding made from it
      // decides what it needs inside.
      View iclBobipay = ViewBindings.findChildViewById(rootView, id);
      if (iclBobipay == null) {
        break missingId;
      }
      // Binds the included subtree with its own binding class right away, before later lookups
      // run. If that call throws, the exception leaves bind directly, and the lookups below never
      // run. Such a failure does not pass through this method's id variable or message.
      IncludeDepositBobipayInfoBinding binditclBobipay = IncludeDepositBobipayInfoBinding.bind(iclBobipay);

      id = R.id.moneyCurrencyATMTv;
      TextView moneyCurrencyATMTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyATMTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyDepositActualAmountTv;
      TextView moneyCurrencyDepositActualAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyDepositActualAmountTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyPhoneDepositTv;
      TextView moneyCurrencyPhoneDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyPhoneDepositTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyThirdPartDepositTv;
      TextView moneyCurrencyThirdPartDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyThirdPartDepositTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyThirdPartyTv;
      TextView moneyCurrencyThirdPartyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyThirdPartyTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyTv;
      TextView moneyCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyTv == null) {
        break missingId;
      }

      id = R.id.moneyCurrencyUSDTTv;
      TextView moneyCurrencyUSDTTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyCurrencyUSDTTv == null) {
        break missingId;
      }

      id = R.id.offlineDepositContent;
      TextView offlineDepositContent = ViewBindings.findChildViewById(rootView, id);
      if (offlineDepositContent == null) {
        break missingId;
      }

      id = R.id.offlineDepositLayout;
      LinearLayout offlineDepositLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineDepositLayout == null) {
        break missingId;
      }

      id = R.id.offlineDepositTitle;
      TextView offlineDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineDepositTitle == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root of any other class throws
      // ClassCastException here, after all lookups above have already run. The cast sits in field
      // order rather than first, so a wrong root is detected only once every earlier child has
      // been found.
      RelativeLayout parent = (RelativeLayout) rootView;

      // Id paymentImage_atm mixes camelCase and an underscore. The field becomes paymentImageAtm,
      // and the next lookup's paymentName_atm becomes paymentNameAtm.
      id = R.id.paymentImage_atm;
      AppCompatImageView paymentImageAtm = ViewBindings.findChildViewById(rootView, id);
      if (paymentImageAtm == null) {
        break missingId;
      }

      id = R.id.paymentName_atm;
      TextView paymentNameAtm = ViewBindings.findChildViewById(rootView, id);
      if (paymentNameAtm == null) {
        break missingId;
      }

      id = R.id.phoneAttachmentName;
      TextView phoneAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (phoneAttachmentName == null) {
        break missingId;
      }

      id = R.id.phoneAttachmentPreviewImageView;
      AppCompatImageView phoneAttachmentPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneAttachmentPreviewImageView == null) {
        break missingId;
      }

      id = R.id.phone_deposit_actual_amount;
      TextView phoneDepositActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositActualAmount == null) {
        break missingId;
      }

      id = R.id.phone_deposit_actual_amount_layout;
      LinearLayout phoneDepositActualAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositActualAmountLayout == null) {
        break missingId;
      }

      id = R.id.phone_deposit_actual_amount_text;
      TextView phoneDepositActualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositActualAmountText == null) {
        break missingId;
      }

      id = R.id.phone_deposit_amount;
      AppCompatEditText phoneDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositAmount == null) {
        break missingId;
      }

      id = R.id.phoneDepositAmountContainer;
      LinearLayout phoneDepositAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositAmountContainer == null) {
        break missingId;
      }

      id = R.id.phoneDepositContainer;
      LinearLayout phoneDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositContainer == null) {
        break missingId;
      }

      id = R.id.phone_deposit_details;
      LinearLayout phoneDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositDetails == null) {
        break missingId;
      }

      id = R.id.phoneDepositImage;
      AppCompatImageView phoneDepositImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositImage == null) {
        break missingId;
      }

      id = R.id.phoneDepositName;
      AppCompatTextView phoneDepositName = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositName == null) {
        break missingId;
      }

      id = R.id.phone_deposit_number;
      AppCompatEditText phoneDepositNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositNumber == null) {
        break missingId;
      }

      id = R.id.phone_deposit_number_text;
      TextView phoneDepositNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositNumberText == null) {
        break missingId;
      }

      id = R.id.phoneDepositRekeningSelector;
      LinearLayout phoneDepositRekeningSelector = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositRekeningSelector == null) {
        break missingId;
      }

      id = R.id.phoneDepositSelector;
      LinearLayout phoneDepositSelector = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositSelector == null) {
        break missingId;
      }

      id = R.id.phoneDepositTextView;
      TextView phoneDepositTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneDepositTextView == null) {
        break missingId;
      }

      id = R.id.phoneFileChooserButton;
      TextView phoneFileChooserButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneFileChooserButton == null) {
        break missingId;
      }

      id = R.id.phoneFixAmountList;
      RecyclerView phoneFixAmountList = ViewBindings.findChildViewById(rootView, id);
      if (phoneFixAmountList == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberClipper;
      TextView phoneNumberClipper = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberClipper == null) {
        break missingId;
      }

      id = R.id.phonePaymentGateway;
      LinearLayout phonePaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (phonePaymentGateway == null) {
        break missingId;
      }

      id = R.id.phoneRekeningName;
      AppCompatTextView phoneRekeningName = ViewBindings.findChildViewById(rootView, id);
      if (phoneRekeningName == null) {
        break missingId;
      }

      id = R.id.prepaidCardEditText;
      AppCompatEditText prepaidCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardEditText == null) {
        break missingId;
      }

      id = R.id.prepaidCardLabel;
      TextView prepaidCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardLabel == null) {
        break missingId;
      }

      id = R.id.prepaidCardTitle;
      TextView prepaidCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardTitle == null) {
        break missingId;
      }

      id = R.id.processingButtonContainer;
      LinearLayout processingButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (processingButtonContainer == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // Looked up as plain View and then wrapped, like the earlier nested binding.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // If this inner bind throws, the exception escapes bind immediately. The fields after
      // progressBarContainer in lookup order are then never checked.
      ViewProgressBarBinding binditprogressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.rekeningBankLayout;
      LinearLayout rekeningBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rekeningBankLayout == null) {
        break missingId;
      }

      id = R.id.selectPaymentTypeTitle;
      AppCompatTextView selectPaymentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentTypeTitle == null) {
        break missingId;
      }

      id = R.id.serial_deposit_number;
      AppCompatEditText serialDepositNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialDepositNumber == null) {
        break missingId;
      }

      id = R.id.serial_deposit_number_text;
      TextView serialDepositNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialDepositNumberText == null) {
        break missingId;
      }

      id = R.id.serialNumberLayout;
      LinearLayout serialNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberLayout == null) {
        break missingId;
      }

      id = R.id.textViewCryptoCustomerSupport;
      TextView textViewCryptoCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (textViewCryptoCustomerSupport == null) {
        break missingId;
      }

      id = R.id.textViewCustomerSupport;
      TextView textViewCustomerSupport = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerSupport == null) {
        break missingId;
      }

      id = R.id.textViewDownloadGoPay;
      TextView textViewDownloadGoPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownloadGoPay == null) {
        break missingId;
      }

      id = R.id.textViewPennyDesc;
      TextView textViewPennyDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPennyDesc == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoContainer;
      LinearLayout thirdPartyCryptoContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoContainer == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoLayout;
      // Same plain-View lookup pattern as the other included layouts.
      View thirdPartyCryptoLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoLayout == null) {
        break missingId;
      }
      // The third and last nested binding. Only the binding is passed to the constructor; the view
      // found above is not kept.
      LayoutThirdPartyCryptoBinding binditthirdPartyCryptoLayout = LayoutThirdPartyCryptoBinding.bind(thirdPartyCryptoLayout);

      id = R.id.thirdPartyCryptoSelector;
      AppCompatTextView thirdPartyCryptoSelector = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoSelector == null) {
        break missingId;
      }

      id = R.id.third_party_custom_field;
      LinearLayout thirdPartyCustomField = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCustomField == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_actual_amount;
      TextView thirdPartyDepositActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositActualAmount == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_actual_amount_layout;
      LinearLayout thirdPartyDepositActualAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositActualAmountLayout == null) {
        break missingId;
      }

      // Plain View, so only absence can fail this lookup.
      id = R.id.third_party_deposit_actual_amount_separator;
      View thirdPartyDepositActualAmountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositActualAmountSeparator == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_actual_amount_text;
      TextView thirdPartyDepositActualAmountText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositActualAmountText == null) {
        break missingId;
      }

      id = R.id.thirdPartyDepositAmountContainer;
      LinearLayout thirdPartyDepositAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositAmountContainer == null) {
        break missingId;
      }

      id = R.id.thirdPartyDepositAmountEditText;
      AppCompatEditText thirdPartyDepositAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositAmountEditText == null) {
        break missingId;
      }

      // The underscore and capital in thirdPartyDepositAmount_Tips are dropped in the local name.
      id = R.id.thirdPartyDepositAmount_Tips;
      TextView thirdPartyDepositAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositAmountTips == null) {
        break missingId;
      }

      id = R.id.thirdPartyDepositAmount_Tips_Container;
      LinearLayout thirdPartyDepositAmountTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositAmountTipsContainer == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_details;
      LinearLayout thirdPartyDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositDetails == null) {
        break missingId;
      }

      id = R.id.third_party_deposit_option;
      LinearLayout thirdPartyDepositOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositOption == null) {
        break missingId;
      }

      id = R.id.thirdPartyDepositorName;
      AppCompatEditText thirdPartyDepositorName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositorName == null) {
        break missingId;
      }

      id = R.id.thirdPartyDepositorNameContainer;
      LinearLayout thirdPartyDepositorNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyDepositorNameContainer == null) {
        break missingId;
      }

      id = R.id.thirdPartyQuickAmountRV;
      RecyclerView thirdPartyQuickAmountRV = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyQuickAmountRV == null) {
        break missingId;
      }

      // ConstraintLayout at R.id.understand_crypto_link. Its arrow, divider and label children are
      // looked up next by their own camelCase ids.
      id = R.id.understand_crypto_link;
      ConstraintLayout understandCryptoLink = ViewBindings.findChildViewById(rootView, id);
      if (understandCryptoLink == null) {
        break missingId;
      }

      id = R.id.understandCryptoLinkArrow;
      AppCompatImageView understandCryptoLinkArrow = ViewBindings.findChildViewById(rootView, id);
      if (understandCryptoLinkArrow == null) {
        break missingId;
      }

      id = R.id.understandCryptoLinkDivider;
      View understandCryptoLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (understandCryptoLinkDivider == null) {
        break missingId;
      }

      id = R.id.understandCryptoLinkLbl;
      TextView understandCryptoLinkLbl = ViewBindings.findChildViewById(rootView, id);
      if (understandCryptoLinkLbl == null) {
        break missingId;
      }

      id = R.id.usdtDatePickerContainer;
      LinearLayout usdtDatePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (usdtDatePickerContainer == null) {
        break missingId;
      }

      id = R.id.usdtDatePickerSelector;
      TextView usdtDatePickerSelector = ViewBindings.findChildViewById(rootView, id);
      if (usdtDatePickerSelector == null) {
        break missingId;
      }

      id = R.id.usdt_deposit_amount;
      AppCompatEditText usdtDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (usdtDepositAmount == null) {
        break missingId;
      }

      id = R.id.usdt_deposit_amount_text;
      TextView usdtDepositAmountText = ViewBindings.findChildViewById(rootView, id);
      if (usdtDepositAmountText == null) {
        break missingId;
      }

      id = R.id.usdt_deposit_details;
      LinearLayout usdtDepositDetails = ViewBindings.findChildViewById(rootView, id);
      if (usdtDepositDetails == null) {
        break missingId;
      }

      id = R.id.usdt_deposit_note;
      AppCompatEditText usdtDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (usdtDepositNote == null) {
        break missingId;
      }

      id = R.id.usdt_deposit_note_text;
      TextView usdtDepositNoteText = ViewBindings.findChildViewById(rootView, id);
      if (usdtDepositNoteText == null) {
        break missingId;
      }

      // Last required view. Reaching the statement below means every lookup and every nested bind
      // succeeded.
      id = R.id.usdt_understand_crypto_link;
      LinearLayout usdtUnderstandCryptoLink = ViewBindings.findChildViewById(rootView, id);
      if (usdtUnderstandCryptoLink == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The root is cast a second
      // time here, which cannot fail, because the parent cast above already succeeded on the same
      // object. The three nested bindings are passed in place of their views.
      return new ActivityDepositBinding((RelativeLayout) rootView, USDTDepositAmountContainer,
          accountAddressClipper, accountAddressClipperExtra, accountNameClipper,
          accountNameClipperExtra, accountNumberClipper, accountNumberClipperExtra, atmAccount,
          atmAccount1, atmAccount1Copy, atmAccount1Layout, atmAccount1Title, atmAccountExtra,
          atmAccountLayout, atmAddress, atmAddressExtra, atmAddressTitle, atmDepositActualAmount,
          atmDepositActualAmountLayout, atmDepositActualAmountText, atmDepositAmount,
          atmDepositDetails, atmDepositorName, atmDepositorNameContainer, atmDepositorNameText,
          atmFeremark, atmFeremarkClipper, atmFeremarkClipperExtra, atmFeremarkContainer,
          atmFeremarkExtra, atmFeremarkExtraContainer, atmFeremarkTitle, atmName, atmNameExtra,
          atmNameTitle, atmPaymentAttachmentContainer, atmPaymentQrContainer,
          atmPaymentQrImageView, atmQrText, atmQuickAmountRV, atmTransactionNote, attachmentName,
          attachmentPreviewImageView, cardviewBg, collapsibleCustomListSelector, collapsibleList,
          collapsiblePaymentBankSelector, collapsiblePaymentGroupSelector,
          collapsiblePaymentListSelector, collapsibleRekeningBankListSelector, cryptoAddressClipper,
          cryptoAmountClipper, cryptoAtmAddress, cryptoAtmAmount, cryptoAtmAmountText,
          cryptoAtmPaymentQrContainer, cryptoAtmPaymentQrImageView, cryptoAttachmentName,
          cryptoAttachmentPreviewImageView, cryptoFileChooserButton, cryptoImage, cryptoName,
          cryptoName1, cryptoNameText, cryptoQRText, cryptoReminder1, cryptoReminder2, cryptoText1,
          cryptoText2, cryptoText3, cryptoTradeCenter, cryptoTradeCenterClipper,
          cryptoTradeCenterContainer, cryptoTypeAttachmentContainer, customCollapsibleDatePicker,
          datePickerContainer, datePickerSelector, depositAmountNotice, depositAmountRemark,
          depositAnnouncementRecyclerView, depositAtmContainer, depositAtmTransactionNoteContainer,
          depositContainer, depositCryptoContainer, depositCryptoSecondPage,
          depositCryptoSubmitBtn, depositDescFooter, depositDescTextView,
          depositExtraUserInfoContainer, depositFailedButton, depositMainContainer,
          depositNewCryptoAgreement, depositNewCryptoAgreementTypes, depositNewCryptoContainer,
          depositNewCryptoCopyAddress, depositNewCryptoCryptoAddress, depositNewCryptoCryptoImage,
          depositNewCryptoCryptoName, depositNewCryptoDescriptionContainer,
          depositNewCryptoMainContainer, depositNewCryptoQRContainer, depositNewCryptoQRImage,
          depositNewCryptoReminder, depositNewCryptoSelectWallet, depositNewCryptoTitle,
          depositNewNormalSelectWallet, depositOriginalUserInfoContainer, depositPaymentListImage,
          depositPaymentListName, depositPaymentListRecycleView,
          depositPaymentListRecycleViewSelector, depositPaymentListSelector,
          depositPrepaidCardOption, depositProcessingContainer, depositProcessingImage,
          depositProcessingText, depositProcessingText2, depositRateHint, depositRecyclerView,
          depositReminderBeforeNote, depositReminderContainer, depositReminderDetail0,
          depositReminderDetail1, depositReminderDetail2, depositReminderDetail3,
          depositReminderTitle, depositSubContainer, depositSubmitBtn, depositSuccessButton,
          depositThirdPartyName, depositThirdPartySelector, depositThirdPartySelectorContainer,
          depositUSDTAgreementSelector, depositUSDTAgreements, depositUSDTTypes,
          depositUSDTTypesSelector, dividerLine, fileChooserButton, fixAmountList,
          binditclBobipay, moneyCurrencyATMTv, moneyCurrencyDepositActualAmountTv,
          moneyCurrencyPhoneDepositTv, moneyCurrencyThirdPartDepositTv, moneyCurrencyThirdPartyTv,
          moneyCurrencyTv, moneyCurrencyUSDTTv, offlineDepositContent, offlineDepositLayout,
          offlineDepositTitle, parent, paymentImageAtm, paymentNameAtm, phoneAttachmentName,
          phoneAttachmentPreviewImageView, phoneDepositActualAmount,
          phoneDepositActualAmountLayout, phoneDepositActualAmountText, phoneDepositAmount,
          phoneDepositAmountContainer, phoneDepositContainer, phoneDepositDetails, phoneDepositImage,
          phoneDepositName, phoneDepositNumber, phoneDepositNumberText, phoneDepositRekeningSelector,
          phoneDepositSelector, phoneDepositTextView, phoneFileChooserButton, phoneFixAmountList,
          phoneNumber, phoneNumberClipper, phonePaymentGateway, phoneRekeningName,
          prepaidCardEditText, prepaidCardLabel, prepaidCardTitle, processingButtonContainer,
          binditprogressBarContainer, rekeningBankLayout, selectPaymentTypeTitle, serialDepositNumber,
          serialDepositNumberText, serialNumberLayout, textViewCryptoCustomerSupport,
          textViewCustomerSupport, textViewDownloadGoPay, textViewPennyDesc,
          thirdPartyCryptoContainer, binditthirdPartyCryptoLayout, thirdPartyCryptoSelector,
          thirdPartyCustomField, thirdPartyDepositActualAmount, thirdPartyDepositActualAmountLayout,
          thirdPartyDepositActualAmountSeparator, thirdPartyDepositActualAmountText,
          thirdPartyDepositAmountContainer, thirdPartyDepositAmountEditText,
          thirdPartyDepositAmountTips, thirdPartyDepositAmountTipsContainer, thirdPartyDepositDetails,
          thirdPartyDepositOption, thirdPartyDepositorName, thirdPartyDepositorNameContainer,
          thirdPartyQuickAmountRV, understandCryptoLink, understandCryptoLinkArrow,
          understandCryptoLinkDivider, understandCryptoLinkLbl, usdtDatePickerContainer,
          usdtDatePickerSelector, usdtDepositAmount, usdtDepositAmountText, usdtDepositDetails,
          usdtDepositNote, usdtDepositNoteText, usdtUnderstandCryptoLink);
    }
    // Reached only through a break, so id is the first id in lookup order that found nothing.
    // getResourceName turns it into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: each call ends either in a fully populated instance or in this
    // NullPointerException, whose message carries the resource name, for example atm_address in
    // the worked case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
