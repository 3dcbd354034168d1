package ui

/** The keys of the shop's theme colours. */
object ThemeColorKeys {
    @JvmStatic
    fun primary() = "primary"
}
