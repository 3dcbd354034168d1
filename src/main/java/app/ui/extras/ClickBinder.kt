package app.ui.extras

import android.view.View

/** Runs an action on each tap of a view. */
object ClickBinder {
    @JvmStatic
    fun bindClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }
}
