/*
 * Runs a login screen that signs users in as members with a username and password, or as guests,
 * and hands the actual requests to LoginFragmentPresenter while reacting to its callbacks. On view
 * creation it restores saved credentials and the remember-password choice, asks the presenter for
 * login parameters, and may log in automatically. The parameter callback then decides whether the
 * login button goes straight to the login request, through an image-code dialog, or through the
 * Captcha SDK. Captcha results are kept in shared fields that doLoginProcess reads for every
 * request. After success it routes to a forced password change, an optional first-time biometric
 * offer, or the main screen, and failures with particular status codes open dialogs instead.
 */
package com.obraro.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.obraro.KZApplication
import com.obraro.baseclass.LoginAbsFragment
import com.obraro.obraro.R
import com.obraro.obraro.databinding.FragmentLoginIn6Binding
import com.obraro.`object`.AgentMethod
import com.obraro.`object`.MainPageInfo
import com.obraro.`object`.RegistrationParameters
import com.obraro.`object`.game.KZGameCache
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity
import com.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity
import com.obraro.ui.ChangeLoginPasswordWithCard.ChangeLoginPasswordWithCardActivity
import com.obraro.ui.ForgotPassword.PasswordRecoveryActivity
import com.obraro.ui.custom.CaptchaDialogFragment
import com.obraro.ui.custom.CustomCSDialog
import com.obraro.ui.webviewbased.GeneralWebViewActivity
import com.obraro.util.BiometricUtil
import com.obraro.util.LocaleUtil
import com.obraro.util.Util
import com.kzingsdk.entity.ClientInstantInfo
import com.kzingsdk.entity.MemberInfo
import com.kzingsdk.entity.SocialRegisterPlatform
import com.kzingsdk.requests.ObraroRequestException
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

import timber.log.Timber

class LoginFragmentIn6 : LoginAbsFragment<LoginFragmentPresenter>(), LoginContract.LoginFragmentView{

    /**
     * Assigned in findViewById, and every other method reads views through it, so none of them may
     * run before inflation.
     */
    lateinit var binding : FragmentLoginIn6Binding

    /**
     * Kept so that a later parameter response with isRefreshImage can swap the image in the dialog
     * that is already on screen.
     */
    var captchaDialogFragment: CaptchaDialogFragment? = null
    /**
     * Parsed from the client info's captcha mode string. Modes 0, 1 and 2 use the image-code
     * dialog, 3 uses the Captcha SDK, and any other value logs in without a captcha.
     */
    var captchaMode = 0
    /**
     * When false, setupCaptcha wires the login button straight to doMemberLogin and captchaMode is
     * ignored.
     */
    var isMemberLoginRequiredVerify: Boolean = false
    var isShowAgentRegister: Boolean = false

        //網易
    var captcha: Captcha? = null
    /**
     * Built in setupNetEaseCaptcha and passed into the SDK configuration; in mode 3 its onClose is
     * what finally starts the member login.
     */
    var loginCaptchaListener: CaptchaListener? = null

    /**
     * Set by the host through setMemberRegButtonListener; while it is null, tapping the register
     * button does nothing.
     */
    private var memberRegButtonListener: MemberRegButtonListener? = null

    override fun findViewById(inflater: LayoutInflater?, container: ViewGroup?): View {
        // The inflater is force-unwrapped, so a null inflater throws here. Inflating with
        // attachToRoot false leaves adding the root view to the caller.
        binding = FragmentLoginIn6Binding.inflate(inflater!!, container, false)

        binding.registerButton.setOnClickListener {
            memberRegButtonListener?.regButtonOnClicked()
        }
        return binding.root
    }

    override fun setMemberRegButtonListener(listener: MemberRegButtonListener?) {
        this.memberRegButtonListener = listener
    }

