/*
 * Drives the login screen: it inflates the layout, fills the username and password from the stored
 * cache, and sends member, guest and social sign-ins through the presenter's loginWebApiRx. What
 * the login button does is set by setupCaptcha and getLoginParamSuccess from the client info's
 * captcha mode. It may open an image code dialog, start a NetEase captcha whose success starts the
 * login, or log in directly. The presenter answers with onLoginSuccess, onLoginFailed or
 * onSocialLoginFailed. Failures may fetch new login params, open password change or
 * customer-service dialogs, or start registration through LoginActivity. Many steps cast
 * getActivity() to LoginActivity, so the fragment expects that activity as its host.
 */
package com.obraro.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.obraro.KZApplication;
import com.obraro.baseclass.LoginAbsFragment;
import com.obraro.obraro.BuildConfig;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentLoginBinding;
import com.obraro.object.AgentMethod;
import com.obraro.object.MainPageInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.ui.ChangeLoginPasswordWithCard.ChangeLoginPasswordWithCardActivity;
import com.obraro.ui.ForgotPassword.PasswordRecoveryActivity;
import com.obraro.ui.custom.CaptchaDialogFragment;
import com.obraro.ui.custom.CustomCSDialog;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.AppsFlyerUtil;
import com.obraro.util.BiometricUtil;
import com.obraro.util.GoogleLoginUtil;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.SocialRegisterPlatform;
import com.kzingsdk.requests.ObraroRequestException;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import timber.log.Timber;

