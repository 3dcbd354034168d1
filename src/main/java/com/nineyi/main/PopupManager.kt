package com.nineyi.main

/** The main screen's popups, one at a time: each shows its popup or, with none to show, calls showNext. */
class PopupManager {
    @JvmField
    var isShowing = false
    private val queue = ArrayDeque<() -> Unit>()

    fun add(popup: () -> Unit) = queue.addLast(popup)

    /** The current popup is done: shows the next one, if any. */
    fun showNext() {
        val next = queue.removeFirstOrNull()
        isShowing = next != null
        next?.invoke()
    }
}