    /**
     * Builds the language suffix appended to web URLs: for English a base U becomes
     * U/login?_language_type=eng, and an unrecognised locale appends nothing, so the bare URL is
     * used. The checks run in order, so the first matching language wins.
     */
    private fun checkLocaleReturnURL(context: Context): String {
        return when {
            LocaleUtil.isChinese(context) -> "/login?_language_type=chs"
            LocaleUtil.isEnglish(context) -> "/login?_language_type=eng"
            LocaleUtil.isIndon(context) -> "/login?_language_type=ind"
            LocaleUtil.isThai(context) -> "/login?_language_type=tha"
            LocaleUtil.isViet(context) -> "/login?_language_type=vit"
            else -> ""
        }
    }

    /**
     * Order matters here. setupEditTexts must fill the fields before handleAutoLogin measures
     * their lengths, and the login button only gets a click listener once the parameter request
     * started by getLoginRequiredParams comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCheckboxes()
        setupEditTexts()
        getLoginRequiredParams() //Captcha Mode
        enhanceLoginExperience()
        handleAutoLogin()

        // The forgot-password link keeps its layout visibility unless client info is loaded and
        // allows recovery by email or by SMS.
        if (KZApplication.getClientInstantInfo() != null && (KZApplication.getClientInstantInfo().getAllowSendEmail() || KZApplication.getClientInstantInfo().getAllowSendSms())) {
            binding.loginForgotPassword.visibility = View.VISIBLE
            binding.loginForgotPassword.setOnClickListener { intentToNextClass(PasswordRecoveryActivity::class.java) }
        }

        // Tapping the site logo starts a guest login.
        binding.siteLogo.setOnClickListener{ doGuestLogin() }

        binding.loginUsernameEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                setLoginButtonStatus()
            }
            // Usernames are always kept in lower case
            override fun afterTextChanged(editable: Editable) {
                // Calling setText here fires the watcher again, but the second pass sees text that
                // is already lower case and stops, so there is no loop. Typing "AbC" becomes
                // "abc", and the cursor moves to position 3, the end.
                val editValue = editable.toString()
                val lowerCaseEditValue = editValue.lowercase(Locale.getDefault())
                if (editValue != lowerCaseEditValue) {
                    binding.loginUsernameEdittext.setText(editValue.lowercase(Locale.getDefault()))
                    binding.loginUsernameEdittext.setSelection(binding.loginUsernameEdittext.text.toString().length)
                }
            }
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

        // Both watchers re-evaluate the login button after every edit, so the button reflects the
        // contents of both fields.
        binding.loginPasswordEdittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                setLoginButtonStatus()
            }
            override fun afterTextChanged(editable: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

        initLoginAgent()
    }

    /**
     * Both flags are false to mark this as the first fetch, so getLoginParamSuccess will end in
     * setupCaptcha.
     */
    override fun getLoginRequiredParams() {
        mPresenter.getLoginParam(context, false, false)
    }

