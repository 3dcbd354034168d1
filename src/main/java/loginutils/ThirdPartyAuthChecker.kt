package loginutils

import android.content.Context
import loginmain.R

object ThirdPartyAuthChecker {
    /** Whether third-party login redirects back to the app's scheme. */
    fun isEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.third_party_auth_enabled)
}
