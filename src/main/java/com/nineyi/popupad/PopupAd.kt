/*
 * A dialog that shows a popup ad read from the "arg_popup_ad_data" argument. It shows the image
 * loaded from the ad's url, the title, an optional description and an optional button, plus Close.
 * Every dismissal, whatever caused it, calls the listener's onClose.
 */
package com.nineyi.popupad

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.extras.ImageLoader
import com.nineyi.R

/** The popup ad over the home: its picture, title and description, and its button; Close dismisses it. */
class PopupAd : DialogFragment() {
    fun interface Listener {
        fun onClose()
    }

    /**
     * Not saved with the fragment, so the host sets it after creating the dialog.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The arguments must hold a PopupAdWrapper under this key, or the non-null assertion
        // throws.
        val ad = requireArguments().getParcelable("arg_popup_ad_data", PopupAdWrapper::class.java)!!
        val context = requireContext()
        val body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.contentDescription = ad.title
            body.addView(it)
            ImageLoader.getInstance(context).loadImage(it, ad.imageUrl)
        }
        // An empty description adds no text view.
        if (ad.description.isNotEmpty()) body.addView(TextView(context).apply { text = ad.description })
        val builder = AlertDialog.Builder(context).setTitle(ad.title).setView(body)
            .setNegativeButton(R.string.popup_ad_close, null)
        // An empty buttonText means no positive button. With text, the button has no click handler
        // and only dismisses the dialog.
        if (ad.buttonText.isNotEmpty()) builder.setPositiveButton(ad.buttonText, null)
        return builder.create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base dismissal, so the dialog is already gone when the host is told.
        listener?.onClose()
    }
}