    /**
     * Reads the application-wide client info rather than the params passed to
     * getLoginParamSuccess, and returns without wiring the button when that info is absent. toInt
     * throws NumberFormatException on a non-numeric mode string. Each branch installs a new login
     * button click listener, replacing any earlier one, and every listener first validates the
     * fields and does nothing while a request is loading.
     */
    override fun setupCaptcha() {
        if (KZApplication.getClientInstantInfo() == null) return
        val captchaModeText = KZApplication.getClientInstantInfo().captchaMode
        captchaMode = captchaModeText.toInt()
        captchaId = KZApplication.getClientInstantInfo().captchaApiId.playerLogin //會員登入網易用
        isMemberLoginRequiredVerify = KZApplication.getClientInstantInfo().isMemberLoginNeedCaptcha
        Timber.d("Captcha Mode >>>$isMemberLoginRequiredVerify" )
        if (!isMemberLoginRequiredVerify) {
            binding.loginLoginButton.setOnClickListener {
                if (checkLoginData()) {
                    if (!isLoading) {
                        doMemberLogin()
                    }
                }
            }
            return
        }

        // Modes 0, 1 and 2 behave the same here; only 3 and unknown values differ.
        when(captchaMode) {
            0 -> {
                binding.loginLoginButton.setOnClickListener {
                    if (checkLoginData()) {
                        if (!isLoading) {
                            showCaptchaCodePopup()
                        }
                    }
                }
            }
            1 -> {
                binding.loginLoginButton.setOnClickListener {
                    if (checkLoginData()) {
                        if (!isLoading) {
                            showCaptchaCodePopup()
                        }
                    }
                }
            }
            2 -> {
                binding.loginLoginButton.setOnClickListener {
                    if (checkLoginData()) {
                        if (!isLoading) {
                            showCaptchaCodePopup()
                        }
                    }
                }
            }
            3 -> {
                setupNetEaseCaptcha()
            }
            else -> {
                binding.loginLoginButton.setOnClickListener {
                    if (checkLoginData()) {
                        if (!isLoading) {
                            doMemberLogin()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces captcha and loginCaptchaListener on each call. Clicking login only runs validate on
     * the SDK; the login itself happens later, when the SDK reports a successful close.
     */
    private fun setupNetEaseCaptcha() {
        loginCaptchaListener = object : CaptchaListener {

            override fun onReady() {}

            // A non-empty validate token is stored for doLoginProcess to send. An empty one leaves
            // the previous token in place and shows a failure toast.
            override fun onValidate(result: String?, validate: String?, msg: String?) {
                if (!TextUtils.isEmpty(validate)) {
                    validateCodeFromNetEase = validate!!
                } else {
                    val recallCaptchaError = Toast.makeText(context, resources.getString(R.string.member_reg_code_verify_failed), Toast.LENGTH_LONG)
                    recallCaptchaError.show()
                }
            }

            // Any other close type, such as the user dismissing the captcha, starts no login. The
            // post runs doLoginProcess on the main thread, where it reads the views and clears
            // their focus.
            override fun onClose(closeType: Captcha.CloseType?) {
                if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        doLoginProcess(true)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                Timber.e("Captcha::验证出错，错误码:%s 错误信息:%s".format(code,msg))
            }
        }

        // captchaId must already be set from client info, and langConfig picks the SDK language
        // from the stored preference.
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .languageType(langConfig)
            .backgroundDimAmount(0.3f)
            .listener(loginCaptchaListener)
            .build(activity)

        captcha = Captcha.getInstance().init(configuration)
        binding.loginLoginButton.setOnClickListener {
            if (checkLoginData()) {
                if (!isLoading) {
                    captcha?.validate()
                    // Reapplies the cached language code to the context's resources right after
                    // the captcha is triggered.
                    LocaleUtil.updateResources(requireContext(), LocaleUtil.getLangCacheCode())
                }
            }
        }
    }

    /**
     * Keeps the image code so that the next dialog from showCaptchaCodePopup, or a refresh of an
     * open one, can display it.
     */
    override fun getRegParamSuccess(params: RegistrationParameters) {
        verifyBitmap = params.verifyCode
    }

    override fun getLoginParamFailed(err: Throwable) {
        setToast(err.message, false, Gravity.CENTER)
    }

    /**
     * Callback reached after the change-password dialog's runnable requests registration
     * parameters. It passes the password format, the length limits and the typed username to the
     * card-based change-password screen.
     */
    override fun getRegParamRxSuccess(params: RegistrationParameters) {
        bundle.putInt("IS_HIGH_LEVEL",params.regPwdFormat)
        bundle.putInt("PASSWORD_MIN_LENGTH",params.regPwdMin)
        bundle.putInt("PASSWORD_MAX_LENGTH",params.regPwdMax)
        bundle.putString("LOGIN_NAME", binding.loginUsernameEdittext.text.toString())
        intent.putExtras(bundle)
        intentToNextClass(ChangeLoginPasswordWithCardActivity::class.java)
    }

    override fun getRegParamRxFailed(err: Throwable) {
        setToast(err.message, false, Gravity.CENTER)
    }

    /**
     * The two flags choose the outcome. isRefreshImage updates the open dialog, isOnClick shows
     * the matching captcha immediately, and with neither set it calls setupCaptcha to wire the
     * login button. With isOnClick set and a mode outside 0 to 3, nothing is shown.
     */
    override fun getLoginParamSuccess(params: ClientInstantInfo, isRefreshImage : Boolean, isOnClick : Boolean) {
        val captchaModeText = params.captchaMode
        captchaMode = captchaModeText.toInt()
        captchaId = params.captchaApiId.playerLogin
        isMemberLoginRequiredVerify = params.memberLoginNeedCaptcha

        if(isRefreshImage) {
            // If no dialog was ever opened there is nothing to refresh, so the callback returns.
            // Re-enabling outside-touch cancel undoes the lock set when the image was tapped.
            val captchaDialogFragments : CaptchaDialogFragment = captchaDialogFragment ?: return
                captchaDialogFragments.setImageBitmap(verifyBitmap)
                captchaDialogFragments.refreshImage()
                captchaDialogFragments.dialog!!.setCanceledOnTouchOutside(true)
        } else {
            if (isOnClick) {
                when (captchaMode) {
                    0 -> {
                        showCaptchaCodePopup()
                    }
                    1 -> {
                        showCaptchaCodePopup()
                    }
                    2 -> {
                        showCaptchaCodePopup()
                    }
                    3 -> {
                        setupNetEaseCaptcha()
                    }
                }
            } else {
                setupCaptcha()
            }
        }
    }

    /**
     * Maps the stored language preference to an SDK language; any unlisted code falls back to
     * simplified Chinese.
     */
    private val langConfig: CaptchaConfiguration.LangType
        get() {
            val currentLanguageCode = KZGameCache.AppPreference.getCurrentLanguagePref(context)
            return when (currentLanguageCode) {
                "CHS" -> CaptchaConfiguration.LangType.LANG_ZH_CN
                "ENG" -> CaptchaConfiguration.LangType.LANG_EN
                "IND" -> CaptchaConfiguration.LangType.LANG_ID
                "THA" -> CaptchaConfiguration.LangType.LANG_TH
                "VIT" -> CaptchaConfiguration.LangType.LANG_VI
                else -> CaptchaConfiguration.LangType.LANG_ZH_CN
            }
        }

    override fun createPresenter(): LoginFragmentPresenter {
        return LoginFragmentPresenter()
    }

    /**
     * Loading state belongs to the hosting activity. This cast assumes the host is LoginActivity,
     * while onLoading and onFinishLoading forward only after checking the type.
     */
    override fun isLoading(): Boolean {
        return (activity as LoginActivity).isLoading
    }

    override fun onLoading() {
        if (activity is LoginActivity) {
            (activity as LoginActivity).onLoading()
        }
    }

    override fun onFinishLoading() {
        if (activity is LoginActivity) {
            (activity as LoginActivity).onFinishLoading()
        }
    }

    /**
     * Whitespace is trimmed first, so a username of three spaces counts as empty. In that case the
     * button stays at half opacity and is not clickable.
     */
    private fun setLoginButtonStatus() {
        if (binding.loginUsernameEdittext.text.toString().trim().isNotEmpty() &&
            binding.loginPasswordEdittext.text.toString().trim().isNotEmpty()) {
            binding.loginLoginButton.isClickable = true
            binding.loginLoginButton.alpha = 1f
        } else {
            binding.loginLoginButton.isClickable = false
            binding.loginLoginButton.alpha = 0.5f
        }
    }

    /**
     * The page title and the URL with its locale suffix are passed as the "title" and "url" extras
     * to the web view screen.
     */
    private fun redirectToWebView(redirectPageUrl : String, pageTitle : String){
        var redirectPageUrls = redirectPageUrl
        redirectPageUrls +=  checkLocaleReturnURL(context)
        val bundle = Bundle()
        bundle.putString("title", pageTitle)
        bundle.putString("url", redirectPageUrls)
        intent.putExtras(bundle)
        intentToNextClass(GeneralWebViewActivity::class.java)
    }

    /**
     * The agent login and agent registration buttons get their listeners as soon as any ClientId
     * value has a name other than "b51"; otherwise this method leaves them without listeners.
     */
    private fun initLoginAgent(){

        AgentMethod.ClientId.values().forEach {
            if (it.name != "b51") {
                binding.agentLoginButton.setOnClickListener {
                    redirectToWebView(AgentMethod.getAgentLoginUrl(), resources.getString(R.string.agent_login_title))
                }

                binding.agentRegisterButton.setOnClickListener {
                    startActivity(Intent(activity, AgentRegistrationActivity::class.java))
                }
            }
        }
    }

    /**
     * Sets the custom font and masking on the password field, then lets the keyboard Done action
     * and a hardware Enter key submit the form.
     */
    private fun enhanceLoginExperience() {
        binding.loginPasswordEdittext.setTypeface(Util.getCustomFontTypeFace(context), Typeface.NORMAL)
        binding.loginPasswordEdittext.transformationMethod = PasswordTransformationMethod()
        binding.loginPasswordEdittext.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning true consumes the action only when a login actually starts; otherwise false
        // hands the event back to default handling. Both paths call doMemberLogin directly,
        // whatever captchaMode is.
        binding.loginPasswordEdittext.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkLoginData()) {
                    if (!isLoading) {
                        doMemberLogin()
                        return@OnEditorActionListener true
                    }
                }
            }
            false
        })
        // Only ACTION_DOWN is matched, so one Enter press, which also produces ACTION_UP, starts a
        // single login.
        binding.loginPasswordEdittext.setOnKeyListener(OnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (checkLoginData()) {
                    if (!isLoading) {
                        doMemberLogin()
                        return@OnKeyListener true
                    }
                }
            }
            false
        })
    }

