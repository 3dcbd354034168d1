package app.widget

/** A tap on a toolbar action. */
fun interface ActionClickListener {
    fun onActionClick()
}
