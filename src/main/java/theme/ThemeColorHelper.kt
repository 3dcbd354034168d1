package theme

/** The shop's theme colours; this shop sets no custom ones, so each colour stays as given. */
class ThemeColorHelper {
    fun resolveColor(color: Int): Int = color

    fun getCustomColor(defaultColorRes: Int, key: String): Int =
        app.callbacks.AppContextHolder.context.getColor(defaultColorRes)

    companion object {
        private val instance = ThemeColorHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}

enum class ThemeColorKey { keyWordTagTextColor }
