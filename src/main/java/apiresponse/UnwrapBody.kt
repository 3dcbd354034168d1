package apiresponse

import retrofit2.HttpException
import retrofit2.Response

/** The body of a successful reply; an unsuccessful or empty one throws HttpException. */
fun <T> Response<T>.unwrapBody(): T {
    val body = body()
    if (!isSuccessful || body == null) throw HttpException(this)
    return body
}

/** The reply as a Result: its body, or a failure when it is unsuccessful or empty. */
fun <T> handleResponse(response: Response<T>): Result<T> = runCatching { response.unwrapBody() }
