/*
 * Holds typed references to the named views of the fragment_login layout so that callers can use
 * them without repeated findViewById calls and casts. Either inflate overload builds the tree from
 * R.layout.fragment_login and hands its root to bind. bind looks up each required view by ID in a
 * fixed order and stops at the first one that is absent. A successful bind passes every result to
 * the private constructor, which stores them in public final fields. getRoot then returns the top
 * RelativeLayout for the caller to place on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomRotateView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is final, so a binding keeps pointing at one view tree for its whole life.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same object into loginContainer as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agentContainer;

  @NonNull
  public final LinearLayout agentLoginButton;

  @NonNull
  public final AppCompatTextView agentLoginButtonTv;

  @NonNull
  public final LinearLayout agentRegisterButton;

  @NonNull
  public final AppCompatTextView agentRegisterButtonTv;

  @NonNull
  public final AppCompatImageView btnCleanTxt;

  @NonNull
  public final LinearLayout facebookLoginButton;

  @NonNull
  public final LinearLayout googleLoginButton;

  @NonNull
  public final TextView guessLoginText;

  @NonNull
  public final AppCompatImageView ivIconPassword;

  @NonNull
  public final AppCompatImageView ivIconUsername;

  @NonNull
  public final LinearLayout loginAsGuessLoginButton;

  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final LinearLayout loginForgotPassword;

  @NonNull
  public final TextView loginForgotPasswordTextView;

  @NonNull
  public final AppCompatImageView loginGuestIcon;

  @NonNull
  public final LinearLayout loginLoginButton;

  @NonNull
  public final AppCompatEditText loginPasswordEdittext;

  @NonNull
  public final CheckBox loginRememberPasswordCheckbox;

  @NonNull
  public final AppCompatEditText loginUsernameEdittext;

  @NonNull
  public final AppCompatTextView loginViaSocialLbl;

  @NonNull
  public final LinearLayout memberRegButton;

  @NonNull
  public final TextView normalTextView;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final LinearLayout passwordSettingContainer;

  @NonNull
  public final CustomRotateView rotateTextView;

  @NonNull
  public final LinearLayout socialLoginContainer;

  @NonNull
  public final LinearLayout usernameContainer;

  @NonNull
  public final TextView usernameTextViewContainer;

  @NonNull
  public final LinearLayout zaloLoginButton;

  /**
   * Only stores views that were already checked. It does no lookups or null checks of its own and
   * relies on bind to reject absent views before it is called.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agentContainer, @NonNull LinearLayout agentLoginButton,
      @NonNull AppCompatTextView agentLoginButtonTv, @NonNull LinearLayout agentRegisterButton,
      @NonNull AppCompatTextView agentRegisterButtonTv, @NonNull AppCompatImageView btnCleanTxt,
      @NonNull LinearLayout facebookLoginButton, @NonNull LinearLayout googleLoginButton,
      @NonNull TextView guessLoginText, @NonNull AppCompatImageView ivIconPassword,
      @NonNull AppCompatImageView ivIconUsername,
      @NonNull LinearLayout loginAsGuessLoginButton, @NonNull RelativeLayout loginContainer,
      @NonNull LinearLayout loginForgotPassword,
      @NonNull TextView loginForgotPasswordTextView, @NonNull AppCompatImageView loginGuestIcon,
      @NonNull LinearLayout loginLoginButton,
      @NonNull AppCompatEditText loginPasswordEdittext,
      @NonNull CheckBox loginRememberPasswordCheckbox,
      @NonNull AppCompatEditText loginUsernameEdittext,
      @NonNull AppCompatTextView loginViaSocialLbl, @NonNull LinearLayout memberRegButton,
      @NonNull TextView normalTextView, @NonNull LinearLayout passwordContainer,
      @NonNull LinearLayout passwordSettingContainer,
      @NonNull CustomRotateView rotateTextView,
      @NonNull LinearLayout socialLoginContainer,
      @NonNull LinearLayout usernameContainer, @NonNull TextView usernameTextViewContainer,
      @NonNull LinearLayout zaloLoginButton) {
    this.rootView = rootView;
    this.agentContainer = agentContainer;
    this.agentLoginButton = agentLoginButton;
    this.agentLoginButtonTv = agentLoginButtonTv;
    this.agentRegisterButton = agentRegisterButton;
    this.agentRegisterButtonTv = agentRegisterButtonTv;
    this.btnCleanTxt = btnCleanTxt;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.guessLoginText = guessLoginText;
    this.ivIconPassword = ivIconPassword;
    this.ivIconUsername = ivIconUsername;
    this.loginAsGuessLoginButton = loginAsGuessLoginButton;
    this.loginContainer = loginContainer;
    this.loginForgotPassword = loginForgotPassword;
    this.loginForgotPasswordTextView = loginForgotPasswordTextView;
    this.loginGuestIcon = loginGuestIcon;
    this.loginLoginButton = loginLoginButton;
    this.loginPasswordEdittext = loginPasswordEdittext;
    this.loginRememberPasswordCheckbox = loginRememberPasswordCheckbox;
    this.loginUsernameEdittext = loginUsernameEdittext;
    this.loginViaSocialLbl = loginViaSocialLbl;
    this.memberRegButton = memberRegButton;
    this.normalTextView = normalTextView;
    this.passwordContainer = passwordContainer;
    this.passwordSettingContainer = passwordSettingContainer;
    this.rotateTextView = rotateTextView;
    this.socialLoginContainer = socialLoginContainer;
    this.usernameContainer = usernameContainer;
    this.usernameTextViewContainer = usernameTextViewContainer;
    this.zaloLoginButton = zaloLoginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without a new lookup, so every call on one binding yields the same
    // object.
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container, and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, so a non-null parent still supplies LayoutParams
    // while the attach decision is made just below. The inflater therefore returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is absent, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, but that view must be a RelativeLayout with every required
   * ID somewhere beneath it.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched. Each step sets it before its lookup, so after a break
    // it names exactly the view that was absent.
    int id;
    // Labeled block used as a forward jump: any failed lookup breaks to the error code after the
    // block, and only the path where all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.agentContainer;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared local type. A view with the right ID but a different class therefore throws
      // ClassCastException here instead of yielding null.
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

      id = R.id.btnCleanTxt;
      AppCompatImageView btnCleanTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanTxt == null) {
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

      id = R.id.guessLoginText;
      TextView guessLoginText = ViewBindings.findChildViewById(rootView, id);
      if (guessLoginText == null) {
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

      id = R.id.loginAsGuessLoginButton;
      LinearLayout loginAsGuessLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginAsGuessLoginButton == null) {
        break missingId;
      }

      // loginContainer takes the root view itself rather than a child lookup, so it and getRoot
      // refer to the same RelativeLayout. The cast throws ClassCastException partway through the
      // lookups if rootView is some other class.
      RelativeLayout loginContainer = (RelativeLayout) rootView;

      id = R.id.loginForgotPassword;
      LinearLayout loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginForgotPasswordTextView;
      TextView loginForgotPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.loginGuestIcon;
      AppCompatImageView loginGuestIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginGuestIcon == null) {
        break missingId;
      }

      id = R.id.loginLoginButton;
      LinearLayout loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEdittext;
      AppCompatEditText loginPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.loginRememberPasswordCheckbox;
      CheckBox loginRememberPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.loginUsernameEdittext;
      AppCompatEditText loginUsernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEdittext == null) {
        break missingId;
      }

      id = R.id.loginViaSocialLbl;
      AppCompatTextView loginViaSocialLbl = ViewBindings.findChildViewById(rootView, id);
      if (loginViaSocialLbl == null) {
        break missingId;
      }

      id = R.id.memberRegButton;
      LinearLayout memberRegButton = ViewBindings.findChildViewById(rootView, id);
      if (memberRegButton == null) {
        break missingId;
      }

      id = R.id.normalTextView;
      TextView normalTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalTextView == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.passwordSettingContainer;
      LinearLayout passwordSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingContainer == null) {
        break missingId;
      }

      id = R.id.rotateTextView;
      CustomRotateView rotateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rotateTextView == null) {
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

      id = R.id.usernameTextViewContainer;
      TextView usernameTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextViewContainer == null) {
        break missingId;
      }

      id = R.id.zaloLoginButton;
      LinearLayout zaloLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (zaloLoginButton == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so every argument is non-null, matching
      // the @NonNull fields.
      return new FragmentLoginBinding((RelativeLayout) rootView, agentContainer, agentLoginButton,
          agentLoginButtonTv, agentRegisterButton, agentRegisterButtonTv, btnCleanTxt,
          facebookLoginButton, googleLoginButton, guessLoginText, ivIconPassword, ivIconUsername,
          loginAsGuessLoginButton, loginContainer, loginForgotPassword,
          loginForgotPasswordTextView, loginGuestIcon, loginLoginButton, loginPasswordEdittext,
          loginRememberPasswordCheckbox, loginUsernameEdittext, loginViaSocialLbl, memberRegButton,
          normalTextView, passwordContainer, passwordSettingContainer, rotateTextView,
          socialLoginContainer, usernameContainer, usernameTextViewContainer, zaloLoginButton);
    }
    // Worked case: agentContainer through agentRegisterButton are found but agentRegisterButtonTv
    // is absent. id still equals R.id.agentRegisterButtonTv, and getResourceName turns it into a
    // full name of the form package:id/agentRegisterButtonTv. The message then reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned partly filled; one absent required view
    // stops creation entirely.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
