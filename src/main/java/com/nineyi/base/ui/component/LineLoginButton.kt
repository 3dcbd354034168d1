/*
 * A button labelled with the LINE login string; every click ends in LoginHandler.performLogin.
 * performLogin calls LineSignIn.login and passes the result to the registered loginListeners:
 * onLoginSuccess only for the SUCCESS code, onLoginFailure otherwise. An outside click listener is
 * wrapped so that it runs first and the login still follows.
 */
package com.nineyi.base.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineSignIn
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.auth.LineAuthenticationParams
import loginmain.R

/** The LINE login button: a click runs its listener, then logs in with LINE and tells the login listeners. */
class LineLoginButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    class LoginHandler {
        /**
         * Listeners are called in the order they were added; with none added, the login result
         * goes nowhere.
         */
        val loginListeners = ArrayList<LoginListener>()

        fun performLogin() {
            val result = LineSignIn.login()
            // Any response code other than SUCCESS goes to onLoginFailure.
            if (result.responseCode == LineApiResponseCode.SUCCESS) {
                loginListeners.forEach { it.onLoginSuccess(result) }
            } else {
                loginListeners.forEach { it.onLoginFailure(result) }
            }
        }
    }

    private var hostFragment: Fragment? = null
    private var channel: String = ""
    var pkceEnabled = false
    var params: LineAuthenticationParams? = null
    private var delegate: LoginDelegate? = null
    /**
     * A read-only view of the delegate set by setLoginDelegate; it is null until that is called.
     */
    val loginDelegate: LoginDelegate? get() = delegate
    val loginHandler = LoginHandler()

    init {
        text = context.getString(R.string.login_main_line_btn)
        // Sets the default on super, so a button with no outside listener still logs in when
        // clicked.
        super.setOnClickListener { loginHandler.performLogin() }
    }

    fun setFragment(fragment: Fragment) {
        hostFragment = fragment
    }

    fun setChannelId(channel: String) {
        this.channel = channel
    }

    fun setAuthenticationParams(params: LineAuthenticationParams) {
        this.params = params
    }

    fun setLoginDelegate(delegate: LoginDelegate) {
        this.delegate = delegate
    }

    /**
     * Replaces any earlier listener, including the default, but keeps the login in the wrapper.
     * Passing null leaves a click that only logs in.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { v: View ->
            l?.onClick(v)
            loginHandler.performLogin()
        }
    }
}
