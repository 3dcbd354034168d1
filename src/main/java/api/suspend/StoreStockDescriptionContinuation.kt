/*
 * Fetches a shop's store stock description from webCdnService via handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun storeStockDescriptionContinuation(
    shopId: Int,
) = handleResponse(
    WebApiClient.webCdnService.getStoreStockDescription(
        shopId = shopId,
    ),
)
