/*
 * Builds the coupon dialog's view in code from its arguments bundle. It adds only the parts whose
 * keys hold values, then a positive button and a close button. The positive button runs
 * onBtnClickListener before dismissing, and the close button hands its click to a
 * HandlerClickListener. Dismissal reaches onDismiss, which reports to the hosting MainActivity.
 */
package com.nineyi.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.nineyi.MainActivity
import com.nineyi.R
import ui2.HandlerClickListener

/**
 * The shop home's coupon dialog: image, big title, title, subtitle and a button (arguments), and a
 * close button. Its closing lets the main screen's next popup show.
 */
class ShopHomeDialogFragment : DialogFragment() {
    fun interface OnCloseListener {
        fun onClose()
    }

    var listener: OnCloseListener? = null
    var onBtnClickListener: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing bundle is treated as empty, so the dialog then shows only its two buttons, the
        // positive one with no text.
        val args = arguments ?: Bundle()
        val context = requireContext()
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        // containsKey guards the image because getInt gives 0 for a missing key.
        if (args.containsKey(IMAGE)) layout.addView(ImageView(context).apply { setImageResource(args.getInt(IMAGE)) })
        // TITLE is read as a CharSequence so styled text keeps its spans. Null or empty texts add
        // no view.
        for (text in listOf(args.getString(BIG_TITLE), args.getCharSequence(TITLE), args.getString(SUB_TITLE))) {
            if (!text.isNullOrEmpty()) layout.addView(TextView(context).apply { this.text = text })
        }
        layout.addView(Button(context).apply {
            text = args.getString(POSITIVE_TEXT)
            // The listener runs first, while the dialog is still showing. Dismissal follows
            // whether or not a listener is set.
            setOnClickListener {
                onBtnClickListener?.onClick(it)
                dismiss()
            }
        })
        layout.addView(Button(context).apply {
            setText(R.string.shop_home_dialog_close)
            setOnClickListener(HandlerClickListener(this@ShopHomeDialogFragment, 6))
        })
        return layout
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? MainActivity)?.onDialogDismissed()
    }

    companion object {
        const val BIG_TITLE = "ShopHomeDialogFragment.BigTittle"
        const val TITLE = "ShopHomeDialogFragment.Tittle"
        const val SUB_TITLE = "ShopHomeDialogFragment.SubTittle"
        const val POSITIVE_TEXT = "ShopHomeDialogFragment.PositiveText"
        const val IMAGE = "ShopHomeDialogFragment.IMAGE"
    }
}
