package network

import apiresponse.handleResponse
import retrofit2.Response

/** Reads a reply into a Result, as handleResponse does. */
object ResponseParser {
    fun <T> parse(response: Response<T>): Result<T> = handleResponse(response)
}