    private fun setupEditTexts() {
        // Fills the fields from the stored credentials before handleAutoLogin measures them.
        binding.loginUsernameEdittext.setText(KZGameCache.User.getStoredUsername(context))
        binding.loginPasswordEdittext.setText(KZGameCache.User.getStoredPassword(context))
    }

    private fun setupCheckboxes() {
        // The checkbox starts from the saved preference and writes every change straight back to
        // it.
        val isSavePasswordCbChecked = KZGameCache.AppPreference.isRememberPassword(context)
        binding.loginRememberPasswordCheckbox.isChecked = isSavePasswordCbChecked
        binding.loginRememberPasswordCheckbox.setOnCheckedChangeListener { _, isChecked ->
            KZGameCache.AppPreference.setRememberPassword(context, isChecked)
        }
    }

    /**
     * Auto-login needs the preference set and both restored fields at least 4 characters long, so
     * a stored username "abc" of length 3 blocks it. When it is blocked and client info has not
     * loaded, cached client and user data are cleared along with both fields.
     */
    private fun handleAutoLogin() {
        val isAutoLoginAble = KZGameCache.AppPreference.isAutoLogin(context)
        val isUserNameOk = binding.loginUsernameEdittext.text.toString().length >= 4
        val isPswordOk = binding.loginPasswordEdittext.text.toString().length >= 4

        if(isAutoLoginAble) {
            if (isUserNameOk && isPswordOk) {
                doMemberLogin()
            } else {
                if ( KZApplication.getClientInstantInfo() == null) {
                    KZGameCache.Client.clearCache(context)
                    KZGameCache.User.clearCache(context)
                    binding.loginUsernameEdittext.setText("")
                    binding.loginPasswordEdittext.setText("")
                }
            }
        }

    }

