/*
 * Takes each login-button visibility value from a flow. It toggles the Facebook button, then
 * either fetches a Line channel id in the presenter scope or hides Line.
 */
package app.login

import com.nineyi.data.model.login.LoginButtonVisibilityData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginVisibilityCollector<T>(val presenter: LoginPresenter) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val fbVisible = (value as LoginButtonVisibilityData).isEnableFaceBookLogin
        presenter.view.showFbLoginVisible(fbVisible)
        val lineVisible = value.isEnableLineLogin
        val loginView = presenter.view
        if (lineVisible) {
            presenter.scope.launch {
                presenter.coroutineGetLineChannelId()
            }
        } else {
            loginView.setLineLoginVisible("")
        }
        // The hint shows unless both logins are enabled; for example, Facebook on and Line off
        // gives true.
        loginView.setHintVisible(!(fbVisible && lineVisible))
    }
}
