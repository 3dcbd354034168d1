/*
 * Suspends on the web API carrier code call for the shop and passes the response through toResult.
 */
package api.suspend

suspend fun getCarrierCode(shopId: Int) = ApiServiceHolder.webApiService.getCarrierCode(shopId).toResult()
