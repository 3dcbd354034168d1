package results

/** What an API call gave back. */
interface ApiResult {
    fun getResult(): Any?
}
