package app.widget

import android.view.View

/** A click on a view of a screen, handed to its presenter. */
interface ViewClickListener {
    fun onViewClick(view: View)
}
