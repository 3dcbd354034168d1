/*
 * A fragment whose whole view is its title resource, centred at 20sp; each resume also sets the
 * activity title from that resource.
 */
package app.ui.extras

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A screen in its plainest form: its title. */
open class TitlePageFragment(private val title: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(title)
            gravity = Gravity.CENTER
            textSize = 20f
        }

    override fun onResume() {
        super.onResume()
        // Doing this in onResume lets the title come back when the user returns to this fragment.
        requireActivity().setTitle(title)
    }
}
