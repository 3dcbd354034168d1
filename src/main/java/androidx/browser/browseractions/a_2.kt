package androidx.browser.browseractions

/** String concatenation into a builder that more pieces follow. */
object a_2 {
    @JvmStatic
    fun a(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
}
