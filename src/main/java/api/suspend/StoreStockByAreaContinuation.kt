/*
 * Reads sale-page store stock per area from webCdnService, not webApiService, via handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun storeStockByAreaContinuation(
    shopId: Int,
    salePageId: Long,
    countryId: Int,
) = handleResponse(
    WebApiClient.webCdnService.getStoreStockByArea(
        shopId = shopId,
        salePageId = salePageId,
        countryId = countryId,
    ),
)
