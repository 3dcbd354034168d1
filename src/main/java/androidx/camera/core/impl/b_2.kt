package androidx.camera.core.impl

/** String concatenation. */
object b_2 {
    @JvmStatic
    fun a(first: String?, second: String): String = first + second

    @JvmStatic
    fun a(first: Int, second: String): String = first.toString() + second
}
