package buttonmode

import android.content.Context
import loginmain.R

/** What a login button says. */
open class LoginAppMode(val text: String)

class ManualLoginMode(context: Context) : LoginAppMode(context.getString(R.string.login_main_login_btn))

class FacebookLoginMode(context: Context) : LoginAppMode(context.getString(R.string.login_main_fb_btn))

/** The third-party button says what the shop's third-party settings give, or a default. */
class ThirdPartyLoginMode(context: Context, text: String?) :
    LoginAppMode(text?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.login_main_thirdparty_btn))
