package feature

import app.callbacks.AppContextHolder
import loginmain.R

object LogoSettings {
    /** Whether the shop hides its logo on the login screen. */
    fun isLogoHidden(): Boolean = AppContextHolder.context.resources.getBoolean(R.bool.login_logo_hidden)
}
