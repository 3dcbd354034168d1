package androidx.appcompat.view

/** String concatenation into a builder that more pieces follow. */
object a_2 {
    @JvmStatic
    fun a(first: String?, second: String?, third: String?): StringBuilder = StringBuilder().append(first).append(second).append(third)
}
