/*
 * Builds and drives the login screen. The constructor binds every view, wires clicks to a new
 * LoginPresenter that gets this object as its view, and ends by calling presenter.loadData; from
 * then on the presenter calls back through the LoginView methods to show buttons, dialogs,
 * progress and errors, or to navigate. Facebook and Line buttons are set up only when
 * showFbLoginVisible and setLineLoginVisible are called. A successful Facebook or Line login
 * stores a ThirdPartyToken with the current id in the shared LoginMainViewModel before login
 * continues. Every navigate* route carries LoginRouteOptions; the third-party web page route does
 * not.
 */
package app.login

import account.AccountInfo
import analytics.AnalyticsTracker
import analytics.TrackingIds
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import buttonmode.FacebookLoginMode
import buttonmode.ManualLoginMode
import buttonmode.ThirdPartyLoginMode
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.nineyi.base.ui.component.LineLoginButton
import com.nineyi.base.views.custom.CustomInputTextLayout
import com.nineyi.base.views.dialog.QuestionDialogFragment
import com.nineyi.data.model.layout.LayoutTemplateData
import com.nineyi.data.model.login.ThirdPartyAuthInfoRoot
import com.nineyi.module.login.ui.LinkTextView
import com.nineyi.module.login.ui.LoginAppButton
import com.nineyi.module.login.ui.LoginFBBtn
import com.nineyi.module.login.ui.LoginScrollView
import com.nineyi.module.login.ui.SeparatorLine
import router.Router
import config.AppConfig
import config.LoginType
import dialogs.AlertDialogs
import facebook.FbComponent
import feature.LogoSettings
import identity.IdProvider
import ids.IdManager
import kotlinx.coroutines.launch
import loginmain.LoginMainViewModel
import loginmain.R
import dialog.DialogHelper
import loginutils.ThirdPartyAuthChecker
import managers.FaManager
import managers.ImageLoaderManager
import managers.ProgressBarManager
import phoneinput.CountryCodeProvider
import phoneinput.PhoneNumberInput
import phoneinput.PhoneNumberVerifier
import routes.LoginRouteFactory
import routes.PasswordArgs
import routes.PhoneVerifyArgs
import routes.SocialSignInArgs
import routes.ThirdPartyWebArgs
import router.Routes as RouteIds
import rx.DisposableBag
import store.LoginDataStore
import thirdparty.ThirdPartyLoginHelper
import verify.VerifyType
import common.R as CommonR
import core.R as CoreR

/**
 * View of the login screen; creates and drives a [LoginPresenter].
 */
