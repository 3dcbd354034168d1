package network

import apiresponse.unwrapBody
import retrofit2.Response

/** The body of a web API reply; an unsuccessful or empty reply throws. */
object ResponseParser {
    fun <T> parse(response: Response<T>): T = response.unwrapBody()
}
