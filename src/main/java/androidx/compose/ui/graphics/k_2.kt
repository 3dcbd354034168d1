package androidx.compose.ui.graphics

/** String concatenation. */
object k_2 {
    @JvmStatic
    fun b(first: String?, second: String?): String = first + second
}
