package closeaction

/** Hears the close item of a page's menu. */
interface CloseActionListener {
    fun onClose()
}
