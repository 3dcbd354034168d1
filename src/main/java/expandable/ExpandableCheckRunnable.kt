package expandable

import android.widget.TextView

// Runs one of two tasks, chosen by [kind]. Task 0 called a private ExoPlayer member, which the build
// does not have; it is dropped, and every [kind] takes the text branch.
class ExpandableCheckRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val view = target as TextView
                val expandable = argument as ExpandableItemImpl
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
