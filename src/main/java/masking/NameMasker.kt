package masking

/** Hides a name's middle when the info-security flag is on: "Amy Lin" becomes "A*****n". */
object NameMasker {
    @JvmStatic
    fun mask(name: String?, masked: Boolean): String {
        val text = name.orEmpty()
        if (!masked || text.length < 2) return text
        if (text.length == 2) return text.first() + "*"
        return text.first() + "*".repeat(text.length - 2) + text.last()
    }
}
