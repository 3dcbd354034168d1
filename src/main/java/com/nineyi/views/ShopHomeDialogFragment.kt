package com.nineyi.views

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.nineyi.R
import ui2.HandlerClickListener

/** A shop-home dialog: its Close tells the listener, when there is one, and dismisses it. */
class ShopHomeDialogFragment : DialogFragment() {
    var listener: Listener? = null

    fun interface Listener {
        fun onClose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext()).apply {
        setContentView(TextView(context).apply {
            setText(R.string.action_close)
            setOnClickListener(HandlerClickListener(this@ShopHomeDialogFragment, 6))
        })
    }
}
