package response

import apiresponse.unwrapBody
import retrofit2.Response

/** The reply's body, read by its return code; an unsuccessful or empty reply throws. */
fun <T> Response<T>.toResult(): T = unwrapBody()
