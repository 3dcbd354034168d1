/*
 * Fetches a shop's forgotten member card setting from the web API via handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun isMemberCardForgottenEnableContinuation(
    shopId: Int,
) = handleResponse(
    WebApiClient.webApiService.getIsMemberCardForgottenEnable(
        shopId = shopId,
    ),
)
