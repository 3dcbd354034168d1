package scroll

// [kind] selects which action runs on [target]. Kinds 0 to 2 called members of CameraX, Room and the
// Facebook SDK that the build does not have (two of them private); they are dropped, and every kind
// takes the ScrollHost branch.
class ScrollToBottomRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val host = target as ScrollHost
                // Scrolls to the content's bottom edge, keeping x at 0.
                ScrollHost.getScrollView(host).smoothScrollTo(0, ScrollHost.getContentView(host).bottom)
            }
        }
    }
}
