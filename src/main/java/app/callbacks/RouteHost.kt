package app.callbacks

import androidx.fragment.app.FragmentActivity

/** An activity that routes may be opened from. */
interface RouteHost {
    val activity: FragmentActivity?
}
