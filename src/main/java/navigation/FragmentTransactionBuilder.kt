package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts a fragment in an activity's container, in place of what was there. */
class FragmentTransactionBuilder {
    @JvmField
    var fragment: Fragment? = null

    @JvmField
    var containerId: Int = 0

    fun commit(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment!!).commit()
    }
}
