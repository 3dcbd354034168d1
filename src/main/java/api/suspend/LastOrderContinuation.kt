/*
 * Fetches an account's last order for a shop, wrapped by handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun lastOrderContinuation(
    shopId: Int,
    accountId: String,
) = handleResponse(
    WebApiClient.webApiService.getLastOrder(
        shopId = shopId,
        accountId = accountId,
    ),
)
