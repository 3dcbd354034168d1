package loginmain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import config.LoginType
import identity.IdProvider

/** The login screens' shared state: how the member logs in, and the sign-in token. */
class LoginMainViewModel(app: Application) : AndroidViewModel(app) {
    class ThirdPartyToken(val id: String, val token: String)

    val loginType = MutableLiveData<LoginType>()
    var isMainLogin = true
    var thirdPartyToken: ThirdPartyToken? = null
    val idHolder: Lazy<Any> = lazy { IdProvider(app) }

    fun updateLoginType(type: LoginType) {
        loginType.value = type
    }
}
