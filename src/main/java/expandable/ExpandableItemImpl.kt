package expandable

import android.widget.TextView

/** A text item that can be expanded when its text does not fit; [watch] checks after layout. */
class ExpandableItemImpl {
    var isExpandable = false
        private set

    fun setIsExpandable(expandable: Boolean) {
        isExpandable = expandable
    }

    fun watch(view: TextView) {
        view.post(ExpandableCheckRunnable(1, view, this))
    }
}
