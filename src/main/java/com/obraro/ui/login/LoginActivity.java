/*
 * Hosts the login and registration screens as two tabs in a pager that cannot be swiped, built
 * only after the client instant-info request answers. onCreate starts that request through the
 * presenter. getInstantInfoSuccess stores the info globally, configures the optional captcha and
 * calls setupViewPager, while getInstantInfoThrowable builds the pager without it. Social sign-in
 * (Zalo here), guest login, auto-registration and captcha results are forwarded to the two
 * fragments, which stay null until the pager exists. The logo, keyboard cover and tab selection
 * all work through the view binding created in findViewByID.
 */
package com.obraro.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.google.android.material.tabs.TabLayout;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.LoginAbsFragment;
import com.obraro.baseclass.RegAbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityLoginBinding;
import com.obraro.object.SettingInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.service.KZAppBuildNumber;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.util.BiometricUtil;
import com.obraro.util.ImageUtil;
import com.obraro.util.LocaleUtil;
import com.obraro.util.PasswordUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.SocialRegisterPlatform;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.zing.zalo.zalosdk.oauth.LoginVia;
import com.zing.zalo.zalosdk.oauth.OAuthCompleteListener;
import com.zing.zalo.zalosdk.oauth.OauthResponse;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;
import com.zing.zalo.zalosdk.oauth.model.ErrorResponse;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class LoginActivity extends AbsActivity<LoginActivityPresenter> implements ViewPager.OnPageChangeListener, LoginContract.LoginActivityView, MemberRegButtonListener, MemberLoginButtonListener {

    /**
     * Intent extra holding the tab index to open; 0 is login and 1 is registration, following the
     * order setupViewPager adds the fragments.
     */
    public static final String EXTRA_TAB_NO = "EXTRA_TAB_NO";
    /**
     * Pager contents in tab order, filled by setupViewPager; indexOf on this list gives a
     * fragment's tab position.
     */
    private final ArrayList<AbsFragment> fragments = new ArrayList<>();

    private LoginAbsFragment loginFragment;

    private RegAbsFragment registrationFragment;

    public CallbackManager callbackManager;

    public Captcha captcha;

    private static int trackingCount = 0;

    public CaptchaConfiguration captchaConfiguration;

    /**
     * Kept from onCreate so setupViewPager, which runs later from the instant-info callbacks, can
     * tell a fresh start from a restore.
     */
    Bundle savedInstanceState;

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Transparent status bar with dark icons and content laid out beneath it; on Android 9 and
        // later the layout also extends into display cut-outs.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // LoginFragment hands every activity result to it; the Facebook sign-in answers through it.
        callbackManager = CallbackManager.Factory.create();
        getInstantInfoRx();

        // Hidden diagnostics toast showing build number, density, device, resolution and agent
        // code. The check runs before the increment, so the first toast comes on the seventh tap
        // (count 6), after which the count restarts at 1 and the toast returns every sixth tap.
        // The counter is static, so taps add up across instances. binding must already be set by
        // findViewByID here.
        binding.clientLogo.setOnClickListener(v -> {
            if (trackingCount == 6) {
                String appVer = KZAppBuildNumber.checkBuildNo(getApplicationContext());
                appVer += " & density =" + getResources().getDisplayMetrics().density;
                appVer += " & device = " + Util.getDeviceName();
                appVer += " & resolution = " + Util.getScreenResolution(getActivity());
                appVer += " & agentCode = " + (registrationFragment != null ? registrationFragment.getAgentCode() : "");
                setToast(appVer, true);
                trackingCount = 0;
            }
            trackingCount++;
        });

        // Runs right after the instant-info request starts. captcha stays null unless instant info
        // is already set with captcha mode "3"; it is set up again once instant info arrives.
        setupCaptcha();
    }

    @Override
    protected void findViewByID() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflates the view binding that every other method here reads; the logo, sponsorship,
        // background and video setup below all depend on it.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(findViewById(R.id.progressBar));
        handleKeyboardCover();
        refreshSiteLogo();
        setSponsorshipContainer();
        setTextBelowLogoContainer();
        setVT1Bg();
        setVideoView();
        binding.loginActivityTopContainer.setVisibility(View.VISIBLE);

        // Opens the support URL from the stored instant info in whatever app handles VIEW intents.
        binding.csButton.setOnClickListener(view1 -> {
            Intent csIntent = new Intent(Intent.ACTION_VIEW);
            csIntent.setData(Uri.parse(KZApplication.getClientInstantInfo().getSupportUrl()));
            startActivity(csIntent);
        });
        KZGameCache.AppPreference.setLoadFromLauncher(this, false);
    }


    /**
     * Builds the captcha configuration only when instant info asks for captcha mode "3", using the
     * player-register captcha id and the app language. In any other case captcha and
     * captchaConfiguration keep their current values, so showCaptcha does nothing while captcha is
     * null.
     */
    private void setupCaptcha() {
        if (KZApplication.getClientInstantInfo() != null && KZApplication.getClientInstantInfo().getCaptchaMode().equals("3")) {

            CaptchaListener captchaListener = new CaptchaListener() {
                @Override
                public void onReady() {
                    //验证模块加载完成
                }

                @Override
                public void onValidate(String result, String validate, String message) {
                    // Keeps the token for onClose; an empty token shows a failure toast and leaves
                    // the previous value in place.
                    if (!TextUtils.isEmpty(validate)) {
                        validateCodeFromNetEase = validate;
                    } else {
                        setToast(getString(R.string.member_reg_code_verify_failed), true);
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    Log.e("Captcha", "验证出错，错误码:" + errorCode + " 错误信息:" + message);
                }

                @Override
                public void onClose(Captcha.CloseType closeType) {

                    // Only a successful close submits the registration, on the main thread, with
                    // the token that onValidate stored; other close types do nothing.
                    if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        //验证通过，获取验证码并提交
                        new Handler(Looper.getMainLooper()).post(() -> registrationFragment.requestRegAccountRx(validateCodeFromNetEase));
                    }
                }
            };

            CaptchaConfiguration.LangType lang = getLangConfig();

            captchaConfiguration = new CaptchaConfiguration.Builder()
                    .captchaId(KZApplication.getClientInstantInfo().getCaptchaApiId().getPlayerRegister())
                    .languageType(lang)
                    .backgroundDimAmount(0.3f)
                    .listener(captchaListener)
                    .build(this);
            captcha = Captcha.getInstance();
        }
    }

    /**
     * Last captcha token received by onValidate; starts empty.
     */
    private String validateCodeFromNetEase = "";

    /**
     * Re-initialises the captcha with the stored configuration before each validation, then
     * reapplies the cached app language to this activity's resources.
     */
    public void showCaptcha() {
        if (captcha != null) {
            captcha.init(captchaConfiguration);
            captcha.validate();
            LocaleUtil.updateResources(this, LocaleUtil.getLangCacheCode());
        }
    }

    /**
     * Maps the stored language preference code to the captcha language; "VIT" gives LANG_VI, and
     * any code not listed, such as "KOR", falls back to simplified Chinese.
     */
    private CaptchaConfiguration.LangType getLangConfig() {
        CaptchaConfiguration.LangType lang;
        switch (KZGameCache.AppPreference.getCurrentLanguagePref(this)) {
            case "CHS":
                lang = CaptchaConfiguration.LangType.LANG_ZH_CN;
                break;
            case "THA":
                lang = CaptchaConfiguration.LangType.LANG_TH;
                break;
            case "IND":
                lang = CaptchaConfiguration.LangType.LANG_ID;
                break;
            case "ENG":
                lang = CaptchaConfiguration.LangType.LANG_EN;
                break;
            case "VIT":
                lang = CaptchaConfiguration.LangType.LANG_VI;
                break;
            default:
                lang = CaptchaConfiguration.LangType.LANG_ZH_CN;
        }
        return lang;
    }

    /**
     * Returns false, so getLoginFragment and getRegFragment pick LoginFragment and
     * RegistrationFragment.
     */
    private boolean isIn6() {
        return false;
    }

    private MediaPlayer videoViewMp;

    private void setVideoViewMp(MediaPlayer mp) {
        videoViewMp = mp;
        videoViewMp.setLooping(true);
    }

    private void setSponsorshipContainer() {
        binding.sponsorshipContainer.setVisibility(View.GONE);
    }

    private void setTextBelowLogoContainer() {
        binding.textBelowLogoContainer.setVisibility(View.GONE);
    }

    /**
     * The background is the static image set by setVT1Bg; the video view stays hidden.
     */
    private void setVideoView() {
        binding.loginActivityBackgroundVideoView.setVisibility(View.GONE);
        binding.loginActivityBackgroundImageView.setVisibility(View.VISIBLE);
    }

    private void setVT1Bg() {
        binding.loginActivityBackgroundImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.login_page_background));
    }

    MediaPlayer player = new MediaPlayer();

    private void playBGM() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.stop();
            // The player is stopped on every pause, and released when the activity is finishing
            // or destroyed.
            if (isFinishing()) {
                player.stop();
                player.release();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling the field makes any later onPause call skip the player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Reloads the logo each time the screen comes back, before the base class resumes.
        refreshSiteLogo();
        super.onResume();
        playBGM();
    }

    @Override
    protected void setAppTheme() {
        setTheme(SettingInfo.getTheme(getApplicationContext(), true));
    }

    /**
     * Immersive mode: status and navigation bars are hidden with the layout kept stable, and an
     * edge swipe brings them back.
     */
    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public LoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter();
    }

    /**
     * The result arrives asynchronously in getInstantInfoSuccess or getInstantInfoThrowable, and
     * both of them build the pager.
     */
    private void getInstantInfoRx() {
        mPresenter.getInstantInfo(getApplicationContext());
    }

    /**
     * Forwards third-party profile data to the registration form; calls made before setupViewPager
     * has run are dropped.
     */
    public void setPersonalInfoFromThirdParty(String socialLoginToken, SocialRegisterPlatform platform, String email) {
        if (registrationFragment != null) {
            registrationFragment.setPersonalInfoFromThirdParty(socialLoginToken, platform, email);
        }
    }

    /**
     * Hands the social token to the login fragment; does nothing before the pager is built.
     */
    public void doSocialLogin(SocialRegisterPlatform platform, String socialLoginToken, String email) {
        if (loginFragment != null) {
            loginFragment.doSocialLogin(platform, socialLoginToken, email);
        }
    }

    @Override
    public void loginButtonOnClicked() {
        // The tab index equals the fragment's position in fragments, because the tab layout is set
        // up from the pager adapter over that list.
        int currentIndex = fragments.indexOf(loginFragment);
        TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(currentIndex);
        tab.select();
    }

    @Override
    public void regButtonOnClicked() {
        int currentIndex = fragments.indexOf(registrationFragment);
        TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(currentIndex);
        tab.select();
    }

    /**
     * Default auto-registration uses a 7-character account name and an 11-character password from
     * PasswordUtil.
     */
    public void autoRegistration() {
        autoRegistration(7, 11);
    }

    public void autoRegistration(int accountLength, int pwdLength) {

        if (registrationFragment != null) {
            registrationFragment.autoRegistration(PasswordUtil.getAccountName(accountLength), PasswordUtil.getAccountPassword(pwdLength));
        }
    }

    /**
     * Runs once per instance, from either instant-info callback. Fragments are reused from the
     * FragmentManager on restore, given titles, linked to this activity for the cross-tab buttons,
     * and added login first and registration second. Swiping is turned off, so only tab taps
     * change pages.
     */
    private void setupViewPager(Bundle savedInstanceState) {

        loginFragment = getLoginFragment(savedInstanceState);
        registrationFragment = getRegFragment(savedInstanceState);

        loginFragment.setTitle(getString(R.string.main_activity_bottom_navbar_login));
        registrationFragment.setTitle(getString(R.string.main_activity_bottom_navbar_register));

        fragments.add(loginFragment);
        fragments.add(registrationFragment);
        registrationFragment.setMemberLoginButtonListener(this);//注册页面跳转到登录页面
        loginFragment.setMemberRegButtonListener(this);//登录页面跳转到注册页面

        LoginActivityPagerAdapter pagerAdapter = new LoginActivityPagerAdapter(getSupportFragmentManager());
        binding.loginActivityViewPager.setAdapter(pagerAdapter);
        binding.loginActivityViewPager.setPagingEnabled(false);
        binding.loginActivityViewPager.addOnPageChangeListener(this);
        binding.loginActivityTabLayout.setupWithViewPager(binding.loginActivityViewPager);
        // Switching tabs moves the pager without animation and reloads the chosen page:
        // registration parameters for the registration tab, required login parameters for the
        // login tab. A position of -1 (nothing selected) is treated as tab 0.
        binding.loginActivityTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = binding.loginActivityTabLayout.getSelectedTabPosition() == -1 ? 0 : binding.loginActivityTabLayout.getSelectedTabPosition();
                binding.loginActivityViewPager.setCurrentItem(pos, false);
                if (fragments.get(pos) instanceof RegAbsFragment) {
                    registrationFragment.requestRegParamRx(LoginActivity.this);
                    registrationFragment.refreshOnFocusMode();
                } else {
                    loginFragment.getLoginRequiredParams();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting a tab reloads the same page data.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });

        // Posted so that the tab from EXTRA_TAB_NO is selected after the tab layout has its tabs;
        // an index past the last tab yields null and is ignored.
        binding.loginActivityTabLayout.post(() -> {
            TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(getSelectedTab());
            if (tab != null) {
                tab.select();
            }
        });

        checkBiometricLogin();
    }

    /**
     * Runs only when the screen opens on the login tab; fragments.get(0) is the login fragment
     * because setupViewPager adds it first.
     */
    private void checkBiometricLogin() {
        if (getSelectedTab() == 0) {
            if (BiometricUtil.shouldReloginWithBiometric(getActivity())) {
                ((LoginAbsFragment) fragments.get(0)).showReLoginBiometricPrompt(getActivity());
            }
        }
    }

    /**
     * On restore, looks up the fragment the FragmentManager recreated under its class simple name,
     * the same tag the pager adapter adds it with. A fresh instance is made on first start or when
     * none is found.
     */
    private RegAbsFragment getRegFragment(Bundle savedInstanceState) {
        Class mClass = isIn6() ? RegistrationFragmentIn6.class : RegistrationFragment.class;
        RegAbsFragment regAbsFragment = savedInstanceState != null ? (RegAbsFragment) getSupportFragmentManager().findFragmentByTag(mClass.getSimpleName()) : null;
        if (regAbsFragment == null) {
            regAbsFragment = isIn6() ? new RegistrationFragmentIn6() : new RegistrationFragment();
        }
        return regAbsFragment;
    }

    /**
     * Same lookup as getRegFragment, for the login fragment.
     */
    private LoginAbsFragment getLoginFragment(Bundle savedInstanceState) {
        Class mClass = isIn6() ? LoginFragmentIn6.class : LoginFragment.class;
        LoginAbsFragment loginAbsFragment = savedInstanceState != null ? (LoginAbsFragment) getSupportFragmentManager().findFragmentByTag(mClass.getSimpleName()) : null;
        if (loginAbsFragment == null) {
            loginAbsFragment = isIn6() ? new LoginFragmentIn6() : new LoginFragment();
        }
        return loginAbsFragment;
    }

    /**
     * Tab index from EXTRA_TAB_NO, or 0 when the intent has no extras or lacks that key.
     */
    private int getSelectedTab() {
        if (getIntent().getExtras() == null) {
            return 0;
        }
        return getIntent().getExtras().getInt(EXTRA_TAB_NO, 0);
    }

    /**
     * Unlike loginButtonOnClicked, this tolerates a missing tab, such as before the pager is
     * built.
     */
    public void returnToLoginFragment() {
        int currentIndex = fragments.indexOf(loginFragment);
        TabLayout.Tab tab = binding.loginActivityTabLayout.getTabAt(currentIndex);
        if (tab != null) {
            tab.select();
        }
    }

    public void loginAsGuest() {
        if (loginFragment != null) {
            loginFragment.doGuestLogin();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void handleKeyboardCover() {
        // The cover is visible only while the soft keyboard is up; tapping it closes the keyboard
        // and moves focus to the root layout so no field keeps it.
        binding.keyboardCoverContainer.keyboardCover.setOnClickListener(v -> {
            if (binding.keyboardCoverContainer.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
                binding.parent.requestFocus();
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        // binding is null until findViewByID inflates the layout, so keyboard events before then
        // are ignored.
        if (binding != null) {
            binding.keyboardCoverContainer.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null) {
            binding.keyboardCoverContainer.keyboardCover.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupSpecialEvent(ViewGroup parent) {
    }

    @Override
    public void getInstantInfoSuccess(ClientInstantInfo clientInstantInfo) {
        // Stored before setupCaptcha, which reads it back from KZApplication, and before the
        // fragments are created.
        KZApplication.setClientInstantInfo(clientInstantInfo);
        setupCaptcha();
        setupViewPager(savedInstanceState);
    }

    @Override
    public void getInstantInfoThrowable(Throwable throwable) {
        // On failure the error message is shown and the pager is still built, with no captcha
        // configured here.
        setToast(throwable.getMessage(), false, Gravity.CENTER);
        setupViewPager(savedInstanceState);
    }

    public final CustomCollapsibleDatePicker getDatePicker() {
        return binding.customCollapsibleDatePicker;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setupRedPocketPanel() {
        //not in this page
    }

    /**
     * Zalo sign-in with PKCE: a random 43-character code verifier is kept in zaloCodeVerifier, and
     * only the challenge derived from it goes to the SDK. zaloCallbackListener later sends the
     * verifier when exchanging the code.
     */
    public void performZaloLogin() {
        zaloCodeVerifier = Util.generateRandomString(43);  // 生成随机的 code_verifier
        ZaloSDK.Instance.authenticateZaloWithAuthenType(this, LoginVia.WEB, Util.generateCodeChallenge(zaloCodeVerifier), zaloCallbackListener);
    }

    private String zaloCodeVerifier = "";

    /**
     * Chain after authorisation: the code is exchanged for an access token, the token is used to
     * fetch the profile, and the profile id becomes the social token for both the registration
     * form and the social login. A nonzero error or an empty id ends loading with nothing
     * forwarded; the email is passed empty.
     */
    private final OAuthCompleteListener zaloCallbackListener = new OAuthCompleteListener() {
        @Override
        public void onGetOAuthComplete(OauthResponse response) {
            super.onGetOAuthComplete(response);
            if (!isLoading()) {
                onLoading();
            }
            /* 将授权码换取成 accessToken */
            ZaloSDK.Instance.getAccessTokenByOAuthCode(LoginActivity.this, response.getOauthCode(), zaloCodeVerifier, json -> {
                if (json.optInt("error") == 0) {
                    String accessToken = json.optString("access_token");// 取出accessToken
                    //现在获取详细资料
                    ZaloSDK.Instance.getProfile(LoginActivity.this, accessToken, jsonProfile -> {
                        String socialToken = jsonProfile.optString("id");// 取出id
                        if (!TextUtils.isEmpty(socialToken)) {
                            setPersonalInfoFromThirdParty(socialToken, SocialRegisterPlatform.zalo, "");
                            LoginActivity.this.doSocialLogin(SocialRegisterPlatform.zalo, socialToken, "");
                        } else {
                            onFinishLoading();
                        }
                    }, null);
                } else {
                    onFinishLoading();
                }
            });
        }

        @Override
        public void onAuthenError(ErrorResponse errorResponse) {
            super.onAuthenError(errorResponse);
            // Clears the Zalo session on an authentication failure before hiding the loading view.
            ZaloSDK.Instance.unauthenticate();
            onFinishLoading();
            // Đăng nhập lỗi
        }
    };


    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
    }

    /**
     * Loads the big site logo. When the image is already in the memory or disk cache at load
     * start, the finished load evicts both copies and displays the URL again, so the cached image
     * shows first and is then replaced by a fresh download. That second display has no listener,
     * so the refresh happens once. A failed load is retried once the same way.
     */
    final Runnable refreshLogo = () -> {
        if (binding == null) {
            return;
        }
        String imageUrl = ImageUtil.getSiteLogoBig();
        ImageLoader.getInstance().displayImage(imageUrl, binding.clientLogo, new SimpleImageLoadingListener(){
            // Set per load in onLoadingStarted and read in onLoadingComplete.
            boolean cacheFound = false;
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                Timber.d("Login URL>>>" + imageUrl);
                cacheFound = !MemoryCacheUtils.findCacheKeysForImageUri(imageUri, ImageLoader.getInstance().getMemoryCache()).isEmpty();
                if(!cacheFound) {
                    //check disk cache
                    File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiscCache());
                    if(file != null) cacheFound = file.exists();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if(cacheFound) {
                    MemoryCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getMemoryCache());
                    DiskCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getDiscCache());
                    ImageLoader.getInstance().displayImage(imageUri, ((ImageView)view));
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ImageLoader.getInstance().displayImage(imageUrl, ((ImageView)view));
            }
        });
    };

    /**
     * Does nothing before instant info is known; otherwise posts the load to the logo view so it
     * runs on the UI thread with the view in place.
     */
    private void refreshSiteLogo() {
        if (KZApplication.getClientInstantInfo() == null) {
            return;
        }
        binding.clientLogo.post(refreshLogo);
    }

    @Override
    protected void initFloatingWindowPanel() {
        //not to display floating window in this page
    }

    /**
     * Adds each fragment under its class simple name and reuses an existing one found by that tag.
     * It detaches fragments on removal instead of destroying them, so fragment state survives. One
     * transaction collects the adds, attaches and detaches of a pager update and is committed at
     * once in finishUpdate.
     */
    private class LoginActivityPagerAdapter extends FragmentPagerAdapter {

        private FragmentTransaction fragmentTransaction = null;

        private LoginActivityPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (fragmentTransaction == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            }

            String tag = fragments.get(position).getClass().getSimpleName();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

            if (fragment == null) {
                fragmentTransaction.add(container.getId(), getItem(position), tag);
            } else {
                fragmentTransaction.attach(fragment);
            }

            // Returns the list instance, which is the same object found by tag when the fragments
            // were restored in setupViewPager.
            return getItem(position);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            if (fragmentTransaction != null) {
                // Commits synchronously and allows state loss, then resets so the next update
                // opens a new transaction.
                fragmentTransaction.commitNowAllowingStateLoss();
                fragmentTransaction = null;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (fragmentTransaction == null) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
            }
            fragmentTransaction.detach((Fragment) object);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
