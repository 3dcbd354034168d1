package com.nineyi.staffboard

import staffboarddata.StaffBoardListReply

/** A source of the staff board's cards; a disabled one is skipped. */
class StaffBoardLoader(private val fragment: StaffBoardListFragment, val enabled: Boolean) {
    fun interface Callback {
        fun onLoaded(reply: StaffBoardListReply)
    }

    fun load(callback: Callback) = fragment.load(callback)

    /** Drops what was shown; null: no reply to show instead. */
    fun reset(reply: StaffBoardListReply?) {
        if (reply == null) fragment.clear() else fragment.show(reply)
    }
}
