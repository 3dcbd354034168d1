/*
 * Calls getIsHasReferee with the shop, token and issuance flag, and passes the response through
 * handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun isHasRefereeContinuation(
    shopId: Int,
    accessToken: String,
    issuance: Boolean,
) = handleResponse(
    WebApiClient.webApiService.getIsHasReferee(
        shopId = shopId,
        accessToken = accessToken,
        issuance = issuance,
    ),
)
