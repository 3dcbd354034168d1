package api.suspend

import apiresponse.unwrapBody
import retrofit2.Response

/** The reply's body as a Result: a failure when the reply is unsuccessful or empty. */
fun <T> Response<T>.toResult(): Result<T> = runCatching { unwrapBody() }
