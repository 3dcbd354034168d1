/*
 * Defines the login flow's route arguments as RouteExtra classes that write their fields into a
 * Bundle under fixed keys, plus a factory that builds the register step's RouteMeta with its
 * extras. PasswordArgs round-trips through toBundle and fromBundle. The other classes and the
 * factory write some keys as literal strings, so whatever reads those extras must use the same
 * strings.
 */
package routes

import android.os.Bundle
import com.nineyi.nineyirouter.RouteExtra
import com.nineyi.nineyirouter.RouteMeta
import com.nineyi.web.WebViewContentActivity
import router.Routes

/** The password step's arguments: the member and the phone number. */
class PasswordArgs(val countryCode: String, val memberId: Int, val phoneNumber: String) : RouteExtra {
    override fun toBundle() = Bundle().apply {
        putString(COUNTRY_CODE, countryCode)
        putInt(MEMBER_ID, memberId)
        putString(PHONE_NUMBER, phoneNumber)
    }

    companion object {
        const val COUNTRY_CODE = "com.nineyi.login.countryCode"
        const val MEMBER_ID = "com.nineyi.login.memberId"
        const val PHONE_NUMBER = "com.nineyi.login.phoneNumber"

        /**
         * Missing strings read back as empty, and a missing member id reads back as 0, the
         * Bundle.getInt default.
         */
        fun fromBundle(bundle: Bundle) =
            PasswordArgs(bundle.getString(COUNTRY_CODE).orEmpty(), bundle.getInt(MEMBER_ID), bundle.getString(PHONE_NUMBER).orEmpty())
    }
}

/** The third-party phone verify step's token. */
class PhoneVerifyArgs(val token: String) : RouteExtra {
    /**
     * Uses the same token key that registerRoute writes.
     */
    override fun toBundle() = Bundle().apply { putString("com.nineyi.login.token", token) }
}

/** The social sign-in register step's verify type. */
class SocialSignInArgs(val type: Int) : RouteExtra {
    /**
     * Uses the same verify-type key that registerRoute writes.
     */
    override fun toBundle() = Bundle().apply { putInt("com.nineyi.login.verifyType", type) }
}

/** The third-party login page. */
class ThirdPartyWebArgs(val url: String) : RouteExtra {
    /**
     * Stored under WebViewContentActivity's URL key.
     */
    override fun toBundle() = Bundle().apply { putString(WebViewContentActivity.URL, url) }
}

object LoginRouteFactory {
    /** The register step for a phone number. */
    fun registerRoute(
        countryCode: String, subPrefix: Int, phoneNumber: String, verifyType: Int, isScrash: Boolean,
        isUseAutoFillPhone: Boolean, token: String, isCreateSocialSignin: Boolean
    ): RouteMeta = Routes.of(Routes.routingLoginRegisterFragment).apply {
        // The country-code and phone-number keys are PasswordArgs' constants, shared with the
        // password step; the other keys are literals.
        extras.putString(PasswordArgs.COUNTRY_CODE, countryCode)
        extras.putInt("com.nineyi.login.subPrefix", subPrefix)
        extras.putString(PasswordArgs.PHONE_NUMBER, phoneNumber)
        extras.putInt("com.nineyi.login.verifyType", verifyType)
        extras.putBoolean("com.nineyi.login.isScrash", isScrash)
        extras.putBoolean("com.nineyi.login.isUseAutoFillPhone", isUseAutoFillPhone)
        extras.putString("com.nineyi.login.token", token)
        extras.putBoolean("com.nineyi.login.isCreateSocialSignin", isCreateSocialSignin)
    }
}
