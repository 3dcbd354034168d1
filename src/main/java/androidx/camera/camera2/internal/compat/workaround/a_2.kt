package androidx.camera.camera2.internal.compat.workaround

import com.nineyi.staffboard.StaffBoardListFragment
import com.nineyi.staffboard.StaffBoardLoader
import staffboarddata.StaffBoardListReply

/** Shows the cards of a staff board reply from the secondary loader. */
class a_2(private val fragment: StaffBoardListFragment) : StaffBoardLoader.Callback {
    override fun onLoaded(reply: StaffBoardListReply) = fragment.show(reply)
}
