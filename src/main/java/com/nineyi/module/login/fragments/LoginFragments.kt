/*
 * Login steps that follow the first screen. LoginManager holds the token of a login in progress,
 * and a single instance lives in AbstractLoginFragment's companion, so every step reaches the same
 * one through getLoginManager. The third-party phone verify step stores the token from its
 * arguments when it is created and offers a cancel button that asks in a dialog first. The
 * password step sends the phone number and password through LoginRepository, then closes the
 * activity on success or shows the reply's message.
 */
package com.nineyi.module.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.SearchStrings
import app.login.LoginRepository
import app.ui.extras.TitlePageFragment
import app.ui.listener.DialogClickListener
import kotlinx.coroutines.launch
import loginmain.R
import routes.PasswordArgs
import store.LoginDataStore

/** The login in progress, which a login step can cancel. */
class LoginManager {
    /**
     * Null when no login is pending. The phone verify step sets it, and cancelLogin clears it.
     */
    var pendingToken: String? = null

    fun cancelLogin() {
        pendingToken = null
    }
}

/** A step of the login. */
open class AbstractLoginFragment(title: Int) : TitlePageFragment(title) {
    companion object {
        /**
         * One instance per process, shared by all subclasses, so a token set in one step is seen
         * by another.
         */
        private val loginManager = LoginManager()

        @JvmStatic
        fun getLoginManager() = loginManager
    }
}

/** The password step: the phone number's member logs in with the password. */
class LoginPasswordFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.login_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The country code and phone number come from the step's arguments, and requireArguments
        // throws if there are none.
        val args = PasswordArgs.fromBundle(requireArguments())
        val error = view.findViewById<TextView>(R.id.login_password_error)
        // Shown in the form "+886 912345678" for country code 886 and that number.
        view.findViewById<TextView>(R.id.login_password_phone).text = "+" + args.countryCode + " " + args.phoneNumber
        view.findViewById<Button>(R.id.login_password_btn).setOnClickListener {
            val password = view.findViewById<EditText>(R.id.login_password_input).text.toString()
            // Scoped to the view's lifecycle, so the request is cancelled if the view is destroyed
            // before the reply arrives, and error is not touched afterwards.
            viewLifecycleOwner.lifecycleScope.launch {
                val reply = LoginRepository(0, "", LoginDataStore()).loginWithPassword(args.countryCode, args.phoneNumber, password)
                // Only API_SUCCESS counts as success. Any other code keeps the step open and shows
                // the server's message.
                if (reply.ReturnCode == LoginRepository.API_SUCCESS) {
                    requireActivity().finish()
                } else {
                    error.visibility = View.VISIBLE
                    error.text = reply.Message
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume so the title comes back when the member returns to this step from a
        // later one.
        requireActivity().setTitle(R.string.login_password_title)
    }
}

/** The register step. */
class LoginRegisterFragment : TitlePageFragment(R.string.login_register_title)

/** The register step of a member who signed in with Facebook or LINE. */
class SocialSignInRegisterFragment : TitlePageFragment(R.string.login_social_sign_in_title)

/** The third-party member's phone verify step; cancelling asks first. */
class LoginThirdPartyPhoneVerifyFragment : AbstractLoginFragment(R.string.login_phone_verify_title) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces any earlier pending token. It becomes null if there are no arguments or no such
        // key.
        getLoginManager().pendingToken = arguments?.getString("com.nineyi.login.token")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            // Inside apply, super is still the fragment's superclass, so TitlePageFragment's own
            // content goes above the cancel button.
            addView(super.onCreateView(inflater, this, savedInstanceState))
            addView(Button(inflater.context).apply {
                setText(R.string.login_phone_verify_cancel_btn)
                setOnClickListener { askCancel() }
            })
        }

    /** Asks whether to cancel the login; yes cancels it. */
    fun askCancel() {
        // Yes goes through a DialogClickListener built with this fragment and 1. No only closes
        // the dialog.
        AlertDialog.Builder(requireContext()).setMessage(R.string.login_phone_verify_cancel)
            .setPositiveButton(SearchStrings.ok, DialogClickListener(this, 1))
            .setNegativeButton(SearchStrings.cancel, null).show()
    }
}
