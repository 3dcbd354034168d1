package app.response

import apiresponse.handleResponse
import retrofit2.Response

/** Maps a reply to a Result, as handleResponse does. */
object ResponseMapper {
    fun <T> map(response: Response<T>): Result<T> = handleResponse(response)
}
