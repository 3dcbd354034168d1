package expandable

import android.widget.TextView

// Runs one of two tasks, chosen by [a]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [a] takes the text branch.
class ExpandableCheckRunnable(
    val a: Int,
    val b: Any,
    val c: Any,
) : Runnable {

    override fun run() {
        when (a) {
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
