/*
 * Finds a view by id in the fragment's root view anew on each call.
 */
package app.ui.extras

import android.view.View
import androidx.fragment.app.Fragment

class FragmentViewProvider(private val fragment: Fragment, private val viewId: Int) : () -> View? {
    override fun invoke(): View? {
        return fragment.requireView().findViewById(viewId)
    }
}