class LoginFragmentView(
    versionCode: Int,
    versionName: String,
    view: View,
    val mHostFragment: Fragment,
    val mHostActivity: FragmentActivity,
    val mFAManager: FaManager,
    val mImageLoaderManager: ImageLoaderManager,
    val progressBarManager: ProgressBarManager,
    val mIdManager: IdManager,
    val mFbComponent: FbComponent,
    val loginDelegate: LoginDelegate,
    val mainViewModel: LoginMainViewModel
) : LoginView {

    /**
     * One bag, handed in init to the phone verifier, the third-party helper and the presenter.
     */
    val errorCollector: DisposableBag
    val store: LoginDataStore
    /**
     * Nullable, yet showLayoutPicture dereferences it with !!, so that call throws if the layout
     * has no logo view.
     */
    val logoImage: ImageView?
    val fbLoginButton: LoginFBBtn
    val hintText: TextView
    val separatorLine: SeparatorLine
    val presenter: LoginPresenter
    val mContext: Context
    val thirdPartyLoginButton: LoginAppButton
    val phoneNumberInput: PhoneNumberInput
    val errorText: TextView
    val lineLoginButton: LineLoginButton
    /**
     * Loaded once at construction and reused by the Facebook and Line login flows.
     */
    val accountInfo: AccountInfo

    /**
     * Order matters: errorCollector, the verifier and store must exist before the presenter is
     * built, and presenter.loadData runs only at the very end, once every field is assigned.
     */
    init {

        errorCollector = DisposableBag()
        mContext = view.context
        val countryCodes = CountryCodeProvider(versionCode, mContext)
        val verifyPhoneNumber = PhoneNumberVerifier(errorCollector, countryCodes)
        store = LoginDataStore()

        val thirdPartyLoginPresenter = ThirdPartyLoginHelper(
            mHostActivity,
            versionCode,
            errorCollector
        )
        // With third-party auth enabled this is the app scheme plus a fixed suffix; otherwise the
        // presenter receives an empty string.
        val googleAid = if (ThirdPartyAuthChecker.isEnabled(mContext)) {
            AppConfig.appScheme() + ".thridpartyauth:"
        } else ""
        presenter = LoginPresenter(
            errorCollector,
            LoginRepository(versionCode, versionName, store),
            verifyPhoneNumber,
            this,
            thirdPartyLoginPresenter,
            googleAid
        )
        accountInfo = AccountInfo(mContext).load()

        thirdPartyLoginButton = view.findViewById(R.id.id_btn_thirdparty_login)
        logoImage = view.findViewById(R.id.id_login_img)
        val btnLogin = view.findViewById<LoginAppButton>(R.id.id_btn_login)
        fbLoginButton = view.findViewById(R.id.id_btn_fb_login)
        hintText = view.findViewById(R.id.txt_hidden_login_hint)
        separatorLine = view.findViewById(R.id.id_separator)
        val tvAntiFraud = view.findViewById<TextView>(R.id.login_anti_fraud)
        phoneNumberInput = PhoneNumberInput(verifyPhoneNumber, view.findViewById(R.id.id_phone_number_input))
        errorText = view.findViewById(R.id.text_phone_num_error)
        lineLoginButton = view.findViewById(R.id.id_btn_line_login)

        val tvLoginMainLinkTip = view.findViewById<LinkTextView>(R.id.id_login_main_link_tip)
        // Link and button clicks go straight to the presenter.
        tvLoginMainLinkTip.setMemberRightListener { presenter.onMemberRightClicked() }
        tvLoginMainLinkTip.setPrivacyListener { presenter.onPrivacyClicked() }
        btnLogin.setLoginAppMode(ManualLoginMode(mContext))
        btnLogin.setOnClickListener { presenter.loginManualClicked() }
        val loginScrollView = view.findViewById<LoginScrollView>(R.id.login_scrollview)
        loginScrollView.setOnScrollListener(LoginScrollListener(this))

        // The whole anti-fraud head gets the red span; since the span is exclusive at both ends,
        // the content appended after it keeps the default colour. With the flag off the view keeps
        // its layout text.
        if (AppConfig.isAntiFraudEnabled) {
            val spannableString = SpannableString(mContext.getString(CommonR.string.anti_fraud_head))
            spannableString.setSpan(
                ForegroundColorSpan(mContext.resources.getColor(CoreR.color.cms_color_regularRed, null)),
                0,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvAntiFraud.text = spannableString
            tvAntiFraud.append(mContext.getString(CommonR.string.anti_fraud_content))
        }
        // Connects the verifier to the phone input wrapper built above, which was created around
        // the same verifier.
        verifyPhoneNumber.attachInput(phoneNumberInput)
        view.findViewById<CustomInputTextLayout>(R.id.id_et_phone)
            .setTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    /*do nothing*/
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // Any edit hides the error.
                    if (errorText.visibility == View.VISIBLE)
                        errorText.visibility = View.GONE
                }

                override fun afterTextChanged(editable: Editable) {
                    /*do nothing*/
                }
            })
        presenter.loadData()
    }

    /**
     * Labels the button with the server-supplied text, and always reveals the separator along with
     * it.
     */
    override fun showThirdPartyButton(authInfoRoot: ThirdPartyAuthInfoRoot) {
        val btnText = authInfoRoot.data.thirdPartyBtnContent
        val buttonMode = ThirdPartyLoginMode(mContext, btnText)
        thirdPartyLoginButton.setLoginAppMode(buttonMode)
        thirdPartyLoginButton.visibility = View.VISIBLE
        thirdPartyLoginButton.setOnClickListener { presenter.loginThirdPartyClicked() }
        separatorLine.visibility = View.VISIBLE
    }

    override fun navigateToPassword(id: Int, countryCode: String, phoneNumber: String) {
        val meta = Router.build(RouteIds.routingLoginPasswordFragment)
        meta.addExtra(PasswordArgs(countryCode, id, phoneNumber))
        meta.addExtra(LoginRouteOptions)
        meta.navigate(mHostActivity, null)
    }

    override fun navigateToPhoneVerify(token: String) {
        val meta = Router.build(RouteIds.routingLoginThirdPartyPhoneVerifyFragment)
        meta.addExtra(PhoneVerifyArgs(token))
        meta.addExtra(LoginRouteOptions)
        meta.navigate(mHostActivity, null)
    }

    override fun navigateToSocialSignIn(verifyType: VerifyType) {
        val type = verifyType.value
        val meta = Router.build(RouteIds.routingSocialSignInRegisterFragment)
        meta.addExtra(SocialSignInArgs(type))
        meta.addExtra(LoginRouteOptions)
        meta.navigate(mHostActivity, null)
    }

    override fun setLoginType(type: LoginType) {
        mainViewModel.updateLoginType(type)
    }

    override fun setMainLoginFlag(isMainLogin: Boolean) {
        mainViewModel.isMainLogin = isMainLogin
    }

    /**
     * The separator is hidden only when the hint shows and the third-party button is not visible;
     * hiding the hint always shows the separator. For example, if the hint shows while
     * showThirdPartyButton has already made that button visible, the separator is left unchanged.
     */
    override fun setHintVisible(visible: Boolean) {
        if (visible) {
            hintText.visibility = View.VISIBLE
            if (thirdPartyLoginButton.visibility != View.VISIBLE) {
                separatorLine.visibility = View.GONE
            }
        } else {
            hintText.visibility = View.GONE
            separatorLine.visibility = View.VISIBLE
        }
    }

    override fun showLayoutPicture(data: LayoutTemplateData) {
        if (!LogoSettings.isLogoHidden()) {
            // A null picturePath yields just "https:". replace swaps every "/t/" segment in the
            // URL for "/o/", not only the first.
            var logoImageUrl = "https:" + (data.picturePath?.fullUrl ?: "")
            logoImageUrl = logoImageUrl.replace("/t/", "/o/")
            // Without an imageLoader the load is skipped, but the logo is still made visible and
            // clickable.
            mImageLoaderManager.imageLoader?.invoke(logoImage, logoImageUrl)
            logoImage!!.visibility = View.VISIBLE
            // The companion helper forwards the click only when the context implements
            // OnLoginMainLogoClickLister.
            logoImage.setOnClickListener { onLoginMainLogoClicked(mContext, data) }
        } else {
            logoImage!!.visibility = View.GONE
        }
        // Runs in both branches, after the logo's visibility has changed.
        phoneNumberInput.refreshLayout()
    }

    override fun sendLoginFinishedEvent() {
        // One event id links the login-method event to the login-finished event that follows.
        val eventId = TrackingIds.newEventId()
        AnalyticsTracker.getInstance().trackLoginMethod(
            mContext.getString(CoreR.string.fa_login_method_shop_account),
            mContext.getString(CoreR.string.fa_login_status_finish),
            null,
            eventId
        )
        AnalyticsTracker.getInstance().trackLoginFinished(mContext, eventId)
    }

    override fun openThirdPartyWebPage(url: String) {
        val meta = Router.build(RouteIds.routingLoginThirdPartyReadyWebFragment)
        meta.addExtra(ThirdPartyWebArgs(url))
        meta.navigate(mHostActivity, null)
    }

    /** A page of the shop's web site, under its own title. */
    override fun openWebPage(title: Int, url: String) = app.navigation.WebViewNavigation().apply {
        // The title comes in as a string resource id and is resolved here; navigation then runs on
        // the host activity.
        extras = Bundle().apply {
            putString(com.nineyi.web.WebViewContentActivity.TITLE, mContext.getString(title))
            putString(com.nineyi.web.WebViewContentActivity.URL, url)
        }
    }.execute(mHostActivity)

    override fun showProgress() {
        progressBarManager.show()
    }

    override fun hideProgress() {
        progressBarManager.hide()
    }

    override fun showAlertDialog(message: String) {
        // Shown with an empty title and a listener that does nothing.
        DialogHelper.showMessageDialog(mContext, "", message, DialogInterface.OnClickListener { _, _ -> }, null)
    }

    override fun showRetryDialog(message: String) {
        // The first listener does nothing; the second calls presenter.loadData again to retry.
        DialogHelper.showRetryDialog(mContext, message, DialogInterface.OnClickListener { _, _ -> }, DialogInterface.OnClickListener { _, _ -> presenter.loadData() })
    }

    override fun showConfirmDialog(message: String, extra: String?) {
        // ConfirmDialogListener gets this view and the optional extra, which may be null.
        val listener = ConfirmDialogListener(this, extra)
        DialogHelper.showConfirmDialog(mContext, message, listener)
    }

    override fun showMessageDialog(message: String) {
        DialogHelper.showMessageDialog(mContext, "", message, DialogInterface.OnClickListener { _, _ -> }, null)
    }

    override fun showPhoneError(msg: String) {
        errorText.visibility = View.VISIBLE
        // An empty message falls back to the generic cellphone format tip.
        val text = msg.ifEmpty { mContext.getString(R.string.login_main_cellphone_format_error_tip) }
        errorText.text = text
    }

    /**
     * Clears and then resets the FA manager; resetLoginStateAgain does the same.
     */
    override fun resetLoginState() {
        mFAManager.clear()
        mFAManager.reset()
    }

    /**
     * Each click starts Facebook login with a fresh FacebookLoginCallback bound to this view.
     * Hiding the button changes only its visibility and leaves any earlier listener in place.
     */
    private fun setFbLoginVisible(visible: Boolean) {
        if (visible) {
            fbLoginButton.visibility = View.VISIBLE
            fbLoginButton.setLoginAppMode(FacebookLoginMode(mContext))
            fbLoginButton.setOnClickListener { _: View -> mFbComponent.login(mHostActivity, FacebookLoginCallback(this)) }
        } else {
            fbLoginButton.visibility = View.GONE
        }
    }

    private fun setLineLoginChannel(channel: String) {
        // An empty channel hides the Line button and skips every other setup step.
        if (channel.isEmpty()) {
            lineLoginButton.visibility = View.GONE
        } else {
            lineLoginButton.visibility = View.VISIBLE
            lineLoginButton.setFragment(mHostFragment)
            lineLoginButton.setChannelId(channel)
            // PKCE is turned on, only the profile scope is requested, and the bot prompt is set to
            // aggressive.
            lineLoginButton.pkceEnabled = true
            lineLoginButton.setAuthenticationParams(
                LineAuthenticationParams.Builder().scopes(listOf(Scope.PROFILE)).botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
                    .build()
            )
            lineLoginButton.setOnClickListener { presenter.loginLineClicked() }
            lineLoginButton.setLoginDelegate(loginDelegate)
            val loginListener = object : LoginListener {
                override fun onLoginSuccess(result: LineLoginResult) {
                    // With a null access token, success does nothing: no token is stored and no
                    // progress is shown.
                    val lineToken = result.lineCredential?.accessToken?.tokenString
                    if (lineToken != null) {
                        mainViewModel.thirdPartyToken = LoginMainViewModel.ThirdPartyToken(
                            (mainViewModel.idHolder.value as IdProvider).currentId(),
                            lineToken
                        )
                        val loginType = LoginType.Line
                        // Progress is shown before the coroutine starts; loginWithThirdPartyToken
                        // then runs in the presenter's scope with the Line type and the account
                        // info loaded at construction.
                        presenter.view.showProgress()
                        presenter.scope.launch {
                            presenter.loginWithThirdPartyToken(loginType, lineToken, accountInfo)
                        }
                    }
                }

                override fun onLoginFailure(loginResult: LineLoginResult) {
                    // Only server, network and internal errors show the alert; every other
                    // response code is dropped without feedback.
                    when (loginResult.responseCode) {
                        LineApiResponseCode.SERVER_ERROR,
                        LineApiResponseCode.NETWORK_ERROR,
                        LineApiResponseCode.INTERNAL_ERROR -> {
                            AlertDialogs.showAlert(
                                lineLoginButton.context,
                                mContext.getString(CommonR.string.line_login_error_dialog_title),
                                mContext.getString(CommonR.string.line_login_error_dialog_message),
                                LineLoginErrorDialogListener()
                            )
                        }
                        else -> {}
                    }
                }
            }
            // The listener is registered only if the button reports a delegate; otherwise a
            // RuntimeException ends setup.
            if (lineLoginButton.loginDelegate == null) {
                throw RuntimeException("You must set LoginDelegate through setLoginDelegate()  first")
            }
            // Each call with a non-empty channel adds one more listener to the handler's list.
            lineLoginButton.loginHandler.loginListeners.add(loginListener)
        }
    }

    override fun navigateToRegister(
        countryCode: String,
        subPrefix: Int,
        phoneNumber: String,
        verifyType: VerifyType,
        isScrash: Boolean,
        isUseAutoFillPhone: Boolean,
        isCreateSocialSignin: Boolean
    ) {
        // The seventh argument is always an empty string, and verifyType is passed as its raw
        // value.
        val meta = LoginRouteFactory.registerRoute(
            countryCode,
            subPrefix,
            phoneNumber,
            verifyType.value,
            isScrash,
            isUseAutoFillPhone,
            "",
            isCreateSocialSignin
        )
        meta.addExtra(LoginRouteOptions)
        meta.navigate(mHostActivity, null)
    }

    override fun setLineLoginVisible(channelId: String) {
        setLineLoginChannel(channelId)
    }

    override fun showFbLoginVisible(fbVisible: Boolean) {
        setFbLoginVisible(fbVisible)
    }

    override fun resetLoginStateAgain() {
        mFAManager.clear()
        mFAManager.reset()
    }

    /**
     * Implemented by a host context that wants logo clicks; the companion helper checks for it at
     * click time.
     */
    interface OnLoginMainLogoClickLister {
        fun onLoginMainLogoClicked(layoutTemplateData: LayoutTemplateData)
    }

    companion object {
        private fun onLoginMainLogoClicked(context: Context, layoutTemplateData: LayoutTemplateData) {
            if (context is OnLoginMainLogoClickLister) {
                context.onLoginMainLogoClicked(layoutTemplateData)
            }
        }

        /**
         * Builds the login-failure dialog around the given message. The OK button has no listener
         * attached, while the learn-more button is the negative one and is handled by
         * LearnMoreClickListener.
         */
        fun showErrorDialog(loginView: LoginFragmentView, message: String) {
            val hostActivity = loginView.mHostActivity
            val ok = hostActivity.getString(CoreR.string.ok)
            val cancel = hostActivity.getString(CoreR.string.cancel)
            val title = hostActivity.getString(R.string.user_login_failed)
            val learnMoreListener = LearnMoreClickListener()
            val learnMore = hostActivity.getString(R.string.learn_more)
            val positiveText = hostActivity.getString(CommonR.string.ok)
            val fragmentManager: FragmentManager = hostActivity.supportFragmentManager
            val dialogFragment = QuestionDialogFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("positiveButtonText", positiveText)
            bundle.putString("negativeButtonText", learnMore)
            dialogFragment.arguments = bundle
            dialogFragment.positiveButtonListener = null
            dialogFragment.negativeButtonListener = learnMoreListener
            // The fixed tag names the dialog within the activity's fragment manager.
            dialogFragment.show(fragmentManager, "com.nineyi.dialog.questionDialog")
        }
    }

}
