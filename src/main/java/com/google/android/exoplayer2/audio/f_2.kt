package com.google.android.exoplayer2.audio

import android.widget.TextView
import com.google.android.exoplayer2.decoder.DecoderCounters
import expandable.ExpandableItemImpl

// Runs one of two tasks, chosen by [a].
class f_2(
    val a: Int,
    val b: Any,
    val c: Any,
) : Runnable {

    override fun run() {
        when (a) {
            0 -> AudioRendererEventListener.EventDispatcher.b(
                b as AudioRendererEventListener.EventDispatcher,
                c as DecoderCounters
            )
            else -> {
                val view = b as TextView
                val expandable = c as ExpandableItemImpl
                val flags = ExpandableItemImpl.flags
                // Expandable only when the last line is ellipsized.
                if (view.layout.getEllipsisCount(view.lineCount - 1) > 0) {
                    expandable.setIsExpandable(true)
                } else {
                    expandable.setIsExpandable(false)
                }
            }
        }
    }
}
