package androidx.camera.core.impl.utils

/** String concatenation. */
object b_2 {
    @JvmStatic
    fun a(first: String?, second: Int, third: String?): String = first + second + third
}
