package androidx.compose.animation

/** One step of a hash: adds the flag's hash and multiplies by the factor. */
object o_2 {
    @JvmStatic
    fun a(value: Boolean, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
