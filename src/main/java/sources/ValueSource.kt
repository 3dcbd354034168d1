package sources

/** Gives a value when asked. */
fun interface ValueSource<T> {
    fun get(): T
}
