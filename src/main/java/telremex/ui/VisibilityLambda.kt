/*
 * Function that shows the view for true and hides it with GONE for false, so it takes no layout
 * space.
 */
package telremex.ui

import android.view.View

internal class VisibilityLambda(val view: View) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
