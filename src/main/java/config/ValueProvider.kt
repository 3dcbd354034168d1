package config

/** Gives a setting's value, if any. */
fun interface ValueProvider {
    fun getValue(): String?
}
