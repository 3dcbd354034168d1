package app.login

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.ui.listener.DialogClickListener
import com.linecorp.linesdk.LoginDelegate
import com.nineyi.data.model.login.SocialRegisterStatus
import com.nineyi.module.login.ui.LoginScrollView
import com.nineyi.nineyirouter.RouteExtra
import config.LoginType
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import verify.VerifyType

/** Scrolling the login screen puts the keyboard away. */
class LoginScrollListener(val loginView: LoginFragmentView) : LoginScrollView.OnScrollListener {
    override fun onScroll() {
        val imm = loginView.mContext.getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(loginView.errorText.windowToken, 0)
    }
}

/** Marks a route as a step of the login, so that its screen closes once the member is logged in. */
object LoginRouteOptions : RouteExtra {
    const val FROM_LOGIN = "com.nineyi.login.fromLogin"

    override fun toBundle() = Bundle().apply { putBoolean(FROM_LOGIN, true) }
}

/** OK on the third-party notice opens the login page in the extra. */
class ConfirmDialogListener(val loginView: LoginFragmentView, val extra: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        extra?.let { loginView.openThirdPartyWebPage(it) }
    }
}

/** The LINE error dialog only closes. */
class LineLoginErrorDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

/** "Learn more" on a Facebook login failure opens the Facebook app. */
class LearnMoreClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = (dialog as Dialog).ownerActivity ?: return
        DialogClickListener(activity, 4).onClick(dialog, which)
    }
}

/** The register status has come: the progress goes. */
class LoginStatusConsumer(val presenter: LoginPresenter) : Consumer<Any> {
    override fun accept(t: Any) = presenter.view.hideProgress()
}

/** A registered Facebook member logs in with the token; any other goes to social sign-in. */
class FacebookRegisterSubscriber(
    val presenter: LoginPresenter,
    val fbToken: String,
    val accountInfo: account.AccountInfo
) : (Any) -> Unit {
    override fun invoke(status: Any) {
        if ((status as SocialRegisterStatus).IsRegistered) {
            presenter.view.showProgress()
            presenter.scope.launch { presenter.loginWithThirdPartyToken(LoginType.Facebook, fbToken, accountInfo) }
        } else {
            presenter.view.navigateToSocialSignIn(VerifyType.SocialSignIn)
        }
    }
}

