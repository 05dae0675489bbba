/*
 * Gives typed access to the named views of the fragment_login_in6 layout. It follows the same
 * inflate-then-bind path as the other login binding, with a smaller set of views. Several IDs here
 * are bound to different classes than in FragmentLoginBinding, for example loginLoginButton as an
 * image view and the remember checkbox as AppCompatCheckBox. Each binding therefore casts to the
 * types of its own layout. bind checks the IDs in declaration order and throws on the first absent
 * one; otherwise it fills the final fields through the private constructor.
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

import com.obraro.obraro.R;

/**
 * The private constructor means instances exist only after bind has found every required view.
 */
public final class FragmentLoginIn6Binding implements ViewBinding {
  /**
   * Root of the inflated tree. Unlike FragmentLoginBinding, no public field also refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout agentContainer;

  @NonNull
  public final AppCompatTextView agentLoginButton;

  @NonNull
  public final AppCompatTextView agentRegisterButton;

  @NonNull
  public final AppCompatTextView loginForgotPassword;

  @NonNull
  public final AppCompatImageView loginLoginButton;

  @NonNull
  public final AppCompatEditText loginPasswordEdittext;

  @NonNull
  public final AppCompatCheckBox loginRememberPasswordCheckbox;

  @NonNull
  public final AppCompatImageView loginSiteLabel;

  @NonNull
  public final AppCompatEditText loginUsernameEdittext;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final AppCompatImageView registerButton;

  @NonNull
  public final AppCompatImageView siteLogo;

  @NonNull
  public final LinearLayout usernameContainer;

  /**
   * Stores the checked views as given, with no further validation.
   */
  private FragmentLoginIn6Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout agentContainer, @NonNull AppCompatTextView agentLoginButton,
      @NonNull AppCompatTextView agentRegisterButton,
      @NonNull AppCompatTextView loginForgotPassword,
      @NonNull AppCompatImageView loginLoginButton,
      @NonNull AppCompatEditText loginPasswordEdittext,
      @NonNull AppCompatCheckBox loginRememberPasswordCheckbox,
      @NonNull AppCompatImageView loginSiteLabel,
      @NonNull AppCompatEditText loginUsernameEdittext,
      @NonNull LinearLayout passwordContainer, @NonNull AppCompatImageView registerButton,
      @NonNull AppCompatImageView siteLogo, @NonNull LinearLayout usernameContainer) {
    this.rootView = rootView;
    this.agentContainer = agentContainer;
    this.agentLoginButton = agentLoginButton;
    this.agentRegisterButton = agentRegisterButton;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoginButton = loginLoginButton;
    this.loginPasswordEdittext = loginPasswordEdittext;
    this.loginRememberPasswordCheckbox = loginRememberPasswordCheckbox;
    this.loginSiteLabel = loginSiteLabel;
    this.loginUsernameEdittext = loginUsernameEdittext;
    this.passwordContainer = passwordContainer;
    this.registerButton = registerButton;
    this.siteLogo = siteLogo;
    this.usernameContainer = usernameContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIn6Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIn6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent can supply LayoutParams without being
    // returned in place of the layout root.
    View root = inflater.inflate(R.layout.fragment_login_in6, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIn6Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the ID of the first absent
    // view.
    int id;
    // Any break skips the return and falls through to the exception below; only a run with all
    // lookups found returns a binding.
    missingId: {
      id = R.id.agentContainer;
      // A lookup that finds a view of another class throws ClassCastException at this assignment
      // rather than returning null.
      ConstraintLayout agentContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentContainer == null) {
        break missingId;
      }

      id = R.id.agentLoginButton;
      AppCompatTextView agentLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (agentLoginButton == null) {
        break missingId;
      }

      id = R.id.agentRegisterButton;
      AppCompatTextView agentRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (agentRegisterButton == null) {
        break missingId;
      }

      id = R.id.loginForgotPassword;
      AppCompatTextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginLoginButton;
      AppCompatImageView loginLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordEdittext;
      AppCompatEditText loginPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.loginRememberPasswordCheckbox;
      AppCompatCheckBox loginRememberPasswordCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginRememberPasswordCheckbox == null) {
        break missingId;
      }

      id = R.id.loginSiteLabel;
      AppCompatImageView loginSiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginSiteLabel == null) {
        break missingId;
      }

      id = R.id.loginUsernameEdittext;
      AppCompatEditText loginUsernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEdittext == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.registerButton;
      AppCompatImageView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.siteLogo;
      AppCompatImageView siteLogo = ViewBindings.findChildViewById(rootView, id);
      if (siteLogo == null) {
        break missingId;
      }

      id = R.id.usernameContainer;
      LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed. A root that is not a
      // RelativeLayout therefore fails with ClassCastException only once every child has been
      // found.
      return new FragmentLoginIn6Binding((RelativeLayout) rootView, agentContainer,
          agentLoginButton, agentRegisterButton, loginForgotPassword, loginLoginButton,
          loginPasswordEdittext, loginRememberPasswordCheckbox, loginSiteLabel,
          loginUsernameEdittext, passwordContainer, registerButton, siteLogo, usernameContainer);
    }
    // For example, if usernameContainer is the only absent view, id equals R.id.usernameContainer
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
