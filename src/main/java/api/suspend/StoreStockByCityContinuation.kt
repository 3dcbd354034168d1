/*
 * Works like the area lookup but is keyed by city id, also through webCdnService and
 * handleResponse.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun storeStockByCityContinuation(
    shopId: Int,
    salePageId: Long,
    cityId: Int,
) = handleResponse(
    WebApiClient.webCdnService.getStoreStockByCity(
        shopId = shopId,
        salePageId = salePageId,
        cityId = cityId,
    ),
)
