package unnamed

/** One step of a hash: adds the string's hash and multiplies by the factor. */
object HashCombiner {
    @JvmStatic
    fun combine(value: String, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
