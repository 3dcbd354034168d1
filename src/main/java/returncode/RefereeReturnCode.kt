package returncode

/** The return codes of the shop's web API replies. */
enum class RefereeReturnCode {
    API0001, API0002, API0003, API0009, API2001;

    companion object {
        /** The code of that name, or null for any other. */
        @JvmStatic
        fun from(code: String?): RefereeReturnCode? = entries.firstOrNull { it.name == code }
    }
}
