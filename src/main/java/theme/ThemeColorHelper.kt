package theme

/** The shop's theme colours; with no theme colour set, a colour stays as it is. */
class ThemeColorHelper {
    fun resolveColor(color: Int): Int = color

    companion object {
        private val instance = ThemeColorHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
