package price

/** Writes a currency amount's symbol (NT$, RM, HK$; group 1) out as its code, before the amount (group 2). */
object CurrencyStripper : (MatchResult) -> CharSequence {
    private val codes = mapOf("NT$" to "TWD", "RM" to "MYR", "HK$" to "HKD")

    override fun invoke(match: MatchResult): CharSequence =
        codes.getValue(match.groupValues[1]) + " " + match.groupValues[2].trim()
}
