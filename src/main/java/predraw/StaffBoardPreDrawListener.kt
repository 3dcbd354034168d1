package predraw

import android.view.ViewTreeObserver
import com.nineyi.staffboard.StaffBoardListFragment

/** Before each draw, the list starts below the tab bar that floats over it. */
class StaffBoardPreDrawListener(private val fragment: StaffBoardListFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.padBelowTabBar()
        return true
    }
}
