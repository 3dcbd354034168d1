package shareaction

/** Hears the share item of a page's menu. */
interface ShareActionListener {
    fun onShare()
}