    /**
     * Does nothing while a request is loading. Before the request it replaces the main page info
     * with one built from an empty member JSON object, and the request is sent with isMember
     * false.
     */
    override fun doGuestLogin() {
        if (isLoading) return
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(JSONObject())))
        doLoginProcess(false)
    }

    internal fun doMemberLogin() {
        doLoginProcess(true)
    }

    /**
     * Every login path ends here. The fields lose focus first, then the presenter receives the
     * current text, the remember-password choice and both captcha values; a value never filled
     * keeps its empty default.
     */
    private fun doLoginProcess(isMember: Boolean) {
        binding.loginUsernameEdittext.clearFocus()
        binding.loginPasswordEdittext.clearFocus()

        val username = binding.loginUsernameEdittext.text.toString()
        val password = binding.loginPasswordEdittext.text.toString()
        val savePassword = binding.loginRememberPasswordCheckbox.isChecked
        //Rx call
        mPresenter.loginWebApiRx(context, isMember,
                                username, password, savePassword, validateCodeFromNetEase, captchaCode, null, null, null)
    }

    /**
     * Submitting copies the typed code into captchaCode and logs in. Tapping the image stops
     * outside touches from dismissing the dialog and fetches a new code with isRefreshImage true,
     * which getLoginParamSuccess uses to update this same dialog.
     */
    private fun showCaptchaCodePopup(){
        val captcha =  CaptchaDialogFragment.getInstance()
        captcha.setPositiveButton(
            resources.getString(R.string.util_submit)
        ) {
            captchaCode = captcha.getCaptchaCode()
            doMemberLogin()
        }.setImageOnClick {
            captcha.dialog!!.setCanceledOnTouchOutside(false)
            retrieveNewCode(true, false)
        }.setImageBitmap(verifyBitmap).show(activity?.supportFragmentManager)
        captchaDialogFragment = captcha
    }

    /**
     * A required password change takes priority: the flag is passed along and this screen is
     * finished, so the user cannot return to it. Otherwise the normal post-login flow runs.
     */
    override fun onLoginSuccess(isMember: Boolean){
        if (KZApplication.getMainPageInfo().isForceChangePw) {
            bundle.putBoolean("IntentFromLoginActivity", true)
            intent.putExtras(bundle)
            intentToNextClassAndFinish(ChangeLoginPasswordActivity::class.java)
        } else {
            processToMainPage(isMember)
        }
    }

    override fun onSocialLoginFailed(err: Throwable?) {}

    override fun onLoginFailed(err: Throwable) {
        if (err is ObraroRequestException) {
            // 21024 fetches fresh login params with isOnClick set, which shows a captcha. 21025
            // leads to the change-password dialog and 21026 to the customer-service dialog. Other
            // Obraro codes show no message.
            if (err.obraroStatusCode == 21024) {
                retrieveNewCode(false, true)
            }else if (err.obraroStatusCode == 21025) {
                Timber.d("21025")
                passwordExpiredShowChangePassword()
            }else if (err.obraroStatusCode == 21026) {
                passwordExpiredShowCs()
            }
        } else {
            setToast(err.message, false, Gravity.CENTER)
        }
            // Runs after every branch, including codes that open dialogs, so the loading state
            // always ends on failure.
            onFinishLoading()
    }

    override fun doSocialLogin(platform: SocialRegisterPlatform?, socialId: String?, socialToken: String?) {}

    /**
     * Choosing the dialog's action records the "cs" preference and closes the hosting activity.
     */
    private fun passwordExpiredShowCs() {
        val dialog = CustomCSDialog.getInstance().setRunnable {
            KZGameCache.AppPreference.setCSPref(context, "cs")
            activity?.finish()
        }
            .show(activity?.supportFragmentManager)
    }

    /**
     * The dialog's runnable requests registration parameters, and their success callback opens the
     * card-based change-password screen.
     */
    private fun passwordExpiredShowChangePassword() {
        val dialog = CustomCSDialog.getInstance()
                .setCs(false)
                .setRunnable { mPresenter.getRegParamRx(context) }
                .show(activity?.supportFragmentManager)
    }

    private fun retrieveNewCode(isRefreshImage : Boolean,isOnclick : Boolean) {
        mPresenter.getLoginParam(context,isRefreshImage, isOnclick)
    }

    /**
     * Without remember-password, the password field is cleared before leaving.
     */
    private fun processToMainPage(isMember: Boolean) {
        if (!binding.loginRememberPasswordCheckbox.isChecked) binding.loginPasswordEdittext.setText("")
        login(isMember)
    }

    /**
     * Only member logins record the login time and set the important-message flag. The biometric
     * offer appears only when remember-password is checked, biometrics can be used and this is the
     * first login. The flag is cleared before the offer shows, so it appears once. Cancelling
     * shows a hint before moving on, and every path ends in intentToMainActivity.
     */
    fun login(isMember: Boolean) {
        if (isMember) {
            KZGameCache.User.putLastLoginTimestamp(context, Calendar.getInstance().timeInMillis)
            KZGameCache.AppPreference.setImportantMessage(context, true)
        }

        if (binding.loginRememberPasswordCheckbox.isChecked
                && BiometricUtil.canUseBiometric(activity) && KZGameCache.AppPreference.isFirstTimeLogin(activity)) {
            KZGameCache.AppPreference.setFirstTimeLogin(activity, false)

            setAlertDialog(
                    getString(R.string.biometric_login_title),
                    getString(R.string.biometric_first_time_intro),
                    getString(R.string.util_confirm), { _, _ -> showFirstTimeBiometricPrompt() },
                    getString(R.string.util_cancel), { _, _ ->
                setAlertDialog(
                        getString(R.string.util_hint),
                        getString(R.string.biometric_you_can_set_on_profile_page),
                        getString(R.string.util_confirm), { _, _ -> intentToMainActivity() }
                )
            }
            )
        } else {
            intentToMainActivity()
        }
    }

    /**
     * Success and any error both continue to the main screen; the outcome only decides whether
     * biometric login is stored as on or off.
     */
    private fun showFirstTimeBiometricPrompt() {
        BiometricUtil.showBiometricPrompt(
                activity,
                getString(R.string.biometric_login_title),
                getString(R.string.biometric_ask_enable),
                getString(R.string.util_cancel),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        KZGameCache.AppPreference.setUseBiometric(activity, false)
                        intentToMainActivity()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        KZGameCache.AppPreference.setUseBiometric(activity, true)
                        intentToMainActivity()
                    }
                }
        )
    }

    /**
     * Success logs in with the credentials already in the fields. An error turns biometric login
     * off and clears the password field, so the user has to type it.
     */
    override fun showReLoginBiometricPrompt(context: FragmentActivity) {
        BiometricUtil.showBiometricPrompt(
                context,
                context.getString(R.string.biometric_login_title),
                context.getString(R.string.biometric_verify_to_auto_login),
                context.getString(R.string.util_cancel),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        KZGameCache.AppPreference.setUseBiometric(context, false)
                        binding.loginPasswordEdittext.setText("")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        KZGameCache.AppPreference.setUseBiometric(context, true)
                        doMemberLogin()
                    }
                }
        )
    }

    /**
     * Hides the keyboard, then checks the username before the password. With both empty, only the
     * username prompt shows and the username field takes focus.
     */
    private fun checkLoginData(): Boolean {
        hideKeyboard()

        if (TextUtils.isEmpty(binding.loginUsernameEdittext.text.toString())) {
            binding.loginUsernameEdittext.requestFocus()
            setToast(getString(R.string.login_please_input_username), false)
            return false
        }

        if (TextUtils.isEmpty(binding.loginPasswordEdittext.text.toString())) {
            binding.loginPasswordEdittext.requestFocus()
            setToast(getString(R.string.login_please_input_password), false)
            return false
        }

        return true
    }

    /**
     * captchaId comes from client info, captchaCode from the image-code dialog,
     * validateCodeFromNetEase from the SDK callback and verifyBitmap from the parameter callback.
     * doLoginProcess sends captchaCode and validateCodeFromNetEase with every request.
     */
    var captchaId : String = ""
    var captchaCode = ""
    var validateCodeFromNetEase = ""
    var verifyBitmap: Bitmap? = null

    /**
     * Acts only on RESULT_OK with request code 2. The returned "LOGINNAME" extra, or an empty
     * string when it is missing, replaces the username, and the password is cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val extras = data?.extras

            if (requestCode == 2) {
                val loginName = extras?.getString("LOGINNAME").orEmpty()
                binding.loginUsernameEdittext.setText(loginName)
                binding.loginPasswordEdittext.setText("")
            }

        }
    }
}
