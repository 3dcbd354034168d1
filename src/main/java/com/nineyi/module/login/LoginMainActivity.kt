/*
 * Shows the login form and closes once the member is logged in, then opens the route that login
 * interrupted. A finished login is noticed in two ways: onResume asks LoginInterceptor whenever
 * the screen comes back, and a listener on the "member" preferences file reacts when its
 * "logged_in" key changes. Both lead to loggedIn, which stops listening, navigates the route that
 * LoginInterceptor.intercepted finds in the intent extras, and finishes the activity.
 */
package com.nineyi.module.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.login.LoginFragmentView
import app.ui.extras.ImageLoader
import com.linecorp.linesdk.LoginDelegate
import com.nineyi.base.router.LoginInterceptor
import facebook.FbComponent
import ids.IdManager
import loginmain.LoginMainViewModel
import loginmain.R
import managers.FaManager
import managers.ImageLoaderManager
import managers.ProgressBarManager

/**
 * The login screen. Once the member is logged in (here or in a later step), it closes and the
 * route that login stopped, if any, opens.
 */
class LoginMainActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The "member" preferences file whose "logged_in" key is watched. It is lazy, so it is opened
     * on first use in onCreate, once the activity has a context.
     */
    private val prefs by lazy { getSharedPreferences("member", Context.MODE_PRIVATE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_main_activity)
        setTitle(R.string.login_main_title)
        // Only on first creation. After recreation the fragment manager restores the existing
        // LoginMainFragment, and replacing it here would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.login_frame, LoginMainFragment()).commit()
        }
        // Unregistered either in loggedIn or in onDestroy, whichever comes first.
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Catches a member who is already logged in when the screen comes back, however that state
        // was set.
        if (LoginInterceptor.isLoggedIn(this)) loggedIn()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // Changes to other keys are ignored, and a null key never matches.
        if (key == "logged_in" && LoginInterceptor.isLoggedIn(this)) loggedIn()
    }

    private fun loggedIn() {
        // Both onResume and the listener can reach here, so the isFinishing check keeps the route
        // from opening twice.
        if (isFinishing) return
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        // An empty Bundle stands in when the intent has no extras. If intercepted returns null, no
        // route opens and the screen just closes.
        LoginInterceptor.intercepted(intent.extras ?: Bundle())?.navigate(this, null)
        finish()
    }

    override fun onDestroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }
}

/** The login form, driven by LoginFragmentView. */
class LoginMainFragment : Fragment() {
    /**
     * Built in onViewCreated and kept so that onDestroyView can dispose its errorCollector. It is
     * null before the view exists.
     */
    var loginView: LoginFragmentView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.login_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val fb = FbComponent()
        // The view model is taken from the activity's ViewModelProvider, so it outlives this
        // fragment's view and is shared with anything else scoped to the activity.
        loginView = LoginFragmentView(
            1, "1.0", view, this, activity, FaManager(), ImageLoaderManager.of(ImageLoader.getInstance(activity)),
            ProgressBarManager(view.findViewById(R.id.login_progress)), IdManager(fb), fb, LoginDelegate(),
            ViewModelProvider(activity)[LoginMainViewModel::class.java]
        )
    }

    override fun onDestroyView() {
        // Disposed together with the view, since the next onViewCreated builds a new
        // LoginFragmentView.
        loginView?.errorCollector?.dispose()
        super.onDestroyView()
    }
}
