/*
 * Wraps one content view in a frame that stays hidden until open(). A tap on the frame, or a call
 * to dismiss(), hides it again and tells dismissListener.
 */
package com.nineyi.staffboard.order

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A dropdown that shows its content when opened; dismissing it tells its dismiss listener. */
class DropdownLayout(context: Context, val content: View) : FrameLayout(context) {
    fun interface OnDismissListener {
        fun onDismiss()
    }

    private var toggleListener: View.OnClickListener? = null
    var dismissListener: OnDismissListener? = null

    init {
        addView(content)
        visibility = View.GONE
        setOnClickListener { dismiss() }
    }

    fun setToggleListener(listener: View.OnClickListener?) {
        toggleListener = listener
    }

    fun open() {
        visibility = View.VISIBLE
    }

    fun dismiss() {
        // Returns early when the frame is already hidden, so repeated dismissals tell the listener
        // only once.
        if (visibility != View.VISIBLE) return
        visibility = View.GONE
        dismissListener?.onDismiss()
    }
}
