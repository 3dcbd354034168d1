/*
 * Coordinates the login screen between LoginRepository and LoginView, running each call in a
 * main-thread coroutine scope. loadData fills the screen with the layout picture, the third-party
 * button when the shop has one, and then login button visibility from a flow. Each login path sets
 * the login type on the view first. Phone and token logins show or hide progress around the
 * repository call and turn exceptions into dialogs; a successful token login ends in finishLogin.
 */
package app.login

import account.AccountInfo
import com.nineyi.data.model.login.ThirdPartyAuthInfoRoot
import config.LoginType
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import phoneinput.PhoneNumberVerifier
import rx.DisposableBag
import thirdparty.ThirdPartyLoginHelper
import verify.VerifyType

/** Drives the login screen: the shop's login settings, then the way the member logs in. */
class LoginPresenter(
    val bag: DisposableBag,
    val repository: LoginRepository,
    val verifier: PhoneNumberVerifier,
    val view: LoginView,
    val thirdPartyHelper: ThirdPartyLoginHelper,
    val googleAid: String
) {
    val scope = MainScope()
    /**
     * Set only by loadData; until it arrives, loginThirdPartyClicked returns without doing
     * anything.
     */
    private var thirdPartyInfo: ThirdPartyAuthInfoRoot? = null

    fun addDisposable(disposable: Disposable) {
        bag.add(disposable)
    }

    fun loadData() {
        // One try covers all three steps in order, so a failed layout request also skips the
        // third-party info and the button visibility, and the retry dialog shows the message, or
        // empty text when there is none.
        scope.launch {
            try {
                view.showLayoutPicture(repository.layoutTemplate())
                repository.thirdPartyAuthInfo()?.let {
                    thirdPartyInfo = it
                    view.showThirdPartyButton(it)
                }
                // collect suspends while the flow keeps emitting and hands each value to
                // LoginVisibilityCollector.
                repository.loginButtonVisibility().collect(LoginVisibilityCollector(this@LoginPresenter))
            } catch (e: Exception) {
                view.showRetryDialog(e.message.orEmpty())
            }
        }
    }

    suspend fun coroutineGetLineChannelId() {
        view.setLineLoginVisible(repository.lineChannelId())
    }

    /** The phone number decides the next step: password, register, phone verify or social sign-in. */
    fun loginManualClicked() {
        view.setLoginType(LoginType.Phone)
        // An invalid number only shows its message, with no progress and no network call.
        when (val check = verifier.verify()) {
            is PhoneNumberVerifier.Result.Invalid -> view.showPhoneError(check.message)
            is PhoneNumberVerifier.Result.Valid -> scope.launch {
                view.showProgress()
                try {
                    val status = repository.checkPhone(check.countryCode, check.phoneNumber)
                    // The reply's status string picks the route; any status other than the four
                    // named ones shows the reply's message as a phone error.
                    when (status.Status) {
                        "Login" -> view.navigateToPassword(status.MemberId, check.countryCode, check.phoneNumber)
                        "Register" -> view.navigateToRegister(check.countryCode, 0, check.phoneNumber, VerifyType.of(status.VerifyType), false, false, false)
                        "PhoneVerify" -> view.navigateToPhoneVerify(status.Token)
                        "SocialSignIn" -> view.navigateToSocialSignIn(VerifyType.of(status.VerifyType))
                        else -> view.showPhoneError(status.Message.orEmpty())
                    }
                } catch (e: Exception) {
                    view.showAlertDialog(e.message.orEmpty())
                } finally {
                    // Runs after success, failure or cancellation alike, so progress does not stay
                    // on after a check.
                    view.hideProgress()
                }
            }
        }
    }

    /** The third-party login leaves the app for the shop's login page, once the member agrees. */
    fun loginThirdPartyClicked() {
        val info = thirdPartyInfo ?: return
        view.setLoginType(LoginType.ThirdParty)
        view.showConfirmDialog(info.data.thirdPartyBtnContent, thirdPartyHelper.loginUrl(info.data.url, googleAid))
    }

    fun loginLineClicked() {
        view.setLoginType(LoginType.Line)
    }

    fun onMemberRightClicked() = view.openWebPage(loginmain.R.string.login_main_member_right, repository.memberRightUrl())

    fun onPrivacyClicked() = view.openWebPage(loginmain.R.string.login_main_privacy, repository.privacyUrl())

    /** Logs in with a sign-in service's token; a token of no member goes to social sign-in. */
    suspend fun loginWithThirdPartyToken(loginType: LoginType, token: String, accountInfo: AccountInfo) {
        view.setLoginType(loginType)
        try {
            val reply = repository.loginWithToken(loginType, token, accountInfo.deviceId)
            when (reply.ReturnCode) {
                // Success sends the finished event and then resets login state; a not-registered
                // code goes to social sign-in; any other code shows the server's message.
                LoginRepository.API_SUCCESS -> finishLogin()
                LoginRepository.API_NOT_REGISTERED -> view.navigateToSocialSignIn(VerifyType.SocialSignIn)
                else -> view.showAlertDialog(reply.Message.orEmpty())
            }
        } catch (e: Exception) {
            view.showAlertDialog(e.message.orEmpty())
        } finally {
            // This also hides the progress that FacebookRegisterSubscriber shows before it
            // launches this call.
            view.hideProgress()
        }
    }

    fun finishLogin() {
        view.sendLoginFinishedEvent()
        view.resetLoginState()
    }
}
