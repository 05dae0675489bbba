/*
 * Gives the fragment_register layout typed, final references to its widgets, so fragment code can
 * reach each one without calling findViewById again. Control runs from inflate, which builds the
 * view tree and may attach it to a parent, into bind. bind looks up every required id beneath the
 * root in a fixed order and hands the results to the private constructor. The first absent id
 * stops the lookups, and bind throws a NullPointerException naming that id, so a partly filled
 * binding is never returned. Once built, the object only hands out the views it holds, and getRoot
 * returns the RelativeLayout root that callers put on screen.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomRotateView;
import com.obraro.ui.custom.CustomSpinner;
import com.obraro.ui.custom.b54.B54RegBannerView;

/**
 * Implements ViewBinding so generic code can treat this object as any binding and call getRoot on
 * it. The class is final and its constructor is private, so instances come only from inflate or
 * bind. That means every field was checked for null before the object existed, and nothing outside
 * this class can build a binding with some views left out.
 */
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * Holds the View passed to bind, after its cast to RelativeLayout, and getRoot returns it. The
     * trailing underscore keeps it apart from the public rootView field, which the constructor
     * fills with this same object. Because the field is private, code outside the class reaches
     * the root only through getRoot or through rootView.
     */
    @NonNull
    private final RelativeLayout rootView_;

    /**
     * Every public view field is final and is set once by the constructor, from a lookup that bind
     * has already checked against null, so callers may use it directly without guarding. The
     * reference stays valid for as long as the binding object is held, even if the view is later
     * taken out of the tree. A holder that keeps the binding longer than the view hierarchy is
     * needed therefore keeps all of these views in memory as well.
     */
    @NonNull
    public final LinearLayout agentContainer;

    @NonNull
    public final LinearLayout agentLoginButton;

    /**
     * Typed AppCompatTextView rather than TextView. bind assigns the generic lookup result to a
     * local of this exact type, so if the layout declared a plain TextView under this id, that
     * assignment would throw ClassCastException when bind runs. Changing the widget class in the
     * layout means changing this field, the matching constructor parameter and the local in bind
     * together, or the three stop agreeing.
     */
    @NonNull
    public final AppCompatTextView agentLoginButtonTv;

    @NonNull
    public final LinearLayout agentRegisterButton;

    @NonNull
    public final AppCompatTextView agentRegisterButtonTv;

    /**
     * An AppCompatTextView, while many hint fields further down are plain TextView. Each declared
     * type follows its own widget, so code that handles all hints the same way should work through
     * TextView, the superclass they share, and not through AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView bankNameHint;

    /**
     * Image views are found the same way as every other field, by id alone. Whether an image is
     * shown or hidden at run time has no effect on the lookup, because a view with visibility GONE
     * stays in the tree and findViewById still finds it.
     */
    @NonNull
    public final AppCompatImageView bankNameIcon;

    /**
     * The field name spells its layout id exactly as written, R.id.bankNumberEditText. Renaming
     * the id in the layout therefore needs the same rename here, in the constructor parameter and
     * in the lookup inside bind.
     */
    @NonNull
    public final AppCompatEditText bankNumberEditText;

    @NonNull
    public final AppCompatTextView bankNumberHint;

    @NonNull
    public final AppCompatImageView bankNumberIcon;

    @NonNull
    public final AppCompatImageView currencyIcon;

    /**
     * LinearLayoutCompat comes from androidx appcompat and extends ViewGroup directly, not
     * android.widget.LinearLayout. The containers typed LinearLayoutCompat and those typed
     * LinearLayout therefore cannot trade widget classes in the layout unless their field types
     * change with them.
     */
    @NonNull
    public final LinearLayoutCompat currencyListContainer;

    @NonNull
    public final AppCompatEditText currencyListEditText;

    @NonNull
    public final AppCompatTextView currencyListHint;

    /**
     * CustomSpinner is a project view class. This binding relies only on its being a View that
     * findChildViewById can return, and any spinner behaviour is reached by the code that reads
     * this field. Three fields have this type: currencyListSpinner, memberRegPhoneCountrySpinner
     * and withdrawBankSpinner.
     */
    @NonNull
    public final CustomSpinner currencyListSpinner;

    @NonNull
    public final TextView emailVerifyText;

    /**
     * The social login buttons are LinearLayouts, not Button widgets. Any View accepts click
     * listeners, so that typing does not limit how they are wired, but code expecting Button
     * methods on them will not compile.
     */
    @NonNull
    public final LinearLayout facebookLoginButton;

    @NonNull
    public final LinearLayout googleLoginButton;

    /**
     * Filled from R.id.icon_register. Unlike most fields, its name does not spell the id as
     * written, so a text search for icon_register finds the lookup in bind but not this field or
     * its uses.
     */
    @NonNull
    public final AppCompatImageView iconRegister;

    /**
     * The four ivIcon fields are AppCompatImageViews found by id, each on its own. The one for the
     * withdraw password sits here among the icons, apart from the memberRegWithdrawPassword views
     * declared much further down.
     */
    @NonNull
    public final AppCompatImageView ivIconConfirmPassword;

    @NonNull
    public final AppCompatImageView ivIconPassword;

    @NonNull
    public final AppCompatImageView ivIconUsername;

    @NonNull
    public final AppCompatImageView ivIconWithdrawPassword;

    /**
     * The name is used as it stands and matches R.id.loginAsGuessLoginButton exactly. Correcting
     * the spelling in one place only would break bind, because the field, the parameter, the local
     * and the id must keep the same spelling to line up.
     */
    @NonNull
    public final LinearLayout loginAsGuessLoginButton;

    /**
     * loginBottomBanner1 and loginBottomBanner2 share one type and differ only by id. They are
     * neighbouring parameters of the constructor, so swapping them at the call in bind would still
     * compile and would quietly exchange the two images behind these names.
     */
    @NonNull
    public final AppCompatImageView loginBottomBanner1;

    @NonNull
    public final AppCompatImageView loginBottomBanner2;

    @NonNull
    public final AppCompatImageView loginGuestIcon;

    @NonNull
    public final LinearLayout loginPageButton;

    @NonNull
    public final AppCompatTextView loginViaSocialLbl;

    /**
     * Many member-registration inputs come as a group of five views: a container LinearLayout, an
     * AppCompatEditText, a TextView hint, an AppCompatImageView hint image and a LinearLayout hint
     * layout. Each of the five is found by its own id and not through its container, so the
     * group's nesting in the layout can change without touching this class, as long as the ids and
     * widget classes stay the same.
     */
    @NonNull
    public final LinearLayout memberRegBirthdayContainer;

    @NonNull
    public final AppCompatEditText memberRegBirthdayEdittext;

    @NonNull
    public final TextView memberRegBirthdayHint;

    @NonNull
    public final AppCompatImageView memberRegBirthdayHintImg;

    @NonNull
    public final LinearLayout memberRegBirthdayHintLayout;

    /**
     * memberRegButton is a LinearLayout and stands alone between the birthday group and the code
     * group. Like every field, it is placed by the case-sensitive alphabetical order of names that
     * the fields, the constructor parameters and the lookups in bind all follow.
     */
    @NonNull
    public final LinearLayout memberRegButton;

    @NonNull
    public final LinearLayout memberRegCodeContainer;

    @NonNull
    public final AppCompatEditText memberRegCodeEdittext;

    @NonNull
    public final TextView memberRegCodeHint;

    @NonNull
    public final AppCompatImageView memberRegCodeHintImg;

    @NonNull
    public final LinearLayout memberRegCodeHintLayout;

    /**
     * A sixth view of the code group besides the usual five, an AppCompatImageView. Alphabetical
     * order puts it right after memberRegCodeHintLayout, both in the field list and in bind.
     */
    @NonNull
    public final AppCompatImageView memberRegCodeImageview;

    /**
     * The confirm-password group has no edit text that carries its prefix. Its input is
     * memberRegPasswordConfirmEdittext, declared below with the password fields, so a search on
     * the memberRegConfirmPassword prefix finds only four of its views.
     */
    @NonNull
    public final LinearLayout memberRegConfirmPasswordContainer;

    @NonNull
    public final TextView memberRegConfirmPasswordHint;

    @NonNull
    public final AppCompatImageView memberRegConfirmPasswordHintImg;

    @NonNull
    public final LinearLayout memberRegConfirmPasswordHintLayout;

    @NonNull
    public final LinearLayout memberRegEmailContainer;

    @NonNull
    public final AppCompatEditText memberRegEmailEdittext;

    @NonNull
    public final TextView memberRegEmailHint;

    @NonNull
    public final AppCompatImageView memberRegEmailHintImg;

    @NonNull
    public final LinearLayout memberRegEmailHintLayout;

    /**
     * The email verification input is named memberRegEmailVerifyCodeEdittext, not following the
     * plain Edittext pattern. Since "Cod" sorts before "Con", it comes before its group's
     * container here and in bind.
     */
    @NonNull
    public final AppCompatEditText memberRegEmailVerifyCodeEdittext;

    @NonNull
    public final LinearLayout memberRegEmailVerifyContainer;

    @NonNull
    public final TextView memberRegEmailVerifyHint;

    @NonNull
    public final AppCompatImageView memberRegEmailVerifyHintImg;

    @NonNull
    public final LinearLayout memberRegEmailVerifyHintLayout;

    @NonNull
    public final LinearLayout memberRegFacebookContainer;

    @NonNull
    public final AppCompatEditText memberRegFacebookEdittext;

    @NonNull
    public final TextView memberRegFacebookHint;

    @NonNull
    public final AppCompatImageView memberRegFacebookHintImg;

    @NonNull
    public final LinearLayout memberRegFacebookHintLayout;

    @NonNull
    public final LinearLayout memberRegFriendPromoContainer;

    @NonNull
    public final AppCompatEditText memberRegFriendPromoEdittext;

    @NonNull
    public final TextView memberRegFriendPromoHint;

    @NonNull
    public final AppCompatImageView memberRegFriendPromoHintImg;

    @NonNull
    public final LinearLayout memberRegFriendPromoHintLayout;

    @NonNull
    public final LinearLayout memberRegGoogleContainer;

    @NonNull
    public final AppCompatEditText memberRegGoogleEdittext;

    @NonNull
    public final TextView memberRegGoogleHint;

    @NonNull
    public final AppCompatImageView memberRegGoogleHintImg;

    @NonNull
    public final LinearLayout memberRegGoogleHintLayout;

    /**
     * The only CheckBox in the binding, typed as the platform class. The AppCompat and Material
     * check boxes both extend CheckBox, so either of them in the layout still passes the
     * assignment in bind.
     */
    @NonNull
    public final CheckBox memberRegLegalAgeCheckbox;

    @NonNull
    public final LinearLayout memberRegLineContainer;

    @NonNull
    public final AppCompatEditText memberRegLineEdittext;

    @NonNull
    public final TextView memberRegLineHint;

    @NonNull
    public final AppCompatImageView memberRegLineHintImg;

    @NonNull
    public final LinearLayout memberRegLineHintLayout;

    /**
     * The confirm and main password inputs are both AppCompatEditText and sit next to each other
     * in the constructor's parameter list. Swapping the two at the call in bind would compile and
     * would reverse which box each field refers to.
     */
    @NonNull
    public final AppCompatEditText memberRegPasswordConfirmEdittext;

    @NonNull
    public final AppCompatEditText memberRegPasswordEdittext;

    @NonNull
    public final TextView memberRegPasswordHint;

    /**
     * The helper container and the three numbered helper texts are four separate lookups. The
     * numbers 1 to 3 come only from the ids, and nothing in this class ties a text to any
     * particular rule or order on screen.
     */
    @NonNull
    public final LinearLayout memberRegPasswordHintHelperContainer;

    @NonNull
    public final TextView memberRegPasswordHintHelperText1;

    @NonNull
    public final TextView memberRegPasswordHintHelperText2;

    @NonNull
    public final TextView memberRegPasswordHintHelperText3;

    @NonNull
    public final AppCompatImageView memberRegPasswordHintImg;

    @NonNull
    public final LinearLayout memberRegPasswordHintLayout;

    /**
     * TextInputLayout comes from the Material components library and extends LinearLayout. The
     * layout must use this class or a subclass of it under this id, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextInputLayout memberRegPasswordTextInputLayout;

    @NonNull
    public final LinearLayout memberRegPhoneContainer;

    /**
     * memberRegPhoneCountry is an AppCompatTextView, while its neighbour memberRegPhoneHint is a
     * plain TextView. The phone group has extra views besides the five: this country text, its
     * container and a CustomSpinner, each found by its own id.
     */
    @NonNull
    public final AppCompatTextView memberRegPhoneCountry;

    @NonNull
    public final LinearLayout memberRegPhoneCountryContainer;

    @NonNull
    public final CustomSpinner memberRegPhoneCountrySpinner;

    @NonNull
    public final AppCompatEditText memberRegPhoneEdittext;

    @NonNull
    public final TextView memberRegPhoneHint;

    @NonNull
    public final AppCompatImageView memberRegPhoneHintImg;

    @NonNull
    public final LinearLayout memberRegPhoneHintLayout;

    /**
     * The phone verification group follows the email verification one. The edit text is named
     * memberRegPhoneVerifyCodeEdittext and sorts before memberRegPhoneVerifyContainer for the same
     * reason.
     */
    @NonNull
    public final AppCompatEditText memberRegPhoneVerifyCodeEdittext;

    @NonNull
    public final LinearLayout memberRegPhoneVerifyContainer;

    @NonNull
    public final TextView memberRegPhoneVerifyHint;

    @NonNull
    public final AppCompatImageView memberRegPhoneVerifyHintImg;

    @NonNull
    public final LinearLayout memberRegPhoneVerifyHintLayout;

    @NonNull
    public final LinearLayout memberRegQQContainer;

    @NonNull
    public final AppCompatEditText memberRegQQEdittext;

    @NonNull
    public final TextView memberRegQQHint;

    @NonNull
    public final AppCompatImageView memberRegQQHintImg;

    @NonNull
    public final LinearLayout memberRegQQHintLayout;

    /**
     * The real-name group spells its name two ways. The hint, hint image and hint layout use
     * RealName, while the container and the edit text use Realname, so any search or rename must
     * cover both spellings. Uppercase N sorts before lowercase n, which keeps the RealName fields
     * first.
     */
    @NonNull
    public final TextView memberRegRealNameHint;

    @NonNull
    public final AppCompatImageView memberRegRealNameHintImg;

    @NonNull
    public final LinearLayout memberRegRealNameHintLayout;

    @NonNull
    public final LinearLayout memberRegRealnameContainer;

    @NonNull
    public final AppCompatEditText memberRegRealnameEdittext;

    @NonNull
    public final LinearLayout memberRegRefContainer;

    @NonNull
    public final AppCompatEditText memberRegRefEdittext;

    @NonNull
    public final TextView memberRegRefHint;

    @NonNull
    public final AppCompatImageView memberRegRefHintImg;

    @NonNull
    public final LinearLayout memberRegRefHintLayout;

    @NonNull
    public final LinearLayout memberRegSkypeContainer;

    @NonNull
    public final AppCompatEditText memberRegSkypeEdittext;

    @NonNull
    public final TextView memberRegSkypeHint;

    @NonNull
    public final AppCompatImageView memberRegSkypeHintImg;

    @NonNull
    public final LinearLayout memberRegSkypeHintLayout;

    @NonNull
    public final LinearLayout memberRegTelegramContainer;

    @NonNull
    public final AppCompatEditText memberRegTelegramEdittext;

    @NonNull
    public final TextView memberRegTelegramHint;

    @NonNull
    public final AppCompatImageView memberRegTelegramHintImg;

    @NonNull
    public final LinearLayout memberRegTelegramHintLayout;

    @NonNull
    public final LinearLayout memberRegTiktokContainer;

    @NonNull
    public final AppCompatEditText memberRegTiktokEdittext;

    @NonNull
    public final TextView memberRegTiktokHint;

    @NonNull
    public final AppCompatImageView memberRegTiktokHintImg;

    @NonNull
    public final LinearLayout memberRegTiktokHintLayout;

    /**
     * The username group has an edit text, hint, hint image and hint layout with the
     * memberRegUsername prefix. Its container is usernameContainer, declared near the end of the
     * list without that prefix.
     */
    @NonNull
    public final AppCompatEditText memberRegUsernameEdittext;

    @NonNull
    public final TextView memberRegUsernameHint;

    @NonNull
    public final AppCompatImageView memberRegUsernameHintImg;

    @NonNull
    public final LinearLayout memberRegUsernameHintLayout;

    /**
     * memberRegWarningTxt is a single TextView outside any group, found by id like the rest.
     */
    @NonNull
    public final TextView memberRegWarningTxt;

    /**
     * The WeiXin views use an uppercase X except the edit text, memberRegWeixinEdittext. Uppercase
     * X sorts before lowercase x, which is why the edit text comes after memberRegWeiXinHintLayout
     * and not next to the container.
     */
    @NonNull
    public final LinearLayout memberRegWeiXinContainer;

    @NonNull
    public final TextView memberRegWeiXinHint;

    @NonNull
    public final AppCompatImageView memberRegWeiXinHintImg;

    @NonNull
    public final LinearLayout memberRegWeiXinHintLayout;

    @NonNull
    public final AppCompatEditText memberRegWeixinEdittext;

    @NonNull
    public final LinearLayout memberRegWhatsappContainer;

    @NonNull
    public final AppCompatEditText memberRegWhatsappEdittext;

    @NonNull
    public final TextView memberRegWhatsappHint;

    @NonNull
    public final AppCompatImageView memberRegWhatsappHintImg;

    @NonNull
    public final LinearLayout memberRegWhatsappHintLayout;

    /**
     * The withdraw-password group has all five views. Its icon, ivIconWithdrawPassword, is
     * declared earlier with the other ivIcon fields and found earlier in bind.
     */
    @NonNull
    public final LinearLayout memberRegWithdrawPasswordContainer;

    @NonNull
    public final AppCompatEditText memberRegWithdrawPasswordEdittext;

    @NonNull
    public final TextView memberRegWithdrawPasswordHint;

    @NonNull
    public final AppCompatImageView memberRegWithdrawPasswordHintImg;

    @NonNull
    public final LinearLayout memberRegWithdrawPasswordHintLayout;

    @NonNull
    public final LinearLayout memberRegXContainer;

    @NonNull
    public final AppCompatEditText memberRegXEdittext;

    @NonNull
    public final TextView memberRegXHint;

    @NonNull
    public final AppCompatImageView memberRegXHintImg;

    @NonNull
    public final LinearLayout memberRegXHintLayout;

    @NonNull
    public final LinearLayout memberRegZaloContainer;

    @NonNull
    public final AppCompatEditText memberRegZaloEdittext;

    @NonNull
    public final TextView memberRegZaloHint;

    @NonNull
    public final AppCompatImageView memberRegZaloHintImg;

    @NonNull
    public final LinearLayout memberRegZaloHintLayout;

    /**
     * A plain TextView with no group prefix, found by R.id.normalTextView.
     */
    @NonNull
    public final TextView normalTextView;

    /**
     * B54RegBannerView comes from com.obraro.ui.custom.b54. This class needs only that it is a
     * View returned for R.id.regBannerView, and any banner behaviour is used by the code that
     * reads the field.
     */
    @NonNull
    public final B54RegBannerView regBannerView;

    /**
     * The only ConstraintLayout field. It is found directly by id, not through any parent held
     * here, so the views inside it are reached by their own lookups and not through this
     * reference.
     */
    @NonNull
    public final ConstraintLayout registerBottomBannerContainer;

    @NonNull
    public final LinearLayout registerContainer;

    @NonNull
    public final LinearLayout registrationContainer;

    /**
     * A RelativeLayout like the root, but this one lies beneath the root and is found through
     * findChildViewById, unlike rootView.
     */
    @NonNull
    public final RelativeLayout rlLoginAsGuestAndAgentLogin;

    /**
     * A public alias of the root. bind passes rootView_ for this parameter, so rootView and
     * getRoot() return the same object. It does not come from an id lookup, because
     * findChildViewById searches only the views under the root and never returns the root itself.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * CustomRotateView is a project view class. In bind it is the first lookup after the root
     * cast, following the alphabetical position of rootView.
     */
    @NonNull
    public final CustomRotateView rotateTextView;

    /**
     * sendEmailVerifyCodeBtn and sendVerifyCodeBtn are both LinearLayouts and neighbouring
     * constructor parameters. The argument order at the call in bind alone decides which field
     * receives which view.
     */
    @NonNull
    public final LinearLayout sendEmailVerifyCodeBtn;

    @NonNull
    public final LinearLayout sendVerifyCodeBtn;

    @NonNull
    public final LinearLayout socialLoginContainer;

    @NonNull
    public final LinearLayout usernameContainer;

    /**
     * withdrawBankContainer and withdrawBankNumberContainer are LinearLayoutCompat, like
     * currencyListContainer, not LinearLayout. Their types must change together with their widget
     * classes in the layout.
     */
    @NonNull
    public final LinearLayoutCompat withdrawBankContainer;

    @NonNull
    public final AppCompatEditText withdrawBankEditText;

    @NonNull
    public final LinearLayoutCompat withdrawBankNumberContainer;

    @NonNull
    public final CustomSpinner withdrawBankSpinner;

    /**
     * The last field and the last lookup in bind. If only this id were missing, bind would still
     * throw, after every other lookup had already succeeded.
     */
    @NonNull
    public final LinearLayout zaloLoginButton;

    /**
     * Private and called only from bind's return. It copies each argument into the field of the
     * same name. Many parameters share a type, LinearLayout most of all, so the compiler cannot
     * catch arguments passed out of order. Any reordering at the call would bind views to the
     * wrong names with no error at run time.
     */
    private FragmentRegisterBinding(@NonNull RelativeLayout rootView_, @NonNull LinearLayout agentContainer,
            @NonNull LinearLayout agentLoginButton, @NonNull AppCompatTextView agentLoginButtonTv,
            @NonNull LinearLayout agentRegisterButton, @NonNull AppCompatTextView agentRegisterButtonTv,
            @NonNull AppCompatTextView bankNameHint, @NonNull AppCompatImageView bankNameIcon,
            @NonNull AppCompatEditText bankNumberEditText, @NonNull AppCompatTextView bankNumberHint,
            @NonNull AppCompatImageView bankNumberIcon, @NonNull AppCompatImageView currencyIcon,
            @NonNull LinearLayoutCompat currencyListContainer, @NonNull AppCompatEditText currencyListEditText,
            @NonNull AppCompatTextView currencyListHint, @NonNull CustomSpinner currencyListSpinner,
            @NonNull TextView emailVerifyText, @NonNull LinearLayout facebookLoginButton,
            @NonNull LinearLayout googleLoginButton, @NonNull AppCompatImageView iconRegister,
            @NonNull AppCompatImageView ivIconConfirmPassword, @NonNull AppCompatImageView ivIconPassword,
            @NonNull AppCompatImageView ivIconUsername, @NonNull AppCompatImageView ivIconWithdrawPassword,
            @NonNull LinearLayout loginAsGuessLoginButton, @NonNull AppCompatImageView loginBottomBanner1,
            @NonNull AppCompatImageView loginBottomBanner2, @NonNull AppCompatImageView loginGuestIcon,
            @NonNull LinearLayout loginPageButton, @NonNull AppCompatTextView loginViaSocialLbl,
            @NonNull LinearLayout memberRegBirthdayContainer, @NonNull AppCompatEditText memberRegBirthdayEdittext,
            @NonNull TextView memberRegBirthdayHint, @NonNull AppCompatImageView memberRegBirthdayHintImg,
            @NonNull LinearLayout memberRegBirthdayHintLayout, @NonNull LinearLayout memberRegButton,
            @NonNull LinearLayout memberRegCodeContainer, @NonNull AppCompatEditText memberRegCodeEdittext,
            @NonNull TextView memberRegCodeHint, @NonNull AppCompatImageView memberRegCodeHintImg,
            @NonNull LinearLayout memberRegCodeHintLayout, @NonNull AppCompatImageView memberRegCodeImageview,
            @NonNull LinearLayout memberRegConfirmPasswordContainer, @NonNull TextView memberRegConfirmPasswordHint,
            @NonNull AppCompatImageView memberRegConfirmPasswordHintImg,
            @NonNull LinearLayout memberRegConfirmPasswordHintLayout,
            @NonNull LinearLayout memberRegEmailContainer, @NonNull AppCompatEditText memberRegEmailEdittext,
            @NonNull TextView memberRegEmailHint, @NonNull AppCompatImageView memberRegEmailHintImg,
            @NonNull LinearLayout memberRegEmailHintLayout,
            @NonNull AppCompatEditText memberRegEmailVerifyCodeEdittext,
            @NonNull LinearLayout memberRegEmailVerifyContainer, @NonNull TextView memberRegEmailVerifyHint,
            @NonNull AppCompatImageView memberRegEmailVerifyHintImg,
            @NonNull LinearLayout memberRegEmailVerifyHintLayout,
            @NonNull LinearLayout memberRegFacebookContainer, @NonNull AppCompatEditText memberRegFacebookEdittext,
            @NonNull TextView memberRegFacebookHint, @NonNull AppCompatImageView memberRegFacebookHintImg,
            @NonNull LinearLayout memberRegFacebookHintLayout,
            @NonNull LinearLayout memberRegFriendPromoContainer,
            @NonNull AppCompatEditText memberRegFriendPromoEdittext, @NonNull TextView memberRegFriendPromoHint,
            @NonNull AppCompatImageView memberRegFriendPromoHintImg,
            @NonNull LinearLayout memberRegFriendPromoHintLayout, @NonNull LinearLayout memberRegGoogleContainer,
            @NonNull AppCompatEditText memberRegGoogleEdittext, @NonNull TextView memberRegGoogleHint,
            @NonNull AppCompatImageView memberRegGoogleHintImg, @NonNull LinearLayout memberRegGoogleHintLayout,
            @NonNull CheckBox memberRegLegalAgeCheckbox, @NonNull LinearLayout memberRegLineContainer,
            @NonNull AppCompatEditText memberRegLineEdittext, @NonNull TextView memberRegLineHint,
            @NonNull AppCompatImageView memberRegLineHintImg, @NonNull LinearLayout memberRegLineHintLayout,
            @NonNull AppCompatEditText memberRegPasswordConfirmEdittext,
            @NonNull AppCompatEditText memberRegPasswordEdittext, @NonNull TextView memberRegPasswordHint,
            @NonNull LinearLayout memberRegPasswordHintHelperContainer,
            @NonNull TextView memberRegPasswordHintHelperText1, @NonNull TextView memberRegPasswordHintHelperText2,
            @NonNull TextView memberRegPasswordHintHelperText3,
            @NonNull AppCompatImageView memberRegPasswordHintImg,
            @NonNull LinearLayout memberRegPasswordHintLayout,
            @NonNull TextInputLayout memberRegPasswordTextInputLayout,
            @NonNull LinearLayout memberRegPhoneContainer, @NonNull AppCompatTextView memberRegPhoneCountry,
            @NonNull LinearLayout memberRegPhoneCountryContainer,
            @NonNull CustomSpinner memberRegPhoneCountrySpinner, @NonNull AppCompatEditText memberRegPhoneEdittext,
            @NonNull TextView memberRegPhoneHint, @NonNull AppCompatImageView memberRegPhoneHintImg,
            @NonNull LinearLayout memberRegPhoneHintLayout,
            @NonNull AppCompatEditText memberRegPhoneVerifyCodeEdittext,
            @NonNull LinearLayout memberRegPhoneVerifyContainer, @NonNull TextView memberRegPhoneVerifyHint,
            @NonNull AppCompatImageView memberRegPhoneVerifyHintImg,
            @NonNull LinearLayout memberRegPhoneVerifyHintLayout, @NonNull LinearLayout memberRegQQContainer,
            @NonNull AppCompatEditText memberRegQQEdittext, @NonNull TextView memberRegQQHint,
            @NonNull AppCompatImageView memberRegQQHintImg, @NonNull LinearLayout memberRegQQHintLayout,
            @NonNull TextView memberRegRealNameHint, @NonNull AppCompatImageView memberRegRealNameHintImg,
            @NonNull LinearLayout memberRegRealNameHintLayout,
            @NonNull LinearLayout memberRegRealnameContainer,
            @NonNull AppCompatEditText memberRegRealnameEdittext, @NonNull LinearLayout memberRegRefContainer,
            @NonNull AppCompatEditText memberRegRefEdittext, @NonNull TextView memberRegRefHint,
            @NonNull AppCompatImageView memberRegRefHintImg, @NonNull LinearLayout memberRegRefHintLayout,
            @NonNull LinearLayout memberRegSkypeContainer, @NonNull AppCompatEditText memberRegSkypeEdittext,
            @NonNull TextView memberRegSkypeHint, @NonNull AppCompatImageView memberRegSkypeHintImg,
            @NonNull LinearLayout memberRegSkypeHintLayout,
            @NonNull LinearLayout memberRegTelegramContainer, @NonNull AppCompatEditText memberRegTelegramEdittext,
            @NonNull TextView memberRegTelegramHint, @NonNull AppCompatImageView memberRegTelegramHintImg,
            @NonNull LinearLayout memberRegTelegramHintLayout,
            @NonNull LinearLayout memberRegTiktokContainer, @NonNull AppCompatEditText memberRegTiktokEdittext,
            @NonNull TextView memberRegTiktokHint, @NonNull AppCompatImageView memberRegTiktokHintImg,
            @NonNull LinearLayout memberRegTiktokHintLayout,
            @NonNull AppCompatEditText memberRegUsernameEdittext, @NonNull TextView memberRegUsernameHint,
            @NonNull AppCompatImageView memberRegUsernameHintImg,
            @NonNull LinearLayout memberRegUsernameHintLayout, @NonNull TextView memberRegWarningTxt,
            @NonNull LinearLayout memberRegWeiXinContainer, @NonNull TextView memberRegWeiXinHint,
            @NonNull AppCompatImageView memberRegWeiXinHintImg,
            @NonNull LinearLayout memberRegWeiXinHintLayout, @NonNull AppCompatEditText memberRegWeixinEdittext,
            @NonNull LinearLayout memberRegWhatsappContainer,
            @NonNull AppCompatEditText memberRegWhatsappEdittext, @NonNull TextView memberRegWhatsappHint,
            @NonNull AppCompatImageView memberRegWhatsappHintImg,
            @NonNull LinearLayout memberRegWhatsappHintLayout,
            @NonNull LinearLayout memberRegWithdrawPasswordContainer,
            @NonNull AppCompatEditText memberRegWithdrawPasswordEdittext,
            @NonNull TextView memberRegWithdrawPasswordHint,
            @NonNull AppCompatImageView memberRegWithdrawPasswordHintImg,
            @NonNull LinearLayout memberRegWithdrawPasswordHintLayout,
            @NonNull LinearLayout memberRegXContainer, @NonNull AppCompatEditText memberRegXEdittext,
            @NonNull TextView memberRegXHint, @NonNull AppCompatImageView memberRegXHintImg,
            @NonNull LinearLayout memberRegXHintLayout, @NonNull LinearLayout memberRegZaloContainer,
            @NonNull AppCompatEditText memberRegZaloEdittext, @NonNull TextView memberRegZaloHint,
            @NonNull AppCompatImageView memberRegZaloHintImg, @NonNull LinearLayout memberRegZaloHintLayout,
            @NonNull TextView normalTextView, @NonNull B54RegBannerView regBannerView,
            @NonNull ConstraintLayout registerBottomBannerContainer, @NonNull LinearLayout registerContainer,
            @NonNull LinearLayout registrationContainer,
            @NonNull RelativeLayout rlLoginAsGuestAndAgentLogin, @NonNull RelativeLayout rootView,
            @NonNull CustomRotateView rotateTextView, @NonNull LinearLayout sendEmailVerifyCodeBtn,
            @NonNull LinearLayout sendVerifyCodeBtn, @NonNull LinearLayout socialLoginContainer,
            @NonNull LinearLayout usernameContainer,
            @NonNull LinearLayoutCompat withdrawBankContainer, @NonNull AppCompatEditText withdrawBankEditText,
            @NonNull LinearLayoutCompat withdrawBankNumberContainer, @NonNull CustomSpinner withdrawBankSpinner,
            @NonNull LinearLayout zaloLoginButton) {
        // The root is the first parameter here but is also passed again further along for the
        // public rootView field.
        this.rootView_ = rootView_;
        this.agentContainer = agentContainer;
        this.agentLoginButton = agentLoginButton;
        this.agentLoginButtonTv = agentLoginButtonTv;
        this.agentRegisterButton = agentRegisterButton;
        this.agentRegisterButtonTv = agentRegisterButtonTv;
        this.bankNameHint = bankNameHint;
        this.bankNameIcon = bankNameIcon;
        this.bankNumberEditText = bankNumberEditText;
        this.bankNumberHint = bankNumberHint;
        this.bankNumberIcon = bankNumberIcon;
        this.currencyIcon = currencyIcon;
        this.currencyListContainer = currencyListContainer;
        this.currencyListEditText = currencyListEditText;
        this.currencyListHint = currencyListHint;
        this.currencyListSpinner = currencyListSpinner;
        this.emailVerifyText = emailVerifyText;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.iconRegister = iconRegister;
        this.ivIconConfirmPassword = ivIconConfirmPassword;
        this.ivIconPassword = ivIconPassword;
        this.ivIconUsername = ivIconUsername;
        this.ivIconWithdrawPassword = ivIconWithdrawPassword;
        this.loginAsGuessLoginButton = loginAsGuessLoginButton;
        this.loginBottomBanner1 = loginBottomBanner1;
        this.loginBottomBanner2 = loginBottomBanner2;
        this.loginGuestIcon = loginGuestIcon;
        this.loginPageButton = loginPageButton;
        this.loginViaSocialLbl = loginViaSocialLbl;
        this.memberRegBirthdayContainer = memberRegBirthdayContainer;
        this.memberRegBirthdayEdittext = memberRegBirthdayEdittext;
        this.memberRegBirthdayHint = memberRegBirthdayHint;
        this.memberRegBirthdayHintImg = memberRegBirthdayHintImg;
        this.memberRegBirthdayHintLayout = memberRegBirthdayHintLayout;
        // The register button reference is stored here, like every other field, without any check
        // of its own. The null checks were already made in bind before this constructor runs.
        this.memberRegButton = memberRegButton;
        this.memberRegCodeContainer = memberRegCodeContainer;
        this.memberRegCodeEdittext = memberRegCodeEdittext;
        this.memberRegCodeHint = memberRegCodeHint;
        this.memberRegCodeHintImg = memberRegCodeHintImg;
        this.memberRegCodeHintLayout = memberRegCodeHintLayout;
        this.memberRegCodeImageview = memberRegCodeImageview;
        this.memberRegConfirmPasswordContainer = memberRegConfirmPasswordContainer;
        this.memberRegConfirmPasswordHint = memberRegConfirmPasswordHint;
        this.memberRegConfirmPasswordHintImg = memberRegConfirmPasswordHintImg;
        this.memberRegConfirmPasswordHintLayout = memberRegConfirmPasswordHintLayout;
        this.memberRegEmailContainer = memberRegEmailContainer;
        this.memberRegEmailEdittext = memberRegEmailEdittext;
        this.memberRegEmailHint = memberRegEmailHint;
        this.memberRegEmailHintImg = memberRegEmailHintImg;
        this.memberRegEmailHintLayout = memberRegEmailHintLayout;
        this.memberRegEmailVerifyCodeEdittext = memberRegEmailVerifyCodeEdittext;
        this.memberRegEmailVerifyContainer = memberRegEmailVerifyContainer;
        this.memberRegEmailVerifyHint = memberRegEmailVerifyHint;
        this.memberRegEmailVerifyHintImg = memberRegEmailVerifyHintImg;
        this.memberRegEmailVerifyHintLayout = memberRegEmailVerifyHintLayout;
        this.memberRegFacebookContainer = memberRegFacebookContainer;
        this.memberRegFacebookEdittext = memberRegFacebookEdittext;
        this.memberRegFacebookHint = memberRegFacebookHint;
        this.memberRegFacebookHintImg = memberRegFacebookHintImg;
        this.memberRegFacebookHintLayout = memberRegFacebookHintLayout;
        this.memberRegFriendPromoContainer = memberRegFriendPromoContainer;
        this.memberRegFriendPromoEdittext = memberRegFriendPromoEdittext;
        this.memberRegFriendPromoHint = memberRegFriendPromoHint;
        this.memberRegFriendPromoHintImg = memberRegFriendPromoHintImg;
        this.memberRegFriendPromoHintLayout = memberRegFriendPromoHintLayout;
        this.memberRegGoogleContainer = memberRegGoogleContainer;
        this.memberRegGoogleEdittext = memberRegGoogleEdittext;
        this.memberRegGoogleHint = memberRegGoogleHint;
        this.memberRegGoogleHintImg = memberRegGoogleHintImg;
        this.memberRegGoogleHintLayout = memberRegGoogleHintLayout;
        this.memberRegLegalAgeCheckbox = memberRegLegalAgeCheckbox;
        this.memberRegLineContainer = memberRegLineContainer;
        this.memberRegLineEdittext = memberRegLineEdittext;
        this.memberRegLineHint = memberRegLineHint;
        this.memberRegLineHintImg = memberRegLineHintImg;
        this.memberRegLineHintLayout = memberRegLineHintLayout;
        this.memberRegPasswordConfirmEdittext = memberRegPasswordConfirmEdittext;
        this.memberRegPasswordEdittext = memberRegPasswordEdittext;
        this.memberRegPasswordHint = memberRegPasswordHint;
        this.memberRegPasswordHintHelperContainer = memberRegPasswordHintHelperContainer;
        this.memberRegPasswordHintHelperText1 = memberRegPasswordHintHelperText1;
        this.memberRegPasswordHintHelperText2 = memberRegPasswordHintHelperText2;
        this.memberRegPasswordHintHelperText3 = memberRegPasswordHintHelperText3;
        this.memberRegPasswordHintImg = memberRegPasswordHintImg;
        this.memberRegPasswordHintLayout = memberRegPasswordHintLayout;
        this.memberRegPasswordTextInputLayout = memberRegPasswordTextInputLayout;
        this.memberRegPhoneContainer = memberRegPhoneContainer;
        this.memberRegPhoneCountry = memberRegPhoneCountry;
        this.memberRegPhoneCountryContainer = memberRegPhoneCountryContainer;
        this.memberRegPhoneCountrySpinner = memberRegPhoneCountrySpinner;
        this.memberRegPhoneEdittext = memberRegPhoneEdittext;
        this.memberRegPhoneHint = memberRegPhoneHint;
        this.memberRegPhoneHintImg = memberRegPhoneHintImg;
        this.memberRegPhoneHintLayout = memberRegPhoneHintLayout;
        this.memberRegPhoneVerifyCodeEdittext = memberRegPhoneVerifyCodeEdittext;
        this.memberRegPhoneVerifyContainer = memberRegPhoneVerifyContainer;
        this.memberRegPhoneVerifyHint = memberRegPhoneVerifyHint;
        this.memberRegPhoneVerifyHintImg = memberRegPhoneVerifyHintImg;
        this.memberRegPhoneVerifyHintLayout = memberRegPhoneVerifyHintLayout;
        this.memberRegQQContainer = memberRegQQContainer;
        this.memberRegQQEdittext = memberRegQQEdittext;
        this.memberRegQQHint = memberRegQQHint;
        this.memberRegQQHintImg = memberRegQQHintImg;
        this.memberRegQQHintLayout = memberRegQQHintLayout;
        this.memberRegRealNameHint = memberRegRealNameHint;
        this.memberRegRealNameHintImg = memberRegRealNameHintImg;
        this.memberRegRealNameHintLayout = memberRegRealNameHintLayout;
        this.memberRegRealnameContainer = memberRegRealnameContainer;
        this.memberRegRealnameEdittext = memberRegRealnameEdittext;
        this.memberRegRefContainer = memberRegRefContainer;
        this.memberRegRefEdittext = memberRegRefEdittext;
        this.memberRegRefHint = memberRegRefHint;
        this.memberRegRefHintImg = memberRegRefHintImg;
        this.memberRegRefHintLayout = memberRegRefHintLayout;
        this.memberRegSkypeContainer = memberRegSkypeContainer;
        this.memberRegSkypeEdittext = memberRegSkypeEdittext;
        this.memberRegSkypeHint = memberRegSkypeHint;
        this.memberRegSkypeHintImg = memberRegSkypeHintImg;
        this.memberRegSkypeHintLayout = memberRegSkypeHintLayout;
        this.memberRegTelegramContainer = memberRegTelegramContainer;
        this.memberRegTelegramEdittext = memberRegTelegramEdittext;
        this.memberRegTelegramHint = memberRegTelegramHint;
        this.memberRegTelegramHintImg = memberRegTelegramHintImg;
        this.memberRegTelegramHintLayout = memberRegTelegramHintLayout;
        this.memberRegTiktokContainer = memberRegTiktokContainer;
        this.memberRegTiktokEdittext = memberRegTiktokEdittext;
        this.memberRegTiktokHint = memberRegTiktokHint;
        this.memberRegTiktokHintImg = memberRegTiktokHintImg;
        this.memberRegTiktokHintLayout = memberRegTiktokHintLayout;
        this.memberRegUsernameEdittext = memberRegUsernameEdittext;
        this.memberRegUsernameHint = memberRegUsernameHint;
        this.memberRegUsernameHintImg = memberRegUsernameHintImg;
        this.memberRegUsernameHintLayout = memberRegUsernameHintLayout;
        this.memberRegWarningTxt = memberRegWarningTxt;
        this.memberRegWeiXinContainer = memberRegWeiXinContainer;
        this.memberRegWeiXinHint = memberRegWeiXinHint;
        this.memberRegWeiXinHintImg = memberRegWeiXinHintImg;
        this.memberRegWeiXinHintLayout = memberRegWeiXinHintLayout;
        this.memberRegWeixinEdittext = memberRegWeixinEdittext;
        this.memberRegWhatsappContainer = memberRegWhatsappContainer;
        this.memberRegWhatsappEdittext = memberRegWhatsappEdittext;
        this.memberRegWhatsappHint = memberRegWhatsappHint;
        this.memberRegWhatsappHintImg = memberRegWhatsappHintImg;
        this.memberRegWhatsappHintLayout = memberRegWhatsappHintLayout;
        this.memberRegWithdrawPasswordContainer = memberRegWithdrawPasswordContainer;
        this.memberRegWithdrawPasswordEdittext = memberRegWithdrawPasswordEdittext;
        this.memberRegWithdrawPasswordHint = memberRegWithdrawPasswordHint;
        this.memberRegWithdrawPasswordHintImg = memberRegWithdrawPasswordHintImg;
        this.memberRegWithdrawPasswordHintLayout = memberRegWithdrawPasswordHintLayout;
        this.memberRegXContainer = memberRegXContainer;
        this.memberRegXEdittext = memberRegXEdittext;
        this.memberRegXHint = memberRegXHint;
        this.memberRegXHintImg = memberRegXHintImg;
        this.memberRegXHintLayout = memberRegXHintLayout;
        this.memberRegZaloContainer = memberRegZaloContainer;
        this.memberRegZaloEdittext = memberRegZaloEdittext;
        this.memberRegZaloHint = memberRegZaloHint;
        this.memberRegZaloHintImg = memberRegZaloHintImg;
        this.memberRegZaloHintLayout = memberRegZaloHintLayout;
        this.normalTextView = normalTextView;
        this.regBannerView = regBannerView;
        this.registerBottomBannerContainer = registerBottomBannerContainer;
        this.registerContainer = registerContainer;
        this.registrationContainer = registrationContainer;
        this.rlLoginAsGuestAndAgentLogin = rlLoginAsGuestAndAgentLogin;
        // Receives the same RelativeLayout object as rootView_, because bind passes rootView_ for
        // this argument too.
        this.rootView = rootView;
        this.rotateTextView = rotateTextView;
        this.sendEmailVerifyCodeBtn = sendEmailVerifyCodeBtn;
        this.sendVerifyCodeBtn = sendVerifyCodeBtn;
        this.socialLoginContainer = socialLoginContainer;
        this.usernameContainer = usernameContainer;
        this.withdrawBankContainer = withdrawBankContainer;
        this.withdrawBankEditText = withdrawBankEditText;
        this.withdrawBankNumberContainer = withdrawBankNumberContainer;
        this.withdrawBankSpinner = withdrawBankSpinner;
        this.zaloLoginButton = zaloLoginButton;
    }

    /**
     * The return type is RelativeLayout, a narrower type than the View that ViewBinding declares.
     * Callers holding this class get the RelativeLayout without a cast, while generic callers
     * still see a View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater builds
     * no layout params from the root's layout attributes, so whoever adds the root to a container
     * later supplies them.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates the view tree, attaches it if asked, and then binds it. parent may be null only when
     * attachToParent is false.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. LayoutInflater with
        // attachToRoot true returns the parent and not the inflated root, and bind needs the root
        // to search beneath and to cast. Passing parent still lets the root's layout attributes
        // produce matching layout params.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent throws
        // NullPointerException at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root was already added to parent when attaching was requested, so a missing id then
        // throws while the new view tree is still attached to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing tree, for example one the fragment framework inflated. It
     * looks up each required id in turn and either returns a complete binding or throws, never
     * returning null. rootView must be a RelativeLayout, and every listed id must exist beneath it
     * with a compatible widget class.
     */
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break, the code past the block still
        // knows which lookup failed. Each step sets it just before its lookup, so it always holds
        // the id of the last lookup tried.
        int id;
        // The labeled block makes every null check a forward jump to the error path. When all
        // lookups succeed, the return inside the block ends the method and the code after the
        // block never runs.
        missingId: {
        // findChildViewById walks the root's children and searches each of them, so it matches
        // views at any depth beneath the root but not the root itself. If two views carried the
        // same id, the first one found would be bound and the other would be out of reach through
        // this binding.
        id = R.id.agentContainer;
        // The generic result is cast to the declared type at this assignment. A view of an
        // unrelated class under this id throws ClassCastException here rather than the
        // NullPointerException thrown for a missing id.
        LinearLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
        if (agentContainer == null) {
            break missingId;
        }

        id = R.id.agentLoginButton;
        LinearLayout agentLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (agentLoginButton == null) {
            break missingId;
        }

        id = R.id.agentLoginButtonTv;
        AppCompatTextView agentLoginButtonTv = ViewBindings.findChildViewById(rootView, id);
        if (agentLoginButtonTv == null) {
            break missingId;
        }

        id = R.id.agentRegisterButton;
        LinearLayout agentRegisterButton = ViewBindings.findChildViewById(rootView, id);
        if (agentRegisterButton == null) {
            break missingId;
        }

        id = R.id.agentRegisterButtonTv;
        AppCompatTextView agentRegisterButtonTv = ViewBindings.findChildViewById(rootView, id);
        if (agentRegisterButtonTv == null) {
            break missingId;
        }

        id = R.id.bankNameHint;
        AppCompatTextView bankNameHint = ViewBindings.findChildViewById(rootView, id);
        if (bankNameHint == null) {
            break missingId;
        }

        id = R.id.bankNameIcon;
        AppCompatImageView bankNameIcon = ViewBindings.findChildViewById(rootView, id);
        if (bankNameIcon == null) {
            break missingId;
        }

        // Worked case: if the layout has every id up to bankNameIcon but lacks bankNumberEditText,
        // the seven lookups before this one succeed. id is then set to R.id.bankNumberEditText,
        // the lookup returns null and the check breaks out. The thrown message names
        // bankNumberEditText, and no lookup after it is attempted.
        id = R.id.bankNumberEditText;
        AppCompatEditText bankNumberEditText = ViewBindings.findChildViewById(rootView, id);
        if (bankNumberEditText == null) {
            break missingId;
        }

        id = R.id.bankNumberHint;
        AppCompatTextView bankNumberHint = ViewBindings.findChildViewById(rootView, id);
        if (bankNumberHint == null) {
            break missingId;
        }

        id = R.id.bankNumberIcon;
        AppCompatImageView bankNumberIcon = ViewBindings.findChildViewById(rootView, id);
        if (bankNumberIcon == null) {
            break missingId;
        }

        id = R.id.currencyIcon;
        AppCompatImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
        if (currencyIcon == null) {
            break missingId;
        }

        id = R.id.currencyListContainer;
        LinearLayoutCompat currencyListContainer = ViewBindings.findChildViewById(rootView, id);
        if (currencyListContainer == null) {
            break missingId;
        }

        id = R.id.currencyListEditText;
        AppCompatEditText currencyListEditText = ViewBindings.findChildViewById(rootView, id);
        if (currencyListEditText == null) {
            break missingId;
        }

        id = R.id.currencyListHint;
        AppCompatTextView currencyListHint = ViewBindings.findChildViewById(rootView, id);
        if (currencyListHint == null) {
            break missingId;
        }

        // The first of three CustomSpinner lookups. It is found by id only, so whatever adapter or
        // state the spinner holds is not touched here and belongs to the code that reads the
        // field.
        id = R.id.currencyListSpinner;
        CustomSpinner currencyListSpinner = ViewBindings.findChildViewById(rootView, id);
        if (currencyListSpinner == null) {
            break missingId;
        }

        id = R.id.emailVerifyText;
        TextView emailVerifyText = ViewBindings.findChildViewById(rootView, id);
        if (emailVerifyText == null) {
            break missingId;
        }

        id = R.id.facebookLoginButton;
        LinearLayout facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (facebookLoginButton == null) {
            break missingId;
        }

        id = R.id.googleLoginButton;
        LinearLayout googleLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (googleLoginButton == null) {
            break missingId;
        }

        // The id spelled icon_register is the one snake_case id among these lookups. The local and
        // the field drop the underscore, so the error message for this step shows icon_register
        // while the field is named iconRegister.
        id = R.id.icon_register;
        AppCompatImageView iconRegister = ViewBindings.findChildViewById(rootView, id);
        if (iconRegister == null) {
            break missingId;
        }

        id = R.id.ivIconConfirmPassword;
        AppCompatImageView ivIconConfirmPassword = ViewBindings.findChildViewById(rootView, id);
        if (ivIconConfirmPassword == null) {
            break missingId;
        }

        id = R.id.ivIconPassword;
        AppCompatImageView ivIconPassword = ViewBindings.findChildViewById(rootView, id);
        if (ivIconPassword == null) {
            break missingId;
        }

        id = R.id.ivIconUsername;
        AppCompatImageView ivIconUsername = ViewBindings.findChildViewById(rootView, id);
        if (ivIconUsername == null) {
            break missingId;
        }

        id = R.id.ivIconWithdrawPassword;
        AppCompatImageView ivIconWithdrawPassword = ViewBindings.findChildViewById(rootView, id);
        if (ivIconWithdrawPassword == null) {
            break missingId;
        }

        // The id must exist under exactly this spelling. Fixing the spelling only in the layout
        // would make this lookup return null and would make bind throw for every inflation.
        id = R.id.loginAsGuessLoginButton;
        LinearLayout loginAsGuessLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginAsGuessLoginButton == null) {
            break missingId;
        }

        id = R.id.loginBottomBanner1;
        AppCompatImageView loginBottomBanner1 = ViewBindings.findChildViewById(rootView, id);
        if (loginBottomBanner1 == null) {
            break missingId;
        }

        id = R.id.loginBottomBanner2;
        AppCompatImageView loginBottomBanner2 = ViewBindings.findChildViewById(rootView, id);
        if (loginBottomBanner2 == null) {
            break missingId;
        }

        id = R.id.loginGuestIcon;
        AppCompatImageView loginGuestIcon = ViewBindings.findChildViewById(rootView, id);
        if (loginGuestIcon == null) {
            break missingId;
        }

        id = R.id.loginPageButton;
        LinearLayout loginPageButton = ViewBindings.findChildViewById(rootView, id);
        if (loginPageButton == null) {
            break missingId;
        }

        id = R.id.loginViaSocialLbl;
        AppCompatTextView loginViaSocialLbl = ViewBindings.findChildViewById(rootView, id);
        if (loginViaSocialLbl == null) {
            break missingId;
        }

        // The first member-registration group starts here. Its five lookups run one after another
        // in alphabetical order, but their order matters only for which id is reported when more
        // than one is missing.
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
        TextView memberRegBirthdayHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegBirthdayHint == null) {
            break missingId;
        }

        id = R.id.memberRegBirthdayHintImg;
        AppCompatImageView memberRegBirthdayHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegBirthdayHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegBirthdayHintLayout;
        LinearLayout memberRegBirthdayHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegBirthdayHintLayout == null) {
            break missingId;
        }

        // A missing register button stops bind exactly like a missing hint image would. This
        // method does not tell required views from decorative ones, and every listed id is treated
        // as required.
        id = R.id.memberRegButton;
        LinearLayout memberRegButton = ViewBindings.findChildViewById(rootView, id);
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
        TextView memberRegCodeHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegCodeHint == null) {
            break missingId;
        }

        id = R.id.memberRegCodeHintImg;
        AppCompatImageView memberRegCodeHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegCodeHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegCodeHintLayout;
        LinearLayout memberRegCodeHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegCodeHintLayout == null) {
            break missingId;
        }

        // The sixth view of the code group is looked up right after the hint layout and before the
        // confirm-password views.
        id = R.id.memberRegCodeImageview;
        AppCompatImageView memberRegCodeImageview = ViewBindings.findChildViewById(rootView, id);
        if (memberRegCodeImageview == null) {
            break missingId;
        }

        id = R.id.memberRegConfirmPasswordContainer;
        LinearLayout memberRegConfirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberRegConfirmPasswordContainer == null) {
            break missingId;
        }

        id = R.id.memberRegConfirmPasswordHint;
        TextView memberRegConfirmPasswordHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegConfirmPasswordHint == null) {
            break missingId;
        }

        id = R.id.memberRegConfirmPasswordHintImg;
        AppCompatImageView memberRegConfirmPasswordHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegConfirmPasswordHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegConfirmPasswordHintLayout;
        LinearLayout memberRegConfirmPasswordHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegConfirmPasswordHintLayout == null) {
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
        TextView memberRegEmailHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailHint == null) {
            break missingId;
        }

        id = R.id.memberRegEmailHintImg;
        AppCompatImageView memberRegEmailHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegEmailHintLayout;
        LinearLayout memberRegEmailHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailHintLayout == null) {
            break missingId;
        }

        // The email verification views come after the email views, and their edit text is looked
        // up before their container, both following name order.
        id = R.id.memberRegEmailVerifyCodeEdittext;
        AppCompatEditText memberRegEmailVerifyCodeEdittext = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailVerifyCodeEdittext == null) {
            break missingId;
        }

        id = R.id.memberRegEmailVerifyContainer;
        LinearLayout memberRegEmailVerifyContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailVerifyContainer == null) {
            break missingId;
        }

        id = R.id.memberRegEmailVerifyHint;
        TextView memberRegEmailVerifyHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailVerifyHint == null) {
            break missingId;
        }

        id = R.id.memberRegEmailVerifyHintImg;
        AppCompatImageView memberRegEmailVerifyHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailVerifyHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegEmailVerifyHintLayout;
        LinearLayout memberRegEmailVerifyHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegEmailVerifyHintLayout == null) {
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
        TextView memberRegFacebookHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegFacebookHint == null) {
            break missingId;
        }

        id = R.id.memberRegFacebookHintImg;
        AppCompatImageView memberRegFacebookHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegFacebookHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegFacebookHintLayout;
        LinearLayout memberRegFacebookHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegFacebookHintLayout == null) {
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
        TextView memberRegFriendPromoHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegFriendPromoHint == null) {
            break missingId;
        }

        id = R.id.memberRegFriendPromoHintImg;
        AppCompatImageView memberRegFriendPromoHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegFriendPromoHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegFriendPromoHintLayout;
        LinearLayout memberRegFriendPromoHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegFriendPromoHintLayout == null) {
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
        TextView memberRegGoogleHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegGoogleHint == null) {
            break missingId;
        }

        id = R.id.memberRegGoogleHintImg;
        AppCompatImageView memberRegGoogleHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegGoogleHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegGoogleHintLayout;
        LinearLayout memberRegGoogleHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegGoogleHintLayout == null) {
            break missingId;
        }

        // The only CheckBox lookup. A layout using a check box widget that does not extend
        // CheckBox would throw ClassCastException at this assignment.
        id = R.id.memberRegLegalAgeCheckbox;
        CheckBox memberRegLegalAgeCheckbox = ViewBindings.findChildViewById(rootView, id);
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
        TextView memberRegLineHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegLineHint == null) {
            break missingId;
        }

        id = R.id.memberRegLineHintImg;
        AppCompatImageView memberRegLineHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegLineHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegLineHintLayout;
        LinearLayout memberRegLineHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegLineHintLayout == null) {
            break missingId;
        }

        // The confirm-password edit text is looked up here with the password views, not with the
        // confirm-password group that ended at memberRegConfirmPasswordHintLayout.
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
        TextView memberRegPasswordHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHint == null) {
            break missingId;
        }

        id = R.id.memberRegPasswordHintHelperContainer;
        LinearLayout memberRegPasswordHintHelperContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHintHelperContainer == null) {
            break missingId;
        }

        id = R.id.memberRegPasswordHintHelperText1;
        TextView memberRegPasswordHintHelperText1 = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHintHelperText1 == null) {
            break missingId;
        }

        id = R.id.memberRegPasswordHintHelperText2;
        TextView memberRegPasswordHintHelperText2 = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHintHelperText2 == null) {
            break missingId;
        }

        id = R.id.memberRegPasswordHintHelperText3;
        TextView memberRegPasswordHintHelperText3 = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHintHelperText3 == null) {
            break missingId;
        }

        id = R.id.memberRegPasswordHintImg;
        AppCompatImageView memberRegPasswordHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegPasswordHintLayout;
        LinearLayout memberRegPasswordHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPasswordHintLayout == null) {
            break missingId;
        }

        // TextInputLayout must be this Material class or a subclass of it. A plain LinearLayout
        // under this id would fail the assignment even though it has the same parent class.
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

        // The second CustomSpinner lookup, placed inside the phone group between the country
        // container and the phone edit text.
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
        TextView memberRegPhoneHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneHint == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneHintImg;
        AppCompatImageView memberRegPhoneHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneHintLayout;
        LinearLayout memberRegPhoneHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneHintLayout == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneVerifyCodeEdittext;
        AppCompatEditText memberRegPhoneVerifyCodeEdittext = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneVerifyCodeEdittext == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneVerifyContainer;
        LinearLayout memberRegPhoneVerifyContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneVerifyContainer == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneVerifyHint;
        TextView memberRegPhoneVerifyHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneVerifyHint == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneVerifyHintImg;
        AppCompatImageView memberRegPhoneVerifyHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneVerifyHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegPhoneVerifyHintLayout;
        LinearLayout memberRegPhoneVerifyHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegPhoneVerifyHintLayout == null) {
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
        TextView memberRegQQHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegQQHint == null) {
            break missingId;
        }

        id = R.id.memberRegQQHintImg;
        AppCompatImageView memberRegQQHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegQQHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegQQHintLayout;
        LinearLayout memberRegQQHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegQQHintLayout == null) {
            break missingId;
        }

        // Both spellings of the real-name group are looked up here. The three RealName ids are
        // looked up before the two Realname ids, because uppercase N sorts first.
        id = R.id.memberRegRealNameHint;
        TextView memberRegRealNameHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegRealNameHint == null) {
            break missingId;
        }

        id = R.id.memberRegRealNameHintImg;
        AppCompatImageView memberRegRealNameHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegRealNameHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegRealNameHintLayout;
        LinearLayout memberRegRealNameHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegRealNameHintLayout == null) {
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
        TextView memberRegRefHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegRefHint == null) {
            break missingId;
        }

        id = R.id.memberRegRefHintImg;
        AppCompatImageView memberRegRefHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegRefHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegRefHintLayout;
        LinearLayout memberRegRefHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegRefHintLayout == null) {
            break missingId;
        }

        id = R.id.memberRegSkypeContainer;
        LinearLayout memberRegSkypeContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberRegSkypeContainer == null) {
            break missingId;
        }

        id = R.id.memberRegSkypeEdittext;
        AppCompatEditText memberRegSkypeEdittext = ViewBindings.findChildViewById(rootView, id);
        if (memberRegSkypeEdittext == null) {
            break missingId;
        }

        id = R.id.memberRegSkypeHint;
        TextView memberRegSkypeHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegSkypeHint == null) {
            break missingId;
        }

        id = R.id.memberRegSkypeHintImg;
        AppCompatImageView memberRegSkypeHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegSkypeHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegSkypeHintLayout;
        LinearLayout memberRegSkypeHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegSkypeHintLayout == null) {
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
        TextView memberRegTelegramHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegTelegramHint == null) {
            break missingId;
        }

        id = R.id.memberRegTelegramHintImg;
        AppCompatImageView memberRegTelegramHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegTelegramHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegTelegramHintLayout;
        LinearLayout memberRegTelegramHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegTelegramHintLayout == null) {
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
        TextView memberRegTiktokHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegTiktokHint == null) {
            break missingId;
        }

        id = R.id.memberRegTiktokHintImg;
        AppCompatImageView memberRegTiktokHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegTiktokHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegTiktokHintLayout;
        LinearLayout memberRegTiktokHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegTiktokHintLayout == null) {
            break missingId;
        }

        // The username group has no memberRegUsernameContainer lookup. Its container is looked up
        // near the end as usernameContainer.
        id = R.id.memberRegUsernameEdittext;
        AppCompatEditText memberRegUsernameEdittext = ViewBindings.findChildViewById(rootView, id);
        if (memberRegUsernameEdittext == null) {
            break missingId;
        }

        id = R.id.memberRegUsernameHint;
        TextView memberRegUsernameHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegUsernameHint == null) {
            break missingId;
        }

        id = R.id.memberRegUsernameHintImg;
        AppCompatImageView memberRegUsernameHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegUsernameHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegUsernameHintLayout;
        LinearLayout memberRegUsernameHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegUsernameHintLayout == null) {
            break missingId;
        }

        // A single lookup outside any group. If it fails, the message names memberRegWarningTxt,
        // and the WeiXin lookups below it are never attempted.
        id = R.id.memberRegWarningTxt;
        TextView memberRegWarningTxt = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWarningTxt == null) {
            break missingId;
        }

        id = R.id.memberRegWeiXinContainer;
        LinearLayout memberRegWeiXinContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWeiXinContainer == null) {
            break missingId;
        }

        id = R.id.memberRegWeiXinHint;
        TextView memberRegWeiXinHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWeiXinHint == null) {
            break missingId;
        }

        id = R.id.memberRegWeiXinHintImg;
        AppCompatImageView memberRegWeiXinHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWeiXinHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegWeiXinHintLayout;
        LinearLayout memberRegWeiXinHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWeiXinHintLayout == null) {
            break missingId;
        }

        // The WeiXin edit text, spelled with a lowercase x, is looked up after the four WeiXin
        // views, since uppercase X sorts before lowercase x.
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
        TextView memberRegWhatsappHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWhatsappHint == null) {
            break missingId;
        }

        id = R.id.memberRegWhatsappHintImg;
        AppCompatImageView memberRegWhatsappHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWhatsappHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegWhatsappHintLayout;
        LinearLayout memberRegWhatsappHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWhatsappHintLayout == null) {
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
        TextView memberRegWithdrawPasswordHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWithdrawPasswordHint == null) {
            break missingId;
        }

        id = R.id.memberRegWithdrawPasswordHintImg;
        AppCompatImageView memberRegWithdrawPasswordHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWithdrawPasswordHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegWithdrawPasswordHintLayout;
        LinearLayout memberRegWithdrawPasswordHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegWithdrawPasswordHintLayout == null) {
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
        TextView memberRegXHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegXHint == null) {
            break missingId;
        }

        id = R.id.memberRegXHintImg;
        AppCompatImageView memberRegXHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegXHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegXHintLayout;
        LinearLayout memberRegXHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegXHintLayout == null) {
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
        TextView memberRegZaloHint = ViewBindings.findChildViewById(rootView, id);
        if (memberRegZaloHint == null) {
            break missingId;
        }

        id = R.id.memberRegZaloHintImg;
        AppCompatImageView memberRegZaloHintImg = ViewBindings.findChildViewById(rootView, id);
        if (memberRegZaloHintImg == null) {
            break missingId;
        }

        id = R.id.memberRegZaloHintLayout;
        LinearLayout memberRegZaloHintLayout = ViewBindings.findChildViewById(rootView, id);
        if (memberRegZaloHintLayout == null) {
            break missingId;
        }

        // normalTextView is looked up as a plain TextView. Any TextView subclass under this id,
        // AppCompat or not, passes the assignment.
        id = R.id.normalTextView;
        TextView normalTextView = ViewBindings.findChildViewById(rootView, id);
        if (normalTextView == null) {
            break missingId;
        }

        // The banner view's class lives in com.obraro.ui.custom.b54. A layout naming another view
        // class under this id throws ClassCastException here.
        id = R.id.regBannerView;
        B54RegBannerView regBannerView = ViewBindings.findChildViewById(rootView, id);
        if (regBannerView == null) {
            break missingId;
        }

        id = R.id.registerBottomBannerContainer;
        ConstraintLayout registerBottomBannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (registerBottomBannerContainer == null) {
            break missingId;
        }

        id = R.id.registerContainer;
        LinearLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
        if (registerContainer == null) {
            break missingId;
        }

        id = R.id.registrationContainer;
        LinearLayout registrationContainer = ViewBindings.findChildViewById(rootView, id);
        if (registrationContainer == null) {
            break missingId;
        }

        // A RelativeLayout found beneath the root. It is not the root itself, which is not looked
        // up by id at all.
        id = R.id.rlLoginAsGuestAndAgentLogin;
        RelativeLayout rlLoginAsGuestAndAgentLogin = ViewBindings.findChildViewById(rootView, id);
        if (rlLoginAsGuestAndAgentLogin == null) {
            break missingId;
        }

        // The root is cast where rootView falls in name order, not at the start of the method. If
        // rootView is not a RelativeLayout, ClassCastException is thrown only after all earlier
        // lookups succeed. When one of those earlier ids is missing, the NullPointerException
        // comes first and hides the wrong root type.
        RelativeLayout rootView_ = (RelativeLayout) rootView;

        // The first lookup after the cast. From here on the local rootView_ holds the cast root,
        // while lookups still search from the uncast parameter.
        id = R.id.rotateTextView;
        CustomRotateView rotateTextView = ViewBindings.findChildViewById(rootView, id);
        if (rotateTextView == null) {
            break missingId;
        }

        id = R.id.sendEmailVerifyCodeBtn;
        LinearLayout sendEmailVerifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
        if (sendEmailVerifyCodeBtn == null) {
            break missingId;
        }

        id = R.id.sendVerifyCodeBtn;
        LinearLayout sendVerifyCodeBtn = ViewBindings.findChildViewById(rootView, id);
        if (sendVerifyCodeBtn == null) {
            break missingId;
        }

        id = R.id.socialLoginContainer;
        LinearLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
        if (socialLoginContainer == null) {
            break missingId;
        }

        id = R.id.usernameContainer;
        LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
        if (usernameContainer == null) {
            break missingId;
        }

        // The withdraw-bank containers are LinearLayoutCompat. A plain LinearLayout under these
        // ids fails the assignment, because the two classes are unrelated below ViewGroup.
        id = R.id.withdrawBankContainer;
        LinearLayoutCompat withdrawBankContainer = ViewBindings.findChildViewById(rootView, id);
        if (withdrawBankContainer == null) {
            break missingId;
        }

        id = R.id.withdrawBankEditText;
        AppCompatEditText withdrawBankEditText = ViewBindings.findChildViewById(rootView, id);
        if (withdrawBankEditText == null) {
            break missingId;
        }

        id = R.id.withdrawBankNumberContainer;
        LinearLayoutCompat withdrawBankNumberContainer = ViewBindings.findChildViewById(rootView, id);
        if (withdrawBankNumberContainer == null) {
            break missingId;
        }

        // The third CustomSpinner lookup, found by id like the other two.
        id = R.id.withdrawBankSpinner;
        CustomSpinner withdrawBankSpinner = ViewBindings.findChildViewById(rootView, id);
        if (withdrawBankSpinner == null) {
            break missingId;
        }

        // The last required view. After this check passes, every local holds a non-null view of
        // the declared type, which is what the constructor's annotations promise.
        id = R.id.zaloLoginButton;
        LinearLayout zaloLoginButton = ViewBindings.findChildViewById(rootView, id);
        if (zaloLoginButton == null) {
            break missingId;
        }

        // Reached only when every lookup succeeded. The arguments follow the constructor's
        // parameter order, and rootView_ appears twice: first for the private root and again for
        // the public rootView field. Adding a field means adding its lookup, its parameter and its
        // argument at matching positions.
        return new FragmentRegisterBinding(rootView_, agentContainer, agentLoginButton,
                agentLoginButtonTv, agentRegisterButton, agentRegisterButtonTv, bankNameHint, bankNameIcon,
                bankNumberEditText, bankNumberHint, bankNumberIcon, currencyIcon, currencyListContainer,
                currencyListEditText, currencyListHint, currencyListSpinner, emailVerifyText, facebookLoginButton,
                googleLoginButton, iconRegister, ivIconConfirmPassword, ivIconPassword, ivIconUsername,
                ivIconWithdrawPassword, loginAsGuessLoginButton, loginBottomBanner1, loginBottomBanner2,
                loginGuestIcon, loginPageButton, loginViaSocialLbl, memberRegBirthdayContainer,
                memberRegBirthdayEdittext, memberRegBirthdayHint, memberRegBirthdayHintImg,
                memberRegBirthdayHintLayout, memberRegButton, memberRegCodeContainer, memberRegCodeEdittext,
                memberRegCodeHint, memberRegCodeHintImg, memberRegCodeHintLayout, memberRegCodeImageview,
                memberRegConfirmPasswordContainer, memberRegConfirmPasswordHint, memberRegConfirmPasswordHintImg,
                memberRegConfirmPasswordHintLayout, memberRegEmailContainer, memberRegEmailEdittext,
                memberRegEmailHint, memberRegEmailHintImg, memberRegEmailHintLayout,
                memberRegEmailVerifyCodeEdittext, memberRegEmailVerifyContainer, memberRegEmailVerifyHint,
                memberRegEmailVerifyHintImg, memberRegEmailVerifyHintLayout, memberRegFacebookContainer,
                memberRegFacebookEdittext, memberRegFacebookHint, memberRegFacebookHintImg,
                memberRegFacebookHintLayout, memberRegFriendPromoContainer, memberRegFriendPromoEdittext,
                memberRegFriendPromoHint, memberRegFriendPromoHintImg, memberRegFriendPromoHintLayout,
                memberRegGoogleContainer, memberRegGoogleEdittext, memberRegGoogleHint, memberRegGoogleHintImg,
                memberRegGoogleHintLayout, memberRegLegalAgeCheckbox, memberRegLineContainer,
                memberRegLineEdittext, memberRegLineHint, memberRegLineHintImg, memberRegLineHintLayout,
                memberRegPasswordConfirmEdittext, memberRegPasswordEdittext, memberRegPasswordHint,
                memberRegPasswordHintHelperContainer, memberRegPasswordHintHelperText1,
                memberRegPasswordHintHelperText2, memberRegPasswordHintHelperText3, memberRegPasswordHintImg,
                memberRegPasswordHintLayout, memberRegPasswordTextInputLayout, memberRegPhoneContainer,
                memberRegPhoneCountry, memberRegPhoneCountryContainer, memberRegPhoneCountrySpinner,
                memberRegPhoneEdittext, memberRegPhoneHint, memberRegPhoneHintImg, memberRegPhoneHintLayout,
                memberRegPhoneVerifyCodeEdittext, memberRegPhoneVerifyContainer, memberRegPhoneVerifyHint,
                memberRegPhoneVerifyHintImg, memberRegPhoneVerifyHintLayout, memberRegQQContainer,
                memberRegQQEdittext, memberRegQQHint, memberRegQQHintImg, memberRegQQHintLayout,
                memberRegRealNameHint, memberRegRealNameHintImg, memberRegRealNameHintLayout,
                memberRegRealnameContainer, memberRegRealnameEdittext, memberRegRefContainer,
                memberRegRefEdittext, memberRegRefHint, memberRegRefHintImg, memberRegRefHintLayout,
                memberRegSkypeContainer, memberRegSkypeEdittext, memberRegSkypeHint, memberRegSkypeHintImg,
                memberRegSkypeHintLayout, memberRegTelegramContainer, memberRegTelegramEdittext,
                memberRegTelegramHint, memberRegTelegramHintImg, memberRegTelegramHintLayout,
                memberRegTiktokContainer, memberRegTiktokEdittext, memberRegTiktokHint, memberRegTiktokHintImg,
                memberRegTiktokHintLayout, memberRegUsernameEdittext, memberRegUsernameHint,
                memberRegUsernameHintImg, memberRegUsernameHintLayout, memberRegWarningTxt,
                memberRegWeiXinContainer, memberRegWeiXinHint, memberRegWeiXinHintImg,
                memberRegWeiXinHintLayout, memberRegWeixinEdittext, memberRegWhatsappContainer,
                memberRegWhatsappEdittext, memberRegWhatsappHint, memberRegWhatsappHintImg,
                memberRegWhatsappHintLayout, memberRegWithdrawPasswordContainer,
                memberRegWithdrawPasswordEdittext, memberRegWithdrawPasswordHint,
                memberRegWithdrawPasswordHintImg, memberRegWithdrawPasswordHintLayout, memberRegXContainer,
                memberRegXEdittext, memberRegXHint, memberRegXHintImg, memberRegXHintLayout,
                memberRegZaloContainer, memberRegZaloEdittext, memberRegZaloHint, memberRegZaloHintImg,
                memberRegZaloHintLayout, normalTextView, regBannerView, registerBottomBannerContainer,
                registerContainer, registrationContainer, rlLoginAsGuestAndAgentLogin, rootView_,
                rotateTextView, sendEmailVerifyCodeBtn, sendVerifyCodeBtn, socialLoginContainer,
                usernameContainer, withdrawBankContainer, withdrawBankEditText,
                withdrawBankNumberContainer, withdrawBankSpinner, zaloLoginButton);
        }
        // id still holds the id of the lookup whose null check broke out. getResourceName turns
        // that int into its full resource name in package:type/entry form, so the message shows a
        // readable id and not a number.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throws NullPointerException instead of returning null, so callers never receive a
        // binding with any field left unset. The message joins a fixed prefix with the resource
        // name, for example ending in id/memberRegQQHint when that view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
