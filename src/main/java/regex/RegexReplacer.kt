package regex

/** Replaces each match of pattern by what transform makes of it. */
class RegexReplacer(pattern: String) {
    private val regex = Regex(pattern)

    fun replace(input: CharSequence, transform: (MatchResult) -> CharSequence): String = regex.replace(input, transform)
}
