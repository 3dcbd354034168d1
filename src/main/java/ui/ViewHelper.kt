package ui

import android.graphics.Typeface
import android.widget.TextView

object ViewHelper {
    /** The action bar title's look: bold. */
    @JvmStatic
    fun applyStyle(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD)
    }
}
