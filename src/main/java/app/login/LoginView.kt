/*
 * Commands a login presenter sends to its screen. It covers moves to the password, phone-verify,
 * social sign-in and register steps and to web pages, and alert, retry, confirm and message
 * dialogs plus a phone error. It also shows and hides a progress indicator and sets which login
 * buttons appear.
 */
package app.login

import com.nineyi.data.model.layout.LayoutTemplateData
import com.nineyi.data.model.login.ThirdPartyAuthInfoRoot
import config.LoginType
import verify.VerifyType

/** What the login presenter shows and where it goes. */
interface LoginView {
    fun showThirdPartyButton(authInfoRoot: ThirdPartyAuthInfoRoot)
    fun navigateToPassword(id: Int, countryCode: String, phoneNumber: String)
    fun navigateToPhoneVerify(token: String)
    fun navigateToSocialSignIn(verifyType: VerifyType)
    fun setLoginType(type: LoginType)
    fun setMainLoginFlag(isMainLogin: Boolean)
    fun setHintVisible(visible: Boolean)
    fun showLayoutPicture(data: LayoutTemplateData)
    fun sendLoginFinishedEvent()
    fun openThirdPartyWebPage(url: String)
    fun openWebPage(title: Int, url: String)
    fun showProgress()
    fun hideProgress()
    fun showAlertDialog(message: String)
    fun showRetryDialog(message: String)
    fun showConfirmDialog(message: String, extra: String?)
    fun showMessageDialog(message: String)
    fun showPhoneError(msg: String)
    fun resetLoginState()
    fun navigateToRegister(
        countryCode: String, subPrefix: Int, phoneNumber: String, verifyType: VerifyType, isScrash: Boolean,
        isUseAutoFillPhone: Boolean, isCreateSocialSignin: Boolean
    )
    /**
     * Takes the channel id itself rather than a flag, unlike showFbLoginVisible.
     */
    fun setLineLoginVisible(channelId: String)
    fun showFbLoginVisible(fbVisible: Boolean)
    fun resetLoginStateAgain()
}
