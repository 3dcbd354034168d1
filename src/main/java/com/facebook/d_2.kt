package com.facebook

import android.view.View
import com.nineyi.staffboard.StaffBoardListFragment

/** Kind 6: a staff board filter button opens its dropdown. */
class d_2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as StaffBoardListFragment).toggleListener.onClick(v)
    }
}
