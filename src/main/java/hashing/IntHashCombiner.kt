package hashing

/** One step of a data class hash: adds the value's hash and multiplies by 31. */
object IntHashCombiner {
    @JvmStatic
    fun combine(value: Int, hash: Int): Int = (hash + value.hashCode()) * 31
}
