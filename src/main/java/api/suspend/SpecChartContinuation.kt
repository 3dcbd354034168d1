/*
 * Loads a spec chart from FtsApiHolder, whose lateinit service must be assigned first.
 */
package api.suspend

import apiresponse.handleResponse

suspend fun specChartContinuation(
    shopId: Int,
    salePageId: Int,
    environment: String,
) = handleResponse(FtsApiHolder.ftsApiService.getSpecChart(shopId, salePageId, "AndroidApp", environment))
