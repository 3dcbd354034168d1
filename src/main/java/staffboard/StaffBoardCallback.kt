package staffboard

import com.nineyi.staffboard.StaffBoardListFragment
import com.nineyi.staffboard.StaffBoardLoader
import staffboarddata.StaffBoardListReply

/** Shows the cards of a staff board reply. */
class StaffBoardCallback(private val fragment: StaffBoardListFragment) : StaffBoardLoader.Callback {
    override fun onLoaded(reply: StaffBoardListReply) = fragment.show(reply)
}
