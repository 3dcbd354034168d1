package com.nineyi.module.login.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import buttonmode.LoginAppMode
import loginmain.R

/** A login button; its mode gives its text. */
open class LoginAppButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun setLoginAppMode(mode: LoginAppMode) {
        text = mode.text
    }
}

class LoginFBBtn(context: Context, attrs: AttributeSet? = null) : LoginAppButton(context, attrs)

/** The line under the login buttons before the other ways to log in. */
class SeparatorLine(context: Context, attrs: AttributeSet? = null) : View(context, attrs)

/** "By logging in you agree to the member rights and the privacy policy", with both links. */
class LinkTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var memberRight: () -> Unit = {}
    private var privacy: () -> Unit = {}

    init {
        val rights = context.getString(R.string.login_main_member_right)
        val policy = context.getString(R.string.login_main_privacy)
        text = SpannableStringBuilder(context.getString(R.string.login_main_link_tip)).append(' ')
            .append(rights, link { memberRight() }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" / ")
            .append(policy, link { privacy() }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(action: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = action()
    }

    fun setMemberRightListener(listener: () -> Unit) {
        memberRight = listener
    }

    fun setPrivacyListener(listener: () -> Unit) {
        privacy = listener
    }
}

/** The login screen's scroll view, telling a listener when it scrolls. */
class LoginScrollView(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    interface OnScrollListener {
        fun onScroll()
    }

    private var listener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScroll()
    }
}
