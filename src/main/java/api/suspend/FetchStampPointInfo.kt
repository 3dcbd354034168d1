/*
 * Fetches stamp point info for a shop from the web API and passes the response through toResult.
 */
package api.suspend

suspend fun getStampPointInfo(shopId: Int) = ApiServiceHolder.webApiService.getStampPointInfo(shopId).toResult()
