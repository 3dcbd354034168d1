package apiresponse

import retrofit2.Response

/** A reply's body; a failed reply throws. */
fun <T> handleResponse(response: Response<T>): T = response.unwrapBody()