public class LoginFragment extends
    LoginAbsFragment<LoginFragmentPresenter> implements LoginContract.LoginFragmentView {

  private FragmentLoginBinding binding;
  /**
   * Parsed from the client info's captcha mode string; when verification is required, 0 to 2 use
   * the image code dialog, 3 uses NetEase, and any other value logs in directly.
   */
  private int captchaMode = 0;
  /**
   * NetEase captcha id for player login, taken from the client info and passed into
   * CaptchaConfiguration.
   */
  private String captchaId;
  /**
   * Text typed into the image code dialog; sent with every member, guest and social login request,
   * and empty until the dialog is submitted.
   */
  private String captchaCode;
  private MemberRegButtonListener memberRegButtonListener;
  private CaptchaDialogFragment captchaDialogFragment;
  /**
   * Image code from the last getRegParamSuccess; shown by the captcha dialog and loaded into it
   * again when the code has expired.
   */
  private Bitmap verifyBitmap;
  /**
   * Whether member login needs a captcha; when false, setupCaptcha wires the button for a direct
   * login whatever captchaMode is.
   */
  private boolean isMemberLoginRequiredVerify = false;
  /**
   * Set by the NetEase onValidate callback and sent with every later login request; empty until a
   * validation passes.
   */
  private String validateCodeFromNetEase;
  private Captcha captcha;
  private CaptchaConfiguration captchaConfiguration;
  /**
   * Platform of the last social login, read by onSocialLoginFailed to choose between automatic and
   * manual registration.
   */
  private SocialRegisterPlatform platform;

  /**
   * Status codes left out of the app_login_fail event in both failure handlers.
   */
  List<Integer> APPSFLYER_WHITELIST = Arrays.asList(1001,1002,1007,1101,21004,21005,21013,21015,21022,21010,21028);

  /**
   * The captcha strings start empty rather than null because they are passed straight into login
   * requests.
   */
  public LoginFragment() {
    captchaId = "";
    captchaCode = "";
    validateCodeFromNetEase = "";
  }
  /**
   * Recomputed in getRegParamSuccess; in onSocialLoginFailed, true sends an unregistered
   * non-Google, non-Zalo user to the registration form and false registers them automatically.
   */
  private boolean manualRegistration = true;

  @Override
  public void setMemberRegButtonListener(
      MemberRegButtonListener memberRegButtonListener) {
    this.memberRegButtonListener = memberRegButtonListener;
  }

  /* LoginAbsFragment Member Operations */
  @Override
  public View findViewById(LayoutInflater inflater, ViewGroup container) {
    // The binding is created only here, so every other method that touches a view assumes this ran
    // first.
    binding = FragmentLoginBinding.inflate(inflater, container, false);
    binding.memberRegButton.setOnClickListener(view -> memberRegButtonListener.regButtonOnClicked());
    binding.btnCleanTxt.setOnClickListener(view -> binding.loginUsernameEdittext.setText(""));
    // Chinese locales show normalTextView; every other locale shows rotateTextView.
    binding.rotateTextView.setVisibility(LocaleUtil.isChinese(getContext()) ? View.GONE : View.VISIBLE);
    binding.normalTextView.setVisibility(LocaleUtil.isChinese(getContext()) ?  View.VISIBLE : View.GONE);
    binding.loginGuestIcon.setVisibility(View.VISIBLE);
    binding.googleLoginButton.setOnClickListener(this::onGoogleLoginClick);
    binding.facebookLoginButton.setOnClickListener(this::onFacebookLoginClick);
    binding.zaloLoginButton.setOnClickListener(this::onZaloLoginClick);
    // Each sign-in is offered only when the build turns it on.
    binding.facebookLoginButton.setVisibility(BuildConfig.ENABLE_FB_LOGIN ? View.VISIBLE : View.GONE);
    binding.googleLoginButton.setVisibility(BuildConfig.ENABLE_GOOGLE_LOGIN ? View.VISIBLE : View.GONE);
    binding.zaloLoginButton.setVisibility(BuildConfig.ENABLE_ZALO_LOGIN ? View.VISIBLE : View.GONE);
    // The whole social row is hidden only when all three build flags are off.
    binding.socialLoginContainer.setVisibility(BuildConfig.ENABLE_FB_LOGIN || BuildConfig.ENABLE_GOOGLE_LOGIN || BuildConfig.ENABLE_ZALO_LOGIN ? View.VISIBLE : View.GONE);
    reSetupPasswordContainer();
    // Runs after the listener above was set and replaces it on the same button.
    u10Setting();
    return binding.getRoot();
  }

  /**
   * Replaces the member-register click listener with one that returns quietly when no
   * MemberRegButtonListener has been set, instead of calling through the null field.
   */
  private void u10Setting() {
      LinearLayout btnMemberReg = binding.getRoot().findViewById(R.id.memberRegButton);
      btnMemberReg.setOnClickListener(view -> {
          if(memberRegButtonListener == null){
              return;
          }

          memberRegButtonListener.regButtonOnClicked();
      });


  }

  /**
   * Builds the path suffix that redirectToWebView appends to a base URL, taking the language type
   * from the first locale check that matches; an English context gives
   * "/login?_language_type=eng". A locale that no check matches gets an empty string, which leaves
   * the URL unchanged.
   */
  public static String checkLocaleReturnURL(Context context) {
      if (LocaleUtil.isChinese(context)) {
          return "/login?_language_type=chs";
      } else if (LocaleUtil.isEnglish(context)) {
          return "/login?_language_type=eng";
      } else if (LocaleUtil.isIndon(context)) {
          return "/login?_language_type=ind";
      } else if (LocaleUtil.isThai(context)) {
          return "/login?_language_type=tha";
      } else if (LocaleUtil.isViet(context)) {
          return "/login?_language_type=vit";
      } else if (LocaleUtil.isBen(context)) {
          return "/login?_language_type=ben";
      } else if (LocaleUtil.isTel(context)) {
          return "/login?_language_type=tel";
      } else if (LocaleUtil.isHin(context)) {
          return "/login?_language_type=hin";
      } else {
          return "";
      }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Order matters: the checkbox and the stored credentials must be in place before
    // handleAutoLogin reads the text fields to decide whether to log in at once.
    setupCheckboxes();
    setupEditTexts();
    enhanceLoginExperience();
    handleAutoLogin();

    // show reset password button only if email or SMS sending is available
    if (KZApplication.getClientInstantInfo().getAllowSendEmail() ||
            KZApplication.getClientInstantInfo().getAllowSendSms()) {
      binding.loginForgotPassword.setVisibility(View.VISIBLE);
      // Without email or SMS sending the link keeps the visibility set by the layout and gets no
      // listener here.
      binding.loginForgotPassword.setOnClickListener(view1 -> intentToNextClass(PasswordRecoveryActivity.class));
    }

    binding.loginAsGuessLoginButton.setOnClickListener(view1 -> doGuestLogin());
    binding.loginUsernameEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Both watchers re-run setLoginButtonStatus, so the button dims whenever either field is
        // blank.
        setLoginButtonStatus();
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String content = editable.toString();
        // Forces the username to lower case. setText fires this watcher again, but that second
        // pass sees lower-case text and stops. setSelection puts the cursor back at the end, so
        // typing "Abc" leaves "abc" with the cursor after the c.
        if (!content.equals(content.toLowerCase())) {
          binding.loginUsernameEdittext.setText(content.toLowerCase());
          binding.loginUsernameEdittext.setSelection(binding.loginUsernameEdittext.getText().length());
        }
      }
    });

    binding.loginPasswordEdittext.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        setLoginButtonStatus();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    // Agent buttons are wired last, after the login fields are set up.
    initLoginAgent();
  }

  private void onZaloLoginClick(View view) {
    // Zalo sign-in runs in the host activity; outside LoginActivity the click does nothing.
    FragmentActivity activity = getActivity();
    if (activity instanceof LoginActivity) {
      ((LoginActivity) activity).performZaloLogin();
    }
  }

  private void onFacebookLoginClick(View view) {
    // The callback is registered on the activity's callbackManager before login starts;
    // onActivityResult forwards results to that manager, which is how onSuccess is reached.
    LoginManager.getInstance().registerCallback(((LoginActivity) getActivity()).callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult result) {
        // As with Google and Zalo: the user id goes to the register tab too, in case no account has it.
        String userId = result.getAccessToken().getUserId();
        ((LoginActivity) getActivity()).setPersonalInfoFromThirdParty(userId, SocialRegisterPlatform.facebook, "");
        doSocialLogin(SocialRegisterPlatform.facebook, userId, result.getAccessToken().getToken());
      }

      @Override
      public void onCancel() {
      }

      @Override
      public void onError(FacebookException error) {
        // onCancel does nothing, while an error only shows its message.
        setToast(error.getMessage(), false);
      }
    });
    // Only the email read permission is requested.
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
  }

  private void onGoogleLoginClick(View view) {
      // A cached, unexpired Google account is used straight away. Otherwise the sign-in intent is
      // started with request code 7, and onActivityResult finishes the same steps when it returns.
      GoogleSignInAccount account = GoogleLoginUtil.getGoogleSignInAccount(getContext());
      if (account == null || account.isExpired()) {
        startActivityForResult(GoogleLoginUtil.getGoogleSignInClient()
                .getSignInIntent(), 7);
        return;
      }

      ((LoginActivity) getActivity()).setPersonalInfoFromThirdParty(account.getId(), SocialRegisterPlatform.google, account.getEmail());
      doSocialLogin(SocialRegisterPlatform.google, account.getId(), account.getIdToken());
  }

  @Override
  public void getLoginRequiredParams() {
    // Both flags false means getLoginParamSuccess ends in setupCaptcha, so the button is only
    // rewired and no captcha is shown.
    mPresenter.getLoginParam(context,false,false);
  }

  @Override
  public void setupCaptcha() {
    // Without client info the login button keeps its current listener.
    if (KZApplication.getClientInstantInfo() == null) {
      return;
    }
    captchaMode = Integer.parseInt(KZApplication.getClientInstantInfo().getCaptchaMode());
    captchaId = KZApplication.getClientInstantInfo().getCaptchaApiId().getPlayerLogin();
    isMemberLoginRequiredVerify = KZApplication.getClientInstantInfo().isMemberLoginNeedCaptcha();
    Timber.d("Captcha Mode >>>%s",isMemberLoginRequiredVerify);
    // When verification is off the button logs in directly; modes 0 to 2 first open the image code
    // dialog, and mode 3 hands the click to NetEase.
    if (isMemberLoginRequiredVerify) {
      switch (captchaMode) {
        case 0:
        case 1:
        case 2: {
          binding.loginLoginButton.setOnClickListener(view -> {
            // Each listener checks the fields and the loading state, so a tap while a request is
            // running is ignored.
            if(checkLoginData() && !isLoading()){
              showCaptchaCodePopup();
            }
          });
        }
        break;
        case 3: {
          setupNetEaseCaptcha();
        }
        break;
        default:
          binding.loginLoginButton.setOnClickListener(view -> {
            if(checkLoginData() && !isLoading()){
              doMemberLogin();
            }
          });
          break;
      }
    } else {
      binding.loginLoginButton.setOnClickListener(view -> {
        if(checkLoginData() && !isLoading()){
          doMemberLogin();
        }
      });
    }

  }

  private void setupNetEaseCaptcha() {
    // The login happens in onClose, not in onValidate. A passing validation only stores the
    // validate string; the VERIFY_SUCCESS_CLOSE close event then posts doLoginProcess(true) to the
    // main looper, so the request starts on the UI thread.
    CaptchaListener listener = new CaptchaListener() {
      @Override
      public void onReady() {
      }

      @Override
      public void onValidate(String result, String validate, String msg) {
        if (!TextUtils.isEmpty(validate)) {
          validateCodeFromNetEase = validate;
        } else {
          // An empty validate string keeps the previous validateCodeFromNetEase and only shows a
          // toast.
          Toast.makeText(getContext(), getResources().getString(R.string.member_reg_code_verify_failed), Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public void onError(int code, String msg) {
        Log.e("Captcha", "验证出错，错误码:" + code + " 错误信息:" + msg);
      }

      @Override
      public void onClose(Captcha.CloseType type) {
        if (type == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
          Handler handler = new Handler(Looper.getMainLooper());
          handler.post(() -> {
            doLoginProcess(true);
          });
        }
      }
    };

    // Built with the captchaId and language current at setup; a later change to captchaId takes
    // effect only after this runs again.
    captchaConfiguration = new CaptchaConfiguration
            .Builder()
            .captchaId(captchaId)
            .languageType(getLangConfig())
            .backgroundDimAmount(0.3f)
            .listener(listener)
            .build(getActivity());

    captcha = Captcha.getInstance();

    binding.loginLoginButton.setOnClickListener(view -> {
      if(checkLoginData() && !isLoading()) {
        // init runs on every tap, so the shared Captcha instance uses this configuration before
        // validate shows the challenge.
        captcha.init(captchaConfiguration);
        captcha.validate();
        // Reapplies the cached app language to the resources right after the challenge starts.
        LocaleUtil.updateResources(getContext(), LocaleUtil.getLangCacheCode());
      }
    });

  }

  @Override
  public void getRegParamSuccess(RegistrationParameters regParam) {
    verifyBitmap = regParam.getVerifyCode();
    // Stays false only when none of these registration fields is required and the captcha mode is
    // "3" or client info is absent; any required field makes a social user go through manual
    // registration.
    manualRegistration = regParam.getRegReferCode() ||
                        regParam.getRegEmailVerify() || regParam.getRegEmail() || regParam.getRegPhoneVerify() || regParam.getRegPhone() || regParam.getRegQQ() ||
                        regParam.getRegBirthday() || regParam.getRegWithdrawPwd() || regParam.getRegWeixin() || regParam.getRegRealname() ||
                        regParam.getRegPwdConfirm() || regParam.getRegLegalAge() || regParam.getRegTelegram() || regParam.getRegZalo() ||
                        regParam.getRegLine() || regParam.getRegFacebook() || regParam.getRegWhatsapp() ||
                        (KZApplication.getClientInstantInfo() != null && !KZApplication.getClientInstantInfo().getCaptchaMode().equals("3"));
  }

  @Override
  public void getRegParamRxSuccess(RegistrationParameters regParam) {
    // Reached from the password-expired dialog: the password rules and the typed login name go to
    // ChangeLoginPasswordWithCardActivity through the inherited bundle and intent.
    bundle.putInt("IS_HIGH_LEVEL", regParam.getRegPwdFormat());
    bundle.putInt("PASSWORD_MIN_LENGTH", regParam.getRegPwdMin());
    bundle.putInt("PASSWORD_MAX_LENGTH", regParam.getRegPwdMax());
    bundle.putString("LOGIN_NAME", binding.loginUsernameEdittext.getText().toString());
    intent.putExtras(bundle);
    intentToNextClass(ChangeLoginPasswordWithCardActivity.class);
  }

  @Override
  public void getRegParamRxFailed(Throwable throwable) {
    setToast(throwable.getMessage(),false, Gravity.CENTER);
  }
  /**
   * A failed fetch of login params is ignored, leaving the current captcha settings and button
   * listener in place.
   */
  @Override
  public void getLoginParamFailed(Throwable throwable) {
  }

  @Override
  public void getLoginParamSuccess(ClientInstantInfo instantInfo, boolean isCaptchaExpired,boolean isGetLogParam) {

    // The new captcha settings are stored first, so the branches below and any later setupCaptcha
    // use them.
    captchaMode = Integer.parseInt(instantInfo.getCaptchaMode());
    captchaId = instantInfo.getCaptchaApiId().getPlayerLogin();
    isMemberLoginRequiredVerify = instantInfo.getMemberLoginNeedCaptcha();

    // An expired code only reloads the image into an open dialog. Otherwise isGetLogParam true
    // shows the captcha for the current mode right away, and false only rewires the login button.
    if (isCaptchaExpired) {
      if (captchaDialogFragment != null) {
        // verifyBitmap is set only by getRegParamSuccess, so the dialog shows whatever image that
        // last supplied.
        captchaDialogFragment.setImageBitmap(verifyBitmap);
        captchaDialogFragment.refreshImage();
        // Lets outside taps close the dialog again; the image click turned this off while the new
        // code loaded.
        captchaDialogFragment.getDialog().setCanceledOnTouchOutside(true);
      }
    } else {
      if (isGetLogParam) {
        switch (captchaMode) {
          case 0:
          case 1:
          case 2: {
            showCaptchaCodePopup();
          }
          break;
          case 3: {
            setupNetEaseCaptcha();
          }
          break;
          default:
            break;
        }
      }else{
        setupCaptcha();
      }
    }
  }

  private CaptchaConfiguration.LangType getLangConfig() {

    // Maps the stored language preference to a NetEase language; any value not listed falls back
    // to English.
    String currentLanguage = KZGameCache.AppPreference.getCurrentLanguagePref(getContext());

    switch (currentLanguage) {
      case "ENG":
        return CaptchaConfiguration.LangType.LANG_EN;
      case "THA":
        return CaptchaConfiguration.LangType.LANG_TH;
      case "IND":
        return CaptchaConfiguration.LangType.LANG_ID;
      case "VIT":
        return CaptchaConfiguration.LangType.LANG_VI;
      case "CHS":
        return CaptchaConfiguration.LangType.LANG_ZH_CN;
      default:
        return CaptchaConfiguration.LangType.LANG_EN;
    }
  }

  @Override
  public LoginFragmentPresenter createPresenter() {
    return new LoginFragmentPresenter();
  }

  @Override
  public void onLoading() {
    // Loading state is kept in LoginActivity; under any other host these calls do nothing.
    FragmentActivity activity = getActivity();
    if (activity instanceof LoginActivity) {
      ((LoginActivity) activity).onLoading();
    }
  }

  @Override
  public void onFinishLoading() {
    FragmentActivity activity = getActivity();
    if (activity instanceof LoginActivity) {
      ((LoginActivity) activity).onFinishLoading();
    }
  }

  private void setLoginButtonStatus() {
    // Trimmed text is checked here, so a password of only spaces dims the button, while
    // checkLoginData rejects only text that is really empty.
    if (binding.loginUsernameEdittext.getText().toString().trim().isEmpty() ||
        binding.loginPasswordEdittext.getText().toString().trim().isEmpty()) {
      binding.loginLoginButton.setClickable(false);
      binding.loginLoginButton.setAlpha(0.5f);

    } else {
      binding.loginLoginButton.setClickable(true);
      binding.loginLoginButton.setAlpha(1f);
    }
  }

      private void redirectToWebView(String url, String title) {

          // The locale suffix is appended to the given base URL, and title and url go to
          // GeneralWebViewActivity through the inherited intent.
          url += checkLocaleReturnURL(context);
          Bundle bundle = new Bundle();
          bundle.putString("title", title);
          bundle.putString("url", url);
          intent.putExtras(bundle);
          intentToNextClass(GeneralWebViewActivity.class);
      }

  private void initLoginAgent() {

      // Each client id other than b51 sets the same two listeners, so the effect is one wiring
      // whenever any other id exists.
      for (AgentMethod.ClientId clientName : AgentMethod.ClientId.values()) {

          if (clientName.name().equals("b51")) continue;

          binding.agentLoginButton.setOnClickListener(view -> redirectToWebView(AgentMethod.Companion.getAgentLoginUrl(), getResources().getString(R.string.agent_login_title)));
          binding.agentRegisterButton.setOnClickListener(view -> intentToNextClass(AgentRegistrationActivity.class));
      }

    // When only one agent button is visible, it is stretched to full width and its label is
    // centred.
    if (binding.agentLoginButton.getVisibility() == View.GONE) {
      binding.agentRegisterButtonTv.setGravity(Gravity.CENTER_HORIZONTAL);
      alignmentOfAgentContainer(binding.agentRegisterButton);
    } else if (binding.agentRegisterButton.getVisibility() == View.GONE) {
      binding.agentLoginButtonTv.setGravity(Gravity.CENTER_HORIZONTAL);
      alignmentOfAgentContainer(binding.agentLoginButton);
    }
  }

  private void onAgentMemberRegClick(View view) {
    memberRegButtonListener.regButtonOnClicked();
  }

  private void onAgentRegisterClick(View view) {
    intentToNextClass(AgentRegistrationActivity.class);
  }

  private void alignmentOfAgentContainer(View view) {
    // New params replace the view's old ones, so any margins or weight it had are dropped.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    view.setLayoutParams(params);
  }

  private void enhanceLoginExperience() {
    binding.loginPasswordEdittext.setTypeface(Util.getCustomFontTypeFace(getContext()), Typeface.NORMAL);
    binding.loginPasswordEdittext.setTransformationMethod(new PasswordTransformationMethod());
    binding.loginPasswordEdittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
    // The IME Done action and a hardware Enter key both call doMemberLogin directly, whatever
    // captcha mode setupCaptcha chose for the button.
    binding.loginPasswordEdittext.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      boolean handled = false;
      if (actionId == EditorInfo.IME_ACTION_DONE && checkLoginData() && !isLoading()) {
        doMemberLogin();
        handled = true;
      }
      return handled;
    });
    binding.loginPasswordEdittext.setOnKeyListener((view, i, keyEvent) -> {
      // Only ACTION_DOWN is handled, so one Enter press starts one login instead of two.
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER && checkLoginData() && !isLoading()) {
        doMemberLogin();
        return true;
      }
      return false;
    });
  }

  private void setupEditTexts() {
    // Stored credentials fill the fields here, and handleAutoLogin reads them right after.
    binding.loginUsernameEdittext.setText(KZGameCache.User.getStoredUsername(getContext()));
    binding.loginPasswordEdittext.setText(KZGameCache.User.getStoredPassword(getContext()));

  }

  private void setupCheckboxes() {
    boolean isRememberPassword = KZGameCache.AppPreference.isRememberPassword(getContext());
    KZGameCache.AppPreference.isAutoLogin(getContext());
    binding.loginRememberPasswordCheckbox.setChecked(isRememberPassword);
    // Each change of the remember checkbox is written to the preference at once.
    binding.loginRememberPasswordCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) ->
            KZGameCache.AppPreference.setRememberPassword(getContext(), isChecked));
  }

  private void handleAutoLogin() {
    boolean isAutoLogin = KZGameCache.AppPreference.isAutoLogin(getContext());
    // With auto login on, a member login starts only when both fields hold at least four
    // characters; a stored "abc" fails this check. Otherwise, when client info is also missing,
    // cached client and user data and both fields are cleared.
    boolean username = binding.loginUsernameEdittext.getText().toString().length() >= 4;
    boolean password = binding.loginPasswordEdittext.getText().toString().length() >= 4;

    if (isAutoLogin) {
      if (username && password) {
        doMemberLogin();
      } else {
        if (KZApplication.getClientInstantInfo() == null) {
          KZGameCache.Client.clearCache(getContext());
          KZGameCache.User.clearCache(getContext());
          binding.loginUsernameEdittext.setText("");
          binding.loginPasswordEdittext.setText("");
        }
      }
    }
  }

  /* Login */
  @Override
  public void doGuestLogin() {

    if (isLoading()) {
      return;
    }
    // Guest login installs an empty MemberInfo as the main page info before the request;
    // doLoginProcess(false) still sends whatever is in the fields.
    KZApplication.setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(new JSONObject())));

    doLoginProcess(false);
  }

  private void doMemberLogin() {

    doLoginProcess(true);
  }

    @Override
    public void doSocialLogin(SocialRegisterPlatform platform, String id, String accessToken) {
      // The platform is kept for onSocialLoginFailed, then a member login is sent with no username
      // or password, remember off, and the platform name, id and token.
      this.platform = platform;
    getmPresenter().loginWebApiRx(getContext(), true, null, null,
        false, validateCodeFromNetEase, captchaCode, platform.name(), id, accessToken);
  }

  private void doLoginProcess(boolean isMember) {
    binding.loginUsernameEdittext.clearFocus();
    binding.loginPasswordEdittext.clearFocus();

    // Field text is sent untrimmed, and the remember flag is read from the checkbox when the
    // request is sent.
    String username = binding.loginUsernameEdittext.getText().toString();
    String password = binding.loginPasswordEdittext.getText().toString();
    boolean isRememberPassword = binding.loginRememberPasswordCheckbox.isChecked();

    getmPresenter().loginWebApiRx(getContext(), isMember, username, password,
        isRememberPassword, validateCodeFromNetEase, captchaCode, null, null, null);
  }


  /* Captcha Methods */
  private void showCaptchaCodePopup() {

    // A new dialog is created each time and kept in captchaDialogFragment, so getLoginParamSuccess
    // can refresh its image later.
    captchaDialogFragment = CaptchaDialogFragment.getInstance();
    captchaDialogFragment.setPositiveButton(getResources().getString(R.string.util_submit), () -> {
      // Submitting copies the typed code into captchaCode before the login, so it goes with this
      // request and every later one.
      captchaCode = captchaDialogFragment.getCaptchaCode();
      doMemberLogin();
    }).setImageOnClick(() -> {
      // Outside taps are blocked while a new code loads; getLoginParamSuccess lets them close the
      // dialog again once the image is refreshed.
      captchaDialogFragment.getDialog().setCanceledOnTouchOutside(false);
      retrieveNewCode(true, false);
    }).setImageBitmap(verifyBitmap).show(getActivity().getSupportFragmentManager());

  }



  /* Helper methods */

  @Override
  public void onLoginSuccess(boolean isMember) {
    // Only member logins send app_login_success. A forced password change goes to
    // ChangeLoginPasswordActivity and finishes the host, skipping the main page.
    if ( isMember ) {
      Map<String, Object> map = new HashMap<>();
      AppsFlyerUtil.logEvent(getContext(), "app_login_success", map);
    }
    if (KZApplication.getMainPageInfo().isForceChangePw()) {
      bundle.putBoolean("IntentFromLoginActivity", true);
      intent.putExtras(bundle);
      intentToNextClassAndFinish(ChangeLoginPasswordActivity.class);
    } else {
      processToMainPage(isMember);
    }
  }

  @Override
  public void onLoginFailed(Throwable throwable) {
      if (throwable instanceof ObraroRequestException) {

          ObraroRequestException exception = (ObraroRequestException) throwable;
          if (exception.getObraroStatusCode().compareTo(21024) == 0 || exception.getObraroStatusCode().compareTo(1013) == 0) {
              // 重新取得驗證碼
              retrieveNewCode(false, true);

          } else if (exception.getObraroStatusCode().compareTo(21025) == 0 || exception.getObraroStatusCode().compareTo(3344) == 0) {
              // Password expired: ask the member to change it
              Timber.d("21025 >>> password expired");
              passwordExpiredShowChangePassword();

          } else if (exception.getObraroStatusCode().compareTo(21026) == 0 || exception.getObraroStatusCode().compareTo(4433) == 0) {
              // 顯示在線客服
              passwordExpiredShowCs();

          } else {
              // Any other status fetches login params again, so the captcha settings and button
              // listener are renewed.
              getLoginRequiredParams();
          }
          // Loading ends for every failure, but only ObraroRequestException shows or logs anything.
          // Codes in APPSFLYER_WHITELIST are not reported.
          if(!APPSFLYER_WHITELIST.contains(exception.getObraroStatusCode())) {
            Map<String, Object> map = new HashMap<>();
            map.put("af_description",throwable.getMessage());
            AppsFlyerUtil.logEvent(getContext(),"app_login_fail", map);
          }
      }
    onFinishLoading();
  }

  @Override
  public void onSocialLoginFailed(Throwable throwable) {

      // Loading ends first, before any dialog or registration starts.
      onFinishLoading();
    if(throwable instanceof ObraroRequestException){
      ObraroRequestException exception = (ObraroRequestException) throwable;
      // Zalo and Google users are registered automatically with fixed arguments. Other platforms
      // go to the manual form with the server message, or to automatic registration, as
      // manualRegistration decides.
      if (exception.getObraroStatusCode().compareTo(21028) == 0 || exception.getObraroStatusCode().compareTo(1002) == 0) {
        // the social account needs to be registered
        if (platform == SocialRegisterPlatform.zalo || platform == SocialRegisterPlatform.google) {
          ((LoginActivity) getActivity()).autoRegistration(7,10);
        }else if (manualRegistration) {
          ((LoginActivity) getActivity()).regButtonOnClicked();
          setToast(exception.getMessage(), false);
        } else {
          ((LoginActivity) getActivity()).autoRegistration();
        }
      }else{
        setToast(throwable.getMessage(), false);
      }
      if(!APPSFLYER_WHITELIST.contains(exception.getObraroStatusCode())) {
          Map<String, Object> map = new HashMap<>();
          map.put("af_description",throwable.getMessage());
          AppsFlyerUtil.logEvent(getContext(), "app_login_fail", map);
      }
    }
  }

    private void passwordExpiredShowCs() {
        // The dialog's action stores "cs" as the customer-service preference and finishes the
        // activity.
        CustomCSDialog.getInstance().setRunnable(() -> {
            KZGameCache.AppPreference.setCSPref(getContext(), "cs");
            getActivity().finish();
        }).show(getActivity().getSupportFragmentManager());
    }

  private void passwordExpiredShowChangePassword() {
      // Confirming fetches registration params; getRegParamRxSuccess then opens the card-based
      // password change.
      CustomCSDialog.getInstance()
              .setCs(false)
              .setRunnable(()-> ((LoginFragmentPresenter)mPresenter).getRegParamRx(context))
              .show(getActivity().getSupportFragmentManager());
  }

  /* Common methods */
  private void retrieveNewCode(boolean isShow, boolean isCaptchaExpired) {

    // isShow and isCaptchaExpired pass through to the presenter, which reports back in
    // getLoginParamSuccess.
    mPresenter.getLoginParam(context,isShow, isCaptchaExpired);
  }

  private void processToMainPage(boolean isMember) {

    // Without remember password the password field is cleared before navigating.
    if (!binding.loginRememberPasswordCheckbox.isChecked()) {
      binding.loginPasswordEdittext.setText("");
    }

    login(isMember);
  }

  public void login(boolean isMember) {
    if ( isMember ) {
      // Member logins record the login time and set the important-message and restart flags;
      // guests skip all three.
      KZGameCache.User.putLastLoginTimestamp(getContext(), (Calendar.getInstance().getTimeInMillis()));
      KZGameCache.AppPreference.setImportantMessage(getContext(), true);
      KZGameCache.User.setRestartApp(getContext(), true);
    }

    if (binding.loginRememberPasswordCheckbox.isChecked() && BiometricUtil.canUseBiometric(getActivity()) && KZGameCache.AppPreference.isFirstTimeLogin(getActivity())) {
      //Introduce biometric login once, on the first login with a remembered password
      //on a device that supports it.
      KZGameCache.AppPreference.setFirstTimeLogin(getActivity(), false);

      // Confirm opens the system biometric prompt, while cancel shows a hint and then enters the
      // main screen. setFirstTimeLogin(false) has already run by then, so this intro is not shown
      // again.
      setAlertDialog(getString(R.string.biometric_login_title)
              , getString(R.string.biometric_first_time_intro)
              , getString(R.string.util_confirm)
              , (dialog, which) -> {
                showFirstTimeBiometricPrompt();
              }
              , getString(R.string.util_cancel)
              , (dialog, which) -> {
                setAlertDialog(getString(R.string.util_hint)
                        , getString(R.string.biometric_you_can_set_on_profile_page)
                        , getString(R.string.util_confirm)
                        , (dialog1, which1) -> {
                          intentToMainActivity();
                        });
              });

    } else {
      intentToMainActivity();
    }
  }

  private void showFirstTimeBiometricPrompt() {

    // Any authentication error, cancelling included, turns biometric use off, and success turns it
    // on; both then enter the main screen. onAuthenticationFailed leaves the prompt open for
    // another try.
    BiometricUtil.showBiometricPrompt(getActivity()
            , getString(R.string.biometric_login_title)
            , getString(R.string.biometric_ask_enable)
            , getString(R.string.util_cancel)
            , new BiometricPrompt.AuthenticationCallback() {
              @Override
              public void onAuthenticationError(final int errorCode, final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                KZGameCache.AppPreference.setUseBiometric(getActivity(), false);
                intentToMainActivity();
              }

              @Override
              public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                KZGameCache.AppPreference.setUseBiometric(getActivity(), true);

                intentToMainActivity();
              }

              @Override
              public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
              }
            });
  }

  @Override
  public void showReLoginBiometricPrompt(FragmentActivity context) {
    // On error biometric login is turned off and the prefilled password is cleared, so it must be
    // typed. On success the credentials already in the fields are submitted.
    BiometricUtil.showBiometricPrompt(context
            , context.getString(R.string.biometric_login_title)
            , context.getString(R.string.biometric_verify_to_auto_login)
            , context.getString(R.string.util_cancel)
            , new BiometricPrompt.AuthenticationCallback() {
              @Override
              public void onAuthenticationError(final int errorCode, final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                KZGameCache.AppPreference.setUseBiometric(context, false);
                binding.loginPasswordEdittext.setText("");

              }

              @Override
              public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                KZGameCache.AppPreference.setUseBiometric(context, true);

                doMemberLogin();
              }

              @Override
              public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
              }
            });
  }

  /* Others */
  private boolean checkLoginData() {
    // The keyboard is hidden first; then the first empty field, username before password, gets
    // focus and a toast.
    hideKeyboard();

    if (TextUtils.isEmpty(binding.loginUsernameEdittext.getText().toString())) {
      binding.loginUsernameEdittext.requestFocus();
      setToast(getString(R.string.login_please_input_username), false);
      return false;
    } else if (TextUtils.isEmpty(binding.loginPasswordEdittext.getText().toString())) {
      binding.loginPasswordEdittext.requestFocus();
      setToast(getString(R.string.login_please_input_password), false);
      return false;
    }

    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // The Facebook callback manager sees every result first; any exception from it, including a
    // host that is not LoginActivity, is only printed.
    try {
      ((LoginActivity) getActivity()).callbackManager.onActivityResult(requestCode, resultCode, data);
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (resultCode == Activity.RESULT_OK) {
      Bundle bundle = data.getExtras();
      // Request code 2 returns a login name under LOGINNAME; it replaces the username and empties
      // the password.
      if (requestCode == 2) {
        String loginName = (bundle != null ? bundle.getString("LOGINNAME") : "");
        binding.loginUsernameEdittext.setText(loginName);
        binding.loginPasswordEdittext.setText("");
      }
    }

    // 处理Google登录结果
    if (requestCode == 7) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      // Failure or cancel signs out and disconnects the Google account; success runs the same
      // social login as the cached-account path in onGoogleLoginClick.
      task.addOnFailureListener(e -> {
        e.printStackTrace();
        GoogleLoginUtil.signOutAndDisconnectGoogleAccount(getActivity());
      });

      task.addOnCanceledListener(() -> {
        GoogleLoginUtil.signOutAndDisconnectGoogleAccount(getActivity());
      });

      task.addOnSuccessListener(account -> {
        ((LoginActivity) getActivity()).setPersonalInfoFromThirdParty(account.getId(), SocialRegisterPlatform.google, account.getEmail());
        doSocialLogin(SocialRegisterPlatform.google, account.getId(), account.getIdToken());
      });
    }
  }

  /**
   * Has no body, so the call in findViewById changes nothing.
   */
  private void reSetupPasswordContainer(){
  }
}
