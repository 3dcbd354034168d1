package app.ui.extras

object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** The text trimmed and lower-cased, for matching ("" for null). */
    @JvmStatic
    fun normalize(text: String?): String = text.orEmpty().trim().lowercase()
}
