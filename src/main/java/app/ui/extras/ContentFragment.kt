package app.ui.extras

/** A screen that may handle Back itself. */
interface ContentFragment {
    /** True when it handled the press. */
    fun handleBackPressed(): Boolean
}
