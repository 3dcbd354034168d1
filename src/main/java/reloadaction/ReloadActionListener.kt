package reloadaction

/** Hears the reload item of a page's menu, and the page's comings and goings that a reload follows. */
interface ReloadActionListener {
    fun onReload()
    fun onEnter()
    fun onExit()
    fun onPause()
    fun onResume()
}
