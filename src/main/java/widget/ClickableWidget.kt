package widget

import android.view.View

/** A widget that handles a tap on itself. */
interface ClickableWidget {
    fun onClicked(view: View)
}
