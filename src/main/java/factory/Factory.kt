package factory

/** Builds a part on each get(). */
interface Factory {
    fun get(): Any?
}
