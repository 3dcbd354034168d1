/*
 * Handles the Facebook login SDK callbacks for a LoginFragmentView. On success it stores the
 * access token with the current id in the shared view model, shows progress and requests the
 * Facebook register status; the presenter keeps the subscription. Error and cancel show the same
 * failure dialog.
 */
package app.login

import android.widget.Toast
import com.nineyi.retrofit.NineYiApiClient
import app.callbacks.FlowableHelper
import facebook.FbLoginCallback
import identity.IdProvider
import loginmain.LoginMainViewModel
import loginmain.R
import app.error.Subscribers

class FacebookLoginCallback(
    val loginView: LoginFragmentView
) : FbLoginCallback {

    override fun onLoginProcessing() {
        // The !! throws if no Facebook id is stored; the processing toast appears only when the id
        // and the component's access token are both non-empty.
        val fbId = loginView.mIdManager.getFbId()!!
        if (fbId.length > 0) {
            val fbComponent = loginView.mFbComponent
            if (fbComponent.accessToken != null) {
                val fbToken: String = fbComponent.accessToken
                if (fbToken.length > 0) {
                    Toast.makeText(
                        loginView.mContext,
                        loginView.mContext.getString(R.string.toast_login_fb_processing),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onSuccess() {
        val mainViewModel = loginView.mainViewModel
        val fbComponent = loginView.mFbComponent
        val accessToken: String = fbComponent.accessToken
        mainViewModel.thirdPartyToken = LoginMainViewModel.ThirdPartyToken(
            (mainViewModel.idHolder.value as IdProvider).currentId(),
            accessToken
        )
        val fbToken: String = fbComponent.accessToken
        val presenter = loginView.presenter
        loginView.showProgress()
        val repository = presenter.repository
        val flowable = FlowableHelper.composeFlowable(
            NineYiApiClient.memberService.getFacebookMemberRegisterStatus(fbToken, repository.shopId),
            "getFacebookMemberRegisterStatus(...)"
        )
        val statusConsumer = LoginStatusConsumer(presenter)
        // doOnNext runs LoginStatusConsumer on each status before FacebookRegisterSubscriber,
        // which also holds the token and account info, receives it.
        val subscriber = flowable
            .doOnNext(statusConsumer)
            .subscribeWith(Subscribers.create(FacebookRegisterSubscriber(presenter,
                fbToken,
                loginView.accountInfo)))
        presenter.addDisposable(subscriber)
    }

    /**
     * Error and cancel behave alike: progress is hidden and the same token-failure message goes to
     * the companion's showErrorDialog.
     */
    override fun onError() {
        loginView.hideProgress()
        val error = loginView.mContext.getString(R.string.user_login_fb_failed_msg_token)
        LoginFragmentView.showErrorDialog(loginView, error)
    }

    override fun onCancel() {
        loginView.hideProgress()
        val error = loginView.mContext.getString(R.string.user_login_fb_failed_msg_token)
        LoginFragmentView.showErrorDialog(loginView, error)
    }
}
