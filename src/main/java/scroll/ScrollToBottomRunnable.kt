package scroll

// [a] selects which action runs on [b]. Kinds 0 to 2 called members of CameraX, Room and the
// Facebook SDK that the build does not have (two of them private); they are dropped, and every kind
// takes the ScrollHost branch.
class ScrollToBottomRunnable(val b: Any, val a: Int) : Runnable {
    override fun run() {
        when (a) {
            else -> {
                val host = b as ScrollHost
                // Scrolls to the content's bottom edge, keeping x at 0.
                ScrollHost.getScrollView(host).smoothScrollTo(0, ScrollHost.getContentView(host).bottom)
            }
        }
    }
}
