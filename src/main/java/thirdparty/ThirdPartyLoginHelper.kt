package thirdparty

import androidx.fragment.app.FragmentActivity
import config.AppConfig
import rx.DisposableBag

/** The shop's third-party login page, which answers to the app's redirect scheme. */
class ThirdPartyLoginHelper(val activity: FragmentActivity, val versionCode: Int, val bag: DisposableBag) {
    fun loginUrl(path: String, redirect: String): String =
        AppConfig.apiBaseUrl + path + "?shopId=" + AppConfig.getShopId() + "&redirect=" + android.net.Uri.encode(redirect)
}
