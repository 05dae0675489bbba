/*
 * Holds a typed reference to each view that the fragment_registration_in6 layout needs, so callers
 * reach every input, label and container through a field instead of searching by id. Instances
 * come only from the static factories: inflate builds the layout from its resource and hands the
 * new root to bind, while bind takes a view tree that already exists. bind looks up every view in
 * a fixed order and either passes them all to the private constructor or throws as soon as one id
 * is absent, so a returned object never has a null field. The root must be a RelativeLayout;
 * getRoot returns it, and the public rootView field holds the same object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.custom.CustomSpinner;

public final class FragmentRegistrationIn6Binding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns; bind casts the same view once for this
   * field and once for the public rootView field, so both always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bound from the id btn_in6_siteLogin; the snake_case id turns into this camelCase field name,
   * so a text search of the layout for the field name will not find the view.
   */
  @NonNull
  public final AppCompatImageView btnIn6SiteLogin;

  /**
   * A view of the project's own date picker type; bind requires it like every other view here, so
   * a layout without this id makes bind throw.
   */
  @NonNull
  public final CustomCollapsibleDatePicker customCollapsibleDatePicker;

  /**
   * A text view found by the id emailVerifyText, separate from the memberRegEmail… group below;
   * its name carries no memberReg prefix, and it is bound by that exact id.
   */
  @NonNull
  public final AppCompatTextView emailVerifyText;

  /**
   * Many fields from here on form a group of a LinearLayout container, an AppCompatEditText and an
   * AppCompatTextView hint that share a prefix, each found by an id spelled exactly like the
   * field.
   */
  @NonNull
  public final LinearLayout memberRegBirthdayContainer;

  @NonNull
  public final AppCompatEditText memberRegBirthdayEdittext;

  @NonNull
  public final AppCompatTextView memberRegBirthdayHint;

  /**
   * Typed as an AppCompatImageView, not a Button, so only methods available on an image view can
   * be called on it.
   */
  @NonNull
  public final AppCompatImageView memberRegButton;

  @NonNull
  public final LinearLayout memberRegCodeContainer;

  @NonNull
  public final AppCompatEditText memberRegCodeEdittext;

  @NonNull
  public final AppCompatTextView memberRegCodeHint;

  /**
   * An extra image view in the Code group, beside its container, edit text and hint; it is the
   * only group shown here with an image view of its own.
   */
  @NonNull
  public final AppCompatImageView memberRegCodeImageview;

  /**
   * The container and hint use the word order ConfirmPassword, while the matching edit text is
   * memberRegPasswordConfirmEdittext further down; each name follows its own id, so both spellings
   * must stay as they are.
   */
  @NonNull
  public final LinearLayout memberRegConfirmPasswordContainer;

  @NonNull
  public final AppCompatTextView memberRegConfirmPasswordHint;

  @NonNull
  public final LinearLayout memberRegEmailContainer;

  @NonNull
  public final AppCompatEditText memberRegEmailEdittext;

  @NonNull
  public final AppCompatTextView memberRegEmailHint;

  /**
   * The email group has a second edit text and hint for verification, held in a ConstraintLayout
   * rather than a LinearLayout; code that casts this container expecting a LinearLayout would
   * fail.
   */
  @NonNull
  public final AppCompatEditText memberRegEmailVerifyCodeEdittext;

  /**
   * One of only two ConstraintLayout fields here; the other is memberRegPhoneVerifyContainer,
   * which forms the same arrangement for the phone group.
   */
  @NonNull
  public final ConstraintLayout memberRegEmailVerifyContainer;

  @NonNull
  public final AppCompatTextView memberRegEmailVerifyHint;

  @NonNull
  public final LinearLayout memberRegFacebookContainer;

  @NonNull
  public final AppCompatEditText memberRegFacebookEdittext;

  @NonNull
  public final AppCompatTextView memberRegFacebookHint;

  @NonNull
  public final LinearLayout memberRegFriendPromoContainer;

  @NonNull
  public final AppCompatEditText memberRegFriendPromoEdittext;

  @NonNull
  public final AppCompatTextView memberRegFriendPromoHint;

  @NonNull
  public final LinearLayout memberRegGoogleContainer;

  @NonNull
  public final AppCompatEditText memberRegGoogleEdittext;

  @NonNull
  public final AppCompatTextView memberRegGoogleHint;

  /**
   * The only checkbox in the binding, typed as AppCompatCheckBox, so its checked state is read
   * directly from this field.
   */
  @NonNull
  public final AppCompatCheckBox memberRegLegalAgeCheckbox;

  @NonNull
  public final LinearLayout memberRegLineContainer;

  @NonNull
  public final AppCompatEditText memberRegLineEdittext;

  @NonNull
  public final AppCompatTextView memberRegLineHint;

  /**
   * This edit text pairs with the ConfirmPassword container and hint above, despite the reversed
   * word order in its name.
   */
  @NonNull
  public final AppCompatEditText memberRegPasswordConfirmEdittext;

  @NonNull
  public final AppCompatEditText memberRegPasswordEdittext;

  @NonNull
  public final AppCompatTextView memberRegPasswordHint;

  /**
   * A TextInputLayout, so helpers such as error text and end icons come from the Material library
   * on this field rather than from the edit texts.
   */
  @NonNull
  public final TextInputLayout memberRegPasswordTextInputLayout;

  @NonNull
  public final LinearLayout memberRegPhoneContainer;

  /**
   * The phone group has extra country views: this text view, a LinearLayout container and a
   * CustomSpinner, next to the usual container, edit text and hint.
   */
  @NonNull
  public final AppCompatTextView memberRegPhoneCountry;

  @NonNull
  public final LinearLayout memberRegPhoneCountryContainer;

  /**
   * Typed as the project's CustomSpinner, so callers get that class's methods without a cast.
   */
  @NonNull
  public final CustomSpinner memberRegPhoneCountrySpinner;

  @NonNull
  public final AppCompatEditText memberRegPhoneEdittext;

  @NonNull
  public final AppCompatTextView memberRegPhoneHint;

  /**
   * Edit text for the phone verification code; together with memberRegPhoneVerifyContainer and
   * memberRegPhoneVerifyHint it matches the three email verification fields.
   */
  @NonNull
  public final AppCompatEditText memberRegPhoneVerifyCodeEdittext;

  @NonNull
  public final ConstraintLayout memberRegPhoneVerifyContainer;

  @NonNull
  public final AppCompatTextView memberRegPhoneVerifyHint;

  @NonNull
  public final LinearLayout memberRegQQContainer;

  @NonNull
  public final AppCompatEditText memberRegQQEdittext;

  @NonNull
  public final AppCompatTextView memberRegQQHint;

  /**
   * Spelled RealName with a capital N while the container and edit text use Realname; the field
   * names follow the ids letter for letter, so the two spellings cannot be unified here alone.
   */
  @NonNull
  public final AppCompatTextView memberRegRealNameHint;

  @NonNull
  public final LinearLayout memberRegRealnameContainer;

  @NonNull
  public final AppCompatEditText memberRegRealnameEdittext;

  @NonNull
  public final LinearLayout memberRegRefContainer;

  @NonNull
  public final AppCompatEditText memberRegRefEdittext;

  @NonNull
  public final AppCompatTextView memberRegRefHint;

  @NonNull
  public final LinearLayout memberRegTelegramContainer;

  @NonNull
  public final AppCompatEditText memberRegTelegramEdittext;

  @NonNull
  public final AppCompatTextView memberRegTelegramHint;

  @NonNull
  public final LinearLayout memberRegTiktokContainer;

  @NonNull
  public final AppCompatEditText memberRegTiktokEdittext;

  @NonNull
  public final AppCompatTextView memberRegTiktokHint;

  /**
   * The username edit text and hint keep the memberReg prefix, but their container is the
   * separately named usernameContainer, declared last.
   */
  @NonNull
  public final AppCompatEditText memberRegUsernameEdittext;

  @NonNull
  public final AppCompatTextView memberRegUsernameHint;

  /**
   * The container and hint spell WeiXin while the edit text spells Weixin; each matches its own
   * id, so code must use the casing of the specific field.
   */
  @NonNull
  public final LinearLayout memberRegWeiXinContainer;

  @NonNull
  public final AppCompatTextView memberRegWeiXinHint;

  @NonNull
  public final AppCompatEditText memberRegWeixinEdittext;

  @NonNull
  public final LinearLayout memberRegWhatsappContainer;

  @NonNull
  public final AppCompatEditText memberRegWhatsappEdittext;

  @NonNull
  public final AppCompatTextView memberRegWhatsappHint;

  /**
   * A separate password group with its own container, edit text and hint, apart from the password
   * and confirm fields above.
   */
  @NonNull
  public final LinearLayout memberRegWithdrawPasswordContainer;

  @NonNull
  public final AppCompatEditText memberRegWithdrawPasswordEdittext;

  @NonNull
  public final AppCompatTextView memberRegWithdrawPasswordHint;

  @NonNull
  public final LinearLayout memberRegXContainer;

  @NonNull
  public final AppCompatEditText memberRegXEdittext;

  @NonNull
  public final AppCompatTextView memberRegXHint;

  @NonNull
  public final LinearLayout memberRegZaloContainer;

  @NonNull
  public final AppCompatEditText memberRegZaloEdittext;

  @NonNull
  public final AppCompatTextView memberRegZaloHint;

  /**
   * TextInputLayout for the email verification code; its id lacks the memberReg prefix, unlike the
   * edit text memberRegEmailVerifyCodeEdittext.
   */
  @NonNull
  public final TextInputLayout regEmailVerifyCodeLayout;

  /**
   * TextInputLayout for the phone verification code, named like regEmailVerifyCodeLayout rather
   * than with the memberReg prefix.
   */
  @NonNull
  public final TextInputLayout regPhoneVerifyCodeLayout;

  /**
   * Despite its name this is an AppCompatTextView, so text calls such as setText apply and image
   * calls do not exist on it.
   */
  @NonNull
  public final AppCompatTextView regSubtitleImageView;

  /**
   * An AppCompatImageView, unlike regSubtitleImageView, whose name suggests an image but whose
   * type is a text view.
   */
  @NonNull
  public final AppCompatImageView regSuccessImageView;

  /**
   * Not found by any id: bind fills it with the root itself cast to RelativeLayout, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A text view rather than a button; tap handling has to be attached to this AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView sendVerifyCodeBtn;

  /**
   * A second image view named for a logo, bound separately from btnIn6SiteLogin by its own id.
   */
  @NonNull
  public final AppCompatImageView siteLogo;

  /**
   * Container for the username edit text and hint; declared last because fields follow the order
   * of their ids.
   */
  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Private, so bind is the only way to build an instance; many parameters share a type, so
   * swapping two LinearLayout or AppCompatEditText arguments in bind would still compile while
   * wiring the wrong views.
   */
  private FragmentRegistrationIn6Binding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView btnIn6SiteLogin,
      @NonNull CustomCollapsibleDatePicker customCollapsibleDatePicker,
      @NonNull AppCompatTextView emailVerifyText, @NonNull LinearLayout memberRegBirthdayContainer,
      @NonNull AppCompatEditText memberRegBirthdayEdittext,
      @NonNull AppCompatTextView memberRegBirthdayHint,
      @NonNull AppCompatImageView memberRegButton,
      @NonNull LinearLayout memberRegCodeContainer, @NonNull AppCompatEditText memberRegCodeEdittext,
      @NonNull AppCompatTextView memberRegCodeHint,
      @NonNull AppCompatImageView memberRegCodeImageview,
      @NonNull LinearLayout memberRegConfirmPasswordContainer,
      @NonNull AppCompatTextView memberRegConfirmPasswordHint,
      @NonNull LinearLayout memberRegEmailContainer, @NonNull AppCompatEditText memberRegEmailEdittext,
      @NonNull AppCompatTextView memberRegEmailHint,
      @NonNull AppCompatEditText memberRegEmailVerifyCodeEdittext,
      @NonNull ConstraintLayout memberRegEmailVerifyContainer,
      @NonNull AppCompatTextView memberRegEmailVerifyHint,
      @NonNull LinearLayout memberRegFacebookContainer,
      @NonNull AppCompatEditText memberRegFacebookEdittext,
      @NonNull AppCompatTextView memberRegFacebookHint,
      @NonNull LinearLayout memberRegFriendPromoContainer,
      @NonNull AppCompatEditText memberRegFriendPromoEdittext,
      @NonNull AppCompatTextView memberRegFriendPromoHint,
      @NonNull LinearLayout memberRegGoogleContainer,
      @NonNull AppCompatEditText memberRegGoogleEdittext,
      @NonNull AppCompatTextView memberRegGoogleHint,
      @NonNull AppCompatCheckBox memberRegLegalAgeCheckbox,
      @NonNull LinearLayout memberRegLineContainer, @NonNull AppCompatEditText memberRegLineEdittext,
      @NonNull AppCompatTextView memberRegLineHint,
      @NonNull AppCompatEditText memberRegPasswordConfirmEdittext,
      @NonNull AppCompatEditText memberRegPasswordEdittext,
      @NonNull AppCompatTextView memberRegPasswordHint,
      @NonNull TextInputLayout memberRegPasswordTextInputLayout,
      @NonNull LinearLayout memberRegPhoneContainer,
      @NonNull AppCompatTextView memberRegPhoneCountry,
      @NonNull LinearLayout memberRegPhoneCountryContainer,
      @NonNull CustomSpinner memberRegPhoneCountrySpinner,
      @NonNull AppCompatEditText memberRegPhoneEdittext,
      @NonNull AppCompatTextView memberRegPhoneHint,
      @NonNull AppCompatEditText memberRegPhoneVerifyCodeEdittext,
      @NonNull ConstraintLayout memberRegPhoneVerifyContainer,
      @NonNull AppCompatTextView memberRegPhoneVerifyHint,
      @NonNull LinearLayout memberRegQQContainer, @NonNull AppCompatEditText memberRegQQEdittext,
      @NonNull AppCompatTextView memberRegQQHint,
      @NonNull AppCompatTextView memberRegRealNameHint,
      @NonNull LinearLayout memberRegRealnameContainer,
      @NonNull AppCompatEditText memberRegRealnameEdittext,
      @NonNull LinearLayout memberRegRefContainer, @NonNull AppCompatEditText memberRegRefEdittext,
      @NonNull AppCompatTextView memberRegRefHint,
      @NonNull LinearLayout memberRegTelegramContainer,
      @NonNull AppCompatEditText memberRegTelegramEdittext,
      @NonNull AppCompatTextView memberRegTelegramHint,
      @NonNull LinearLayout memberRegTiktokContainer,
      @NonNull AppCompatEditText memberRegTiktokEdittext,
      @NonNull AppCompatTextView memberRegTiktokHint,
      @NonNull AppCompatEditText memberRegUsernameEdittext,
      @NonNull AppCompatTextView memberRegUsernameHint,
      @NonNull LinearLayout memberRegWeiXinContainer,
      @NonNull AppCompatTextView memberRegWeiXinHint,
      @NonNull AppCompatEditText memberRegWeixinEdittext,
      @NonNull LinearLayout memberRegWhatsappContainer,
      @NonNull AppCompatEditText memberRegWhatsappEdittext,
      @NonNull AppCompatTextView memberRegWhatsappHint,
      @NonNull LinearLayout memberRegWithdrawPasswordContainer,
      @NonNull AppCompatEditText memberRegWithdrawPasswordEdittext,
      @NonNull AppCompatTextView memberRegWithdrawPasswordHint,
      @NonNull LinearLayout memberRegXContainer, @NonNull AppCompatEditText memberRegXEdittext,
      @NonNull AppCompatTextView memberRegXHint, @NonNull LinearLayout memberRegZaloContainer,
      @NonNull AppCompatEditText memberRegZaloEdittext,
      @NonNull AppCompatTextView memberRegZaloHint,
      @NonNull TextInputLayout regEmailVerifyCodeLayout,
      @NonNull TextInputLayout regPhoneVerifyCodeLayout,
      @NonNull AppCompatTextView regSubtitleImageView,
      @NonNull AppCompatImageView regSuccessImageView, @NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView sendVerifyCodeBtn, @NonNull AppCompatImageView siteLogo,
      @NonNull LinearLayout usernameContainer) {
    // Assignments only, with no checks; fields are non-null only because bind stops on the first
    // null before it calls this constructor.
    this.rootLayout = rootLayout;
    this.btnIn6SiteLogin = btnIn6SiteLogin;
    this.customCollapsibleDatePicker = customCollapsibleDatePicker;
    this.emailVerifyText = emailVerifyText;
    this.memberRegBirthdayContainer = memberRegBirthdayContainer;
    this.memberRegBirthdayEdittext = memberRegBirthdayEdittext;
    this.memberRegBirthdayHint = memberRegBirthdayHint;
    this.memberRegButton = memberRegButton;
    this.memberRegCodeContainer = memberRegCodeContainer;
    this.memberRegCodeEdittext = memberRegCodeEdittext;
    this.memberRegCodeHint = memberRegCodeHint;
    this.memberRegCodeImageview = memberRegCodeImageview;
    this.memberRegConfirmPasswordContainer = memberRegConfirmPasswordContainer;
    this.memberRegConfirmPasswordHint = memberRegConfirmPasswordHint;
    this.memberRegEmailContainer = memberRegEmailContainer;
    this.memberRegEmailEdittext = memberRegEmailEdittext;
    this.memberRegEmailHint = memberRegEmailHint;
    this.memberRegEmailVerifyCodeEdittext = memberRegEmailVerifyCodeEdittext;
    this.memberRegEmailVerifyContainer = memberRegEmailVerifyContainer;
    this.memberRegEmailVerifyHint = memberRegEmailVerifyHint;
    this.memberRegFacebookContainer = memberRegFacebookContainer;
    this.memberRegFacebookEdittext = memberRegFacebookEdittext;
    this.memberRegFacebookHint = memberRegFacebookHint;
    this.memberRegFriendPromoContainer = memberRegFriendPromoContainer;
    this.memberRegFriendPromoEdittext = memberRegFriendPromoEdittext;
    this.memberRegFriendPromoHint = memberRegFriendPromoHint;
    this.memberRegGoogleContainer = memberRegGoogleContainer;
    this.memberRegGoogleEdittext = memberRegGoogleEdittext;
    this.memberRegGoogleHint = memberRegGoogleHint;
    this.memberRegLegalAgeCheckbox = memberRegLegalAgeCheckbox;
    this.memberRegLineContainer = memberRegLineContainer;
    this.memberRegLineEdittext = memberRegLineEdittext;
    this.memberRegLineHint = memberRegLineHint;
    this.memberRegPasswordConfirmEdittext = memberRegPasswordConfirmEdittext;
    this.memberRegPasswordEdittext = memberRegPasswordEdittext;
    this.memberRegPasswordHint = memberRegPasswordHint;
    this.memberRegPasswordTextInputLayout = memberRegPasswordTextInputLayout;
    this.memberRegPhoneContainer = memberRegPhoneContainer;
    this.memberRegPhoneCountry = memberRegPhoneCountry;
    this.memberRegPhoneCountryContainer = memberRegPhoneCountryContainer;
    this.memberRegPhoneCountrySpinner = memberRegPhoneCountrySpinner;
    this.memberRegPhoneEdittext = memberRegPhoneEdittext;
    this.memberRegPhoneHint = memberRegPhoneHint;
    this.memberRegPhoneVerifyCodeEdittext = memberRegPhoneVerifyCodeEdittext;
    this.memberRegPhoneVerifyContainer = memberRegPhoneVerifyContainer;
    this.memberRegPhoneVerifyHint = memberRegPhoneVerifyHint;
    this.memberRegQQContainer = memberRegQQContainer;
    this.memberRegQQEdittext = memberRegQQEdittext;
    this.memberRegQQHint = memberRegQQHint;
    this.memberRegRealNameHint = memberRegRealNameHint;
    this.memberRegRealnameContainer = memberRegRealnameContainer;
    this.memberRegRealnameEdittext = memberRegRealnameEdittext;
    this.memberRegRefContainer = memberRegRefContainer;
    this.memberRegRefEdittext = memberRegRefEdittext;
    this.memberRegRefHint = memberRegRefHint;
    this.memberRegTelegramContainer = memberRegTelegramContainer;
    this.memberRegTelegramEdittext = memberRegTelegramEdittext;
    this.memberRegTelegramHint = memberRegTelegramHint;
    this.memberRegTiktokContainer = memberRegTiktokContainer;
    this.memberRegTiktokEdittext = memberRegTiktokEdittext;
    this.memberRegTiktokHint = memberRegTiktokHint;
    this.memberRegUsernameEdittext = memberRegUsernameEdittext;
    this.memberRegUsernameHint = memberRegUsernameHint;
    this.memberRegWeiXinContainer = memberRegWeiXinContainer;
    this.memberRegWeiXinHint = memberRegWeiXinHint;
    this.memberRegWeixinEdittext = memberRegWeixinEdittext;
    this.memberRegWhatsappContainer = memberRegWhatsappContainer;
    this.memberRegWhatsappEdittext = memberRegWhatsappEdittext;
    this.memberRegWhatsappHint = memberRegWhatsappHint;
    this.memberRegWithdrawPasswordContainer = memberRegWithdrawPasswordContainer;
    this.memberRegWithdrawPasswordEdittext = memberRegWithdrawPasswordEdittext;
    this.memberRegWithdrawPasswordHint = memberRegWithdrawPasswordHint;
    this.memberRegXContainer = memberRegXContainer;
    this.memberRegXEdittext = memberRegXEdittext;
    this.memberRegXHint = memberRegXHint;
    this.memberRegZaloContainer = memberRegZaloContainer;
    this.memberRegZaloEdittext = memberRegZaloEdittext;
    this.memberRegZaloHint = memberRegZaloHint;
    this.regEmailVerifyCodeLayout = regEmailVerifyCodeLayout;
    this.regPhoneVerifyCodeLayout = regPhoneVerifyCodeLayout;
    this.regSubtitleImageView = regSubtitleImageView;
    this.regSuccessImageView = regSuccessImageView;
    // Receives rootView2 from bind, the root cast a second time, so rootLayout and rootView are
    // always the same view.
    this.rootView = rootView;
    this.sendVerifyCodeBtn = sendVerifyCodeBtn;
    this.siteLogo = siteLogo;
    this.usernameContainer = usernameContainer;
  }

  /**
   * Narrows the View that ViewBinding.getRoot declares to RelativeLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience form with no parent and no attaching; the root gets no layout params from a parent
   * and stays out of any hierarchy until the caller adds it.
   */
  @NonNull
  public static FragmentRegistrationIn6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it directly
   * after inflation.
   */
  @NonNull
  public static FragmentRegistrationIn6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: LayoutInflater.inflate with attachToRoot true returns the
    // parent rather than the new view, while false returns the layout's own top view and still
    // uses parent, when given, to build its layout params.
    View root = inflater.inflate(R.layout.fragment_registration_in6, parent, false);
    // Adding here, instead of through the inflater, keeps root pointing at the layout's top view,
    // so bind below gets the RelativeLayout and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflated tree, so a layout missing an id makes inflate throw the same
    // NullPointerException that bind does.
    return bind(root);
  }

  /**
   * Takes a tree created elsewhere, for example the view a fragment already inflated; the tree
   * must contain every id below and have a RelativeLayout at its top.
   */
  @NonNull
  public static FragmentRegistrationIn6Binding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return at its end and
    // falls through to the throw; id then still holds the id that was not found.
    missingId: {
      // id is reassigned right before each lookup, so at any break it names exactly the view that
      // was missing; lookups run in the order of the constructor parameters.
      id = R.id.btn_in6_siteLogin;
      // findChildViewById searches below rootView and returns null when nothing has the id; its
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking to the throw.
      AppCompatImageView btnIn6SiteLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnIn6SiteLogin == null) {
        break missingId;
      }

      // A missing date picker breaks here, after btnIn6SiteLogin was found; lookups after the
      // break never run, so only the first missing view is reported.
      id = R.id.customCollapsibleDatePicker;
      CustomCollapsibleDatePicker customCollapsibleDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (customCollapsibleDatePicker == null) {
        break missingId;
      }

      id = R.id.emailVerifyText;
      AppCompatTextView emailVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyText == null) {
        break missingId;
      }

      // Groups are fetched in the alphabetical order of their ids, not the order they appear in
      // the layout, so the first missing view reported is the first in this sequence.
      id = R.id.memberRegBirthdayContainer;
      LinearLayout memberRegBirthdayContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegBirthdayContainer == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayEdittext;
      AppCompatEditText memberRegBirthdayEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegBirthdayEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegBirthdayHint;
      AppCompatTextView memberRegBirthdayHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegBirthdayHint == null) {
        break missingId;
      }

      // Assigned to an AppCompatImageView; a view with this id of another class would fail on this
      // line with a cast error rather than a missing-view error.
      id = R.id.memberRegButton;
      AppCompatImageView memberRegButton = ViewBindings.findChildViewById(rootView, id);
      if (memberRegButton == null) {
        break missingId;
      }

      id = R.id.memberRegCodeContainer;
      LinearLayout memberRegCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegCodeContainer == null) {
        break missingId;
      }

      id = R.id.memberRegCodeEdittext;
      AppCompatEditText memberRegCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegCodeEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegCodeHint;
      AppCompatTextView memberRegCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegCodeHint == null) {
        break missingId;
      }

      id = R.id.memberRegCodeImageview;
      AppCompatImageView memberRegCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (memberRegCodeImageview == null) {
        break missingId;
      }

      // The id spelled ConfirmPassword is looked up here, and memberRegPasswordConfirmEdittext
      // much later, because they sort apart alphabetically.
      id = R.id.memberRegConfirmPasswordContainer;
      LinearLayout memberRegConfirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegConfirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.memberRegConfirmPasswordHint;
      AppCompatTextView memberRegConfirmPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegConfirmPasswordHint == null) {
        break missingId;
      }

      id = R.id.memberRegEmailContainer;
      LinearLayout memberRegEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegEmailContainer == null) {
        break missingId;
      }

      id = R.id.memberRegEmailEdittext;
      AppCompatEditText memberRegEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegEmailEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegEmailHint;
      AppCompatTextView memberRegEmailHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegEmailHint == null) {
        break missingId;
      }

      id = R.id.memberRegEmailVerifyCodeEdittext;
      AppCompatEditText memberRegEmailVerifyCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegEmailVerifyCodeEdittext == null) {
        break missingId;
      }

      // Looked up as a ConstraintLayout; if the layout used another container type under this id,
      // the cast on this line would throw.
      id = R.id.memberRegEmailVerifyContainer;
      ConstraintLayout memberRegEmailVerifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegEmailVerifyContainer == null) {
        break missingId;
      }

      id = R.id.memberRegEmailVerifyHint;
      AppCompatTextView memberRegEmailVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegEmailVerifyHint == null) {
        break missingId;
      }

      id = R.id.memberRegFacebookContainer;
      LinearLayout memberRegFacebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegFacebookContainer == null) {
        break missingId;
      }

      id = R.id.memberRegFacebookEdittext;
      AppCompatEditText memberRegFacebookEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegFacebookEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegFacebookHint;
      AppCompatTextView memberRegFacebookHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegFacebookHint == null) {
        break missingId;
      }

      id = R.id.memberRegFriendPromoContainer;
      LinearLayout memberRegFriendPromoContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegFriendPromoContainer == null) {
        break missingId;
      }

      id = R.id.memberRegFriendPromoEdittext;
      AppCompatEditText memberRegFriendPromoEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegFriendPromoEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegFriendPromoHint;
      AppCompatTextView memberRegFriendPromoHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegFriendPromoHint == null) {
        break missingId;
      }

      id = R.id.memberRegGoogleContainer;
      LinearLayout memberRegGoogleContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegGoogleContainer == null) {
        break missingId;
      }

      id = R.id.memberRegGoogleEdittext;
      AppCompatEditText memberRegGoogleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegGoogleEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegGoogleHint;
      AppCompatTextView memberRegGoogleHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegGoogleHint == null) {
        break missingId;
      }

      // Checkbox lookup; like every step here, a null result ends the whole bind rather than
      // leaving this field empty.
      id = R.id.memberRegLegalAgeCheckbox;
      AppCompatCheckBox memberRegLegalAgeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (memberRegLegalAgeCheckbox == null) {
        break missingId;
      }

      id = R.id.memberRegLineContainer;
      LinearLayout memberRegLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegLineContainer == null) {
        break missingId;
      }

      id = R.id.memberRegLineEdittext;
      AppCompatEditText memberRegLineEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegLineEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegLineHint;
      AppCompatTextView memberRegLineHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegLineHint == null) {
        break missingId;
      }

      // The confirm edit text comes before memberRegPasswordEdittext in this order because Confirm
      // sorts before Edittext.
      id = R.id.memberRegPasswordConfirmEdittext;
      AppCompatEditText memberRegPasswordConfirmEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPasswordConfirmEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordEdittext;
      AppCompatEditText memberRegPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPasswordHint;
      AppCompatTextView memberRegPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPasswordHint == null) {
        break missingId;
      }

      // The TextInputLayout is found by its own id, independent of the edit text it may contain.
      id = R.id.memberRegPasswordTextInputLayout;
      TextInputLayout memberRegPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneContainer;
      LinearLayout memberRegPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneContainer == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneCountry;
      AppCompatTextView memberRegPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneCountry == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneCountryContainer;
      LinearLayout memberRegPhoneCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneCountryContainer == null) {
        break missingId;
      }

      // The spinner is assigned to CustomSpinner, so the view under this id must be that class or
      // a subclass of it.
      id = R.id.memberRegPhoneCountrySpinner;
      CustomSpinner memberRegPhoneCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneCountrySpinner == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneEdittext;
      AppCompatEditText memberRegPhoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneHint;
      AppCompatTextView memberRegPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneHint == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneVerifyCodeEdittext;
      AppCompatEditText memberRegPhoneVerifyCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneVerifyCodeEdittext == null) {
        break missingId;
      }

      // The second ConstraintLayout lookup, with the same type rule as the email verification
      // container.
      id = R.id.memberRegPhoneVerifyContainer;
      ConstraintLayout memberRegPhoneVerifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneVerifyContainer == null) {
        break missingId;
      }

      id = R.id.memberRegPhoneVerifyHint;
      AppCompatTextView memberRegPhoneVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegPhoneVerifyHint == null) {
        break missingId;
      }

      id = R.id.memberRegQQContainer;
      LinearLayout memberRegQQContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegQQContainer == null) {
        break missingId;
      }

      id = R.id.memberRegQQEdittext;
      AppCompatEditText memberRegQQEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegQQEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegQQHint;
      AppCompatTextView memberRegQQHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegQQHint == null) {
        break missingId;
      }

      // Uses the capital-N id memberRegRealNameHint; the next two lookups use Realname, and
      // sorting by that spelling places the hint first.
      id = R.id.memberRegRealNameHint;
      AppCompatTextView memberRegRealNameHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegRealNameHint == null) {
        break missingId;
      }

      id = R.id.memberRegRealnameContainer;
      LinearLayout memberRegRealnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegRealnameContainer == null) {
        break missingId;
      }

      id = R.id.memberRegRealnameEdittext;
      AppCompatEditText memberRegRealnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegRealnameEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegRefContainer;
      LinearLayout memberRegRefContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegRefContainer == null) {
        break missingId;
      }

      id = R.id.memberRegRefEdittext;
      AppCompatEditText memberRegRefEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegRefEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegRefHint;
      AppCompatTextView memberRegRefHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegRefHint == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramContainer;
      LinearLayout memberRegTelegramContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegTelegramContainer == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramEdittext;
      AppCompatEditText memberRegTelegramEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegTelegramEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegTelegramHint;
      AppCompatTextView memberRegTelegramHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegTelegramHint == null) {
        break missingId;
      }

      id = R.id.memberRegTiktokContainer;
      LinearLayout memberRegTiktokContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegTiktokContainer == null) {
        break missingId;
      }

      id = R.id.memberRegTiktokEdittext;
      AppCompatEditText memberRegTiktokEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegTiktokEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegTiktokHint;
      AppCompatTextView memberRegTiktokHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegTiktokHint == null) {
        break missingId;
      }

      // Username lookups sit among the memberReg ids, while their container is fetched last under
      // usernameContainer.
      id = R.id.memberRegUsernameEdittext;
      AppCompatEditText memberRegUsernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegUsernameEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegUsernameHint;
      AppCompatTextView memberRegUsernameHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegUsernameHint == null) {
        break missingId;
      }

      // The WeiXin container and hint are fetched before the Weixin edit text because the capital
      // X sorts before the lowercase x.
      id = R.id.memberRegWeiXinContainer;
      LinearLayout memberRegWeiXinContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWeiXinContainer == null) {
        break missingId;
      }

      id = R.id.memberRegWeiXinHint;
      AppCompatTextView memberRegWeiXinHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWeiXinHint == null) {
        break missingId;
      }

      id = R.id.memberRegWeixinEdittext;
      AppCompatEditText memberRegWeixinEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWeixinEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappContainer;
      LinearLayout memberRegWhatsappContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWhatsappContainer == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappEdittext;
      AppCompatEditText memberRegWhatsappEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWhatsappEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegWhatsappHint;
      AppCompatTextView memberRegWhatsappHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWhatsappHint == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordContainer;
      LinearLayout memberRegWithdrawPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWithdrawPasswordContainer == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordEdittext;
      AppCompatEditText memberRegWithdrawPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWithdrawPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegWithdrawPasswordHint;
      AppCompatTextView memberRegWithdrawPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegWithdrawPasswordHint == null) {
        break missingId;
      }

      id = R.id.memberRegXContainer;
      LinearLayout memberRegXContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegXContainer == null) {
        break missingId;
      }

      id = R.id.memberRegXEdittext;
      AppCompatEditText memberRegXEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegXEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegXHint;
      AppCompatTextView memberRegXHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegXHint == null) {
        break missingId;
      }

      id = R.id.memberRegZaloContainer;
      LinearLayout memberRegZaloContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberRegZaloContainer == null) {
        break missingId;
      }

      id = R.id.memberRegZaloEdittext;
      AppCompatEditText memberRegZaloEdittext = ViewBindings.findChildViewById(rootView, id);
      if (memberRegZaloEdittext == null) {
        break missingId;
      }

      id = R.id.memberRegZaloHint;
      AppCompatTextView memberRegZaloHint = ViewBindings.findChildViewById(rootView, id);
      if (memberRegZaloHint == null) {
        break missingId;
      }

      // The ids without the memberReg prefix sort after all memberReg ones, so these lookups come
      // near the end.
      id = R.id.regEmailVerifyCodeLayout;
      TextInputLayout regEmailVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (regEmailVerifyCodeLayout == null) {
        break missingId;
      }

      id = R.id.regPhoneVerifyCodeLayout;
      TextInputLayout regPhoneVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneVerifyCodeLayout == null) {
        break missingId;
      }

      // Assigned to AppCompatTextView, matching the field type rather than what the name suggests.
      id = R.id.regSubtitleImageView;
      AppCompatTextView regSubtitleImageView = ViewBindings.findChildViewById(rootView, id);
      if (regSubtitleImageView == null) {
        break missingId;
      }

      id = R.id.regSuccessImageView;
      AppCompatImageView regSuccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (regSuccessImageView == null) {
        break missingId;
      }

      // The root is cast here because rootView falls at this point in the parameter order; it is
      // not searched by id, and a root that is not a RelativeLayout throws ClassCastException,
      // reached only once every earlier lookup has succeeded.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // The lookups after the cast still search below the original rootView reference, so the cast
      // does not change what they find.
      id = R.id.sendVerifyCodeBtn;
      AppCompatTextView sendVerifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendVerifyCodeBtn == null) {
        break missingId;
      }

      id = R.id.siteLogo;
      AppCompatImageView siteLogo = ViewBindings.findChildViewById(rootView, id);
      if (siteLogo == null) {
        break missingId;
      }

      // The last required view; once it is found, every earlier lookup has succeeded and nothing
      // can break to the throw any more.
      id = R.id.usernameContainer;
      LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The root is cast again for rootLayout and passed alongside rootView2, so the two root
      // fields of the new binding hold one object.
      return new FragmentRegistrationIn6Binding((RelativeLayout) rootView, btnIn6SiteLogin,
          customCollapsibleDatePicker, emailVerifyText, memberRegBirthdayContainer,
          memberRegBirthdayEdittext, memberRegBirthdayHint, memberRegButton, memberRegCodeContainer,
          memberRegCodeEdittext, memberRegCodeHint, memberRegCodeImageview,
          memberRegConfirmPasswordContainer, memberRegConfirmPasswordHint,
          memberRegEmailContainer, memberRegEmailEdittext, memberRegEmailHint,
          memberRegEmailVerifyCodeEdittext, memberRegEmailVerifyContainer,
          memberRegEmailVerifyHint, memberRegFacebookContainer, memberRegFacebookEdittext,
          memberRegFacebookHint, memberRegFriendPromoContainer, memberRegFriendPromoEdittext,
          memberRegFriendPromoHint, memberRegGoogleContainer, memberRegGoogleEdittext,
          memberRegGoogleHint, memberRegLegalAgeCheckbox, memberRegLineContainer,
          memberRegLineEdittext, memberRegLineHint, memberRegPasswordConfirmEdittext,
          memberRegPasswordEdittext, memberRegPasswordHint, memberRegPasswordTextInputLayout,
          memberRegPhoneContainer, memberRegPhoneCountry, memberRegPhoneCountryContainer,
          memberRegPhoneCountrySpinner, memberRegPhoneEdittext, memberRegPhoneHint,
          memberRegPhoneVerifyCodeEdittext, memberRegPhoneVerifyContainer,
          memberRegPhoneVerifyHint, memberRegQQContainer, memberRegQQEdittext, memberRegQQHint,
          memberRegRealNameHint, memberRegRealnameContainer, memberRegRealnameEdittext,
          memberRegRefContainer, memberRegRefEdittext, memberRegRefHint,
          memberRegTelegramContainer, memberRegTelegramEdittext, memberRegTelegramHint,
          memberRegTiktokContainer, memberRegTiktokEdittext, memberRegTiktokHint,
          memberRegUsernameEdittext, memberRegUsernameHint, memberRegWeiXinContainer,
          memberRegWeiXinHint, memberRegWeixinEdittext, memberRegWhatsappContainer,
          memberRegWhatsappEdittext, memberRegWhatsappHint, memberRegWithdrawPasswordContainer,
          memberRegWithdrawPasswordEdittext, memberRegWithdrawPasswordHint, memberRegXContainer,
          memberRegXEdittext, memberRegXHint, memberRegZaloContainer, memberRegZaloEdittext,
          memberRegZaloHint, regEmailVerifyCodeLayout, regPhoneVerifyCodeLayout,
          regSubtitleImageView, regSuccessImageView, rootView2, sendVerifyCodeBtn, siteLogo,
          usernameContainer);
    }
    // Only reached after a break. For example, if memberRegQQHint is absent, every lookup through
    // memberRegQQEdittext succeeds, id is left at R.id.memberRegQQHint, and getResourceName
    // returns the full name in package:id/memberRegQQHint form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with that full
    // resource name, so the cause can be read from the exception without matching numeric ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
