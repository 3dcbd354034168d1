package network

import apiresponse.unwrapBody
import retrofit2.Response

/** Reads a reply's body; an unsuccessful or empty reply throws. */
object ResponseParser {
    fun <T> parse(response: Response<T>): T = response.unwrapBody()
}
